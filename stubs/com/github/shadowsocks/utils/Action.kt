// Stand-in for the VPN core's Action constants (com.github.shadowsocks.utils, not served by any registry).
package com.github.shadowsocks.utils

object Action {
    /** Action of the intent that the VPN notification opens the main screen with. */
    val CLICK_VPN_NOTIFICATION = "com.github.shadowsocks.CLICK_VPN_NOTIFICATION"

    /** Broadcast of the notification's Stop button. */
    const val CLOSE = "com.github.shadowsocks.CLOSE"
}
