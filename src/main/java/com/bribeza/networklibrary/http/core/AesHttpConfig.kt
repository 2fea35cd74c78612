package com.bribeza.networklibrary.http.core

import android.util.Base64

import com.blankj.utilcode.util.Utils
import com.bribeza.networklibrary.common.util.cipher.IsoExaDeHemiView_2
import com.bribeza.networklibrary.initializer.config.HttpConfigManager

/**
 * Both directions use the common server key derived for the app. decrypt expects Base64
 * text and decodes it before deciphering.
 */
class AesHttpConfig : BaseHttpConfig() {
    override fun encrypt(iv: String, data: String): ByteArray? {
        return IsoExaDeHemiView_2.TechnoPetaAction(Utils.getApp(), iv, data)
    }

    override fun IstGeoIshNeoSpeical(cls: Class<*>): String {
        return HttpConfigManager.getCommonHost()
    }

    /**
     * The x-token header comes through MilliHyperNative(), not the EthnoSocioMain() chain that
     * NetworkConfig uses.
     */
    override fun xTokenHeader(): String {
        return HttpConfigManager.getCommonConfig().headerXToken
    }

    override fun decrypt(iv: String, data: ByteArray): String? {
        return IsoExaDeHemiView_2.DemoTransSuperReward(Utils.getApp(), iv, Base64.decode(data, Base64.DEFAULT))
    }

}
