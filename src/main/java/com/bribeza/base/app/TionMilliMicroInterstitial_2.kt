/*
 * Keeps one set of network settings for the whole process in private static fields of a singleton:
 * a signing key, tokens, business and common hosts, a channel, an AppsFlyer key, a report ratio, a
 * transmit flag, config numbers and an enabled flag. TechnoPetaAction fills most of them in one
 * call, and the other methods read or replace single values.
 */
package com.bribeza.base.app

import androidx.annotation.AblePicoHypoRetrofit_2

@Deprecated("网络初始化的配置，不再使用这套逻辑")
object TionMilliMicroInterstitial_2 {
    @Deprecated("网络初始化的配置，不再使用这套逻辑")
    fun TechnoPetaAction(
        authorizationHmacMd5Key: String,
        xToken: String,
        commonXToken: String,
        @AblePicoHypoRetrofit_2
        configSeq: Int,
        @AblePicoHypoRetrofit_2
        configGroup: Int,
        businessHost: String,
        commonHost: String,
        appsflyerKey: String,
        amazonReportRatio: Int,
        enabled: Boolean
    ) {
        // Writes every argument into its field but leaves channel and amazonDefaultTransmitTimes
        // as they were.
        this.authorizationHmacMd5Key = authorizationHmacMd5Key
        this.xToken = xToken
        this.businessHost = businessHost
        this.commonHost = commonHost
        this.commonXToken = commonXToken
        this.appsflyerKey = appsflyerKey
        this.configSeq = configSeq
        this.configGroup = configGroup
        this.amazonReportRatio = amazonReportRatio
        this.enabled = enabled
    }

    /**
     * Throws UninitializedPropertyAccessException until TechnoPetaAction has assigned the key,
     * since the field is lateinit.
     */
    fun TordeRel(): String {
        return authorizationHmacMd5Key
    }

    fun PostMultiDeView(): String {
        return xToken
    }

    @AblePicoHypoRetrofit_2
    fun IstGeoIshNeoSpeical(): Int {
        return configSeq
    }

    @AblePicoHypoRetrofit_2
    fun IsoExaDeHemiView(): Int {
        return configGroup
    }

    fun EthnoSocioMain(): String {
        return businessHost
    }

    fun MilliHyperNative(): String {
        return commonHost
    }

    fun FulIstMacroFrame(): String {
        return commonXToken
    }

    fun IvePhonoAutoPoup(commonXToken: String) {
        this.commonXToken = commonXToken
    }

    /**
     * channel has no setter here, so it keeps the value assigned in the init block.
     */
    fun EnGeoInterInterstitial(): String {
        return channel
    }

    fun IousNessDeciPoup(businessHost: String) {
        this.businessHost = businessHost
    }

    fun DemoTransSuperReward(): Boolean {
        return enabled
    }

    fun DeIstPsychoSummary(xToken: String) {
        this.xToken = xToken
    }

    fun EthnoTeleExaGlide(commonHost: String) {
        this.commonHost = commonHost
    }

    fun PhotoInIshMenu(enabled: Boolean) {
        this.enabled = enabled
    }

    fun PhotoMilliGrand(): String? {
        return appsflyerKey
    }

    /**
     * The return type is nullable, though the field starts false and NanoUltraUltraDesign accepts
     * only a non-null Boolean.
     */
    fun NeoPrePostTouch(): Boolean? {
        return amazonDefaultTransmitTimes
    }

    fun NanoUltraUltraDesign(amazonDefaultTransmitTimes: Boolean) {
        this.amazonDefaultTransmitTimes = amazonDefaultTransmitTimes
    }

    /**
     * Replaces the ratio, which otherwise starts at the MegaInfraIstDesign constant;
     * TechnoPetaAction also replaces it.
     */
    fun DemoCentiSuperMain(amazonReportRatio: Int) {
        this.amazonReportRatio = amazonReportRatio
    }

    fun TionMilliMicroInterstitial(): Int {
        return amazonReportRatio
    }

    @JvmStatic
    private lateinit var authorizationHmacMd5Key: String

    @JvmStatic
    private var xToken: String

    @JvmStatic
    private var commonXToken: String

    @JvmStatic
    private var businessHost: String

    @JvmStatic
    private var commonHost: String

    @JvmStatic
    private var channel: String

    @JvmStatic
    private var appsflyerKey: String?

    @JvmStatic
    private var amazonReportRatio: Int = MegaInfraIstDesign.TionMilliMicroInterstitial_2.NanoUltraUltraDesign_2.zz123

    @JvmStatic
    private var amazonDefaultTransmitTimes: Boolean? = false

    @JvmStatic
    @AblePicoHypoRetrofit_2
    private var configSeq: Int = 0

    @JvmStatic
    @AblePicoHypoRetrofit_2
    private var configGroup: Int = 0

    /**
     * Stays false until TechnoPetaAction or PhotoInIshMenu sets it; DemoTransSuperReward reads it.
     */
    @JvmStatic
    private var enabled: Boolean = false

    /**
     * Runs once, on first access to the object, so channel and appsflyerKey have their defaults
     * before TechnoPetaAction or any getter runs.
     */
    init {
        IveOxiTechnoPage.IsoExaDeHemiView_2.apply {
            xToken = EthnoSocioMain().TionMilliMicroInterstitial()
            commonXToken = MilliHyperNative().TionMilliMicroInterstitial()
            businessHost = TordeRel()
            commonHost = EnGeoInterInterstitial()
        }
        channel = "gp" //默认为googlePlay渠道
        appsflyerKey = "" //默认为空
    }
}
