package com.teltatix.net.common.ad.helper;

import android.content.Context;

import com.bribeza.base.auth.UserAttributesManager;
import com.teltatix.net.common.BuildConfig;
import com.telsavio.telsavio.Telsavio;

/**
 * The app's entry to the ad SDK: starts it, and tells whether the user came from Google Play.
 */
public class FluxAdSdkHelper {

    /**
     * Starts the ad SDK (storage, ad config, MobileAds when ads are on for this user). The SDK runs
     * its start once per process, so later calls only re-check MobileAds.
     */
    public static void initSdk(Context context) {
        Telsavio.initialize(context, "", "", 0, BuildConfig.DEBUG, null, null, 0, UserLimitHandler.INSTANCE.isRequestAd());
    }

    public static boolean isUserGpSource() {
        return !UserAttributesManager.isNotGpInstall();
    }
}
