// Stand-in for the VPN core's MMKVStore (com.github.shadowsocks.preference, not served by any
// registry; the native MMKV can't load here): the core's stored values, in SharedPreferences.
// Java callers reach it through INSTANCE.
package com.github.shadowsocks.preference

import android.content.Context
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.Profile
import com.google.gson.Gson

object MMKVStore {
    private val sp get() = Core.app.getSharedPreferences("core_store", Context.MODE_PRIVATE)

    /** The server last connected to; an empty Profile until one is (the app's callers read it unchecked). */
    fun getBestServer(): Profile =
        sp.getString("best_server", null)?.let { Gson().fromJson(it, Profile::class.java) } ?: Profile()

    fun setBestServer(profile: Profile) = sp.edit().putString("best_server", Gson().toJson(profile)).apply()

    fun getVpnState(): BaseService.State = BaseService.State.values()[sp.getInt("vpn_state", 0)]

    fun setVpnState(state: BaseService.State) = sp.edit().putInt("vpn_state", state.ordinal).apply()

    fun setConnectVip(vip: Boolean) = sp.edit().putBoolean("connect_vip", vip).apply()

    fun getVpnConnectedTimestamp(): Long = sp.getLong("vpn_connected_ts", 0L)

    fun setVpnConnectedTimestamp(ts: Long) = sp.edit().putLong("vpn_connected_ts", ts).apply()

    fun getTxTotal(): Long = sp.getLong("tx_total", 0L)

    fun setTxTotal(bytes: Long) = sp.edit().putLong("tx_total", bytes).apply()

    fun getRxTotal(): Long = sp.getLong("rx_total", 0L)

    fun setRxTotal(bytes: Long) = sp.edit().putLong("rx_total", bytes).apply()

    /** When the forced disconnect is due (ms since the epoch; 0: never set). */
    fun getForceDisconnectTimestamp(): Long = sp.getLong("force_disconnect_ts", 0L)

    fun setForceDisconnectTimestamp(ts: Long) = sp.edit().putLong("force_disconnect_ts", ts).apply()

    /** Seconds left until the forced disconnect. */
    fun IstGeoIshNeoSpeical(): Long =
        ((getForceDisconnectTimestamp() - System.currentTimeMillis()) / 1000).coerceAtLeast(0)
}
