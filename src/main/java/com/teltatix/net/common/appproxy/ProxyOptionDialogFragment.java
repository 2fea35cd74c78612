/*
 * Runs the more-options dialog of the per-app proxy screen. Its three rows all route to onClick,
 * which runs the matching action and then always dismisses the dialog. Import hands clipboard text
 * to ProxyAppHelper.applyProxyConfig and forwards a successful apply to the listener as onReset.
 * Export writes ProxyAppHelper.buildConfigString to the clipboard. Every close, whatever its
 * cause, reaches the listener's onDismiss.
 */
package com.teltatix.net.common.appproxy;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltatix.net.common.R;
import com.teltatix.net.common.base.BaseDialogFragment;

/**
 * "More" options of the per-app proxy screen: import a proxy list from the clipboard (the list is
 * then reset and reloaded), export the current one to the clipboard, or cancel.
 */
public class ProxyOptionDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * onReset fires only when an import is applied, while onDismiss fires on every close.
     */
    public interface ProxyOptionListener {
        void onDismiss();

        void onReset();
    }

    private ProxyOptionListener listener;

    public void setOnOptionListener(ProxyOptionListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_proxy_option, container, false);
        view.findViewById(R.id.rl_proxy_option_import).setOnClickListener(this);
        view.findViewById(R.id.rl_proxy_option_output).setOnClickListener(this);
        view.findViewById(R.id.rl_proxy_option_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // The application context outlives this dialog, which is dismissed at the end of this
        // method.
        Context context = view.getContext().getApplicationContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (view.getId() == R.id.rl_proxy_option_import) {
            ClipData clip = clipboard.getPrimaryClip();
            // A missing clip, a clip with no items, or a first item without text all become an
            // empty string.
            String config = clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null
                    ? "" : clip.getItemAt(0).getText().toString();
            ProxyAppHelper.applyProxyConfig(context, config, new ProxyAppHelper.ConfigCallback() {
                @Override
                public void onConfigApplied() {
                    if (listener != null) {
                        listener.onReset();
                    }
                }

                // An empty import leaves the list untouched, but the dialog still closes below.
                @Override
                public void onEmptyConfig() {
                }
            });
        } else if (view.getId() == R.id.rl_proxy_option_output) {
            clipboard.setPrimaryClip(ClipData.newPlainText("proxy_apps", ProxyAppHelper.buildConfigString(context)));
        }
        // Cancel has no branch of its own, so this dismissal is all it does.
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional, so this check guards a dialog shown without
        // setOnOptionListener.
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
