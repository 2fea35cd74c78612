package CryptoIousMove

import android.content.Context
import android.os.Bundle
import android.util.Log

/**
 * Writes in-app purchase events to the log: the analytics service is not part of this build.
 */
object IsoExaDeHemiView_2 {
    private const val TAG = "IapEvent"

    fun IsoExaDeHemiView(context: Context, name: String, bundle: Bundle, extra: String) {
        Log.i(TAG, "$name ${bundle.keySet().associateWith { bundle.get(it) }} $extra")
    }
}
