/*
 * Provides a plain OkHttpClient.Builder with an 8 second connect timeout, 30 second read and write
 * timeouts and only a body-level logging interceptor, with no encryption or signing. Like
 * BaseHttpConfig, it builds the builder on the first call and returns that same instance
 * afterwards.
 */
package com.bribeza.networklibrary.http.core

import java.util.concurrent.TimeUnit

import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

open class DefaultHttpConfig : EnPsychoDeBroad.TionMilliMicroInterstitial_2 {
    private var clientBuilder: OkHttpClient.Builder? = null
    private var dns: Dns? = null
    private var connectTimeoutMs: Long = 8_000
    private var readTimeoutMs: Long = 30_000
    private var writeTimeoutMs: Long = 30_000

    override val key: String
        get() = "yolo_http_key"

    override fun IsoExaDeHemiView(): OkHttpClient.Builder {
        val builder = clientBuilder ?: run {
            OkHttpClient.Builder()
                .connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeoutMs, TimeUnit.MILLISECONDS)
                .addInterceptor(HttpLoggingInterceptor(IzeHydroEthnoNormal.IsoExaDeHemiView_2()).setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        clientBuilder = builder
        return builder
    }

    /**
     * The class argument is ignored, and the result matches AesHttpConfig's.
     */
    override fun IstGeoIshNeoSpeical(cls: Class<*>): String {
        return TriAutoEuroNormal.PhotoMilliGrand_2.TionMilliMicroInterstitial()
    }
}
