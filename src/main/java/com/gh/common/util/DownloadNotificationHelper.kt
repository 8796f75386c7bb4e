/*
 * Keeps one status-bar entry per download, tagged by file path under the shared id 888, plus a
 * group summary under id 889. The summary is posted or removed according to whether any 888
 * entries are active. The synchronized addOrUpdateDownloadNotification returns early for two
 * download types. Otherwise it builds the text from the status and unzip state, picks a sort key,
 * then either cancels the entry or posts it, with progress updates throttled per path through
 * lastNotifyTimes. It then refreshes the summary, 100 ms later when an entry was just cancelled,
 * so the summary count is taken after the removal.
 */
package com.gh.common.util

import app.tracking.getMetaValue
import app.tracking.hasSimulatorGame
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat

import com.gh.common.AppExecutor
import com.gh.common.xapk.XapkUnzipStatus
import com.gh.gamecenter.R
import com.fenrovio.assistant.HaloApp
import com.gh.download.DownloadEntity
import com.gh.download.DownloadStatus

object DownloadNotificationHelper {

    /**
     * Maps each download path to the time its last downloading-state notification was posted; it
     * is read and written only in the throttled downloading branch.
     */
    private val lastNotifyTimes = mutableMapOf<String, Long>()
    /**
     * Computed once on first access; true on API 21 and above.
     */
    private val shouldUseAlternativeIconLazy = lazy { Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP }

    private fun getNotificationManager(): NotificationManager {
        val context = HaloApp.getInstance().application
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @JvmStatic
    @Synchronized
    fun addOrUpdateDownloadNotification(entity: DownloadEntity) {
        entity.let {
            val context = HaloApp.getInstance().application
            val manager = getNotificationManager()
            // This hash of gameId plus packageName is only the PendingIntent request code, giving
            // each download its own broadcast intent. The notification itself is keyed by path and
            // 888.
            val id = "${it.gameId}${it.packageName}".hashCode()
            val extra = it.meta
            val unzipStatus = extra["unzip_status"]
            // These returns happen before any channel, notify or summary work, so downloads of
            // either type never show or update a notification here.
            if (it.getMetaValue("extra_download_type") == "静默更新") {
                return
            }

            if (it.getMetaValue("extra_download_type") == "下载模拟器") {
                return
            }

            val cancelIntent = Intent()
            // A finished download whose unzip did not fail broadcasts the INSTALL action with the
            // entity as JSON and its path. Every other case, including unzip failure, broadcasts
            // DOWNLOAD with no extras. FLAG_UPDATE_CURRENT replaces the extras of an existing
            // intent with the same request code.
            if (it.status == DownloadStatus.done && unzipStatus != XapkUnzipStatus.FAILURE.name) {
                cancelIntent.putExtra("data", GsonUtils.toJson(it))
                cancelIntent.putExtra("path", it.path)
                cancelIntent.action = "com.gh.gamecenter.INSTALL"
            } else {
                cancelIntent.action = "com.gh.gamecenter.DOWNLOAD"
            }
            val cancelPendingIntent = PendingIntent.getBroadcast(
                context,
                id,
                cancelIntent,
                PendingIntent.FLAG_UPDATE_CURRENT)

            // initial notification channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Calling this on every update is allowed: creating a channel whose id already
                // exists does not create a second channel.
                val notificationChannel = NotificationChannel("download", "download", NotificationManager.IMPORTANCE_LOW)
                manager.createNotificationChannel(notificationChannel)
            }

            // Rounds the current time down to a whole minute, so 7_259_000 ms gives 7259 s, then
            // 120 min, then 7_200_000 ms. The shown timestamp stays fixed within a minute.
            val delayTime = System.currentTimeMillis().div(1000).div(60).times(60000)

            val notificationBuilder = NotificationCompat.Builder(context, "download")
                .setContentTitle(it.name)
                .setSmallIcon(getNotificationIcon())
                .setContentIntent(cancelPendingIntent)
                .setGroup("download_group_key")
                .setWhen(delayTime)


            // An unzip failure replaces the status text and skips the progress bar entirely.
            if (unzipStatus == XapkUnzipStatus.FAILURE.name) {
                notificationBuilder.setContentText("《${it.name}》解压失败，点击查看详情~")
            } else {
                when (it.status) {
                    DownloadStatus.waiting -> {
                        notificationBuilder.setContentText("等待中")
                    }
                    DownloadStatus.downloading -> {
                        val speed = SpeedUtils.getSpeed(it.speed)
                        // getSpeed gets the raw speed, while the remaining-time estimate gets the
                        // same speed multiplied by 1024.
                        val rest = SpeedUtils.getRemainTime(it.size, it.progress, it.speed * 1024)
                        notificationBuilder.setContentText("$speed(剩$rest)")
                    }
                    DownloadStatus.subscribe -> {
                        notificationBuilder.setContentText("已暂停，连接WiFi自动下载")
                    }
                    DownloadStatus.timeout, DownloadStatus.neterror -> {
                        notificationBuilder.setContentText("已暂停，连接WiFi自动下载")
                    }
                    DownloadStatus.done -> {
                        notificationBuilder.setContentText("下载完成，点击立即安装")
                    }
                    else -> {
                        notificationBuilder.setContentText("暂停中")
                    }
                }
                // The percent is truncated to an integer out of 100, so 42.9 is shown as 42.
                notificationBuilder.setProgress(100, it.percent.toInt(), false)
            }

            // Sort keys order entries inside the group: finished first, then downloading, then
            // everything else. Finished entries also auto-cancel when tapped.
            if (it.status == DownloadStatus.done) {
                notificationBuilder.setSortKey("A")
                notificationBuilder.setAutoCancel(true)
            } else if (it.status == DownloadStatus.downloading) {
                notificationBuilder.setSortKey("B")
            } else {
                notificationBuilder.setSortKey("C")
            }

            var updateGroupSummaryLater = false
            try {
                val notification = notificationBuilder.build()
                // FLAG_NO_CLEAR stops swipe and clear-all from removing the entry. An unzip
                // failure also gets FLAG_AUTO_CANCEL, so tapping it removes it.
                notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
                when {
                    // 解压失败，点击后自动移除通知
                    unzipStatus == XapkUnzipStatus.FAILURE.name -> {
                        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
                    }
                    // 非解压失败状态
                    else -> {
                        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
                    }
                }
                // These states cancel the entry: deleted, cancelled, hijacked, not found,
                // overflow, finished with installation already triggered and no unzip failure, or
                // finished for a simulator game.
                if ((it.status == DownloadStatus.delete)
                        || (it.status == DownloadStatus.cancel)
                        || (it.status == DownloadStatus.hijack)
                        || (it.status == DownloadStatus.notfound)
                        || (it.status == DownloadStatus.overflow)
                        || (it.status == DownloadStatus.done && !extra["triggered_installation"].isNullOrEmpty() && unzipStatus != XapkUnzipStatus.FAILURE.name)
                        || (it.status == DownloadStatus.done && it.hasSimulatorGame())) {
                    // 取消通知后稍后再更新组摘要
                    updateGroupSummaryLater = true
                    try {
                        // Cancels by the same path tag and 888 id used to post, so only this
                        // download's entry goes; an error is printed and ignored.
                        manager.cancel(it.path, 888)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                } else {
                    // Other states post every time. Downloading posts only after more than 2000 ms
                    // since the last post for this path: last at 10_000 and now 11_500 is skipped,
                    // now 12_001 is posted. A skipped update is never posted later.
                    if (it.status != DownloadStatus.downloading) {
                        manager.notify(it.path, 888, notification)
                    } else {
                        // 限制进度通知数量
                        val now = System.currentTimeMillis()
                        val lastNotifyTime = lastNotifyTimes[it.path]
                        if (lastNotifyTime == null || (now - lastNotifyTime > 2000)) {
                            lastNotifyTimes[it.path] = now
                            manager.notify(it.path, 888, notification)
                        }
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }

            if (updateGroupSummaryLater) {
                // Runs the summary check later on the UI executor, giving the cancellation time to
                // leave activeNotifications before the entries are counted.
                AppExecutor.uiExecutor.executeDelayed(Runnable { updateGroupSummary() }, 100)
            } else {
                // 更新组摘要
                updateGroupSummary()
            }
        }
    }

    /**
     * Counts active entries by id, 888 for downloads and 889 for the summary, on API 24 and above
     * only; errors are printed and swallowed.
     */
    private fun updateGroupSummary() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val manager = getNotificationManager()
                val statusBarNotifications = manager.activeNotifications
                var count888 = 0
                var count889 = 0
                statusBarNotifications.forEach {
                    if (it.id == 888) {
                        count888++
                    }
                    if (it.id == 889) {
                        count889++
                    }
                }
                // With no download entries left, the summary is removed. With entries but no
                // summary, one is posted. When both or neither exist, nothing changes.
                if (count888 == 0 && count889 != 0) {
                    manager.cancel(889)
                } else if (count888 != 0 && count889 == 0) {
                    val context = HaloApp.getInstance().application
                    val notification = NotificationCompat.Builder(context, "download")
                            .setSmallIcon(getNotificationIcon())
                            .setGroup("download_group_key")
                            .setGroupSummary(true)
                            .setStyle(NotificationCompat.BigTextStyle().bigText("下载任务"))
                            .build()
                    // The summary is made non-clearable like its children, so clear-all does not
                    // strip the group header.
                    notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
                    manager.notify(889, notification)
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    @DrawableRes
    private fun getNotificationIcon(): Int {
        // On API 21 and above the alternative drawable is used; below that, a fixed resource id
        // literal is returned as-is.
        return if (shouldUseAlternativeNotificationIcon()) {
            R.drawable.small_icon_reverse
        } else {
            // 默认通知图标
            2131623936
        }
    }

    private fun shouldUseAlternativeNotificationIcon(): Boolean {
        return shouldUseAlternativeIconLazy.value
    }
}
