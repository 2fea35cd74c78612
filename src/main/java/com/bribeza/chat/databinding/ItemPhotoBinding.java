/*
 * Binds item_chat_photo to two ImageViews, ivPhoto and retryButton, and a LottieAnimationView,
 * lottieLoading. inflate creates the view tree from the layout and bind resolves the three ids
 * under its root. Both inflate overloads therefore end in the same checks as a direct bind call.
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
/** View binding of layout/item_chat_photo.xml. */
public final class ItemPhotoBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.ImageView ivPhoto;
    @NonNull
    public final android.widget.ImageView retryButton;
    /**
     * Typed as the Lottie animation view, so the view at chat_lottie_loading must be that class or
     * a subclass of it.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieLoading;

    private ItemPhotoBinding(@NonNull View rootView, @NonNull android.widget.ImageView ivPhoto, @NonNull android.widget.ImageView retryButton, @NonNull com.airbnb.lottie.LottieAnimationView lottieLoading) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.retryButton = retryButton;
        this.lottieLoading = lottieLoading;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false whatever the flag says; the flag is applied by addView
        // below.
        View root = inflater.inflate(R.layout.item_chat_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoBinding bind(@NonNull View rootView) {
        android.widget.ImageView ivPhoto = ViewBindings.findChildViewById(rootView, R.id.chat_iv_photo);
        if (ivPhoto == null) {
            throw new NullPointerException("Missing required view with ID: chat_iv_photo");
        }
        // Read as an ImageView here, while ItemRetryResponseBinding reads chat_retry_button as a
        // TextView. The assignment casts, so a view of another type raises ClassCastException.
        android.widget.ImageView retryButton = ViewBindings.findChildViewById(rootView, R.id.chat_retry_button);
        if (retryButton == null) {
            throw new NullPointerException("Missing required view with ID: chat_retry_button");
        }
        com.airbnb.lottie.LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, R.id.chat_lottie_loading);
        if (lottieLoading == null) {
            throw new NullPointerException("Missing required view with ID: chat_lottie_loading");
        }
        // Reached only when all three lookups returned non-null views.
        return new ItemPhotoBinding(rootView, ivPhoto, retryButton, lottieLoading);
    }
}
