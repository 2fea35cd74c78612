/*
 * Builds and maintains the foreground notification of a VPN service. Its custom view shows the
 * region name, a flag, live traffic speed and a countdown. The constructor configures the builder,
 * adds a stop action that broadcasts a close intent, registers for screen on/off broadcasts and
 * posts the first notification. Traffic stats arrive through a lazily created callback that
 * rewrites the subtext and content view and then reposts. updateState refreshes title, text and
 * views, and stop cancels the timer, detaches the callback, leaves foreground state and
 * unregisters the receiver.
 */
package com.github.shadowsocks.bg

import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.CountDownTimer
import android.os.PowerManager
import android.text.TextUtils
import android.text.format.Formatter
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat

import com.github.shadowsocks.Core
import com.github.shadowsocks.R
import com.github.shadowsocks.aidl.TionMilliMicroInterstitial
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.preference.MMKVStore

class ServiceNotification(private val service: BaseService.Interface, vpnStatus: BaseService.State,
                          channel: String) : BroadcastReceiver() {
    private val builder: NotificationCompat.Builder
    private val remoteViews: RemoteViews
    /**
     * True only while the traffic callback is attached, so detaching happens at most once per
     * attach.
     */
    private var isUpdating = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Seconds the current countdown started from. It is only ever raised, so a new timer starts
     * only when a larger value is read.
     */
    private var remainingSeconds: Long = 0

    /**
     * Read once in init from the best server. It stays null when there is none, which gives an
     * empty region name and no flag.
     */
    private var isoCode: String? = ""

    /**
     * Splits a second count into zero-padded hours, minutes and seconds, e.g. 3725 gives 1, 2, 5
     * and so "01:02:05". Hours are not wrapped at 24.
     */
    private fun formatTime(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, secs)
    }

    /**
     * Created lazily, so the object is first built in setTrafficUpdates, after init has assigned
     * builder and remoteViews.
     */
    private val trafficCallback = lazy {
        object : TionMilliMicroInterstitial.TionMilliMicroInterstitial_2() {
            override fun EcoMegaAlSuperFrame(profileId: Int, state: String?, m: String?) {
            }

            override fun TordeRel(profileId: Long, stats: TrafficStats) {
                // Stats for any profileId other than 0 are ignored.
                if (profileId != 0L) {
                    return
                }
                service as Context
                builder.setSubText(service.getString(R.string.traffic,
                        Formatter.formatFileSize(service, stats.txTotal),
                        Formatter.formatFileSize(service, stats.rxTotal)
                ))
                // Reattaches the custom view before changing its text, so the rebuilt notification
                // carries the current speed line.
                builder.setCustomContentView(remoteViews)
                val up = service.getString(
                    R.string.speed,
                    Formatter.formatFileSize(service, stats.txRate)
                )
                val down = service.getString(
                    R.string.speed,
                    Formatter.formatFileSize(service, stats.rxRate)
                )
                // Both rates are formatted per direction first and then joined with the same
                // traffic template used for the totals in the subtext.
                val trafficInfo = service.getString(R.string.traffic, up, down)
                remoteViews.setTextViewText(R.id.notification_remote_view_content, trafficInfo)
                // Reposts under the same foreground id, so each stats update replaces the shown
                // notification.
                startForegroundNotification()
            }

            override fun EnGeoInterInterstitial(profileId: Long) {}
        }
    }

    private fun trafficBinder() = trafficCallback.value

    init {
        service as Context
        remoteViews = RemoteViews(service.packageName, R.layout.layout_notification_remote_view)

        builder = NotificationCompat.Builder(service, channel)
                .setAutoCancel(false)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setColor(ContextCompat.getColor(
                    service,
                    com.github.shadowsocks.PhotoMilliGrand_2.EnGeoInterInterstitial()
                ))
                .setContentIntent(Core.MilliHyperNative()(service))
                .setSmallIcon(com.github.shadowsocks.PhotoMilliGrand_2.MilliHyperNative())
                .setCategory("service")
                .setVisibility(1)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .apply {
                    // Runs while the builder chain is built, before regionName and loadFlag read
                    // it.
                    isoCode = MMKVStore.getBestServer()?.isoCode
                }

        // Restricting the intent to this package keeps the close broadcast from reaching other
        // apps.
        val stopIntent = Intent("com.github.shadowsocks.CLOSE").setPackage(service.packageName)
        val stopAction = NotificationCompat.Action.Builder(
                R.drawable.ic_navigation_close, service.getText(R.string.stop),
                PendingIntent.getBroadcast(service, 0, stopIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        ).setAllowGeneratedReplies(true)
                .setShowsUserInterface(false)
                .build()

        // Below API 24 the stop action is attached invisibly; from 24 on it is a visible button.
        if (Build.VERSION.SDK_INT < 24) builder.addInvisibleAction(stopAction)
        else builder.addAction(stopAction)

        val pm = ContextCompat.getSystemService(service, PowerManager::class.java)
        // A missing PowerManager counts as interactive, so traffic updates start enabled.
        setTrafficUpdates(pm?.isInteractive != false)
        try {
            // Unregistering first avoids a double registration; on a first run it throws, and that
            // is ignored.
            service.unregisterReceiver(this)
        } catch (e: Throwable) {
            // Not registered yet.
        }
        try {
            service.registerReceiver(this, IntentFilter().apply {
                addAction(android.content.Intent.ACTION_SCREEN_ON)
                addAction(android.content.Intent.ACTION_SCREEN_OFF)
            })
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Title and text are set before the first post, so the notification never appears without
        // content.
        updateContent(vpnStatus)
        startForegroundNotification()
    }

    private fun regionName(code: String?): String {
        if (code.isNullOrEmpty()) {
            return ""
        } else {
            service as Context
            val resources = service.resources
            // Looks up a string resource named by the upper-cased code, e.g. "jp" becomes "JP". A
            // missing name yields id 0, whose getString throws and is turned into "".
            val sr = resources.getIdentifier(code.uppercase(), "string", service.packageName)
            val name = try {
                service.getString(sr)
            } catch (e: Throwable) {
                e.printStackTrace()
                ""
            }
            return (name)
        }
    }

    private fun updateContent(state: BaseService.State) {
        service as Context
        val statusText = when (state) {
            BaseService.State.Connecting -> service.getString(R.string.vpn_connecting_status_str)
            BaseService.State.Connected -> service.getString(R.string.vpn_connected_status_str)
            BaseService.State.Stopping -> service.getString(R.string.vpn_stopping_status_str)
            else -> service.getString(R.string.vpn_default_status_str)
        }
        builder.setContentTitle(service.getString(
            R.string.notification_str, service.getString(R.string.app_name_str), statusText)
        )
        // Each call picks one of these eight idle lines at random, so the text can change on every
        // state update.
        val num = arrayOf(
            R.string.notification_idle_text_1,
            R.string.notification_idle_text_2,
            R.string.notification_idle_text_3,
            R.string.notification_idle_text_4,
            R.string.notification_idle_text_5,
            R.string.notification_idle_text_6,
            R.string.notification_idle_text_7,
            R.string.notification_idle_text_8
        )
        val numIndex = num.indices.random()
        builder.setContentText(service.getString(num[numIndex]))
    }

    /**
     * Loads the flag bitmap for the given ISO code, falling back to the "auto" flag.
     */
    private fun loadFlag(isoCode: String?): Bitmap? {
        if (isoCode.isNullOrEmpty()) return null

        val context = service?: return null
        try {
            context as Context
            val resources = context.resources
            // Resource name is "flag_" plus the lower-cased code, e.g. "US" gives flag_us. The
            // "auto" code overrides it, and an unknown name (id 0) falls back to flag_auto.
            var res_id = resources.getIdentifier("flag_" + isoCode.lowercase(),
                "mipmap", context.packageName)
            if (TextUtils.equals(isoCode.lowercase(), "auto")) res_id = com.github.shadowsocks.PhotoMilliGrand_2.DemoTransSuperReward()

            val bitmap = BitmapFactory.decodeResource(context.resources, if (res_id == 0) R.mipmap.flag_auto else res_id)
            // Every flag is scaled to 80 by 58 pixels regardless of its source size.
            return Bitmap.createScaledBitmap(bitmap, 80, 58, true)
        } catch (e: Throwable) {
            e.printStackTrace()
            return null
        }
    }

    private fun setTrafficUpdates(enabled: Boolean) {
        if (enabled) {
            // Enabling attaches the callback each time it is called, even if already attached;
            // only disabling checks isUpdating.
            service.IsoExaDeHemiView().PhotoMilliGrand().HyperMacroDesign(trafficBinder())
            service.IsoExaDeHemiView().PhotoMilliGrand().MacroHypoIcTime(trafficBinder(), 1000)
            isUpdating = true
        } else if (isUpdating) {
            service.IsoExaDeHemiView().PhotoMilliGrand().IshPetaCentiGrand(trafficBinder())
            isUpdating = false
        }
    }

    private fun padBitmap(originalBitmap: Bitmap?): Bitmap? {
        if (originalBitmap == null || originalBitmap.isRecycled) return null

        // 计算新位图的尺寸
        val newWidth = 80
        val newHeight = 80

        // 创建新的透明背景位图
        val newBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
        newBitmap.eraseColor(Color.parseColor("#00000000"))
        // Draws on a mutable copy, because a canvas needs a mutable bitmap.
        val mUnit = newBitmap.copy(Bitmap.Config.ARGB_8888, true)
        // 创建Canvas用于绘制
        val canvas = Canvas(mUnit)
        // 绘制透明背景
        val src = Rect(0, 0, newBitmap.width, newBitmap.height)
        canvas.drawBitmap(newBitmap, null, src, null)
        // 绘制原位图内容到指定位置 (0, 11)
        val dst = Rect(0, 11, originalBitmap.width, originalBitmap.height + 11)
        canvas.drawBitmap(originalBitmap, null, dst, null)
        return (mUnit)
    }

    private fun updateRemoteViews(views: RemoteViews) {
        service as Context
        val text = service.getString(R.string.notification_str,
                regionName(isoCode), service.getString(R.string.vpn_connected_status_str))
        views.setTextViewText(R.id.notification_remote_view_title, text)
        views.setImageViewBitmap(R.id.notification_remote_view_country_flag, loadFlag(isoCode))
        val ql = MMKVStore.IstGeoIshNeoSpeical()
        // The countdown restarts only when the stored value exceeds the current one. Repeated
        // updates with an equal or smaller value leave the running timer alone.
        if (ql > remainingSeconds) {
            remainingSeconds = ql
            // Cancels any older timer so two timers never write the same text view.
            countDownTimer?.cancel()
            countDownTimer = null
            countDownTimer = object : CountDownTimer(remainingSeconds * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Each tick writes the remaining whole seconds, e.g. a 90-second start shows
                    // about 00:01:30 and counts down.
                    views.setTextViewText(
                        R.id.notification_remote_view_count_down_time,
                        formatTime(millisUntilFinished / 1000)
                    )
                }

                override fun onFinish() {}
            }
            countDownTimer?.start()
        }
    }

    private fun startForegroundNotification() = (service as Service).startForeground(1, builder.build())

    fun updateState(vpnStatus: BaseService.State) {
        // When this check is true, the whole refresh is skipped and the notification keeps its
        // previous content.
        if (com.github.shadowsocks.PhotoMilliGrand_2.PhotoMilliGrand()) return
        builder.apply {
            updateContent(vpnStatus)
            setCustomContentView(remoteViews)
            updateRemoteViews(remoteViews)
            // Posting comes last so the built notification includes the new title, text and view
            // contents.
            startForegroundNotification()
        }
    }

    fun stop() {
        service as Service
        // The timer is cancelled outside the try, so it stops even if a later step throws.
        countDownTimer?.cancel()
        countDownTimer = null
        // All three steps share one try, so if one throws the steps after it are skipped.
        try {
            setTrafficUpdates(false)
            ServiceCompat.stopForeground(service, 1)
            service.unregisterReceiver(this)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Screen changes only toggle updates while connected. ACTION_SCREEN_ON enables them, and
        // any other action received (screen off) disables them.
        if (service.IsoExaDeHemiView().TechnoPetaAction() == BaseService.State.Connected) setTrafficUpdates(intent.action == android.content.Intent.ACTION_SCREEN_ON)
    }
}
