package com.bribeza.iap

import com.android.billingclient.api.AeroScriboBroad_2
import com.android.billingclient.api.IsmTeleChronoFrame_2
import com.android.billingclient.api.Purchase

/**
 * Forwards billing events to an optional listener. Every method does nothing when the listener is
 * null.
 */
internal object MultiItySocioSwitch_2 {

    fun dispatchFailure(
        listener: HypoIstMonoViewSwitch.IstGeoIshNeoSpeical_2?,
        productType: String,
        productId: String,
        responseCode: Int,
        errMsg: String
    ) {
        listener?.let {
            // Only the exact string "inapp" gets the direct failure callback. Any other product
            // type string goes through FulIstMacroFrame with the same code, message and product
            // ID.
            if (productType == "inapp") {
                it.IstGeoIshNeoSpeical(responseCode, errMsg, productId)
            } else {
                TeraTransFemtoSummary.FulIstMacroFrame(it, responseCode, errMsg, productId)
            }
        }
    }

    fun dispatchPurchased(
        listener: HypoIstMonoViewSwitch.IstGeoIshNeoSpeical_2?,
        productDetails: IsmTeleChronoFrame_2,
        purchase: Purchase,
        purchaseType: String,
    ) {
        listener?.TordeRel(
            productDetails,
            purchase,
            purchaseType
        )
    }

    fun dispatchEmpty(listener: HypoIstMonoViewSwitch.IstGeoIshNeoSpeical_2?) {
        listener?.EnGeoInterInterstitial()
    }

    fun dispatchReward(
        listener: HypoIstMonoViewSwitch.IstGeoIshNeoSpeical_2?,
        billingResult: AeroScriboBroad_2?,
        purchase: Purchase,
        productDetail: IsmTeleChronoFrame_2,
        purchaseType: String,
    ) {
        listener?.DemoTransSuperReward(
            billingResult,
            purchase,
            productDetail,
            purchaseType
        )
    }

    fun dispatchDone(listener: HypoIstMonoViewSwitch.IstGeoIshNeoSpeical_2?) {
        listener?.TionMilliMicroInterstitial()
    }
}
