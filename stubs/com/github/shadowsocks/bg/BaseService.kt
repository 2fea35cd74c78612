// Stand-in for the VPN core's BaseService (com.github.shadowsocks, the app's fork, not served by any
// registry): the service states the app observes, and the data a VPN service hands its notification.
package com.github.shadowsocks.bg

import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.IShadowsocksService

object BaseService {
    enum class State(val canStop: Boolean = false) {
        Idle,
        Connecting(true),
        Connected(true),
        Stopping,
        Stopped,
    }

    /** What a running service holds: its binder and the current state. */
    class Data {
        fun PhotoMilliGrand(): IShadowsocksService = Core.binder

        fun TechnoPetaAction(): State = Core.state
    }

    interface Interface {
        fun IsoExaDeHemiView(): Data
    }
}
