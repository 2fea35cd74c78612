// Stand-in for the VPN core's Profile (com.github.shadowsocks.database, not served by any registry):
// a server, with the columns that the app and ProfileDaoImpl name. Sorted by weight, highest first.
package com.github.shadowsocks.database

data class Profile(
    var id: Long = 0,
    var name: String? = "",
    var host: String? = "",
    var remotePort: Int = 0,
    var password: String? = "",
    var method: String? = "",
    var route: String? = "all",
    var remoteDns: String? = "",
    var proxyApps: Boolean = false,
    var bypass: Boolean = false,
    var udpdns: Boolean = false,
    var ipv6: Boolean = false,
    var metered: Boolean = false,
    var individual: String? = "",
    var tx: Long = 0,
    var rx: Long = 0,
    var userOrder: Long = 0,
    var plugin: String? = null,
    var udpFallback: Long? = null,
    var mode: String? = "",
    var isoCode: String? = "",
    var limitRate: Int = 0,
    var disconnectTime: Long = 0,
    var groupId: String? = "",
    var isAuto: Boolean = false,
    var isVip: Boolean = false,
    var weight: Int = 0,
    var ssUrl: String? = "",
    var score: Long = 0,
    var gip: String? = "",
    var city: String? = "",
    var isp: String? = "",
    var appConnLimit: Int = 0,
) : Comparable<Profile> {
    val formattedAddress: String
        get() = (if (host?.contains(':') == true) "[$host]" else host) + ":" + remotePort

    override fun compareTo(other: Profile): Int = other.weight.compareTo(weight)
}
