// Stand-in for the VPN core's utils (com.github.shadowsocks.utils.UtilsKt, not served by any registry).
package com.github.shadowsocks.utils

import android.content.Context
import android.net.ConnectivityManager

/** True when the active network is Wi-Fi. */
fun EnGeoInterInterstitial(context: Context): Boolean =
    context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
