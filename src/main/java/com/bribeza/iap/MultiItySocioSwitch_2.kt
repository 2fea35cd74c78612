/*
 * Forwards purchase events to an optional TeraTransFemtoSummary listener, and every method does
 * nothing when the listener is null. Each method calls one listener method with its arguments
 * unchanged; dispatchFailure picks one of two by product type.
 */
package com.bribeza.iap

import com.android.billingclient.api.AeroScriboBroad_2
import com.android.billingclient.api.IsmTeleChronoFrame_2
import com.android.billingclient.api.Purchase

internal object MultiItySocioSwitch_2 {

    /**
     * responseCode and errMsg reach the listener ahead of productId, whichever branch is taken.
     */
    fun dispatchFailure(
        listener: TeraTransFemtoSummary?,
        productType: String,
        productId: String,
        responseCode: Int,
        errMsg: String
    ) {
        listener?.let {
            // Only the exact string "inapp" gets the direct failure callback. Any other product
            // type string goes through onSubsFailure with the same code, message and product
            // ID.
            if (productType == "inapp") {
                it.onOneTimePurchaseFailure(responseCode, errMsg, productId)
            } else {
                it.onSubsFailure(responseCode, errMsg, productId)
            }
        }
    }

    /**
     * Forwards to onPurchaseRestored with the product details, purchase and purchase type in that
     * order.
     */
    fun dispatchPurchased(
        listener: TeraTransFemtoSummary?,
        productDetails: IsmTeleChronoFrame_2,
        purchase: Purchase,
        purchaseType: String,
    ) {
        listener?.onPurchaseRestored(
            productDetails,
            purchase,
            purchaseType
        )
    }

    /**
     * Maps to onRequestStart and passes no data.
     */
    fun dispatchEmpty(listener: TeraTransFemtoSummary?) {
        listener?.onRequestStart()
    }

    /**
     * billingResult may be null and goes through to onPurchaseVerified as is.
     */
    fun dispatchReward(
        listener: TeraTransFemtoSummary?,
        billingResult: AeroScriboBroad_2?,
        purchase: Purchase,
        productDetail: IsmTeleChronoFrame_2,
        purchaseType: String,
    ) {
        listener?.onPurchaseVerified(
            billingResult,
            purchase,
            productDetail,
            purchaseType
        )
    }

    /**
     * Maps to onFinish.
     */
    fun dispatchDone(listener: TeraTransFemtoSummary?) {
        listener?.onFinish()
    }
}
