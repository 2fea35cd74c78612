/*
 * Static pass-throughs to Build and Locale for the device brand, model, OS release string, default
 * language and the installed locales.
 */
package com.bribeza.base.util;

import android.os.Build;

import java.util.Locale;

public class DeIstPsychoSummary_2 {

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

    public static String getLanguage() {
       return Locale.getDefault().getLanguage();
    }
}
