/*
 * Makes any dialog built on this class cover the whole screen. The theme is set in onCreate and
 * the window size in onStart.
 */
package com.teltatix.net.dialog.base;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.teltatix.net.common.base.BaseDialogFragment;

/**
 * A dialog that fills the screen.
 */
public class BaseFullScreenDialogFragment extends BaseDialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created; calling it later has no
        // effect on the existing dialog.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog has been built, so it is sized here in onStart,
        // and the null check covers a fragment that has no dialog.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
