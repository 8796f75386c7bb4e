package notification

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context

/**
 * Shows and removes the notification that keeps a download service in the foreground.
 */
class DownloadNotifier(private val service: Service, private val application: Application) {

    fun show(id: Int, notification: Notification) {
        service.startForeground(id, notification)
    }

    fun cancel(id: Int) {
        @Suppress("DEPRECATION")
        service.stopForeground(true)
        (application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(id)
    }
}
