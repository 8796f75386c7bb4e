/*
 * Shows a dialog that downloads a single zip for the GApps install, checks it and unpacks it, then
 * hands the unpacked APKs to VHelper.installGApps and finally lets the user launch the game that
 * triggered it. Download status events from FragmentEventBinder drive updateViewByDownloadStatus,
 * which sets the button text, style and click handler for each state. When the status reaches
 * COMPLETED, the code checks the MD5 on a background task, extracts the zip and checks the files
 * before the install starts. VHelper reports the install result back through installStateListener,
 * which records the outcome and then either shows the finished UI or resets everything for a fresh
 * download. Timing fields are kept across pause and resume so that the install events can log the
 * total active download time in seconds.
 */
package gapps

import app.analytics.EventLogUtils
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.text.bold
import androidx.core.text.color
import app.base.BindingFragment
import callback.ProgressCallback
import com.va.host.download.SimpleDownloadEntity
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.DialogGappsDownloadBinding
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.vspace.VHelper
import com.lg.ndownload.DownloadRequestBuilder
import app.tracking.FileUtils
import app.tracking.getColorWithContext
import app.download7.DownloadController
import app.download7.DownloadListener
import app.download7.DownloadMessageHandler
import app.download7.FragmentEventBinder
import com.va.host.download.DownloadError
import com.gh.download.DownloadStatus
import settings.AppSettings
import core.AppExecutors
import threading.postTaskWithDefaults
import threading.runOnMainThread
import utils.MessageToast
import app.utils.SharedPrefsHelper
import app.utils.ZipExtractor
import java.io.File
import java.security.MessageDigest
import java.util.HashMap

class GAppsDownloadDialogFragment : BindingFragment<DialogGappsDownloadBinding>() {

    /**
     * Runs during the install to move the button from 500 to 1000; it is ended once the install
     * succeeds.
     */
    private var progressAnimator: ValueAnimator? = null
    /**
     * Holds the wall-clock start of the current active download stretch, or 0 while paused. The
     * other field adds up earlier stretches, so the download time always equals the current
     * stretch plus the accumulated time.
     */
    private var downloadStartTime = 0L
    private var accumulatedTime = 0L
    private var gameId = ""
    private var gameName = ""
    private var triggerPackageName = ""

    /**
     * isUnpacking is true from the moment installGApps is called until VHelper reports progress or
     * a result. It stops a second COMPLETED event from starting a duplicate install.
     */
    private var isUnpacking = false
    /**
     * isInstallRequested is set only by onInstallClick. It lets an already unpacked directory be
     * installed again when COMPLETED arrives in this dialog instance.
     */
    private var isInstallRequested = false
    /**
     * hasPendingUnzip is set when VHelper reports that an install is in progress, so that onResume
     * calls installFromDirectory again.
     */
    private var hasPendingUnzip = false
    private var isInstalled = false

    /**
     * This is resolved on first use, so it needs an attached context then. It ends with a
     * separator so that it can be passed straight to ZipExtractor as a directory path.
     */
    private val gappsDirPath by lazy {
        requireContext().filesDir.absolutePath + File.separator + "gapps" + File.separator
    }

    /**
     * Creates the single gapps directory under filesDir on first access, using mkdir with no
     * parents.
     */
    private val gappsUnzipDestFile by lazy {
        File(gappsDirPath).apply { if (!exists()) mkdir() }
    }

    /**
     * VHelper calls this with either an in-progress flag or a final success or failure.
     */
    private val installStateListener = { success: Boolean, inProgress: Boolean ->
        //安装中只更新状态，不弹toast也不删除文件
        if (inProgress) {
            // The in-progress case clears isUnpacking so the directory can be installed again, and
            // it defers the retry to onResume through hasPendingUnzip.
            isUnpacking = false
            hasPendingUnzip = true
        } else {
            // The duration is computed in seconds. For example, with 20 000 ms accumulated and 40
            // 000 ms since the last start, the result is (40000 + 20000) / 1000 = 60.
            val duration = (System.currentTimeMillis() - downloadStartTime + accumulatedTime) / 1000
            downloadStartTime = 0L
            accumulatedTime = 0L

            if (success) {
                showInstalledUi()
                isInstalled = true
                EventLogUtils.logGAppsInstallSuccess(gameId, gameName, duration.toInt())
                // Stores the MD5 from the current settings as the installed version, or an empty
                // value if no settings are available.
                val actualMd5 = AppSettings.loadVSettings()?.gsf?.md5 ?: ""
                SharedPrefsHelper.putString("g_apps_installed_md5", actualMd5)
                // After a successful install, the zip download record and the extracted APKs are
                // no longer needed.
                clearUnzipDirectory()
            } else {
                isInstalled = false
                EventLogUtils.logGAppsInstallFailed(gameId, gameName, duration.toInt())
                // A failed install wipes both the download and the extracted files, so the next
                // attempt starts from the download again.
                handleInstallError(null)
            }
        }
    }

