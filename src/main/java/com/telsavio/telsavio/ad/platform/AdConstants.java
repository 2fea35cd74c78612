/*
 * Shared ad constants: type codes, eCPM values, a load timeout and suffixes for building keys.
 */
package com.telsavio.telsavio.ad.platform;

public class AdConstants {
    /**
     * Several codes share values: `DEFAULT_TYPE` and `TYPE_SPLASH` are 1, `TYPE_BANNER` and
     * `TYPE_REWARD` are 2, and `TYPE_INTERSTITIAL` and `TYPE_OTHER` are 3, so comparing against
     * one also matches the other.
     */
    public static final int DEFAULT_TYPE = 1;
    public static final double MIN_ECPM = 0.01;
    public static final double ECPM_FACTOR = 2;
    public static final int TYPE_SPLASH = 1;
    public static final int TYPE_BANNER = 2;
    public static final int TYPE_REWARD = 2;
    public static final int TYPE_INTERSTITIAL = 3;
    public static final int TYPE_NATIVE = 4;
    public static final int TYPE_OTHER = 3;
    /**
     * 10 * 1000 = 10000 ms, which is ten seconds.
     */
    public static final int TIMEOUT_MILLIS = 10*1000;

    public static final String INTERSTITIAL_BTN_SUFFIX = "_interstitial_btn";
    public static final String INTERSTITIAL_IMG_SUFFIX = "_interstitial_img";
    public static final String SPLASH_SUFFIX = "_splash";
    public static final String NATIVE_SUFFIX = "_native";
    public static final String OBSERVE_PACKAGE_INSTALL_SUFFIX = "observe_package_install_subfix";
    public static final String CLICK_COUNT_SUFFIX = "_click_count";
    public static final String SHOW_COUNT_SUFFIX = "_show_count";
    public static final String LAST_SHOW_TIME_SUFFIX = "_last_show_time";

    /**
     * Not final, so any code can reassign it at runtime.
     */
    public static String KEY_PUSH_BEAN = "key_push_bean";
}
