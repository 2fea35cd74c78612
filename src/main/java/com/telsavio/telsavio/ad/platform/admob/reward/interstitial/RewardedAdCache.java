/*
 * Keeps one RewardedAdHolder per placement id in a static map shared by all callers, so that loads
 * are not duplicated and loaded ads can be found. createHolder creates the map the first time it
 * runs. Before that, the lookups return null or false and the update methods do nothing.
 */
package com.telsavio.telsavio.ad.platform.admob.reward.interstitial;

import java.util.HashMap;
import java.util.Map;

public class RewardedAdCache {
    /**
     * This stays null until the first createHolder call, and each method checks for that.
     */
    private static Map<String, RewardedAdHolder> holders;

    public static void setLoading(String platformPosId, boolean loading, long loadStartTime) {
        RewardedAdHolder holder = getHolder(platformPosId);
        if (holder == null) return;
        holder.setLoading(loading, loadStartTime);
        // The same holder object is put back under the same key, so this put leaves the map as it
        // was.
        holders.put(platformPosId, holder);
    }

    // removes the cached holder only when it has no request id or belongs to the given request
    public static void removeIfSame(String platformPosId, String requestId2) {
        if (holders == null) return;
        if (!holders.containsKey(platformPosId)) return;
        RewardedAdHolder holder = holders.get(platformPosId);
        // A holder whose load has not finished yet has no request id, so it is removed as well.
        if (holder.requestId() == null || holder.requestId().equals(requestId2)) {
            holders.remove(platformPosId);
        }
    }

    private static RewardedAdHolder newHolder() {
        return new RewardedAdHolder();
    }

    public static boolean hasAd(String platformPosId) {
        RewardedAdHolder holder = getHolder(platformPosId);
        if (holder == null) {
            return false;
        }
        return holder.hasAd();
    }

    public static boolean isLoading(String platformPosId) {
        RewardedAdHolder holder = getHolder(platformPosId);
        if (holder == null) {
            return false;
        }
        return holder.isLoading();
    }

    public static RewardedAdHolder createHolder(String platformPosId) {
        if (holders == null) {
            holders = new HashMap<>();
        } else {
            // Discards the earlier holder for this placement, with its ad, its loading flag and
            // its request id.
            holders.remove(platformPosId);
        }
        RewardedAdHolder holder = newHolder();
        holders.put(platformPosId, holder);
        return holder;
    }

    public static RewardedAdHolder getHolder(String platformPosId) {
        if (holders == null) return null;
        return holders.get(platformPosId);
    }
}
