/*
 * Ad scene keys for cold start, hot start, connect and disconnect, plus free-time limits.
 */
package com.teltatix.net.common.ad

object AdScenesConstant {

    const val AD_SCENES_CLOD_START = "ad_scenes_cold_start"
    const val AD_SCENES_HOT_START = "ad_scenes_hot_start"
    const val AD_SCENES_CONNECT = "ad_scenes_connect"
    const val AD_SCENES_DISCONNECT = "ad_scenes_disconnect"

    // 限制获取免费时长，秒
    const val LIMIT_GET_TIME_NORMAL_SEC: Int = 10 * 60

    /**
     * 15 minutes, which is 900 seconds.
     */
    const val LIMIT_GET_TIME_VIDEO_SEC: Int = 15 * 60

    /**
     * 领取免费时长倒计时时间，毫秒
     */
    const val LIMIT_GET_NORMAL_TIME_DELAY: Long = 5 * 60 * 1000L

}
