package com.bribeza.networklibrary.http

import EnPsychoDeBroad.TionMilliMicroInterstitial_2
import HypoOusPicoDagger.PhotoMilliGrand_2
import java.util.concurrent.ConcurrentHashMap
import retrofit2.Retrofit

/** One Retrofit per host: the host's registered builder with its base url and OkHttp client. */
class RetrofitFactory private constructor(private val retrofit: Retrofit) {

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    companion object {
        private val instances = ConcurrentHashMap<Class<*>, RetrofitFactory>()

        @JvmStatic
        fun getInstance(host: Class<out TionMilliMicroInterstitial_2>): RetrofitFactory = instances.getOrPut(host) {
            val config = host.getDeclaredConstructor().newInstance()
            val builder = PhotoMilliGrand_2.get(config.key) ?: error("no Retrofit builder for ${config.key}")
            synchronized(builder) {
                RetrofitFactory(builder.baseUrl(config.IstGeoIshNeoSpeical(host)).client(config.IsoExaDeHemiView().build()).build())
            }
        }
    }
}
