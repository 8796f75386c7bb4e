/*
 * Prepares the plugin the launcher needs and loads game configuration. preparePlugin picks a path
 * from the 64-bit exclusion flag and the plugin version the host reports: it loads a cached zip
 * through PluginHost, restores a cached file, installs a valid cached zip, or calls
 * downloadPlugin. downloadPlugin suspends until DownloadListener resumes it, then validates and
 * installs the downloaded file. getGameConfig fetches config over the network with a
 * local-database fallback and hands the result to both configLiveData and the flow's collector.
 */
package com.lg.vspace.ui.launcher

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import api.DownloadService
import app.base.BaseViewModel
import com.lg.core.common.log.NewFlatLogUtils
import com.lg.download.simple.SimpleDownloader
import com.lg.ndownload.DownloadRequestBuilder
import com.lg.vspace.common.db.GameConfigDB
import com.lg.vspace.common.entity.ConfigEntity
import com.va.host.HostUtils
import downloads.DownloadCenter
import core.AppExecutors
import host.PluginHost
import io.sentry.android.core.SentryLogcatAdapter
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import network.ServiceFactory
import plugin.FileChecks
import plugin.PluginCache
import policy.DownloadPolicy
import util.UrlUtils
import versioning.VersionRange

class LaunchViewModel(application: Application) : BaseViewModel(application) {

    private val downloadService: DownloadService = ServiceFactory.create(DownloadService::class.java)

    /**
     * Receives every config getGameConfig produces; postValue lets it be set from a non-main
     * thread.
     */
    val configLiveData = MutableLiveData<ConfigEntity>()

    /**
     * 下载vspace
     */
    suspend fun downloadPlugin(fileId: String, fileName: String, pluginUrl: String, logKv: Map<String, String>): Boolean {
        SimpleDownloader.init(getApplication())
        // Used only in log events; it is an empty string when the URL has no x.y.z part.
        val pluginVersion = extractVersion(pluginUrl)
        try {
            // Suspends until DownloadListener resumes. A download error arrives as an
            // IllegalStateException, which the generic catch below turns into false.
            suspendCancellableCoroutine<Unit> { continuation ->
                if (DownloadCenter.findListener(fileId) != null) {
                    SimpleDownloader.delete(fileId)
                }
                val downloadListener = DownloadListener(fileId, continuation, logKv, pluginVersion)
                // Registered before start, so callbacks that arrive as soon as the download begins
                // already find the listener.
                DownloadCenter.addListener(fileId, downloadListener)

                // The directory is cacheDir plus a separator, which matches the File(cacheDir,
                // fileName) check made after the wait.
                val downloadRequest = DownloadRequestBuilder()
                    .id(fileId).fileName(fileName).url(pluginUrl)
                    .directory("${getApplication<Application>().cacheDir.absolutePath}${File.separator}")
                    .policy(DownloadPolicy())
                    .threadCount(2)
                    .callback(DownloadCenter)
                    .executor(AppExecutors.io())
                    .build()
                SimpleDownloader.start(downloadRequest)

                // 上报开始下载事件
                val vspaceMap = mutableMapOf<String, String>()
                vspaceMap.putAll(logKv)
                vspaceMap["event"] = "va_download"
                vspaceMap["target_va_version"] = pluginVersion

                NewFlatLogUtils.logKeyValues(vspaceMap)

                // On coroutine cancellation only the listener is removed; the download itself is
                // not stopped here.
                continuation.invokeOnCancellation {
                    DownloadCenter.removeListener(fileId, downloadListener)
                }
            }

            SentryLogcatAdapter.w(TAG, "等待下载完成")
            val cacheFile = File(getApplication<Application>().cacheDir, fileName)
            // A missing file, or one FileChecks rejects, returns false without installing.
            if (!cacheFile.exists() || !FileChecks.isValid(cacheFile)) return false

            PluginCache.getInstance().install(cacheFile)
            return true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            SentryLogcatAdapter.w(TAG, "下载插件失败", e)
            return false
        }
    }

    fun getGameConfig(gameId: String, version: String): Flow<ConfigEntity> {
        // The flow is cold, so each collection repeats the request. blockingGet blocks the
        // collecting thread for up to 30 seconds, so collecting on the main thread would block it.
        return flow {
            val configEntity = downloadService.fetchConfig(gameId, version)
                .timeout(30, TimeUnit.SECONDS)
                .onErrorReturn {
                    SentryLogcatAdapter.w(TAG, "获取configEntity失败，读取默认的数据")
                    var defaultConfig = ConfigEntity()
                    val gameConfigEntity = GameConfigDB.get(getApplication<Application>()).gameConfigDao().findConfig(gameId)
                    // With no saved row the fallback is a bare ConfigEntity(). With a saved row,
                    // its booleans become "on"/"off" strings and an empty archive URL becomes
                    // null.
                    if (null != gameConfigEntity) {
                        defaultConfig = defaultConfig.copy(
                            game = ConfigEntity.Game(
                                gameIcon = gameConfigEntity.gameIcon,
                                gameId = gameConfigEntity.gameId,
                                gameName = gameConfigEntity.gameName
                            ),
                            gameKey = gameId,
                            startConfig = ConfigEntity.StartConfig(
                                googleServiceSwitch = if (gameConfigEntity.googleStatus) "on" else "off",
                                privacyToastSwitch = if (gameConfigEntity.privacyStatus) "on" else "off",
                                acceleratorSwitch = if (gameConfigEntity.acceleratorStatus) "on" else "off",
                                gameRestoreFileConfigURL = gameConfigEntity.archiveConfigUrl.ifEmpty { null }
                            )
                        )
                    }
                    defaultConfig
                }
                .blockingGet()

            // The same entity reaches both the configLiveData observers and the flow collector.
            configLiveData.postValue(configEntity)

            SentryLogcatAdapter.w(TAG, "gameconfig: ${configEntity}")

            this@flow.emit(configEntity)
        }
    }

