package com.telsavio.handler.handler;

import android.app.Activity;
import android.content.Context;

import com.telsavio.handler.IsoExaDeHemiView_2;
import com.telsavio.telsavio.listener.AdCallback;

/** The rewarded calls of the time-credit and chat screens, on RewardedAdHelper's flow. */
public class PhotoMilliGrand_2 extends RewardedAdHelper {

    public static boolean NeoTionMonoGrand(Context context) {
        return isAnyAdReady(context);
    }

    public static void EthnoMicroShow(Context context, String scene) {
        requestAd(context, scene);
    }

    public static void BiPhonoOxiInterstitial(Activity activity, String scene, IsoExaDeHemiView_2 callback, AdCallback adCallback) {
        showAd(activity, scene, callback, adCallback);
    }
}
