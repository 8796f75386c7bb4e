/*
 * Posts a notification that, when tapped, sends a "com.gh.gamecenter.INSTALL" broadcast carrying
 * the received file's path. The title does double duty: it is the notification tag, and its hash
 * is the pending intent's request code. Each distinct title therefore gets its own notification
 * and its own intent. msg is shown as the visible heading, while the body text is fixed.
 */
package com.gh.gamecenter.kuaichuan;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.gh.gamecenter.R;

public class KuaichuanNotification {
    public static void show(Context context, String path, String msg, String title) {
        Notification notification;
        NotificationManager notificationManager;
        notificationManager = getNotificationManager(context);
        Intent action = new Intent();
        action.putExtra("path", path);
        action.setAction("com.gh.gamecenter.INSTALL");
        // Each title gets its own request code with FLAG_UPDATE_CURRENT, so each notification
        // keeps its own "path", and the same title carries the latest file.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, title == null ? 801 : title.hashCode(), action, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        notification = builder
                .setSmallIcon(R.mipmap.logo)
                .setTicker("接收完成，点击立即安装")
                .setContentTitle(msg)
                .setContentText("接收完成，点击立即安装")
                .setContentIntent(pendingIntent)
                .build();
        //FLAG_AUTO_CANCEL  用户点击后通知自动取消
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // The tag plus the fixed id 801 identifies the notification, so showing again with the
        // same title replaces the old one, while a new title adds another.
        notificationManager.notify(title, 801, notification);
    }

    private static NotificationManager getNotificationManager(Context context) {
        // The system service is fetched through the application context rather than the caller's
        // context.
        return (NotificationManager) context.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
