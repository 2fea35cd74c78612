/*
 * Binds the video-message row: a photo, a retry button, a Lottie loading animation, a status
 * image, and the containers and texts for the expired state and the remaining-time countdown.
 * inflate turns item_chat_video into a view tree and hands its root to bind. bind resolves all
 * nine children by id and constructs the binding only once every one is present. The fields are
 * final and public, so code reads them directly; which container is shown at a given time is
 * decided by the caller, not here.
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
/** View binding of layout/item_chat_video.xml. */
public final class ItemVideoBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.ImageView ivPhoto;
    @NonNull
    public final android.widget.ImageView retryButton;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieLoading;
    @NonNull
    public final android.widget.ImageView statusImage;
    @NonNull
    public final android.widget.FrameLayout loadingContainer;
    @NonNull
    public final android.widget.LinearLayout expiredOverlay;
    @NonNull
    public final android.widget.TextView tvExpired;
    @NonNull
    public final android.widget.LinearLayout countDownContainer;
    /**
     * The caller starts this countdown with a creation time, a key and a listener, and it calls
     * back once the keep period has run out.
     */
    @NonNull
    public final com.bribeza.chat.widget.CountDownTextView tvCountDown;

    private ItemVideoBinding(@NonNull View rootView, @NonNull android.widget.ImageView ivPhoto, @NonNull android.widget.ImageView retryButton, @NonNull com.airbnb.lottie.LottieAnimationView lottieLoading, @NonNull android.widget.ImageView statusImage, @NonNull android.widget.FrameLayout loadingContainer, @NonNull android.widget.LinearLayout expiredOverlay, @NonNull android.widget.TextView tvExpired, @NonNull android.widget.LinearLayout countDownContainer, @NonNull com.bribeza.chat.widget.CountDownTextView tvCountDown) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.retryButton = retryButton;
        this.lottieLoading = lottieLoading;
        this.statusImage = statusImage;
        this.loadingContainer = loadingContainer;
        this.expiredOverlay = expiredOverlay;
        this.tvExpired = tvExpired;
        this.countDownContainer = countDownContainer;
        this.tvCountDown = tvCountDown;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing true as attachToRoot would return the parent instead of the row. So the row is
        // inflated detached and added afterwards, and attachToParent with a null parent throws.
        View root = inflater.inflate(R.layout.item_chat_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoBinding bind(@NonNull View rootView) {
        // Each lookup follows one pattern: a null result means the layout lacks that id, and bind
        // throws at once instead of returning a half-filled binding. Checks run in field order, so
        // the first missing id is the one reported.
        android.widget.ImageView ivPhoto = ViewBindings.findChildViewById(rootView, R.id.chat_iv_photo);
        if (ivPhoto == null) {
            throw new NullPointerException("Missing required view with ID: chat_iv_photo");
        }
        android.widget.ImageView retryButton = ViewBindings.findChildViewById(rootView, R.id.chat_retry_button);
        if (retryButton == null) {
            throw new NullPointerException("Missing required view with ID: chat_retry_button");
        }
        // The assigned type must match the layout element. A different class at this id fails with
        // a ClassCastException here rather than at the null check.
        com.airbnb.lottie.LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, R.id.chat_lottie_loading);
        if (lottieLoading == null) {
            throw new NullPointerException("Missing required view with ID: chat_lottie_loading");
        }
        android.widget.ImageView statusImage = ViewBindings.findChildViewById(rootView, R.id.chat_status_image);
        if (statusImage == null) {
            throw new NullPointerException("Missing required view with ID: chat_status_image");
        }
        android.widget.FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, R.id.chat_loading_container);
        if (loadingContainer == null) {
            throw new NullPointerException("Missing required view with ID: chat_loading_container");
        }
        android.widget.LinearLayout expiredOverlay = ViewBindings.findChildViewById(rootView, R.id.chat_expired_overlay);
        if (expiredOverlay == null) {
            throw new NullPointerException("Missing required view with ID: chat_expired_overlay");
        }
        android.widget.TextView tvExpired = ViewBindings.findChildViewById(rootView, R.id.chat_tv_expired);
        if (tvExpired == null) {
            throw new NullPointerException("Missing required view with ID: chat_tv_expired");
        }
        android.widget.LinearLayout countDownContainer = ViewBindings.findChildViewById(rootView, R.id.chat_count_down_container);
        if (countDownContainer == null) {
            throw new NullPointerException("Missing required view with ID: chat_count_down_container");
        }
        com.bribeza.chat.widget.CountDownTextView tvCountDown = ViewBindings.findChildViewById(rootView, R.id.chat_tv_count_down);
        if (tvCountDown == null) {
            throw new NullPointerException("Missing required view with ID: chat_tv_count_down");
        }
        // Arguments are positional, and several share a type (three ImageViews, two
        // LinearLayouts). A swap among those would still compile but bind the wrong views.
        return new ItemVideoBinding(rootView, ivPhoto, retryButton, lottieLoading, statusImage, loadingContainer, expiredOverlay, tvExpired, countDownContainer, tvCountDown);
    }
}
