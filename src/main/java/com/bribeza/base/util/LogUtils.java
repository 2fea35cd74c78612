/*
 * Keeps a static enabled flag, set through setEnabled, that gates the varargs Parts methods; each
 * of those takes parts[0] as the tag and builds the message from the remaining parts with
 * joinMessage, while the tag-and-message methods check only that both strings are non-empty.
 */
package com.bribeza.base.util;

import android.text.TextUtils;

public class LogUtils {

    /**
     * Starts false, so the Parts methods return early until setEnabled(true) is called.
     */
    private static boolean enabled;

    public static void debug(String tag, String message) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message)) {
            
        }
    }

    public static void info(String tag, String message) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message)) {
            
        }
    }

    /**
     * Starts at index 1 because parts[0] is the tag, and appends with no separator: {"Net", "id=",
     * "7"} gives "id=7".
     */
    private static String joinMessage(String[] parts) {
        StringBuilder builder = new StringBuilder();
        for (int i = 1; i < parts.length; i++) {
            builder.append(parts[i]);
        }
        return builder.toString();
    }

    public static void setEnabled(boolean isDebug) {
        LogUtils.enabled = isDebug;
    }

    public static void warn(String tag, String message) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message)) {
            
        }
    }

    public static void error(String tag, String message) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message)) {
            
        }
    }

    public static void debugParts(String... parts) {
        // Requires at least three parts, so a call with only a tag and one message part, such as
        // ("Net", "done"), returns here even when enabled.
        if (!enabled || parts.length <= 2) {
            return;
        }
        String tag = parts[0];
        String message = joinMessage(parts);
    }

    public static void infoParts(String... parts) {
        if (!enabled || parts.length <= 2) {
            return;
        }
        String tag = parts[0];
        String message = joinMessage(parts);
    }

    public static void error(String tag, String message, Throwable e) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message)) {
            
        }
    }

    public static void verbose(String tag, String message) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message)) {
            
        }
    }

    public static void warnParts(String... parts) {
        if (!enabled || parts.length <= 2) {
            return;
        }
        String tag = parts[0];
        String message = joinMessage(parts);
    }

    public static void errorParts(String... parts) {
        if (!enabled || parts.length <= 2) {
            return;
        }
        String tag = parts[0];
        String message = joinMessage(parts);
    }

    public static void verboseParts(String... parts) {
        if (!enabled || parts.length <= 2) {
            return;
        }
        String tag = parts[0];
        String message = joinMessage(parts);
    }

}
