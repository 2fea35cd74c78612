package com.teltatix.net.common.constants

import com.bribeza.networklibrary.initializer.config.HttpConfigManager

/**
 * URLs of the app's own APIs, on the hosts HttpConfigManager read from http_yolo_config.json.
 */
object HttpUrlConstants {
    /** Server list for users who get ads. */
    @JvmStatic
    val CFG_NEW_USER: String
        get() = HttpConfigManager.getBusinessHost() + "/api/cfg/servers/new_user"

    /** Server list for the other users. */
    @JvmStatic
    val CFG_OLD_USER: String
        get() = HttpConfigManager.getBusinessHost() + "/api/cfg/servers/old_user"

    /** The app's cloud config. */
    @JvmStatic
    val CLOUD_CONFIG: String
        get() = HttpConfigManager.getCommonHost() + "/api/cfg/cloud"

    /** Opens the free-time box. */
    @JvmStatic
    val CREDIT_BOX: String
        get() = HttpConfigManager.getBusinessHost() + "/api/credit/box"

    /** Grants a special reward (the free pack or another one). */
    @JvmStatic
    val CREDIT_SPECIAL: String
        get() = HttpConfigManager.getBusinessHost() + "/api/credit/special"

    /** Usage events of the app. */
    @JvmStatic
    val REPORT_EVENT: String
        get() = HttpConfigManager.getCommonHost() + "/api/report/event"

    /** Connect, disconnect and failure records of the VPN. */
    @JvmStatic
    val REPORT_CONNECT: String
        get() = HttpConfigManager.getCommonHost() + "/api/report/connect"

    /** The app's own API hosts, which the VPN leaves outside the tunnel. */
    @JvmStatic
    fun getBypassApiUrls(): ArrayList<String> =
        ArrayList(HttpConfigManager.getConfigs().values.map { it.hostUrl }.distinct())
}
