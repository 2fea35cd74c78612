package com.telsavio.handler.hotsplash;

import android.app.Activity;
import android.app.Application;

/**
 * The app's front/back tracker under the name the app calls: HotSplashLifecycle, with onFront when
 * the first screen starts and onBack when the last one stops.
 */
public class AppFrontBackHelper extends HotSplashLifecycle {

    public interface OnAppStatusListener {
        void onFront(Activity activity);

        void onBack();
    }

    public static void register(Application application, final OnAppStatusListener listener) {
        HotSplashLifecycle.register(application, new Callback() {
            @Override
            public void onStarted(Activity activity) {
                listener.onFront(activity);
            }

            @Override
            public void onStopped() {
                listener.onBack();
            }
        });
    }
}
