/*
 * Adapts three lambdas to IstGeoIshNeoSpeical_2 by passing each override's arguments, unchanged
 * and in the same order, to one of them: EnGeoInterInterstitial to onShow, EthnoSocioMain to
 * onDismiss and PhotoMilliGrand to onClick. No callback has a default here; createAdListener
 * supplies no-op ones.
 */
package com.teltatix.net.tool

import com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2

class AdListenerAdapter(
    private val onShow: (String, String, String) -> Unit,
    private val onDismiss: (String, String, String) -> Unit,
    private val onClick: (String, String, String) -> Unit
) : IstGeoIshNeoSpeical_2() {

    override fun EnGeoInterInterstitial(adCacheId: String, adPlatformType: String, adUnitId: String) {
        onShow(adCacheId, adPlatformType, adUnitId)
    }

    override fun EthnoSocioMain(adCacheId: String, adPlatformType: String, adUnitId: String) {
        onDismiss(adCacheId, adPlatformType, adUnitId)
    }

    override fun PhotoMilliGrand(adCacheId: String, adPlatformType: String, adUnitId: String) {
        onClick(adCacheId, adPlatformType, adUnitId)
    }
}
