/*
 * Binds the bottom download area of a game detail page to the game's state and routes each tap to
 * the right action. The init block looks up the views, chooses which click listener each button
 * gets from the game's button mode, and tags the progress button with the game.
 * updateDownloadState uses the current button text to decide between update, launch or play
 * prompts for games that use the accelerator. It also sets isLocalDownload, which decides where
 * taps on the update view go. The nested listener reads the clicked button's style and the game's
 * download task, then reserves, downloads, installs, launches, pauses or explains why nothing can
 * be downloaded.
 */
package viewholder

import account.dao.AcceleratorSection
import app.gamecenter.action.ActivityLaunchHandler
import app.gamecenter.action.AgreementHandler
import app.gamecenter.action.ApkInstallHandler
import app.gamecenter.action.ConfirmHandler
import app.gamecenter.action.FallbackHandler
import app.gamecenter.action.GameDialogHandler
import app.gamecenter.action.H5ActionHandler
import app.gamecenter.action.HandlerChain
import app.gamecenter.action.PrivacyHandler
import app.gamecenter.action.ScriptCheckHandler
import app.gamecenter.action.VSpaceHandler
import app.gamecenter.action.VersionCheckHandler
import helper.AnalyticsTracker
import com.gh.common.util.DialogUtils
import app.analytics.DownloadButtonUtils
import app.analytics.GameRouter
import app.analytics.GameUtils
import app.analytics.InstallHelper
import app.analytics.LoginChecker
import app.analytics.PackageLauncher
import app.analytics.PackageUtils
import app.analytics.ReservationHelper
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.gh.common.filter.RegionSettingHelper
import com.gh.common.history.HistoryHelper
import com.gh.common.util.PackageChangeHelper
import com.gh.gamecenter.DownloadManagerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.eventbus.EBScroll
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.LimitedRule
import com.gh.gamecenter.feature.entity.PluginLocation
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.teenagermode.TeenagerModeActivity
import com.gh.vspace.VHelper
import app.utils.ActivityStack
import app.utils.PageSwitchDataHelper
import com.gh.common.util.StringUtils
import app.utils.ToastUtils2
import app.dialog.DeviceRemindDialog
import app.dialog.GameOffServiceDialog
import app.dialog.PackageCheckDialogFragment
import com.gh.download.DownloadEntity
import com.gh.download.DownloadStatus
import download.dialog.DownloadDialog
import app.download4.DownloadManager
import app.emulator.GameLaunchManager
import app.emulator.SimulatorGameManager
import app.emulator.EmulatorLauncher
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import org.greenrobot.eventbus.EventBus
import app.crash.GlobalActivityState
import gamedetail.dialog.GamePermissionDialogFragment
import settings.AppSettings
import app.tracking.DialogHelper
import app.tracking.EventReporter
import app.tracking.EventTracker
import com.gh.common.util.FileUtils
import app.tracking.PermissionHelper
import app.tracking.SensorsBridge
import app.tracking.clearDualDownloadLocal
import app.tracking.clearDualDownloadVgame
import app.tracking.findActivity
import extensions.getColorRes
import app.tracking.getMetaValue
import app.tracking.getStringRes
import app.tracking.isDualDownloadLocal
import app.tracking.isDualDownloadVgame
import com.gh.gamecenter.common.utils.setBusinessNameTag
import app.tracking.setVisible
import core.ThreadUtils.postTask as runOnIoThread
import core.ThreadUtils.runOnMainThread as toMainThread
import com.gh.common.xapk.XapkInstaller
import java.io.File

/**
 * Views are looked up from the given root, so the layout must contain the detail bottom bar, its
 * progress button and its lottie view. Those three are non-null properties, and the lookup throws
 * if they are missing. All other views are nullable and are skipped when absent. When
 * acceleratorSection is null, updateDownloadState does nothing.
 */
class DetailViewHolder(view: View, val viewModel: GameDetailViewModel?, val gameEntity: GameEntity, val isFromDetail: Boolean, entrance: String?, entranceId: String?, name: String?, val exposureEvent: ExposureEvent?, val isInternalEntrance: Boolean = false, val acceleratorSection: AcceleratorSection? = null, callback: ((Boolean) -> Unit)? = null) {
    /**
     * Set only by updateDownloadState. When true, a tap on the update view goes to the play-mode
     * listener; when false, it goes to the local-download listener. It starts as true, so before
     * the first update the play-mode listener gets the tap.
     */
    private var isLocalDownload: Boolean = true
    val overlayText: TextView?
    val overlayContainer: View?
    val extraOverlayText: TextView?
    val localDownloadContainer: View?
    val localDownloadSizeText: TextView?
    val localDownloadTitleText: TextView?
    val localDownloadButton: DownloadButton?
    var context: Context
    /**
     * Always present, and the main target for state changes: download() resets its progress and
     * style, and notifyUpdateState reads its text.
     */
    var progressButton: DownloadButton
    var bottomLayout: View
    var multiVersionText: TextView?
    val speedContainer: ConstraintLayout?
    private val freeVipTag: ImageView?
    private val moreZoneGroup: Group?
    private val updateGroup: Group?
    private val updateIcon: ImageView?
    private val sizeText: TextView?
    private val updateView: View?
    private val updateText: TextView?
    var tipsLottie: LottieAnimationView
    /**
     * Another name for tipsLottie, not a separate view; both names refer to the same
     * LottieAnimationView.
     */
    val downloadIndicator: LottieAnimationView get() = tipsLottie


