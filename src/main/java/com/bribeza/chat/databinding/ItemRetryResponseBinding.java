/*
 * Binds item_chat_retry_response to a LinearLayout, contentView, and two TextViews, retryButton
 * and editButton. bind searches the root passed in for each id in declaration order. The private
 * constructor keeps the found views together with that root, which getRoot hands back.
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
/** View binding of layout/item_chat_retry_response.xml. */
public final class ItemRetryResponseBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * Declared as LinearLayout, so the view at chat_content_view must be a LinearLayout or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final android.widget.LinearLayout contentView;
    @NonNull
    public final android.widget.TextView retryButton;
    @NonNull
    public final android.widget.TextView editButton;

    private ItemRetryResponseBinding(@NonNull View rootView, @NonNull android.widget.LinearLayout contentView, @NonNull android.widget.TextView retryButton, @NonNull android.widget.TextView editButton) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.retryButton = retryButton;
        this.editButton = editButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRetryResponseBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRetryResponseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; a given parent still supplies the layout params that
        // addView then keeps.
        View root = inflater.inflate(R.layout.item_chat_retry_response, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRetryResponseBinding bind(@NonNull View rootView) {
        android.widget.LinearLayout contentView = ViewBindings.findChildViewById(rootView, R.id.chat_content_view);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: chat_content_view");
        }
        // Read as a TextView here, though ItemPhotoBinding reads the same chat_retry_button id as
        // an ImageView. Each binding's declared type has to match the view in its own layout, or
        // the cast fails.
        android.widget.TextView retryButton = ViewBindings.findChildViewById(rootView, R.id.chat_retry_button);
        if (retryButton == null) {
            throw new NullPointerException("Missing required view with ID: chat_retry_button");
        }
        android.widget.TextView editButton = ViewBindings.findChildViewById(rootView, R.id.chat_edit_button);
        if (editButton == null) {
            throw new NullPointerException("Missing required view with ID: chat_edit_button");
        }
        return new ItemRetryResponseBinding(rootView, contentView, retryButton, editButton);
    }
}
