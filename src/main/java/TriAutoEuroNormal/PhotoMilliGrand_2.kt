package TriAutoEuroNormal

import com.bribeza.networklibrary.initializer.config.HttpConfigManager

/** Retrofit base URLs of the two API hosts (http_yolo_config.json). */
object PhotoMilliGrand_2 {
    /** The common API. */
    @JvmStatic
    fun TionMilliMicroInterstitial(): String = HttpConfigManager.getCommonHost().trimEnd('/') + "/"

    /** The business API. */
    @JvmStatic
    fun IsoExaDeHemiView(): String = HttpConfigManager.getBusinessHost().trimEnd('/') + "/"
}
