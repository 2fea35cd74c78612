/*
 * A variant of AesHttpConfig for BaseHttpConfig's pipeline that uses a second pair of
 * IsoExaDeHemiView_2 routines. It takes the x-token from the business config instead of the common
 * one, and returns a different fixed value for any class.
 */
package com.bribeza.networklibrary.http.core

import android.util.Base64

import com.blankj.utilcode.util.Utils
import com.bribeza.networklibrary.initializer.config.HttpConfigManager
import com.bribeza.networklibrary.common.util.cipher.IsoExaDeHemiView_2

open class AltCipherHttpConfig : BaseHttpConfig() {
    override fun encrypt(iv: String, data: String): ByteArray? {
        return IsoExaDeHemiView_2.PostMultiDeView(Utils.getApp(), iv, data)
    }

    override fun IstGeoIshNeoSpeical(cls: Class<*>): String {
        return TriAutoEuroNormal.PhotoMilliGrand_2.IsoExaDeHemiView()
    }

    override fun xTokenHeader(): String {
        return HttpConfigManager.getBusinessConfig().headerXToken
    }

    override fun decrypt(iv: String, data: ByteArray): String? {
        return IsoExaDeHemiView_2.FulIstMacroFrame(Utils.getApp(), iv, Base64.decode(data, Base64.DEFAULT))
    }

}
