package com.telsavio.handler.handler;

import android.app.Activity;
import android.content.Context;

import com.telsavio.handler.IsoExaDeHemiView_2;
import com.telsavio.telsavio.listener.AdCallback;

/** The app's rewarded calls, on RewardedAdHelper's flow. */
public class AdRewardHandler extends RewardedAdHelper {

    public static boolean isAdAvailable(Context context) {
        return isAnyAdReady(context);
    }

    public static void loadAd(Context context, String scene) {
        requestAd(context, scene);
    }

    /** The callback gets success only after the SDK granted the reward. */
    public static void show(Activity activity, String scene, IsoExaDeHemiView_2 callback, AdCallback adCallback) {
        showAd(activity, scene, callback, adCallback);
    }
}