    init {
        overlayText = view.findViewById(R.id.overlayTv)
        overlayContainer = view.findViewById(R.id.overlayContainer)
        extraOverlayText = view.findViewById(R.id.extraOverlayTv)
        localDownloadContainer = view.findViewById(R.id.localDownloadContainer)
        localDownloadSizeText = view.findViewById(R.id.localDownloadSizeTv)
        localDownloadTitleText = view.findViewById(R.id.localDownloadTitleTv)
        localDownloadButton = view.findViewById(R.id.localDownloadButton)
        bottomLayout = view.findViewById(R.id.detail_ll_bottom)
        progressButton = bottomLayout.findViewById(R.id.detail_progressbar)
        tipsLottie = bottomLayout.findViewById(R.id.downloadTipsLottie)
        multiVersionText = bottomLayout.findViewById(R.id.multiVersionDownloadTv)

        speedContainer = view.findViewById(R.id.cl_speed_container)
        freeVipTag = view.findViewById(R.id.iv_free_vip_tag)

        moreZoneGroup = view.findViewById(R.id.g_more_zone)
        updateGroup = view.findViewById(R.id.g_update)
        updateIcon = view.findViewById(R.id.iv_update)
        sizeText = view.findViewById(R.id.tv_size)
        updateView = view.findViewById(R.id.v_update)
        updateText = view.findViewById(R.id.tv_update)


        // Uses the hosting activity when one can be found, so later code can get its fragment
        // manager and cast it. Otherwise it falls back to the view's own context.
        context = view.context.findActivity() ?: view.context
        getColorRes(R.color.text_aw_primary)

        // Both listeners are created before buttonType may be overwritten below, so their isLocal
        // flag always reflects the game's own mode 3. Only the choice of which button gets which
        // listener uses the overwritten value.
        var buttonType = gameEntity.downloadButtonMode
        // The listener's arguments are passed in order, so the entrance id becomes its mName and
        // the name becomes its mTitle. A null value becomes an empty string.
        val vGameDownloadListener = OnDetailDownloadClickListener(this, entrance, entranceId
                ?: "", name
                ?: "", true, buttonType == 3, exposureEvent, callback)
        val localDownloadListener = OnDetailDownloadClickListener(this, entrance, entranceId
                ?: "", name
                ?: "", false, buttonType == 3, exposureEvent, callback)
        // For entrances that are not internal, the stored mode is replaced by 2 when a single APK
        // can be played, and by 1 otherwise. Mode 3, with two buttons, can therefore only happen
        // for internal entrances.
        if (!isInternalEntrance) {
            buttonType = if (GameUtils.isSingleApkPlayable(gameEntity)) 2 else 1
        }
        // 为 3 时进度按钮走畅玩下载，本地下载按钮走本地下载
        when (buttonType) {
            // Mode 1: the progress button does a local download, and the local button has no
            // listener.
            1 -> {
                progressButton.setOnClickListener(localDownloadListener)
                localDownloadButton?.setOnClickListener(null)
            }
            // Mode 2: the progress button does the play-mode download, and the local button has no
            // listener.
            2 -> {
                progressButton.setOnClickListener(vGameDownloadListener)
                localDownloadButton?.setOnClickListener(null)
            }
            3 -> {
                progressButton.setOnClickListener(vGameDownloadListener)
                localDownloadButton?.setOnClickListener(localDownloadListener)
                localDownloadButton?.setTag(gameEntity)
                localDownloadButton?.setTag(R.string.download, context.getString(R.string.download_local))

                // The update view follows whichever prompt updateDownloadState last showed. For
                // example, after the "new version" branch sets isLocalDownload to false, a tap
                // here runs the local-download listener.
                updateView?.setOnClickListener {
                    if (isLocalDownload) {
                        vGameDownloadListener.onClick(updateView)
                    } else {
                        localDownloadListener.onClick(updateView)
                    }
                }
            }
        }
        // Tags the progress button with a fixed business name so the download button can tell
        // which page it belongs to.
        progressButton.setBusinessNameTag("游戏详情页")

        // Stores the exposure event on the entity before tagging the button with it, so code that
        // reads the entity from the tag also gets the event.
        gameEntity.exposureEvent = exposureEvent
        progressButton.setTag(gameEntity)

        // Any permission dialog left from an earlier binding is dismissed as soon as the holder is
        // built.
        dismissPopupFragment()
    }

    /** Shows or hides the accelerator speed container under the download button. */
    fun updateSpeedVisibility(visible: Boolean) {
        speedContainer?.setVisible(!visible)
    }

    /**
     * When isShow is true, both the free-VIP tag and the speed container are hidden; when false,
     * both are shown.
     */
    fun setOffset(isShow: Boolean) {
        freeVipTag?.setVisible(!isShow)
        speedContainer?.setVisible(!isShow)
    }

