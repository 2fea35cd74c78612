/*
 * Gates ad loading and showing with static switches and counters stored in CacheStore, and the
 * interstitial and native loaders build on it. A daily show count is reset to zero whenever the
 * last recorded show time is not today, so it must be read through getShowCount. Fast-click counts
 * are kept per scene under keys made by buildKey. recordClick updates them on each ad click, and
 * isClickLimited reports a scene as limited once its count reaches 10 while fastClickEnabled is
 * on. Network checks go through ConnectState.
 */
package com.telsavio.handler.handler;

import com.blankj.utilcode.util.TimeUtils;
import com.telsavio.handler.hotsplash.HotSplashStatus;
import com.telsavio.telsavio.cache.CacheStore;
import com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.handler.ConnectState;

public class BaseAdFrequency {
    /**
     * 控制是否开启加载广告
     * true: 开启加载广告, false: 关闭加载广告
     */
    public static boolean adLoadingEnabled = true;

    /**
     * 控制是否开启广告
     * true: 开启广告逻辑开关, false: 关闭广告逻辑开关
     */
    public static boolean adEnabled = true;

    /**
     * 控制是否开启快速点击检测功能
     * true: 开启快速点击检测, false: 关闭快速点击检测
     */
    public static boolean fastClickEnabled = false;

    /**
     * Minimum gap for grand requests and native preloads; callers compare with <=, so a call
     * exactly 3000 ms later is still rejected.
     */
    public static final long SHOW_INTERVAL_MS = 3 * 1000L; // 3-second window

    public static final String KEY_FAST_CLICK_TS = "sp_key_common_ad_cache_fast_click_ts";
    public static final String KEY_FAST_CLICK_TIME = "sp_key_common_ad_cache_fast_click_ts";
    public static final String KEY_FAST_CLICK_COUNT = "sp_key_common_ad_cache_fast_click_count";
    /**
     * InterstitialAdManager.showInterstitial ignores calls made less than 4000 ms after its
     * lastLoadTime.
     */
    public static final long REQUEST_INTERVAL_MS = 4 * 1000L; // 4-second window
    public static final long LOAD_TIMEOUT_MS = 5 * 1000L; // 5-second window
    private static final String KEY_LAST_SHOW_TIME = "sp_key_common_ad_cache_last_show_time";
    private static final String KEY_SHOW_COUNT = "sp_key_common_ad_cache_show_count";
    /**
     * isUnderDailyLimit is true for stored counts 0 through 49.
     */
    public static final int MAX_SHOW_COUNT = 50;
    public static final String KEY_LAST_CLICK_TS = "sp_key_common_ad_cache_last_click_ts";
    public static final String KEY_CLICK_COUNT = "sp_key_common_ad_cache_click_count";
    public static final long ONE_DAY_MS = 24 * 60 * 60 * 1000L;

    public static void prepareAd(@NonNull Context context) {
    }

    /**
     * Returns false when disconnected; otherwise the ConnectState network string is upper-cased
     * before the membership test, so entries in the returned collection only match in upper case.
     */
    public static boolean isNetworkAllowed() {
        if (!isNetworkConnected()) {
            return false;
        }
        final String network = com.telsavio.handler.ConnectState.IsoExaDeHemiView();
        return ConnectState.TionMilliMicroInterstitial().contains(network.toUpperCase());
    }

    public static boolean isNetworkConnected() {
        return ConnectState.IstGeoIshNeoSpeical();
    }

    public static void cleanupAd(@NonNull Context context) {
    }

    /**
     * Sets the leaving flag before handing the ad and its placement details to HotSplashStatus;
     * resetHotSplash clears the flag and the pending ad.
     */
    public static void loadHotSplash(IstGeoIshNeoSpeical_2 ad, String placement, String position, String rewardDesc, String scene) {
        HotSplashStatus.setLeaving(true);
        HotSplashStatus
                .setup(ad, placement, position, rewardDesc, scene);
    }

