/*
 * Binds the dialog_chat_photo layout to three ImageView fields, image, back and download, which it
 * finds by id under the inflated root. inflate produces the root view and hands it to bind. bind
 * checks each id in turn and only then calls the private constructor, so every field of a returned
 * binding is non-null.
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
/** View binding of layout/dialog_chat_photo.xml. */
public final class DialogPhotoBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.ImageView download;

    /**
     * Private, so bind, after its three null checks, is the only source of instances.
     */
    private DialogPhotoBinding(@NonNull View rootView, @NonNull android.widget.ImageView image, @NonNull android.widget.ImageView back, @NonNull android.widget.ImageView download) {
        this.rootView = rootView;
        this.image = image;
        this.back = back;
        this.download = download;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater never attaches; a non-null parent still shapes the root's
        // layout params.
        View root = inflater.inflate(R.layout.dialog_chat_photo, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPhotoBinding bind(@NonNull View rootView) {
        // Checked in the order image, back, download: if chat_back and chat_download are both
        // absent, the message names chat_back and the last lookup never runs.
        android.widget.ImageView image = ViewBindings.findChildViewById(rootView, R.id.chat_image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: chat_image");
        }
        android.widget.ImageView back = ViewBindings.findChildViewById(rootView, R.id.chat_back);
        if (back == null) {
            throw new NullPointerException("Missing required view with ID: chat_back");
        }
        android.widget.ImageView download = ViewBindings.findChildViewById(rootView, R.id.chat_download);
        if (download == null) {
            throw new NullPointerException("Missing required view with ID: chat_download");
        }
        return new DialogPhotoBinding(rootView, image, back, download);
    }
}
