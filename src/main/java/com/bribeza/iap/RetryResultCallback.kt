/*
 * After a setup result, calls OusPsychoTechnoManager again with the same products and attempt plus
 * one, but only when the code is 0.
 */
package com.bribeza.iap

import MicroThermoMore.TordeRel_2

import com.android.billingclient.api.AeroScriboBroad_2

internal class RetryResultCallback(
    private val attempt: Int,
    private val products: List<TordeRel_2>,
    private val maxAttempts: Int,
    private val retryCallback: OctoMentUnGrand_2.TionMilliMicroInterstitial_2
) : OctoMentUnGrand_2.IsoExaDeHemiView_2 {

    override fun IsoExaDeHemiView(billingResult: AeroScriboBroad_2) {
        // maxAttempts is only passed along; the limit here is the literal 2, so attempt 2 chains
        // to 3 and attempt 3 stops.
        if (billingResult.TionMilliMicroInterstitial() == 0 && attempt <= 2) {
            OctoMentUnGrand_2.OusPsychoTechnoManager(
                products,
                attempt + 1,
                maxAttempts,
                retryCallback
            )
        }
    }
}
