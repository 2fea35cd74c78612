/*
 * Binds the dialog_chat_sensitive_check_failure layout to one TextView, IstGeoIshNeoSpeical, and
 * two Buttons, TionMilliMicroInterstitial and TordeRel. inflate creates the view tree and passes
 * its root to bind. bind looks up each view by its chat_ id beneath that root and throws at the
 * first one missing. The fields are final and set once by the private constructor, so a binding
 * keeps the same view references for as long as it exists.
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
/** View binding of layout/dialog_chat_sensitive_check_failure.xml. */
public final class DialogSensitiveCheckFailureBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the top view that inflate produced or that the caller handed to
     * bind.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.TextView IstGeoIshNeoSpeical;
    @NonNull
    public final android.widget.Button TionMilliMicroInterstitial;
    @NonNull
    public final android.widget.Button TordeRel;

    private DialogSensitiveCheckFailureBinding(@NonNull View rootView, @NonNull android.widget.TextView IstGeoIshNeoSpeical, @NonNull android.widget.Button TionMilliMicroInterstitial, @NonNull android.widget.Button TordeRel) {
        this.rootView = rootView;
        this.IstGeoIshNeoSpeical = IstGeoIshNeoSpeical;
        this.TionMilliMicroInterstitial = TionMilliMicroInterstitial;
        this.TordeRel = TordeRel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSensitiveCheckFailureBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root gets no layout params from a parent and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSensitiveCheckFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_chat_sensitive_check_failure, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSensitiveCheckFailureBinding bind(@NonNull View rootView) {
        android.widget.TextView IstGeoIshNeoSpeical = ViewBindings.findChildViewById(rootView, R.id.chat_ist_geo_ish_neo_speical);
        if (IstGeoIshNeoSpeical == null) {
            throw new NullPointerException("Missing required view with ID: chat_ist_geo_ish_neo_speical");
        }
        // The lookup result is cast to Button on assignment, so a view of another type at this id
        // raises ClassCastException instead of the null check's NullPointerException.
        android.widget.Button TionMilliMicroInterstitial = ViewBindings.findChildViewById(rootView, R.id.chat_tion_milli_micro_interstitial);
        if (TionMilliMicroInterstitial == null) {
            throw new NullPointerException("Missing required view with ID: chat_tion_milli_micro_interstitial");
        }
        android.widget.Button TordeRel = ViewBindings.findChildViewById(rootView, R.id.chat_torde_rel);
        if (TordeRel == null) {
            throw new NullPointerException("Missing required view with ID: chat_torde_rel");
        }
        return new DialogSensitiveCheckFailureBinding(rootView, IstGeoIshNeoSpeical, TionMilliMicroInterstitial, TordeRel);
    }
}
