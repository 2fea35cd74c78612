/*
 * Holds one Handler bound to the main Looper, created when the class loads, through which work is
 * posted to the UI thread.
 */
package com.bribeza.base.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程Handler
 */
public class Daemon {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized Handler getMainHandler() {
        return mainHandler;
    }

}
