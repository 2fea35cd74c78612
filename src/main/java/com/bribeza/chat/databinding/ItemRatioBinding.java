/*
 * Binds item_chat_ratio to an ImageView icon and a TextView name, found by id beneath the inflated
 * root. inflate creates the tree and forwards its root to bind, which checks both ids before the
 * private constructor stores them.
 */
package com.bribeza.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bribeza.chat.R;
/** View binding of layout/item_chat_ratio.xml. */
public final class ItemRatioBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * Both fields are final, so they are set once in the constructor and never reassigned.
     */
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView name;

    private ItemRatioBinding(@NonNull View rootView, @NonNull android.widget.ImageView icon, @NonNull android.widget.TextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRatioBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_ratio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRatioBinding bind(@NonNull View rootView) {
        // InspirationBinding uses the same id; only the root passed in decides which view is
        // found.
        android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, R.id.chat_icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: chat_icon");
        }
        android.widget.TextView name = ViewBindings.findChildViewById(rootView, R.id.chat_name);
        // A root that holds chat_icon but not chat_name still fails here, with the chat_name
        // message.
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: chat_name");
        }
        return new ItemRatioBinding(rootView, icon, name);
    }
}
