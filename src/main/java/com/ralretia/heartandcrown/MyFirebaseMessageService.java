/*
 * Turns incoming Firebase Cloud Messaging notification payloads into local notifications that open
 * MainActivity when tapped. onMessageReceived drops messages with no notification part and passes
 * body and title to showNotification. showNotification builds the notification, makes sure its
 * channel exists on Android 8 and later, and posts it under a rising id kept in the static
 * NOTIFICATION_ID.
 */
package com.ralretia.heartandcrown;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

public class MyFirebaseMessageService extends FirebaseMessagingService {
    /**
     * Next id to post with; it is shared by all instances in the process and starts at 1 each time
     * the class is loaded.
     */
    public static int NOTIFICATION_ID = 1;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        if(remoteMessage.getNotification()==null){
            return;
        }
        String body=remoteMessage.getNotification().getBody();
        String title=remoteMessage.getNotification().getTitle();
        showNotification(body,title);

    }
    public final void showNotification(String body, String title){
        Intent intent=new Intent(this, MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // closed instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent= PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT);
        String channelId="my_channel_01";
        Uri sound= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder= new NotificationCompat.Builder(this,channelId)
                .setContentText(body)
                .setContentTitle(title)
                .setSound(sound)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true);
        NotificationManager notificationManager=(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Wraps the counter once it passes 2^30, which keeps the post-increment far from overflow;
        // for example, 1073741825 becomes 0, then 1.
        if(NOTIFICATION_ID>1073741824){
            NOTIFICATION_ID=0;
        }
        if(notificationManager != null){
            // From Android 8 a notification on a channel that does not exist is dropped.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                notificationManager.createNotificationChannel(new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
            // Each post takes a fresh id, so earlier notifications stay rather than being
            // replaced.
            notificationManager.notify(NOTIFICATION_ID++,builder.build());
        }

    }
}
