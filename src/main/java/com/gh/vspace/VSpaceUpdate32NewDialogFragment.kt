/*
 * Shows a dialog asking the user to install the add-on package, with a single button that
 * downloads, pauses, resumes or installs it. Callers use the companion `show` methods, which allow
 * one such dialog per activity and pack the entity, game id, game name and flags into the
 * arguments that `onCreate` reads back. The first click queues a new download task from the
 * entity's url. While the dialog is started, a `DataWatcher` feeds progress for that url into
 * `updateButton`, which sets the button's text, style and click action for each status. The dialog
 * closes itself once the add-on is installed at the entity's version, or when the shared view
 * model reports an event for that package.
 */
package com.gh.vspace

import app.utils.ActivityStack
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment
import com.gh.gamecenter.common.utils.putMetaValue
import com.gh.gamecenter.databinding.DialogVspaceUpdate32NewBinding
import com.gh.gamecenter.entity.AppEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.view.DownloadButton
import com.fenrovio.assistant.HaloApp
import app.download4.DownloadManager
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import com.gh.download.DownloadStatus
import core.AppExecutors
import com.gh.common.exposure.ExposureUtils
import com.gh.common.exposure.ExposureUtils.DownloadType as ExposureType
import com.gh.common.util.PackageInstaller as ApkInstaller
import helper.AnalyticsTracker
import app.analytics.EventTracker
import com.gh.common.util.PackageUtils
import java.io.File
import json.GsonHelper
import toast.ToastUtils

