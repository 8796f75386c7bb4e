/*
 * Gets a game's start configuration and makes sure a plug-in of the wanted version is installed.
 * getGameConfig asks the server, falls back to the local game database on error, posts the result
 * to gameConfigLiveData and emits it. preparePluginEnvironment and preparePlugins compare the
 * installed or mirror version with a VersionMatcher and then install a cached zip, update from
 * one, or download one. Downloads go through downloadPlugin, which suspends until
 * PluginDownloadListener resumes it on completion or error. Each step logs key-value events built
 * from the caller's map.
 */
package launcher

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.download5.DownloadListener
import app.download5.DownloadMessageHandler
import app.listener.SimpleDownloadListener
import com.va.host.download.DownloadError
import com.va.host.download.DownloadStatus
import core.AppExecutors
import app.mirror.MirrorPluginManager
import com.gh.gamecenter.retrofit.RetrofitManager
import app.plugin.PluginFileUtils
import app.plugin.PluginLoader
import app.utils.Md5Utils
import app.version.VersionMatcher
import com.lg.core.common.log.NewFlatLogUtils
import com.lg.download.simple.SimpleDownloadManager
import com.lg.ndownload.DownloadRequestBuilder
import com.lg.vspace.common.db.GameConfigDB
import com.lg.vspace.common.entity.ConfigEntity
import com.va.host.HostUtils
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class LaunchViewModel(application: Application) : BaseViewModel(application) {
    private val gameApi = RetrofitManager.getInstance().getApi()
    /**
     * Holds the latest config from getGameConfig. postValue is used because the flow may run off
     * the main thread.
     */
    val gameConfigLiveData = MutableLiveData<ConfigEntity>()

    /**
     * blockingGet blocks the collecting thread for up to 30 seconds, so collect this flow on a
     * background dispatcher. The flow emits exactly one value and never fails from a request
     * error.
     */
    fun getGameConfig(gameId: String, version: String): Flow<ConfigEntity> = flow {
        var gameconfig = gameApi.getGameConfig(gameId, version)
            .timeout(30L, TimeUnit.SECONDS)
            .onErrorReturn {
                // Any error, including the 30-second timeout, lands here and is replaced by local
                // data.
                SentryLogcatAdapter.w("VA_LAUNCH", "获取configEntity失败，读取默认的数据")
                val localConfig = ConfigEntity()
                // 通过gameId从本地数据库获取游戏配置
                val gameConfig = GameConfigDB.getDatabase(getApplication<Application>()).getGameDao()
                    .getConfigByGameId(gameId)
                // With no stored row for gameId, an empty ConfigEntity() is emitted.
                if (gameConfig != null) {
                    // Fields not named keep the defaults of ConfigEntity(). Each stored boolean
                    // becomes "on" or "off", and an empty archiveConfigUrl becomes null.
                    localConfig.copy(
                        ConfigEntity.Game(
                            icon = gameConfig.gameIcon,
                            id = gameConfig.gameId,
                            name = gameConfig.gameName
                        ),
                        ghGameId = gameId,
                        startConfig = ConfigEntity.StartConfig(
                            googleStatus = if (gameConfig.googleStatus) "on" else "off",
                            privacyProtection = if (gameConfig.privacyStatus) "on" else "off",
                            transmissionStatus = if (gameConfig.acceleratorStatus) "on" else "off",
                            archiveConfigUrl = if (gameConfig.archiveConfigUrl.isEmpty()) null else gameConfig.archiveConfigUrl
                        )
                    )
                } else {
                    localConfig
                }
            }
            .blockingGet()
        // Observers of the LiveData get the value before the flow's collector does.
        gameConfigLiveData.postValue(gameconfig)
        SentryLogcatAdapter.w("VA_LAUNCH", "gameconfig: $gameconfig")
        emit(gameconfig)
    }

    /**
     * Returns true only when the download completes and the file named fileName in cacheDir
     * exists, passes isValidPlugin and is installed. It returns false on a download error, on
     * cancellation, or on any exception while installing.
     */
    private suspend fun downloadPlugin(
        fileId: String,
        fileName: String,
        pluginUrl: String,
        logKv: Map<String, String>
    ): Boolean {
        SimpleDownloadManager.initDatabase(getApplication<Application>())
        // Used only in log events. For example, a URL containing "plugin_1.2.3.zip" gives "1.2.3".
        val pluginVersion = extractVersion(pluginUrl)
        try {
            suspendCancellableCoroutine<Unit> {
                val messageHandler = DownloadMessageHandler.INSTANCE
                // An existing task with the same id is deleted, so a fresh task starts instead of
                // reusing the old one.
                if (messageHandler.findEntity(fileId) != null) {
                    SimpleDownloadManager.deleteTask(fileId)
                }
                // The listener is registered before startTask, so events from the new task find
                // it. It resumes this continuation.
                val listener = PluginDownloadListener(fileId, it, logKv, pluginVersion)
                messageHandler.addListener(fileId, listener)
                // Unregisters the listener so no further events reach a wait that was cancelled.
                it.invokeOnCancellation {
                    messageHandler.removeListener(fileId, listener)
                }
                // fileId becomes the unique id, fileName the cookie, and the cache directory path
                // (with a trailing separator) the MIME type field. The install step below looks
                // for cacheDir/fileName.
                val cache = DownloadRequestBuilder()
                    .setUniqueId(fileId)
                    .setCookie(fileName)
                    .setUrl(pluginUrl)
                    .setMimeType(getApplication<Application>().cacheDir.absolutePath + File.separator)
                    .setListener(SimpleDownloadListener())
                    .setPriority(2)
                    .setResolver(messageHandler)
                    .setExecutor(AppExecutors.ioExecutor())
                    .build()
                SimpleDownloadManager.startTask(cache)
                // The caller's logKv is copied, not changed. This event is logged right after the
                // task starts.
                val map = mutableMapOf<String, String>()
                map.putAll(logKv)
                map["event"] = "va_download"
                map["target_va_version"] = pluginVersion
                NewFlatLogUtils.logKeyValues(map)
            }
        } catch (e: Exception) {
            // The listener's IllegalStateException and the CancellationException of a cancelled
            // wait both end here.
            return false
        }
        try {
            // 下载完成，开始安装
            SentryLogcatAdapter.w("VA_LAUNCH", "等待下载完成")
            val file = File(getApplication<Application>().cacheDir, fileName)
            return if (file.exists() && PluginFileUtils.isValidPlugin(file)) {
                PluginLoader.getInstance().installDefaultPlugin(file)
                true
            } else false
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * The launch's plug-in ready: the installed one when its version is the one asked for, else the
     * plug-in of that id from the cache or downloaded from pluginUrl and installed.
     */
    suspend fun preparePluginEnvironment(pluginId: String?, pluginVersionName: String?, pluginUrl: String?, launchId: String): Boolean {
        // An empty string means no plug-in is installed.
        val installedVersion = HostUtils.getPluginVersion() ?: ""
        // For example, installed "2.1.0" with no requested version returns true without looking at
        // the cache.
        if (installedVersion.isNotEmpty() && (pluginVersionName.isNullOrEmpty() || VersionMatcher(pluginVersionName).matches(installedVersion))) return true
        // Nothing can be fetched, so success depends only on whether some plug-in is installed.
        if (pluginId.isNullOrEmpty() || pluginUrl.isNullOrEmpty()) return installedVersion.isNotEmpty()
        // This zip name is both the cache file and the download's fileName. pluginId is the
        // download task id.
        val pluginName = PluginLoader.getInstance().getPluginZipName(pluginId)
        val file = File(getApplication<Application>().cacheDir, pluginName)
        return if (file.exists() && PluginFileUtils.isValidPlugin(file)) {
            PluginLoader.getInstance().installDefaultPlugin(file)
            true
        } else {
            downloadPlugin(pluginId, pluginName, pluginUrl, mapOf("launch_id" to launchId))
        }
    }

    /**
     * Returns false only when the non-mirror path has no installed version and its download fails.
     * Every other path returns true, including paths that skip the update.
     */
    suspend fun preparePlugins(isMirror: Boolean, platform: String?, localMd5: String?, md5Url: String?, logMap: Map<String, String>): Boolean {
        return if (isMirror) {
            MirrorPluginManager.prepare()
            if (localMd5 == null || platform == null) return true
            // An exception leaves this empty, which skips the update.
            var mirrorPluginVersion: String? = ""
            try {
                // 如果捕获异常，直接为空
                mirrorPluginVersion = MirrorPluginManager.getPluginVersion()
            } catch (e: Exception) {
            }
            // Updates only when the mirror version is known and does not match localMd5.
            if (!mirrorPluginVersion.isNullOrEmpty() && !VersionMatcher(localMd5).matches(mirrorPluginVersion)) {
                //更新镜像化插件
                val mirrorName = PluginLoader.getInstance().getPluginZipName("$platform" + "32")
                val mirror = File(getApplication<Application>().cacheDir, mirrorName)
                if (mirror.exists()) {
                    // logMap is copied into a Bundle for updatePlugin.
                    val data = Bundle()
                    for ((key, value) in logMap) {
                        data.putString(key, value)
                    }
                    // If the cached zip is missing, nothing is updated.
                    MirrorPluginManager.updatePlugin(mirror.absolutePath, mirrorName, data)
                }
            }
            return true
        } else {
            // 获取有效的VA版本
            val realPluginVersion = HostUtils.getPluginVersion() ?: ""
            if (realPluginVersion.isEmpty()) {
                // 没有有效的VA版本
                if (md5Url == null) return true
                // 以下载地址的md5为基准来更新插件
                val pluginMd5 = Md5Utils.stringMd5Hex(md5Url)
                val pluginName = PluginLoader.getInstance().getPluginZipName(pluginMd5)
                val file = File(getApplication<Application>().cacheDir, pluginName)
                // A missing or invalid zip triggers a download. A valid one is installed directly.
                return if (!file.exists() || !PluginFileUtils.isValidPlugin(file)) {
                    downloadPlugin(pluginMd5, pluginName, md5Url, logMap)
                } else {
                    PluginLoader.getInstance().installDefaultPlugin(file)
                    true
                }
            } else {
                // 有有效的VA版本，以VA版本为基准来更新64位插件
                if (localMd5 == null || platform == null) return true
                // A mismatch updates from the cached zip named from platform plus "64". If that
                // zip is absent, the installed plug-in is left unchanged.
                if (realPluginVersion.isNotEmpty() && !VersionMatcher(localMd5).matches(realPluginVersion)) {
                    val file = File(getApplication<Application>().cacheDir, PluginLoader.getInstance().getPluginZipName("$platform" + "64"))
                    if (file.exists()) {
                        PluginLoader.getInstance().updatePluginZip(file, logMap)
                    }
                }
                return true
            }
        }
    }

    /**
     * Bridges download callbacks to downloadPlugin's continuation. md5 is the fileId it was
     * registered under, used to unregister itself.
     */
    private class PluginDownloadListener(
        private val md5: String,
        private val continuation: CancellableContinuation<Unit>,
        private val logMap: Map<String, String>,
        private val target_va_version: String
    ) : DownloadListener {
        /**
         * Progress, speed and size callbacks are ignored.
         */
        override fun onProgress(current: Float) {

        }

        override fun onSpeedChanged(speed: Float) {

        }

        override fun onSizeReceived(size: Long) {
        }

        /**
         * Only COMPLETED resumes the wait; any other status leaves it suspended. The listener is
         * removed before resuming.
         */
        override fun onStatusChanged(status: DownloadStatus) {
            if (status == DownloadStatus.COMPLETED) {
                SentryLogcatAdapter.w("VA_LAUNCH", "默认插件下载完成")
                val map = mutableMapOf<String, String>()
                map.putAll(logMap)
                map["event"] = "va_download_complete"
                map["target_va_version"] = target_va_version
                NewFlatLogUtils.logKeyValues(map)
                DownloadMessageHandler.INSTANCE.removeListener(this.md5, this)
                continuation.resume(Unit)
            }
        }

        /**
         * Logs the failure event, then resumes with IllegalStateException, which downloadPlugin
         * turns into false.
         */
        override fun onError(error: DownloadError) {
            val map = mutableMapOf<String, String>()
            map.putAll(logMap)
            map["event"] = "va_download_fail_toast"
            map["target_va_version"] = target_va_version
            NewFlatLogUtils.logKeyValues(map)
            DownloadMessageHandler.INSTANCE.removeListener(this.md5, this)
            continuation.resumeWithException(IllegalStateException("download failed"))
        }
    }

    fun extractVersion(value: String): String {
        val pattern = Pattern.compile("\\d+\\.\\d+\\.\\d+")
        val matcher = pattern.matcher(value)
        return if (matcher.find()) matcher.group() else ""
    }
}