    public static void resetHotSplash() {
        HotSplashStatus.setLeaving(false);
        HotSplashStatus.clearPendingAd();
    }

    /**
     * Set Fast Click Detection status
     *
     * @param isEnabled true to enable, false to disable
     */
    public static void setFastClickEnabled(boolean isEnabled) {
        fastClickEnabled = isEnabled;
    }

    /**
     * A last show time of 0 (never shown) or from an earlier day writes 0 to the count before
     * reading it. For example, a count of 50 stamped yesterday becomes 0, and isUnderDailyLimit
     * turns true again.
     */
    public static int getShowCount() {
        if (!TimeUtils.isToday(
                CacheStore.getLong(KEY_LAST_SHOW_TIME, 0L))) {
            CacheStore.put(KEY_SHOW_COUNT, 0);
        }
        return CacheStore.getInt(KEY_SHOW_COUNT, 0);
    }

    /**
     * Increments through getShowCount, so a stale count is cleared first; the new time stamp then
     * makes later reads see today.
     */
    public static void recordShow() {
        CacheStore.put(KEY_SHOW_COUNT, getShowCount() + 1);
        CacheStore.put(KEY_LAST_SHOW_TIME, System.currentTimeMillis());
    }

    public static boolean isUnderDailyLimit() {
        return getShowCount() < MAX_SHOW_COUNT;
    }

    public static boolean isClickLimited(String scene) {
        if (!fastClickEnabled) {
            return false;
        }
        // For scene "home" this key is "sp_key_common_ad_cache_fast_click_count_home".
        String clickCountKey = buildKey(scene, KEY_FAST_CLICK_COUNT);
        long lastClickTimestamp = CacheStore.getLong(KEY_FAST_CLICK_TS, 0L);
        // A stored fast-click time that fails the check resets this scene's counter
        if (lastClickTimestamp != 0 && !TimeUtils.isToday(lastClickTimestamp)) {
            CacheStore.put(clickCountKey, 0);
            CacheStore.put(buildKey(scene, KEY_FAST_CLICK_TS), System.currentTimeMillis());
            return false;
        }

        // A scene stays limited from its tenth counted click until its counter is set back to 0.
        return CacheStore.getInt(clickCountKey, 0) >= 10;
    }

    /**
     * Clicks within 1000 ms of the scene's window start increment the count. A click more than
     * 1000 ms later starts a new window and zeroes the count only if it was below 5. Example:
     * count 3, window started at t, click at t+1500 gives count 0 and window t+1500. The same
     * click with count 7 keeps 7.
     */
    public static void recordClick(String scene) {
        long now = System.currentTimeMillis();
        CacheStore.put(KEY_FAST_CLICK_TS, now);
        int count = CacheStore.getInt(buildKey(scene, KEY_FAST_CLICK_COUNT), 0);
        long last = CacheStore.getLong(buildKey(scene, KEY_FAST_CLICK_TS), 0L);
        // The first click for a scene seeds the window with now, so now - last is 0 and the click
        // is counted as 1.
        if (last == 0) {
            last = now;
            CacheStore.put(buildKey(scene, KEY_FAST_CLICK_TS), now);
        }
        if (now - last > 1000L) {
            if (count < 5) {
                CacheStore.put(buildKey(scene, KEY_FAST_CLICK_COUNT), 0);
            }
            CacheStore.put(buildKey(scene, KEY_FAST_CLICK_TS), now);
        } else {
            // The window start is not moved here, so rapid clicks are all measured from the first
            // click of the window.
            CacheStore.put(buildKey(scene, KEY_FAST_CLICK_COUNT), ++count);
        }
    }

    /**
     * Plain concatenation, so a null scene yields a key ending in "_null".
     */
    private static String buildKey(String scene, String keyPrefix) {
        return keyPrefix + "_" + scene;
    }
}
