/*
 * Static pass-throughs to Android Build fields and the Locale API that report device brand, model,
 * OS release and language, reading the current value on every call.
 */
package com.bribeza.networklibrary.common.util;

import android.os.Build;

import java.util.Locale;

public class DeviceInfoUtil {
    public static String getBrand() {
        return Build.BRAND;
    }

    public static Locale[] getAvailableLocales() {
        return Locale.getAvailableLocales();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Reads the default locale on each call, so a locale change shows up on the next call; the
     * result is a language code such as "en".
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

}
