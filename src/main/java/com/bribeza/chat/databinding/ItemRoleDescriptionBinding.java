/*
 * Binds item_chat_role_description to blurView, typed as a plain View, and to the TextView
 * roleDescription. inflate turns the layout into a view tree and passes its root to bind. bind
 * fails with NullPointerException if either id is absent beneath that root.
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
/** View binding of layout/item_chat_role_description.xml. */
public final class ItemRoleDescriptionBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * Kept as View, so no cast can fail at chat_blur_view; callers who need a specific view class
     * must cast it themselves.
     */
    @NonNull
    public final android.view.View blurView;
    @NonNull
    public final android.widget.TextView roleDescription;

    private ItemRoleDescriptionBinding(@NonNull View rootView, @NonNull android.view.View blurView, @NonNull android.widget.TextView roleDescription) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.roleDescription = roleDescription;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoleDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoleDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_role_description, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoleDescriptionBinding bind(@NonNull View rootView) {
        // findChildViewById searches only the descendants of rootView. A root whose own id is
        // chat_blur_view therefore does not match, and a root that is not a ViewGroup finds
        // nothing.
        android.view.View blurView = ViewBindings.findChildViewById(rootView, R.id.chat_blur_view);
        if (blurView == null) {
            throw new NullPointerException("Missing required view with ID: chat_blur_view");
        }
        android.widget.TextView roleDescription = ViewBindings.findChildViewById(rootView, R.id.chat_role_description);
        if (roleDescription == null) {
            throw new NullPointerException("Missing required view with ID: chat_role_description");
        }
        return new ItemRoleDescriptionBinding(rootView, blurView, roleDescription);
    }
}
