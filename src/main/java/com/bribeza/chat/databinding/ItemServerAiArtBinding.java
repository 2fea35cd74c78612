/*
 * Binds item_chat_server_ai_art to ten views: five TextViews, three ImageViews, a ProgressBar and
 * a LottieAnimationView. inflate creates the layout's view tree and passes its root to bind, which
 * resolves the ten ids one after another beneath that root. A missing id stops bind with a
 * NullPointerException naming it, so a binding exists only when every field is non-null. The
 * private constructor copies the ten views into final fields in the order bind found them.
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
/** View binding of layout/item_chat_server_ai_art.xml. */
public final class ItemServerAiArtBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.TextView promptText;
    @NonNull
    public final android.widget.TextView aspectRatioText;
    @NonNull
    public final android.widget.ImageView artImage;
    /**
     * resendButton is typed as TextView, not Button, so the view at chat_resend_button only has to
     * be a TextView or a subclass of it.
     */
    @NonNull
    public final android.widget.TextView resendButton;
    @NonNull
    public final android.widget.ImageView downloadButton;
    @NonNull
    public final android.widget.ImageView zoomButton;
    @NonNull
    public final android.widget.TextView createdIndicator;
    @NonNull
    public final android.widget.TextView generatingProgress;
    /**
     * Typed as ProgressBar; the view at chat_progress_horizontal must be one, or the cast in bind
     * fails.
     */
    @NonNull
    public final android.widget.ProgressBar progressHorizontal;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingLottie;

    /**
     * Takes eleven parameters in a fixed order, and bind must pass them in that same order.
     * Several share a type, so a swap would still compile but store the wrong views.
     */
    private ItemServerAiArtBinding(@NonNull View rootView, @NonNull android.widget.TextView promptText, @NonNull android.widget.TextView aspectRatioText, @NonNull android.widget.ImageView artImage, @NonNull android.widget.TextView resendButton, @NonNull android.widget.ImageView downloadButton, @NonNull android.widget.ImageView zoomButton, @NonNull android.widget.TextView createdIndicator, @NonNull android.widget.TextView generatingProgress, @NonNull android.widget.ProgressBar progressHorizontal, @NonNull com.airbnb.lottie.LottieAnimationView loadingLottie) {
        this.rootView = rootView;
        this.promptText = promptText;
        this.aspectRatioText = aspectRatioText;
        this.artImage = artImage;
        this.resendButton = resendButton;
        this.downloadButton = downloadButton;
        this.zoomButton = zoomButton;
        this.createdIndicator = createdIndicator;
        this.generatingProgress = generatingProgress;
        this.progressHorizontal = progressHorizontal;
        this.loadingLottie = loadingLottie;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServerAiArtBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServerAiArtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached; a given parent provides layout params only.
        View root = inflater.inflate(R.layout.item_chat_server_ai_art, parent, false);
        if (attachToParent) {
            // Adds the root once; a null parent with attachToParent true throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServerAiArtBinding bind(@NonNull View rootView) {
        // ItemServerAiArtGuideBinding also looks up the first three ids, chat_prompt_text,
        // chat_aspect_ratio_text and chat_art_image, with the same view types.
        android.widget.TextView promptText = ViewBindings.findChildViewById(rootView, R.id.chat_prompt_text);
        if (promptText == null) {
            throw new NullPointerException("Missing required view with ID: chat_prompt_text");
        }
        android.widget.TextView aspectRatioText = ViewBindings.findChildViewById(rootView, R.id.chat_aspect_ratio_text);
        if (aspectRatioText == null) {
            throw new NullPointerException("Missing required view with ID: chat_aspect_ratio_text");
        }
        android.widget.ImageView artImage = ViewBindings.findChildViewById(rootView, R.id.chat_art_image);
        if (artImage == null) {
            throw new NullPointerException("Missing required view with ID: chat_art_image");
        }
        android.widget.TextView resendButton = ViewBindings.findChildViewById(rootView, R.id.chat_resend_button);
        if (resendButton == null) {
            throw new NullPointerException("Missing required view with ID: chat_resend_button");
        }
        android.widget.ImageView downloadButton = ViewBindings.findChildViewById(rootView, R.id.chat_download_button);
        if (downloadButton == null) {
            throw new NullPointerException("Missing required view with ID: chat_download_button");
        }
        android.widget.ImageView zoomButton = ViewBindings.findChildViewById(rootView, R.id.chat_zoom_button);
        if (zoomButton == null) {
            throw new NullPointerException("Missing required view with ID: chat_zoom_button");
        }
        // Lookups run in field order. If chat_created_indicator and chat_loading_lottie are both
        // absent, the six views before this one are found and the exception names
        // chat_created_indicator.
        android.widget.TextView createdIndicator = ViewBindings.findChildViewById(rootView, R.id.chat_created_indicator);
        if (createdIndicator == null) {
            throw new NullPointerException("Missing required view with ID: chat_created_indicator");
        }
        android.widget.TextView generatingProgress = ViewBindings.findChildViewById(rootView, R.id.chat_generating_progress);
        if (generatingProgress == null) {
            throw new NullPointerException("Missing required view with ID: chat_generating_progress");
        }
        android.widget.ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, R.id.chat_progress_horizontal);
        if (progressHorizontal == null) {
            throw new NullPointerException("Missing required view with ID: chat_progress_horizontal");
        }
        // Assigned to the Lottie view type, so a different view class at chat_loading_lottie
        // raises ClassCastException rather than NullPointerException.
        com.airbnb.lottie.LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, R.id.chat_loading_lottie);
        if (loadingLottie == null) {
            throw new NullPointerException("Missing required view with ID: chat_loading_lottie");
        }
        // Reached only after all ten checks pass.
        return new ItemServerAiArtBinding(rootView, promptText, aspectRatioText, artImage, resendButton, downloadButton, zoomButton, createdIndicator, generatingProgress, progressHorizontal, loadingLottie);
    }
}
