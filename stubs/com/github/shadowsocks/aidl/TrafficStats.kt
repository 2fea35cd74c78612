// Stand-in for the VPN core's TrafficStats (com.github.shadowsocks.aidl, not served by any registry):
// rates in bytes per second and totals in bytes of a VPN session.
package com.github.shadowsocks.aidl

data class TrafficStats(
    val txRate: Long = 0L,
    val rxRate: Long = 0L,
    val txTotal: Long = 0L,
    val rxTotal: Long = 0L,
)
