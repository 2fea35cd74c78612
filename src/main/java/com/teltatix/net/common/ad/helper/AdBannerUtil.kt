/*
 * Loads a banner only when ads are enabled and the ad unit id is valid.
 */
package com.teltatix.net.common.ad.helper

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.telsavio.telsavio.Telsavio
import com.telsavio.telsavio.util.AdmobStringUtil

object AdBannerUtil {


    fun loadBanner(adView: AdView) {
        // The global ads switch is set by UserLimitHandler.initAdState.
        if (!Telsavio.isAdsEnabled()) return

        var adRequest: AdRequest? = null
        // If the unit id is not valid, no request is built and nothing is loaded.
        if (AdmobStringUtil.isAdmobUnitValid(adView.adUnitId)) {
            adRequest = AdRequest.Builder().build()
        }

        if (null != adRequest) adView.loadAd(adRequest)

    }

}
