/*
 * Keeps one AdxInterstitialHolder per placement id in a static map that only resetHolder creates.
 * Before that, lookups return null or false and setLoading does nothing, so resetHolder must run
 * before loading state can be tracked. AdxInterstitialPlatform resets and marks a holder when a
 * load starts, and AdxInterstitialAd removes it once the ad is done.
 */
package com.telsavio.telsavio.ad.platform.adx.interstitial;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class AdxInterstitialManager {

    public static Map<String, AdxInterstitialHolder> holders = null;

    public static void setLoading(String unitId, boolean loading, long time) {
        AdxInterstitialHolder holder = getHolder(unitId);
        if (holder == null) {
            return;
        }
        holder.setLoading(loading, time);
        holders.put(unitId, holder);
    }

    /**
     * Removes the entry only when the holder has no request id or its id equals requestId; a
     * holder from a different request is left in place.
     */
    public static void removeHolder(String unitId, String requestId) {
        if (holders == null) {
            return;
        }
        if (!holders.containsKey(unitId)) {
            return;
        }
        AdxInterstitialHolder holder = holders.get(unitId);
        if (holder.getRequestId() == null || holder.getRequestId().equals(requestId)) {
            holders.remove(unitId);
        }
    }

  private static AdxInterstitialHolder newHolder(@NonNull Context context, String placementId) {
    return new AdxInterstitialHolder();
  }

  /**
   * Always swaps in a fresh holder, discarding any previous ad and loading flag for this
   * placement.
   */
  public static AdxInterstitialHolder resetHolder(@NonNull Context context, String placementId) {
    if (holders == null) {
      holders = new HashMap<>();
    } else {
      holders.remove(placementId);
    }

    AdxInterstitialHolder holder = newHolder(context, placementId);
    holders.put(placementId, holder);
    return holder;
  }

  public static boolean isLoaded(String unitId) {
    AdxInterstitialHolder holder = getHolder(unitId);
    if (holder == null) {
      return false;
    }

    return holder.isLoaded();
  }

    public static boolean isLoading(String unitId) {
        AdxInterstitialHolder holder = getHolder(unitId);
        if (holder == null) {
            return false;
        }

        return holder.isLoading();
    }

    static AdxInterstitialHolder getHolder(String unitId) {
        if (holders == null) {
            return null;
        }
        return holders.get(unitId);
    }
}
