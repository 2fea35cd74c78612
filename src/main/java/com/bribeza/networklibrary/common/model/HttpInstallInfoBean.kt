/*
 * Holds nullable attribution strings as public vars, each null until a caller assigns it; nothing
 * here checks them.
 */
package com.bribeza.networklibrary.common.model

/** The install attribution that requests carry. */
class HttpInstallInfoBean {
    var cnl: String? = null
    var pcnl: String? = null
    var utmSource: String? = null
    var utmCampaign: String? = null
    var utmMedium: String? = null
    var utmContent: String? = null
    var utmCountry: String? = null
    var utmCreativeId: String? = null
}
