/*
 * Reacts to every state change of a download. The main download manager's watcher saves a record
 * of each update, then branches on status. A hijacked or missing link cancels the task, a network
 * failure gets one automatic retry, a redirect is handed on, and a finished download is reported
 * and installed or passed on. The second engine's observer forwards only finished entities into
 * the same watcher. The meta key retry_download is the state that links the failure branch to the
 * downloading branch at the end of the watcher.
 */
package com.gh.common.util

import android.app.Application
import android.os.Build
import com.gh.common.exposure.ExposureUtils
import device.DeviceInfo
import app.tracking.getMetaValue
import app.tracking.hasSimulatorGame
import app.utils.SharedPrefsHelper
import com.gh.common.simulator.SimulatorDownloadManager
import app.emulator.SimulatorGameManager
import com.gh.download.DownloadDataHelper
import com.gh.download.DownloadManager
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.SimulatorEntity
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.common.eventbus.EBShowDialog
import com.gh.gamecenter.retrofit.Response
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import com.gh.download.DataWatcher
import download.bridge.NDataChanger
import com.gh.download.DownloadEntity
import com.gh.download.DownloadStatus
import com.gh.common.util.FileUtils
import app.utils.ActivityStack
import com.fenvifen.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import com.gh.gamecenter.R
import java.util.HashMap

object DownloadObserver {
    /**
     * Set once, when the object is first accessed, so every branch and helper below uses the same
     * Application.
     */
    private val mApplication: Application

    init {
        mApplication = HaloApp.getInstance().application
    }

