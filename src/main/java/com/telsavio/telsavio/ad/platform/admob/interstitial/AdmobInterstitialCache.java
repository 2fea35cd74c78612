/*
 * Keeps a static map from unit id to its current load entry, created on the first call to create.
 * The loader queries isLoading and isLoaded and creates entries, and shown ads clear their entry
 * through removeIfMatch.
 */
package com.telsavio.telsavio.ad.platform.admob.interstitial;

import java.util.HashMap;
import java.util.Map;

public class AdmobInterstitialCache {

    /**
     * Returns null when the map was never created or the unit has no entry, so isLoaded and
     * isLoading then report false.
     */
    static TionMilliMicroInterstitial_2 getAd(String unit) {
        if (ads == null) {
            return null;
        }

        return ads.get(unit);
    }

    public static boolean isLoaded(String unit) {
        TionMilliMicroInterstitial_2 ad = getAd(unit);
        if (ad == null) {
            return false;
        }

        return ad.DemoTransSuperReward();
    }

    public static boolean isLoading(String unit) {
        TionMilliMicroInterstitial_2 ad = getAd(unit);
        if (ad == null) {
            return false;
        }

        return ad.NeoPrePostTouch();
    }

    public static void removeIfMatch(String unit, String providerKey) {
        if (ads == null) {
            return;
        }

        if (!ads.containsKey(unit)) {
            return;
        }

        TionMilliMicroInterstitial_2 ad = ads.get(unit);
        // An entry from a different provider stays; for example, an entry created with key "A"
        // survives removeIfMatch(unit, "B").
        if (ad.FulIstMacroFrame() == null || ad.FulIstMacroFrame().equals(providerKey)) {
            ads.remove(unit);
        }
    }

    public static TionMilliMicroInterstitial_2 create(String unit, String provider, String loadId, int type) {
        if (ads == null) {
            ads = new HashMap<>();
        } else {
            ads.remove(unit);
        }

        TionMilliMicroInterstitial_2 ad = new TionMilliMicroInterstitial_2(unit, provider, loadId, type);
        ads.put(unit, ad);
        return ad;
    }

    public static Map<String, TionMilliMicroInterstitial_2> ads;
}
