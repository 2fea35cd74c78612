package com.bribeza.iap.helper

import com.bribeza.base.util.readAsset
import MicroThermoMore.InterstitialConfig
import android.content.Context
import com.blankj.utilcode.util.GsonUtils

/**
 * Loads the config from `assets/iap_config.json` into [InterstitialConfig].
 */
object IapConfig {

    /**
     * Name of the file looked up in the app's assets.
     */
    private const val CONFIG_FILE = "iap_config.json"

    /**
     * Current config, starting from the defaults of [InterstitialConfig].
     */
    var config: InterstitialConfig = InterstitialConfig()

    /**
     * Read `iap_config.json` from assets and deserialize into [InterstitialConfig].
     * Safe to call multiple times -- later calls overwrite the previous values.
     */
    fun load(context: Context) {
        runCatching {
            val json = readAsset(context, CONFIG_FILE)
            // The parsed object replaces config as a whole rather than being merged into the
            // current values.
            config = GsonUtils.fromJson(json, InterstitialConfig::class.java)
        }
        // If reading or parsing fails, config keeps its current value
        // rather than crashing the app.
    }

}
