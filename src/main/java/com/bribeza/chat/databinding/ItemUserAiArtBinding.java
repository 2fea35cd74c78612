/*
 * Holds the two text views of the user AI-art row layout, found once so code can set the prompt
 * and aspect ratio without further lookups. inflate builds item_chat_user_ai_art and passes the
 * root to bind; bind on its own serves roots inflated elsewhere. Both views are required: a root
 * lacking either id throws a NullPointerException naming that id, so renaming an id in the layout
 * means changing it here too.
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
/** View binding of layout/item_chat_user_ai_art.xml. */
public final class ItemUserAiArtBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.TextView promptText;
    @NonNull
    public final android.widget.TextView aspectRatioText;

    private ItemUserAiArtBinding(@NonNull View rootView, @NonNull android.widget.TextView promptText, @NonNull android.widget.TextView aspectRatioText) {
        this.rootView = rootView;
        this.promptText = promptText;
        this.aspectRatioText = aspectRatioText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserAiArtBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the XML root are dropped, so this form suits
        // rows whose size the caller sets.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserAiArtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_user_ai_art, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserAiArtBinding bind(@NonNull View rootView) {
        android.widget.TextView promptText = ViewBindings.findChildViewById(rootView, R.id.chat_prompt_text);
        if (promptText == null) {
            throw new NullPointerException("Missing required view with ID: chat_prompt_text");
        }
        android.widget.TextView aspectRatioText = ViewBindings.findChildViewById(rootView, R.id.chat_aspect_ratio_text);
        if (aspectRatioText == null) {
            throw new NullPointerException("Missing required view with ID: chat_aspect_ratio_text");
        }
        return new ItemUserAiArtBinding(rootView, promptText, aspectRatioText);
    }
}
