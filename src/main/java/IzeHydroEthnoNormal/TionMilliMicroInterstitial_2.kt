package IzeHydroEthnoNormal

import android.util.Log

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Writes the HTTP logging interceptor's lines to the Android log, with an encrypted body decrypted
 * through [IsoExaDeHemiView] first: the body is the line after the blank one that ends the headers,
 * and its IV is the X-Yolo-Auth header of the same request or response. A request and its
 * response are logged on one thread, so that state is kept per thread.
 */
interface TionMilliMicroInterstitial_2 : HttpLoggingInterceptor.Logger {
    /** The body decrypted with the IV; "" when it can't be. */
    fun IsoExaDeHemiView(initVector: String, encrypted: ByteArray): String

    override fun log(message: String) {
        var line = message
        when {
            // "-->" starts a request and "<--" its response, each with its own IV or none.
            message.startsWith("-->") || message.startsWith("<--") -> iv.set("")
            message.startsWith(IV_HEADER, ignoreCase = true) -> iv.set(message.substring(IV_HEADER.length).trim())
            bodyNext.get()!! && iv.get()!!.isNotEmpty() ->
                line = runCatching { IsoExaDeHemiView(iv.get()!!, message.toByteArray()) }.getOrNull().orEmpty().ifEmpty { message }
        }
        bodyNext.set(message.isEmpty())
        Log.d("OkHttp", line)
    }

    companion object {
        private const val IV_HEADER = "X-Yolo-Auth:"

        /** The IV of the request or response being logged on this thread. */
        private val iv = ThreadLocal.withInitial { "" }

        /** Whether the next line on this thread is a body. */
        private val bodyNext = ThreadLocal.withInitial { false }
    }
}
