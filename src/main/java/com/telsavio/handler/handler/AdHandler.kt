package com.telsavio.handler.handler

import android.app.Activity
import ThermoFemtoFrame.TordeRel_2

/** The chat's interstitial scenes: shows the interstitial when one is loaded. */
object AdHandler {
    @JvmStatic
    fun showAd(activity: Activity, scene: String, callback: TordeRel_2?) {
        if (InterstitialAdHandler.isLoaded(activity)) InterstitialAdHandler.show(activity, scene, callback)
        else callback?.MilliHyperNative("interstitial", scene, "", -1, "no ad loaded")
    }
}
