/*
 * Builds one shared OkHttpClient.Builder whose interceptor encrypts and signs matching POST
 * bodies, puts an IV and a token header on every request, and decrypts responses that come back
 * with an IV header. Subclasses supply encrypt, decrypt and the x-token, while the HMAC key is
 * always read from the business config. The builder is created on the first IsoExaDeHemiView call
 * and reused after that.
 */
package com.bribeza.networklibrary.http.core

import android.util.Base64

import com.bribeza.networklibrary.common.util.EthnoTeleExaGlide.HmacUtils
import com.bribeza.networklibrary.common.util.MilliHyperNative_2
import com.bribeza.networklibrary.common.util.NeoPrePostTouch_2
import com.bribeza.networklibrary.initializer.config.HttpConfigManager

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import okio.Buffer

abstract class BaseHttpConfig : EnPsychoDeBroad.TionMilliMicroInterstitial_2 {
    /**
     * Null until the first IsoExaDeHemiView call; later calls reuse what is stored here, so the
     * timeouts and interceptors are set up only once.
     */
    private var clientBuilder: OkHttpClient.Builder? = null
    private var connectTimeoutMs: Long = 15_000
    private var readTimeoutMs: Long = 30_000
    private var writeTimeoutMs: Long = 30_000

    final override val key: String
        get() = "yolo_http_key"

    final override fun IsoExaDeHemiView(): OkHttpClient.Builder {
        val builder = clientBuilder ?: run {
            val newBuilder = OkHttpClient.Builder()
                .connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeoutMs, TimeUnit.MILLISECONDS)
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val request = chain.request()
                        val oldRequestBody = request.body
                        val newRequestBuilder = request.newBuilder()
                        // A new value is made for each request and sent as X-Yolo-Auth whether or
                        // not the body gets encrypted.
                        val iv = NeoPrePostTouch_2.DemoTransSuperReward(16)
                        // POST bodies of the expected media type are sent encrypted and signed
                        if (request.method == "POST" && oldRequestBody != null && oldRequestBody.contentType() == MilliHyperNative_2.IsoExaDeHemiView()) {
                            // The whole original body is copied through a buffer into a UTF-8
                            // string before encryption.
                            val requestStr = oldRequestBody.let {
                                val buffer = Buffer()
                                it.writeTo(buffer)
                                buffer.readUtf8()
                            }
                            // Base64.DEFAULT inserts line breaks, and this exact string is both
                            // the signed text and the new body, so the HMAC covers the bytes
                            // actually sent.
                            val str = Base64.encodeToString(encrypt(iv, requestStr), Base64.DEFAULT)
                            val authorization = HmacUtils.hmacMd5(str, authKey()) ?: ""
                            // When the HMAC comes back null or empty, the body is still replaced
                            // with ciphertext but no Authorization header is added.
                            if (authorization.isNotEmpty()) {
                                newRequestBuilder.addHeader("Authorization", authorization)
                            }
                            newRequestBuilder.post(str.toRequestBody(MilliHyperNative_2.IsoExaDeHemiView()))
                        }
                        newRequestBuilder.addHeader("X-Yolo-Auth", iv)
                        newRequestBuilder.addHeader("x-token", xTokenHeader())
                        val newRequest = newRequestBuilder.build()
                        val response = chain.proceed(newRequest)
                        // A response carrying an IV header has an encrypted body
                        val responseIv = response.header("X-Yolo-Auth") ?: ""
                        // Reading it.bytes() consumes the body, so a new response is built. A null
                        // decrypt result gives an empty body with the original content type, and a
                        // response with no body is passed through unchanged.
                        return if (responseIv.isNotEmpty()) {
                            response.body?.let {
                                val str = decrypt(responseIv, it.bytes()) ?: ""
                                response.newBuilder().body(str.toResponseBody(it.contentType())).build()
                            } ?: response
                        } else {
                            response
                        }
                    }
                })
                .addInterceptor(HttpLoggingInterceptor(object : IzeHydroEthnoNormal.TionMilliMicroInterstitial_2 {
                    // Because it is added after the cipher interceptor, the logger runs inside it
                    // in the chain and so handles the encrypted request and the still-encrypted
                    // response; this callback maps a failed decrypt to an empty string.
                    override fun IsoExaDeHemiView(initVector: String, encrypted: ByteArray): String {
                        return decrypt(initVector, encrypted) ?: ""
                    }
                }).setLevel(HttpLoggingInterceptor.Level.BODY))
            newBuilder
        }
        // Subclasses can swap the stored builder through wrapBuilder; the default returns it
        // unchanged.
        clientBuilder = wrapBuilder(builder)
        return builder
    }

    open fun wrapBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder
    }

    abstract fun xTokenHeader(): String

    abstract fun encrypt(iv: String, data: String): ByteArray?

    abstract fun decrypt(iv: String, data: ByteArray): String?

    private fun authKey(): String {
        return HttpConfigManager.getBusinessConfig().hmacMd5Key
    }
}
