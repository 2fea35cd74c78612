/*
 * Binds the waiting row, which holds a single text view under its root. inflate builds
 * item_chat_wait and passes the root to bind. bind throws a NullPointerException naming
 * chat_wait_text if the layout lacks it, so waitText is never null once a binding exists.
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
/** View binding of layout/item_chat_wait.xml. */
public final class ItemWaitBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.TextView waitText;

    private ItemWaitBinding(@NonNull View rootView, @NonNull android.widget.TextView waitText) {
        this.rootView = rootView;
        this.waitText = waitText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWaitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so this returns the row rather than the parent.
        // attachToParent then adds the row by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_chat_wait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWaitBinding bind(@NonNull View rootView) {
        android.widget.TextView waitText = ViewBindings.findChildViewById(rootView, R.id.chat_wait_text);
        if (waitText == null) {
            throw new NullPointerException("Missing required view with ID: chat_wait_text");
        }
        return new ItemWaitBinding(rootView, waitText);
    }
}
