package com.telsavio.handler.handler

import android.content.Context

/** The chat's rewarded-ad calls, on RewardedAdHelper's flow. */
object RewardAdHandler {
    @JvmStatic
    fun isLoaded(context: Context): Boolean = RewardedAdHelper.isAnyAdReady(context)

    /** Loads a rewarded ad (the units come from the ad config). */
    @JvmStatic
    fun load(context: Context, scene: String) = RewardedAdHelper.requestAd(context, scene)
}
