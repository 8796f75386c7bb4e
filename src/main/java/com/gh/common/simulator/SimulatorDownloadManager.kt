package com.gh.common.simulator

import android.app.Activity
import com.fenrovio.assistant.HaloApp
import com.gh.common.util.DialogUtils
import com.gh.common.util.PackageInstaller
import com.gh.download.DownloadEntity
import com.gh.download.DownloadManager
import com.gh.gamecenter.common.utils.putMetaValue
import com.gh.gamecenter.feature.entity.SimulatorEntity

/**
 * Downloads the simulator (emulator app) a simulator game runs in. The download is a task of its
 * own ("下载模拟器", left out of the download manager's list) that installs once it is done; the
 * simulator is kept in the app's cache under its name, where a broken download finds it again.
 */
class SimulatorDownloadManager private constructor() {

    /** Where the simulator download was asked for. */
    enum class SimulatorLocation { LAUNCH, SIMULATOR_GAME }

    /** A simulator game is ready but its simulator is missing: asks to download the simulator. */
    fun start(activity: Activity, simulator: SimulatorEntity, location: SimulatorLocation, gameId: String?, gameName: String?, finished: (() -> Unit)?) {
        DialogUtils.showAlertDialog(activity, "安装模拟器", "《${gameName ?: ""}》需要安装${simulator.name ?: "模拟器"}才能运行，是否立即下载？", "立即下载", "取消", {
            startGame(activity, simulator, location)
            finished?.invoke()
        }, null)
    }

    /** Starts the download of the simulator's APK. */
    fun startGame(activity: Activity, simulator: SimulatorEntity, location: SimulatorLocation) {
        val apk = simulator.apk ?: return
        val entity = DownloadEntity()
        entity.url = apk.url
        entity.name = simulator.name
        entity.path = PackageInstaller.getDownloadPath(PackageInstaller.generateFileName(simulator.name), "apk")
        entity.packageName = apk.packageName
        entity.platform = apk.platform
        entity.versionName = apk.version
        entity.putMetaValue("extra_download_type", "下载模拟器")
        entity.putMetaValue("simulator_location", location.name)
        HaloApp.put(simulator.name, simulator)
        DownloadManager.getInstance(activity).addTask(entity)
    }

    companion object {
        private val instance = SimulatorDownloadManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
