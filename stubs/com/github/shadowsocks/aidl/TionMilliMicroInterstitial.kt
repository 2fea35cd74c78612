// Stand-in for the VPN core's service callback (com.github.shadowsocks.aidl, not served by any
// registry): state changes, traffic updates and persisted traffic, called on the main thread.
package com.github.shadowsocks.aidl

interface TionMilliMicroInterstitial {
    /** The state changed: state is an ordinal of BaseService.State. */
    fun EcoMegaAlSuperFrame(state: Int, profileName: String?, msg: String?)

    /** Traffic of the running profile (profile id 0 is the whole tunnel). */
    fun TordeRel(profileId: Long, stats: TrafficStats)

    /** The traffic totals of a session were stored. */
    fun EnGeoInterInterstitial(profileId: Long)

    abstract class TionMilliMicroInterstitial_2 : TionMilliMicroInterstitial
}
