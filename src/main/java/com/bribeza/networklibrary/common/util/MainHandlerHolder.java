/*
 * Creates one Handler on the main looper when the class loads and returns that same instance to
 * every caller, so work posted to it runs on the UI thread.
 */
package com.bribeza.networklibrary.common.util;

import android.os.Handler;
import android.os.Looper;

public class MainHandlerHolder {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public synchronized static Handler getMainHandler() {
        return mainHandler;
    }
}
