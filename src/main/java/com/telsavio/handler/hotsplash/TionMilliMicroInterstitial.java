/*
 * Keeps app-wide static state that decides whether the running dialog appears when the user comes
 * back to the app. showRunningDialogIfNeeded does nothing if a fullscreen ad was marked as shown.
 * If forceShowRunningDialog is set, it shows the dialog at once. Otherwise it asks
 * isLeaveTimeoutExceeded, which compares the stored leave timestamp with the show interval.
 * setInterstitialShowing keeps its own in-memory timestamp, which getTimeSinceLeaveApp reads.
 * initAd configures one shared helper and stores the callback listener, which getCallbackListener
 * hands out until clearCallbackListener drops it.
 */
package com.telsavio.handler.hotsplash;

import TordeRel.EthnoSocioMain.IsoExaDeHemiView.TordeRel.EnGeoInterInterstitial_2;

import androidx.appcompat.app.AppCompatActivity;

import com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2;

public class TionMilliMicroInterstitial {

    private static IstGeoIshNeoSpeical_2 callbackListener;
    //default show interval : 60s
    private final static long DEFAULT_SHOW_INTERVAL_MS = 60 * 1000;
    /**
     * Zero means unset, and getShowIntervalMs then replaces it with the 60 s default, so
     * setShowIntervalMs(0) restores the default.
     */
    private static long showIntervalMs;

    private static final String LEAVE_APP_TIMESTAMP_KEY = "sp_key_app_leave_app_timestamp";
    /**
     * Set only by setInterstitialShowing: to now when an interstitial starts showing, and to 0
     * when it stops.
     */
    private static long leaveAppTimestamp;

    public static boolean leaveTimestampPending = false;

    private static boolean fullscreenAdShown = false;
    private static boolean interstitialShowing = false;

    private static IstGeoIshNeoSpeical_2 initListener;

    public static final String NEED_SHOW_RUNNING_DIALOG = "need_show_running_dialog";
    public static boolean forceShowRunningDialog = false;

    private static com.telsavio.handler.base.IsoExaDeHemiView baseHelper;

    /***
     * set app leave timestamp as pending state
     */
    public static void markLeaveTimestampPending() {
        leaveTimestampPending = true;
    }

    /***
     * mark when fullscreen ad show on current page
     */
    public static void setFullscreenAdShown(boolean didShowFullscreenAds) {
        fullscreenAdShown = didShowFullscreenAds;
    }

    public static void clearCallbackListener(){
        callbackListener = null;
    }

    /***
     * check show fullscreen ad on current page
     */
    public static boolean isFullscreenAdShown() {
        return fullscreenAdShown;
    }

    public static void initAd(IstGeoIshNeoSpeical_2 listener, final String adCacheId, final String adPlatformType, final String adUnitId, final String adScenes) {
        // The helper is created once and reused; each call overwrites its four settings and the
        // current listener.
        if (baseHelper == null) {
            baseHelper = new com.telsavio.handler.base.IsoExaDeHemiView();
        }
        baseHelper.NeoPrePostTouch(adCacheId);
        baseHelper.PostMultiDeView(adPlatformType);
        baseHelper.NanoUltraUltraDesign(adUnitId);
        baseHelper.TechnoPetaAction(adScenes);
        callbackListener = listener;
    }

    public static IstGeoIshNeoSpeical_2 getCallbackListener() {
        return callbackListener;
    }

    public static com.telsavio.handler.base.IsoExaDeHemiView getBaseHelper() {
        // Before initAd has run, each call returns a fresh helper without storing it, so changes
        // made to it are not seen by later calls.
        if (baseHelper == null) {
            return new com.telsavio.handler.base.IsoExaDeHemiView();
        }
        return baseHelper;
    }

    public static long getTimeSinceLeaveApp() {
        // Returns -1 while no interstitial is showing; e.g. shown at 10,000 ms with now at 13,500
        // gives 3,500.
        if (interstitialShowing) {
            return System.currentTimeMillis() - leaveAppTimestamp;
        }
        return -1;
    }

    public static void saveLeaveAppTimestamp() {
        EnGeoInterInterstitial_2.TechnoPetaAction(LEAVE_APP_TIMESTAMP_KEY, System.currentTimeMillis());
    }

    public static void showRunningDialogIfNeeded(AppCompatActivity activity, boolean needShowRunningDialog) {
        if (isFullscreenAdShown()) {
            //if show ad, don't show running dialog
            return;
        }
        if (forceShowRunningDialog) {
            //force show running dialog
            HotSplashPageActivity.SocioAteTionView(activity.getApplication(), needShowRunningDialog);
            return;
        }

        // Each call also overwrites the stored timestamp with now, so every check measures from
        // the previous check.
        boolean isTimeout = isLeaveTimeoutExceeded();
        if (!isTimeout) {
            return;
        }

        HotSplashPageActivity.SocioAteTionView(activity.getApplication(), needShowRunningDialog);
    }

    public static void setShowIntervalMs(long time) {
        showIntervalMs = time;
    }

    public static long getShowIntervalMs() {
        if (showIntervalMs == 0) {
            showIntervalMs = DEFAULT_SHOW_INTERVAL_MS;
        }
        return showIntervalMs;
    }

    public static boolean isLeaveTimeoutExceeded() {
        // 0 is the default when nothing has been stored yet, which makes the first check return
        // false.
        long lastLeaveApp = EnGeoInterInterstitial_2.FulIstMacroFrame(LEAVE_APP_TIMESTAMP_KEY, 0L);
        // store the current time for the next check
        saveLeaveAppTimestamp();
        if (lastLeaveApp <= 0) {
            return false;
        }
        // Strictly greater: with 100,000 stored, now at 170,000 and the 60,000 default, 70,000 >
        // 60,000 gives true, while a gap of exactly 60,000 gives false.
        return (System.currentTimeMillis() - lastLeaveApp) > getShowIntervalMs();
    }

    public static boolean isInterstitialShowing() {
        return interstitialShowing;
    }

    public static void setInterstitialShowing(boolean interstitialShowing) {
        TionMilliMicroInterstitial.interstitialShowing = interstitialShowing;
        if (interstitialShowing) {
            leaveAppTimestamp = System.currentTimeMillis();
        } else {
            leaveAppTimestamp = 0;
        }
        // reset pending status
        leaveTimestampPending = false;
    }
}
