// Stand-in for the VPN core's service binder (com.github.shadowsocks.aidl, not served by any registry):
// the in-process link between the core and its clients (connections, the notification). It sends state
// changes to registered callbacks and, to those listening for bandwidth, the tunnel's traffic.
package com.github.shadowsocks.aidl

import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import java.util.concurrent.CopyOnWriteArraySet

class IShadowsocksService {
    private val handler = Handler(Looper.getMainLooper())
    internal val callbacks = CopyOnWriteArraySet<TionMilliMicroInterstitial>()
    private val listeners = HashMap<TionMilliMicroInterstitial, Runnable>()

    fun getState(): Int = Core.state.ordinal

    /** Registers a callback. */
    fun HyperMacroDesign(cb: TionMilliMicroInterstitial) {
        callbacks.add(cb)
    }

    /** Sends cb the traffic every timeout ms while connected; 0 or less stops it. */
    fun MacroHypoIcTime(cb: TionMilliMicroInterstitial, timeout: Long) {
        listeners.remove(cb)?.let { handler.removeCallbacks(it) }
        if (timeout <= 0) return
        var last = Core.traffic()
        val tick = object : Runnable {
            override fun run() {
                val now = Core.traffic()
                if (Core.state == BaseService.State.Connected && cb in callbacks) {
                    val secs = timeout / 1000.0
                    val tx = ((now.txTotal - last.txTotal) / secs).toLong().coerceAtLeast(0)
                    val rx = ((now.rxTotal - last.rxTotal) / secs).toLong().coerceAtLeast(0)
                    cb.TordeRel(0L, TrafficStats(tx, rx, now.txTotal, now.rxTotal))
                }
                last = now
                handler.postDelayed(this, timeout)
            }
        }
        listeners[cb] = tick
        handler.postDelayed(tick, timeout)
    }

    /** Unregisters a callback and stops its traffic updates. */
    fun IshPetaCentiGrand(cb: TionMilliMicroInterstitial) {
        MacroHypoIcTime(cb, 0)
        callbacks.remove(cb)
    }
}
