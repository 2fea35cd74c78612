// Stand-in for the VPN core's ShadowsocksConnection (com.github.shadowsocks.aidl, not served by any
// registry): a client's link to the core. While connected it feeds VpnStateVM's LiveData with the
// core's state and, every bandwidth timeout, its traffic.
package com.github.shadowsocks.aidl

import android.content.Context
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.mvvm.VpnStateVM

class ShadowsocksConnection(private val listenForDeath: Boolean) {
    /** The core while connected; null before connect and after disconnect. */
    var service: IShadowsocksService? = null
        private set
    private var bandwidthTimeout = 0L
    private var callback: TionMilliMicroInterstitial? = null
    private val toVm = object : TionMilliMicroInterstitial.TionMilliMicroInterstitial_2() {
        override fun EcoMegaAlSuperFrame(state: Int, profileName: String?, msg: String?) {
            VpnStateVM.vpnState.value = Triple(BaseService.State.values()[state], profileName, msg)
        }

        override fun TordeRel(profileId: Long, stats: TrafficStats) {
            VpnStateVM.trafficStats.value = Pair(profileId, stats)
        }

        override fun EnGeoInterInterstitial(profileId: Long) {
            VpnStateVM.trafficPersisted.value = profileId
        }
    }

    fun connect(context: Context, callback: TionMilliMicroInterstitial?) {
        if (service != null) return
        service = Core.binder
        this.callback = callback
        Core.binder.HyperMacroDesign(toVm)
        callback?.let { Core.binder.HyperMacroDesign(it) }
        Core.binder.MacroHypoIcTime(toVm, bandwidthTimeout)
        VpnStateVM.serviceConnected.value = Core.binder
    }

    fun disconnect(context: Context) {
        if (service == null) return
        service = null
        Core.binder.IshPetaCentiGrand(toVm)
        callback?.let { Core.binder.IshPetaCentiGrand(it) }
        callback = null
    }

    fun setBandwidthTimeout(timeout: Long) {
        bandwidthTimeout = timeout
        if (service != null) Core.binder.MacroHypoIcTime(toVm, timeout)
    }
}
