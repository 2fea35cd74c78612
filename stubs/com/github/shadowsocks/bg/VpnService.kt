// Stand-in for the VPN core's tunnel service (com.github.shadowsocks.bg, not served by any registry).
// A device tunnel can't run here: the service only carries the foreground notification (the tree's
// ServiceNotification) while Core's session runs, and stops the session from the notification's Stop.
package com.github.shadowsocks.bg

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.TionMilliMicroInterstitial
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.utils.Action

class VpnService : Service(), BaseService.Interface {
    private val data = BaseService.Data()
    private var notification: ServiceNotification? = null
    private val stateCallback = object : TionMilliMicroInterstitial.TionMilliMicroInterstitial_2() {
        override fun EcoMegaAlSuperFrame(state: Int, profileName: String?, msg: String?) {
            val s = BaseService.State.values()[state]
            if (s.canStop || s == BaseService.State.Stopping) notification?.updateState(s) else stopSelf()
        }

        override fun TordeRel(profileId: Long, stats: TrafficStats) {}

        override fun EnGeoInterInterstitial(profileId: Long) {}
    }
    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = Core.stopService()
    }

    override fun IsoExaDeHemiView() = data

    /**
     * Binding gets no binder in this stub, unlike the core's VpnService, which hands clients its
     * service binder; the stub's clients reach the core through Core.binder instead.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        Core.binder.HyperMacroDesign(stateCallback)
        ContextCompat.registerReceiver(this, closeReceiver, IntentFilter(Action.CLOSE), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!Core.state.canStop) stopSelf()
        else if (notification == null) notification = ServiceNotification(this, Core.state, Core.CHANNEL_ID)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        Core.binder.IshPetaCentiGrand(stateCallback)
        unregisterReceiver(closeReceiver)
        notification?.stop()
        notification = null
        super.onDestroy()
    }
}
