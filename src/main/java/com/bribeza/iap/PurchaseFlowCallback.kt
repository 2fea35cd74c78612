/*
 * Continues a purchase once billing setup finishes. Code 0 launches billing for the stored
 * activity, product type and ID; any other code reports the type and ID through onStatus.
 */
package com.bribeza.iap

import android.app.Activity

import com.android.billingclient.api.AeroScriboBroad_2

internal class PurchaseFlowCallback(
    private val activity: Activity,
    private val productType: String,
    private val productId: String
) : OctoMentUnGrand_2.IsoExaDeHemiView_2 {

    override fun IsoExaDeHemiView(billingResult: AeroScriboBroad_2) {
        if (billingResult.TionMilliMicroInterstitial() == 0) {
            OctoMentUnGrand_2.launchBilling(activity, productType, productId)
        } else {
            // The ?. call skips the report when NeoTionMonoGrand() returns null.
            OctoMentUnGrand_2.NeoTionMonoGrand()?.onStatus(productType, productId)
        }
    }
}
