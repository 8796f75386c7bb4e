/*
 * Runs a started, unbound service that keeps a low-importance notification visible while it runs
 * on Android O and later, and removes it when destroyed. onCreate builds the DownloadNotifier,
 * onStartCommand calls showNotification to register the channel and post the notification under a
 * fixed id, and onDestroy cancels that same id.
 */
package com.gh.download.server

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.gh.gamecenter.R
import androidx.core.app.NotificationCompat
import notification.DownloadNotifier

class BrowserDownloadService : Service() {

    /**
     * Null until onCreate assigns it; the ?. calls in showNotification and cancelNotification do
     * nothing while it is null.
     */
    private var downloadHelper: DownloadNotifier? = null

    companion object {
        const val CHANNEL_ID = "Halo_Browser_Download"
        const val CHANNEL_NAME = "光环助手浏览器下载服务"
    }

    fun showNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so repeating
            // this on every start is harmless.
            val mgr = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
            val mNotificationManager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.createNotificationChannel(mgr)

            val notification = NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(CHANNEL_NAME)
                .setSmallIcon(R.drawable.ic_download_notification)
                .build()
            // The same id is passed to cancel in cancelNotification, so the two values must stay
            // equal.
            downloadHelper?.show(-1687554195, notification)
        }
    }

    fun cancelNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            downloadHelper?.cancel(-1687554195)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        downloadHelper = DownloadNotifier(this, application)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelNotification()
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showNotification()
        // If the system kills the process, the service is not recreated until it is started again.
        return START_NOT_STICKY
    }
}
