package com.bribeza.networklibrary.common.util

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object MilliHyperNative_2 {
    /** The JSON media type as Retrofit's Gson converter writes it; bodies of this type are encrypted and signed. */
    @JvmStatic
    fun IsoExaDeHemiView(): MediaType = "application/json; charset=UTF-8".toMediaType()
}
