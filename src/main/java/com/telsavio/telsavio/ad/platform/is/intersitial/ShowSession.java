/*
 * Static holder for the current interstitial session: start records the session id and, if the
 * activity is not finishing, the show callback, and does nothing when the ad id is empty.
 */
package com.telsavio.telsavio.ad.platform.is.intersitial;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class ShowSession {

    /** 当前Session */
    public static String currentSessionId;
    public static com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2 showCallback;

    public static void start(@NonNull Activity activity, String sessionId, String adId, com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2 callback) {
        if (TextUtils.isEmpty(adId)) return;
        currentSessionId = sessionId;
        try {
            if (!activity.isFinishing()) {
                showCallback = callback;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If checking the activity throws, the callback is cleared so none left from an
            // earlier session remains.
            showCallback = null;
        }
    }

}
