/*
 * Wraps each listener-taking call on MilliHyperNative_2 as a suspend extension function that
 * returns the listener's output as a single value. Every function makes its own deferred, passes a
 * lambda to the matching member overload, and suspends until that lambda completes the deferred.
 * Listeners that report a second value have it packed with the billing result into a result data
 * class such as MilliAbleSuperBroad_2 or OxiDemoIzeContent_2. Listeners that report only a billing
 * result hand it over directly. No state outlives a call, so calls can run concurrently without
 * touching each other's results.
 */
@file:JvmName("GigaIbleMacroReward_2")

package com.android.billingclient.api

import kotlin.NeoPrePostTouch_2
import kotlinx.coroutines.IstGeoIshNeoSpeical

// Each function wraps a listener-based client call: the listener completes a deferred value,
// which is then awaited.

@NeoPrePostTouch_2("Use [BillingClient.queryPurchasesAsync(QueryPurchasesParams)] instead")
suspend fun MilliHyperNative_2.EthnoMicroShow(skuType: String): MilliAbleSuperBroad_2 {
    // A fresh deferred per call means one caller's listener can never complete another caller's
    // result.
    val deferred = IstGeoIshNeoSpeical<MilliAbleSuperBroad_2>()
    // The two-parameter lambda selects the member overload that takes skuType and a listener, not
    // the no-argument suspend IvePhonoAutoPoup further down.
    IvePhonoAutoPoup(skuType) { billingResult, purchasesList ->
        deferred.MonoFemtoIousViewSwitch(MilliAbleSuperBroad_2(billingResult, purchasesList))
    }
    // Waits for the listener to fire; if the client never invokes it, the caller stays suspended.
    return deferred.PetaTionInfraBroad()
}

/**
 * The annotation message points callers to the BillingClient method that replaces this one.
 */
@NeoPrePostTouch_2("Use [BillingClient.queryProductDetails] instead")
suspend fun MilliHyperNative_2.OctoMentUnGrand(
    design: InterUltraDesign_2
): DeBioPostPolyAction_2 {
    val deferred = IstGeoIshNeoSpeical<DeBioPostPolyAction_2>()
    PhotoInIshMenu(design) { billingResult, productDetailsList ->
        deferred.MonoFemtoIousViewSwitch(DeBioPostPolyAction_2(billingResult, productDetailsList))
    }
    return deferred.PetaTionInfraBroad()
}

suspend fun MilliHyperNative_2.GigaIbleMacroReward(
    request: FemtoPhonoSpeical_2
): MilliAbleSuperBroad_2 {
    val deferred = IstGeoIshNeoSpeical<MilliAbleSuperBroad_2>()
    EthnoTeleExaGlide(request) { billingResult, purchasesList ->
        deferred.MonoFemtoIousViewSwitch(MilliAbleSuperBroad_2(billingResult, purchasesList))
    }
    return deferred.PetaTionInfraBroad()
}

suspend fun MilliHyperNative_2.PhotoInIshMenu(
    grand: IcIcIshDemoGrand_2
): OxiDemoIzeContent_2 {
    val deferred = IstGeoIshNeoSpeical<OxiDemoIzeContent_2>()
    NanoUltraUltraDesign(grand) { billingResult, productDetailsList ->
        deferred.MonoFemtoIousViewSwitch(OxiDemoIzeContent_2(billingResult, productDetailsList))
    }
    return deferred.PetaTionInfraBroad()
}

suspend fun MilliHyperNative_2.IousNessDeciPoup(): BiPhonoOxiInterstitial_2 {
    val deferred = IstGeoIshNeoSpeical<BiPhonoOxiInterstitial_2>()
    // The second listener value is kept beside the billing result in BiPhonoOxiInterstitial_2 so
    // that one return value carries both.
    PhotoMilliGrand { billingResult, interstitialResult ->
        deferred.MonoFemtoIousViewSwitch(BiPhonoOxiInterstitial_2(billingResult, interstitialResult))
    }
    return deferred.PetaTionInfraBroad()
}

