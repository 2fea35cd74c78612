/*
 * Handles the billing setup result for the application: on code 0 it queries products, then
 * refreshes purchases for the stored application.
 */
package com.bribeza.iap

import android.app.Application

import com.android.billingclient.api.AeroScriboBroad_2

internal class ApplicationSetupCallback(private val application: Application)
    : OctoMentUnGrand_2.IsoExaDeHemiView_2 {

    override fun IsoExaDeHemiView(billingResult: AeroScriboBroad_2) {
        // Any nonzero code returns here, so neither call below runs.
        if (billingResult.TionMilliMicroInterstitial() != 0) {
            return
        }
        BiPetaAteUnSpeical_2.queryProducts()
        OctoMentUnGrand_2.refreshPurchases(application)
    }
}
