package com.bribeza.networklibrary.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import java.net.NetworkInterface

/** Network state that the request path checks and sends. */
object NetworkUtils {
    private const val TAG = "NetworkUtils"

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.isConnected == true
    }

    /** "wifi", "mobile", another type's name ("other" when it has none), or "none". */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = cm?.activeNetworkInfo ?: return "none"
        if (!info.isConnected) return "none"
        return info.typeName?.lowercase() ?: when (info.type) {
            ConnectivityManager.TYPE_WIFI -> "wifi"
            ConnectivityManager.TYPE_MOBILE -> "mobile"
            else -> "other"
        }
    }

    /** Whether a VPN interface (tun/ppp) is up. */
    @JvmStatic
    fun isVpnUsed(): Boolean {
        return try {
            NetworkInterface.getNetworkInterfaces()?.toList()?.any {
                it.isUp && (it.name.startsWith("tun") || it.name.startsWith("ppp"))
            } == true
        } catch (e: Exception) {
            false
        }
    }

    /** Called when a request was not sent because the device is offline. */
    @JvmStatic
    fun onNoNetwork(context: Context) {
        Log.w(TAG, "request not sent: no network")
    }
}
