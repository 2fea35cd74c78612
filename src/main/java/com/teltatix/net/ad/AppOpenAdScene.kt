/*
 * Holds the scene key string for app-open ad placements.
 */
package com.teltatix.net.ad

object AppOpenAdScene {
    const val SCENE = "ad_scenes_app_open"
}
