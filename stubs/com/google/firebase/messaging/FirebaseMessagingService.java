/*
 * Plain stand-in for Firebase Cloud Messaging's service. firebase-messaging is served, but it runs
 * only on the real Firebase core (firebase-common's FirebaseApp, configured from a google-services
 * project, which would clash with the FirebaseApp stand-in here) and on Google Play services: its
 * token comes from Google's servers through Play services, and messages reach it only over Play
 * services' push channel from those servers, none of which this host has. This one keeps the
 * callbacks the app overrides, reached through the MESSAGING_EVENT intent the service is
 * registered for. No token is fetched.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** A MESSAGING_EVENT intent carries the message's bundle in its extras. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction()) && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