    /**
     * isUpdateAccBtn picks the full check, which has four outcomes based on the button text.
     * Otherwise, when the accelerator is on and this is not the current accelerator button, only
     * launch or update text counts. In every other case isAccelerating stays false. The result is
     * always passed to acceleratorSection at the end.
     */
    fun updateDownloadState(isCurrentAccBtn: Boolean, isUpdateAccBtn: Boolean) {
        acceleratorSection ?: return

        var isAccelerating = false

        if (gameEntity.isAcceleratorEnabled && isUpdateAccBtn) {
            // Two texts are computed: the normal label, and the label with the fourth argument set
            // to true. The second is only used to spot a pending update behind a launchable game.
            val btnText = GameUtils.getButtonText(context, gameEntity, false, false, PluginLocation.only_game)
            val updateBtnText = GameUtils.getButtonText(context, gameEntity, false, true, PluginLocation.only_game)
            // Each branch checks the label by substring against resource strings. Its order
            // matters: update comes first, then launch with a pending update, then anything that
            // is not launch, then plain launch.
            if (btnText.contains(getStringRes(R.string.update))) {
                // 有新版本更新，此时先引导更新
                localDownloadContainer?.setVisible(true)
                progressButton.setVisible(true)
                overlayText?.setVisible(true)

                isAccelerating = true
                updateGroup?.visibility = View.VISIBLE
                updateIcon?.setVisible(true)
                sizeText?.setVisible(false)

                // The size comes from the first APK, or from an empty string when the list is
                // empty. It is set here even though the size text was just hidden.
                sizeText?.text = DownloadButtonUtils.roundSize(gameEntity.apk.firstOrNull()?.sizeValue
                        ?: "")
                updateText?.setText(R.string.update)

                // False sends taps on the update view to the local-download listener. That matches
                // the new-version prompt shown by this branch.
                isLocalDownload = false
            } else if (btnText.contains(getStringRes(R.string.launch)) && updateBtnText == "更新") {
                // 可启动且有新版本更新，此时先引导更新
                localDownloadContainer?.setVisible(true)
                progressButton.setVisible(true)
                overlayText?.setVisible(true)

                isAccelerating = true
                updateGroup?.visibility = View.VISIBLE
                updateIcon?.setVisible(false)
                sizeText?.setVisible(true)

                updateText?.setText(R.string.update)

                isLocalDownload = true
            } else if (!btnText.contains(getStringRes(R.string.launch))) {
                // When the label is neither update nor launch, the update group is hidden and
                // isAccelerating stays false.
                updateGroup?.visibility = View.GONE
                sizeText?.setVisible(true)
            } else {
                // Plain launch with no pending update: the group shows the play label, and taps on
                // it go to the play-mode listener.
                localDownloadContainer?.setVisible(true)
                progressButton.setVisible(true)
                overlayText?.setVisible(true)

                isAccelerating = true
                updateGroup?.visibility = View.VISIBLE
                updateText?.setText(R.string.v_play)
                sizeText?.setVisible(true)

                isLocalDownload = true
            }
        } else if (gameEntity.isAcceleratorEnabled && !isCurrentAccBtn) {
            // When this is not the current accelerator button, the update group is always hidden.
            // A launch label also reveals the local container and the progress button, while an
            // update label only marks the game as accelerating.
            updateGroup?.visibility = View.GONE
            val btnText = GameUtils.getButtonText(context, gameEntity, false, false, PluginLocation.only_game)
            if (btnText.contains(getStringRes(R.string.launch))) {
                localDownloadContainer?.setVisible(true)
                progressButton.setVisible(true)
                isAccelerating = true
            } else if (btnText.contains(getStringRes(R.string.update))) {
                isAccelerating = true
            }
        }
        acceleratorSection.setSpeedVisibility(isAccelerating, isUpdateAccBtn)
    }

    /**
     * Finds the permission dialog by its class-name tag in the activity's support fragment
     * manager. Dismissing with state loss allowed means this also works after the activity state
     * has been saved. Nothing happens when the context is not an AppCompatActivity or no such
     * dialog exists.
     */
    fun dismissPopupFragment() {
        val activity = context.findActivity()
        val fragment = (activity as? AppCompatActivity)?.supportFragmentManager
                ?.findFragmentByTag(GamePermissionDialogFragment::class.java.name)
        (fragment as DialogFragment?)?.dismissAllowingStateLoss()
    }

