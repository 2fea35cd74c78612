package IzeHydroEthnoNormal

import android.util.Log

import okhttp3.logging.HttpLoggingInterceptor

/** Writes the HTTP logging interceptor's lines to the Android log. */
open class IsoExaDeHemiView_2 : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.d("OkHttp", message)
    }
}
