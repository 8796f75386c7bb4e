/*
 * Bottom-sheet dialog that downloads a framework zip, checks its MD5 against the value in version
 * settings, unzips it into a "gapps" folder under the app's files dir and passes the extracted
 * files to VHelper to install, then lets the user launch the game that opened it. Download status
 * from a listener bound to a fixed download id goes through updateViewByStatus, which swaps the
 * button's label, style and click handler. The COMPLETED state starts InstallTask on the IO
 * executor, and the install result comes back through callBack, which VHelper holds as
 * resultCallback. start and accumulation time the download across pauses; isUnzipping,
 * pendingResume and frameworkReady gate repeated or deferred installs. Build it with create() so
 * the arguments read in onViewCreated are present.
 */
package com.gh.vspace.gapps

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.text.bold
import androidx.core.text.color
import app.download7.FragmentEventBinder
import com.lg.download.simple.SimpleDownloadEntity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.BaseBottomDialogFragment
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.databinding.DialogGappsDownloadBinding
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.vspace.VHelper
import com.lg.ndownload.DownloadRequestBuilder
import core.AppExecutors
import settings.AppSettings
import app.download7.DownloadListener
import app.download7.DownloadMessageHandler
import app.download7.DownloadController
import com.va.host.download.DownloadError
import com.va.host.download.DownloadStatus
import com.gh.common.util.FileUtils
import com.lg.ndownload.DefaultDownloadEngine
import helper.AnalyticsTracker
import utils.PreferenceHelper
import toast.ToastUtils
import app.utils.ZipExtractor
import java.io.File
import java.security.MessageDigest
import java.util.HashMap

class GAppsDownloadDialogFragment : BaseBottomDialogFragment<DialogGappsDownloadBinding>() {

    /**
     * Keeps a trailing separator so InstallTask can pass it straight to unzip as the target dir;
     * for example, files dir "/x/files" gives "/x/files/gapps/".
     */
    private val dirPath by lazy {
        requireContext().filesDir.absolutePath + File.separator + "gapps" + File.separator
    }

    /**
     * Creates the folder on first access; a single mkdir is enough because filesDir is its
     * existing parent.
     */
    private val destFile by lazy {
        File(dirPath).also { if (!it.exists()) it.mkdir() }
    }

    private var isUnzipping = false    // 是否正在安装，防止重复安装
    private var installRequested = false   // 用户是否点击过"安装"
    private var pendingResume = false     // 安装时 APP 退到后台，等回到前台后再继续
    private var frameworkReady = false  // 是否安装完成

    /**
     * Kept so switchToInstalled can end the fake install progress early.
     */
    private var animator: ValueAnimator? = null

