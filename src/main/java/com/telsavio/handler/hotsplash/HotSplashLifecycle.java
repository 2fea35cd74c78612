/*
 * Counts the application's started activities to detect when the app as a whole enters and leaves
 * the foreground, and reports both transitions to one static Callback. When the last started
 * activity stops, it asks HotSplashStatus whether the user was leaving while an AdActivity was the
 * most recently started activity. If so, it marks the splash shown and passes the stored config
 * values to the pending listener. The callback, the AdActivity flag and the counter are static,
 * shared state, and only transitions seen after register are counted.
 */
package com.telsavio.handler.hotsplash;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdActivity;

public class HotSplashLifecycle {

    public interface Callback {
        void onStarted(Activity activity);
        void onStopped();
    }

    /**
     * Only one callback is held, so a later register call replaces the earlier one, and unregister
     * leaves it set.
     */
    private static Callback callback;
    /**
     * Rewritten on every start, so it describes the latest started activity even after that
     * activity has stopped.
     */
    private static boolean adActivityActive = false;

    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // Activities between onStart and onStop: a value of 1 after an increment means the app
        // just came to the foreground, and 0 after a decrement means no activity of the app is
        // started.
        private int startedCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            // Fires only on the 0 to 1 step; switching between two app activities raises the count
            // to 2 before the old one stops, so no second onStarted is sent.
            if (startedCount == 1 && callback != null) callback.onStarted(activity);
            // Track whether the most recently started activity is an AdActivity
            adActivityActive = activity instanceof AdActivity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            if (startedCount == 0) {
                if (shouldShowSplash()) {
                    com.telsavio.handler.base.IsoExaDeHemiView config = HotSplashStatus.getConfig();
                    // Marked before the listener call, so a later drop to zero is rejected by
                    // shouldShowSplash until setLeaving clears the flag.
                    HotSplashStatus.markShown();
                    if (HotSplashStatus.getPendingAd() != null) {
                        // getConfig never returns null, so the config getters are safe to call
                        // even when setup never ran.
                        HotSplashStatus.getPendingAd().TordeRel(
                                config.EnGeoInterInterstitial(),
                                config.MilliHyperNative(),
                                config.DemoTransSuperReward(),
                                0
                        );
                    }
                }
                // Sent on every drop to zero, whether or not the splash branch ran.
                if (callback != null) callback.onStopped();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public static void register(Application application, Callback cb) {
        callback = cb;
        // The same static callbacks instance is passed here and to unregister, so removal matches
        // it.
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public static void unregister(Application application) {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * All three checks must pass: the leaving flag set through HotSplashStatus.setLeaving(true),
     * an AdActivity as the latest started activity, and shown still false.
     */
    private static boolean shouldShowSplash() {
        // 1. Check if user has left the app
        if (!HotSplashStatus.isLeaving()) return false;
        // 2. Check if an AdActivity (e.g. AdMob Interstitial) is currently running
        if (!adActivityActive) return false;
        // 3. Check if splash has already been shown
        if (HotSplashStatus.shown) return false;

        return true;
    }
}
