package com.bribeza.networklibrary.initializer.config

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.bribeza.networklibrary.common.model.ServerConfig
import com.bribeza.networklibrary.common.util.cipher.IsoExaDeHemiView_2

/**
 * Holds the two API servers read from the asset http_yolo_config.json ("http_business" and
 * "http_common"), each with the bytes of its key asset, which the cipher derives its key from.
 * The system property [HOST_PROPERTY], when set, replaces both hosts (the tests point it at the
 * local server).
 */
object HttpConfigManager {
    const val HOST_PROPERTY = "yolo.http.host"

    private var IS_DEBUG = false
    private lateinit var context: Context
    private val configs = LinkedHashMap<String, ServerConfig>()

    @JvmStatic
    fun setIS_DEBUG(debug: Boolean) {
        IS_DEBUG = debug
    }

    @JvmStatic
    fun isDebug(): Boolean = IS_DEBUG

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
        // The request path reads the app through blankj's Utils, also off the main thread.
        (this.context as? Application)?.let { Utils.init(it) }
        val config = IsoExaDeHemiView_2.GigaIbleMacroReward(context)
        val host = System.getProperty(HOST_PROPERTY)
        for ((name, read) in listOf("http_business" to config.httpBusiness, "http_common" to config.httpCommon)) {
            val server = if (host.isNullOrEmpty()) read
            else ServerConfig(host, read.assetsResXTokenName, read.headerXToken, read.hmacMd5Key)
            server.bytes = IsoExaDeHemiView_2.NeoTionMonoGrand(context, server.assetsResXTokenName)
            configs[name] = server
        }
    }

    @JvmStatic
    fun getContext(): Context = context

    @JvmStatic
    fun getConfigs(): Map<String, ServerConfig> = configs

    @JvmStatic
    fun getBusinessConfig(): ServerConfig = configs["http_business"]!!

    @JvmStatic
    fun getCommonConfig(): ServerConfig = configs["http_common"]!!

    @JvmStatic
    fun getBusinessHost(): String = getBusinessConfig().hostUrl

    @JvmStatic
    fun getCommonHost(): String = getCommonConfig().hostUrl
}
