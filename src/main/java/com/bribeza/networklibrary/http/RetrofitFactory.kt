package com.bribeza.networklibrary.http

import EnPsychoDeBroad.TionMilliMicroInterstitial_2
import HypoOusPicoDagger.PhotoMilliGrand_2
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap

/**
 * One Retrofit per host class: the builder registered under the host's key at start
 * (YoloRepositoryHttpInitializer), with the host's client and base URL.
 */
object RetrofitFactory {
    private val retrofits = ConcurrentHashMap<Class<*>, Retrofit>()

    @JvmStatic
    fun getInstance(host: Class<out TionMilliMicroInterstitial_2>): Retrofit = retrofits.getOrPut(host) {
        val config = host.getDeclaredConstructor().newInstance()
        val builder = PhotoMilliGrand_2.get(config.key)
            ?: throw IllegalStateException("no Retrofit builder for ${config.key}; YoloRepositoryHttpInitializer has not run")
        builder.client(config.IsoExaDeHemiView().build()).baseUrl(config.IstGeoIshNeoSpeical(host)).build()
    }
}
