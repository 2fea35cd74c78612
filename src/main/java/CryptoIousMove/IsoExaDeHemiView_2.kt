package CryptoIousMove

import android.content.Context
import android.os.Bundle
import com.bribeza.base.report.ReportHelper

/**
 * In-app purchase events, handed to the app's event report (ReportHelper).
 */
object IsoExaDeHemiView_2 {

    fun IsoExaDeHemiView(context: Context, name: String, bundle: Bundle, extra: String) {
        ReportHelper.logEvent(context, name, bundle)
    }
}
