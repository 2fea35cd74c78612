/*
 * Keeps ad bookkeeping in CacheStore: a daily show counter capped by MAX_SHOW_COUNT, per-key
 * fast-click counters that flag rapid clicking, and static enable flags. Counters go back to zero
 * when their stored timestamp is not today. cacheAd marks HotSplashStatus as leaving and passes it
 * the ad setup, while reset clears the leaving flag and the pending ad.
 */
package com.telsavio.handler.handler;

import com.blankj.utilcode.util.TimeUtils;
import com.telsavio.handler.hotsplash.HotSplashStatus;
import com.telsavio.telsavio.cache.CacheStore;

/**
 * 广告缓存相关参数
 */
public class AdCacheManager {
    //=================  广告缓存过期时间控制  ===========================

    /**
     * unit: millisecond
     */
    public static final long TIMEOUT_MS = 3 * 1000;

    /**
     * sp key
     */
    private static final String KEY_SHOW_COUNT = "sp_key_common_ad_cache_show_count";
    public static final String KEY_CLICK_COUNT = "sp_key_common_ad_cache_click_count";
    private static final String KEY_LAST_SHOW_TIME = "sp_key_common_ad_cache_last_show_time";
    public static final String KEY_FAST_CLICK_TIMESTAMP = "sp_key_common_ad_cache_fast_click_ts";
    /**
     * Holds the same string as KEY_FAST_CLICK_TIMESTAMP, so both names address one stored value
     * when used without buildKey.
     */
    public static final String KEY_FAST_CLICK_TS = "sp_key_common_ad_cache_fast_click_ts";
    public static final String KEY_FAST_CLICK_COUNT = "sp_key_common_ad_cache_fast_click_count";
    public static final String KEY_LAST_CLICK_TS = "sp_key_common_ad_cache_last_click_ts";

    /**
     * daily ad show limit
     */
    public static final int MAX_SHOW_COUNT = 50;

    /**
     * caller control this flag
     */
    public static boolean sEnabled;

    /**
     * Returned by isLoaded and therefore by isAvailable; it starts as true.
     */
    public static boolean sStoreEnabled = true;

    public static boolean sPreloadEnabled = true;

    /**
     * unit: millisecond
     */
    public static final long REQUEST_TIMEOUT_MS = 5 * 1000;
    /**
     * ms in one day
     */
    public static final long ONE_DAY_MS = 24 * 3600 * 1000;

    /**
     * unit: millisecond
     */
    public static final long DELAY_MS = 4 * 1000;

    /**
     * 记录广告展示成功
     */
    public static void recordShow() {
        // getShowCount runs before the time is stamped, so a first show on a new day starts from
        // zero and stores 1.
        CacheStore.put(KEY_SHOW_COUNT, getShowCount() + 1);
        CacheStore.put(KEY_LAST_SHOW_TIME, System.currentTimeMillis());
    }

    public static void reset() {
        HotSplashStatus.setLeaving(false);
        HotSplashStatus.clearPendingAd();
    }

    /**
     * 判断广告已经成功
     *
     * @return 是否加载
     */
    public static boolean isLoaded() {
        // The result is only this flag and does not depend on any cached ad.
        return sStoreEnabled;
    }

    /**
     * 广告功能是否可用
     */
    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    /**
     * 广告是否可以展示
     *
     * @return 是否可用
     */
    public static boolean isAvailable() {
        return isLoaded();
    }


    /**
     * The count is reset when the last show was not today.
     *
     * @return 广告展示次数
     */
    public static int getShowCount() {
        // A missing timestamp reads as 0L, which is not today, so an empty store also writes a
        // zero count.
        if (!TimeUtils.isToday(CacheStore.getLong(KEY_LAST_SHOW_TIME, 0L))) {
            CacheStore.put(KEY_SHOW_COUNT, 0);
        }
        return CacheStore.getInt(KEY_SHOW_COUNT, 0);
    }


    public static void cacheAd(com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2 configInfo,
                               String source, String adLsId, String flag,
                               String description) {

        // The leaving flag is set before setup; reset clears it again.
        HotSplashStatus.setLeaving(true);
        HotSplashStatus.setup(configInfo, source, adLsId, flag, description);

    }

    /**
     * record a click for the given key
     */
    public static void recordClick(String key) {
        // clicks less than 1000ms apart are counted as fast clicks
        long curr = System.currentTimeMillis();
        // Stored without buildKey, so it holds the latest click time across every key.
        CacheStore.put(KEY_FAST_CLICK_TIMESTAMP, curr);

        int count = CacheStore.getInt(buildKey(key, KEY_FAST_CLICK_COUNT), 0);
        long last = CacheStore.getLong(buildKey(key, KEY_FAST_CLICK_TS), 0L);

        // first run case
        if (last == 0) {
            last = curr;
            // Seeding the timestamp with curr makes the first click land in the else branch and
            // count as 1.
            CacheStore.put(buildKey(key, KEY_FAST_CLICK_TS), curr);
        }

        // The timestamp only moves when this branch runs, so the one-second window is measured
        // from its start and not from the previous click. Example: stored 1000, clicks at 1500 and
        // 1900 add to count; a click at 2600 starts a new window.
        if (curr - last > 1000) {

            // fewer than 5 fast clicks: start counting again
            if (count < 5) {
                // Once count reaches 5 it is kept across slow clicks, so it can still climb to the
                // threshold of 10.
                CacheStore.put(buildKey(key, KEY_FAST_CLICK_COUNT), 0);
            }

            CacheStore.put(buildKey(key, KEY_FAST_CLICK_TS), curr);
        } else {
            count++;
            CacheStore.put(buildKey(key, KEY_FAST_CLICK_COUNT), count);
        }
    }

    /**
     * judge if fast clilcking
     *
     * @return the check result
     */
    public static boolean isFastClicking(String key) {
        if (!AdCacheManager.sEnabled) {
            return false;
        }
        String countKey = buildKey(key, KEY_FAST_CLICK_COUNT);
        // Reads the unprefixed key written by recordClick, so the daily reset depends on the last
        // click of any key.
        long last = CacheStore.getLong(KEY_FAST_CLICK_TS, 0L);
        if (last != 0 && !TimeUtils.isToday(last)) {
            CacheStore.put(countKey, 0);
            CacheStore.put(buildKey(key, KEY_FAST_CLICK_TS), System.currentTimeMillis());
            return false;
        }
        // True at 10 or more fast clicks; it is false whenever sEnabled is false.
        return CacheStore.getInt(countKey, 0) >= 10;
    }


    /**
     * ad daily show count is below the max value
     */
    public static boolean canShow() {
        // Strictly below 50, so up to 50 shows are allowed each day.
        return getShowCount() < MAX_SHOW_COUNT;
    }



    /**
     * The constant is passed second but goes first: ("home", KEY_FAST_CLICK_COUNT) yields
     * "sp_key_common_ad_cache_fast_click_count_home".
     */
    private static String buildKey(String key, String prefix) {
        return prefix + "_" + key;
    }



}
