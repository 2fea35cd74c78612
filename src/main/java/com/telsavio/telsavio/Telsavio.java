/*
 * Static entry point for the ad setup. initialize stores ad ids, flags and order strings in static
 * fields of MentReIshPseudoViewSwitch, runs core setup once (advertising id, remote config fetch,
 * AppsFlyer ad revenue) and can start MobileAds. loadConsent runs the UMP consent flow, then
 * applies the result to both personalization settings and starts MobileAds when ads may be
 * requested. The other setters write global static flags that are read elsewhere.
 */
package com.telsavio.telsavio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.FormError;
import com.telsavio.telsavio.ad.manager.GoogleMobileAdsConsentManager;
import com.telsavio.telsavio.ad.report.MilliHyperNative_2;
import com.telsavio.telsavio.cache.CacheStore;
import com.telsavio.telsavio.cloud.CloudAdConfigManager;
import com.telsavio.telsavio.util.DeviceInfo;

public class Telsavio {

    /**
     * Defaults to true and is read only by initialize; loadConsent starts MobileAds from the
     * consent result alone, without checking this flag.
     */
    private static boolean adsEnabled = true;
    public static String pubId = "";
    public static boolean debug = false;

    /**
     * Guards initCore so its setup runs once per process; repeated initialize calls still update
     * the static ids and flags.
     */
    private static volatile boolean initialized = false;

    /**
     * 内部核心初始化，只执行一次。
     */
    private static void initCore(@NonNull Context context) {
        if (initialized) return;
        // Set before the work, so a step that throws is not retried on a later call.
        initialized = true;

        DeviceInfo.initAdvertisingId(context, null);

        CloudAdConfigManager.getInstance().fetchRemoteConfig(context);

        // 初始化 AppsFlyer 广告收入追踪
        AppsFlyerAdRevenue.initialize(
                new AppsFlyerAdRevenue.Builder((Application) context).build()
        );
    }

    /**
     * 完整初始化。
     *
     * @param initAds 为 true 且广告可用时初始化 MobileAds
     */
    public static void initialize(@NonNull Context context,
                                  String openId,
                                  String rewardId,
                                  int adFlags,
                                  boolean isTest,
                                  String appOpenOrder,
                                  String rewardOrder,
                                  @ColorRes int resId,
                                  boolean initAds) {
        // Runs before initCore and the other steps, so they can use the cache.
        CacheStore.init(context);

        MentReIshPseudoViewSwitch.PhotoMilliGrand_2.IsoExaDeHemiView = openId;
        MentReIshPseudoViewSwitch.PhotoMilliGrand_2.TionMilliMicroInterstitial = rewardId;
        MentReIshPseudoViewSwitch.PhotoMilliGrand_2.IstGeoIshNeoSpeical = adFlags;
        MentReIshPseudoViewSwitch.PhotoMilliGrand_2.PhotoMilliGrand = isTest;

        // A null or empty order string keeps the current value; a resId of 0 does the same below.
        if (!TextUtils.isEmpty(appOpenOrder)) {
            MentReIshPseudoViewSwitch.IsoExaDeHemiView_2.TordeRel = appOpenOrder;
        }
        if (!TextUtils.isEmpty(rewardOrder)) {
            MentReIshPseudoViewSwitch.IsoExaDeHemiView_2.PhotoMilliGrand = rewardOrder;
        }
        if (resId != 0) {
            MentReIshPseudoViewSwitch.IsoExaDeHemiView_2.EthnoSocioMain = resId;
        }
        initCore(context);

        // MobileAds starts only when both the global switch and the initAds argument are true.
        if (isAdsEnabled() && initAds) {
            initializeAds(context, null);
        }
    }

    /**
     * 加载 UMP 同意信息并更新广告偏好，完成后回调。
     *
     * @param activity 前台 Activity
     * @param listener 同意流程完成后的回调
     */
    public static void loadConsent(Activity activity, String appId, GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener) {
        final GoogleMobileAdsConsentManager consentManager = GoogleMobileAdsConsentManager.Companion.getInstance(activity);
        consentManager.gatherConsent(activity, new GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener() {
            @Override
            public void consentGatheringComplete(@Nullable FormError error) {
                // An error does not stop the flow; the steps below still use whatever consent
                // state the manager reports.
                if (error != null) {
                    new StringBuilder().append("ump errorCode = ").append(error.getErrorCode()).append("msg = ")
                            .append(error.getMessage());
                }
                // The canRequestAds result is used as the personalization flag for both settings
                // calls.
                boolean primaryPersonalized = consentManager.getCanRequestAds();
                AutoThermoContent.TionMilliMicroInterstitial_2.IsoExaDeHemiView(
                        activity.getApplicationContext(), primaryPersonalized);
                AutoThermoContent.IsoExaDeHemiView_2.IsoExaDeHemiView(primaryPersonalized);
                if (consentManager.getCanRequestAds()) {
                    initializeAds(activity.getApplicationContext(), null);
                }
                // Rebuilds the options menu, where a privacy options entry may be shown.
                if (consentManager.isPrivacyOptionsRequired()) {
                    activity.invalidateOptionsMenu();
                }
                // The caller receives the original error, which is null on success.
                if (listener != null) {
                    listener.consentGatheringComplete(error);
                }
            }
        }, appId);
    }

    public static void setPubId(String pubId) {
        // A null or empty id throws IllegalStateException; otherwise the id is stored in the form
        // that AdmobStringUtil.formatPubId returns.
        if (TextUtils.isEmpty(pubId)) {
            throw new IllegalStateException("Warn!!!! Illegal admob pub id, can't empty!!!!!");
        }
        Telsavio.pubId = com.telsavio.telsavio.util.AdmobStringUtil.formatPubId(pubId);
    }

    public static String getPubId() {
        return pubId;
    }

    public static void setAdReportEnabled(boolean enabled) {
        com.telsavio.telsavio.ad.report.EthnoSocioMain_2.IsoExaDeHemiView = enabled;
    }

    public static boolean isAdsEnabled() {
        return adsEnabled;
    }

    public static void setAdsEnabled(boolean enabled) {
        adsEnabled = enabled;
    }

    public static void initializeAds(Context context, OnInitializationCompleteListener listener) {
        // Picks the MobileAds.initialize overload according to whether a completion listener was
        // given.
        if (listener == null) {
            MobileAds.initialize(context);
        } else {
            MobileAds.initialize(context, listener);
        }
    }

    public static void setDebug(boolean debug) {
        Telsavio.debug = debug;
    }

    public static void setEventReportEnabled(boolean enabled) {
        MilliHyperNative_2.IsoExaDeHemiView = enabled;
    }
}
