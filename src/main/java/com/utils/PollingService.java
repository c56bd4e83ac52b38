/*
 * Posts a "come back to play" notification that opens AppActivity whenever the broadcast arrives,
 * without checking any stored game state. On Android 8.0 and later it first creates channel "1".
 * It then builds the notification with NotificationCompat and posts it under id 1. That id is the
 * one LifeRegressionReceiver uses, so each receiver's notification replaces the other's.
 */
package com.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.belvatix.starskiller.official.AppActivity;
import com.belvatix.starskiller.official.R;

public class PollingService extends BroadcastReceiver {
    public static int MAX_LIFE = 6;
    public static int NOTIFICATION_ID = 1; //通知id

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("RepetitionService onReceive");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists does not add a second one, so doing this on every
        // broadcast is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("1", "channel_name", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        PendingIntent pendingIntent;
        Notification notification;
        // Below JELLY_BEAN, control falls to the final else and returns without posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            System.out.println("RepetitionService onReceive 2222222222");
            pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, AppActivity.class), 0);
            // The "default" channel passed here is overridden by setChannelId("1") below, so the
            // notification goes to the channel created above.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setTicker("Candy Cat: come back to play")
                    .setContentTitle("come back to play")
                    .setContentText("come back to play")
                    .setContentIntent(pendingIntent)
                    .setChannelId("1");
            notification = builder.build();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            System.out.println("RepetitionService onReceive 333333333333");
            pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, AppActivity.class), 0);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setTicker("Candy Cat: come back to play")
                    .setContentTitle("come back to play")
                    .setContentText("come back to play")
                    .setContentIntent(pendingIntent)
                    .setChannelId("1");
            notification = builder.build();
        } else {
            return;
        }

//                把Notification传递给NotificationManager
        notification.flags |= Notification.FLAG_AUTO_CANCEL;  //点击之后自动清除通知
        notification.defaults |= Notification.DEFAULT_SOUND;  //提示铃声
        // The shared id 1 makes this replace any notification already posted by either receiver.
        notificationManager.notify(NOTIFICATION_ID, notification);
    }
}
