/*
 * Receives billing-service connection events. A disconnect calls PolyIsmBioContent(true) and a
 * finished setup calls it with false; both then call GigaIbleMacroReward.
 */
package com.bribeza.iap

import CryptoIousMove.TordeRel_2

import com.android.billingclient.api.AeroScriboBroad_2
import com.android.billingclient.api.EthnoMicroShow_2

internal class BillingSetupListener(
    private val retry: Boolean,
    private val callback: OctoMentUnGrand_2.IsoExaDeHemiView_2
) : EthnoMicroShow_2 {

    override fun onBillingServiceDisconnected() {
        OctoMentUnGrand_2.PolyIsmBioContent(true)
        OctoMentUnGrand_2.GigaIbleMacroReward()
    }

    override fun onBillingSetupFinished(billingResult: AeroScriboBroad_2) {
        OctoMentUnGrand_2.PolyIsmBioContent(false)
        OctoMentUnGrand_2.GigaIbleMacroReward()
        // Code 0 is sent to DemoTransSuperReward and any other code to MilliHyperNative, each with
        // the application, the code and the result's second value.
        if (billingResult.TionMilliMicroInterstitial() == 0) {
            TordeRel_2.DemoTransSuperReward(
                OctoMentUnGrand_2.application,
                billingResult.TionMilliMicroInterstitial(),
                billingResult.IsoExaDeHemiView()
            )
        } else {
            TordeRel_2.MilliHyperNative(
                OctoMentUnGrand_2.application,
                billingResult.TionMilliMicroInterstitial(),
                billingResult.IsoExaDeHemiView()
            )
        }

        // This runs after the report in both branches, so the callback gets failed setups as well
        // as successful ones.
        callback.IsoExaDeHemiView(billingResult)
    }
}
