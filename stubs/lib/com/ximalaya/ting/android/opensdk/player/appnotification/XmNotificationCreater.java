package com.ximalaya.ting.android.opensdk.player.appnotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Stand-in for the Ximalaya open SDK's XmNotificationCreater: builds the player's notification, a
 * plain one that opens the given activity.
 */
public class XmNotificationCreater {
    private static final String CHANNEL_ID = "xmly_player";
    private static XmNotificationCreater instance;

    public static XmNotificationCreater getInstanse(Context context) {
        if (instance == null) {
            instance = new XmNotificationCreater();
        }
        return instance;
    }

    public Notification initNotification(Context context, Class<?> activityClass) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "播放", NotificationManager.IMPORTANCE_LOW));
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, activityClass), PendingIntent.FLAG_UPDATE_CURRENT);
        // This stub builds a plain notification with fixed text and no buttons, while the SDK's
        // notification shows the playing track with playback controls.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText("正在播放")
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .build();
    }
}
