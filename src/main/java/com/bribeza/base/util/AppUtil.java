package com.bribeza.base.util;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the activity in the foreground; screens set it on resume and clear it (null) on pause.
 */
public class AppUtil {
    private static WeakReference<Activity> aliveActivity = new WeakReference<>(null);

    public static void setAppIsAlive(Activity activity) {
        aliveActivity = new WeakReference<>(activity);
    }
}
