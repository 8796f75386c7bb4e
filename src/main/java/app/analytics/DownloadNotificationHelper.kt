/*
 * Posts one status notification per download, tagged with the download path, and keeps a group
 * summary notification in step with how many download notifications are active.
 * showDownloadNotification skips two download types, picks the activity a tap opens, then calls
 * updateNotification. updateNotification builds the notification and either posts it or returns
 * true to ask for its removal. On true the caller cancels the tagged notification and refreshes
 * the summary 100 ms later on the main executor; otherwise it refreshes the summary at once. Entry
 * calls are serialized on the class lock, and lastNotifyTimes holds per-path throttle times across
 * calls.
 */
package app.analytics

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.gh.download.DownloadEntity
import com.gh.download.DownloadStatus
import core.AppExecutors
import app.tracking.getMetaValue
import app.tracking.hasSimulatorGame
import app.tracking.isSmoothGame
import com.gh.common.util.SpeedUtils
import com.gh.gamecenter.DownloadManagerActivity
import com.gh.gamecenter.R
import com.gh.vspace.VDownloadManagerActivity
import com.fenrovio.assistant.HaloApp

/**
 * Download notification helper.
 *
 * Shows one notification per download, grouped under a shared summary notification.
 */
object DownloadNotificationHelper {

    /**
     * Links every per-download notification to the summary so the system can bundle them.
     */
    const val DOWNLOAD_GROUP_KEY = "download_group_key"
    const val CHANNEL_NAME = "下载通知"
    const val CHANNEL_ID = "download"
    const val SUMMARY_NOTIFICATION_ID = 889
    /**
     * Every download notification shares this id and is told apart only by its tag, entity.path;
     * updateSummaryNotification counts by id alone.
     */
    const val DOWNLOAD_NOTIFICATION_ID = 888
    const val PROGRESS_MAX = 100

    /**
     * Set as the action of the install intent for finished downloads.
     */
    const val ACTION_INSTALL = "com.gh.gamecenter.INSTALL"

    /**
     * Maps a download path to the time in milliseconds when its downloading notification was last
     * posted; only the downloading branch reads or writes it.
     */
    @get:JvmName("lastNotifyTimesMap")
    private val lastNotifyTimes: MutableMap<String, Long> by lazy { mutableMapOf() }

    @JvmStatic
    fun showDownloadNotification(entity: DownloadEntity) {
        // Locks on the class object, so concurrent status updates post one at a time; the delayed
        // summary refresh runs outside this lock.
        synchronized(DownloadNotificationHelper::class.java) {
            val systemNotificationManager = getNotificationManager()
            // Hash of gameId and packageName joined together, so every notification for one game
            // shares a PendingIntent slot and FLAG_UPDATE_CURRENT swaps in the newest extras.
            val requestCode = (entity.gameId + entity.packageName).hashCode()

            val view = entity.meta["unzip_status"] as? String
            // Downloads of type "静默更新" or "下载模拟器" post nothing and leave the summary untouched.
            if (entity.getMetaValue("extra_download_type") == "静默更新") {
                return
            } else if (entity.getMetaValue("extra_download_type") == "下载模拟器") {
                return
            } else {
                var intent: Intent

                // A finished download whose unzip did not fail opens the install flow with its url
                // and path; every other case opens a manager screen, the V variant for
                // isSmoothGame entities.
                if (entity.status == DownloadStatus.done && view != "FAILURE") {
                    intent = Intent(HaloApp.getInstance().asApplication(), DownloadManagerActivity::class.java)
                    intent.putExtra("url", entity.url)
                    intent.putExtra("downloaded_path", entity.path)
                    intent.action = ACTION_INSTALL
                } else {
                    intent = if (entity.isSmoothGame()) {
                        Intent(HaloApp.getInstance().asApplication(), VDownloadManagerActivity::class.java)
                    } else {
                        Intent(HaloApp.getInstance().asApplication(), DownloadManagerActivity::class.java)
                    }
                }

                val shouldShowSummary = updateNotification(
                    entity, systemNotificationManager, view, requestCode, intent
                )

                if (shouldShowSummary) {
                    try {
                        // Cancels by path tag plus the shared id; any error from the cancel is
                        // ignored so the summary refresh still runs.
                        systemNotificationManager.cancel(entity.path, DOWNLOAD_NOTIFICATION_ID)
                    } catch (_: Throwable) { }
                    AppExecutors.mainExecutor().postDelayed({
                        updateSummaryNotification()
                    }, 100L)
                } else {
                    updateSummaryNotification()
                }
            }
        }
    }

