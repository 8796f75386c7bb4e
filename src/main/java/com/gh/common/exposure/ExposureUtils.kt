/*
 * Builds download, update and download-complete exposure events from a game entity and hands them
 * to ExposureManager.instance for queuing. The download-complete path parses the earlier event
 * from JSON, skips recently seen game ids and forces a flush. It also classifies how an APK
 * relates to what is installed and numbers games by their list position.
 */
package com.gh.common.exposure

import com.gh.gamecenter.feature.exposure.ExposureEvent
import android.text.TextUtils
import io.github.g00fy2.versioncompare.Version
import com.gh.common.util.GsonUtils
import com.gh.common.util.PackageUtils
import com.gh.gamecenter.feature.entity.ApkEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.google.gson.reflect.TypeToken
import com.fenrovio.assistant.HaloApp
import app.exposure.ExposureManager
import collect.BoundedSet
import app.exposure.ExposureEventSplitter
import app.exposure2.ExposureAction

object ExposureUtils {

    /**
     * 最近已记录下载完成的游戏 id，避免重复记录
     */
    private val recentGameIds = BoundedSet<String>(3)

    /**
     * 构建下载以及更新事件
     */
    @JvmStatic
    fun buildDownloadEvent(entity: GameEntity, platform: String?, event: ExposureEvent?, downloadType: DownloadType): ExposureEvent {
        val gameEntity = entity.clone()

        // id 中含有 ":" 时只取前一部分
        if (entity.id.contains(":")) {
            // For an id such as "123:2" only "123" is kept.
            val originId = entity.id.split(":")[0]
            gameEntity.id = originId
        }
        // 优先使用第一个 apk 的版本
        gameEntity.gameVersion = entity.apk.getOrNull(0)?.version ?: gameEntity.gameVersion
        gameEntity.platform = platform
        gameEntity.downloadType = downloadType.toString()

        val sourceList = event?.source ?: ArrayList()
        // The new event reuses the source list of the given event, or an empty list when that
        // event is null.
        val exposureEvent = ExposureEvent.createEvent(gameEntity, sourceList, ExposureEventSplitter.instance.split(event), ExposureAction.DOWNLOAD)

        // The check reads the caller's entity id, not the trimmed one; an event for an empty id is
        // still returned but never queued.
        if (!TextUtils.isEmpty(entity.id)) {
            ExposureManager.instance.enqueue(exposureEvent)
        }

        return exposureEvent
    }

    @JvmStatic
    fun logDownloadComplete(entity: GameEntity, platform: String?, eventJson: String?, host: String?, path: String?, downloadType: DownloadType) {
        val gameEntity = entity.clone()
        gameEntity.platform = platform
        gameEntity.downloadCompleteType = downloadType.toString()
        // Invalid JSON is printed and treated as no event, so logging still goes ahead with an
        // empty source list.
        val event = if (eventJson == null) null else {
            try {
                GsonUtils.getGson().fromJson<ExposureEvent>(eventJson, object : TypeToken<ExposureEvent>() {}.type)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        }

        if (TextUtils.isEmpty(entity.id)) {
            return
        }

        // Skips a game id already seen among the recent ids; recentGameIds is created with a bound
        // of 3.
        if (recentGameIds.contains(event?.payload?.gameId)) {
            return
        }
        event?.payload?.gameId?.let { recentGameIds.add(it) }

        val sourceList = event?.source ?: ArrayList()
        val exposureEvent = ExposureEvent.createEvent(gameEntity, sourceList, ExposureEventSplitter.instance.split(event), ExposureAction.DOWNLOAD_COMPLETE)
        // Host and path are set only here, after the event is created.
        exposureEvent.payload.host = host
        exposureEvent.payload.path = path
        ExposureManager.instance.enqueue(exposureEvent)
        // A forced flush uploads at once, whatever the number of buffered events.
        ExposureManager.instance.flush(true)
    }

    @JvmStatic
    fun getDownloadType(apkEntity: ApkEntity, gameId: String): DownloadType {
        val isAppInstalled = PackageUtils.isInstalled(HaloApp.getInstance().application, apkEntity.packageName)
        val downloadType = if (isAppInstalled) {
            if (app.analytics.PackageUtils.isPluginInstalled(HaloApp.getInstance().application, apkEntity.packageName)) {
                if (app.analytics.PackageUtils.isUpdateAvailable(apkEntity, gameId)) {
                    DownloadType.PLUGIN_UPDATE
                } else if (Version(apkEntity.version).isHigherThan(app.analytics.PackageUtils.getPackageVersionName(apkEntity.packageName))) {
                    DownloadType.UPDATE
                } else {
                    DownloadType.DOWNLOAD
                }
            } else {
                if (!TextUtils.isEmpty(apkEntity.ghVersion)) {
                    DownloadType.PLUGIN_DOWNLOAD
                } else {
                    DownloadType.UPDATE
                }
            }
        } else {
            DownloadType.DOWNLOAD
        }
        return downloadType
    }

    /**
     * 第一次分配的 sequence 值为 0，第二次为 1
     */
    @JvmStatic
    fun assignSequence(list: List<GameEntity>?) {
        // Overwrites each entity's sequence with its index, starting at 0; a null list does
        // nothing.
        list?.forEachIndexed { index, gameEntity ->
            gameEntity.sequence = index
        }
    }

    /**
     * The constant names are what the event builders store as text on the entity.
     */
    enum class DownloadType {
        DOWNLOAD,
        UPDATE,
        PLUGIN_UPDATE,
        PLUGIN_DOWNLOAD
    }
}
