/*
 * Logging facade whose methods take Android Log style arguments but send nothing to Log, ignoring
 * every message and throwable.
 */
package com.bugfender.sdk;

import android.util.Log;

public class SdkLog {
    private static final String PREFIX = "BF/";

    // Logging output is disabled; only the tag is built.
    public static void debug(String tag, String message) {
        new StringBuilder().append(PREFIX).append(tag);
    }
    public static void info(String tag, String message) {
        new StringBuilder().append(PREFIX).append(tag);
    }
    public static void stackTrace(Throwable e) {
        // getStackTraceString only formats the trace into a returned String, which is dropped
        // here, so nothing is printed.
        Log.getStackTraceString(e);
    }
    public static void warn(String tag, String message) {
        new StringBuilder().append(PREFIX).append(tag);
    }
    public static void error(String tag, String message) {
        new StringBuilder().append(PREFIX).append(tag);
    }
    public static void error(String tag, String message, Throwable throwable) {
        new StringBuilder().append(PREFIX).append(tag);
    }
}
