/*
 * Shows a draggable dialog that asks the user to download, then install, the "com.lg.vspace.addon"
 * component for a named game, and closes once that package is installed. showDialog puts the
 * AppEntity, game id and game name into the arguments, which onCreate reads back. onViewCreated
 * sets the first button state and click action from any existing task for the package. While the
 * dialog is started, downloadListener passes each update for the component URL to
 * bindDownloadState, which swaps the button text, style, progress and click action.
 * installTipShown, autoInstallTriggered and downloadStarted stop the same analytics events from
 * being sent more than once per dialog.
 */
package com.gh.vspace

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.BaseDraggableDialogFragment
import com.gh.gamecenter.common.utils.getMetaValue
import app.tracking.setMetaValue
import com.gh.gamecenter.databinding.DialogVspace32Binding
import com.gh.gamecenter.entity.AppEntity
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.view.DownloadButton
import com.fenrovio.assistant.HaloApp
import com.gh.common.util.PackageInstaller
import helper.AnalyticsTracker
import app.analytics.EventTracker
import app.analytics.GameRouter
import com.gh.common.util.PackageUtils
import java.io.File
import json.GsonHelper
import utils.PreferenceHelper
import toast.ToastUtils
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import com.gh.download.DownloadStatus
import app.utils.ActivityStack
import com.gh.common.exposure.ExposureUtils
import app.download4.DownloadManager
import core.AppExecutors

class VSpace32DialogFragment : BaseDraggableDialogFragment() {
    /**
     * Read from ARG_APP_ENTITY in onCreate; its url and version drive the download task built on
     * click.
     */
    private var appEntity: AppEntity? = null
    /**
     * Set once an install prompt has been tracked, either in onViewCreated or in
     * bindDownloadState, so the install-show events go out at most once.
     */
    private var installTipShown = false
    /**
     * Keeps the auto-install click events in the done branch of bindDownloadState from firing
     * twice.
     */
    private var autoInstallTriggered = false
    /**
     * True only after the user pressed download in this dialog; the done branch checks it so a
     * task finished earlier does not count.
     */
    private var downloadStarted = false

    // Download url of the 32-bit component
    private val gameId3: String by lazy {
        // Lazy, so it is read once on first access and then cached; in the shown code that first
        // access comes after onCreate has set appEntity, and a missing entity or url gives an
        // empty string.
        this.appEntity?.url ?: ""
    }
    /**
     * Inflated lazily from the fragment's layoutInflater, so onCreateView, getRootView and
     * getDragView all share this one view tree.
     */
    private val binding: DialogVspace32Binding by lazy {
        DialogVspace32Binding.inflate(layoutInflater)
    }

    override fun getDragView(): View = binding.dragClose

