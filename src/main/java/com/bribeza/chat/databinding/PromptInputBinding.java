/*
 * Binds the prompt-input dialog layout: a close icon, the prompt EditText with a clear icon, a
 * recycler of inspirations, an aspect-ratio title and recycler, an ad icon, and three buttons
 * named create, submit and done. inflate builds dialog_chat_prompt_input and passes the root to
 * bind. bind finds ten children by id and constructs the binding only when every one exists. No
 * visibility, listener or adapter is set here; the binding only exposes the views.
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
/** View binding of layout/dialog_chat_prompt_input.xml. */
public final class PromptInputBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.EditText etPrompt;
    @NonNull
    public final android.widget.ImageView clear;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView inspirationRecycler;
    @NonNull
    public final android.widget.TextView aspectRatioTitle;
    /**
     * This shares its type with inspirationRecycler. The two are told apart only by their ids, and
     * by the argument order passed to the constructor.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView radioRecyclerview;
    @NonNull
    public final android.widget.ImageView adIcon;
    /**
     * create, submit and done are plain Buttons bound from separate ids. None of them is optional,
     * so each must be present in the layout even when it is hidden.
     */
    @NonNull
    public final android.widget.Button create;
    @NonNull
    public final android.widget.Button submit;
    @NonNull
    public final android.widget.Button done;

    private PromptInputBinding(@NonNull View rootView, @NonNull android.widget.ImageView close, @NonNull android.widget.EditText etPrompt, @NonNull android.widget.ImageView clear, @NonNull androidx.recyclerview.widget.RecyclerView inspirationRecycler, @NonNull android.widget.TextView aspectRatioTitle, @NonNull androidx.recyclerview.widget.RecyclerView radioRecyclerview, @NonNull android.widget.ImageView adIcon, @NonNull android.widget.Button create, @NonNull android.widget.Button submit, @NonNull android.widget.Button done) {
        this.rootView = rootView;
        this.close = close;
        this.etPrompt = etPrompt;
        this.clear = clear;
        this.inspirationRecycler = inspirationRecycler;
        this.aspectRatioTitle = aspectRatioTitle;
        this.radioRecyclerview = radioRecyclerview;
        this.adIcon = adIcon;
        this.create = create;
        this.submit = submit;
        this.done = done;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PromptInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromptInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the result is the dialog content rather than the parent.
        // attachToParent true requires a non-null parent, and with a null parent the root's own
        // layout_ attributes are dropped.
        View root = inflater.inflate(R.layout.dialog_chat_prompt_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromptInputBinding bind(@NonNull View rootView) {
        android.widget.ImageView close = ViewBindings.findChildViewById(rootView, R.id.chat_close);
        if (close == null) {
            throw new NullPointerException("Missing required view with ID: chat_close");
        }
        // If the layout placed anything other than an EditText at chat_et_prompt, this assignment
        // would throw a ClassCastException before the null check runs.
        android.widget.EditText etPrompt = ViewBindings.findChildViewById(rootView, R.id.chat_et_prompt);
        if (etPrompt == null) {
            throw new NullPointerException("Missing required view with ID: chat_et_prompt");
        }
        android.widget.ImageView clear = ViewBindings.findChildViewById(rootView, R.id.chat_clear);
        if (clear == null) {
            throw new NullPointerException("Missing required view with ID: chat_clear");
        }
        androidx.recyclerview.widget.RecyclerView inspirationRecycler = ViewBindings.findChildViewById(rootView, R.id.chat_inspiration_recycler);
        if (inspirationRecycler == null) {
            throw new NullPointerException("Missing required view with ID: chat_inspiration_recycler");
        }
        android.widget.TextView aspectRatioTitle = ViewBindings.findChildViewById(rootView, R.id.chat_aspect_ratio_title);
        if (aspectRatioTitle == null) {
            throw new NullPointerException("Missing required view with ID: chat_aspect_ratio_title");
        }
        androidx.recyclerview.widget.RecyclerView radioRecyclerview = ViewBindings.findChildViewById(rootView, R.id.chat_radio_recyclerview);
        if (radioRecyclerview == null) {
            throw new NullPointerException("Missing required view with ID: chat_radio_recyclerview");
        }
        android.widget.ImageView adIcon = ViewBindings.findChildViewById(rootView, R.id.chat_ad_icon);
        if (adIcon == null) {
            throw new NullPointerException("Missing required view with ID: chat_ad_icon");
        }
        android.widget.Button create = ViewBindings.findChildViewById(rootView, R.id.chat_create);
        if (create == null) {
            throw new NullPointerException("Missing required view with ID: chat_create");
        }
        android.widget.Button submit = ViewBindings.findChildViewById(rootView, R.id.chat_submit);
        if (submit == null) {
            throw new NullPointerException("Missing required view with ID: chat_submit");
        }
        android.widget.Button done = ViewBindings.findChildViewById(rootView, R.id.chat_done);
        if (done == null) {
            throw new NullPointerException("Missing required view with ID: chat_done");
        }
        // The constructor takes views positionally, with three ImageViews, two RecyclerViews and
        // three Buttons among them. A misordered argument still compiles, so keep this list in
        // field order.
        return new PromptInputBinding(rootView, close, etPrompt, clear, inspirationRecycler, aspectRatioTitle, radioRecyclerview, adIcon, create, submit, done);
    }
}
