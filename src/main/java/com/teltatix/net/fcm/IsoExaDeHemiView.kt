/*
 * Turns an incoming Firebase message into a system notification that opens HomeActivity.
 * handleRemoteMessage requires an integer data_notify_action entry in the message data. It then
 * takes the title and body from the notification payload and tags the launch intent with a source
 * extra. showNotification wraps that intent in a PendingIntent and makes sure the channel exists,
 * and postNotification builds and posts the notification. Every post uses the same fixed ID, so a
 * new message replaces the one already shown. hasNotifyAction applies the same integer check to a
 * Bundle.
 */
package com.teltatix.net.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.teltatix.net.HomeActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage
import com.x.flux.net.vpn.R

object FcmNotificationHelper {
    /**
     * Serves both as the notify ID and as the PendingIntent request code.
     */
    private const val NOTIFICATION_ID = 20001

    private const val CHANNEL_ID = "fcm_notification_chanel_id"

    private const val DATA_NOTIFY_ACTION = "data_notify_action"

    private fun showNotification(
        context: Context,
        resultIntent: Intent,
        notifyId: Int,
        title: String,
        body: String
    ) {
        // A failure here is only printed, so it is not sent to Crashlytics like failures in
        // handleRemoteMessage.
        runCatching {
            // Android 12 (S) and later requires a mutability flag, so FLAG_MUTABLE is passed
            // there; older versions use FLAG_UPDATE_CURRENT, which refreshes the extras of an
            // existing PendingIntent with the same request code.
            val pendingIntent = PendingIntent.getActivity(
                context,
                notifyId, resultIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Android 8+ shows nothing on a channel that does not exist; creating it again is a no-op.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH))
            }
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            postNotification(
                context,
                pendingIntent,
                notificationManager,
                builder,
                notifyId,
                title,
                body
            )
        }.onFailure {
            it.printStackTrace()
        }
    }

    private fun postNotification(
        context: Context,
        contentIntent: PendingIntent,
        notificationManager: NotificationManager,
        builder: NotificationCompat.Builder,
        notifyId: Int,
        title: String,
        body: String,
    ) {
        // BigTextStyle lets a long body expand past one collapsed line; priority 2 is PRIORITY_MAX
        // and defaults -1 is DEFAULT_ALL, which matter on versions without channels.
        val notification = builder
            .setSmallIcon(R.mipmap.flux_ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setAutoCancel(true)
            .setPriority(2)
            .setDefaults(-1)
            .setContentIntent(contentIntent)
            .build()
        // This is an assignment, not a bitwise OR, so afterwards FLAG_AUTO_CANCEL is the only flag
        // set.
        notification.flags = Notification.FLAG_AUTO_CANCEL
        notificationManager.notify(notifyId, notification)
    }

    fun handleRemoteMessage(remoteMessage: RemoteMessage, context: Context) {
        val resultIntent = Intent(context, HomeActivity::class.java)
        runCatching {
            // The !! throws when the key is missing and toInt() throws on a non-integer value; for
            // example "5" passes and "abc" fails. Either way runCatching records the error to
            // Crashlytics and no notification is shown.
            val action = remoteMessage.data[DATA_NOTIFY_ACTION]!!.toInt()
            // A missing notification payload, title or body becomes an empty string instead of
            // failing.
            val title = remoteMessage.notification?.title ?: ""
            val content = remoteMessage.notification?.body ?: ""
            if (remoteMessage.data.containsKey(DATA_NOTIFY_ACTION)) {
                // Tells HomeActivity where it was launched from
                resultIntent.putExtra("home_activity_launch_src", 7007)
                showNotification(context, resultIntent, NOTIFICATION_ID, title, content)
            }
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
            it.printStackTrace()
        }
    }

    fun hasNotifyAction(bundle: Bundle?, context: Context): Boolean {
        return runCatching {
            Intent(context, HomeActivity::class.java).apply {
                // When the bundle is null or lacks the key, this return leaves hasNotifyAction
                // itself with false, not just the apply block.
                bundle?.get(DATA_NOTIFY_ACTION) ?: return false
                // Parses the value's string form; a non-integer throws, and getOrDefault turns
                // that into false, so only integer values reach true.
                bundle.get(DATA_NOTIFY_ACTION).toString().toInt()
            }
            true
        }.getOrDefault(false)
    }
}
