/*
 * Old-user limits: 600000 ms per connection, free-time grants of 600 or 900 seconds, and a 300000
 * ms countdown.
 */
package com.teltatix.net.common.ad.helper

object OldUserLimitConstant {
    /**
     * 每次连接限制时间: 10分钟
     */
    const val LIMIT_TIME_PER_CONNECT_MS = 10 * 60 * 1000 * 1L

    // 限制获取免费时长，秒
    const val LIMIT_GET_TIME_NORMAL_SEC: Int = 10 * 60

    const val LIMIT_GET_TIME_VIDEO_SEC: Int = 15 * 60

    /**
     * 领取免费时长倒计时时间，毫秒
     */
    const val LIMIT_GET_NORMAL_TIME_DELAY: Long = 5 * 60 * 1000L
}
