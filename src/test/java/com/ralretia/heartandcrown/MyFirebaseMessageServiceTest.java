package com.ralretia.heartandcrown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.RemoteMessage;
import com.ralretia.heartandcrown.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessageServiceTest {
    @Test
    public void deliveredMessagePostsNotificationOpeningMainActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The broadcast Google Play services makes of a notification message. The host reads the built APK and
        // registers none of its manifest receivers, so the test registers the one the manifest names for it
        // (firebase-iid's), as the system would; it queues the message and starts the messaging service.
        Intent fcm = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .setPackage(context.getPackageName())
                .putExtra("from", "1234567890")
                .putExtra("google.message_id", "0:1")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.notification.title", "Hello")
                .putExtra("gcm.notification.body", "New stickers");
        String receiver = context.getPackageManager().queryBroadcastReceivers(fcm, 0).get(0).activityInfo.name;
        context.registerReceiver((BroadcastReceiver) Class.forName(receiver).newInstance(), new IntentFilter(fcm.getAction()));
        context.sendBroadcast(fcm);
        TestHost.waitFor(100, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(MyFirebaseMessageService.class, start).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        TestHost.waitFor(100, () -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("my_channel_01", posted.getChannelId());
        assertEquals("Hello", shadowOf(posted).getContentTitle().toString());
        Intent opened = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessageIsTakenWithoutNotification() {
        Context context = RuntimeEnvironment.getApplication();
        // A push with a data payload only, as a server sends to wake the app without showing anything.
        RemoteMessage message = new RemoteMessage.Builder("1234567890@fcm.googleapis.com")
                .setMessageId("0:2")
                .addData("k", "v")
                .build();
        Robolectric.buildService(MyFirebaseMessageService.class).create().get().onMessageReceived(message);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
