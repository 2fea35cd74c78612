package com.bribeza.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's page in Google Play, or in the browser when the Play app is missing.
 */
public class AppStoreUtil {
    public static final String GOOGLE_PLAY_PACKAGE = "com.android.vending";
    public static final String STORE_URL_PREFIX = "https://play.google.com/store/apps/details?id=";

    public static void openAppStore(Context context, String packageName) {
        YoloExtKt.goGooglePlay(context, STORE_URL_PREFIX + packageName);
    }
}
