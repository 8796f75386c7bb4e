/*
 * Shows a draggable dialog that asks the user to download and then install the add-on package
 * "com.gh.gamecenter.addon", and closes itself once that package is present. The companion's
 * showOnce builds the arguments and opens at most one instance per activity. onCreate reads those
 * arguments, onViewCreated sets the first button state from any existing task, and a DataWatcher
 * that is registered between onStart and onStop hands matching progress updates to
 * updateDownloadButton. The flags installTipShown, installClicked and downloadStarted are shared
 * by both paths, so analytics events fire once per dialog instance.
 */
package com.gh.vspace

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.gh.gamecenter.common.base.fragment.BaseDraggableDialogFragment
import com.gh.gamecenter.common.utils.getMetaValue
import app.tracking.setMetaValue
import com.gh.gamecenter.databinding.DialogVspace32NewBinding
import com.gh.gamecenter.entity.AppEntity
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.view.DownloadButton
import com.fenrovio.assistant.HaloApp
import com.gh.common.util.PackageInstaller
import app.analytics.EventTracker
import app.analytics.GameRouter
import com.gh.common.util.PackageUtils
import core.AppExecutors
import app.download4.DownloadManager
import json.GsonHelper
import utils.PreferenceHelper
import toast.ToastUtils
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import com.gh.download.DownloadStatus
import app.utils.ActivityStack
import com.gh.common.exposure.ExposureUtils
import java.io.File