    /**
     * VHelper result handler, registered in onViewCreated. If the app was in the background, the
     * install is not reported; onResume runs it again instead.
     */
    private val callBack: (success: Boolean, isAppBackground: Boolean) -> Unit = { success, isAppBackground ->
        if (isAppBackground) {
            isUnzipping = false
            pendingResume = true
        } else {
            // Elapsed seconds = current running span plus earlier spans; for example, accumulation
            // 20000 ms and start 5000 ms ago gives (5000 + 20000) / 1000 = 25.
            val seconds = (((if (start != 0L) System.currentTimeMillis() - start else 0L) + accumulation) / 1000L).toInt()
            // Reset so a later attempt is timed from zero.
            start = 0
            accumulation = 0
            if (success) {
                switchToInstalled()

                frameworkReady = true

                AnalyticsTracker.logGAppsInstallSuccess(gameId, gameName, seconds)

                // Records the MD5 of the package that was installed; this is an empty string when
                // settings have no gsf entry.
                AppSettings.getVersionSettings()?.gsf?.md5.orEmpty().let {
                    PreferenceHelper.saveString("g_apps_installed_md5", it)
                }

                // Removes the download record and the extracted files off the main thread once
                // they are no longer needed.
                clearGAppsUnzipDir()
            } else {
                frameworkReady = false

                AnalyticsTracker.logGAppsInstallFailure(gameId, gameName, seconds)

                // A null exception makes onInstallFailed show its default failure text.
                onInstallFailed(null)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Tapping outside must not dismiss the dialog during a download or install.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the callback reference set in onViewCreated so the destroyed fragment is not kept
        // as VHelper's result target.
        VHelper.resultCallback = null
    }

    override fun onResume() {
        super.onResume()
        // Re-runs an install that callBack deferred while the app was in the background, using the
        // files already extracted.
        if (pendingResume) {
            unzipAndInstall(destFile)
            pendingResume = false
        }
    }

    private var start = 0L   // 开始下载
    private var accumulation = 0L   // 累计时间

    private var gameId: String = ""
    private var gameName: String = ""
    private var triggerPackageName = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        gameId = arguments?.getString(GAME_ID_KEY).orEmpty()
        gameName = arguments?.getString(GAME_NAME_KEY).orEmpty()
        triggerPackageName = arguments?.getString(TRIGGER_PACKAGE_NAME_KEY).orEmpty()

        // Must be in place before any install starts, or results never reach callBack.
        VHelper.resultCallback = callBack

        bindViews()
        // A dialog reopened after an earlier attempt shows that download's current state rather
        // than a fresh one.
        updateViewByEntity(getDownloadEntity())

        // The listener follows the same fixed id used by every download call in this class.
        FragmentEventBinder("d673761a1dc031d40afc90d0a6efd25a", this, object : DownloadListener {
            override fun onStatusChanged(status: DownloadStatus) {
                updateViewByStatus(status)
            }

            override fun onSpeedChanged(speed: Float) {

            }

            override fun onProgress(progress: Float) {
                // Multiplies by 5 after truncating, so 60.7 becomes 300 and 100 becomes 500, which
                // is where the install animation in unzipAndInstall starts.
                mBinding.downloadBtn.progress = progress.toInt() * 5
                mBinding.downloadBtn.setShowProgress(true)
            }

            override fun onError(error: DownloadError) {
                ToastUtils.showToast(error.toString())
            }

            override fun onSizeReceived(size: Long) {

            }
        })

        AnalyticsTracker.logGAppsDialogShow(gameId, gameName)
    }

    /**
     * 安装解压后的框架文件
     * @param zipFile 框架文件解压后所在的目录
     */
    private fun unzipAndInstall(zipFile: File) {
        // Keys each file by its name without extension, so "a.apk" maps to "a"; two files with the
        // same base name keep only the last one listed.
        val map = HashMap<String, File>().apply {
            zipFile.listFiles()?.forEach {
                put(it.nameWithoutExtension, it)
            }
        }
        // Runs only while attached; isUnzipping stops the COMPLETED branch from starting a second
        // install.
        context?.run {
            isUnzipping = true
            VHelper.INSTANCE.startInstall(this, map, triggerPackageName)
        }
        // Posted to the main executor because InstallTask calls this from the IO thread; it
        // animates 500 to 1000 over 30 s, slowing towards the end.
        AppExecutors.mainExecutor().execute {
            animator = ValueAnimator.ofInt(500, 1000).apply {
                duration = ANIMATION_DURATION
                interpolator = DecelerateInterpolator()
                addUpdateListener {
                    mBinding.downloadBtn.progress = it.animatedValue as Int
                }
            }
            animator?.start()
        }
    }

    /**
     * 取消下载任务并删除解压目录
     */
    private fun clearGAppsUnzipDir() {
        AppExecutors.ioExecutor().execute {
            DownloadController.INSTANCE.deleteDownload("d673761a1dc031d40afc90d0a6efd25a")
            destFile.deleteRecursively()
        }
    }

    /**
     * 启动下载
     */
    private fun startDownload() {
        // The URL falls back to an empty string when settings have no gsf entry.
        val config = DownloadRequestBuilder()
            .setUniqueId("d673761a1dc031d40afc90d0a6efd25a")
            .setCookie("d673761a1dc031d40afc90d0a6efd25a.zip")
            .setUrl(AppSettings.getVersionSettings()?.gsf?.url.orEmpty())
            .setMimeType(requireContext().filesDir.absolutePath + File.separator)
            .setEngine(DefaultDownloadEngine())
            .setPriority(2)
            .setResolver(DownloadMessageHandler.INSTANCE)
            .setExecutor(AppExecutors.ioExecutor())

        val task = config.build()
        DownloadController.INSTANCE.startDownload(task)
    }

    /**
     * Returns null when no download record exists for the fixed id.
     */
    private fun getDownloadEntity(): SimpleDownloadEntity? {
        return DownloadMessageHandler.INSTANCE.findEntity("d673761a1dc031d40afc90d0a6efd25a")
    }

    private fun updateViewByEntity(simpleDownloadEntity: SimpleDownloadEntity?) {
        if (simpleDownloadEntity != null) {
            updateViewByStatus(simpleDownloadEntity.status)
        } else {
            updateViewByStatus(DownloadStatus.UNKNOWN)
        }
    }

    /**
     * Deleting both the extracted files and the download record makes the next tap start a full
     * download again; the UI reset is posted to main because this is also called from InstallTask
     * on the IO thread.
     */
    private fun onInstallFailed(e: Exception?) {
        destFile.deleteRecursively()
        DownloadController.INSTANCE.deleteDownload("d673761a1dc031d40afc90d0a6efd25a")

        AppExecutors.mainExecutor().execute {
            updateViewByStatus(DownloadStatus.UNKNOWN)
        }

        ToastUtils.showToast(e?.localizedMessage ?: "安装失败")
    }

    /**
     * Runs on the IO executor: check MD5, unzip, confirm the expected contents, then install; any
     * failure goes through onInstallFailed.
     */
    private inner class InstallTask(private val downloadEntity: SimpleDownloadEntity) : () -> Unit {
        override fun invoke() {
            try {
                val zipPath = downloadEntity.dirPath + downloadEntity.fileName
                val zipFile = File(zipPath)
                val expectedMd5 = AppSettings.getVersionSettings()?.gsf?.md5.orEmpty()
                // The check is skipped when settings give no expected MD5, and the comparison
                // ignores case.
                if (expectedMd5.isNotEmpty() && !expectedMd5.equals(md5Of(zipFile), ignoreCase = true)) {
                    DownloadController.INSTANCE.deleteDownload("d673761a1dc031d40afc90d0a6efd25a")
                    onInstallFailed(IllegalArgumentException("谷歌框架文件异常，安装失败"))
                    return
                }
                ZipExtractor.INSTANCE.unzip(zipFile, dirPath)

                // Passes only when there are exactly three entries and every name ends in "apk";
                // for example, three files with one ".txt" fail.
                var verified = false
                destFile.listFiles()?.run {
                    verified = size == 3
                }
                destFile.listFiles()?.forEach {
                    verified = verified && it.name.endsWith("apk")
                }
                if (verified) {
                    unzipAndInstall(destFile)
                } else {
                    DownloadController.INSTANCE.deleteDownload("d673761a1dc031d40afc90d0a6efd25a")
                    onInstallFailed(IllegalArgumentException("谷歌框架文件异常，安装失败"))
                }

            } catch (e: Exception) {
                // Any exception, including I/O errors from hashing or unzip, ends in the same
                // cleanup path.
                onInstallFailed(e)
            }
        }
    }

    /**
     * Reads the file in 8 KB chunks and returns lowercase hex, two digits per byte, 32 characters
     * in all.
     */
    private fun md5Of(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read != -1) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    private fun bindViews() {
        // Skip is offered at first; the DOWNLOADING state hides it.
        mBinding.skipBtn.setOnClickListener(::onSkipInstallClick)
        mBinding.skipBtn.visibility = View.VISIBLE

        // Builds the message with the middle phrase bold and in the brand colour.
        mBinding.contentTv.text = SpannableStringBuilder().apply {
            append("游戏需要安装")
            val brandColor = getColorByIdWithContext(R.color.ui_brand_primary, requireContext())
            bold {
                color(brandColor) {
                    append(" 谷歌框架 ")
                }
            }
            append("后才能稳定运行，为了您的游戏体验，请先安装！")
        }
        mBinding.tipsTv.text = "下载过程中请勿退出光环助手，以免影响下载进度，若存在问题请反馈至客服，我们将及时解决"
    }

    /**
     * 暂不安装
     */
    private fun onSkipInstallClick(it: View) {
        // Skipping removes any partial download before launching the game and closing the dialog.
        DownloadController.INSTANCE.deleteDownload("d673761a1dc031d40afc90d0a6efd25a")

        AnalyticsTracker.logGAppsDialogClick(gameId, gameName, "暂不安装")

        VHelper.launchGamePackage(requireContext(), triggerPackageName, true, true)
        dismiss()
    }

    private fun onInstallClick(it: View) {
        // checkStorage only shows a toast, so the same threshold is tested again here to stop.
        checkStorage()
        if (FileUtils.getFreeSpaceByPath(requireContext().filesDir.absolutePath) < 600f) return

        AnalyticsTracker.logGAppsDialogClick(gameId, gameName, "安装")

        // Starts the timer that callBack turns into elapsed seconds.
        this.start = System.currentTimeMillis()
        startDownload()
        installRequested = true     // 标记已点击安装
    }

    private fun onPauseClick(it: View) {
        DownloadController.INSTANCE.pauseDownload("d673761a1dc031d40afc90d0a6efd25a")
    }

    /**
     * If resume throws, the download starts again from a new task.
     */
    private fun onResumeClick(it: View) {
        try {
            DownloadController.INSTANCE.resumeDownload("d673761a1dc031d40afc90d0a6efd25a")
        } catch (e: Exception) {
            startDownload()
        }
    }

    private fun onLaunchClick(it: View) {

        // Yields null when settings lack gsf or its url; then a toast is shown and skip is
        // triggered, which deletes the download, launches the game and dismisses.
        AppSettings.getVersionSettings()?.gsf?.let {     // 校验下载链接
            AppSettings.getVersionSettings()?.gsf?.url ?: return@let null
        }.let {
            if (it == null) {
                ToastUtils.showToast("谷歌框架获取异常，请稍候再试")
                mBinding.skipBtn.performClick()
                return
            }
        }

        // frameworkReady is set only by a successful callBack, so tapping during an install only
        // shows a wait toast.
        if (frameworkReady) {

            VHelper.launchGamePackage(requireContext(), triggerPackageName, false, true)
            AnalyticsTracker.logGAppsLaunchGame(gameId, gameName)
            dismiss()
        } else {
            ToastUtils.showToast("正在安装中，请稍候")
        }
    }

    private fun switchToInstalled() {
        /* 结束动画 */
        animator?.end()

        mBinding.downloadBtn.progress = 1000
        mBinding.downloadBtn.setText("启动游戏")
        mBinding.downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.LAUNCH_OR_OPEN)
        mBinding.successView.visibility = View.VISIBLE

        mBinding.skipBtn.visibility = View.GONE
        mBinding.contentTv.visibility = View.GONE
        mBinding.tipsTv.text = "谷歌框架已安装成功，可启动游戏体验~"
    }

