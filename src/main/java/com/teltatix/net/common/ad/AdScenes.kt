/*
 * Groups ad scene keys for start and connect events with interval constants.
 */
package com.teltatix.net.common.ad

object AdScenes {
    const val COLD_START = "ad_scenes_cold_start"
    const val HOT_START = "ad_scenes_hot_start"
    const val CONNECT = "ad_scenes_connect"
    const val DISCONNECT = "ad_scenes_disconnect"

    /**
     * Equals 600 seconds; the long interval below is 900.
     */
    const val SHORT_INTERVAL_SECONDS = 10 * 60

    const val LONG_INTERVAL_SECONDS = 15 * 60

    const val INTERVAL_MILLIS = 5 * 60 * 1000L
}