class VSpace32NewDialogFragment: BaseDraggableDialogFragment() {
    companion object {

        const val APP_ENTITY_KEY = "app_entity_32"

        /**
         * Scans only the fragments attached directly to the activity's supportFragmentManager and
         * returns true as soon as one of them is this dialog type.
         */
        fun hasDialog(activity: FragmentActivity): Boolean {
            val fragments = activity.supportFragmentManager.fragments
            fragments.forEach {
                if (it is VSpace32NewDialogFragment) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun showOnce(context: Context?, appEntity32: AppEntity, gameId: String = "", gameName: String = "") {
            // Uses the given context when it is a FragmentActivity and otherwise falls back to the
            // current activity from ActivityStack; if neither is a FragmentActivity it throws
            // IllegalStateException instead of showing anything.
            val fragmentActivity = context as? FragmentActivity ?: ((ActivityStack.getCurrentActivity() as? FragmentActivity? ?: throw IllegalStateException("current activity context must be FragmentActivity")))
            // If the dialog is already attached, the call returns without doing anything, so
            // repeated calls do not stack dialogs.
            if (hasDialog(fragmentActivity)) {
                return
            }
            val fragment = VSpace32NewDialogFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(APP_ENTITY_KEY, appEntity32)
                putString("game_id", gameId)
                putString("game_name", gameName)
            }
            // The class name is used as the tag, but duplicate detection in hasDialog checks the
            // type, not the tag.
            fragment.show(fragmentActivity.supportFragmentManager, VSpace32NewDialogFragment::class.java.name)
        }
    }

    private var entity: AppEntity? = null

    private var installTipShown = false
    private var installClicked = false
    private var downloadStarted = false

    /**
     * This is evaluated on first access and then fixed, so it reflects entity as set in onCreate;
     * a missing entity or url gives an empty string, which matches no real task url.
     */
    private val downloadUrl by lazy {
        entity?.url ?: ""
    }

    private var gameId = ""
    private var gameName = ""

    /**
     * Inflated lazily from the fragment's layoutInflater, so the first caller creates the binding
     * and the drag view, root view and onCreateView all share it.
     */
    private val binding by lazy { DialogVspace32NewBinding.inflate(layoutInflater) }

    override fun getDragView(): View =
        binding.dragClose

    override fun getRootView(): View =
        binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        entity = arguments?.get(APP_ENTITY_KEY) as AppEntity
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


        DownloadManager.getManager().registerCallback(downloadListener)
        // When the add-on is already installed the dialog closes on start, whether it was just
        // shown or is returning to the foreground.
        if (PackageUtils.isInstalled(requireContext(), "com.gh.gamecenter.addon")) {
            dismissAllowingStateLoss()
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregistering here pairs with registration in onStart, so button updates arrive only
        // while the fragment is started.
        DownloadManager.getManager().unregisterCallback(downloadListener)
    }

    private val downloadListener = object : DataWatcher() {
        override fun onDataInit(downloadEntity: DownloadEntity) {
            // The initial snapshot goes through the same url filter and update path as later
            // changes.
            onDataChanged(downloadEntity)
        }

        override fun onDataChanged(downloadEntity: DownloadEntity) {
            // The download manager reports every task, so only the task whose url equals
            // downloadUrl may change this dialog's button; the isAdded check keeps late callbacks
            // from touching the binding or calling requireContext after detach.
            if (downloadEntity.url == downloadUrl) {
                if (isAdded) {
                    updateDownloadButton(downloadEntity)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vpackageIssueProvider = ViewModelProviders.of(this, null)
        // Closes the dialog when an EBPackage event names the add-on package.
        val KtPackageIssueObserver = Observer<EBPackage> { ebP ->
            if(ebP.packageName == "com.gh.gamecenter.addon") {
                dismissAllowingStateLoss()
            }
        }
        // The view model is VSpaceDialogFragment's type but is scoped to this fragment, and the
        // observer is bound to the fragment's lifecycle.
        vpackageIssueProvider.get(VSpaceDialogFragment.VSpaceDialogViewModel::class.java).eventLiveData.observe(this, KtPackageIssueObserver)

        // This snapshot of the add-on task is taken once; the label below and the first click
        // handler both depend on it until updateDownloadButton installs a new handler.
        val entityData = DownloadManager.getManager().getTaskByPackage("com.gh.gamecenter.addon")

        // A finished task labels the button "install" (安装), and any other state, including no
        // task, labels it "download" (下载).
        binding.downloadButton.setText(if (entityData?.status == DownloadStatus.done) {
            "安装"
        } else {
            "下载"
        })

        binding.downloadButton.setButtonStyle(DownloadButton.ButtonStyle.NORMAL)
        binding.desc.setText("《${gameName}》需安装完整的畅玩服务组件，安装后即可给您带来急速的畅玩体验~")

        binding.privacyPolicy.setOnClickListener {
            helper.AnalyticsTracker.trackEvent("halo_fun_download_dialog_privacy_click")
            GameRouter.openWebPage(requireContext(), "https://static.example/misc/privacy_CW.html")
        }

        if (entityData?.status == DownloadStatus.done) {
            helper.AnalyticsTracker.trackEvent("halo_fun_32_install_tip_dialog_show")
            helper.AnalyticsTracker.trackEvent("HaloFunExpandInstallDialogShow")
            // Setting this flag stops the done branch of updateDownloadButton from sending the
            // install-dialog show events a second time.
            installTipShown = true
        } else {
            helper.AnalyticsTracker.trackGameEvent("halo_fun_32_download_tip_dialog_show", gameId, gameName)
            helper.AnalyticsTracker.trackEvent("HaloFunExpandDownloadDialogShow", "game_id", gameId, "game_name", gameName)
        }

        binding.downloadButton.setOnClickListener { view ->
            if (entityData?.status == DownloadStatus.done) {
                // When a finished task's file is gone from disk, the user gets a toast saying the
                // component is damaged, and the same task entry is cancelled and queued again
                // instead of being installed.
                if (!File(entityData.path).exists()) {
                    ToastUtils.showToast("畅玩组件已损坏，即将重新下载")
                    DownloadManager.getManager().cancelByUrl(entityData.url)
                    DownloadManager.getManager().addTask(entityData, false)
                } else {

                    PackageInstaller.installEntity(requireContext(), entityData)

                    helper.AnalyticsTracker.trackEvent("halo_fun_32_install_tip_dialog_click")
                    helper.AnalyticsTracker.trackEvent("HaloFunExpandInstallButtonClick")
                }
            } else {
                val downloadEntity = DownloadEntity()
                // This local shadows the gameName field and holds the download's display name
                // built from the add-on version; the analytics call further down reaches the field
                // through this@VSpace32NewDialogFragment.
                val gameName = "畅玩游戏助手V" + entity?.version
                val apkName: String = PackageInstaller.generateFileName(gameName)

                downloadEntity.url = downloadUrl
                downloadEntity.name = gameName
                downloadEntity.platform = "官方版"

                downloadEntity.gameId = "eeeeeeeeeeeeeeeeeeeeeeee"
                downloadEntity.path = PackageInstaller.getDownloadPath(apkName, "apk")
                downloadEntity.packageName = "com.gh.gamecenter.addon"

                downloadEntity.setMetaValue("key_progress_callback_interval", "200")

                val gameEntity = GameEntity(downloadEntity.gameId, downloadEntity.name)
                gameEntity.gameVersion = entity?.version ?: ""
                // The update type is chosen only when the arguments carry is_update set to true;
                // showOnce never puts that key, so dialogs opened through it always record
                // DOWNLOAD.
                downloadEntity.exposureTrace = GsonHelper.toJson(
                    ExposureUtils.buildDownloadEvent(gameEntity, downloadEntity.platform, null,
                        if (arguments?.getBoolean("is_update") == true) {
                            ExposureUtils.DownloadType.UPDATE
                        } else {
                            ExposureUtils.DownloadType.DOWNLOAD
                        }
                    )
                )

                // Only a download started from this dialog instance lets the done branch record
                // the automatic install-click events.
                downloadStarted = true
                // Replace any existing task for this url with the new download after a short delay
                AppExecutors.mainExecutor().postDelayed(
                    {
                        DownloadManager.getManager().cancelByUrl(downloadUrl)
                        DownloadManager.getManager().addTask(downloadEntity, false)
                    }, 200L
                )

                EventTracker.trackDownload(HaloApp.getInstance(), downloadEntity, "开始")

                helper.AnalyticsTracker.trackGameEvent("halo_fun_32_download_tip_dialog_click", gameId, this@VSpace32NewDialogFragment.gameName)
                helper.AnalyticsTracker.trackEvent("HaloFunExpandDownloadDialogDownloadClick")
            }
        }
    }

    private fun updateDownloadButton(entity: DownloadEntity) {
        with(binding.downloadButton) {
            // Scales the percent by 10 and truncates, e.g. 42.57 becomes 425.
            setProgress((entity.percent * 10).toInt())

            when (entity.status) {
                DownloadStatus.downloading -> {

                    setText(com.gh.gamecenter.R.string.pause)
                    setProgress((entity.percent * 10).toInt())
                    setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL)
                    // Each update replaces the click listener, so a click always acts on the
                    // status reported last and not on the snapshot from onViewCreated.
                    setOnClickListener { view ->
                        DownloadManager.getManager().pauseTask(downloadUrl)
                    }
                }
                DownloadStatus.pause -> {

                    setText(com.gh.gamecenter.R.string.resume)
                    setOnClickListener {
                        // A paused task resumes with true, while the error and waiting states
                        // below resume with false.
                        DownloadManager.getManager().resumeTask(entity, true)
                    }
                }
                // Overflow, timeout, network error and full disk all show the waiting label, and a
                // click retries the task.
                DownloadStatus.overflow, DownloadStatus.timeout, DownloadStatus.neterror, DownloadStatus.diskisfull -> {
                    setText(com.gh.gamecenter.R.string.waiting)
                    setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL)

                    setOnClickListener {
                        DownloadManager.getManager().resumeTask(entity, false)
                    }
                }
                DownloadStatus.waiting, DownloadStatus.subscribe -> {
                    setText(com.gh.gamecenter.R.string.waiting)
                    setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL)
                    setOnClickListener {
                        DownloadManager.getManager().resumeTask(entity, false)
                    }
                }
                DownloadStatus.done -> {
                    setText(com.gh.gamecenter.R.string.install)
                    setButtonStyle(DownloadButton.ButtonStyle.INSTALL_NORMAL)
                    // The show events are sent at most once per dialog, whether the first done
                    // state came from the initial snapshot or from a callback.
                    if (!installTipShown) {
                        helper.AnalyticsTracker.trackEvent("halo_fun_32_install_tip_dialog_show")
                        helper.AnalyticsTracker.logArchitecture("32位")
                        helper.AnalyticsTracker.trackEvent("HaloFunExpandInstallDialogShow")
                        installTipShown = true
                    }

                    // The download-only marker is read from the task's own metadata; this dialog
                    // never sets that key on the tasks it creates.
                    val isDownloadOnly = entity.getMetaValue(
                        "extra_download_type") == "vspace_32_download_only"
                    val autoInstall = PreferenceHelper.getBoolean("autoinstall", true)

                    if (!isDownloadOnly) {
                        // The auto-install preference defaults to true when it was never stored;
                        // installClicked limits these events to one per dialog, and this branch
                        // only records analytics without calling the installer.
                        if (autoInstall && !installClicked && downloadStarted) {
                            helper.AnalyticsTracker.trackEvent("halo_fun_32_install_tip_dialog_click")
                            helper.AnalyticsTracker.trackEvent("HaloFunExpandInstallButtonClick")
                            installClicked = true
                        }
                    }

                    setOnClickListener {
                        if (!File(entity.path).exists()) {
                            ToastUtils.showToast("畅玩组件已损坏，即将重新下载")
                            DownloadManager.getManager().cancelByUrl(entity.url)
                            DownloadManager.getManager().addTask(entity, false)
                        } else {

                            PackageInstaller.installEntity(requireContext(), entity)
                            helper.AnalyticsTracker.trackEvent("halo_fun_32_install_tip_dialog_click")
                            helper.AnalyticsTracker.trackEvent("HaloFunExpandInstallButtonClick")
                        }
                    }
                }
                // Cancelled, hijacked, missing, uncertified and unqualified tasks reset the button
                // to the plain download style, and a click resumes the same task entry with true.
                DownloadStatus.cancel, DownloadStatus.hijack, DownloadStatus.notfound, DownloadStatus.uncertificated, DownloadStatus.unqualified -> {
                    setText("下载")

                    setButtonStyle(DownloadButton.ButtonStyle.NORMAL)
                    setOnClickListener {
                        DownloadManager.getManager().resumeTask(entity, true)
                    }
                }
                else -> {}
            }
        }
    }
}
