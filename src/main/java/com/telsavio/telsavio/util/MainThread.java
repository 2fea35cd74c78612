/*
 * Posts runnables to the main looper through one shared Handler, so they run later on the UI
 * thread.
 */
package com.telsavio.telsavio.util;

import android.os.Handler;
import android.os.Looper;

public class MainThread {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
