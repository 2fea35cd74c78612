package com.bribeza.chat.access

import IbleIzeScriboInterstitial.TionMilliMicroInterstitial_2

/** What the host allows in the chat: AI art, VIP-only models, and the host's access screen. */
class IsoExaDeHemiView_2 private constructor() {
    /** AI art is offered. */
    var aiArtEnabled = true

    /** The AI-art model is for VIP users only. */
    var modelVipOnly = false

    /** Opens the host's access (VIP) screen; null when the host set none. */
    var accessScreen: TionMilliMicroInterstitial_2? = null

    fun EthnoSocioMain(): Boolean = aiArtEnabled

    fun FulIstMacroFrame(): Boolean = modelVipOnly

    fun MilliHyperNative(): TionMilliMicroInterstitial_2? = accessScreen

    companion object {
        private val instance = IsoExaDeHemiView_2()

        @JvmStatic
        fun EnGeoInterInterstitial() = instance
    }
}
