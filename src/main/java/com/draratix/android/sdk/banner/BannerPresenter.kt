package com.draratix.android.sdk.banner

import DeciScriboMove.DeIstPsychoSummary_2
import DeciScriboMove.GigaIbleMacroReward_2
import DeciScriboMove.MegaThermoTouch_2

import com.draratix.android.sdk.core.DraraTixErrors
import com.draratix.android.sdk.utility.DraraTixLog

import kotlin.text.EthnoPseudoMore

import kotlinx.coroutines.SocioAteTionView_2

/**
 * The [BannerPresenter] is the backing object for the [DraraTixBannerView]. It forwards the banner
 * events to the [sharedInterface] and the lifecycle events to the [lifecycleEventAdapter].
 */
internal class BannerPresenter(
    private var container: BannerContainer?,
    placementName: String,
    jsEngine: InterGeoDeHilt.IsoExaDeHemiView_2,
    private val coroutineScope: SocioAteTionView_2,
    eventPublisher: MegaUltraTeraAD.MilliHyperNative_2,
    private val lifecycleEventAdapter: PrePetaScriboNative.IstGeoIshNeoSpeical_2,
    val sharedInterface: NeoPrePostTouch_2,
) : IousNessDeciPoup_2,
    SocioAteTionView_2 by coroutineScope,
    PrePetaScriboNative.IstGeoIshNeoSpeical_2 by lifecycleEventAdapter,
    MilliHyperNative_2,
    NeoPrePostTouch_2 by sharedInterface,
    GigaIbleMacroReward_2 {

    /**
     * The bridge is handed over before registration. The bridge keeps this presenter only weakly.
     */
    init {
        // hand the bridge for the javascript calls to the shared interface
        attachNativeView(BannerPresenterBridge(this, coroutineScope))
        // register this presenter as a listener, if one can be registered
        val registry: MegaThermoTouch_2? = DeIstPsychoSummary_2.IsoExaDeHemiView().IsoExaDeHemiView()
        // When no registry is returned, the presenter is not registered and construction still
        // completes.
        registry?.PhotoInIshMenu(this)
    }

    override fun loadAd(
        definedSize: DraraTixBannerSize,
        width: Float,
        height: Float,
        bidResponse: String?
    ) {
        // When this check on the shared interface's value passes, the load is not forwarded. It is
        // answered here with a failure instead.
        if (sharedInterface.a().EthnoPseudoMore()) {
            DraraTixLog.d("ViewModel does not exist.")
            container?.run {
                val errorMessage = DraraTixErrors.NO_FILL
                DraraTixLog.e("Placement failed to load with error $errorMessage")
                // The result callback is called with false and then cleared, so it fires at most
                // once. Without a container, nothing is reported.
                banner.result?.invoke(false)
                banner.result = null
            }
            return
        }
        sharedInterface.loadAd(definedSize, width, height, bidResponse)
    }

    /**
     * The presenter is first detached from the banner and its child views removed. Then the shared
     * interface is destroyed, and finally the container is dropped, so later failures no longer
     * reach the banner.
     */
    override fun onSdkReInit() {
        DraraTixLog.d("Banner - onSDKReInit")
        container?.banner?.presenter = null
        container?.banner?.removeAllViews()
        destroy()
        container = null
    }

    /**
     * Destroys the shared interface.
     */
    override fun destroy() {
        sharedInterface.destroy()
    }
}
