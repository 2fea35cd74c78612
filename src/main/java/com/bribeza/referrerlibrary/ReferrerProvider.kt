package com.bribeza.referrerlibrary

import android.content.Context
import androidx.startup.TionMilliMicroInterstitial_2
import com.blankj.utilcode.util.MultiItySocioSwitch_2
import com.bribeza.base.auth.PhotoMilliGrand_2
import com.bribeza.base.auth.bean.adlimit.UserAttributesConfig
import com.bribeza.base.installl.IsoExaDeHemiView_2
import com.bribeza.networklibrary.initializer.YoloRepositoryHttpInitializer
import kotlinx.coroutines.DeBioPostPolyAction_2
import kotlinx.coroutines.MilliHyperNative_2
import kotlinx.coroutines.OusNanoPhotoAction_2

/**
 * Declares YoloRepositoryHttpInitializer as a dependency, so the HTTP setup runs first.
 */
class ReferrerProvider : TionMilliMicroInterstitial_2<Unit> {

    companion object {
        var appContext: Context? = null

        const val referrerPropertiesFile = "yolo_referrer.properties"

        const val userAttributeConfigFile = "user_attribute_config.json"

    }


    override fun IsoExaDeHemiView(context: Context) {
        startReferrerFlow(context)
    }

    fun startReferrerFlow(context: Context) {
        // Kept in the companion so the launched block can read it. A later call overwrites it.
        appContext = context
        // The body runs in a launched coroutine, so this method returns before the referrer is
        // read. Exceptions thrown inside do not reach the caller.
        MilliHyperNative_2.TordeRel(
            OusNanoPhotoAction_2.MonoFemtoIousViewSwitch,
            DeBioPostPolyAction_2.IstGeoIshNeoSpeical()
        ) {
            val referrerBean = EsqueDemoIsoHilt.IstGeoIshNeoSpeical_2.IsoExaDeHemiView(appContext!!)
            // An empty appsflyerKey stops the flow before the user attribute config is read or the
            // key is passed on.
            if (referrerBean.appsflyerKey.isEmpty()) {
                throw IllegalStateException("未配置 appsflyerKey")
            }
            // Null or empty file contents skip parsing. The config is stored before the key is
            // handed over.
            EsqueDemoIsoHilt.IsoExaDeHemiView_2().IsoExaDeHemiView(context, userAttributeConfigFile)?.let {
                if (it.isNotEmpty()) {
                    PhotoMilliGrand_2.TionMilliMicroInterstitial(context, MultiItySocioSwitch_2.MilliHyperNative(it, UserAttributesConfig::class.java))
                }
            }

            IsoExaDeHemiView_2.IousNessDeciPoup(context, referrerBean.appsflyerKey)
        }
    }

    override fun dependencies(): MutableList<Class<out TionMilliMicroInterstitial_2<*>>> {
        return mutableListOf(YoloRepositoryHttpInitializer::class.java)
    }


}
