/*
 * Binds item_chat_inspiration to an ImageView icon and a TextView name, each looked up by id under
 * the layout's root. Both inflate overloads lead into bind, which builds the instance only when
 * both views exist.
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
/** View binding of layout/item_chat_inspiration.xml. */
public final class InspirationBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView name;

    /**
     * Stores the references bind has already checked; no other code creates this class.
     */
    private InspirationBinding(@NonNull View rootView, @NonNull android.widget.ImageView icon, @NonNull android.widget.TextView name) {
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
    public static InspirationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InspirationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only sets layout params here, because attaching is decided separately
        // below.
        View root = inflater.inflate(R.layout.item_chat_inspiration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InspirationBinding bind(@NonNull View rootView) {
        // ItemRatioBinding also uses the ids chat_icon and chat_name; each binding resolves them
        // only within the root it is given.
        android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, R.id.chat_icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: chat_icon");
        }
        android.widget.TextView name = ViewBindings.findChildViewById(rootView, R.id.chat_name);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: chat_name");
        }
        return new InspirationBinding(rootView, icon, name);
    }
}
