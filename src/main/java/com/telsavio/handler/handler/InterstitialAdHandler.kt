package com.telsavio.handler.handler

import android.app.Activity
import android.content.Context
import ThermoFemtoFrame.TordeRel_2

/** The chat's interstitial calls, on InterstitialManager's flow. */
object InterstitialAdHandler {
    @JvmStatic
    fun isLoaded(context: Context): Boolean = InterstitialManager.hasAnyCache(context)

    /** Preloads interstitials (the units come from the ad config). */
    @JvmStatic
    fun load(context: Context, scene: String) = InterstitialManager.showAd(context, scene)

    @JvmStatic
    fun show(activity: Activity, scene: String, callback: TordeRel_2?) =
        InterstitialManager.showInterstitial(activity, scene, callback)
}