class VSpaceUpdate32NewDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * Argument keys shared by `show` and the reads in `onCreate` and the click handler; a
         * renamed key must change on both sides.
         */
        const val appEntityKey = "app_entity_32"

        const val autoDownloadKey = "auto_download"

        const val isUpdateKey = "is_update"

        /**
         * Scans every fragment in the activity's fragment manager, so a dialog of this class added
         * under any tag counts as showing.
         */
        private fun isShowing(activity: FragmentActivity): Boolean {
            activity.supportFragmentManager.fragments.forEach {
                if (it is VSpaceUpdate32NewDialogFragment) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun showFromEntity(context: Context?, appEntity32: AppEntity, entity: GameEntity?, autoDownload: Boolean = false, isUpdate: Boolean = false) {
            val gameId = entity?.id ?: ""
            val gameName = entity?.name ?: ""

            show(
                context, appEntity32, autoDownload, isUpdate, gameId, gameName
            )
        }

        @JvmStatic
        fun show(context: Context?, appEntity32: AppEntity, autoDownload: Boolean = false, isUpdate: Boolean = false, gameId: String = "", gameName: String = "") {
            // Falls back to the current activity when the context is not a `FragmentActivity`, and
            // throws `IllegalStateException` when neither is one.
            val activity: FragmentActivity = context as? FragmentActivity ?: ActivityStack.getCurrentActivity() as? FragmentActivity ?: throw IllegalStateException("current activity context must be FragmentActivity")

            // Returns before tracking, so a repeated call logs no second show event.
            if (isShowing(activity)) return

            AnalyticsTracker.trackGameEvent("halo_fun_32_update_tip_dialog_show", gameId, gameName)

            VSpaceUpdate32NewDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(appEntityKey, appEntity32)
                    putString("game_id", gameId)
                    putString("game_name", gameName)
                    putBoolean(autoDownloadKey, autoDownload)
                    putBoolean(isUpdateKey, isUpdate)
                }
            }.show(activity.supportFragmentManager, VSpaceUpdate32NewDialogFragment::class.java.name)
        }
    }

    /**
     * Filled from the arguments in `onCreate`; the defaults stay in place until then.
     */
    var appEntity: AppEntity? = null

    var gameId: String = ""

    var gameName: String = ""

    /**
     * Read once and then cached. Its first read comes from the listener or a click, both after
     * `onCreate`, so it holds the entity's url, or an empty string if the entity has none.
     */
    private val url by lazy {
        appEntity?.url ?: ""
    }

    /**
     * Inflated on first use, which is `onCreateView`, and reused by every later step.
     */
    private val binding by lazy { DialogVspaceUpdate32NewBinding.inflate(layoutInflater) }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The cast is not null-safe, so the dialog relies on `show` having put an `AppEntity`
        // under this key.
        appEntity = arguments?.get(appEntityKey) as AppEntity
        gameId = arguments?.getString("game_id") ?: ""
        gameName = arguments?.getString("game_name") ?: ""
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Registered here and removed in `onStop`, so the button follows progress only while the
        // dialog is started.
        DownloadManager.getManager().registerCallback(downloadListener)

        // Closes at once when the add-on is installed and its version equals the entity's version,
        // as when the user comes back from a finished install.
        if (PackageUtils.isInstalled(requireContext(), "com.gh.gamecenter.addon") && appEntity?.version == PackageUtils.getVersionByPackage(requireContext(), "com.gh.gamecenter.addon")) dismissAllowingStateLoss()
    }

    override fun onStop() {
        super.onStop()

        DownloadManager.getManager().unregisterCallback(downloadListener)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The view model is scoped to this fragment. Any event whose package name is the add-on's
        // closes the dialog.
        ViewModelProviders.of(this, null).get(VSpaceDialogFragment.VSpaceDialogViewModel::class.java).eventLiveData.observe(this) {
            if (it.packageName == "com.gh.gamecenter.addon") dismissAllowingStateLoss()
        }

        // Looked up once, when the view is created. The click handler below keeps using this
        // snapshot even after the listener has changed the button.
        val addonDownload = DownloadManager.getManager().getTaskByPackage("com.gh.gamecenter.addon")
        binding.downloadButton.setText(if (addonDownload?.status == DownloadStatus.done) "安装" else "下载")
        binding.downloadButton.setButtonStyle(DownloadButton.ButtonStyle.NORMAL)

        binding.content.setText("《$gameName》需安装完整的畅玩服务组件，安装后即可给您带来急速的畅玩体验~")
        binding.downloadButton.setOnClickListener {
            AnalyticsTracker.trackGameEvent("halo_fun_32_update_tip_dialog_click", gameId, gameName)

            if (addonDownload?.status == DownloadStatus.done) {
                val path = addonDownload.path
                // A task marked done whose file is gone is cancelled and queued again with the
                // same entity, instead of installing a missing file.
                if (!File(path).exists()) {
                    ToastUtils.showToast("畅玩组件已损坏，即将重新下载")
                    DownloadManager.getManager().cancelByUrl(addonDownload.url)
                    DownloadManager.getManager().addTask(addonDownload, false)
                } else {
                    ApkInstaller.installEntity(requireContext(), addonDownload)
                }
            } else {
                // No finished task, so a new entity is built. Its path comes from a file name made
                // from the versioned name, and its package name is the add-on's, which ties it to
                // the lookup above.
                val vspaceDownloadEntity = DownloadEntity()
                val vspaceName = "畅玩游戏助手V${appEntity?.version}"
                val vspacePackageName = ApkInstaller.generateFileName(vspaceName)
                vspaceDownloadEntity.setUrl(url)
                vspaceDownloadEntity.setName(vspaceName)
                vspaceDownloadEntity.setPlatform("官方版")
                vspaceDownloadEntity.setGameId("eeeeeeeeeeeeeeeeeeeeeeee")
                vspaceDownloadEntity.setPath(ApkInstaller.getDownloadPath(vspacePackageName, "apk"))
                vspaceDownloadEntity.setPackageName("com.gh.gamecenter.addon")
                vspaceDownloadEntity.putMetaValue("key_progress_callback_interval", "200")

                val item = GameEntity(vspaceDownloadEntity.gameId, vspaceDownloadEntity.name).apply { gameVersion = appEntity?.version ?: "" }
                // Recorded as an update when the `isUpdateKey` argument is true, and as a download
                // otherwise, including when the argument is absent.
                val exposureType = if (arguments?.getBoolean(isUpdateKey) == true) ExposureType.UPDATE else ExposureType.DOWNLOAD
                vspaceDownloadEntity.setExposureTrace(GsonHelper.toJson(ExposureUtils.buildDownloadEvent(item, vspaceDownloadEntity.getPlatform(), null, exposureType)))

                // Runs 200 ms later on the main executor: any task already queued for this url is
                // cancelled, then the new entity is added. The tracking call below runs first.
                AppExecutors.mainExecutor().postDelayed({
                    DownloadManager.getManager().cancelByUrl(url)
                    DownloadManager.getManager().addTask(vspaceDownloadEntity, false)
                }, 200)

                EventTracker.trackDownload(HaloApp.getInstance(), vspaceDownloadEntity, "开始")
            }
        }
    }

    /**
     * Ignores entities for other urls, and updates arriving once the fragment is no longer added,
     * so the binding is touched only while attached.
     */
    private val downloadListener = object : DataWatcher() {
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            if (downloadEntity.url == url && isAdded) {
                updateButton(downloadEntity)
            }
        }

        // The initial state goes through the same path as a change, so an existing task sets the
        // button as soon as the callback is registered.
        override fun onDataInit(downloadEntity: DownloadEntity) {
            onDataChanged(downloadEntity)
        }
    }

    /**
     * Each status replaces the button's click listener, overriding the one from `onViewCreated`.
     * Statuses not listed leave text, style and listener as they were.
     */
    private fun updateButton(downloadEntity: DownloadEntity) {
        val downloadBtn = binding.downloadButton
        // Button progress is the entity percent times ten, truncated, so 45.37 becomes 453. The
        // downloading branch then sets it again the same way.
        downloadBtn.setProgress((downloadEntity.getPercent() * 10).toInt())
        when (downloadEntity.getStatus()) {
            DownloadStatus.downloading -> {
                downloadBtn.setText(com.gh.gamecenter.R.string.pause)
                downloadBtn.setProgress((downloadEntity.getPercent() * 10).toInt())
                downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL)
                downloadBtn.setOnClickListener {
                    DownloadManager.getManager().pauseTask(url)
                    AnalyticsTracker.trackGameEvent("halo_fun_32_update_tip_dialog_click", gameId, gameName)
                }
            }
            // Keeps the previous style; only the text and action change, and the resume call
            // passes `true`.
            DownloadStatus.pause -> {
                downloadBtn.setText(com.gh.gamecenter.R.string.resume)
                downloadBtn.setOnClickListener {
                    DownloadManager.getManager().resumeTask(downloadEntity, true)
                    AnalyticsTracker.trackGameEvent("halo_fun_32_update_tip_dialog_click", gameId, gameName)
                }
            }

            // Error, waiting and subscribe states all show the waiting label, and a click resumes
            // the task with `false`.
            DownloadStatus.overflow, DownloadStatus.timeout, DownloadStatus.neterror, DownloadStatus.diskisfull, DownloadStatus.waiting, DownloadStatus.subscribe -> {
                downloadBtn.setText(com.gh.gamecenter.R.string.waiting)
                downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL)
                downloadBtn.setOnClickListener {
                    DownloadManager.getManager().resumeTask(downloadEntity, false)
                    AnalyticsTracker.trackGameEvent("halo_fun_32_update_tip_dialog_click", gameId, gameName)
                }
            }
            // Like the first click path, a missing file triggers a fresh download, while an
            // existing file is handed to the installer. Tracking here happens only on install.
            DownloadStatus.done -> {
                downloadBtn.setText(com.gh.gamecenter.R.string.install)
                downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.INSTALL_NORMAL)
                downloadBtn.setOnClickListener {
                    val path = downloadEntity.path
                    if (!File(path).exists()) {
                        ToastUtils.showToast("畅玩组件已损坏，即将重新下载")
                        DownloadManager.getManager().cancelByUrl(downloadEntity.url)
                        DownloadManager.getManager().addTask(downloadEntity, false)
                    } else {
                        ApkInstaller.installEntity(requireContext(), downloadEntity)
                        AnalyticsTracker.trackGameEvent("halo_fun_32_update_tip_dialog_click", gameId, gameName)
                    }
                }
            }

            // Failed or cancelled tasks go back to the plain download look, and a click resumes
            // the same entity with `true`.
            DownloadStatus.notfound, DownloadStatus.hijack, DownloadStatus.unqualified, DownloadStatus.uncertificated, DownloadStatus.cancel -> {
                downloadBtn.setText("下载")
                downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.NORMAL)
                downloadBtn.setOnClickListener {
                    DownloadManager.getManager().resumeTask(downloadEntity, true)
                    AnalyticsTracker.trackGameEvent("halo_fun_32_update_tip_dialog_click", gameId, gameName)
                }
            }
            else -> {}
        }
    }

}
