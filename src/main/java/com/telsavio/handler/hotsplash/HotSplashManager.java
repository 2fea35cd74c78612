package com.telsavio.handler.hotsplash;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The hot splash under the names the app calls: HotSplashStatus's leave time and its check of the
 * time away against the splash interval.
 */
public class HotSplashManager extends HotSplashStatus {

    public static void tryShowHotSplash(AppCompatActivity activity, boolean isAppBackground) {
        showSplashIfNeeded(activity, isAppBackground);
    }

    public static void saveLeaveAppTimestamp() {
        saveLeaveTimestamp();
    }
}
