package manager

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.VpnService

/**
 * The VPN service's notification: shown while the service runs in the foreground, removed when the
 * service is stopped.
 */
class VpnConnectionManager(private val service: VpnService, private val application: Application) {

    fun showNotification(id: Int, notification: Notification) {
        service.startForeground(id, notification)
    }

    fun cancelNotification(id: Int) {
        service.stopForeground(true)
        (application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(id)
    }
}
