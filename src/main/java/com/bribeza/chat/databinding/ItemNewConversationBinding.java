/*
 * Binds item_chat_new_conversation to a TextView titleText and two plain View fields,
 * cardBackground and innerBackground. inflate hands its new root to bind, which finds the three
 * ids under that root in order and throws NullPointerException naming the first absent one. The
 * private constructor runs only after all three pass.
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
/** View binding of layout/item_chat_new_conversation.xml. */
public final class ItemNewConversationBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Typed as View, so any view class at chat_card_background is accepted without a cast failure.
     */
    @NonNull
    public final android.view.View cardBackground;
    @NonNull
    public final android.view.View innerBackground;

    private ItemNewConversationBinding(@NonNull View rootView, @NonNull android.widget.TextView titleText, @NonNull android.view.View cardBackground, @NonNull android.view.View innerBackground) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.cardBackground = cardBackground;
        this.innerBackground = innerBackground;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewConversationBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_new_conversation, parent, false);
        if (attachToParent) {
            // Requires a non-null parent. The root was inflated against it but not attached, so it
            // is added exactly once here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewConversationBinding bind(@NonNull View rootView) {
        // Looked up first; a root without chat_title_text fails here before the background ids are
        // checked.
        android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, R.id.chat_title_text);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: chat_title_text");
        }
        android.view.View cardBackground = ViewBindings.findChildViewById(rootView, R.id.chat_card_background);
        if (cardBackground == null) {
            throw new NullPointerException("Missing required view with ID: chat_card_background");
        }
        android.view.View innerBackground = ViewBindings.findChildViewById(rootView, R.id.chat_inner_background);
        if (innerBackground == null) {
            throw new NullPointerException("Missing required view with ID: chat_inner_background");
        }
        return new ItemNewConversationBinding(rootView, titleText, cardBackground, innerBackground);
    }
}
