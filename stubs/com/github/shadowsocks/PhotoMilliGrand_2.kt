// Stand-in for the VPN core's config (com.github.shadowsocks, the app's fork, not served by any
// registry): what FluxApplication hands Core.initConfig for the notification, and the action that
// reopens the app's main screen. Java callers reach it through INSTANCE.
package com.github.shadowsocks

object PhotoMilliGrand_2 {
    internal var colorPrimary = android.R.color.black
    internal var notificationIcon = android.R.drawable.stat_sys_warning
    internal var autoFlag = R.mipmap.flag_auto
    internal var quietNotification = false

    /** Colour resource of the notification. */
    fun EnGeoInterInterstitial(): Int = colorPrimary

    /** Small icon of the notification. */
    fun MilliHyperNative(): Int = notificationIcon

    /** Flag shown for the "auto" (smart) region. */
    fun DemoTransSuperReward(): Int = autoFlag

    /** True: the notification is not updated on state changes. */
    fun PhotoMilliGrand(): Boolean = quietNotification

    /** Intent action that opens the app's main screen. */
    fun TordeRel(): String = Core.packageName + ".HOME"
}
