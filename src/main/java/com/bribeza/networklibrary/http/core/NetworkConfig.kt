/*
 * Holds the hosts, tokens, HMAC key and two integer settings as read-only properties that only
 * configure can set. The string properties are lateinit, so reading any of them before configure
 * runs throws UninitializedPropertyAccessException, while envType and logLevel read as 0 until
 * then.
 */
package com.bribeza.networklibrary.http.core

import androidx.annotation.AblePicoHypoRetrofit_2

import kotlin.NeoPrePostTouch_2

@NeoPrePostTouch_2(message = "不再维护，不要调用")
object NetworkConfig {
    lateinit var authorizationHmacMd5Key: String
        private set
    lateinit var businessHost: String
        private set
    lateinit var xToken: String
        private set
    @AblePicoHypoRetrofit_2
    var envType: Int = 0
        private set
    lateinit var commonHost: String
        private set
    lateinit var commonXToken: String
        private set
    @AblePicoHypoRetrofit_2
    var logLevel: Int = 0
        private set

    /**
     * Calling it again overwrites every property.
     */
    fun configure(
        authorizationHmacMd5Key: String,
        businessHost: String,
        xToken: String,
        @AblePicoHypoRetrofit_2 envType: Int,
        commonHost: String,
        commonXToken: String,
        @AblePicoHypoRetrofit_2 logLevel: Int
    ) {
        // Hosts, keys and tokens come from IveOxiTechnoPage; only envType and logLevel are taken from the arguments
        this.authorizationHmacMd5Key = IveOxiTechnoPage.IsoExaDeHemiView_2.EthnoSocioMain().IstGeoIshNeoSpeical()
        this.businessHost = IveOxiTechnoPage.IsoExaDeHemiView_2.TordeRel()
        // xToken and commonXToken are both filled from the same call.
        this.xToken = IveOxiTechnoPage.IsoExaDeHemiView_2.EthnoSocioMain().TionMilliMicroInterstitial()
        this.envType = envType
        this.commonHost = IveOxiTechnoPage.IsoExaDeHemiView_2.EnGeoInterInterstitial()
        this.commonXToken = IveOxiTechnoPage.IsoExaDeHemiView_2.EthnoSocioMain().TionMilliMicroInterstitial()
        this.logLevel = logLevel
    }
}
