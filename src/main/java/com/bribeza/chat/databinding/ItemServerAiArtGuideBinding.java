/*
 * Binds item_chat_server_ai_art_guide to an ImageView, artImage, and three TextViews, promptText,
 * aspectRatioText and regenerateButton. inflate hands the new root to bind, which checks the four
 * ids beneath it in that order. The binding is built through the private constructor only when all
 * four are found.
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
/** View binding of layout/item_chat_server_ai_art_guide.xml. */
public final class ItemServerAiArtGuideBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.ImageView artImage;
    @NonNull
    public final android.widget.TextView promptText;
    @NonNull
    public final android.widget.TextView aspectRatioText;
    /**
     * Typed as TextView rather than Button, so any TextView subclass at chat_regenerate_button
     * passes the cast.
     */
    @NonNull
    public final android.widget.TextView regenerateButton;

    /**
     * Three of the four views share the TextView type, so the argument order here and in bind must
     * match. A mismatch gives fields the wrong views without any compile error.
     */
    private ItemServerAiArtGuideBinding(@NonNull View rootView, @NonNull android.widget.ImageView artImage, @NonNull android.widget.TextView promptText, @NonNull android.widget.TextView aspectRatioText, @NonNull android.widget.TextView regenerateButton) {
        this.rootView = rootView;
        this.artImage = artImage;
        this.promptText = promptText;
        this.aspectRatioText = aspectRatioText;
        this.regenerateButton = regenerateButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServerAiArtGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServerAiArtGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_server_ai_art_guide, parent, false);
        // A null parent with attachToParent true fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServerAiArtGuideBinding bind(@NonNull View rootView) {
        // These are the same three ids that ItemServerAiArtBinding looks up first, resolved only
        // within this rootView. A root that is not a ViewGroup yields null for every id, so bind
        // throws on chat_art_image.
        android.widget.ImageView artImage = ViewBindings.findChildViewById(rootView, R.id.chat_art_image);
        if (artImage == null) {
            throw new NullPointerException("Missing required view with ID: chat_art_image");
        }
        android.widget.TextView promptText = ViewBindings.findChildViewById(rootView, R.id.chat_prompt_text);
        if (promptText == null) {
            throw new NullPointerException("Missing required view with ID: chat_prompt_text");
        }
        android.widget.TextView aspectRatioText = ViewBindings.findChildViewById(rootView, R.id.chat_aspect_ratio_text);
        if (aspectRatioText == null) {
            throw new NullPointerException("Missing required view with ID: chat_aspect_ratio_text");
        }
        android.widget.TextView regenerateButton = ViewBindings.findChildViewById(rootView, R.id.chat_regenerate_button);
        if (regenerateButton == null) {
            throw new NullPointerException("Missing required view with ID: chat_regenerate_button");
        }
        return new ItemServerAiArtGuideBinding(rootView, artImage, promptText, aspectRatioText, regenerateButton);
    }
}
