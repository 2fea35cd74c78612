/*
 * Holds fixed message strings and integer codes as compile-time constants for other code to
 * reference by name, with no state or behavior of its own.
 */
package com.telsavio.handler.handler

object MilliHyperNative_2 {
    /**
     * Each const String is inlined at its use sites, so changing a text needs those callers
     * recompiled.
     */
    const val NO_CACHE_FIRST_OPEN_MESSAGE = "No cache when opening the app for the first time"
    const val NO_CACHE_MESSAGE = "No cache"
    const val INTERVAL_NOT_EXPIRED_MESSAGE = "The interval has not expired"
    const val CLICK_OVER_LIMIT_MESSAGE = "Click over limit"
    const val SHOW_OVER_LIMIT_MESSAGE = "Show over limit"
    const val FULLSCREEN_AD_SHOWING_MESSAGE = "A fullscreen ad is already showing"
    const val AD_EXPIRED_MESSAGE = "ad expired"
    const val SPECIAL_PAGES_MESSAGE = "Special pages"

    /**
     * The eight codes are all distinct, so a code picks out one name.
     */
    const val GRAND_CODE = 10002
    const val INTERSTITIAL_CODE = 10001
    const val DESIGN_CODE = 10011
    const val MAIN_CODE = 10003
    const val NATIVE_CODE = 10004
    const val REWARD_CODE = 10005
    const val POPUP_CODE = 10012
    const val VIEW_CODE = 10013

}
