/*
 * Prompts the user to install the 32-bit "com.lg.vspace.addon" package that a game needs, and
 * drives a single download button through downloading, pausing, resuming and installing it. The
 * companion's show methods build the argument bundle, and they skip showing when such a dialog is
 * already attached; onCreate reads those arguments back into appEntity, gameId and gameName.
 * onViewCreated sets the button's first state from any existing task for that package. While the
 * dialog is started, a registered DataWatcher passes matching download updates to updateButton,
 * which swaps the click handler according to status. The dialog closes itself once the installed
 * addon's version equals appEntity's version, or once a view-model event names that package.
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
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment
import app.tracking.setMetaValue
import com.gh.gamecenter.databinding.DialogVspaceUpdate32Binding
import com.gh.gamecenter.entity.AppEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.view.DownloadButton
import com.fenrovio.assistant.HaloApp
import com.gh.common.util.PackageInstaller
import helper.AnalyticsTracker
import app.analytics.EventTracker
import com.gh.common.util.PackageUtils
import core.AppExecutors
import json.GsonHelper
import toast.ToastUtils
import app.download4.DownloadManager
import app.utils.ActivityStack
import com.gh.common.exposure.ExposureUtils
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import com.gh.download.DownloadStatus
import java.io.File

/**
 * 32 位运行环境更新提示弹窗
 */
class VSpaceUpdate32DialogFragment : BaseDialogFragment() {

    /**
     * Lazy, so the layout is inflated on first access, which onCreateView triggers; the same
     * binding instance serves the fragment from then on.
     */
    private val binding: DialogVspaceUpdate32Binding by lazy {
        DialogVspaceUpdate32Binding.inflate(layoutInflater)
    }

    /**
     * Resolved on first use, so it reflects the appEntity set in onCreate and ignores any later
     * change to appEntity; it is empty when appEntity is null. It is the key the download listener
     * filters on and the url used for pausing and cancelling.
     */
    private val url: String by lazy {
        appEntity?.url ?: ""
    }

    /**
     * Filled from ARG_APP_ENTITY_32 in onCreate; its url feeds the download and its version is
     * compared in onStart and put into the file name.
     */
    var appEntity: AppEntity? = null

    /**
     * gameId and gameName go only to analytics events and the content text, and default to empty
     * when absent from the arguments.
     */
    var gameId: String = ""

    var gameName: String = ""

    /**
     * 下载进度变化时刷新按钮状态
     */
    private val downloadListener: DataWatcher = object : DataWatcher() {
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            // The isAdded check stops updates once the fragment is detached, because updateButton
            // uses the binding and requireContext.
            if (downloadEntity.url == url && isAdded) {
                updateButton(downloadEntity)
            }
        }

