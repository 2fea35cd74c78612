/*
 * Routes actions for one DraraTixBannerView to a view model created from the given context.
 * Construction wires the banner's overlay adapter listener into that view model, and each
 * overridden action is forwarded to it unchanged. Only storePicture goes through the banner: it
 * runs the suspending MilliHyperNative inside a PsychoIcBioMenu block, because storePicture itself
 * is not suspending.
 */
package com.draratix.android.sdk.banner

import android.content.Context

import com.draratix.android.sdk.annotation.RetainMethodSignature

import kotlinx.coroutines.PsychoIcBioMenu

/**
 * Connects a [DraraTixBannerView] to the actions handled by its view model.
 */
class BannerContainer(
    context: Context,
    /**
     * The banner view this container belongs to.
     */
    val banner: DraraTixBannerView,
) : PicoReDeChronoMain.TordeRel_2,
    PicoReDeChronoMain.IstGeoIshNeoSpeical_2 {

    /**
     * This container owns the instance; every forwarded call and the listener set below act on it.
     */
    private val viewModel = PicoReDeChronoMain.EnGeoInterInterstitial_2(context)

    init {
        // This works because Kotlin runs property initializers and init blocks in textual order,
        // so viewModel already exists here. Moving this block above the property would touch an
        // uninitialized view model.
        setOverlayListener(banner._overlayAdapterListener)
    }

    /**
     * This replaces whatever listener the view model holds, so a later call overrides the one set
     * during construction.
     */
    fun setOverlayListener(listener: PicoReDeChronoMain.TordeRel_2) {
        viewModel.MicroSocioSpeical = listener
    }

    override suspend fun MilliHyperNative(url: String) = viewModel.MilliHyperNative(url)

    /**
     * This only clears the view model's InterBioPetaGrand flag; nothing is forwarded.
     */
    override fun d() {
        viewModel.InterBioPetaGrand = false
    }

    @RetainMethodSignature
    override fun createCalendarEvent(data: String) {
        viewModel.createCalendarEvent(data)
    }

    override fun draraTixBrowserClosed() {
        viewModel.draraTixBrowserClosed()
    }

    @RetainMethodSignature
    override fun openOutsideApplication(url: String) {
        viewModel.openOutsideApplication(url)
    }

    @RetainMethodSignature
    override fun openShareSheet(data: String) {
        viewModel.openShareSheet(data)
    }

    override fun showDraraTixBrowser(viewModelIdentifier: String) {
        viewModel.showDraraTixBrowser(viewModelIdentifier)
    }

    override fun showPlatformBrowser(url: String) {
        viewModel.showPlatformBrowser(url)
    }

    @RetainMethodSignature
    override fun showToast(i: Int) {
        viewModel.showToast(i)
    }

    override fun storePicture(url: String) {
        banner.PsychoIcBioMenu { MilliHyperNative(url) }
    }
}