    private fun checkStorage() {
        val freeStorage = FileUtils.getFreeSpaceByPath(requireContext().filesDir.absolutePath)
        if (freeStorage < 600f) {
            ToastUtils.showToast("设备存储空间不足，请稍后再试")
        }
    }

    /**
     * Each state sets the button's text, style and click handler; paused-like states stop the
     * clock.
     */
    private fun updateViewByStatus(status: DownloadStatus) {
        when (status) {
            DownloadStatus.QUEUED, DownloadStatus.WAITINGWIFI, DownloadStatus.AUTOPAUSED,
            DownloadStatus.PAUSED -> {      // 恢复

                mBinding.downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.LAUNCH_OR_OPEN)
                mBinding.downloadBtn.setText("继续")

                if (this.start != 0L) {
                    // Banks the running span; for example, start at 10000 ms and a pause at 25000
                    // ms add 15000 to accumulation.
                    accumulation += System.currentTimeMillis() - this.start
                }
                start = 0

                mBinding.downloadBtn.setOnClickListener(::onResumeClick)
            }

            DownloadStatus.DOWNLOADING -> {     // 暂停

                mBinding.downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL)
                mBinding.downloadBtn.setText("暂停")
                mBinding.skipBtn.visibility = View.GONE

                mBinding.downloadBtn.setOnClickListener(::onPauseClick)

                // Repeated DOWNLOADING callbacks keep the first start time instead of resetting
                // it.
                if (this.start == 0L) {
                    this.start = System.currentTimeMillis()
                }
            }

