package EsqueDemoIsoHilt

import android.content.Context
import com.bribeza.referrerlibrary.ReferrerProvider
import java.util.Properties

/** The referrer settings, read from the asset yolo_referrer.properties: the AppsFlyer dev key. */
class IstGeoIshNeoSpeical_2(val appsflyerKey: String) {
    companion object {
        /** A missing asset or key gives an empty key. */
        fun IsoExaDeHemiView(context: Context): IstGeoIshNeoSpeical_2 {
            val properties = Properties()
            try {
                context.assets.open(ReferrerProvider.referrerPropertiesFile).use { properties.load(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return IstGeoIshNeoSpeical_2(properties.getProperty("appsflyerKey", "").trim())
        }
    }
}