    /**
     * Each instance handles one flow. isVGame selects the play-mode (virtual space) path, and
     * isLocal selects the local download button. The view holder supplies the context, buttons and
     * text views it reads, and callback receives whether the current label means update.
     */
    class OnDetailDownloadClickListener(private val mViewHolder: DetailViewHolder, private val entrance: String?, private val mName: String, private val mTitle: String, private val isVGame: Boolean, private val isLocal: Boolean,
                                        private val exposureEvent: ExposureEvent?, private val callback: ((Boolean) -> Unit)? = null) : View.OnClickListener {

        /**
         * Read once, when the listener is built. The pause toggle looks for this text inside the
         * button label.
         */
        private val pausedText = mViewHolder.context.getString(R.string.paused)
        private val gameEntity = mViewHolder.gameEntity
        /**
         * Looked up lazily and kept for the listener's lifetime. Once set, the same task object is
         * reused on later taps.
         */
        private var downloadTask: DownloadEntity? = null
        override fun onClick(v: View) {
            // Clears the clicked view's tag, which for the progress button is the entity set
            // during init.
            v.tag = null
            // The play-mode listener always drives the progress button. The local listener uses
            // the local button when it exists, and falls back to the progress button otherwise.
            val button = when {
                isVGame -> mViewHolder.progressButton
                isLocal -> mViewHolder.localDownloadButton ?: mViewHolder.progressButton
                else -> mViewHolder.progressButton
            }
            // Posts the scroll event only for styles that start or change a download, not for
            // install, launch or the two no-download styles. For the play-mode path, the virtual
            // space must also be installed.
            if (button.buttonStyle !== DownloadButton.ButtonStyle.INSTALL_NORMAL
                    && button.buttonStyle !== DownloadButton.ButtonStyle.INSTALL_PLUGIN
                    && button.buttonStyle !== DownloadButton.ButtonStyle.LAUNCH_OR_OPEN
                    && button.buttonStyle !== DownloadButton.ButtonStyle.NONE
                    && button.buttonStyle !== DownloadButton.ButtonStyle.NONE_WITH_HINT
                    && (!isVGame || VHelper.isVSpaceInstalled(mViewHolder.context))
            ) {
                EventBus.getDefault().post(EBScroll("eb_game_detail", gameEntity.id))
            }

            if (downloadTask == null) {
                downloadTask = DownloadManager.getManager().getTaskByEntity(gameEntity)
            }
            val task = downloadTask
            if (task != null) {
                // Unzip status overrides the button style. SUCCESS while still unzipping ignores
                // the tap. UNZIPPING cancels the unzip. FAILURE asks for storage permission and
                // then retries the install. Any other status falls through to the style dispatch.
                val unzipStatus = task.meta["unzip_status"]
                val unzipping = "SUCCESS" == unzipStatus && XapkInstaller.isUnzipping(task.path)
                if (unzipping) {
                    return
                } else if ("UNZIPPING" == unzipStatus) {
                    XapkInstaller.cancel(task)
                    return
                } else if ("FAILURE" == unzipStatus) {
                    val location = gameEntity.name ?: ""
                    val packageText = gameEntity.apk.firstOrNull()?.formatText
                    PermissionHelper.requestStoragePermission(mViewHolder.context, gameEntity.id, location, gameEntity.category, packageText) {
                        retryInstallTask()
                    }
                    return
                }
            }

            // Chooses the action from the button's current style. Styles not listed here open the
            // download manager page.
            when (button.buttonStyle) {
                // Confirming the cancel dialog runs confirmReserve, which removes the reservation
                // and then restores the default button.
                DownloadButton.ButtonStyle.RESERVED -> ReservationHelper.showCancelDialog(mViewHolder.context, gameEntity) {
                    confirmReserve()
                }
                // The cast requires the context to be an AppCompatActivity. Reserving happens only
                // after the permission dialog's callback.
                DownloadButton.ButtonStyle.RESERVABLE -> GamePermissionDialogFragment.Companion().show(mViewHolder.context as AppCompatActivity, gameEntity, gameEntity.info2) {
                    reserveGame()
                }
                DownloadButton.ButtonStyle.PLUGIN -> showPluginOrNormalDialog()
                DownloadButton.ButtonStyle.NORMAL -> {
                    // A region-specific H5 download address takes priority. When one is set, the
                    // H5 dialog is shown and no entry report or download dialog follows.
                    val h5Address = RegionSettingHelper.getGameH5Download(gameEntity.id)
                    if (h5Address != null) {
                        DialogUtils.showH5DownloadDialog(mViewHolder.context, gameEntity, h5Address)
                        return
                    }
                    EventReporter.reportGameEntry(mViewHolder.context, gameEntity.id, gameEntity.name, entrance)
                    showPluginOrNormalDialog()
                }
                DownloadButton.ButtonStyle.INSTALL_PLUGIN, DownloadButton.ButtonStyle.INSTALL_NORMAL -> {
                    // Nothing happens when the game has no APK, because the steps below need the
                    // first APK.
                    if (gameEntity.apk.isEmpty()) {
                        return
                    }
                    EventTracker.INSTANCE.reportGameInstall(gameEntity.id, gameEntity.name ?: "", "主动安装")
                    SensorsBridge.trackGameAction(gameEntity.id, gameEntity.name ?: "", "主动安装", gameEntity.isDspAdGame, gameEntity.dspAdId, gameEntity.limitedRule is LimitedRule.BackupOnly)
                    // Looks for a finished emulator game download matching the first APK's URL. It
                    // only matters when the game has simulator info.
                    val simulatorDownloadTask = SimulatorGameManager.findLaunchableDownload(gameEntity.apk.firstOrNull()?.urlValue)
                    if (gameEntity.simulator != null) {
                        // The non-null assertions require simulator info with an APK whenever
                        // gameEntity.simulator is set.
                        val defaultPackageInstalled = PackageUtils.isPackageInstalled(mViewHolder.context, gameEntity.simulator!!.apk!!.packageNameText)
                        val abroadPackageInstalled = SimulatorGameManager.isRetroEmuInstalled(mViewHolder.context)
                        val anyEmulatorInstalled = SimulatorGameManager.isAnyEmulatorInstalled(mViewHolder.context)
                        val simulatorGameInfo = gameEntity.simulator
                        val selectedSimulator = AppSettings.getSimulator()
                        // The user's saved emulator is used only when no emulator is installed and
                        // that saved one is active. Otherwise the game's own simulator info is
                        // used.
                        val launchEntity = when {
                            !anyEmulatorInstalled && selectedSimulator != null && selectedSimulator.isActive -> selectedSimulator
                            else -> simulatorGameInfo
                        }
                        // Launches through the emulator manager and stops, but only when a
                        // launchable download exists, the game is a simulator game, and neither
                        // the default nor the retro emulator package is installed. In every other
                        // case the flow falls through to the normal install.
                        if (simulatorDownloadTask != null
                                && SimulatorGameManager.isSimulatorGame(gameEntity) && !defaultPackageInstalled && !abroadPackageInstalled) {
                            GameLaunchManager.getInstance().launch(mViewHolder.context, launchEntity!!,
                                    GameLaunchManager.LaunchType.LAUNCH, gameEntity.id, gameEntity.name!!, gameEntity.category, null)
                            return
                        }
                    }
                    when {
                        // Play-mode installs start the game in the virtual space directly. Local
                        // installs first ask for storage permission and then install the
                        // downloaded file.
                        isVGame -> VHelper.startGameFromEntity(v.context, gameEntity, null)
                        else -> {
                            val packageText = gameEntity.apk.firstOrNull()?.formatText
                            PermissionHelper.requestStoragePermission(mViewHolder.context, gameEntity.id, gameEntity.name
                                    ?: "", gameEntity.category, packageText) {
                                installApk()
                            }
                        }
                    }
                }
                DownloadButton.ButtonStyle.LAUNCH_OR_OPEN -> {
                    when {
                        // Only single-APK games launch directly. Games with more than one APK go
                        // through the permission dialog and then the download dialog, where a
                        // version is picked.
                        gameEntity.apk.size == 1 -> {
                            when {
                                SimulatorGameManager.isSimulatorGame(gameEntity) -> {
                                    when {
                                        // A pending emulator update takes priority over launching.
                                        // Without one, the game launches when its emulator
                                        // download file still exists. When the file is gone, the
                                        // game is downloaded again as a local, unsubscribed
                                        // download. When no matching download exists, nothing
                                        // happens.
                                        EmulatorLauncher.shouldPromptSimulatorUpdate(mViewHolder.context) -> EmulatorLauncher.showSimulatorUpdateDialog(mViewHolder.context, gameEntity, null)
                                        else -> {
                                            val simulatorInfo = SimulatorGameManager.findLaunchableDownload(gameEntity.apk.firstOrNull()?.urlValue)
                                            if (simulatorInfo != null) {
                                                val file = File(simulatorInfo.path)
                                                if (!file.exists()) {
                                                    download(false, false)
                                                } else {
                                                    SimulatorGameManager.launchGameEntity(simulatorInfo, gameEntity)
                                                }
                                            }
                                        }
                                    }
                                }
                                isVGame -> VHelper.startGameFromEntity(mViewHolder.context, gameEntity, null)
                                // Games using the accelerator run the package check dialog first,
                                // and launch only from its callback.
                                gameEntity.isAcceleratorEnabled ->
                                    PackageCheckDialogFragment.showIfNeeded(mViewHolder.context as AppCompatActivity, gameEntity) {
                                        launchGame()
                                    }
                                else -> launchGame()
                            }
                        }
                        else -> GamePermissionDialogFragment.Companion().show(mViewHolder.context as AppCompatActivity, gameEntity, gameEntity.info2) {
                            installOrOpenWithPermissions()
                        }
                    }
                }
                DownloadButton.ButtonStyle.NONE_WITH_HINT, DownloadButton.ButtonStyle.NONE -> {
                    // Each off status shows its own message or dialog, and all of them lead to the
                    // address confirmation. A null status is treated like "off". Any value not
                    // listed does nothing.
                    when (gameEntity.downloadOffStatus) {
                        "toast" -> {
                            mViewHolder.viewModel?.openDorsaniaLink("comment")
                            ToastUtils2.showToast("该游戏因故暂不提供下载，具体详情可在相关评论中查看，敬请谅解～")
                            showUpdateConfirm()
                        }
                        "off", null -> {
                            ToastUtils2.showToast("该游戏已关闭下载")
                            showUpdateConfirm()
                        }
                        "third_party" -> showUpdateConfirm()

                        "dialog" -> showOffServiceDialog(gameEntity.downloadOffDialog) {
                            showUpdateConfirm()
                        }
                    }
                }
                DownloadButton.ButtonStyle.QUICK_PLAY -> {
                    // Only WeChat mini games open here, and only when a current activity exists.
                    // Other quick-play games do nothing.
                    if (gameEntity.isMiniGame && gameEntity.miniGameCategory == "wechat_game") {
                        val activity = ActivityStack.getCurrentActivity()
                        if (activity != null) {
                            GameRouter.openWechatMiniProgram(activity, gameEntity.miniGameAppId, gameEntity.miniGameAppPath)
                        }
                    }
                }

                DownloadButton.ButtonStyle.WAITING -> {
                    ToastUtils2.showToast("最多只能同时下载三个任务，请稍等")
                }

                DownloadButton.ButtonStyle.DOWNLOADING_NORMAL, DownloadButton.ButtonStyle.DOWNLOADING_PLUGIN -> {
                    // Uses the cached task, or looks it up once. With no task the tap does
                    // nothing.
                    if (downloadTask == null) {
                        downloadTask = DownloadManager.getManager().getTaskByEntity(gameEntity)
                    }
                    downloadTask?.let {
                        // The label works as a toggle. If it contains the paused text, the task
                        // resumes; otherwise it pauses, and the label is rewritten at once. For
                        // example, a ceilPercent result of 43 gives "43% " followed by the paused
                        // text.
                        if (button.text.contains(pausedText)) {
                            DownloadManager.getManager().resumeTask(it, false)
                        } else {
                            DownloadManager.getManager().pauseTask(it.url)
                            button.text = DownloadButtonUtils.ceilPercent(it).toString() + "% " + pausedText
                        }
                    }
                }
                DownloadButton.ButtonStyle.H5_GAME -> {
                    // H5 style requires the game to have an H5 link; the assertion throws
                    // otherwise. A "play" link is added to history before the permission dialog,
                    // so it is recorded even if the dialog is dismissed.
                    val link = gameEntity.h5Link!!
                    val isPlay = "play" == link.type
                    if (isPlay) {
                        HistoryHelper.insertGameEntity(gameEntity)
                    }
                    GamePermissionDialogFragment.Companion().show(mViewHolder.context as AppCompatActivity, gameEntity, gameEntity.info2) {
                        openWebLink(link, isPlay)
                    }
                }
                DownloadButton.ButtonStyle.TEENAGER_MODE -> {
                    val gameId = gameEntity.id
                    val location = gameEntity.name ?: ""
                    SensorsBridge.trackAdolescentModeDialogShow(gameId, location, gameEntity.category)

                    // The three callbacks, in order, handle the exit button, the close button and
                    // touches outside the dialog. Each one reports a different click label.
                    DialogHelper.showTwoButtonDialogWithTouchOutside(mViewHolder.context,
                            "提示",
                            "当前处于儿童/青少年模式， \n" + "暂不提供游戏下载",
                            "退出青少年模式", "关闭",
                            {
                                onTeenagerExit()
                            }, {
                        onCloseDialog()
                    }, {
                        onCloseClick()
                    }
                    )
                }
                DownloadButton.ButtonStyle.UPDATING -> {
                    ToastUtils2.showToast("正在加急更新版本，敬请后续留意")
                    showUpdateConfirm()
                }
                DownloadButton.ButtonStyle.SPECIAL_DOWNLOAD -> {
                    val specialDownloadInfo = RegionSettingHelper.getGameSpecialDownloadInfo(gameEntity.id)
                    // Nothing opens unless a forum id is present. The top id is saved before the
                    // forum page opens so that its article list can read it.
                    if (specialDownloadInfo != null && !TextUtils.isEmpty(specialDownloadInfo.bbsId)) {
                        if (!TextUtils.isEmpty(specialDownloadInfo.topId)) {
                            val dataMap = HashMap<String, String>()
                            dataMap["top_id"] = specialDownloadInfo.topId
                            PageSwitchDataHelper.saveData(dataMap)
                        }

                        GameRouter.openForumDetail(mViewHolder.context, specialDownloadInfo.bbsId, entrance)
                    }
                }
                else -> {
                    // The source string passed here has the form entrance+(mName[mTitle]). The
                    // same form is used for every download and dialog in this listener.
                    if (gameEntity.apk.isNotEmpty()) {
                        val intent = DownloadManagerActivity.newUrlIntent(mViewHolder.context, gameEntity.apk.firstOrNull()?.urlValue, StringUtils.buildString(entrance, "+(", mName, "[", mTitle, "])"))
                        mViewHolder.context.startActivity(intent)
                    }
                }
            }
        }

        private fun onTeenagerExit() {
            mViewHolder.context.startActivity(TeenagerModeActivity.createIntent(mViewHolder.context))
            val location = gameEntity.name
            SensorsBridge.trackAdolescentModeDialogClick("退出青少年模式", gameEntity.id, location
                    ?: "", gameEntity.category)
        }

        private fun onCloseDialog() {
            val location = gameEntity.name
            SensorsBridge.trackAdolescentModeDialogClick("关闭弹窗", gameEntity.id, location ?: "", gameEntity.category)
        }

        private fun onCloseClick() {
            val location = gameEntity.name
            SensorsBridge.trackAdolescentModeDialogClick("关闭", gameEntity.id, location ?: "", gameEntity.category)
        }

        /**
         * Local, non-play listeners read the local title first, then the progress button text,
         * then the overlay text, using the first one that is not empty. If the local title view is
         * missing, the text is null and the callback gets false. The callback gets true only when
         * the chosen text contains the update string.
         */
        private fun notifyUpdateState() {
            val text: CharSequence? = if (isLocal && !isVGame) {
                mViewHolder.localDownloadTitleText?.text?.let {
                    if (it.isEmpty()) {
                        val buttonText = mViewHolder.progressButton.text
                        if (buttonText.isEmpty()) mViewHolder.overlayText?.text ?: "" else buttonText
                    } else {
                        it
                    }
                }
            } else {
                val buttonText = mViewHolder.progressButton.text
                if (buttonText.isEmpty()) mViewHolder.overlayText?.text ?: "" else buttonText
            }
            val isUpdate = text?.contains(mViewHolder.context.getString(R.string.update)) ?: false
            callback?.invoke(isUpdate)
        }

        private fun showPluginOrNormalDialog() {
            // Handlers are added in order, so the first five checks run the same way whether the
            // game has one APK or several. Only after them does the chain split by APK count.
            val chain = HandlerChain()
            chain.add(GameDialogHandler())
            chain.add(PrivacyHandler())
            chain.add(AgreementHandler())
            chain.add(ScriptCheckHandler())
            chain.add(VersionCheckHandler())
            if (gameEntity.apk.size == 1) {
                val downloadEntity = DownloadManager.getManager().getTaskByEntity(gameEntity)
                // Only a local listener that finds a finished, non-empty download of the single
                // APK takes the short path below.
                if (isLocal && downloadEntity != null && downloadEntity.status == DownloadStatus.done && !FileUtils.isEmptyFile(downloadEntity.path)) {
                    // 已下载安装包的 md5 与当前版本不一致时删除旧任务
                    val md5 = downloadEntity.getMetaValue("apk_md5")
                    // A checksum that does not match cancels the old task. The chain then
                    // continues and downloads again.
                    if (md5 != gameEntity.apk.firstOrNull()?.md5) {
                        DownloadManager.getManager().cancelByUrl(downloadEntity.url)
                    } else {
                        // A play-mode tap on a finished task flagged as dual vgame download clears
                        // the flag and saves the task on the IO thread, then installs it on the
                        // main thread. It returns early, so the chain never runs. The next block
                        // does the same for local taps on tasks flagged as dual local download.
                        if (isVGame && downloadEntity.isDualDownloadVgame()) {
                            runOnIoThread {
                                downloadEntity.clearDualDownloadVgame()
                                DownloadManager.getManager().persistTask(downloadEntity)
                                toMainThread {
                                    InstallHelper.installEntity(mViewHolder.context, downloadEntity)
                                }
                            }
                            return
                        }
                        if (!isVGame && downloadEntity.isDualDownloadLocal()) {
                            runOnIoThread {
                                downloadEntity.clearDualDownloadLocal()
                                DownloadManager.getManager().persistTask(downloadEntity)
                                toMainThread {
                                    InstallHelper.installEntity(mViewHolder.context, downloadEntity)
                                }
                            }
                            return
                        }
                    }
                }
                chain.add(ActivityLaunchHandler())
                chain.add(H5ActionHandler())
                chain.add(VSpaceHandler())
                chain.add(ConfirmHandler())
                chain.add(FallbackHandler())
                chain.add(ApkInstallHandler())
                // The chain's final callback first reports the update state, then downloads. The
                // callback's data argument must be a Boolean, because it becomes the subscribe
                // flag.
                chain.withGameCallback(gameEntity.id) { isVGameDownload, data ->
                    notifyUpdateState()
                    download(isVGameDownload, data as Boolean)
                }
            } else {
                // Games with several APKs skip the launch, H5, confirm and install handlers. Once
                // the chain completes, they get the version-choice download dialog instead.
                chain.add(VSpaceHandler())
                chain.withGameCallback(gameEntity.id) { _, _ ->
                    DownloadDialog.show(mViewHolder.context, gameEntity, exposureEvent, StringUtils.buildString(entrance, "+(", mName, "[", mTitle, "])"), "$mName:$mTitle", callback)
                }
            }
            // When build returns null, no handler runs and the tap has no effect.
            chain.build()?.handle(mViewHolder.context, gameEntity, isVGame)
        }

        private fun installOrOpenWithPermissions() {
            val location = gameEntity.name ?: ""
            val packageText = gameEntity.apk.firstOrNull()?.formatText
            PermissionHelper.requestStoragePermission(mViewHolder.context,
                    gameEntity.id, location, gameEntity.category, packageText) {
                DownloadDialog.show(mViewHolder.context, gameEntity, exposureEvent, StringUtils.buildString(entrance, "+(", mName, "[", mTitle, "])"), "$mName:$mTitle", callback)
            }
        }

        private fun installApk() {
            // Reuses the cached task or looks it up. With no task, nothing happens.
            downloadTask = downloadTask ?: DownloadManager.getManager().getTaskByEntity(gameEntity)
            downloadTask?.let {
                // An empty file cannot be installed, so the user is told the install failed and
                // the task is cancelled, which lets the next tap download again.
                if (FileUtils.isEmptyFile(it.path)) {
                    ToastUtils2.showToast(mViewHolder.context.getString(R.string.install_failure_hint))
                    DownloadManager.getManager().cancelByUrl(it.url)
                } else {
                    InstallHelper.installEntityWithOptions(mViewHolder.context, it, false, true)
                }
            }
        }


        private fun launchGame() {
            PackageLauncher.launchGame(mViewHolder.context, gameEntity, gameEntity.launchInfo)
        }

        /**
         * The name assertion requires the game to have a name before tracking. Tracking runs
         * before the login check, so it is recorded even if the user never logs in.
         */
        private fun reserveGame() {
            // 游戏预约
            SensorsBridge.trackEventArgs(
                    "AppointmentGame",
                    "game_name", gameEntity.name!!,
                    "game_id", gameEntity.id,
                    "game_type", gameEntity.category,
                    "source_entrance", "其他",
                    "page_name", GlobalActivityState.getTopPage().pageName,
                    "page_id", GlobalActivityState.getTopPage().pageId,
                    "page_business_id", GlobalActivityState.getTopPage().pageBusinessId,
                    "last_page_name", GlobalActivityState.getPreviousPage().pageName,
                    "last_page_id", GlobalActivityState.getPreviousPage().pageId,
                    "last_page_business_id", GlobalActivityState.getPreviousPage().pageBusinessId,
                    "source", gameEntity.exposureEvent?.source?.toString() ?: "",
                    "is_ad", if (gameEntity.adGroupId.isEmpty()) "false" else "true",
                    "ad_group_id", gameEntity.adGroupId,
                    *(gameEntity.customPageTrackData?.trackParams ?: arrayOf())
            )
            // Reservation continues only after login succeeds.
            LoginChecker.requireLoginWithoutCallback(mViewHolder.context, entrance) {
                reserveWithLogin()
            }
        }

        private fun reserveWithLogin() {
            ReservationHelper.reserveGame(mViewHolder.context, gameEntity, "其他") {
                onReserveSuccess()
            }
        }

        /**
         * After a successful reservation, the button goes back to its default look and tracking is
         * recorded.
         */
        private fun onReserveSuccess() {
            AnalyticsTracker.trackReserve(gameEntity, exposureEvent)
            DownloadButtonUtils.showDefaultButton(mViewHolder)
        }

        private fun confirmReserve() {
            ReservationHelper.cancelReservation(gameEntity) {
                DownloadButtonUtils.showDefaultButton(mViewHolder)
            }
        }

        private fun openWebLink(link: LinkEntity, isPlay: Boolean) {
            val webIntent = Intent(WebActivity.getIntent(mViewHolder.context, link.link, gameEntity.name, isPlay, link.display))
            mViewHolder.context.startActivity(webIntent)
        }

        /**
         * Only reached from the unzip-failure branch of onClick, where downloadTask was already
         * set. An empty file cancels the task; otherwise the install is tracked and then started.
         */
        private fun retryInstallTask() {
            downloadTask?.let {
                if (FileUtils.isEmptyFile(it.path)) {
                    ToastUtils2.showToast(mViewHolder.context.getString(R.string.install_failure_hint))
                    DownloadManager.getManager().cancelByUrl(it.url)
                } else {
                    EventTracker.INSTANCE.reportGameInstall(gameEntity.id, gameEntity.name ?: "", "主动安装")
                    SensorsBridge.trackGameAction(gameEntity.id, gameEntity.name ?: "", "主动安装", gameEntity.isDspAdGame, gameEntity.dspAdId, gameEntity.limitedRule is LimitedRule.BackupOnly)
                    InstallHelper.installEntity(mViewHolder.context, downloadTask)
                }
            }
        }

        private fun showUpdateConfirm() {
            // Does nothing unless the game has an address dialog that is not disabled. On confirm,
            // a non-empty package name is marked pending, then the overseas link opens. That link
            // must be non-null.
            if (gameEntity.hasAddressDialog && !gameEntity.isAddressDialogDisabled) {
                DialogUtils.showAddressConfirmDialog(mViewHolder.context, gameEntity) {
                    gameEntity.apk.firstOrNull()?.packageNameText?.let {
                        if (it.isNotEmpty()) {
                            PackageChangeHelper.INSTANCE.markPackagePending(it)
                        }
                    }

                    GameRouter.openLink(mViewHolder.context, gameEntity.overseasAddressDialog!!.link!!)
                }
            }
        }

        private fun showOffServiceDialog(info: GameEntity.Dialog?, function: () -> Unit) {
            // Requires non-null dialog info and a FragmentActivity context. The callback runs from
            // the dialog, not straight away.
            val dialog = GameOffServiceDialog.newInstance(info!!, function)
            val activity = mViewHolder.context as FragmentActivity
            dialog.show(activity.supportFragmentManager, "off_service_dialog")
        }

        /**
         * The label, or the overlay text when the label is empty, decides both the update path and
         * the plugin style. The checks run in a fixed order: no APK, then a NoDownload rule, then
         * the download check on the first APK's size. An empty error message from that check means
         * the download may go ahead.
         */
        private fun download(isVGameDownload: Boolean, isSubscribe: Boolean) {
            var text: CharSequence = mViewHolder.progressButton.text
            if (text.isEmpty()) {
                text = mViewHolder.overlayText?.text.toString()
            }
            if (gameEntity.apk.size == 0) {
                ToastUtils2.showToast("暂时无法下载，请稍后再试")
                return
            }
            val rule = gameEntity.limitedRule
            if (rule is LimitedRule.NoDownload) {
                ToastUtils2.showToast(mViewHolder.context, rule.hint)
                return
            }
            val apkEntity = gameEntity.apk.firstOrNull()
            val errorMessage = FileUtils.isCanDownload(mViewHolder.context, apkEntity?.sizeValue ?: "")
            if (TextUtils.isEmpty(errorMessage)) {
                // The text counts as an update when it equals the update_v string or contains the
                // update string. Only play-mode updates go through the virtual space updater;
                // every other case starts a normal download.
                val isUpdate = mViewHolder.context.getString(R.string.update_v) == text
                        || text.contains(mViewHolder.context.getString(R.string.update))
                if (isVGameDownload && isUpdate) {
                    VHelper.applyGameUpdate(gameEntity)
                } else {
                    DownloadManager.startDownload(mViewHolder.context, apkEntity, gameEntity, isVGameDownload, gameEntity.isPluginDownload,
                            StringUtils.buildString(entrance, "+(", mName, "[", mTitle, "])"), "$mName:$mTitle", isSubscribe, exposureEvent)
                }
                // The button is switched to a downloading state at once, without waiting for
                // progress events. Text containing "插件化" selects the plugin style; any other text
                // selects the normal style.
                mViewHolder.progressButton.progress = 0
                mViewHolder.progressButton.buttonStyle = if (text.contains("插件化")) {
                    DownloadButton.ButtonStyle.DOWNLOADING_PLUGIN
                } else {
                    DownloadButton.ButtonStyle.DOWNLOADING_NORMAL
                }
                DeviceRemindDialog.show2(mViewHolder.context, gameEntity)
            } else {
                ToastUtils2.showToast(errorMessage!!)
            }
        }

    }

}