    @JvmStatic
    fun initObserver() {
        val watcher = object : DataWatcher() {
            override fun onDataChanged(downloadEntity: DownloadEntity) {
                // Any entity with a non-empty unzip_status is dropped before anything else: no
                // record is saved and no notification is updated.
                if (downloadEntity.meta["unzip_status"]?.isNotEmpty() ?: false) {
                    return
                }
                val gameId = downloadEntity.gameId
                val manager = DownloadManager.getInstance(HaloApp.getInstance().application)
                try {
                    // A failing record save is only printed, so the status handling below still
                    // runs.
                    DownloadDataHelper.saveRecord(downloadEntity)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                // Returning here skips the done handling, the notification update and the retry
                // bookkeeping below.
                if (DownloadStatus.hijack == downloadEntity.status) {
                    handleHijack(downloadEntity)
                    return
                }
                if (DownloadStatus.notfound == downloadEntity.status) {
                    // The status is rewritten to cancel before the task and its file are removed.
                    downloadEntity.status = DownloadStatus.cancel
                    manager.cancelWithFile(downloadEntity.url)

                    //提示用户
                    Utils.toast(DownloadObserver.mApplication, "该链接已失效！请联系管理员。")
                    //message弹框
                    val activity = ActivityStack.currentActivity()
                    // The toast is always shown, but the feedback dialog needs a current activity.
                    if (activity != null) {
                        DialogUtils.showAlertDialog(activity, "下载失败", "下载链接已失效，建议提交反馈",
                                "立即反馈", "取消",
                                FeedbackConfirmListener(activity, downloadEntity, gameId), null)
                    }
                    return
                }
                if (DownloadStatus.neterror == downloadEntity.status || DownloadStatus.timeout == downloadEntity.status) {
                    // A missing or empty marker means no automatic retry has happened since the
                    // last progress. The current progress is stored as the marker and saved before
                    // the retry is scheduled. For example, a failure at progress 40 stores "40",
                    // and a second failure before progress moves on finds "40" and pauses instead.
                    if (downloadEntity.meta["retry_download"]?.isEmpty() ?: true) {
                        // Without a network the task is left paused rather than retried.
                        if (NetworkUtils.isNetworkAvailable(HaloApp.getInstance().application)) {
                            val fields = downloadEntity.meta
                            fields["retry_download"] = downloadEntity.progress.toString()
                            manager.saveEntity(downloadEntity)
                            manager.scheduleRetry(downloadEntity.url)
                        } else {
                            Utils.toast(DownloadObserver.mApplication, "网络不稳定，下载任务已暂停")
                            DataLogUtils.logPaused(DownloadObserver.mApplication, downloadEntity)
                        }
                    } else {
                        // The marker is already set, so a retry has already been used and the task
                        // stays paused.
                        Utils.toast(DownloadObserver.mApplication, "网络不稳定，下载任务已暂停")
                        DataLogUtils.logPaused(DownloadObserver.mApplication, downloadEntity)
                    }
                } else if (DownloadStatus.redirected == downloadEntity.status) {
                    DownloadDataHelper.handleRedirect(downloadEntity)
                }

                if (DownloadStatus.done == downloadEntity.status) {
                    // A download whose name contains the app's own name string is treated as the
                    // app's own update package.
                    if (downloadEntity.name.contains(mApplication.getString(R.string.app_name))) {
                        reportDownloadComplete(downloadEntity)
                        MtaHelper.event("软件更新", "下载完成")
                        try {
                            // Installation is skipped only for the silent-update download type,
                            // and install errors are only printed.
                            if ("静默更新" != downloadEntity.getMetaValue("extra_download_type")) {
                                PackageInstaller.installEntity(mApplication, downloadEntity)
                                DataLogUtils.logInstall(mApplication, "install")
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    } else {
                        reportDownloadComplete(downloadEntity)
                        // The platform name is added to the toast only for plugins. Pluggable
                        // entities get a dialog event instead of a toast.
                        val platformName = PlatformUtils.getInstance(DownloadObserver.mApplication).getPlatformName(downloadEntity.platform)
                        if (platformName != null) {
                            if (downloadEntity.isPluggable) {
                                EventBus.getDefault().post(EBShowDialog("plugin", downloadEntity.path))
                            } else if (downloadEntity.isPlugin) {
                                Utils.toast(DownloadObserver.mApplication, "${downloadEntity.name} - $platformName - 下载完成")
                            } else {
                                Utils.toast(DownloadObserver.mApplication, "${downloadEntity.name} - 下载完成")
                            }
                        } else {
                            Utils.toast(DownloadObserver.mApplication, "${downloadEntity.name} - 下载完成")
                        }
                        // 这里只处理非插件的安装
                        if (!downloadEntity.isPluggable) {
                            if (downloadEntity.hasSimulatorGame()) {
                                // 模拟器游戏下载完成
                                val simulatorString = downloadEntity.getMetaValue("simulator")
                                val gameName = downloadEntity.getMetaValue("game_name")
                                // These early returns also skip the download record, the done
                                // event and the notification update further down.
                                if (simulatorString.isNullOrEmpty()) return

                                val simulator = GsonUtils.fromJson(simulatorString, SimulatorEntity::class.java) ?: return
                                // The simulator app is downloaded only if it is not installed. The
                                // game stats and play record are submitted either way.
                                if (!PackageUtils.isInstalled(HaloApp.getInstance().application, simulator.apk?.packageName)) {
                                    val activity = ActivityStack.currentActivity() ?: return
                                    SimulatorDownloadManager.getInstance().start(
                                            activity,
                                            simulator,
                                            SimulatorDownloadManager.SimulatorLocation.LAUNCH,
                                            downloadEntity.gameId,
                                            gameName,
                                            null)
                                }
                                SimulatorGameManager.INSTANCE.submitGameStat(downloadEntity.gameId)
                                SimulatorGameManager.submitPlayRecord(downloadEntity.gameId, simulator.type ?: "")
                            } else {
                                val type = downloadEntity.getMetaValue("extra_download_type")
                                val isAutoInstall = SharedPrefsHelper.getBooleanOrDefault("autoinstall", true)
                                // Simulator downloads are installed even when the autoinstall
                                // preference, which defaults to true, is turned off.
                                if ("下载模拟器" == type || isAutoInstall) {
                                    // An empty file cannot be installed, so the task and its file
                                    // are removed.
                                    if (FileUtils.isEmptyFile(downloadEntity.path)) {
                                        Utils.toast(mApplication, R.string.file_not_exists)
                                        manager.cancelWithFile(downloadEntity.url)
                                    } else {
                                        // The entity is marked before installing. A file that
                                        // cannot be launched as a setup is handed to the plugin
                                        // dialog instead.
                                        if (PackageUtils.isCanLaunchSetup(mApplication, downloadEntity.path)) {
                                            downloadEntity.meta["triggered_installation"] = "YES"
                                            try {
                                                PackageInstaller.installDownloadEntity(mApplication, downloadEntity, false)
                                            } catch (t: Throwable) {
                                                t.printStackTrace()
                                            }
                                        } else {
                                            EventBus.getDefault().post(EBShowDialog("plugin", downloadEntity.path))
                                        }
                                    }
                                }
                            }
                        }
                        // The record is sent for every completed download that is not the app's
                        // own update, pluggable ones included.
                        sendDownloadRecord(gameId, downloadEntity.platform)
                    }

                    // An empty path ends handling here, before the done event and the notification
                    // update.
                    if (downloadEntity.path.isNullOrEmpty()) {
                        return
                    }

                    // A null result means the file could not be parsed as a package archive. For
                    // simulator downloads the user is then offered a redownload.
                    val info = mApplication.packageManager.getPackageArchiveInfo(downloadEntity.path, 0)
                    if (info == null && "下载模拟器" == downloadEntity.getMetaValue("extra_download_type")) {
                        val activity = ActivityStack.currentActivity() ?: return
                        DialogUtils.showRedownloadSimulatorDialog(activity, downloadEntity.gameId, downloadEntity.name, object : DialogUtils.ConfirmListener {
                            override fun onConfirm() {
                                // The simulator is looked up in the app cache by the entity's
                                // name. If it is missing, confirming does nothing.
                                val simulator = HaloApp.getCache(downloadEntity.name, true) as? SimulatorEntity
                                if (simulator != null) {
                                    DownloadManager.getInstance(activity).cancelTask(downloadEntity.url, true, true)
                                    SimulatorDownloadManager.getInstance().startGame(activity, simulator, SimulatorDownloadManager.SimulatorLocation.SIMULATOR_GAME)
                                }
                            }
                        })
                    }
                }

                // Posted after all completion work, carrying only the package name.
                if (downloadEntity.status == DownloadStatus.done) {
                    EventBus.getDefault().post(EBDownloadStatus("done", "", "", "", downloadEntity.packageName, ""))
                }

                // Every update that reaches this point refreshes the notification, whatever its
                // status.
                DownloadNotificationHelper.addOrUpdateDownloadNotification(downloadEntity)

                // The marker is cleared and the entity saved whenever downloading progress differs
                // from the stored marker text. This also happens when the marker is already empty,
                // so every such update saves again. With marker "40", progress 40 keeps it and
                // progress 41 clears it, which allows a new automatic retry later.
                if (downloadEntity.status == DownloadStatus.downloading && downloadEntity.progress.toString() != downloadEntity.meta["retry_download"]) {
                    val fields = downloadEntity.meta
                    fields["retry_download"] = ""
                    manager.saveEntity(downloadEntity)
                }
            }
        }
        DownloadManager.getInstance(mApplication).addWatcher(watcher)
        // The screens' download engine (app.download4) hands its finished downloads on the same
        // way; its failures it retries itself.
        NDataChanger.addObserver(object : DataWatcher() {
            override fun onDataChanged(entity: DownloadEntity) {
                // Only finished downloads are forwarded. They then run through the whole watcher
                // above, including the record save and notification update.
                if (DownloadStatus.done == entity.status) watcher.onDataChanged(entity)
            }
        })
    }

    /**
     * Sends the completion statistics. The fields map is used only for the update event, while the
     * plugin event builds its own map. The exposure log and server collection always run.
     */
    private fun reportDownloadComplete(downloadEntity: DownloadEntity) {
        val platformName = PlatformUtils.getInstance(HaloApp.getInstance().application).getPlatformName(downloadEntity.platform)
        val fields = HashMap<String, Any>()
        fields["版本"] = platformName
        fields["状态"] = "下载完成"
        fields["用户机型"] = Build.MODEL
        fields["设备JNFJ"] = DeviceInfo.getJnfj()
        fields["网络状态"] = NetworkUtils.getNetworkType(HaloApp.getInstance().application)
        fields["光环助手版本"] = "4.7.4"


        // Later assignments win: DOWNLOAD, then UPDATE or PLUGIN_UPDATE for updates, and
        // PLUGIN_DOWNLOAD overrides both for pluggable entities.
        var type: ExposureUtils.DownloadType = ExposureUtils.DownloadType.DOWNLOAD
        //游戏更新反馈
        if (downloadEntity.isUpdate) {
            type = ExposureUtils.DownloadType.UPDATE
            if (downloadEntity.isPlugin) {
                type = ExposureUtils.DownloadType.PLUGIN_UPDATE
            }
            DataUtils.onEvent(mApplication, "游戏更新", downloadEntity.name, fields)
        }

        //插件下载反馈
        if (downloadEntity.isPluggable) {
            val pluginField = HashMap<String, Any>()
            pluginField["下载"] = "下载完成"
            pluginField["版本"] = downloadEntity.platform
            pluginField["位置"] = downloadEntity.entrance ?: "null"
            type = ExposureUtils.DownloadType.PLUGIN_DOWNLOAD
            DataUtils.onEvent(mApplication, "插件化", downloadEntity.name, pluginField)
        }

        // removeSuffix strips at most one trailing space from the name.
        val game = GameEntity(downloadEntity.gameId, downloadEntity.name.removeSuffix(" ")).apply {
                icon = downloadEntity.icon ?: "" }
        // Missing host or path keys are logged as "unknown".
        ExposureUtils.logDownloadComplete(game, downloadEntity.platform, downloadEntity.exposureTrace, downloadEntity.meta["download_host_key"]
                ?: "unknown", downloadEntity.meta["download_path_key"]
                ?: "unknown", type)

        // 服务器反馈的数据收集
        DataCollectionUtils.collectWithState(mApplication, downloadEntity, "完成")
    }

    /**
     * Marks the entity cancelled and deletes its file, then asks for the hijack dialog by event.
     * It also collects and logs the entity, in that order.
     */
    private fun handleHijack(downloadEntity: DownloadEntity) {
        downloadEntity.status = DownloadStatus.cancel
        val manager = DownloadManager.getInstance(mApplication)
        manager.cancelWithFile(downloadEntity.url)

        EventBus.getDefault().post(EBShowDialog("hijack"))

        DataCollectionUtils.collectEntity(mApplication, downloadEntity)

        // 劫持下载
        DataLogUtils.logHijack(DownloadObserver.mApplication, downloadEntity)
    }

    /**
     * Posts the completed download to the server as JSON. A null platform is sent as an empty
     * string.
     */
    private fun sendDownloadRecord(gameId: String, platform: String?) {
        val body = HashMap<String, String>()
        body["game"] = gameId
        body["platform"] = platform?: ""

        // For example, game "123" with platform "abc" becomes the JSON object
        // {"game":"123","platform":"abc"}, with the key order left to the map.
        val requestBody = JSONObject(body as Map<*, *>).toString().toRequestBody("application/json".toMediaTypeOrNull())
        // The request runs on the io scheduler and its result is delivered on the main thread to a
        // plain Response subscriber.
        RetrofitManager.getInstance(mApplication).api
                .postDownload(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Response<Void>())
    }

}