        // Initial data is treated as a change, so an existing task updates the button as soon as
        // the callback is registered.
        override fun onDataInit(downloadEntity: DownloadEntity) {
            onDataChanged(downloadEntity)
        }
    }

    /**
     * Maps each download status to button text, style and click action. Every listed branch
     * replaces the click listener set in onViewCreated, so after the first matching event the
     * button follows the live task. Unlisted statuses only update the progress and leave text,
     * style and listener as they were.
     */
    fun updateButton(entity: DownloadEntity) {
        binding.downloadButton.apply {
            // The percent is scaled by 10 and truncated, e.g. 45.67 becomes 456; the downloading
            // branch sets it again on the same scale.
            setProgress((entity.percent * 10).toInt())
            when (entity.status) {
                DownloadStatus.downloading -> {
                    setText(com.gh.gamecenter.R.string.pause)
                    setProgress((entity.percent * 10).toInt())
                    buttonStyle = DownloadButton.ButtonStyle.DOWNLOADING_NORMAL
                    // Pauses by this dialog's url rather than by the entity passed in.
                    setOnClickListener { DownloadManager.getManager().pauseTask(url).also { AnalyticsTracker.trackGameEvent("halo_fun_32_update_tip_dialog_click", gameId, gameName) } }
                }

                // Queued and error states share the "waiting" text and resume the same entity when
                // clicked.
                DownloadStatus.subscribe,
                DownloadStatus.waiting,
                DownloadStatus.neterror,
                DownloadStatus.overflow,
                DownloadStatus.timeout,
                DownloadStatus.diskisfull -> {
                    setText(com.gh.gamecenter.R.string.waiting)
                    buttonStyle = DownloadButton.ButtonStyle.DOWNLOADING_NORMAL
                    setOnClickListener { DownloadManager.getManager().resumeTask(entity, false).also { AnalyticsTracker.trackGameEvent("halo_fun_32_update_tip_dialog_click", gameId, gameName) } }
                }

                // Pause changes only text and action; the previous button style is kept.
                DownloadStatus.pause -> {
                    setText(com.gh.gamecenter.R.string.resume)
                    setOnClickListener { DownloadManager.getManager().resumeTask(entity, false).also { AnalyticsTracker.trackGameEvent("halo_fun_32_update_tip_dialog_click", gameId, gameName) } }
                }

                DownloadStatus.done -> {
                    setText(com.gh.gamecenter.R.string.install)
                    buttonStyle = DownloadButton.ButtonStyle.INSTALL_NORMAL
                    setOnClickListener {
                        // If the finished file is gone, the task is cancelled and re-added so the
                        // download restarts instead of installing from a missing path.
                        if (!File(entity.path).exists()) {
                            ToastUtils.showToast("畅玩组件已损坏，即将重新下载")
                            DownloadManager.getManager().cancelByUrl(entity.url)
                            DownloadManager.getManager().addTask(entity, false)
                        } else {
                            requireContext().run {
                                PackageInstaller.installEntity(this, entity).also {
                                    AnalyticsTracker.trackGameEvent("halo_fun_32_update_tip_dialog_click", gameId, gameName)
                                }
                            }
                        }
                    }
                }

                // These states fall back to a plain download button, whose click resumes the same
                // entity.
                DownloadStatus.hijack,
                DownloadStatus.cancel,
                DownloadStatus.notfound,
                DownloadStatus.uncertificated,
                DownloadStatus.unqualified -> {
                    text = "下载"
                    buttonStyle = DownloadButton.ButtonStyle.NORMAL
                    setOnClickListener { DownloadManager.getManager().resumeTask(entity, false).also { AnalyticsTracker.trackGameEvent("halo_fun_32_update_tip_dialog_click", gameId, gameName) } }
                }

                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back the bundle written by show; missing strings become empty.
        appEntity = arguments?.get(ARG_APP_ENTITY_32) as AppEntity
        gameId = arguments?.getString("game_id") ?: ""
        gameName = arguments?.getString("game_name") ?: ""
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return this.binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, so button updates arrive only while the dialog is
        // started.
        DownloadManager.getManager().registerCallback(downloadListener)
        if (PackageUtils.isInstalled(
                requireContext(),
                "com.lg.vspace.addon"
            )
        ) {
            // Dismisses only on an exact match between appEntity's version and the installed
            // version; an installed addon with a different version keeps the prompt open.
            if (appEntity?.version == PackageUtils.getVersionByPackage(requireContext(), "com.lg.vspace.addon")) {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        DownloadManager.getManager().unregisterCallback(downloadListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment. Any event whose packageName is the addon
        // closes the dialog, for example after installation.
        ViewModelProviders.of(this, null).get(VSpaceDialogFragment.VSpaceDialogViewModel::class.java).eventLiveData.observe(this) {
            if (it.packageName == "com.lg.vspace.addon") {
                dismissAllowingStateLoss()
            }
        }

        // Taken once. The click handler below keeps using this snapshot until updateButton
        // replaces that handler.
        val vspaceDownloadEntity = DownloadManager.getManager().getTaskByPackage("com.lg.vspace.addon")
        binding.downloadButton.apply {
            // Only a finished task shows "安装"; any other status, or no task at all, shows "下载".
            text = if (vspaceDownloadEntity?.status == DownloadStatus.done) {
                "安装"
            } else {
                "下载"
            }
            buttonStyle = DownloadButton.ButtonStyle.NORMAL
        }

        binding.content.apply {
            text = "《$gameName》需安装完整的畅玩服务组件，安装后即可给您带来急速的畅玩体验~"
        }

        binding.downloadButton.setOnClickListener {
            AnalyticsTracker.trackGameEvent("halo_fun_32_update_tip_dialog_click", gameId, gameName)
            // Same missing-file check as the done branch in updateButton.
            if (vspaceDownloadEntity != null && vspaceDownloadEntity.status == DownloadStatus.done) {
                if (!File(vspaceDownloadEntity.path).exists()) {
                    ToastUtils.showToast("畅玩组件已损坏，即将重新下载")
                    DownloadManager.getManager().also {
                        it.cancelByUrl(vspaceDownloadEntity.url)
                        it.addTask(vspaceDownloadEntity, false)
                    }
                } else {
                    requireContext().run {
                        PackageInstaller.installEntity(this, vspaceDownloadEntity)
                    }
                }
            } else {
                // Otherwise a fresh entity is built for the addon. For version 1.2 the name is
                // "畅玩助手V1.2(32位)", and the download path comes from the file name generated from
                // it.
                val downloadEntity = DownloadEntity()
                val name = "畅玩助手V${appEntity?.version}(32位)"
                val packageName = PackageInstaller.generateFileName(name)
                downloadEntity.apply {
                    this.url = this@VSpaceUpdate32DialogFragment.url
                    this.name = name
                    this.platform = "官方版"
                    this.gameId = "62bd412bbbf04747cd3de539"
                    this.path = PackageInstaller.getDownloadPath(packageName, "apk")
                    this.packageName = "com.lg.vspace.addon"
                    setMetaValue("key_progress_callback_interval", "200")
                    // The exposure trace is the JSON form of a download event, built from a
                    // GameEntity carrying this entity's gameId, its name and appEntity's version.
                    // The type is UPDATE only when ARG_IS_UPDATE is true, and DOWNLOAD otherwise.
                    this.exposureTrace = GameEntity(
                        this.gameId,
                        this.name
                    ).apply {
                        gameVersion = appEntity?.version ?: ""
                    }.run {
                        ExposureUtils.buildDownloadEvent(
                            this,
                            downloadEntity.platform,
                            null,
                            if (arguments?.getBoolean(ARG_IS_UPDATE) == true) ExposureUtils.DownloadType.UPDATE else ExposureUtils.DownloadType.DOWNLOAD
                        )
                    }.run {
                        GsonHelper.toJson(this)
                    }
                }

                // 延迟后重新加入下载队列
                AppExecutors.mainExecutor().postDelayed({
                    // Clears any task on the same url before the new entity is queued.
                    DownloadManager.getManager().apply {
                        cancelByUrl(url)
                        addTask(downloadEntity, false)
                    }
                }, 200)

                // Runs at click time, before the delayed add has executed.
                EventTracker.trackDownload(HaloApp.getInstance(), downloadEntity, "开始")
            }
        }
    }

    companion object {

        const val ARG_APP_ENTITY_32 = "app_entity_32"
        const val ARG_IS_UPDATE = "is_update"
        const val ARG_AUTO_DOWNLOAD = "auto_download"

        /**
         * Scans only the activity's top-level fragments; dialogs nested as child fragments are not
         * found.
         */
        fun hasUpdateDialog(activity: FragmentActivity): Boolean {
            activity.supportFragmentManager.fragments.forEach {
                if (it is VSpaceUpdate32DialogFragment) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun showForGame(context: Context?, appEntity32: AppEntity, entity: GameEntity?, isForLottery: Boolean = false, isUpdate: Boolean = false) {
            val gameId = entity?.id ?: ""
            val gameName = entity?.name ?: ""
            show(context, appEntity32, isForLottery, isUpdate, gameId, gameName)
        }

        @JvmStatic
        fun show(context: Context?, appEntity32: AppEntity, isForLottery: Boolean = false, isUpdate: Boolean = false, gameId: String = "", gameName: String = "") {
            val fragmentActivity = if (context is FragmentActivity) {
                context
            } else {
                val activity = ActivityStack.getCurrentActivity()
                if (activity is FragmentActivity) {
                    activity
                } else {
                    throw IllegalStateException("current activity context must be FragmentActivity")
                }
            }

            // Returns before tracking, so the show event is recorded only for dialogs that are
            // actually shown.
            if (hasUpdateDialog(fragmentActivity)) {
                return
            }

            AnalyticsTracker.trackGameEvent("halo_fun_32_update_tip_dialog_show", gameId, gameName)

            // The class name serves as the fragment tag.
            VSpaceUpdate32DialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_APP_ENTITY_32, appEntity32)
                    putString("game_id", gameId)
                    putString("game_name", gameName)
                    putBoolean(ARG_AUTO_DOWNLOAD, isForLottery)
                    putBoolean(ARG_IS_UPDATE, isUpdate)
                }
            }.also { it.show(fragmentActivity.supportFragmentManager, VSpaceUpdate32DialogFragment::class.java.name) }
        }
    }
}
