package com.teltatix.net.common.tool;

import java.util.Locale;

/**
 * Formats of durations given in seconds.
 */
public class TimeUtils {

    /** 3725 gives "01:02:05". */
    public static String createDuration(int seconds) {
        seconds = Math.max(seconds, 0);
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** 3725 gives "1h 2m 5s", 125 gives "2m 5s". */
    public static String createDurationInDialog(int seconds) {
        seconds = Math.max(seconds, 0);
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%dh %dm %ds", hours, minutes, seconds % 60);
        }
        return String.format(Locale.US, "%dm %ds", minutes, seconds % 60);
    }

    /** 1800 gives "30 min". */
    public static String createDurationWithMinStr(int seconds) {
        return Math.max(seconds, 0) / 60 + " min";
    }

    /** The whole seconds, never below 0: 42 gives "42". */
    public static String stringForTimeSec(long seconds) {
        return String.valueOf(Math.max(seconds, 0));
    }
}
