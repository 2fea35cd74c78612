package com.telsavio.handler.handler

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/** A thin rewarded-ad handler over Google Mobile Ads. */
object RewardAdHandler {
    private var ad: RewardedAd? = null

    @JvmStatic
    fun isLoaded(context: Context): Boolean = ad != null

    @JvmStatic
    fun load(context: Context, adUnitId: String) {
        RewardedAd.load(context, adUnitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(loaded: RewardedAd) {
                ad = loaded
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                ad = null
            }
        })
    }
}
