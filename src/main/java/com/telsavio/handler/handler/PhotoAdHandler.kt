package com.telsavio.handler.handler

import android.app.Activity
import android.content.Context
import android.widget.Toast
import ThermoFemtoFrame.TordeRel_2

/** The photo scenes' ad: a rewarded-style interstitial kept apart for photo downloads. */
object PhotoAdHandler {
    @JvmStatic
    fun isReady(context: Context): Boolean = InterstitialAdHandler.isLoaded(context)

    @JvmStatic
    fun load(context: Context) = InterstitialAdHandler.load(context, "")

    @JvmStatic
    fun showAd(activity: Activity, scene: String, callback: TordeRel_2?, extra: Any?) =
        InterstitialAdHandler.show(activity, scene, callback)

    /** Tells the user a message (the ad is not ready yet). */
    @JvmStatic
    fun showNotice(activity: Activity, message: String) {
        if (message.isNotEmpty()) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
