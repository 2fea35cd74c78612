package com.telsavio.handler.handler

import android.app.Activity
import android.content.Context
import ThermoFemtoFrame.TordeRel_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** A thin interstitial handler over Google Mobile Ads: load one, show it at a scene. */
object InterstitialAdHandler {
    private var ad: InterstitialAd? = null

    @JvmStatic
    fun isLoaded(context: Context): Boolean = ad != null

    @JvmStatic
    fun load(context: Context, adUnitId: String) {
        InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(loaded: InterstitialAd) {
                ad = loaded
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                ad = null
            }
        })
    }

    @JvmStatic
    fun show(activity: Activity, scene: String, callback: TordeRel_2?) {
        val shown = ad ?: return
        ad = null
        shown.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                callback?.EthnoSocioMain("interstitial", scene, "")
            }
        }
        shown.show(activity)
    }
}
