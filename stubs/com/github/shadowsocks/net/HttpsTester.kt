// Stand-in for the VPN core's HttpsTester (com.github.shadowsocks.net, not served by any registry).
// On a device it fetches a page through the tunnel; the stand-in tunnel ends at the connected server,
// so it checks that the server is reachable: result 0 when it is, 1 when not (or none is stored).
package com.github.shadowsocks.net

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.CoreThreadManager
import com.github.shadowsocks.preference.MMKVStore
import java.net.InetSocketAddress
import java.net.Socket

object HttpsTester {
    class Result(val result: Int)

    fun testConnection(context: Context, callback: ((Result) -> Unit)?) {
        CoreThreadManager.getPing(context).execute {
            val code = try {
                val server = MMKVStore.getBestServer()!!
                Socket().use { it.connect(InetSocketAddress(server.host, server.remotePort), 3000) }
                0
            } catch (e: Throwable) {
                1
            }
            Handler(Looper.getMainLooper()).post { callback?.invoke(Result(code)) }
        }
    }
}