    override fun getRootView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast needs a non-null AppEntity under ARG_APP_ENTITY, which showDialog always
        // supplies.
        this.appEntity = arguments?.get(ARG_APP_ENTITY) as AppEntity
        gameId = arguments?.getString("game_id") ?: ""
        gameName = arguments?.getString("game_name") ?: ""
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregisterCallback in onStop, so download updates reach the button only
        // while the dialog is started.
        DownloadManager.getManager().registerCallback(downloadListener)
        // Covers a return from the system installer: if the addon is now installed, the dialog
        // closes without waiting for an event.
        if (PackageUtils.isInstalled(requireContext(), "com.lg.vspace.addon")) {
            dismissAllowingStateLoss()
        }
    }

    override fun onStop() {
        super.onStop()
        DownloadManager.getManager().unregisterCallback(downloadListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val provider = ViewModelProviders.of(this, null)
        // Uses the view model class nested in VSpaceDialogFragment, scoped to this fragment, only
        // for its package event stream.
        val model = provider.get(VSpaceDialogFragment.VSpaceDialogViewModel::class.java)
        val liveData = model.getEventLiveData()
        // Any event whose packageName is the addon package closes the dialog.
        liveData.observe(this) {
            if (it.packageName == "com.lg.vspace.addon") {
                dismissAllowingStateLoss()
            }
        }
        // Looks up an existing task by package name, not by URL; the result is captured by the
        // click listener below.
        val downloadEntity = DownloadManager.getManager().getTaskByPackage("com.lg.vspace.addon")
        // A finished earlier download starts the button at install; no task, or any other status,
        // starts it at download.
        binding.downloadButton.setText(if (downloadEntity?.status == DownloadStatus.done) "安装" else "下载")
        binding.downloadButton.setButtonStyle(DownloadButton.ButtonStyle.NORMAL)
        binding.desc.text = "《$gameName》需安装完整的畅玩服务组件，安装后即可给您带来急速的畅玩体验~"
        binding.privacyPolicy.setOnClickListener {
            AnalyticsTracker.trackEvent("halo_fun_download_dialog_privacy_click")
            GameRouter.openWebPage(requireContext(), "https://static.example/misc/privacy_CW.html")
        }
        // Chooses which pair of "show" events to send, using the same done check as the button
        // text above.
        if (downloadEntity?.status == DownloadStatus.done) {
            AnalyticsTracker.trackEvent("halo_fun_32_install_tip_dialog_show")
            AnalyticsTracker.trackEvent("HaloFunExpandInstallDialogShow")
            installTipShown = true
        } else {
            AnalyticsTracker.trackGameEvent("halo_fun_32_download_tip_dialog_show", gameId, gameName)
            AnalyticsTracker.trackEvent("HaloFunExpandDownloadDialogShow", "game_id", gameId, "game_name", gameName)
        }
        // This first listener only covers the state at view creation; once bindDownloadState runs
        // it replaces the listener for each status.
        binding.downloadButton.setOnClickListener {
            if (downloadEntity?.status == DownloadStatus.done) {
                // A task marked done whose file is gone is cancelled by URL and queued again with
                // the same entity, so the user gets a fresh download rather than a failed install.
                if (!File(downloadEntity.path).exists()) {
                    ToastUtils.showToast("畅玩组件已损坏，即将重新下载")
                    DownloadManager.getManager().cancelByUrl(downloadEntity.url)
                    DownloadManager.getManager().addTask(downloadEntity, false)
                } else {
                    PackageInstaller.installEntity(requireContext(), downloadEntity)
                    AnalyticsTracker.trackEvent("halo_fun_32_install_tip_dialog_click")
                    AnalyticsTracker.trackEvent("HaloFunExpandInstallButtonClick")
                }
            } else {
                // Builds a new task for the component: URL from gameId3, a name carrying the
                // AppEntity version, an apk path from the generated file name, and the addon
                // package name.
                val entity = DownloadEntity()
                val name = "畅玩助手V${appEntity?.version}(32位)"
                val fileName = PackageInstaller.generateFileName(name)
                entity.url = gameId3
                entity.name = name
                entity.platform = "官方版"
                entity.gameId = "62bd412bbbf04747cd3de539"
                entity.path = PackageInstaller.getDownloadPath(fileName, "apk")
                entity.packageName = "com.lg.vspace.addon"
                // Stored as a string in the entity's metadata, read back by whatever consumes that
                // key.
                entity.setMetaValue("key_progress_callback_interval", "200")
                // A temporary GameEntity is made only to feed ExposureUtils.buildDownloadEvent
                // with the id, name and version.
                val tmpGameEntity = GameEntity(entity.gameId, entity.name).apply {
                    gameVersion = appEntity?.version ?: ""
                }
                // showDialog puts no is_update entry, so dialogs opened through it take the
                // DOWNLOAD type.
                val exposureSource =
                        if (arguments?.getBoolean("is_update") == true) {
                            ExposureUtils.DownloadType.UPDATE
                        } else {
                            ExposureUtils.DownloadType.DOWNLOAD
                        }
                entity.exposureTrace =
                        GsonHelper.toJson(
                                ExposureUtils.buildDownloadEvent(
                                        tmpGameEntity,
                                        entity.platform,
                                        null,
                                        exposureSource
                                )
                        )

                // Set before the delayed post so a done update can count as started by this dialog
                // even if it arrives early.
                downloadStarted = true
                // After 200 ms any task with the same URL is cancelled first, so the new entity
                // replaces it instead of sitting beside it.
                AppExecutors.mainExecutor().postDelayed({
                    DownloadManager.getManager().cancelByUrl(gameId3)
                    DownloadManager.getManager().addTask(entity, false)
                }, 200)
                EventTracker.trackDownload(HaloApp.getInstance(), entity, "开始")
                AnalyticsTracker.trackGameEvent("halo_fun_32_download_tip_dialog_click", gameId, gameName)
                AnalyticsTracker.trackEvent("HaloFunExpandDownloadDialogDownloadClick")
            }
        }
    }

    /**
     * Rebuilds the button for one status of the component task; each branch installs its own click
     * listener, which replaces whatever was set before.
     */
    private fun bindDownloadState(downloadEntity: DownloadEntity) {
        // Scales the percent tenfold for the button, e.g. 45.3 becomes 453. The downloading branch
        // sets it again.
        binding.downloadButton.setProgress((downloadEntity.percent * 10).toInt())
        // Statuses not listed fall to the empty else branch, leaving text, style and listener as
        // they were except for the progress set above.
        when (downloadEntity.status) {
            DownloadStatus.downloading -> {
                binding.downloadButton.setText(com.gh.gamecenter.R.string.pause)
                binding.downloadButton.setProgress((downloadEntity.percent * 10).toInt())
                binding.downloadButton.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL)
                binding.downloadButton.setOnClickListener {
                    // Pauses by URL, while the resume branches below pass the whole entity back to
                    // the manager.
                    DownloadManager.getManager().pauseTask(gameId3)
                }
            }
            DownloadStatus.pause -> {
                binding.downloadButton.setText(com.gh.gamecenter.R.string.resume)
                binding.downloadButton.setOnClickListener {
                    DownloadManager.getManager().resumeTask(downloadEntity, false)
                }
            }
            // Network, disk, overflow, timeout and queued states all show the waiting label, and a
            // click tries to resume the task.
            DownloadStatus.overflow,
            DownloadStatus.timeout,
            DownloadStatus.neterror,
            DownloadStatus.diskisfull,
            DownloadStatus.waiting,
            DownloadStatus.subscribe -> {
                binding.downloadButton.setText(com.gh.gamecenter.R.string.waiting)
                binding.downloadButton.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL)
                binding.downloadButton.setOnClickListener {
                    DownloadManager.getManager().resumeTask(downloadEntity, false)
                }
            }
            // Cancelled or rejected tasks go back to the download label, but a click still resumes
            // the same entity instead of building a new one.
            DownloadStatus.cancel,
            DownloadStatus.hijack,
            DownloadStatus.notfound,
            DownloadStatus.uncertificated,
            DownloadStatus.unqualified -> {
                binding.downloadButton.setText("下载")
                binding.downloadButton.setButtonStyle(DownloadButton.ButtonStyle.NORMAL)
                binding.downloadButton.setOnClickListener {
                    DownloadManager.getManager().resumeTask(downloadEntity, false)
                }
            }
            DownloadStatus.done -> {
                binding.downloadButton.setText(R.string.install)
                binding.downloadButton.setButtonStyle(DownloadButton.ButtonStyle.INSTALL_NORMAL)
                // Covers a download that finishes while the dialog is open, when onViewCreated has
                // not yet sent the install-show events.
                if (!installTipShown) {
                    AnalyticsTracker.trackEvent("halo_fun_32_install_tip_dialog_show")
                    AnalyticsTracker.trackEvent("HaloFunExpandInstallDialogShow")
                    installTipShown = true
                }
                // Tasks tagged "vspace_32_download_only" in their metadata are kept out of the
                // auto-install path.
                val isDownloadOnly =
                        downloadEntity.getMetaValue("extra_download_type") ==
                                "vspace_32_download_only"
                // Reads the "autoinstall" preference, taken as on when it has never been set.
                val autoInstall = PreferenceHelper.getBoolean("autoinstall", true)
                // All four checks must pass; for example, a task that was already done before the
                // user pressed download leaves downloadStarted false and skips this block.
                if (!isDownloadOnly && autoInstall && !autoInstallTriggered && downloadStarted) {
                    AnalyticsTracker.trackEvent("halo_fun_32_install_tip_dialog_click")
                    AnalyticsTracker.trackEvent("HaloFunExpandInstallButtonClick")
                    autoInstallTriggered = true
                }
                // Same missing-file check as the first listener: re-download if the apk is gone,
                // otherwise hand it to the installer and track the click.
                binding.downloadButton.setOnClickListener {
                    if (!File(downloadEntity.path).exists()) {
                        ToastUtils.showToast("畅玩组件已损坏，即将重新下载")
                        DownloadManager.getManager().cancelByUrl(downloadEntity.url)
                        DownloadManager.getManager().addTask(downloadEntity, false)
                    } else {
                        PackageInstaller.installEntity(requireContext(), downloadEntity)
                        AnalyticsTracker.trackEvent("halo_fun_32_install_tip_dialog_click")
                        AnalyticsTracker.trackEvent("HaloFunExpandInstallButtonClick")
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Filled from the arguments in onCreate; used in the description text and analytics calls.
     */
    var gameId: String = ""
    var gameName: String = ""

    /**
     * Both callbacks do the same thing: ignore tasks for other URLs, and skip updates once the
     * fragment is detached so the binding and requireContext are not touched.
     */
    private val downloadListener =
            object : DataWatcher() {
                override fun onDataChanged(e: DownloadEntity) {
                    if (e.url == this@VSpace32DialogFragment.gameId3) {
                        if (!this@VSpace32DialogFragment.isAdded) {
                            return
                        }
                        bindDownloadState(e)
                    }
                }

                override fun onDataInit(e: DownloadEntity) {
                    if (e.url == this@VSpace32DialogFragment.gameId3) {
                        if (!this@VSpace32DialogFragment.isAdded) {
                            return
                        }
                        bindDownloadState(e)
                    }
                }
            }

    companion object {
        /**
         * Needs a FragmentActivity: falls back to the current activity from ActivityStack when the
         * given context is not one, and throws if that is not one either.
         */
        @JvmStatic
        fun showDialog(
                context: Context?,
                appEntity32: AppEntity,
                gameId: String = "",
                gameName: String = ""
        ) {
            var cxt = context
            if (cxt !is FragmentActivity) {
                cxt = ActivityStack.getCurrentActivity()
                if (cxt !is FragmentActivity) {
                    throw IllegalStateException("current activity context must be FragmentActivity")
                }
            }
            // Prevents a second copy being stacked on the same activity.
            if (hasOpenDialog(cxt)) {
                return
            }
            val fragment = VSpace32DialogFragment()
            val args = Bundle()
            args.putParcelable(ARG_APP_ENTITY, appEntity32)
            args.putString("game_id", gameId)
            args.putString("game_name", gameName)
            fragment.arguments = args
            // Tagged with the class name; hasOpenDialog checks fragment types, not this tag.
            fragment.show(cxt.supportFragmentManager, VSpace32DialogFragment::class.java.name)
        }
        /**
         * Only scans the top-level fragments of the activity's support FragmentManager, so a copy
         * shown in a child manager would not be found.
         */
        private fun hasOpenDialog(activity: FragmentActivity): Boolean {
            val fragments = activity.supportFragmentManager.fragments
            fragments.forEach {
                if (it is VSpace32DialogFragment) {
                    return true
                }
            }
            return false
        }

        const val ARG_APP_ENTITY = "app_entity_32"
    }
}