    /**
     * 从文件或URL中提取版本号
     * 返回: 版本号 (例如: "7.2.2")
     */
    private fun extractVersion(fileOrUrl: String): String {
        // 使用正则表达式提取版本号 (格式为x.x.x)
        val pattern = Pattern.compile("\\d+\\.\\d+\\.\\d+")
        val matcher = pattern.matcher(fileOrUrl)

        return if (matcher.find()) {
            matcher.group()
        } else {
            ""
        }
    }

    /**
     * 准备插件：按版本范围加载、恢复或下载插件
     */
    suspend fun preparePlugin(
        isAppProcessExcluded64Bit: Boolean,
        vspaceBaseVersionStr: String?,
        allowedRangeConfigUrl: String?,
        vspaceZipUrlArm64: String?,
        logEvent: Map<String, String>
    ): Boolean {
        // Path A goes through PluginHost; path B works from the plugin version that HostUtils
        // reports.
        if (isAppProcessExcluded64Bit) {
            // A. 通过 PluginHost 加载插件
            PluginHost.prepare()

            if (vspaceBaseVersionStr != null && allowedRangeConfigUrl != null) {
                // A.1 尝试获取版本
                var currentLibVersion: String? = null
                // A failed read leaves the version null, and a null version is treated as needing
                // no reload.
                try {
                    currentLibVersion = PluginHost.readVersion()
                } catch (_: Exception) { }

                // A.2 版本匹配判断
                val shouldLoadAar = if (!currentLibVersion.isNullOrEmpty()) {
                    val range = VersionRange(allowedRangeConfigUrl)
                    !range.contains(currentLibVersion)
                } else {
                    false
                }

                if (shouldLoadAar) {
                    // 版本不匹配 -> 加载对应版本的 zip 插件
                    val targetZipName = PluginCache.getInstance().fileName("${vspaceBaseVersionStr}32")
                    val targetFile = File(getApplication<Application>().cacheDir, targetZipName)
                    if (targetFile.exists()) {
                        val path = targetFile.absolutePath

                        val extras = Bundle()
                        // Every logEvent entry is copied into the Bundle as a string extra for
                        // loadPlugin.
                        for ((key, value) in logEvent) {
                            extras.putString(key, value)
                        }
                        PluginHost.loadPlugin(path, targetZipName, extras)
                    }
                }
            }
        } else {
            // B. 根据宿主的插件版本处理
            val a64VersionStr = HostUtils.getPluginVersion() ?: ""
            // An empty host version sends control to the arm64 zip check, which ends in either a
            // download or an install.
            if (a64VersionStr.isEmpty()) {
                // B.1 自检/自愈：检查插件文件是否存在
                if (vspaceZipUrlArm64 != null) {
                    val vspaceVersion = UrlUtils.toFileKey(vspaceZipUrlArm64)
                    val zipName = PluginCache.getInstance().fileName(vspaceVersion)
                    val targetFile = File(getApplication<Application>().cacheDir, zipName)
                    // downloadPlugin's result becomes this method's result; every other path falls
                    // through to true.
                    if (!targetFile.exists() || !FileChecks.isValid(targetFile)) {
                        // 不存在或校验失败 -> 下载并安装
                        return downloadPlugin(
                            vspaceVersion,
                            zipName,
                            vspaceZipUrlArm64,
                            logEvent
                        )
                    } else {
                        // A valid cached zip is installed directly, without a download.
                        PluginCache.getInstance().install(targetFile)
                    }
                }
            } else if (vspaceBaseVersionStr != null && allowedRangeConfigUrl != null) {
                if (a64VersionStr.isNotEmpty()) {
                    val range = VersionRange(allowedRangeConfigUrl)
                    if (!range.contains(a64VersionStr)) {
                        // 版本不匹配 -> 恢复对应版本的插件文件
                        val targetZipName = PluginCache.getInstance().fileName("${vspaceBaseVersionStr}64")
                        val targetAssetArm64 = File(getApplication<Application>().cacheDir, targetZipName)
                        if (targetAssetArm64.exists()) {
                            PluginCache.getInstance().restore(targetAssetArm64, logEvent)
                        }
                    }
                }
            }
        }
        // Returns true even when the branches above found no file and loaded nothing.
        return true
    }

    companion object {
        private const val TAG = "VA_LAUNCH"
    }
}
