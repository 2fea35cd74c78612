/*
 * Starts install tracking at startup, after YoloRepositoryHttpInitializer. The work runs in a
 * GlobalScope coroutine on Dispatchers.IO, so create returns before it finishes. The coroutine
 * reads a referrer bean and logs an error and stops if its appsflyerKey is empty. It then
 * initializes UserAttributesManager from an asset JSON when that file has content. Last, it calls
 * InstallInfoManager.initTracking with the key.
 */
package com.bribeza.referrerlibrary

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import com.blankj.utilcode.util.GsonUtils
import com.bribeza.base.auth.UserAttributesManager
import com.bribeza.base.auth.bean.adlimit.UserAttributesConfig
import com.bribeza.base.installl.InstallInfoManager
import com.bribeza.base.util.readAssetFile
import com.bribeza.networklibrary.initializer.YoloRepositoryHttpInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReferrerProvider : Initializer<Unit> {

    companion object {
        /**
         * startReferrerFlow sets this before launching the coroutine, which reads it with !!.
         */
        var appContext: Context? = null

        const val referrerPropertiesFile = "yolo_referrer.properties"

        const val userAttributeConfigFile = "user_attribute_config.json"

    }


    override fun create(context: Context) {
        startReferrerFlow(context)
    }

    fun startReferrerFlow(context: Context) {
        appContext = context
        GlobalScope.launch(Dispatchers.IO) {
            val referrerBean = EsqueDemoIsoHilt.IstGeoIshNeoSpeical_2.IsoExaDeHemiView(appContext!!)
            if (referrerBean.appsflyerKey.isEmpty()) {
                Log.e("ReferrerProvider", "未配置 appsflyerKey")
                return@launch
            }
            // If the asset content is empty, UserAttributesManager is not initialized, but
            // tracking still starts.
            readAssetFile(context, userAttributeConfigFile).let {
                if (it.isNotEmpty()) {
                    UserAttributesManager.init(context, GsonUtils.fromJson(it, UserAttributesConfig::class.java))
                }
            }

            InstallInfoManager.initTracking(context, referrerBean.appsflyerKey)
        }
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(YoloRepositoryHttpInitializer::class.java)
    }


}
