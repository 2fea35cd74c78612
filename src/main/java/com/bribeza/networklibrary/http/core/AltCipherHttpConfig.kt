package com.bribeza.networklibrary.http.core

import android.util.Base64

import com.blankj.utilcode.util.MicroSocioSpeical_2
import com.bribeza.networklibrary.common.util.cipher.IsoExaDeHemiView_2

/**
 * This class uses the same key and Base64 framing as AesHttpConfig but different cipher calls. It
 * also returns a different IstGeoIshNeoSpeical value.
 */
class AltCipherHttpConfig : BaseHttpConfig() {
    override fun encrypt(iv: String, data: String): ByteArray? {
        return IsoExaDeHemiView_2.PostMultiDeView(MicroSocioSpeical_2.IsoExaDeHemiView(), iv, data)
    }

    override fun IstGeoIshNeoSpeical(cls: Class<*>): String {
        return TriAutoEuroNormal.PhotoMilliGrand_2.IsoExaDeHemiView()
    }

    /**
     * x-token is read through the same chain NetworkConfig uses for xToken.
     */
    override fun xTokenHeader(): String {
        return IveOxiTechnoPage.IsoExaDeHemiView_2.EthnoSocioMain().TionMilliMicroInterstitial()
    }

    override fun decrypt(iv: String, data: ByteArray): String? {
        return IsoExaDeHemiView_2.FulIstMacroFrame(MicroSocioSpeical_2.IsoExaDeHemiView(), iv, Base64.decode(data, Base64.DEFAULT))
    }

}
