/*
 * Binds the voice-message row: a message text, a container for the voice controls, a duration
 * label, the VoicePlayButton that shows playback state, and a retry button. inflate creates
 * item_chat_voice and passes its root to bind. bind resolves the five children by id and throws a
 * NullPointerException naming the first one that is absent. The play button is exposed as the
 * concrete VoicePlayButton, whose playing-message id lives in a companion field shared by every
 * instance.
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
/** View binding of layout/item_chat_voice.xml. */
public final class ItemVoiceBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.LinearLayout voiceContainer;
    @NonNull
    public final android.widget.TextView tvDuration;
    /**
     * Typed as VoicePlayButton rather than VoicePlayable, so the layout must declare that class at
     * chat_voice_play_view or the assignment in bind fails.
     */
    @NonNull
    public final com.bribeza.chat.widget.VoicePlayButton voicePlayView;
    @NonNull
    public final android.widget.ImageView retryButton;

    private ItemVoiceBinding(@NonNull View rootView, @NonNull android.widget.TextView tvMessage, @NonNull android.widget.LinearLayout voiceContainer, @NonNull android.widget.TextView tvDuration, @NonNull com.bribeza.chat.widget.VoicePlayButton voicePlayView, @NonNull android.widget.ImageView retryButton) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.voiceContainer = voiceContainer;
        this.tvDuration = tvDuration;
        this.voicePlayView = voicePlayView;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the row as the return value, and adding it afterwards still
        // lets the parent's layout params apply. attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.item_chat_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVoiceBinding bind(@NonNull View rootView) {
        android.widget.TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.chat_tv_message);
        if (tvMessage == null) {
            throw new NullPointerException("Missing required view with ID: chat_tv_message");
        }
        android.widget.LinearLayout voiceContainer = ViewBindings.findChildViewById(rootView, R.id.chat_voice_container);
        if (voiceContainer == null) {
            throw new NullPointerException("Missing required view with ID: chat_voice_container");
        }
        android.widget.TextView tvDuration = ViewBindings.findChildViewById(rootView, R.id.chat_tv_duration);
        if (tvDuration == null) {
            throw new NullPointerException("Missing required view with ID: chat_tv_duration");
        }
        com.bribeza.chat.widget.VoicePlayButton voicePlayView = ViewBindings.findChildViewById(rootView, R.id.chat_voice_play_view);
        if (voicePlayView == null) {
            throw new NullPointerException("Missing required view with ID: chat_voice_play_view");
        }
        // chat_retry_button is also used by other row layouts. The lookup searches only under this
        // root, so those ids do not clash.
        android.widget.ImageView retryButton = ViewBindings.findChildViewById(rootView, R.id.chat_retry_button);
        if (retryButton == null) {
            throw new NullPointerException("Missing required view with ID: chat_retry_button");
        }
        return new ItemVoiceBinding(rootView, tvMessage, voiceContainer, tvDuration, voicePlayView, retryButton);
    }
}
