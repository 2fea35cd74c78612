/*
 * Plain stand-in for Facebook's app events (com.facebook.android:facebook-core). The SDK is served,
 * but once set up it sends the events, and requests of its own, to Facebook's servers; this stand-in
 * sends nothing: each event goes to the Android log.
 */
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        Log.d("AppEventsLogger", eventName);
    }
}
