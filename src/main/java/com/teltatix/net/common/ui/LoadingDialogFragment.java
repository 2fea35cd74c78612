/*
 * Shows the loading_dialog layout in a window with a transparent background. The dialog is not
 * cancelable, so the code that shows it must also dismiss it. A listener set before the dismissal
 * hears about it after the fragment's own dismiss handling.
 */
package com.teltatix.net.common.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltatix.net.common.R;
import com.teltatix.net.common.base.BaseDialogFragment;

/**
 * Modal "loading" dialog (layout loading_dialog) shown while a request runs.
 */
public class LoadingDialogFragment extends BaseDialogFragment {

    private DialogInterface.OnDismissListener onDismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Returns false before the show transaction has attached the fragment and after a dismissal,
     * even if the dialog object still exists.
     */
    public boolean isShow() {
        return isAdded() && getDialog() != null && getDialog().isShowing();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // With this off, the back button and taps outside the dialog don't close it.
        setCancelable(false);
        // The dialog or its window can be null at this point, and then the default background is
        // kept.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.loading_dialog, container, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs first, so the fragment finishes its own dismiss handling before the external
        // listener is called.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
