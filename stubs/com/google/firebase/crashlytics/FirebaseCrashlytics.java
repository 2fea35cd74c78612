// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics). The real SDK is
// served, but it is a crash-reporting service that sends reports to Google's servers, which may not
// be reached here. This one sends nothing: recorded exceptions stay in memory and go to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private boolean collectionEnabled;
    /** Exceptions recorded, in order (stand-in only, for tests). */
    public final List<Throwable> recordedExceptions = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void recordException(Throwable throwable) {
        recordedExceptions.add(throwable);
        Log.w("FirebaseCrashlytics", "recorded (collection " + (collectionEnabled ? "on" : "off") + ")", throwable);
    }
}
