package download;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Keeps a download service in the foreground with its notice while downloads run, and takes it
 * out again with the notice when they stop.
 */
public final class NotificationHelper {

    private final Service service;
    private final NotificationManager manager;

    public NotificationHelper(@NonNull Service service, @NonNull Application application) {
        this.service = service;
        this.manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void showNotification(int id, @NonNull Notification notification) {
        service.startForeground(id, notification);
    }

    public void cancelNotification(int id) {
        service.stopForeground(true);
        if (manager != null) {
            manager.cancel(id);
        }
    }
}
