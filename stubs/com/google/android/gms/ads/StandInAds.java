// Stand-in for Google Mobile Ads (not served by any registry): no real ads, only the members this app calls.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * The stand-in's one setting: whether a load reports loaded or failed. Read from the system
 * property "ads.standin.fill" ("loaded" by default, "failed" otherwise), which tests and the start
 * command set. Callbacks are posted to the main thread, as the real SDK delivers them.
 */
public final class StandInAds {
    public static final String FILL_PROPERTY = "ads.standin.fill";

    private StandInAds() {
    }

    public static boolean fills() {
        return "loaded".equals(System.getProperty(FILL_PROPERTY, "loaded"));
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill (stand-in).", "com.google.android.gms.ads", new ResponseInfo());
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Loads through an AdLoadCallback: onAdLoaded(ad) or onAdFailedToLoad(no fill). */
    public static <T> void load(final T ad, final AdLoadCallback<T> callback) {
        post(() -> {
            if (fills()) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(noFill());
            }
        });
    }

    /** Full-screen show: shown, impression, then dismissed. */
    public static void show(FullScreenContentCallback callback, Runnable beforeDismiss) {
        post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (beforeDismiss != null) {
                beforeDismiss.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