    companion object {
        const val TRIGGER_PACKAGE_NAME_KEY = "trigger_package_name"
        const val GAME_ID_KEY = "game_id"
        const val GAME_NAME_KEY = "game_name"

        /**
         * The three values come back out of the arguments in onViewCreated; a missing key becomes
         * an empty string there.
         */
        fun newInstance(
            packageName: String,
            gameId: String,
            gameName: String,
        ): GAppsDownloadDialogFragment = GAppsDownloadDialogFragment().apply {
            arguments = Bundle().apply {
                putString(TRIGGER_PACKAGE_NAME_KEY, packageName)
                putString(GAME_ID_KEY, gameId)
                putString(GAME_NAME_KEY, gameName)
            }
        }

        /**
         * Sets the length of the decelerating fake progress shown while the install runs.
         */
        private const val ANIMATION_DURATION = 30_000L
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The dialog can be closed only through its own buttons, not by a tap outside it.
            setCanceledOnTouchOutside(false)
        }
    }

    private fun installFromDirectory(directory: File) {
        val apkFileMap = HashMap<String, File>()
        // The map is keyed by file name without its extension. Two files that differ only in
        // extension would therefore collapse into one entry.
        directory.listFiles()?.forEach { apkFileMap[it.nameWithoutExtension] = it }
        context?.let {
            // The install runs on the calling thread, which may be the background task from the
            // COMPLETED branch; only the animator is posted to the main thread.
            isUnpacking = true
            VHelper.installGApps(it, apkFileMap, triggerPackageName)
        }

        runOnMainThread {
            // Download progress fills the button up to 500 and this animation covers the rest up
            // to 1000.
            progressAnimator = ValueAnimator.ofInt(500, 1000).apply {
                duration = ANIMATION_DURATION
                interpolator = DecelerateInterpolator()
                addUpdateListener { animator ->
                    viewBinding.downloadButton.progress = animator.animatedValue as Int
                }
                start()
            }
        }
    }

    private fun clearUnzipDirectory() {
        postTaskWithDefaults {
            // This runs on a background task, unlike handleInstallError, which deletes on the
            // calling thread.
            DownloadController.deleteDownload("d673761a1dc031d40afc90d0a6efd25a")
            gappsUnzipDestFile.deleteRecursively()
        }
    }

    private fun startDownload() {
        // The zip goes under the fixed download id into filesDir. If the settings give no URL, an
        // empty URL is passed.
        DownloadController.startDownload(
            DownloadRequestBuilder()
                .setDownloadId("d673761a1dc031d40afc90d0a6efd25a")
                .setFileName("d673761a1dc031d40afc90d0a6efd25a.zip")
                .setUrl(AppSettings.loadVSettings()?.gsf?.url ?: "")
                .setDirPath("${requireContext().filesDir.absolutePath}${File.separator}")
                .setListener(ProgressCallback())
                .setPriority(2)
                .setResolver(DownloadMessageHandler)
                .setExecutor(AppExecutors.ioExecutor())
                .build()
        )
    }

    private fun getDownloadEntity(): SimpleDownloadEntity? =
        DownloadMessageHandler.findEntity("d673761a1dc031d40afc90d0a6efd25a")

    /**
     * Streams the file in 8 KiB chunks so a large zip is never loaded into memory in one piece.
     */
    private fun fileMd5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read != -1) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        // Each byte is formatted as two lowercase hex digits, so a 16-byte digest becomes a
        // 32-character string.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    private fun handleInstallError(e: Exception?) {
        // Deletes the extracted files and the download, then switches the UI back to the install
        // state on the main thread.
        gappsUnzipDestFile.deleteRecursively()
        DownloadController.deleteDownload("d673761a1dc031d40afc90d0a6efd25a")
        runOnMainThread { updateViewByDownloadStatus(DownloadStatus.UNKNOWN) }
        // Shows the exception message, or a default install-failure text when no exception was
        // given.
        MessageToast.show(e?.localizedMessage ?: "安装失败")
    }

    private fun initViews() {
        // The skip action stays visible until a download starts; the DOWNLOADING state hides it.
        viewBinding.cancelTv.apply { setOnClickListener(::onSkipInstallClick); visibility = View.VISIBLE }

        viewBinding.descTv1.text = SpannableStringBuilder()
            .append("游戏需要安装")
            .bold {
                color(getColorWithContext(R.color.text_secondary, requireContext())) {
                    append(" 谷歌框架 ")
                }
            }
            .append("后才能稳定运行，为了您的游戏体验，请先安装！")

        viewBinding.descTv2.text = "下载过程中请勿退出星云游戏盒，以免影响下载进度，若存在问题请反馈至客服，我们将及时解决"
    }

    /**
     * Ending the animator jumps it to 1000 before the button is restyled as a launch button.
     */
    private fun showInstalledUi() {
        progressAnimator?.end()
        viewBinding.downloadButton.apply {
            progress = 1000
            text = "启动游戏"
            setButtonStyle(DownloadButton.ButtonStyle.LAUNCH_OR_OPEN)
        }
        viewBinding.successIv.visibility = View.VISIBLE
        viewBinding.cancelTv.visibility = View.GONE
        viewBinding.descTv1.visibility = View.GONE
        viewBinding.descTv2.text = "谷歌框架已安装成功，可启动游戏体验~"
    }

    /**
     * A missing entity is treated as UNKNOWN, which shows the install button.
     */
    private fun updateViewByEntity(entity: SimpleDownloadEntity?) =
        updateViewByDownloadStatus(entity?.status ?: DownloadStatus.UNKNOWN)

    private fun updateViewByDownloadStatus(status: DownloadStatus) {
        when (status) {
            DownloadStatus.COMPLETED -> {
                // A COMPLETED status with no entity deletes the download and returns without
                // changing the button.
                val entity = getDownloadEntity() ?: run {
                    MessageToast.show("下载异常，需要重新下载")
                    DownloadController.deleteDownload("d673761a1dc031d40afc90d0a6efd25a")
                    return
                }

                viewBinding.downloadButton.apply {
                    text = "安装中"
                    setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL)
                }

                // The directory counts as already unpacked only when it holds exactly three
                // entries.
                val hasValidFiles = gappsUnzipDestFile.listFiles()?.size == 3
                if (!hasValidFiles) {
                    // Below API 19 the zip is never extracted, and the button stays in its
                    // installing state.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        postTaskWithDefaults {
                            try {
                                // Building the path from dirPath plus fileName depends on the
                                // dirPath set in startDownload ending with a separator.
                                val zipDir = File(entity.dirPath + entity.fileName)
                                val expectedMd5 = AppSettings.loadVSettings()?.gsf?.md5 ?: ""
                                // When no expected MD5 is configured, the check is skipped. A
                                // mismatch fails the install before anything is extracted.
                                if (expectedMd5.isNotEmpty() && !fileMd5(zipDir).equals(expectedMd5, ignoreCase = true)) {
                                    DownloadController.deleteDownload("d673761a1dc031d40afc90d0a6efd25a")
                                    handleInstallError(IllegalArgumentException("谷歌框架文件异常，安装失败"))
                                    return@postTaskWithDefaults
                                }
                                val unzipDirPath = gappsDirPath
                                ZipExtractor.unzip(zipDir, unzipDirPath)

                                // After extraction, the directory is valid only if it holds
                                // exactly three entries and every name ends with "apk".
                                var isValid = gappsUnzipDestFile.listFiles()?.size == 3
                                gappsUnzipDestFile.listFiles()?.forEach {
                                    if (!it.name.endsWith("apk")) isValid = false
                                }

                                if (isValid) {
                                    installFromDirectory(gappsUnzipDestFile)
                                } else {
                                    DownloadController.deleteDownload("d673761a1dc031d40afc90d0a6efd25a")
                                    handleInstallError(IllegalArgumentException("谷歌框架文件异常，安装失败"))
                                }
                            } catch (e: Exception) {
                                handleInstallError(e)
                            }
                        }
                    }
                } else if (isInstallRequested && !isUnpacking) {
                    // When the files are already unpacked, the install reruns only after a user
                    // request and only if no install is already running.
                    installFromDirectory(gappsUnzipDestFile)
                }
                // In every COMPLETED path that reaches this line, the button becomes a launch
                // button. onLaunchClick only shows a wait message until isInstalled is true.
                viewBinding.downloadButton.setOnClickListener(::onLaunchClick)
            }
            // This state offers a fresh install, which starts a new download.
            DownloadStatus.UNKNOWN, DownloadStatus.CANCELLED -> {
                viewBinding.downloadButton.apply {
                    setButtonStyle(DownloadButton.ButtonStyle.NORMAL)
                    text = "安装"
                }
                viewBinding.downloadButton.setOnClickListener(::onInstallClick)
            }
            DownloadStatus.DOWNLOADING -> {
                viewBinding.downloadButton.apply {
                    setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL)
                    text = "暂停"
                }
                viewBinding.cancelTv.visibility = View.GONE
                viewBinding.downloadButton.setOnClickListener(::onPauseClick)
                // This starts a new timing stretch only when none is running, so repeated
                // DOWNLOADING events do not reset it.
                if (downloadStartTime == 0L) downloadStartTime = System.currentTimeMillis()
            }
            // Every waiting state offers resume. The elapsed time of the current stretch is folded
            // into accumulatedTime. For example, a stretch of 10 s adds 10 000 ms and resets the
            // start time to 0.
            DownloadStatus.PAUSED, DownloadStatus.QUEUED, DownloadStatus.WAITINGWIFI, DownloadStatus.AUTOPAUSED -> {
                viewBinding.downloadButton.apply {
                    setButtonStyle(DownloadButton.ButtonStyle.LAUNCH_OR_OPEN)
                    text = "继续"
                }
                if (downloadStartTime != 0L) accumulatedTime += System.currentTimeMillis() - downloadStartTime
                downloadStartTime = 0L
                viewBinding.downloadButton.setOnClickListener(::onResumeClick)
            }
            else -> {}
        }
    }

    private fun onSkipInstallClick(view: View) {
        // Skipping drops any partial download and opens the game at once without the framework.
        DownloadController.deleteDownload("d673761a1dc031d40afc90d0a6efd25a")
        EventLogUtils.logGAppsDialogClick(gameId, gameName, "暂不安装")
        VHelper.openApp(requireContext(), triggerPackageName, true)
        dismiss()
    }

    private fun onLaunchClick(view: View) {
        // A missing gsf entry or URL in the settings is treated as an error. In that case the skip
        // handler runs through cancelTv.
        AppSettings.loadVSettings()
            ?.gsf
            ?.let { AppSettings.loadVSettings()?.gsf?.url }
            ?.let {
                if (isInstalled) {
                    VHelper.openApp(requireContext(), triggerPackageName)
                    EventLogUtils.logGAppsLaunchGame(gameId, gameName)
                    dismiss()
                } else {
                    MessageToast.show("正在安装中，请稍候")
                }
            } ?: run { //为空视为异常
            MessageToast.show("谷歌框架获取异常，请稍候再试")
            viewBinding.cancelTv.performClick()
        }
    }

    private fun onInstallClick(view: View) {
        // The download is refused when getAvailableSpaceMb reports less than 600 for filesDir.
        if (FileUtils.getAvailableSpaceMb(requireContext().filesDir.absolutePath) < 600f) {
            MessageToast.show("设备存储空间不足，请稍后再试")
            return
        }
        EventLogUtils.logGAppsDialogClick(gameId, gameName, "安装")
        downloadStartTime = System.currentTimeMillis()
        startDownload()
        // This flag lets a later COMPLETED event with existing unpacked files start the install.
        isInstallRequested = true
    }

    /**
     * The DownloadListener status callback then switches the button to resume.
     */
    private fun onPauseClick(view: View) = DownloadController.pauseDownload("d673761a1dc031d40afc90d0a6efd25a")

    private fun onResumeClick(view: View) {
        try {
            DownloadController.resumeDownload("d673761a1dc031d40afc90d0a6efd25a")
        } catch (e: Exception) {
            // If resuming throws, the code starts a new download under the same id instead.
            startDownload()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener that was registered in onViewCreated.
        VHelper.setInstallStateListener(null)
    }

    override fun onResume() {
        super.onResume()
        // This retries the install that VHelper reported as in progress, once, when the fragment
        // comes back to the foreground.
        if (hasPendingUnzip) {
            installFromDirectory(gappsUnzipDestFile)
            hasPendingUnzip = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments are read before any handler or listener can use them.
        gameId = arguments?.getString(GAME_ID_KEY) ?: ""
        gameName = arguments?.getString(GAME_NAME_KEY) ?: ""
        triggerPackageName = arguments?.getString(TRIGGER_PACKAGE_NAME_KEY) ?: ""

        // The listener is registered before the first status update, which may start an install
        // right away.
        VHelper.setInstallStateListener(installStateListener)
        initViews()
        // The initial state comes from any existing download entity, so a download that is running
        // or completed shows its current state.
        updateViewByEntity(getDownloadEntity())

        FragmentEventBinder("d673761a1dc031d40afc90d0a6efd25a", this, object : DownloadListener {
            override fun onProgress(progress: Float) {
                viewBinding.downloadButton.apply {
                    // The progress value is truncated and then scaled by 5. For example, 40.7
                    // becomes 40 and then 200, filling the button's first half, which ends at 500.
                    this.progress = progress.toInt() * 5
                    isShowProgress = true
                }
            }

            override fun onStatusChanged(status: DownloadStatus) = updateViewByDownloadStatus(status)
            override fun onError(error: DownloadError) = MessageToast.show(error.toString())
            override fun onSpeedChanged(speed: Float) {}
            override fun onSizeReceived(fileSize: Long) {}
        })

        // The dialog-show event is logged once per view creation.
        EventLogUtils.logGAppsDialogShow(gameId, gameName)
    }
}
