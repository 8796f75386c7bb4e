/*
 * Shows a progress screen that applies a saved game archive to a package, then relaunches that
 * game through a deep link and closes itself. Each intent, whether at creation or through
 * onNewIntent, overwrites the four extras held in fields, shows the game's name and icon from the
 * config database, and picks one of two paths. One path downloads an archive entity first and the
 * other restores a local file. Both stop the app, wait 2.5 seconds, then collect archive statuses
 * until Finished starts the relaunch. A failed download closes the screen without relaunching.
 */
package com.lg.vspace.archive.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import archive.ArchiveManager
import com.lg.archive.databinding.ActivityArchiveApplyingBinding
import com.lg.core.base.BaseBindingActivity
import com.lg.download.simple.SimpleDownloadManager
import com.lg.vspace.archive.data.ArchiveEntity
import com.lg.vspace.common.db.GameConfigDB
import archive.helper.VArchiveHelper
import image.loadImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import com.gh.gamecenter.R
import runtime.VirtualRuntime
import app.ui.ScreenUtils
import status.ArchiveStatus
import status.DownloadStatus
import task.SmartTaskEngine
import app.toast.ToastManager
import java.io.File

class ArchiveTrampolineActivity : BaseBindingActivity<ActivityArchiveApplyingBinding>() {

    /**
     * These fields are replaced on every handleIntent call; a null means the extra was absent, and
     * each path returns early when one it needs is null.
     */
    private var packageName: String? = null
    private var archiveFilePath: String? = null
    private var archiveEntity: ArchiveEntity? = null
    private var archiveConfig: String? = null

    /**
     * The binding is built once, on the first getBinding call, with no synchronization.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        ActivityArchiveApplyingBinding.inflate(layoutInflater)
    }

    override fun getBinding(): ActivityArchiveApplyingBinding {
        return bindingLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setTranslucentStatusBar(this)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { handleIntent(it) }
    }

    private fun handleIntent(intent: Intent) {
        packageName = intent.getStringExtra("extra_package_name")
        archiveFilePath = intent.getStringExtra("extra_archive_file_path")
        // API 33 and above use the typed overload; older versions fall back to the deprecated
        // untyped one.
        archiveEntity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra_archive_entity", ArchiveEntity::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("extra_archive_entity")
        }
        archiveConfig = intent.getStringExtra("extra_archive_config")

        showGameInfo()
        // The presence of the entity decides the path, so a file path sent alongside an entity is
        // ignored.
        if (archiveEntity != null) {
            downloadAndUseArchive()
        } else {
            useArchive()
        }
    }

    /**
     * 根据 packageName 查询 GameConfig 并显示游戏信息
     */
    private fun showGameInfo() {
        val pkgName = packageName ?: return
        val gameConfig = GameConfigDB.from(this).getGameDao().findConfig(pkgName)
        gameConfig?.let {
            getBinding().tvGameName.text = it.gameName
            getBinding().gameIconIv.loadImage(it.gameIcon)
        }
    }

    private fun showPreparingProgress(progress: Int) {
        getBinding().pbStatus.setProgress(progress)
        getBinding().tvStatus.setText(getString(R.string.archive_applying_progress, progress.toString()))
    }

    private fun showDownloadProgress(progress: Int) {
        getBinding().pbStatus.setProgress(progress)
        getBinding().tvStatus.setText(getString(R.string.archive_downloading_progress, progress.toString()))
    }

    /**
     * 下载并使用存档
     */
    private fun downloadAndUseArchive() {
        // This runs before the null checks, so the download manager is initialized even when the
        // method returns early.
        SimpleDownloadManager.initAsync(applicationContext)
        val pkgName = packageName ?: return
        val archive = archiveEntity ?: return
        val config = archiveConfig ?: return

        // The target app is stopped before any archive data is written for it.
        VirtualRuntime.get().killApp(pkgName, 0)
        // The block is tied to the activity lifecycle and is cancelled when the activity is
        // destroyed.
        lifecycleScope.launchWhenCreated {
            showDownloadProgress(0)
            delay(2500)

            VArchiveHelper.observeArchives()
            // flowOn moves only the download upstream to IO; transform and collect stay in the
            // launching context, where the views are updated.
            ArchiveManager.downloadArchive(archive)
                .flowOn(Dispatchers.IO)
                .transform<DownloadStatus, ArchiveStatus> { downloadStatus ->
                    handleArchiveDownloadStatus(this, downloadStatus, pkgName, config)
                }
                .collect { archiveStatus ->
                    handleArchiveStatus(archiveStatus)
                }
        }
    }

    /**
     * 处理存档下载状态，下载完成后继续恢复存档
     */
    private suspend fun handleArchiveDownloadStatus(
        collector: FlowCollector<ArchiveStatus>,
        downloadStatus: DownloadStatus,
        pkgName: String,
        config: String
    ) {
        // For example, Progress(40) shows 40 in the downloading text. Completed switches the same
        // flow over to restore statuses, so the collector then receives restore Progress and
        // Finished events. Any other status is ignored.
        when (downloadStatus) {
            is DownloadStatus.Progress -> {
                showDownloadProgress(downloadStatus.percent)
            }
            is DownloadStatus.Failed -> {
                val msg = getString(R.string.archive_download_failed)
                ToastManager.show(msg)
                delay(500)
                try {
                    // Errors here are swallowed so that finish still runs. This call reads the
                    // field packageName rather than the pkgName parameter.
                    SmartTaskEngine.getInstance().finishGameTask(0, packageName)
                } catch (e: Exception) {
                    // 忽略异常
                }
                finish()
            }
            is DownloadStatus.Completed -> {
                showDownloadProgress(100)
                // emitAll suspends the transform until the restore flow completes, passing each
                // restore status down to handleArchiveStatus.
                collector.emitAll(ArchiveManager.restoreArchiveFile(pkgName, downloadStatus.file, config))
            }
            else -> {}
        }
    }

    /**
     * 处理存档操作状态
     */
    private suspend fun handleArchiveStatus(archiveStatus: ArchiveStatus) {
        when (archiveStatus) {
            is ArchiveStatus.Progress -> {
                showPreparingProgress(archiveStatus.percent)
            }
            is ArchiveStatus.Finished -> {
                showPreparingProgress(100)
                // A failed restore only adds a toast; the game is still relaunched below.
                if (!archiveStatus.success) {
                    val failMsg = getString(R.string.archive_apply_failed)
                    ToastManager.show(failMsg)
                }
                delay(500)
                // 启动游戏
                try {
                    val launchIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("ghzhushou://restart_game?game_pkg=${packageName}")
                    )
                    // NEW_TASK lets the game start in its own task, since this activity finishes
                    // right after.
                    launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(launchIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                finish()
            }
            else -> {}
        }
    }

    /**
     * 直接使用本地存档文件
     */
    private fun useArchive() {
        val pkgName = packageName ?: return
        // A missing path or config returns without starting any work, so only the game info is
        // shown.
        val archiveFile = archiveFilePath?.let { File(it) } ?: return
        val config = archiveConfig ?: return

        VirtualRuntime.get().killApp(pkgName, 0)
        lifecycleScope.launchWhenCreated {
            showPreparingProgress(0)
            delay(2500)
            // Unlike the download path, this flow is collected without flowOn, so each status
            // reaches handleArchiveStatus directly.
            ArchiveManager.restoreArchiveFile(pkgName, archiveFile, config).collect { archiveResult ->
                handleArchiveStatus(archiveResult)
            }
        }
    }
}
