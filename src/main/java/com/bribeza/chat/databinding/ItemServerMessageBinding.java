/*
 * Wraps one inflated server-message row and keeps direct references to its text and retry views,
 * so callers never repeat id lookups. An instance comes from inflate, which builds the tree from
 * item_chat_server_message and passes its root to bind, or from bind on a root inflated elsewhere.
 * bind checks each required id and throws with the missing id's name, so a binding never holds a
 * null view.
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
/** View binding of layout/item_chat_server_message.xml. */
public final class ItemServerMessageBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.TextView serverMessage;
    @NonNull
    public final android.widget.ImageView retryButton;

    private ItemServerMessageBinding(@NonNull View rootView, @NonNull android.widget.TextView serverMessage, @NonNull android.widget.ImageView retryButton) {
        this.rootView = rootView;
        this.serverMessage = serverMessage;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServerMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServerMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params and the row
        // itself is returned. When attachToParent is true the root is added by hand, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_chat_server_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServerMessageBinding bind(@NonNull View rootView) {
        android.widget.TextView serverMessage = ViewBindings.findChildViewById(rootView, R.id.chat_server_message);
        if (serverMessage == null) {
            throw new NullPointerException("Missing required view with ID: chat_server_message");
        }
        android.widget.ImageView retryButton = ViewBindings.findChildViewById(rootView, R.id.chat_retry_button);
        if (retryButton == null) {
            throw new NullPointerException("Missing required view with ID: chat_retry_button");
        }
        return new ItemServerMessageBinding(rootView, serverMessage, retryButton);
    }
}
