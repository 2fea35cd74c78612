/*
 * Receives Firebase Cloud Messaging callbacks and passes each incoming message, with this service
 * as the context, to FcmNotificationHelper for display.
 */
package com.teltatix.net.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class CloudMessagingService : FirebaseMessagingService() {
    override fun onNewToken(newToken: String) {
        "Refreshed token: $newToken"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        FcmNotificationHelper.handleRemoteMessage(remoteMessage, this)
    }
}
