/*
 * Tracks whether the app has any started activity and reports foreground and background changes to
 * one listener. register stores the listener in a static field and attaches one shared callbacks
 * object to the Application. The callbacks count activities started but not yet stopped:
 * onForeground gets the activity that takes the count from zero to one, and onBackground fires
 * when it falls back to zero. Only start and stop events do anything.
 */
package com.telsavio.telsavio.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdActivity;

public class ActivityLifecycleTracker {
    private static Listener listener;

    private static boolean inAdActivity;

    private static Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        // Counts activities started but not yet stopped; onActivityStopped keeps it from going
        // below zero when a stop has no matching start.
        private int startedCount = 0;
        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;

            if (startedCount == 1 && listener != null) {
                listener.onForeground(activity);
            }

            // Records whether the most recently started activity is an ad activity; each start
            // overwrites it and stops leave it as is.
            if (activity instanceof AdActivity) {
                inAdActivity = true;
            } else {
                inAdActivity = false;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedCount > 0) {
                startedCount--;
            }

            if (startedCount == 0 && listener != null) {
                listener.onBackground();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    public static void register(Application app, Listener listener) {
        // A second register call replaces the earlier listener.
        ActivityLifecycleTracker.listener = listener;
        app.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.callbacks);
    }

    /**
     * The callbacks object is static, so the started count and the listener stay as they were, and
     * a later register resumes from the old count.
     */
    public static void unregister(Application app) {
        app.unregisterActivityLifecycleCallbacks(ActivityLifecycleTracker.callbacks);
    }

    public interface Listener {
        void onForeground(Activity activity);

        void onBackground();
    }
}
