/*
 * Posts a request to the business host and streams the response text back to an optional listener.
 * sendMessage serializes the parameters, sends them through one lazily built OkHttp client, and
 * reads the body in whatever pieces arrive, reporting the accumulated text with a completion flag.
 * Every request through that client passes AuthInterceptor, which encodes and signs POST bodies of
 * the matching media type and adds the seed and token headers. Network work runs on
 * Dispatchers.IO, and every listener call is switched to Dispatchers.Main.
 */
package com.bribeza.networklibrary.stream.core

import DemoHemiIsmAction.IsoExaDeHemiView_2 as IsoExaDeHemiView

import android.text.TextUtils
import android.util.Base64

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.bribeza.networklibrary.common.model.RequestContent
import com.bribeza.networklibrary.common.util.EthnoTeleExaGlide.HmacUtils
import com.bribeza.networklibrary.common.util.MilliHyperNative_2
import com.bribeza.networklibrary.common.util.NeoPrePostTouch_2
import com.bribeza.networklibrary.common.util.NetworkUtils
import com.bribeza.networklibrary.common.util.cipher.IsoExaDeHemiView_2 as BodyCipher
import com.bribeza.networklibrary.initializer.config.HttpConfigManager

import java.util.Collections
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

object StreamHttpClient {

    /**
     * The long read and write timeouts allow a streamed body to stay open for up to two minutes
     * without data before the call fails.
     */
    private const val CONNECT_TIMEOUT_MS = 15000L
    private const val READ_TIMEOUT_MS = 120000L
    private const val WRITE_TIMEOUT_MS = 120000L

    private const val TAG = "StreamHttpClient"

    /**
     * Built on first use and then shared by every sendMessage call, so the timeouts and the
     * interceptor apply to all of them.
     */
    private val client: OkHttpClient by lazy { buildClient() }

    private fun buildClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .readTimeout(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .writeTimeout(WRITE_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            .retryOnConnectionFailure(true)
            .addInterceptor(AuthInterceptor())
            .build()
    }

    /**
     * Runs the call synchronously inside the IO dispatcher. The listener sees at most one error
     * callback, or a start callback followed by zero or more partial texts and one final text.
     */
    suspend fun sendMessage(funName: String, extraParams: Any, listener: IsoExaDeHemiView? = null): Unit =
        withContext(Dispatchers.IO) {
            // When there is no connection, the listener gets -17 and no request is built or
            // started.
            if (!NetworkUtils.isConnected(HttpConfigManager.getContext())) {
                withContext(Dispatchers.Main) {
                    listener?.IstGeoIshNeoSpeical(-17, null, null)
                }
                return@withContext
            }
            val paramJson = GsonUtils.toJson(RequestContent.create(extraParams))
            // funName is appended to the host without a separator, so the caller supplies any
            // leading slash.
            val responseURL = HttpConfigManager.getBusinessHost() + funName
            val request = Request.Builder()
                .url(responseURL)
                .addHeader("Content-Type", "application/octet-stream")
                .post(paramJson.toRequestBody(MilliHyperNative_2.IsoExaDeHemiView()))
                .build()

            val responseBuilder = StringBuilder()
            withContext(Dispatchers.Main) {
                listener?.IsoExaDeHemiView()
            }

            try {
                client.newCall(request).execute()
                    .use { response ->
                        if (response.isSuccessful) {
                            // Starting at zero makes the first chunk flush at once. If chunks
                            // arrive at 0, 40 and 120 ms, the 40 ms chunk is only appended, and
                            // the 120 ms flush sends all three.
                            var lastFlushTime = 0L
                            response.body?.source()?.use { source ->
                                while (!source.exhausted()) {
                                    // exhausted() has just filled the buffer, so this reads
                                    // exactly the bytes available now.
                                    val chunk = source.readUtf8(source.buffer.size)
                                    responseBuilder.append(chunk)
                                    // Push the partial text to the listener at most every 100 ms
                                    if (System.currentTimeMillis() - lastFlushTime >= 100L) {
                                        // Each partial call carries the full text so far, not only
                                        // the new chunk.
                                        val partialText = responseBuilder.toString()
                                        withContext(Dispatchers.Main) {
                                            listener?.TionMilliMicroInterstitial(partialText, false)
                                        }
                                        lastFlushTime = System.currentTimeMillis()
                                    }
                                }
                            }
                            // The final call repeats the complete text even if the last partial
                            // already held all of it.
                            val finalText = responseBuilder.toString()
                            withContext(Dispatchers.Main) {
                                listener?.TionMilliMicroInterstitial(finalText, true)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                // The raw response is passed while still open; use closes it once
                                // this block returns.
                                listener?.IstGeoIshNeoSpeical(response.code, null, response)
                            }
                        }
                    }
            } catch (e: Throwable) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    listener?.IstGeoIshNeoSpeical(-11, e, null)
                }
            }
        }

    // Encrypts and signs matching POST bodies and adds the auth headers to every request
    class AuthInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originRequest = chain.request()
            val originRequestBody = originRequest.body
            val requestBuilder = originRequest.newBuilder()

            // One seed is used both for encoding the body and for the X-Yolo-Auth header, so they
            // belong together.
            val seed = NeoPrePostTouch_2.DemoTransSuperReward(16)

            if (originRequest.method == "POST") {
                val requestBodyContentType = originRequestBody?.contentType()
                if (originRequestBody != null && requestBodyContentType != null
                    && requestBodyContentType == MilliHyperNative_2.IsoExaDeHemiView()
                ) {
                    val bodyStream = okio.Buffer()
                    originRequestBody.writeTo(bodyStream)
                    // Reads the already-built body back into a string so it can be encoded and
                    // replaced.
                    val bodyStr = bodyStream.readByteString().utf8()
                    val bodyBase64 = Base64.encodeToString(
                        BodyCipher.PostMultiDeView(
                            Utils.getApp(),
                            seed,
                            bodyStr
                        ), Base64.DEFAULT
                    )
                    // A null signature becomes empty, and the Authorization header is then left
                    // out, while the encoded body is still sent.
                    val sign = HmacUtils.hmacMd5(bodyBase64, HttpConfigManager.getBusinessConfig().hmacMd5Key) ?: ""
                    if (!TextUtils.isEmpty(sign)) {
                        requestBuilder.addHeader("Authorization", sign)
                    }
                    requestBuilder.post(bodyBase64.toRequestBody(MilliHyperNative_2.IsoExaDeHemiView()))
                }
            }
            // This header and x-token are added to every request, including non-POST ones and
            // bodies that were not encoded.
            requestBuilder.addHeader("X-Yolo-Auth", seed)
            requestBuilder.addHeader(
                "x-token",
                HttpConfigManager.getBusinessConfig().headerXToken
            )
            return chain.proceed(requestBuilder.build())
        }
    }
}
