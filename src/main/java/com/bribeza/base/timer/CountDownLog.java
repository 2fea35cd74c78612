/*
 * Writes countdown debug messages to Logcat under one tag, only when DEBUG is true.
 */
package com.bribeza.base.timer;

class CountDownLog {
    private static final String TAG = "CountDown";
    private static final boolean DEBUG = false;

    public static void log(String msg) {
        if (DEBUG) {
            android.util.Log.d(TAG, msg);
        }
    }
}
