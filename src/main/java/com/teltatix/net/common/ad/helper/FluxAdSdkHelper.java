package com.teltatix.net.common.ad.helper;

import android.app.Application;
import android.content.Context;

import com.bribeza.base.auth.UserAttributesManager;
import com.teltatix.net.common.BuildConfig;
import com.telsavio.handler.handler.AdCacheManager;
import com.telsavio.handler.handler.BaseAdFrequency;
import com.telsavio.handler.hotsplash.HotSplashStatus;
import com.telsavio.telsavio.Telsavio;

/**
 * The app's entry to the ad SDK: starts it, and tells whether the user came from Google Play.
 */
public class FluxAdSdkHelper {

    /** The hot splash's app-open unit (AdMob's sample unit, as in the bundled ad config). */
    public static final String APP_OPEN_UNIT = "ca-app-pub-3940256099942544/9257395921";

    /**
     * Starts the ad SDK (storage, ad config, MobileAds when ads are on for this user). The SDK runs
     * its start once per process, so later calls only re-check MobileAds.
     */
    public static void initSdk(Context context) {
        Telsavio.initialize(context, APP_OPEN_UNIT, "", 0, BuildConfig.DEBUG, null, null, 0, UserLimitHandler.INSTANCE.isRequestAd());
    }

    public static boolean isUserGpSource() {
        return !UserAttributesManager.isNotGpInstall();
    }

    /**
     * Sets up the ad handlers for this user: ads, fast-click limits and the hot splash are on only
     * when ads are requested.
     */
    public static void initTelsavioAdHandler(Application application) {
        boolean requestAd = UserLimitHandler.INSTANCE.isRequestAd();
        BaseAdFrequency.adEnabled = requestAd;
        BaseAdFrequency.setFastClickEnabled(requestAd);
        AdCacheManager.setEnabled(requestAd);
        HotSplashStatus.setDisabled(!requestAd);
    }
}
