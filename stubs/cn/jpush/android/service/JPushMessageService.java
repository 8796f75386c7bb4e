// Stand-in for the JPush SDK (not served by any registry): the base of the app's push callback
// service. No push server is reached here; a message arrives as the SDK hands it to the app: an
// Intent with ACTION_MESSAGE to the service the app declares for it (category: the app's package)
// carrying the message in EXTRA_MESSAGE. The SDK's own part runs as on a device: the notification is
// shown before onNotifyMessageArrived; its tap hands the message back with EXTRA_OPENED, and
// onNotifyMessageOpened opens the message's link (or the app).
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import cn.jpush.android.api.NotificationMessage;

public class JPushMessageService extends Service {

    public static final String ACTION_MESSAGE = "cn.jpush.android.intent.SERVICE_MESSAGE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.NOTIFICATION_MESSAGE";
    public static final String EXTRA_OPENED = "cn.jpush.android.NOTIFICATION_OPENED";
    private static final String CHANNEL = "jpush";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationMessage message = intent != null ? (NotificationMessage) intent.getSerializableExtra(EXTRA_MESSAGE) : null;
        if (message != null && intent.getBooleanExtra(EXTRA_OPENED, false)) {
            onNotifyMessageOpened(this, message);
        } else if (message != null) {
            show(message);
            onNotifyMessageArrived(this, message);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void show(NotificationMessage message) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "JPush", NotificationManager.IMPORTANCE_DEFAULT));
        Intent opened = new Intent(ACTION_MESSAGE).setPackage(getPackageName()).addCategory(getPackageName())
                .putExtra(EXTRA_MESSAGE, message).putExtra(EXTRA_OPENED, true);
        int icon = getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        Notification notification = new Notification.Builder(this, CHANNEL)
                .setSmallIcon(icon)
                .setContentTitle(message.notificationTitle)
                .setContentText(message.notificationContent)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getService(this, message.notificationId, opened,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        manager.notify(message.notificationId, notification);
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Intent open = TextUtils.isEmpty(message.deeplink)
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(message.deeplink)).setPackage(context.getPackageName());
        if (open != null) {
            context.startActivity(open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }
}
