/*
 * Feeds messaging intents straight into CloudMessagingService and checks the outcome in the shadow
 * notification manager. A message carrying data_notify_action yields one notification on a
 * high-importance channel, and its content intent opens home with launch source 7007. A message
 * without that extra posts nothing, and one NullPointerException is expected in the Crashlytics
 * instance's recorded list. Unlike the other tests, this class does not extend ServerTestBase.
 */
package com.teltatix.net.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.teltatix.net.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

/** J12: a push message reaching the messaging service shows a notification that opens home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushMessageTest {

    private static void deliver(Intent message) {
        // Creates the service and starts it with the message intent as a single command with flags
        // 0 and start id 1; the assertions follow right after, with no looper idling.
        Robolectric.buildService(CloudMessagingService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void messageWithNotifyActionShowsNotificationOpeningHome() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));

        // The gcm.n.title and gcm.n.body extras form the notification payload; the title is
        // checked on the notification below.
        deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("data_notify_action", "1")
                .putExtra("gcm.n.title", "Free time").putExtra("gcm.n.body", "Your box is ready"));
        assertEquals(1, notifications.getAllNotifications().size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                app.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId()).getImportance());
        assertEquals("Free time", notification.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent reads the intent wrapped in the PendingIntent, which is what a tap on the
        // notification would start.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(7007, opens.getIntExtra("home_activity_launch_src", -1));
    }

    @Test
    public void messageWithoutNotifyActionShowsNothingAndRecordsTheFailure() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));

        deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("gcm.n.title", "Free time"));
        assertEquals(0, notifications.getAllNotifications().size());
        // The missing action ends handling without a notification, and the failure is recorded
        // rather than thrown, since deliver returns normally.
        assertEquals(1, FirebaseCrashlytics.getInstance().recordedExceptions.size());
        assertTrue(FirebaseCrashlytics.getInstance().recordedExceptions.get(0) instanceof NullPointerException);
    }
}