            DownloadStatus.COMPLETED -> {       // 安装

                // Without a record the button is left unchanged and the download is deleted so it
                // can start over.
                val simpleDownloadEntity = getDownloadEntity() ?: kotlin.run {
                    ToastUtils.showToast("下载异常，需要重新下载")
                    DownloadController.INSTANCE.deleteDownload("d673761a1dc031d40afc90d0a6efd25a")
                    return
                }

                mBinding.downloadBtn.setText("安装中")
                mBinding.downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL)

                // Three extracted files mean an earlier unzip finished, so the install runs
                // directly; otherwise InstallTask unzips first, and below API 19 neither runs.
                if (destFile.listFiles()?.size == 3) {
                    if (!isUnzipping) {
                        unzipAndInstall(destFile)
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    AppExecutors.ioExecutor().execute { InstallTask(simpleDownloadEntity).invoke() }
                }

                // Set even while installing; onLaunchClick checks frameworkReady before launching.
                mBinding.downloadBtn.setOnClickListener(::onLaunchClick)
            }

            DownloadStatus.UNKNOWN, DownloadStatus.CANCELLED -> {     // 安装

                // No record or a cancelled download returns the button to its initial install
                // action.
                mBinding.downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.NORMAL)
                mBinding.downloadBtn.setText("安装")

                mBinding.downloadBtn.setOnClickListener(::onInstallClick)
            }

            else -> {
                // DO NOTHING
            }
        }
    }

    companion object ArgsFactory {

        /**
         * 30 seconds, in milliseconds.
         */
        const val ANIMATION_DURATION = 30 * 1000L

        const val GAME_ID_KEY = "game_id"
        const val GAME_NAME_KEY = "game_name"
        const val TRIGGER_PACKAGE_NAME_KEY = "trigger_package_name"

        /**
         * 创建弹窗并传入参数
         */
        fun create(packageName: String, gameId: String, gameName: String): GAppsDownloadDialogFragment {
            // The keys are read back in onViewCreated with orEmpty, so a missing value becomes an
            // empty string.
            return GAppsDownloadDialogFragment().apply {
                val args = Bundle()
                args.putString(TRIGGER_PACKAGE_NAME_KEY, packageName)
                args.putString(GAME_ID_KEY, gameId)
                args.putString(GAME_NAME_KEY, gameName)
                arguments = args
            }
        }
    }
}
