package com.telsavio.handler.handler;

import com.telsavio.telsavio.cache.CacheStore;
import com.telsavio.telsavio.listener.AdCallback;

/**
 * The rewarded helper's rules over BaseAdFrequency: rewarded ads load on their own, rewarded ads
 * come before rewarded interstitials, clicks and impressions feed the shared counters.
 */
public class BaseAdHelper extends BaseAdFrequency {
    /** Whether rewarded ads are loaded on request. */
    public static boolean autoLoadReward = true;

    /** Whether the rewarded interstitial is loaded instead of the rewarded ad. */
    public static boolean interstitialFirst = false;

    public static boolean isInterstitialFirst() {
        return interstitialFirst;
    }

    /** After an ad has ended, fast clicks are counted afresh. */
    public static void resetClickState() {
        CacheStore.put(KEY_FAST_CLICK_TS, 0L);
    }

    /** An impression counts toward the daily show limit. */
    public static void markTouched(String placement) {
        recordShow();
    }

    public static void reportClick(AdCallback callback, String requestId, String adType, String adUnitId, String placement) {
        recordClick(placement);
    }
}
