// Stand-in for the VPN core's KeepAliveManager (com.github.shadowsocks.bg.service.manager, not served
// by any registry). On a device it keeps the VPN process alive; here the core runs in the app's own
// process, so there is nothing to keep alive and the call does nothing.
package com.github.shadowsocks.bg.service.manager

import android.content.Context

object KeepAliveManager {
    fun startKeepAliveService(context: Context) {
    }
}
