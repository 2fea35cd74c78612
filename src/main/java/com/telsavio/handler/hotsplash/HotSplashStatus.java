/*
 * Holds static state for the hot-splash flow: a config built from tags in setup, a pending
 * listener, an in-memory leaving flag with its time, a shown flag and a leave timestamp kept in
 * CacheStore. HotSplashLifecycle reads isLeaving, shown, getConfig and getPendingAd when the app
 * leaves the foreground. showSplashIfNeeded decides whether to launch HotSplashPageActivity from
 * disabled, forceShow and the time since the stored timestamp. Each setLeaving call clears shown,
 * which lets one more splash through.
 */
package com.telsavio.handler.hotsplash;

import com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2;

import androidx.appcompat.app.AppCompatActivity;

import com.telsavio.telsavio.cache.CacheStore;

public class HotSplashStatus {

    /**
     * When true, showSplashIfNeeded skips the interval check, but disabled still returns first.
     */
    public static boolean forceShow = false;

    public static final String NEED_SHOW_RUNNING_DIALOG = "need_show_running_dialog";

    /**
     * Set by markShown and cleared by every setLeaving call.
     */
    public static boolean shown;

    /**
     * 60 * 1000 = 60000 ms, one minute.
     */
    private static final long DEFAULT_SPLASH_INTERVAL = 60 * 1000L;

    // 0 means DEFAULT_SPLASH_INTERVAL is used
    private static long splashIntervalMs = 0;

    private static boolean disabled;

    private static boolean leaving;
    /**
     * Wall-clock time of the last setLeaving(true), or 0 otherwise; separate from the timestamp
     * stored in CacheStore.
     */
    private static long leaveTimestamp;
    /**
     * Listener given to setup; after clearPendingAd it is null and HotSplashLifecycle skips the
     * call.
     */
    private static IstGeoIshNeoSpeical_2 pendingAd;

    private static com.telsavio.handler.base.IsoExaDeHemiView config;
    private static IstGeoIshNeoSpeical_2 listener;

    private static final String KEY_LEAVE_APP_TIMESTAMP = "sp_key_app_leave_app_timestamp";

    public static void markShown() {
        shown = true;
    }

    public static void setDisabled(boolean value) {
        disabled = value;
    }

    public static void clearPendingAd(){
        pendingAd = null;
    }

    public static boolean isDisabled() {
        return disabled;
    }

    /**
     * The config is created once and reused, so later calls overwrite its four tags. The listener
     * parameter is stored in pendingAd.
     */
    public static void setup(IstGeoIshNeoSpeical_2 listener, String adTag, String topOnAdTag, String adMobTag, String interceptTag) {
        if (config == null) {
            config = new com.telsavio.handler.base.IsoExaDeHemiView();
        }
        config.NeoPrePostTouch(adTag);
        config.PostMultiDeView(topOnAdTag);
        config.NanoUltraUltraDesign(adMobTag);
        config.TechnoPetaAction(interceptTag);
        HotSplashStatus.pendingAd = listener;
    }

    public static com.telsavio.handler.base.IsoExaDeHemiView getConfig() {
        // Before setup, each call returns a new config that is not stored, so changes made to it
        // are lost.
        return config == null ? new com.telsavio.handler.base.IsoExaDeHemiView() : config;
    }

    /**
     * Milliseconds since setLeaving(true), or -1 when not leaving; for example, leaving set at
     * 1000 and read at 4000 gives 3000.
     */
    public static long getLeaveDuration() {
        if (leaving) {
            return System.currentTimeMillis() - leaveTimestamp;
        }
        return -1;
    }

    public static void saveLeaveTimestamp() {
        CacheStore.put(KEY_LEAVE_APP_TIMESTAMP, System.currentTimeMillis());
    }

    /**
     * Both branches launch the same page and differ only in whether shouldShowAfterLeave is
     * consulted, which also rewrites the stored timestamp.
     */
    public static void showSplashIfNeeded(AppCompatActivity activity, boolean isAppBackground) {
        if (disabled) {
            return;
        }
        if (forceShow) {
            // Forced show: skip the leave interval check
            HotSplashPageActivity.NeoOrthoDeciContent(
                    activity.getApplication(),
                    isAppBackground
            );
        } else {
            // Check whether the time since the app was left exceeds the interval
            if (!shouldShowAfterLeave()) {
                return;
            }
            HotSplashPageActivity.NeoOrthoDeciContent(
                    activity.getApplication(),
                    isAppBackground
            );
        }
    }

    public static void setSplashInterval(long intervalMs) {
        splashIntervalMs = intervalMs;
    }

    /**
     * A stored 0 is replaced by 60000 on read, so setSplashInterval(0) restores the default; any
     * other value, negative included, is returned as set.
     */
    public static long getSplashInterval() {
        if (splashIntervalMs == 0) {
            splashIntervalMs = DEFAULT_SPLASH_INTERVAL;
        }
        return splashIntervalMs;
    }

    /**
     * Check whether the time since leaving exceeds the configured interval
     */
    public static boolean shouldShowAfterLeave() {
        // The old value is read before saveLeaveTimestamp overwrites it; in the reverse order the
        // duration would be about 0 and never pass.
        long savedTimestamp = CacheStore.getLong(
                KEY_LEAVE_APP_TIMESTAMP, 0L);
        saveLeaveTimestamp();
        // With no stored value (0), the first call returns false but has already saved the current
        // time, so the next call has something to compare against.
        if (savedTimestamp <= 0) {
            return false;
        }
        long now = System.currentTimeMillis();
        long durationMs = now - savedTimestamp;
        // Strictly greater: with a 60000 interval, saved 100000 and now 170000 give 70000, which
        // returns true, while exactly 60000 returns false. Every call resets the stored time, so
        // the interval is measured between consecutive calls.
        return durationMs > getSplashInterval();
    }

    public static boolean isLeaving() {
        return leaving;
    }

    public static void setLeaving(boolean b) {
        leaving = b;
        if (b) {
            leaveTimestamp = System.currentTimeMillis();
        } else {
            leaveTimestamp = 0;
        }
        // Cleared whether leaving starts or ends.
        shown = false;
    }

    public static IstGeoIshNeoSpeical_2 getPendingAd() {
        return pendingAd;
    }
}