    /**
     * Builds and posts the notification for [entity].
     *
     * @return true when the entity's notification should be removed instead
     */
    private fun updateNotification(
        entity: DownloadEntity,
        systemNotificationManager: NotificationManager,
        unzipStatus: String?,
        requestCode: Int,
        intent: Intent
    ): Boolean {
        try {
            val contentIntent = PendingIntent.getActivity(
                HaloApp.getInstance().asApplication(),
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

            // Channels only exist from API 26; creating one with an existing id again does not
            // reset importance the user has changed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW
                )
                systemNotificationManager.createNotificationChannel(channel)
            }

            val appName = entity.name

            // The timestamp is rounded down to the minute
            val builder = NotificationCompat.Builder(HaloApp.getInstance().asApplication(), CHANNEL_ID)
                .setContentTitle(appName)
                .setSmallIcon(getSmallIconRes())
                .setContentIntent(contentIntent)
                .setGroup(DOWNLOAD_GROUP_KEY)
                .setWhen((System.currentTimeMillis() / 1000 / 60) * 60000)

            val isUnzipFailure = unzipStatus == "FAILURE"

            // An unzip failure replaces every status text and shows no progress bar.
            if (isUnzipFailure) {
                builder.setContentText("《${appName}》解压失败，点击查看详情~")
            } else {
                when (entity.status) {
                    DownloadStatus.downloading -> {
                        val speed = SpeedUtils.getSpeed(entity.speed)
                        // getSpeed receives the raw speed, while getRemainTime receives it
                        // multiplied by 1024 along with size and progress.
                        val remain = SpeedUtils.getRemainTime(entity.size, entity.progress, entity.speed * 1024)
                        builder.setContentText(String.format("%s(剩%s)", speed, remain))
                    }
                    DownloadStatus.done -> {
                        builder.setContentText("下载完成，点击立即安装")
                    }
                    DownloadStatus.waiting -> {
                        builder.setContentText("等待中")
                    }
                    // These five statuses share the paused-until-WiFi text; any status not listed
                    // falls to "暂停中".
                    DownloadStatus.subscribe,
                    DownloadStatus.timeout,
                    DownloadStatus.diskisfull,
                    DownloadStatus.diskioerror,
                    DownloadStatus.neterror -> {
                        builder.setContentText("已暂停，连接WiFi自动下载")
                    }
                    else -> {
                        builder.setContentText("暂停中")
                    }
                }

                // Finished downloads get high priority with no sound; all others show a
                // determinate bar from percent truncated to Int, so 45.8 shows as 45.
                if (entity.status == DownloadStatus.done) {
                    builder.setCategory("download")
                    builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                    builder.setSound(null)
                } else {
                    builder.setProgress(PROGRESS_MAX, entity.percent.toInt(), false)
                }
            }
            
            // The system orders group children by sort key, so finished ("A") come before
            // downloading ("B") and the rest ("C").
            when (entity.status) {
                DownloadStatus.downloading -> builder.setSortKey("B")
                DownloadStatus.done -> {
                    builder.setSortKey("A")
                    builder.setOnlyAlertOnce(true)
                }
                else -> builder.setSortKey("C")
            }

            val notification = builder.build()
            notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
            
            if (isUnzipFailure) {
                // Lets a tap on the unzip-failure notification dismiss it.
                notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
            } else {
                 notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
            }

            val status = entity.status
            
            // Terminal statuses post nothing and return true, so the caller cancels the existing
            // notification for this path.
            if (status == DownloadStatus.delete ||
                status == DownloadStatus.cancel ||
                status == DownloadStatus.hijack ||
                status == DownloadStatus.unqualified ||
                status == DownloadStatus.unavailable ||
                status == DownloadStatus.banned ||
                status == DownloadStatus.uncertificated ||
                status == DownloadStatus.notfound ||
                status == DownloadStatus.overflow) {
                return true
            }

            if (status == DownloadStatus.done) {
                val triggeredInstall = entity.meta["triggered_installation"] as? CharSequence
                // A finished download that already has a non-empty triggered_installation meta is
                // removed rather than shown, unless unzip failed.
                if (!triggeredInstall.isNullOrEmpty() && !isUnzipFailure) {
                    return true
                }
            }

            // A finished download with hasSimulatorGame skips this block and reaches the final
            // return true; every non-downloading status posts immediately.
            if (status != DownloadStatus.done || !entity.hasSimulatorGame()) {
                if (status != DownloadStatus.downloading) {
                    systemNotificationManager.notify(entity.path, DOWNLOAD_NOTIFICATION_ID, notification)
                    return false
                }

                // Progress updates for a running download are throttled to one per two seconds
                val currentTime = System.currentTimeMillis()
                val lastTime = lastNotifyTimes[entity.path]

                // Example: last post at 10,000 and now 11,500 gives 1,500 ≤ 2000, so this update
                // is dropped; at 12,001 it posts. A dropped update leaves the stored time
                // unchanged.
                if (lastTime != null && (currentTime - lastTime) <= 2000L) {
                    return false
                }

                lastNotifyTimes[entity.path] = currentTime
                systemNotificationManager.notify(entity.path, DOWNLOAD_NOTIFICATION_ID, notification)
                return false
            }

            return true

        } catch (e: Throwable) {
            // Any failure while building or posting returns false, so the caller refreshes the
            // summary at once and cancels nothing.
            return false
        }
    }

    fun runSummaryUpdate() {
        updateSummaryNotification()
    }

    /**
     * Returns the live map itself, so callers' changes affect throttling.
     */
    fun getLastNotifyTimes(): MutableMap<String, Long> = lastNotifyTimes

    fun getNotificationManager(): NotificationManager {
        return HaloApp.getInstance().asApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    fun updateSummaryNotification() {
        try {
            // activeNotifications needs API 24; below that the summary is never posted or
            // cancelled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val systemNotificationManager = getNotificationManager()
                val notifications = systemNotificationManager.activeNotifications

                var downloadCount = 0
                var summaryCount = 0

                notifications.forEach { notification ->
                    if (notification.id == DOWNLOAD_NOTIFICATION_ID) {
                        downloadCount++
                    }
                    if (notification.id == SUMMARY_NOTIFICATION_ID) {
                        summaryCount++
                    }
                }

                // Cancels the summary once no download notification remains, posts it when
                // downloads exist but no summary does, and otherwise leaves it as is.
                if (downloadCount == 0 && summaryCount != 0) {
                    systemNotificationManager.cancel(SUMMARY_NOTIFICATION_ID)
                } else if (downloadCount != 0 && summaryCount == 0) {
                    // Summary notification build
                    val summaryBuilder = NotificationCompat.Builder(HaloApp.getInstance().asApplication(), CHANNEL_ID)
                        .setSmallIcon(getSmallIconRes())
                        .setGroup(DOWNLOAD_GROUP_KEY)
                        .setGroupSummary(true)
                        .setStyle(NotificationCompat.BigTextStyle().bigText("下载任务"))
                    
                    val summaryNotification = summaryBuilder.build()
                    // Keeps a clear-all from removing the summary while its children stay.
                    summaryNotification.flags = summaryNotification.flags or Notification.FLAG_NO_CLEAR
                    
                    systemNotificationManager.notify(SUMMARY_NOTIFICATION_ID, summaryNotification)
                }
            }
        } catch (_: Throwable) { }
    }
    
    fun getSmallIconRes(): Int {
        return R.mipmap.logo
    }
}
