/*
 * Wraps the inflated fragment_chat_suggest layout. inflate builds the view tree, bind finds its
 * one required child, the RecyclerView at chat_recycler_view, and the private constructor stores
 * that child with the root. Instances come only from bind, so every binding holds a non-null
 * recyclerView.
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
/** View binding of layout/fragment_chat_suggest.xml. */
public final class ChatSuggestBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Only bind calls this, after it has checked that the child is non-null.
     */
    private ChatSuggestBinding(@NonNull View rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatSuggestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when a parent is given, so the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.fragment_chat_suggest, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatSuggestBinding bind(@NonNull View rootView) {
        // Searches below rootView, so a layout without this id ends in the exception below rather
        // than a binding with a null field.
        androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.chat_recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: chat_recycler_view");
        }
        return new ChatSuggestBinding(rootView, recyclerView);
    }
}
