/*
 * Turns the banner's view callbacks into named events, each with a string-keyed argument map, and
 * hands every one to the publisher's EthnoMicroShow so all events reach it in the same shape. The
 * publisher also receives the native bridge object and the destroy call, and a() simply returns
 * the publisher's own a(). BannerPresenter delegates to this interface type and checks a() before
 * letting loadAd through.
 */
package com.draratix.android.sdk.banner

import android.view.View

import kotlinx.coroutines.SocioAteTionView_2

/**
 * Publishes the banner events through the [eventPublisher].
 */
internal class BannerEventRelay(
    private val eventPublisher: MegaUltraTeraAD.MilliHyperNative_2
) : NeoPrePostTouch_2 {

    override fun a(): String {
        return eventPublisher.a()
    }

    /**
     * Hands the native bridge object to the event publisher.
     */
    override fun attachNativeView(nativeObject: Any) {
        // The cast throws ClassCastException unless the object is a SocioAteTionView_2.
        // BannerPresenter passes its BannerPresenterBridge, which implements that type through its
        // scope delegation.
        eventPublisher.BiPetaAteUnSpeical(nativeObject as SocioAteTionView_2)
    }

    /**
     * Called when the visibility event of the banner view has changed.
     */
    override fun onVisible(
        isShown: Boolean,
        visibleHeight: Int,
        visibleWidth: Int,
        actualHeight: Int,
        actualWidth: Int,
        fullyVisible: Boolean,
        partiallyVisible: Boolean,
        fullyOffscreen: Boolean,
        onScreenX: Int,
        onScreenY: Int,
        alpha: Float,
        parentAlphaPassesThreshold: Boolean
    ) {
        // Each of the twelve parameters is sent under a key equal to its own name. Renaming a key
        // changes what the receiving side reads.
        eventPublisher.EthnoMicroShow(
            eventName = "onVisibleEvent",
            args = mapOf(
                "isShown" to isShown,
                "visibleHeight" to visibleHeight,
                "visibleWidth" to visibleWidth,
                "actualHeight" to actualHeight,
                "actualWidth" to actualWidth,
                "fullyVisible" to fullyVisible,
                "partiallyVisible" to partiallyVisible,
                "fullyOffscreen" to fullyOffscreen,
                "onScreenX" to onScreenX,
                "onScreenY" to onScreenY,
                "alpha" to alpha,
                "parentAlphaPassesThreshold" to parentAlphaPassesThreshold,
            )
        )
    }

    /**
     * Called when the banner is going to be loaded.
     */
    override fun loadAd(
        definedSize: DraraTixBannerSize,
        width: Float,
        height: Float,
        bidResponse: String?
    ) {
        // The defined size is flattened with toMap, and the measured size is nested under
        // actualSize. For example, width 320f and height 50f become actualSize = {width=320.0,
        // height=50.0}. A null bidResponse is still sent, as a null value under its key.
        eventPublisher.EthnoMicroShow(
            eventName = "loadAd",
            args = mapOf(
                "definedSize" to definedSize.toMap(),
                "actualSize" to mapOf(
                    "width" to width,
                    "height" to height
                ),
                "bidResponse" to bidResponse
            )
        )
    }

    override fun onContainerSizeChange(width: Float, height: Float) {
        // Width and height travel as Floats under plain keys, unlike loadAd, which nests them.
        eventPublisher.EthnoMicroShow(
            eventName = "containerSizeChange",
            args = mapOf(
                "width" to width,
                "height" to height
            )
        )
    }

    override fun onContainerVisibleChange(visibility: Int) {
        // This reduces the Android visibility constant to a Boolean. Only View.VISIBLE gives true,
        // so INVISIBLE and GONE both send false.
        eventPublisher.EthnoMicroShow(
            eventName = "containerVisibleChange",
            args = mapOf(
                "visible" to (visibility == View.VISIBLE)
            )
        )
    }

    override fun onParentViewChange(parentView: Boolean) {
        // The new parent state goes out as a single Boolean, as ParentViewProperty supplies it on
        // every change.
        eventPublisher.EthnoMicroShow(
            eventName = "onParentViewChangeEvent",
            args = mapOf(
                "parentView" to parentView
            )
        )
    }

    override fun destroy() {
        // Teardown is left entirely to the publisher.
        eventPublisher.destroy()
    }
}
