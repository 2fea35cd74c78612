/*
 * Builds IstGeoIshNeoSpeical_2 listeners from lambdas, so a caller can react to chosen ad events
 * without writing a subclass. Each callback receives the cache ID, platform type and unit ID
 * unchanged.
 */
package com.teltatix.net.tool

import com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2

/**
 * Every callback defaults to a no-op, so named arguments pick only the needed events, e.g.
 * createAdListener(onClick = { id, platform, unit -> ... }).
 */
fun createAdListener(
    onShow: (String, String, String) -> Unit = { _, _, _ -> },
    onDismiss: (String, String, String) -> Unit = { _, _, _ -> },
    onClick: (String, String, String) -> Unit = { _, _, _ -> }
): IstGeoIshNeoSpeical_2 {
    return AdListenerAdapter(onShow = onShow, onDismiss = onDismiss, onClick = onClick)
}

/**
 * Only PhotoMilliGrand, the event createAdListener routes to onClick, reaches action; the other
 * two overrides ignore their events.
 */
fun adClickListener(action: (String, String, String) -> Unit): IstGeoIshNeoSpeical_2 {
    return object : IstGeoIshNeoSpeical_2() {
        override fun PhotoMilliGrand(adCacheId: String, adPlatformType: String, adUnitId: String) {
            action.invoke(adCacheId, adPlatformType, adUnitId)
        }

        override fun EnGeoInterInterstitial(adCacheId: String, adPlatformType: String, adUnitId: String) {
        }

        override fun EthnoSocioMain(adCacheId: String, adPlatformType: String, adUnitId: String) {
        }

    }
}

/**
 * Only EthnoSocioMain, the event createAdListener routes to onDismiss, reaches action.
 */
fun adDismissListener(action: (String, String, String) -> Unit): IstGeoIshNeoSpeical_2 {
    return object : IstGeoIshNeoSpeical_2() {
        override fun EthnoSocioMain(adCacheId: String, adPlatformType: String, adUnitId: String) {
            action.invoke(adCacheId, adPlatformType, adUnitId)
        }

        override fun EnGeoInterInterstitial(adCacheId: String, adPlatformType: String, adUnitId: String) {
        }

        override fun PhotoMilliGrand(adCacheId: String, adPlatformType: String, adUnitId: String) {
        }

    }
}

/**
 * Only EnGeoInterInterstitial, the event createAdListener routes to onShow, reaches action.
 */
fun adShowListener(action: (String, String, String) -> Unit): IstGeoIshNeoSpeical_2 {
    return object : IstGeoIshNeoSpeical_2() {
        override fun EnGeoInterInterstitial(adCacheId: String, adPlatformType: String, adUnitId: String) {
            action.invoke(adCacheId, adPlatformType, adUnitId)
        }

        override fun EthnoSocioMain(adCacheId: String, adPlatformType: String, adUnitId: String) {
        }

        override fun PhotoMilliGrand(adCacheId: String, adPlatformType: String, adUnitId: String) {
        }

    }
}
