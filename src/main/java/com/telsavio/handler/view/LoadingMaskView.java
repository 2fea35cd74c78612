package com.telsavio.handler.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

/** A full-window mask with a spinner, shown over an activity while an ad is about to show. */
public class LoadingMaskView {
    /** A popup the caller closes when the mask goes. */
    public interface Popup {
        void IsoExaDeHemiView();
    }

    private final Activity activity;
    private final PopupWindow window;

    public LoadingMaskView(Activity activity) {
        this.activity = activity;
        window = new PopupWindow(new ProgressBar(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void showPopupWindow() {
        if (!activity.isFinishing()) {
            window.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    public void dismiss() {
        if (window.isShowing()) window.dismiss();
    }
}
