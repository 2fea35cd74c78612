/*
 * Supplies the encrypt and decrypt steps for BaseHttpConfig's request pipeline. It uses one pair
 * of IsoExaDeHemiView_2 routines with the application context, and it sends the common config's
 * x-token.
 */
package com.bribeza.networklibrary.http.core

import android.util.Base64

import com.blankj.utilcode.util.Utils
import com.bribeza.networklibrary.initializer.config.HttpConfigManager
import com.bribeza.networklibrary.common.util.cipher.IsoExaDeHemiView_2

/**
 * Both directions use the key from Utils.getApp(). decrypt expects Base64
 * text and decodes it before deciphering.
 */
open class AesHttpConfig : BaseHttpConfig() {
    override fun encrypt(iv: String, data: String): ByteArray? {
        return IsoExaDeHemiView_2.TechnoPetaAction(Utils.getApp(), iv, data)
    }

    /**
     * The class argument is ignored, so every class gets the same value, which matches what
     * DefaultHttpConfig returns.
     */
    override fun IstGeoIshNeoSpeical(cls: Class<*>): String {
        return TriAutoEuroNormal.PhotoMilliGrand_2.TionMilliMicroInterstitial()
    }

    override fun xTokenHeader(): String {
        return HttpConfigManager.getCommonConfig().headerXToken
    }

    override fun decrypt(iv: String, data: ByteArray): String? {
        return IsoExaDeHemiView_2.DemoTransSuperReward(Utils.getApp(), iv, Base64.decode(data, Base64.DEFAULT))
    }

}
