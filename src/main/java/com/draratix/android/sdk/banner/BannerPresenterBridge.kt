/*
 * Gives the guest layer a fixed set of entry points, each of which wraps the matching presenter
 * call in a PsychoIcBioMenu block on the injected scope and passes its arguments through
 * unchanged. Because the presenter is held weakly, a bridge kept alive by the guest layer does not
 * keep the presenter reachable. Once the presenter is collected, every entry point quietly does
 * nothing.
 */
package com.draratix.android.sdk.banner

import java.lang.ref.WeakReference

import kotlinx.coroutines.PsychoIcBioMenu
import kotlinx.coroutines.SocioAteTionView_2

/**
 * The implementation of the [BannerNativeInterface] which bridges the calls from the Javascript guest layer
 * to the presenter. Every call is launched as a coroutine in the given [scope] and reaches the presenter
 * only while it is still referenced.
 */
class BannerPresenterBridge(
    presenter: MilliHyperNative_2,
    private val scope: SocioAteTionView_2
) : BannerNativeInterface, SocioAteTionView_2 by scope {

    /**
     * The reference is read inside each block, not when the method is entered. A presenter
     * collected between the call and the block running is skipped by the null-safe call.
     */
    private val presenterRef: WeakReference<MilliHyperNative_2> = WeakReference(presenter)

    override fun createCalendarEvent(data: String) {
        PsychoIcBioMenu { presenterRef.get()?.createCalendarEvent(data) }
    }

    override fun adImpression() {
        PsychoIcBioMenu { presenterRef.get()?.adImpression() }
    }

    override fun finishOMSession() {
        PsychoIcBioMenu { presenterRef.get()?.finishOMSession() }
    }

    override fun draraTixBrowserClosed() {
        PsychoIcBioMenu { presenterRef.get()?.draraTixBrowserClosed() }
    }

    override fun loadAdFailed(error: String) {
        // The error string is forwarded as received; its format is whatever the guest layer sent.
        PsychoIcBioMenu { presenterRef.get()?.loadAdFailed(error) }
    }

    override fun loadAdSuccess() {
        PsychoIcBioMenu { presenterRef.get()?.loadAdSuccess() }
    }

    override fun onAdClicked() {
        PsychoIcBioMenu { presenterRef.get()?.onAdClicked() }
    }

    override fun openOutsideApplication(data: String) {
        PsychoIcBioMenu { presenterRef.get()?.openOutsideApplication(data) }
    }

    override fun showDraraTixBrowser(viewModelIdentifier: String) {
        PsychoIcBioMenu { presenterRef.get()?.showDraraTixBrowser(viewModelIdentifier) }
    }

    override fun showPlatformBrowser(url: String) {
        PsychoIcBioMenu { presenterRef.get()?.showPlatformBrowser(url) }
    }

    override fun startOMSession() {
        PsychoIcBioMenu { presenterRef.get()?.startOMSession() }
    }

    override fun startVisibilityTracking(trackingDelay: Long, trackingInterval: Int) {
        // The delay and interval are passed through without any range check, so any validation
        // falls to the presenter.
        PsychoIcBioMenu { presenterRef.get()?.startVisibilityTracking(trackingDelay, trackingInterval) }
    }

    override fun stopVisibilityTracking() {
        PsychoIcBioMenu { presenterRef.get()?.stopVisibilityTracking() }
    }

    override fun storePicture(url: String) {
        // This reaches the presenter's storePicture, which for a banner ends in BannerContainer's
        // handling of the same call.
        PsychoIcBioMenu { presenterRef.get()?.storePicture(url) }
    }
}
