package com.telsavio.handler.handler;

import android.app.Activity;

/** The chat's interstitial calls, on InterstitialManager's flow. */
public class IstGeoIshNeoSpeical_2 extends InterstitialManager {

    public static void TeraTransFemtoSummary(Activity activity, String scene, com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2 listener) {
        showInterstitial(activity, scene, listener);
    }

    public static void BiPhonoOxiInterstitial(Activity activity, String scene, com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2 listener) {
        showInterstitial(activity, scene, listener);
    }
}
