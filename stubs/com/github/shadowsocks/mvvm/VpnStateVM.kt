// Stand-in for the VPN core's VpnStateVM (com.github.shadowsocks.mvvm, not served by any registry):
// the LiveData that screens observe; ShadowsocksConnection feeds them.
package com.github.shadowsocks.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.BaseService

class VpnStateVM : ViewModel() {
    /** State, profile name, error message (set on a Stopped that ends a failed connect). */
    val vpnStateLiveData: LiveData<Triple<BaseService.State, String?, String?>> get() = vpnState
    /** Stays unset here: the stand-in makes no device tunnel, so it asks no VPN permission. */
    val onVpnServicePermissionAuthorization: LiveData<Boolean> get() = permission
    val trafficStatsLiveData: LiveData<Pair<Long, TrafficStats>> get() = trafficStats
    val trafficPersistedLiveData: LiveData<Long> get() = trafficPersisted
    val onServiceConnectedLiveData: LiveData<IShadowsocksService> get() = serviceConnected
    /** Stay unset here: the core runs in the app's process, so its binder can't die apart from it. */
    val onServiceDisconnectedLiveData: LiveData<Boolean> get() = serviceDisconnected
    val onBinderDiedLiveData: LiveData<Boolean> get() = binderDied

    companion object {
        internal val vpnState = MutableLiveData<Triple<BaseService.State, String?, String?>>()
        internal val permission = MutableLiveData<Boolean>()
        internal val trafficStats = MutableLiveData<Pair<Long, TrafficStats>>()
        internal val trafficPersisted = MutableLiveData<Long>()
        internal val serviceConnected = MutableLiveData<IShadowsocksService>()
        internal val serviceDisconnected = MutableLiveData<Boolean>()
        internal val binderDied = MutableLiveData<Boolean>()
    }
}
