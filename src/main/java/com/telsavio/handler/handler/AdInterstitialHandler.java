package com.telsavio.handler.handler;

import android.app.Activity;
import android.content.Context;

import com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2;

/** The app's interstitial calls, on InterstitialManager's flow. */
public class AdInterstitialHandler extends InterstitialManager {

    /** Preloads interstitials for a scene. */
    public static void loadAd(Context context, String scene) {
        showAd(context, scene);
    }

    /** Shows a cached interstitial at a scene under the show rules, else starts a refill. */
    public static void showAnyAd(Activity activity, String scene, IstGeoIshNeoSpeical_2 listener) {
        showInterstitial(activity, scene, listener);
    }

    public static boolean isSpecialAdAvailable(Context context) {
        return hasAnyCache(context);
    }
}
