package MilliIzeOxiMenu

import com.bribeza.networklibrary.initializer.config.HttpConfigManager

/**
 * Header names of the signed requests and the URLs of the base endpoints, on the hosts that
 * HttpConfigManager read from http_yolo_config.json.
 */
object ApiUrls {
    /** Token header, sent on every request. */
    const val HEADER_X_TOKEN = "x-token"
    /** IV of an encrypted body, on requests and responses. */
    const val HEADER_IV = "X-Yolo-Auth"
    /** HMAC-MD5 of the Base64 body. */
    const val HEADER_SIGN = "Authorization"

    /** Task priority that BaseTask starts with. */
    const val DEFAULT_PRIORITY = 0

    object Auth {
        @JvmStatic
        val loginUrl: String
            get() = HttpConfigManager.getBusinessHost() + "/api/auth/visitor"
    }

    @JvmStatic
    fun refreshUrl(): String = HttpConfigManager.getCommonHost() + "/api/auth/refresh"

    @JvmStatic
    fun installReportUrl(): String = HttpConfigManager.getCommonHost() + "/api/install/report"
}
