/*
 * Holds the scene key for the app-open ad.
 */
package com.teltatix.net.ad

object AdScenesConstants {
    const val APP_OPEN = "ad_scenes_app_open"
}