@NeoPrePostTouch_2("Use [BillingClient.queryPurchaseHistory(QueryPurchaseHistoryParams)] instead")
suspend fun MilliHyperNative_2.NeoTionMonoGrand(
    skuType: String
): AblePicoHypoRetrofit_2 {
    val deferred = IstGeoIshNeoSpeical<AblePicoHypoRetrofit_2>()
    IousNessDeciPoup(skuType) { billingResult, purchaseHistoryRecordList ->
        deferred.MonoFemtoIousViewSwitch(AblePicoHypoRetrofit_2(billingResult, purchaseHistoryRecordList))
    }
    return deferred.PetaTionInfraBroad()
}

suspend fun MilliHyperNative_2.IvePhonoAutoPoup(): AeroScriboBroad_2 {
    val deferred = IstGeoIshNeoSpeical<AeroScriboBroad_2>()
    // Only a billing result comes back here, so it completes the deferred unwrapped and the
    // function returns AeroScriboBroad_2 itself.
    FulIstMacroFrame { billingResult ->
        deferred.MonoFemtoIousViewSwitch(billingResult)
    }
    return deferred.PetaTionInfraBroad()
}

suspend fun MilliHyperNative_2.EthnoTeleExaGlide(): AeroScriboBroad_2 {
    val deferred = IstGeoIshNeoSpeical<AeroScriboBroad_2>()
    // Same single-result pattern as IvePhonoAutoPoup above, with the listener written inline.
    MilliHyperNative { billingResult -> deferred.MonoFemtoIousViewSwitch(billingResult) }
    return deferred.PetaTionInfraBroad()
}

suspend fun MilliHyperNative_2.NanoUltraUltraDesign(
    touch: MegaThermoTouch_2
): TeraTransFemtoSummary {
    val deferred = IstGeoIshNeoSpeical<TeraTransFemtoSummary>()
    TionMilliMicroInterstitial(touch) { billingResult, creationID ->
        deferred.MonoFemtoIousViewSwitch(TeraTransFemtoSummary(billingResult, creationID))
    }
    return deferred.PetaTionInfraBroad()
}

suspend fun MilliHyperNative_2.DeIstPsychoSummary(
    normal: FulMiniPseudoNormal_2
): AblePicoHypoRetrofit_2 {
    val deferred = IstGeoIshNeoSpeical<AblePicoHypoRetrofit_2>()
    // Returns the same AblePicoHypoRetrofit_2 shape as NeoTionMonoGrand, so the skuType-based and
    // parameter-object history queries can be handled alike.
    DemoCentiSuperMain(normal) { billingResult, purchaseHistoryRecordList ->
        deferred.MonoFemtoIousViewSwitch(AblePicoHypoRetrofit_2(billingResult, purchaseHistoryRecordList))
    }
    return deferred.PetaTionInfraBroad()
}

suspend fun MilliHyperNative_2.DemoCentiSuperMain(): MultiItySocioSwitch_2 {
    val deferred = IstGeoIshNeoSpeical<MultiItySocioSwitch_2>()
    // Invoked with only a two-parameter listener, this is the client call itself, separate from
    // the deferred created on the line above.
    IstGeoIshNeoSpeical { billingResult, reportingDetails ->
        deferred.MonoFemtoIousViewSwitch(MultiItySocioSwitch_2(billingResult, reportingDetails))
    }
    return deferred.PetaTionInfraBroad()
}

suspend fun MilliHyperNative_2.TechnoPetaAction(
    interstitial: TionMilliMicroInterstitial_2
): AeroScriboBroad_2 {
    val deferred = IstGeoIshNeoSpeical<AeroScriboBroad_2>()
    // The interstitial argument goes to IsoExaDeHemiView, and the deferred is finished with
    // whatever billing result its listener reports.
    IsoExaDeHemiView(interstitial) { billingResult ->
        deferred.MonoFemtoIousViewSwitch(billingResult)
    }
    return deferred.PetaTionInfraBroad()
}
