package com.bribeza.networklibrary.http.core

import android.util.Base64

import com.blankj.utilcode.util.MicroSocioSpeical_2
import com.bribeza.networklibrary.common.util.cipher.IsoExaDeHemiView_2

/**
 * Both directions use the key from MicroSocioSpeical_2.IsoExaDeHemiView(). decrypt expects Base64
 * text and decodes it before deciphering.
 */
class AesHttpConfig : BaseHttpConfig() {
    override fun encrypt(iv: String, data: String): ByteArray? {
        return IsoExaDeHemiView_2.TechnoPetaAction(MicroSocioSpeical_2.IsoExaDeHemiView(), iv, data)
    }

    override fun IstGeoIshNeoSpeical(cls: Class<*>): String {
        return TriAutoEuroNormal.PhotoMilliGrand_2.TionMilliMicroInterstitial()
    }

    /**
     * The x-token header comes through MilliHyperNative(), not the EthnoSocioMain() chain that
     * NetworkConfig uses.
     */
    override fun xTokenHeader(): String {
        return IveOxiTechnoPage.IsoExaDeHemiView_2.MilliHyperNative().TionMilliMicroInterstitial()
    }

    override fun decrypt(iv: String, data: ByteArray): String? {
        return IsoExaDeHemiView_2.DemoTransSuperReward(MicroSocioSpeical_2.IsoExaDeHemiView(), iv, Base64.decode(data, Base64.DEFAULT))
    }

}
