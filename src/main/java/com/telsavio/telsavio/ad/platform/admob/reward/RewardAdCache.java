/*
 * Keeps one RewardAdHolder per ad unit id in a static map that the first createHolder call
 * creates. Before that map exists, lookups return null, so isLoaded and isLoading report false and
 * setLoading does nothing. createHolder replaces any existing entry, while release removes an
 * entry only when its request id is unset or matches the given one.
 */
package com.telsavio.telsavio.ad.platform.admob.reward;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RewardAdCache {
    private static Map<String, RewardAdHolder> holders;

    public static void setLoading(String adUnitId, boolean loading, long loadStartTime) {
        RewardAdHolder holder = getHolder(adUnitId);
        if (holder == null)
            return;
        holder.setLoading(loading, loadStartTime);
        // Puts back the same holder object that getHolder just found under this key.
        holders.put(adUnitId, holder);
    }

    public static void release(String adUnitId, String requestId) {
        if (holders == null)
            return;
        if (!holders.containsKey(adUnitId))
            return;
        RewardAdHolder holder = holders.get(adUnitId);
        // A holder carrying a different request id stays in place, so releasing an older request
        // cannot remove a newer ad.
        if (holder.getRequestId() == null || holder.getRequestId().equals(requestId))
            holders.remove(adUnitId);
    }

    private static RewardAdHolder newHolder() {
        return new RewardAdHolder();
    }

    public static RewardAdHolder createHolder(Context context, final String adUnitId) {
        if (holders == null)
            holders = new HashMap<>();
        else
            holders.remove(adUnitId);
        RewardAdHolder holder = newHolder();
        holders.put(adUnitId, holder);
        return holder;
    }

    public static boolean isLoaded(String adUnitId) {
        RewardAdHolder holder = getHolder(adUnitId);
        if (holder == null)
            return false;

        return holder.hasAd();
    }

    public static boolean isLoading(String adUnitId) {
        RewardAdHolder holder = getHolder(adUnitId);
        if (holder == null)
            return false;

        return holder.isLoading();
    }

    public static RewardAdHolder getHolder(String adUnitId) {
        if (holders == null)
            return null;
        return holders.get(adUnitId);
    }
}
