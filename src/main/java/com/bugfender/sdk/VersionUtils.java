/*
 * Static checks of the running device's API level: each method returns true when
 * Build.VERSION.SDK_INT is at or above one fixed level, for example isAtLeastM on level 23 or
 * later.
 */
package com.bugfender.sdk;

import android.os.Build;

public final class VersionUtils {

    /**
     * Private, so the class is used only through its static methods.
     */
    private VersionUtils() {
    }

    public static boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isAtLeastM() {
        return Build.VERSION.SDK_INT >= 23;
    }

    public static boolean isAtLeastHoneycomb() {
        return Build.VERSION.SDK_INT >= 11;
    }

    public static boolean isAtLeastJellyBeanMr1() {
        return Build.VERSION.SDK_INT >= 17;
    }

    public static boolean isAtLeastNMr1() {
        return Build.VERSION.SDK_INT >= 25;
    }

    public static boolean isAtLeastKitKat() {
        return Build.VERSION.SDK_INT >= 19;
    }

    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static boolean isAtLeastJellyBean() {
        return Build.VERSION.SDK_INT >= 16;
    }
}
