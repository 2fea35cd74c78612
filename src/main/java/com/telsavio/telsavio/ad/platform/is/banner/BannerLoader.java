/*
 * Loads a banner into a host container: load binds a view on first use, stops if there is still no
 * view, and otherwise calls AdManager.AdInit.init with the application context.
 */
package com.telsavio.telsavio.ad.platform.is.banner;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class BannerLoader {

    private boolean ready;
    private Object view;

    public void load(@NonNull final Activity activity, @NonNull final ViewGroup container, Object layoutParams, String adId) {
        if (null == container) return;
        if (null == view) bind(activity, container, layoutParams);
        // bind may leave view unset, so this second check keeps the steps below from running
        // without a banner view.
        if (null == view) return;
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        AdManager.AdInit.init(activity.getApplicationContext());
    }

    private void bind(@NonNull Activity activity, @NonNull final ViewGroup container, Object layoutParams) {

    }

    private static Object createView(int type) {
        return null;
    }

}
