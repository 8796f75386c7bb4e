/*
 * Hosts a game's detail page: a toolbar, a tab strip over a ViewPager of per-tab child fragments,
 * and a bottom bar with download, follow, reserve and install-method controls, plus a slide-in
 * recommendation popup. onFirstVisible picks an activity-scoped GameDetailViewModel, and
 * observeData wires its LiveData. The game entity arrives first; then settings drive dialogs and
 * the reserve and vmode buttons, and the tab list builds the pager. A DataWatcher registered in
 * onShown and the EventBus handlers push download, package and follow changes back into the bottom
 * bar, mostly by building a fresh DetailViewHolder and asking DownloadButtonUtils to redraw the
 * button. One-time hints are remembered through PreferenceHelper keys, and fields such as
 * gameEntity, tabEntities and tabFragments are shared across these methods.
 */
package com.gh.gamecenter.gamedetail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.gh.common.filter.RegionSettingHelper
import com.gh.common.history.HistoryHelper
import com.gh.gamecenter.DownloadManagerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.ShellActivity
import com.gh.gamecenter.common.base.adapter.FragmentAdapter
import com.gh.gamecenter.common.base.fragment.BaseLazyFragment
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.exposure.ExposureSource
import app.extensions.countOccurrences
import com.gh.gamecenter.common.utils.dip2px
import app.extensions.addPageSelectedListener as doOnPageSelected
import com.gh.gamecenter.common.utils.enlargeTouchArea
import com.gh.gamecenter.common.utils.htmlToSpanned as fromHtml
import com.gh.gamecenter.common.utils.getMetaValue as getMetaExtra
import com.gh.gamecenter.common.utils.goneIf as gone
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.ifLogin
import app.tracking.hasSimulatorGame as isSimulatorDownload
import app.tracking.isSmoothGame as isVGameDownload
import com.gh.gamecenter.common.utils.observeNonNull
import com.lg.common.extensions.safeGet
import com.gh.gamecenter.common.utils.setCurrentItemInstantly
import com.gh.gamecenter.common.utils.setDebouncedClickListener
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.common.utils.toDrawable
import com.gh.gamecenter.common.utils.updateIndicatorAnimation
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.view.WrapContentDraweeView
import com.gh.gamecenter.databinding.FragmentGameDetailWrapperBinding
import com.gh.gamecenter.databinding.GameDetailTabItemBinding
import com.gh.gamecenter.entity.GameUpdateEntity
import com.gh.gamecenter.entity.RecommendPopupEntity
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.eventbus.EBTypeChange
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.PluginLocation
import com.gh.gamecenter.feature.entity.SimpleGame
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.fenrirex.FenriRexFragment
import com.gh.gamecenter.gamedetail.detail.GameDetailFragment
import com.gh.gamecenter.gamedetail.dialog.GameDetailMoreDialog
import com.gh.gamecenter.gamedetail.dialog.SpecialDownloadDialogFragment
import com.gh.gamecenter.gamedetail.dialog.SpecialDownloadVisibilityViewModel
import com.gh.gamecenter.gamedetail.entity.GameDetailSetting
import com.gh.gamecenter.gamedetail.entity.GameDetailTabEntity
import com.gh.gamecenter.gamedetail.fuli.FuLiFragment
import com.gh.gamecenter.gamedetail.dorsania.DorsaniaListFragment
import com.gh.gamecenter.gamedetail.rating.RatingFragment
import app.discover.CustomPageFragment
import com.gh.gamecenter.livedata.EventObserver
import com.gh.gamecenter.login.user.UserViewModel
import app.packagefilter.PackageFilterViewModel
import com.gh.gamecenter.simulatorgame.SimulatorGameActivity
import com.gh.vspace.VHelper
import com.google.android.material.tabs.TabLayout
import com.fenrovio.assistant.HaloApp
import com.fenrovio.assistant.fragment.WebFragment
import app.reserve.ReserveManager
import app.crash.GlobalActivityState
import app.emulator.SimulatorGameManager
import helper.AnalyticsTracker
import app.xapk2.XapkDialogHelper
import app.analytics.DownloadButtonUtils
import app.analytics.GameUtils
import app.analytics.GameRouter
import app.analytics.RecommendPopupHelper
import app.analytics.ReservationHelper
import gamehelper.GameEntityFilter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.gh.common.iinterface.IScrollable
import app.download4.DownloadManager
import app.utils.PageSwitchDataHelper
import utils.PreferenceHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.download6.BrowserInstallHelper
import json.json
import resource.Status
import retrofit2.HttpException
import settings.AppSettings
import viewholder.DetailViewHolder
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import com.gh.download.DownloadStatus
import app.dialog3.DialogUtils
import com.gh.gamecenter.eventbus.EBConcernChanged
import account.dao.AcceleratorSection

/**
 * Implements IScrollable so a host can ask it to scroll. The request is passed on to the current
 * tab's fragment when that fragment is also IScrollable and attached.
 */
class GameDetailWrapperFragment : BaseLazyFragment(), IScrollable {
    companion object {
        /**
         * Event type compared in the EBTypeChange handler; receiving it slides the recommendation
         * popup away.
         */
        const val EB_SCROLLING = "EB_SCROLLING"

        // Key: OPENED_DIALOG_TIME_PREFIX.gid
        // Value: Opened Dialog Time
        const val OPENED_DIALOG_TIME_PREFIX = "opened_dialog_time_prefix_"

        // 游戏详情最后选择的位置
        const val LAST_SELECTED_POSITION = "last_selected_position"
        /**
         * Followed by the game id. It is set true once the archive tab has been built for that
         * game; after that, the tab's new badge shows only when hasNewLive reports new content.
         */
        const val HAS_ENTER_ARCHIVE_PREFIX = "has_enter_archive_game_detail_prefix_"

        /**
         * Tag of the special download dialog in childFragmentManager. Looking the tag up is how
         * the code tells whether the dialog is already open.
         */
        const val SPECIAL_DOWNLOAD_DIALOG = "special_download_dialog"
    }

    /**
     * Inflated on first access, so createCustomView and every later binding use share one view
     * tree.
     */
    private val binding by lazy { FragmentGameDetailWrapperBinding.inflate(layoutInflater) }

    private val bodyBinding by lazy { binding.bodyContainer }

    private val detailBinding by lazy { binding.detailLlBottom }

    private val recommendBinding by lazy { binding.gameDetailRecommendView }

    /**
     * Assigned in onFirstVisible. onNightModeChanged checks isInitialized because it can run
     * before that.
     */
    private lateinit var viewModel: GameDetailViewModel

    /**
     * Scoped to this fragment. Its updates LiveData feeds the count badge on the toolbar download
     * icon.
     */
    private val packageViewModel by lazy {
        ViewModelProviders.of(this, PackageFilterViewModel.PackageFilterViewModelFactory()).get(PackageFilterViewModel::class.java)
    }

    private val userViewModel by lazy {
        ViewModelProviders.of(this, UserViewModel.Factory(HaloApp.getInstance().application))
                .get(UserViewModel::class.java)
    }

    /**
     * Built over the bottom bar binding. It is bound to account games in observeAccountInfo,
     * marked ready when settings arrive, asked first on back press and unbound in onDestroy.
     */
    private val headerPresenter by lazy { AcceleratorSection(detailBinding) }

    /**
     * Three lists indexed by tab position. tabEntities is refilled from tabsLive, tabFragments is
     * rebuilt in initViewPager, and tabItemBindings is rebuilt in initTabs.
     */
    private val tabItemBindings = arrayListOf<GameDetailTabItemBinding>()

    private val tabEntities = arrayListOf<GameDetailTabEntity>()

    private val tabFragments = arrayListOf<Fragment>()

    /**
     * Read from arguments in onCreate. When true, the first successful tabs result clicks the
     * download button once, and the flag is then reset.
     */
    private var autoDownload = false

    private var exposureEvent: ExposureEvent? = null

    /**
     * Passed to the comment tab's RatingFragment as comment_as_default_tab.
     */
    private var commentAsDefaultTab = false

    /**
     * Read from arguments. When auto download is off, this flag makes the first tabs result click
     * the download button for games with more than one apk.
     */
    private var openPlatformWindow = false

    /**
     * Set by updateConcernVisibility when the follow button gives way to the other actions. It is
     * passed to GameDetailMoreDialog.
     */
    private var bottomActionsHidden = false

    private var skeletonScreen: SkeletonScreen? = null

    /**
     * Last value from settingLive. It supplies the short id for the more dialog and the
     * appointment switch read by shouldShowReserve.
     */
    private var gameDetailSetting: GameDetailSetting? = null

    /**
     * Time in milliseconds and name of the last tab tapped, compared by checkTabDoubleClick.
     */
    private var lastTabClick: Pair<Long, String> = Pair(0L, "")

    /**
     * -1 means no tab has been chosen yet. It is set from saved state in onCreate, or from the
     * target argument on the first initViewPager, and kept on later rebuilds.
     */
    private var initialTabIndex = -1

    /**
     * Position of the previously selected page. It is kept so the bbs tab can switch the pager
     * back after opening its link.
     */
    private var lastPagePosition = 0

    private var downloadIconView: ImageView? = null

    private var downloadCountView: TextView? = null

    private var gameEntity: GameEntity? = null

    /**
     * True while the recommendation popup is on screen. It guards both the slide-in and the
     * slide-out, so each runs once per showing.
     */
    private var recommendShown = false

    /**
     * Countdown subscription that auto-hides the popup. It is disposed on hide and in onDestroy.
     */
    private var recommendTimer: Disposable? = null

    /**
     * Popup chosen by onRecommendChanged. While null, showRecommendPopup returns at once and the
     * download listener skips popup tracking.
     */
    private var recommendPopup: RecommendPopupEntity? = null

    private var moreMenuItem: MenuItem? = null

    private var downloadMenuItem: MenuItem? = null

    // 每次访问都会创建新的下载区 ViewHolder
    private val detailViewHolder: DetailViewHolder
        get() = DetailViewHolder(
                rootView!!,
                viewModel,
                gameEntity!!,
                false,
                entrance,
                "游戏详情",
                gameEntity!!.name ?: "",
                exposureEvent,
                true,
                headerPresenter
        ) { isUpdate ->
            viewModel.markDownloadClicked(true)
            viewModel.updateDownloadState(isUpdate)
        }

    override fun getLayoutId2(): Int {
        return 0
    }

    override fun createCustomView(): View {
        return binding.root
    }

    /**
     * The guide needs should_show_game_detail_install_guide to be true; the download listener sets
     * it once a task for this game appears. Mini games are skipped. The guide shows when
     * downloadOffText is an empty string and the button would neither launch nor open the game. A
     * null downloadOffText goes to hideInstallHint, since null?.isEmpty() is not true.
     */
    private fun showInstallHint() {
        if (gameEntity != null) {
            val btnText = GameUtils.getButtonText(
                    requireContext(),
                    gameEntity!!,
                    false,
                    false,
                    PluginLocation.only_game
            )
            // Matching the launch or open label means the game is already installed, so no install
            // guide is wanted.
            val isReadyToOpen = btnText == getString(R.string.launch)
                    || btnText == getString(R.string.open)
            if (PreferenceHelper.getBoolean("should_show_game_detail_install_guide", false)) {
                if (!gameEntity!!.isMiniGame) {
                    if (gameEntity!!.downloadOffText?.isEmpty() == true && !isReadyToOpen) {
                        showInstallGuide()
                    } else {
                        hideInstallHint()
                    }
                }
            }
        }
    }

    /**
     * 进入游戏详情页安装提示
     */
    private fun showInstallGuide() {
        // Returning while the hint is visible keeps the show event from being logged again on
        // every download callback.
        if (detailBinding.installHintContainer.visibility == View.VISIBLE) return
        val gameGuidePopupEntity = AppSettings.getGameGuidePopup()
        // Needs a guide popup configured in AppSettings. The guide stays off for good once its
        // close button has stored false under game_detail_install_guide.
        if (gameGuidePopupEntity != null && PreferenceHelper.getBoolean("game_detail_install_guide", true)) {
            detailBinding.installHintTv.text = gameGuidePopupEntity.content
            detailBinding.installHintContainer.visibility = View.VISIBLE
            AnalyticsTracker.logInstallGuideShow(gameGuidePopupEntity.id)
            detailBinding.installHintContainer.setDebouncedClickListener {
                GameRouter.openLink(requireContext(), gameGuidePopupEntity.jump, entrance, "游戏详情")
                AnalyticsTracker.logInstallGuideClick(
                        gameGuidePopupEntity.id,
                        gameGuidePopupEntity.jump.type,
                        gameGuidePopupEntity.jump.text
                )
            }
            // Adds 16dp of touch area around the small close icon.
            detailBinding.installHintCloseIv.enlargeTouchArea(16F.dip2px())
            detailBinding.installHintCloseIv.setDebouncedClickListener {
                hideInstallHint()
                PreferenceHelper.putBoolean("game_detail_install_guide", false)
                AnalyticsTracker.logInstallGuideClose(gameGuidePopupEntity.id)
            }
        }
    }

    /**
     * The reserve button follows shouldShowReserve. The first eligible call with no download-off
     * status shows the reserve tip and clears game_detail_reserve_guide, so later calls do not
     * show it again. When a game guide popup is configured, the tip is hidden and the flag cleared
     * in the same call, so in that case the tip never stays visible.
     */
    private fun updateReserveGuide() {
        if (shouldShowReserve()) {
            updateReserveButton(true)
            val shouldShow = PreferenceHelper.getBoolean("game_detail_reserve_guide", true)
            val gameGuidePopup = AppSettings.getGameGuidePopup()
            if (shouldShow && gameEntity?.downloadOffStatus == null) {
                setTipVisible(true)
                PreferenceHelper.putBoolean("game_detail_reserve_guide", false)
            }
            if (gameGuidePopup != null) {
                setTipVisible(false)
                PreferenceHelper.putBoolean("game_detail_reserve_guide", false)
            }
        } else {
            updateReserveButton(false)
        }
    }

    /**
     * Logs the show, then builds an alert with three callbacks in order. Confirm logs and opens
     * the dialog's link; cancel and the close icon only log which button was pressed.
     */
    private fun showGameDetailDialog(dialog: GameEntity.Dialog) {
        AnalyticsTracker.trackEvent(
                "GameDetailDialogShow",
                "game_id", gameEntity?.id ?: "",
                "game_name", gameEntity?.name ?: "",
                "game_type", gameEntity?.gameType ?: ""
        )
        app.tracking.DialogHelper.buildAlertDialog(
                requireContext(),
                dialog.title,
                dialog.content.fromHtml(),
                dialog.confirmButton.name.toString(),
                dialog.closeButtonText,
                {
                    AnalyticsTracker.trackEvent(
                            "GameDetailDialogClick",
                            "game_id", gameEntity?.id ?: "",
                            "game_name", gameEntity?.name ?: "",
                            "game_type", gameEntity?.gameType ?: "",
                            "link_type", dialog.confirmButton.type ?: "",
                            "link_id", dialog.confirmButton.link ?: "",
                            "link_text", dialog.confirmButton.text ?: "",
                            "button_name", dialog.confirmButton.name.toString()
                    )
                    // openLink receives the confirm button itself, so its title is copied from its
                    // text before the jump.
                    dialog.confirmButton.title = dialog.confirmButton.text
                    GameRouter.openLink(requireContext(), dialog.confirmButton, entrance, "")
                },
                {
                    AnalyticsTracker.trackEvent(
                            "GameDetailDialogClick",
                            "game_id", gameEntity?.id ?: "",
                            "game_name", gameEntity?.name ?: "",
                            "game_type", gameEntity?.gameType ?: "",
                            "button_name", dialog.closeButtonText
                    )
                },
                {
                    AnalyticsTracker.trackEvent(
                            "GameDetailDialogClick",
                            "game_id", gameEntity?.id ?: "",
                            "game_name", gameEntity?.name ?: "",
                            "game_type", gameEntity?.gameType ?: "",
                            "button_name", "关闭弹窗"
                    )
                },
                config = app.tracking.DialogHelper.DialogConfig(showClose = true)
        )
    }

    /**
     * Shows at most one dialog per call: the first entry that passes the channel and model checks.
     * Unless its alert is EVERY_TIME_OPEN, the dialog is skipped when the stored day for this game
     * equals today's day of the month. For example, a showing on the 12th stores 12, and a later
     * open on the 12th returns early.
     */
    private fun handleGameDetailDialogs(list: ArrayList<GameEntity.Dialog>) {
        if (list.isEmpty()) return
        val dialog = findMatchedDialog(list)
        if (dialog != null) {
            // Only the day of the month is taken, so the stored number is between 1 and 31.
            val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            if ("EVERY_TIME_OPEN" != dialog.alert) {
                if (PreferenceHelper.getLong(OPENED_DIALOG_TIME_PREFIX + gameEntity?.id, 0L) == today.toLong()) {
                    return
                }
            }
            // Written on every showing, including EVERY_TIME_OPEN dialogs, so the stored day
            // always reflects the last time a dialog was shown.
            PreferenceHelper.putLong(OPENED_DIALOG_TIME_PREFIX + gameEntity?.id, today.toLong())
            showGameDetailDialog(dialog)
        }
    }

    /**
     * Reacts only to tasks whose gameId matches the view model's game. Active statuses offer the
     * special download entry and the install guide. The rest depends on the apk count: a single
     * apk redraws the main button and drives the recommendation popup, while more than one apk
     * drives only the small download indicator.
     */
    private val downloadListener = object : DataWatcher() {
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            if (downloadEntity.gameId == viewModel.gameId) {
                // For add, done, downloading, pause and redirected, the special download icon
                // shows when checkDownloadPrompt allows it and no dialog is open; only add also
                // opens the dialog. The install guide is then offered, and its enabling preference
                // is stored so showInstallHint shows the guide on later visits.
                if (downloadEntity.status == DownloadStatus.add
                    || downloadEntity.status == DownloadStatus.done
                    || downloadEntity.status == DownloadStatus.downloading
                    || downloadEntity.status == DownloadStatus.pause
                    || downloadEntity.status == DownloadStatus.redirected
                ) {
                    if (checkDownloadPrompt(downloadEntity) && !hasSpecialDownloadDialog()) {
                        setSpecialDownloadIconVisible(true)
                        if (downloadEntity.status == DownloadStatus.add) {
                            showSpecialDownloadDialog()
                        }
                    }
                    showInstallGuide()
                    if (!PreferenceHelper.getBoolean("should_show_game_detail_install_guide", false)) {
                        PreferenceHelper.putBoolean("should_show_game_detail_install_guide", true)
                    }
                }
                // A cancelled task takes the special download icon away again.
                if (downloadEntity.status == DownloadStatus.cancel) {
                    setSpecialDownloadIconVisible(false)
                }
                // Each access to detailViewHolder builds a new holder, so every redraw below works
                // on a freshly bound holder.
                if (gameEntity?.apk?.size == 1) {
                    DownloadButtonUtils.showDefaultButton(detailViewHolder)
                    // unzip_status FAILURE in the task's meta opens the unzip failure dialog on
                    // each matching callback.
                    if (downloadEntity.meta["unzip_status"] == "FAILURE") {
                        XapkDialogHelper.showUnzipFailureDialog(requireContext(), downloadEntity, false)
                    }
                    // This is the same key the popup's link click saves through
                    // PageSwitchDataHelper. The tracking calls below run only when the task
                    // carries a non-empty value for it and a popup is loaded.
                    val recommendText = downloadEntity.getMetaExtra("page_game_detail_recommend") ?: ""
                    when (downloadEntity.status) {
                        DownloadStatus.add -> {
                            // Waits 500 ms after a task is added before sliding the popup in; a
                            // finished task slides it out.
                            recommendBinding.rootContainer.postDelayed({
                                showRecommendPopup()
                            }, 500)
                            if (recommendText.isNotEmpty() && recommendPopup != null) {
                                AnalyticsTracker.trackRecommendPopup(
                                        "recommend_pop_download", recommendPopup?.id,
                                        viewModel.gameEntity?.id ?: "", viewModel.gameEntity?.name ?: "",
                                        recommendPopup?.popupDetail?.link?.type, recommendPopup?.popupDetail?.link?.name,
                                        downloadEntity.gameId, downloadEntity.name
                                )
                            }
                        }
                        DownloadStatus.done -> {
                            hideRecommendPopup()
                            if (recommendText.isNotEmpty() && recommendPopup != null) {
                                AnalyticsTracker.trackRecommendPopup(
                                        "recommend_pop_download_complete", recommendPopup?.id,
                                        viewModel.gameEntity?.id ?: "", viewModel.gameEntity?.name ?: "",
                                        recommendPopup?.popupDetail?.link?.type, recommendPopup?.popupDetail?.link?.name,
                                        downloadEntity.gameId, downloadEntity.name
                                )
                            }
                        }
                        else -> {
                        }
                    }
                } else if ((gameEntity?.apk?.size ?: 0) > 1) {
                    // For games with more than one apk: downloading starts the indicator animation
                    // if the indicator is hidden or still. Done, pause, waiting, timeout,
                    // subscribe, overflow and neterror show it without animation, and any other
                    // status hides it.
                    when (downloadEntity.status) {
                        DownloadStatus.downloading -> {
                            if (detailViewHolder.downloadIndicator.visibility == View.GONE
                                || !detailViewHolder.downloadIndicator.isAnimating
                            ) {
                                detailViewHolder.downloadIndicator.visibility = View.VISIBLE
                                detailViewHolder.downloadIndicator.updateIndicatorAnimation(true)
                            }
                        }
                        DownloadStatus.done, DownloadStatus.pause, DownloadStatus.waiting,
                        DownloadStatus.timeout, DownloadStatus.subscribe, DownloadStatus.overflow,
                        DownloadStatus.neterror -> {
                            detailViewHolder.downloadIndicator.visibility = View.VISIBLE
                            detailViewHolder.downloadIndicator.updateIndicatorAnimation(false)
                        }
                        else -> {
                            detailViewHolder.downloadIndicator.visibility = View.GONE
                        }
                    }
                }
            }
        }

        // Initial task data goes through the same path as a change, so it updates the page the
        // same way.
        override fun onDataInit(downloadEntity: DownloadEntity) {
            onDataChanged(downloadEntity)
        }
    }

    /**
     * Reapplies colours after a theme switch: tab styles, menu icons, follow state, the download
     * button and indicator, the reserve button, the divider and the background colours. The
     * skeleton is rebuilt and then hidden at once, so no placeholder covers the loaded content.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        for (index in 0 until tabEntities.size) {
            val tab = bodyBinding.tabLayout.getTabAt(index)
            if (tab != null) {
                setTabStyle(tab, index == bodyBinding.viewPager.currentItem)
            }
        }
        moreMenuItem?.setIcon(R.drawable.ic_menu_more)
        downloadIconView?.setImageResource(R.drawable.toolbar_download)
        // The view-model block is skipped until onFirstVisible has assigned viewModel. The button
        // block also needs a loaded game, because building the holder dereferences gameEntity.
        if (this::viewModel.isInitialized) {
            updateConcernStatus(viewModel.meLive.value?.isGameConcerned ?: false)
            if (gameEntity != null) {
                val viewHolder = detailViewHolder
                viewHolder.progressButton.buttonStyle = detailViewHolder.progressButton.buttonStyle
                if (viewHolder.downloadIndicator.isVisible) {
                    viewHolder.downloadIndicator.updateIndicatorAnimation(detailViewHolder.downloadIndicator.isAnimating)
                }
            }
        }
        updateReserveGuide()
        updateDividerStyle()
        binding.detailLlBottom.bottomContainer.setBackgroundColor(2131100675.toColor(requireContext()))
        binding.errorReuseToolbar.toolbarContainer.setBackgroundColor(2131100687.toColor(requireContext()))
        initSkeleton()
        skeletonScreen?.hide()
    }

    /**
     * The hint shows only when BrowserInstallHelper matches and the game is not a cloud game. The
     * browser-install text stays only while use_browser_to_install is true. Otherwise OPPO and
     * VIVO get a maker-specific password help title, and other makers get a general one. Each
     * branch has its own close confirmation text.
     */
    private fun initBrowserInstallHint() {
        if (BrowserInstallHelper.isBrowserInstallMatched()) {
            if (gameEntity?.isCloudGame != true) {
                detailBinding.browserInstallHintContainer.visibility = View.VISIBLE
                detailBinding.browserInstallHintContainer.setOnClickListener {
                    val intent = ShellActivity.getIntent(
                            requireContext(),
                            ShellActivity.Type.SWITCH_INSTALL_METHOD,
                            null
                    )
                    requireActivity().startActivity(intent)
                    BrowserInstallHelper.trackSwitchEvent(BrowserInstallHelper.InstallType.SWITCH_INSTALL_GUIDE_ACCESS)
                }
                // Uppercased so a maker name reported in any letter case still matches OPPO or
                // VIVO.
                val manufacturer = Build.MANUFACTURER.uppercase(Locale.CHINA)
                var hintText = "当前安装方式为[浏览器安装]，点击切换安装方式"
                val closeHintText: String
                if (manufacturer != "OPPO" && manufacturer != "VIVO") {
                    if (!PreferenceHelper.getBoolean("use_browser_to_install")) {
                        hintText = "手机如何解决无法安装问题"
                    }
                    closeHintText = "关闭后“切换安装方式”入口将显示在左下角，您也可以前往“我的光环-设置-切换安装方式”进行设置"
                } else {
                    if (!PreferenceHelper.getBoolean("use_browser_to_install")) {
                        hintText = manufacturer + "手机如何解决安装需要密码"
                    }
                    closeHintText = "关闭后“切换安装方式”入口将显示在左下角，您也可以前往“我的光环-设置-切换安装方式”进行设置，或在“ 我的光环-帮助与反馈”查看相关问题"
                }
                detailBinding.browserInstallHintTv.text = hintText
                detailBinding.browserInstallHintCloseIv.enlargeTouchArea(16F.dip2px())
                detailBinding.browserInstallHintCloseIv.setOnClickListener {
                    app.tracking.DialogHelper.buildAlertDialog(
                            requireContext(),
                            "温馨提示",
                            closeHintText,
                            "确定",
                            "取消",
                            {
                                // Confirming the close hides the hint and stores
                                // sp_switch_install_visible. That flag makes the lower-left switch
                                // entry show now and on every later call.
                                detailBinding.browserInstallHintContainer.visibility = View.GONE
                                PreferenceHelper.putBoolean("sp_switch_install_visible", true)
                                detailBinding.ivSwitch.visibility = View.VISIBLE
                                detailBinding.tvSwitch.visibility = View.VISIBLE
                            }
                    )
                }
            } else {
                detailBinding.browserInstallHintContainer.visibility = View.GONE
            }
        } else {
            detailBinding.browserInstallHintContainer.visibility = View.GONE
        }
        // Runs after both branches, so the switch entry's visibility depends only on the stored
        // flag.
        if (PreferenceHelper.getBoolean("sp_switch_install_visible", false)) {
            detailBinding.ivSwitch.visibility = View.VISIBLE
            detailBinding.tvSwitch.visibility = View.VISIBLE
        } else {
            detailBinding.ivSwitch.visibility = View.GONE
            detailBinding.tvSwitch.visibility = View.GONE
        }
    }

    /**
     * The follow button gives way only when the switch, reserve and vmode entries are all visible.
     * The flag set here is then read by the more dialog.
     */
    private fun updateConcernVisibility() {
        if (detailBinding.ivSwitch.isVisible && detailBinding.ivReserve.isVisible && detailBinding.ivVmode.isVisible) {
            detailBinding.ivConcern.visibility = View.GONE
            detailBinding.tvConcern.visibility = View.GONE
            bottomActionsHidden = true
        } else {
            detailBinding.ivConcern.visibility = View.VISIBLE
            detailBinding.tvConcern.visibility = View.VISIBLE
        }
    }

    // 300ms 内再次点击同一个 Tab 时让当前页面回到顶部
    private fun checkTabDoubleClick(tabName: String) {
        // Example: a tap on 评论 at 1000 ms stores (1000, 评论). A second tap at 1200 ms is 200 ms
        // later and scrolls the current page up. A match does not renew the pair, so a third tap
        // at 1350 ms, 350 ms after the stored time, starts a new pair.
        if (tabName == lastTabClick.second && System.currentTimeMillis() - lastTabClick.first < 300L) {
            val fragment = tabFragments[bodyBinding.viewPager.currentItem]
            if (fragment is IScrollable && fragment.isAdded) {
                fragment.scrollToTop()
            }
        } else {
            lastTabClick = Pair(System.currentTimeMillis(), tabName)
        }
    }

    private fun hideInstallHint() {
        detailBinding.installHintContainer.visibility = View.GONE
    }

    /**
     * Needs a popup from onRecommendChanged and permission from RecommendPopupHelper. The work is
     * posted so the container has a measured width. The popup starts one width to the left,
     * becomes visible, slides to x = 0 over 500 ms, and the showing is recorded.
     */
    private fun showRecommendPopup() {
        val popup = recommendPopup ?: return
        if (!RecommendPopupHelper.INSTANCE.canShow(popup)) return
        recommendBinding.rootContainer.post {
            if (!recommendShown) {
                val width = recommendBinding.rootContainer.measuredWidth.toFloat()
                recommendBinding.rootContainer.x = -width
                recommendBinding.rootContainer.visibility = View.VISIBLE
                recommendBinding.rootContainer.animate().x(0F).setDuration(500L).start()
                recommendShown = true
                RecommendPopupHelper.INSTANCE.recordShown(recommendPopup!!)
                if (recommendPopup!!.popupDetail.countdown > 0L) {
                    val countdown = recommendPopup!!.popupDetail.countdown
                    var timer: Disposable? = null
                    // interval emits 0, 1, 2 and so on, starting at once and then every second.
                    // With a countdown of 3, the popup hides at tick 3, about 3 s after showing.
                    // The lambda captures the timer variable so the subscription can dispose
                    // itself.
                    timer = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { tick ->
                                if (tick >= countdown) {
                                    timer?.dispose()
                                    hideRecommendPopup()
                                }
                            }
                    recommendTimer = timer
                }
                AnalyticsTracker.trackRecommendPopup(
                        "recommend_pop_show", recommendPopup?.id,
                        viewModel.gameEntity?.id ?: "", viewModel.gameEntity?.name ?: "",
                        "", "", "", ""
                )
            }
        }
    }

    /**
     * Slides the popup back by its own width over 500 ms and stops the countdown. The view stays
     * VISIBLE, only moved off screen. Only a tap on the close icon passes isManual and logs a
     * close event.
     */
    private fun hideRecommendPopup(isManual: Boolean = false) {
        recommendBinding.rootContainer.post {
            if (recommendShown) {
                val width = recommendBinding.rootContainer.measuredWidth.toFloat()
                recommendBinding.rootContainer.animate().x(-width).setDuration(500L).start()
                recommendShown = false
                recommendTimer?.dispose()
                recommendTimer = null
                if (isManual) {
                    AnalyticsTracker.trackRecommendPopup(
                            "recommend_pop_close", recommendPopup?.id,
                            viewModel.gameEntity?.id ?: "", viewModel.gameEntity?.name ?: "",
                            "", "", "", ""
                    )
                }
            }
        }
    }

    /**
     * A simulator game always shows the button as a manage entry, whatever isShow says; its click
     * opens SimulatorGameActivity. Otherwise the label and icon follow ReserveManager's stored
     * reservation for this game id.
     */
    private fun updateReserveButton(isShow: Boolean = false) {
        if (gameEntity != null && SimulatorGameManager.isSimulatorGame(gameEntity!!)) {
            detailBinding.ivReserve.visibility = View.VISIBLE
            detailBinding.tvReserve.visibility = View.VISIBLE
            detailBinding.tvReserve.text = "管理"
            detailBinding.ivReserve.setImageResource(R.drawable.ic_gamedetail_simulator_manage)
            return
        }
        if (isShow) {
            detailBinding.ivReserve.visibility = View.VISIBLE
            detailBinding.tvReserve.visibility = View.VISIBLE
            if (ReserveManager.isReserved(gameEntity?.id ?: "")) {
                detailBinding.tvReserve.text = "已预约"
                detailBinding.ivReserve.setImageResource(R.drawable.ic_gamedetail_reserved)
            } else {
                detailBinding.tvReserve.text = "预约"
                detailBinding.ivReserve.setImageResource(R.drawable.ic_gamedetail_reserve)
            }
        } else {
            detailBinding.ivReserve.visibility = View.GONE
            detailBinding.tvReserve.visibility = View.GONE
        }
    }

    /**
     * Runs only for account games: it binds the header presenter, forwards account info and VIP
     * flag updates to it, and then starts the load. It runs on each successful gameLive emission.
     */
    private fun observeAccountInfo() {
        val game = gameEntity
        if (game != null && game.isAcctGame) {
            headerPresenter.bind(game, requireContext())
            viewModel.acctGameInfoLive.observe(viewLifecycleOwner) {
                headerPresenter.setAcctGameInfo(it)
            }
            viewModel.acctBoundLive.observe(viewLifecycleOwner) {
                headerPresenter.setVipFlag(it!!)
            }
            viewModel.loadAcctGameInfo(game.id)
        }
    }

    private fun setTipVisible(isVisible: Boolean = false) {
        binding.popReserverGuide.popReserverLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Needs gameDetailDataLive to hold data, and does nothing while a dialog with the tag exists.
     * The visibility view model is activity-scoped, so the dialog and this fragment share it. The
     * observer is added only once and shows the expand icon whenever the dialog reports itself
     * hidden.
     */
    private fun showSpecialDownloadDialog() {
        val detailList = viewModel.gameDetailDataLive.value ?: return
        val fragment = childFragmentManager.findFragmentByTag(SPECIAL_DOWNLOAD_DIALOG)
        val visibilityViewModel = ViewModelProviders.of(requireActivity(), null)
                .get(SpecialDownloadVisibilityViewModel::class.java)
        if (fragment == null) {
            if (!visibilityViewModel.visible.hasObservers()) {
                visibilityViewModel.visible.observe(viewLifecycleOwner) {
                    setSpecialDownloadIconVisible(!it)
                }
            }
            val game = gameEntity!!
            // Falls back to an empty LinkEntity when no question tip is configured. The dialog
            // also gets the first dorsania link and the first server link found in the detail
            // data.
            val questionLink = AppSettings.loadNewApiSettings()?.install?.questionTip?.link ?: LinkEntity()
            val zoneLink = gameEntity?.zone?.link
            SpecialDownloadDialogFragment.newInstance(
                    game,
                    questionLink,
                    zoneLink,
                    detailList.firstOrNull { it.linkDorsania != null }?.linkDorsania,
                    detailList.firstOrNull { it.linkServer != null }?.linkServer
            ).show(childFragmentManager, SPECIAL_DOWNLOAD_DIALOG)
        }
    }

    /**
     * Inflates the detail menu into the toolbar and hides the back container when either flag
     * holds. The more item opens GameDetailMoreDialog only once a game is loaded, and its listener
     * returns true to consume the click either way. The method ends by hooking up the download
     * count badge.
     */
    private fun initToolbar() {
        requireActivity().menuInflater.inflate(R.menu.menu_game_detail, bodyBinding.toolbar.menu)
        if (needsSyncObserver() || fromTabWrapper) {
            bodyBinding.backContainer.visibility = View.GONE
        }
        bodyBinding.backButton.setOnClickListener { requireActivity().finish() }
        moreMenuItem = bodyBinding.toolbar.menu.findItem(R.id.menu_more)
        downloadMenuItem = bodyBinding.toolbar.menu.findItem(R.id.menu_download)?.apply {
            actionView?.updateLayoutParams<ViewGroup.LayoutParams> {
                width = 40F.dip2px()
            }
        }
        // The download menu entry shows only when AppSettings allows it. Both toolbar items are
        // fixed at 40 dp wide.
        downloadMenuItem?.isVisible = AppSettings.showDownloadMenu()

        // The more button is looked up as an ActionMenuItemView and given 8dp side padding inside
        // its 40dp width.
        bodyBinding.toolbar.findViewById<ActionMenuItemView>(R.id.menu_more)?.apply {
            updateLayoutParams<ViewGroup.LayoutParams> {
                width = 40F.dip2px()
            }
            val padding = 8F.dip2px()
            setPadding(padding, paddingTop, padding, paddingBottom)
        }
        downloadIconView = downloadMenuItem?.actionView?.findViewById(R.id.menu_download_iv)
        moreMenuItem?.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_more && gameEntity != null) {
                GameDetailMoreDialog.show(
                        requireActivity() as AppCompatActivity,
                        gameEntity,
                        gameDetailSetting?.shortId ?: "",
                        bottomActionsHidden,
                        viewModel.meLive.value?.isGameConcerned ?: false
                )
            }
            true
        }

        // The download icon opens the download manager, carrying this page's entrance.
        downloadMenuItem?.actionView?.setOnClickListener {
            startActivity(DownloadManagerActivity.newEntranceIntent(requireContext(), entrance))
        }
        initDownloadCountView()
    }

    /**
     * Hides the vmode group when settings carry no related game, the game disables vmode, the
     * virtual space is off, or the related game's id is filtered by region. The settings observer
     * calls this only once a game is present.
     */
    private fun bindGameEntity(game: SimpleGame?, entity: GameEntity) {
        detailBinding.groupVmode.gone(
                game == null || entity.isVmodeDisabled || !VHelper.INSTANCE.isVSpaceEnabled() || RegionSettingHelper.isFilteredGameId(game.id)
        ) {
        }
    }

    /**
     * Only shows the archive tab's new badge and never hides it. The extra 22dp of right padding
     * makes room for the badge. The visibility check means the padding is applied only the first
     * time.
     */
    private fun updateArchiveNewTag(show: Boolean) {
        if (show) {
            val index = tabEntities.indexOfFirst { it.type == "archive" }
            if (index != -1) {
                val itemBinding = tabItemBindings.getOrNull(index)
                if (itemBinding != null) {
                    if (!itemBinding.newIv.isVisible) {
                        itemBinding.newIv.isVisible = true
                        itemBinding.root.setPadding(8F.dip2px(), 0, 22F.dip2px(), 0)
                    }
                }
            }
        }
    }

    /**
     * Only the label and icon change here; the follow request itself goes through
     * viewModel.updateSubscribe.
     */
    private fun updateConcernStatus(isConcerned: Boolean) {
        if (isConcerned) {
            detailBinding.tvConcern.text = "已关注"
            detailBinding.ivConcern.setImageResource(R.drawable.ic_gamedetail_concerned)
        } else {
            detailBinding.tvConcern.text = "关注"
            detailBinding.ivConcern.setImageResource(R.drawable.ic_gamedetail_concern)
        }
    }

    /**
     * Picks a popup for this game from the latest recommend list. With no match it returns and
     * leaves any earlier popup in place. The first image is shown 68dp wide, with height = width /
     * aspectRatio once loaded; an aspect ratio of 2 gives 34dp. Without images, the text moves to
     * a 16dp left margin and is capped at 150dp wide.
     */
    private fun onRecommendChanged() {
        val recommendList = viewModel.recommendPopupLive.value
        val popup = RecommendPopupHelper.INSTANCE.getRecommendPopup(viewModel.gameEntity, recommendList) ?: return
        recommendPopup = popup
        val popupDetail = popup.popupDetail
        recommendBinding.recommendText.text = popupDetail.title
        if (popupDetail.images.isNotEmpty()) {
            ImageUtils.display(recommendBinding.recommendImage, popupDetail.images[0])
            recommendBinding.recommendImage.setImageLoadListener(object : WrapContentDraweeView.OnLoadFinishedListener {
                override fun onFinished() {
                    recommendBinding.recommendImage.post {
                        val layoutParams = recommendBinding.recommendImage.layoutParams
                        layoutParams.width = 68F.dip2px()
                        layoutParams.height = (layoutParams.width / recommendBinding.recommendImage.aspectRatio).toInt()
                        recommendBinding.recommendImage.layoutParams = layoutParams
                    }
                }
            })
        } else {
            recommendBinding.recommendImage.visibility = View.GONE
            val params = recommendBinding.recommendText.layoutParams as ConstraintLayout.LayoutParams
            params.leftMargin = 16F.dip2px()
            recommendBinding.recommendText.layoutParams = params
            recommendBinding.recommendText.maxWidth = 150F.dip2px()
        }
        recommendBinding.recommendLinkTv.text = popupDetail.link?.linkText
        recommendBinding.recommendLinkTv.setOnClickListener {
            val link = popupDetail.link
            if (link != null) {
                // Saves the key that the download listener later reads from a task's meta, then
                // opens the link.
                PageSwitchDataHelper.saveData(hashMapOf("page_game_detail_recommend" to ""))
                GameRouter.openLink(requireContext(), link, entrance, "游戏详情")
                AnalyticsTracker.trackRecommendPopup(
                        "recommend_pop_link_click", recommendPopup?.id,
                        viewModel.gameEntity?.id ?: "", viewModel.gameEntity?.name ?: "",
                        link.type, link.name, "", ""
                )
            }
        }
    }

    /**
     * Night mode draws a 1 px line, and day mode a 7dp shadow drawable; both span the full width.
     */
    private fun updateDividerStyle() {
        if (nightMode) {
            binding.divider.background = 2131100679.toDrawable(requireContext())
            binding.divider.updateLayoutParams<ViewGroup.LayoutParams> {
                height = 1
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        } else {
            binding.divider.background = R.drawable.shadow.toDrawable(requireContext())
            binding.divider.updateLayoutParams<ViewGroup.LayoutParams> {
                height = 7F.dip2px()
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * The hint from DownloadManager sets the badge. Null hides it. An empty string shows a 6dp dot
     * pulled 4dp to the right. Any text, such as "3", makes a pill 14dp high and at least 14dp
     * wide with 4dp side padding, raised 4dp and pulled 8dp to the right.
     */
    private fun updateDownloadCount(list: List<GameUpdateEntity>?) {
        val countText = DownloadManager.getManager().getUpdateHint(list)
        downloadCountView?.layoutParams.apply {
            val isEmptyCount = countText == null || countText.isEmpty()

            // 无数量 -> 6dp * 6dp
            this?.width = if (isEmptyCount) (6F.dip2px()) else ViewGroup.LayoutParams.WRAP_CONTENT
            this?.height = if (isEmptyCount) (6F.dip2px()) else (14F.dip2px())

            // 无数量 -> (0dp，0dp，-4dp，0dp), 有 -> (0dp，-4dp，-8dp，0dp)
            (this as? ViewGroup.MarginLayoutParams)?.setMargins(
                    0,
                    if (isEmptyCount) 0 else (-4F).dip2px(),
                    if (isEmptyCount) (-4F).dip2px() else (-8F).dip2px(),
                    0
            )

            downloadCountView?.setPadding(if (isEmptyCount) 0 else (4F.dip2px()), 0, if (isEmptyCount) 0 else (4F.dip2px()), 0)

            downloadCountView?.minWidth = if (isEmptyCount) 0 else (14F.dip2px())
            downloadCountView?.layoutParams = this
        }

        // Only null hides the badge; an empty hint stays visible as the dot.
        downloadCountView?.goneIf(countText == null)
        downloadCountView?.text = countText.toString()
    }

    /**
     * Builds a new shimmering skeleton over listSkeleton and shows it right away. It is hidden by
     * showError, by the first gameDetailDataLive value, or at the end of onNightModeChanged.
     */
    private fun initSkeleton() {
        skeletonScreen = Skeleton.bind(binding.listSkeleton)
                .shimmer(true)
                .angle(18)
                .color(com.gh.gamecenter.common.R.color.ui_skeleton_highlight)
                .duration(1200)
                .n(0.8F)
                .l(0.1F)
                .load(R.layout.fragment_game_detail_skeleton)
                .show()
    }

    private fun initDownloadCountView() {
        downloadCountView = bodyBinding.toolbar.menu.findItem(R.id.menu_download).actionView
                ?.findViewById(R.id.menu_download_count_hint)
        downloadCountView?.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/d_din_bold_only_number.ttf")
        updateDownloadCount(packageViewModel.updates.value)
    }

    /**
     * Runs once, on first visibility. viewModel must be assigned before observeData and the click
     * listeners use it. offscreenPageLimit 4 is a starting value; initViewPager later raises it to
     * the tab count.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        initSkeleton()
        binding.reuseNoneData.tvEmptyData.text = "页面不见了"
        bodyBinding.tabIndicator.setIndicatorWidth(16)
        bodyBinding.viewPager.offscreenPageLimit = 4
        binding.expandSpecialDownloadIv.enlargeTouchArea()
        val defaultCode = arguments?.getString("game_id") ?: ""
        val factory = GameDetailViewModel.Factory(
                HaloApp.getInstance().application,
                defaultCode,
                arguments?.getParcelable("game_entity")
        )
        // The view model is activity-scoped. With a game_id argument it is stored under that id,
        // so detail pages for different games in one activity get separate instances; an empty id
        // uses the default key.
        viewModel = if (defaultCode.isEmpty()) {
            ViewModelProviders.of(requireActivity(), factory).get(GameDetailViewModel::class.java)
        } else {
            ViewModelProviders.of(requireActivity(), factory).get(defaultCode, GameDetailViewModel::class.java)
        }
        initToolbar()
        observeData()
        bindClickListeners()
        updateDividerStyle()
    }

    /**
     * Gives every tab that TabLayout already has a custom view built from the matching tab entity,
     * applies the selected or unselected style, and adds a touch hook for double taps. The
     * selection listener restyles tabs as they change.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initTabs() {
        tabItemBindings.clear()
        for (index in 0 until tabEntities.size) {
            val tabItem = bodyBinding.tabLayout.getTabAt(index) ?: continue
            val tabEntity = tabEntities.getOrNull(index)
            val itemBinding = GameDetailTabItemBinding.inflate(layoutInflater).apply {
                tabTitle.text = tabEntity?.name
                if (tabEntity?.type == "archive") {
                    // The archive badge shows on the first build for a game, or whenever
                    // hasNewLive is true. The entered flag is stored right after, so later builds
                    // show the badge only for new content.
                    val hasEntered = PreferenceHelper.getBoolean(HAS_ENTER_ARCHIVE_PREFIX + (gameEntity?.id ?: ""))
                    val hasNewArchive = viewModel.hasNewLive.value ?: false
                    newIv.gone(hasEntered && !hasNewArchive) {
                        root.setPadding(8F.dip2px(), 0, 22F.dip2px(), 0)
                    }
                    if (!hasEntered) {
                        PreferenceHelper.putBoolean(HAS_ENTER_ARCHIVE_PREFIX + (gameEntity?.id ?: ""), true)
                    }
                }
            }
            tabItemBindings.add(itemBinding)
            tabItem.customView = itemBinding.root
            setTabStyle(tabItem, index == bodyBinding.viewPager.currentItem)
            tabItem.view.clipChildren = false
            // Only the last tab gets 8dp of right padding.
            tabItem.view.setPadding(0, 0, if (index == tabEntities.size - 1) 8F.dip2px() else 0, 0)
            // Listens for ACTION_DOWN to feed checkTabDoubleClick and returns false, so the tab
            // still receives the touch and selects as usual.
            tabItem.view.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    checkTabDoubleClick(tabEntity?.name ?: "")
                }
                false
            }
        }
        bodyBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                setTabStyle(tab, true)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabStyle(tab, false)
            }
        })
    }

    private fun setSpecialDownloadIconVisible(isVisible: Boolean) {
        binding.expandSpecialDownloadIv.goneIf(!isVisible)
    }

    /**
     * The popup is slid away whenever the page is hidden.
     */
    override fun onHidden() {
        super.onHidden()
        hideRecommendPopup()
    }

    /**
     * 设置tab样式
     */
    private fun setTabStyle(tab: TabLayout.Tab, isSelected: Boolean) {
        val titleView = tab.customView?.findViewById<TextView>(R.id.tab_title)
        titleView?.typeface = if (isSelected) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
        tab.customView?.findViewById<TextView>(R.id.tab_title)?.setTextColor(
                (if (isSelected) {
                    R.color.text_primary
                } else {
                    R.color.text_tertiary
                }).toColor(requireContext())
        )
    }

    /**
     * Each showing clears the bbs jump flag, redraws the button, refreshes the browser install
     * hint and the install guide, registers the download watcher and asks the view model to
     * refresh.
     */
    override fun onShown() {
        super.onShown()
        // The page-visible event (a second onShown of the file, joined here).
        AnalyticsTracker.logGameDetailVisible(gameEntity?.name ?: "", gameEntity?.id ?: "")
        viewModel.setJumpToBbs(false)
        if (gameEntity != null) {
            // The default button is redrawn for single-apk games, and for games with another apk
            // count only when they are mini games.
            if (gameEntity!!.apk.size != 1) {
                if (gameEntity!!.isMiniGame) {
                    DownloadButtonUtils.showDefaultButton(detailViewHolder)
                }
            } else {
                DownloadButtonUtils.showDefaultButton(detailViewHolder)
            }
        }
        initBrowserInstallHint()
        DownloadManager.getManager().registerCallback(downloadListener)
        showInstallHint()
        viewModel.refreshOnResume()
    }

    /**
     * Rebuilds tabFragments from tabEntities. The target argument, game_detail by default, picks
     * the first tab only when no index was restored. Existing child fragments are looked up by the
     * tag prefix plus the tab name and reused. Each fragment gets a fresh bundle with the game and
     * entrance, which replaces any arguments it had.
     */
    private fun initViewPager() {
        tabFragments.clear()
        with(bodyBinding) {
            viewPager.visibility = View.VISIBLE
            val target = arguments?.getString("target", "game_detail") ?: "game_detail"
            val targetIndex = tabEntities.indexOfFirst { it.type == target }
            if (initialTabIndex == -1) {
                initialTabIndex = if (targetIndex != -1) targetIndex else 0
            }
            val tagPrefix = "android:switcher:" + viewPager.id + ":"
            tabEntities.forEachIndexed { _, tabEntity ->
                var fragment = childFragmentManager.findFragmentByTag(tagPrefix + tabEntity.name)
                val bundle = Bundle()
                bundle.putParcelable("game_entity", gameEntity)
                bundle.putString("entrance", entrance)
                when (tabEntity.type) {
                    "custom_page" -> {
                        if (fragment == null) fragment = CustomPageFragment()
                        bundle.putString("custom_page_id", tabEntity.link?.link)
                        bundle.putString("custom_page_name", tabEntity.link?.name)
                        bundle.putBoolean("key_show_floating_window", false)
                        bundle.putBoolean("key_show_pull_down_push", false)
                    }
                    "archive" -> {
                        if (fragment == null) fragment = FenriRexFragment()
                        bundle.putParcelable("game", gameEntity ?: GameEntity())
                        bundle.putString("archive_config_url", tabEntity.archiveConfigUrl)
                    }
                    "game_detail" -> {
                        if (fragment == null) fragment = GameDetailFragment()
                        bundle.putAll(arguments)
                        // When the requested target has no tab of its own, the detail tab is told
                        // to open that content instead. For example, target "dorsania" with no dorsania
                        // tab gives "func_dorsania". Any other unmatched target passes null.
                        if (targetIndex == -1) {
                            bundle.putString(
                                    "perform_content_card_click_type",
                                    when (target) {
                                        "bbs" -> "func_bbs"
                                        "zone" -> "func_zone"
                                        "dorsania" -> "func_dorsania"
                                        else -> null
                                    }
                            )
                        }
                    }
                    "bbs" -> {
                        // The bbs tab holds an empty Fragment, because onPageSelected opens its
                        // link and switches the pager back.
                        if (fragment == null) fragment = Fragment()
                    }
                    "web" -> {
                        if (fragment == null) fragment = WebFragment()
                        bundle.putString("url", tabEntity.link?.link)
                        bundle.putBoolean("enable_horizontal_scroll_dispatch", true)
                        bundle.putBoolean("force_enable_nested_scroll", true)
                        // True only when the tab's url contains that query text.
                        bundle.putBoolean(
                                "leave_web_page_to_handel_back_pressed",
                                tabEntity.link?.link?.contains("leave_web_page_handle_back_pressed=true") == true
                        )
                    }
                    "zone" -> {
                        // A zone with style link loads zone.link in a WebFragment under the
                        // entrance 游戏专区; any other zone, or no zone, gets FuLiFragment.
                        val zone = gameEntity?.zone
                        if (zone != null && zone.style == "link") {
                            if (fragment == null) fragment = WebFragment()
                            bundle.putString("entrance", "游戏专区")
                            bundle.putString("url", zone.link)
                            bundle.putBoolean("enable_horizontal_scroll_dispatch", true)
                            bundle.putBoolean("force_enable_nested_scroll", true)
                        } else {
                            if (fragment == null) fragment = FuLiFragment()
                        }
                    }
                    "dorsania" -> {
                        if (fragment == null) fragment = DorsaniaListFragment()
                        gameEntity?.let { bundle.putAll(DorsaniaListFragment.createArguments(it, true)) }
                    }
                    "comment" -> {
                        // A RatingFragment for the comment tab, told whether it is the default tab
                        // and whether the game allows direct comments.
                        if (fragment == null) fragment = RatingFragment()
                        bundle.putBoolean("comment_as_default_tab", commentAsDefaultTab)
                        bundle.putBoolean("directComment", gameEntity?.isDirectComment ?: false)
                    }
                }
                fragment?.let {
                    it.arguments = bundle
                    tabFragments.add(it)
                }
            }
            // The first page is set and onPageSelected is called by hand before the page listener
            // is attached, because doOnPageSelected is registered afterwards and would not report
            // this initial position.
            onPageSelected(initialTabIndex)
            // Keeping every page alive means switching tabs never rebuilds a child fragment.
            viewPager.offscreenPageLimit = tabFragments.size
            viewPager.adapter = FragmentAdapter(childFragmentManager, tabFragments, tabEntities.map { it.name })
            viewPager.setCurrentItemInstantly(initialTabIndex)
            // After the initial page, each selection is tracked, passed through onPageSelected and
            // slides the popup away.
            viewPager.doOnPageSelected { position ->
                trackTabSelected(position)
                onPageSelected(position)
                hideRecommendPopup()
            }
            tabLayout.setupWithViewPager(viewPager)
            (tabLayout.getChildAt(0) as? LinearLayout)?.clipChildren = false
            tabIndicator.setupWithTabLayout(tabLayout)
            tabIndicator.setupWithViewPager(viewPager)
            // setupWithViewPager creates the tabs from the adapter's titles, so initTabs must run
            // after it to find them with getTabAt.
            initTabs()
        }
    }

    /**
     * True only with a loaded game and settings, at least one apk, no download-off status and the
     * appointment switch turned on.
     */
    private fun shouldShowReserve(): Boolean {
        if (gameEntity != null && gameDetailSetting != null) {
            if (gameEntity!!.apk.isNotEmpty() && gameEntity!!.downloadOffStatus == null && gameDetailSetting!!.appointmentSwitchStatus) {
                return true
            }
        }
        return false
    }

    private fun hasSpecialDownloadDialog(): Boolean {
        return childFragmentManager.findFragmentByTag(SPECIAL_DOWNLOAD_DIALOG) != null
    }

    /**
     * Returns false when no install question tip link is configured, when the detail data or the
     * game is missing, when the game does not have exactly one apk, when isSimulatorDownload,
     * isVGameDownload or isPlugin holds for the task, or when the game is an account game. A null
     * entity passes all the task checks.
     */
    private fun checkDownloadPrompt(entity: DownloadEntity? = null): Boolean {
        AppSettings.loadNewApiSettings()?.install?.questionTip?.link ?: return false
        if (viewModel.gameDetailDataLive.value != null && gameEntity != null) {
            if (gameEntity?.apk?.size != 1) return false
            if (entity?.isSimulatorDownload() == true) return false
            if (entity?.isVGameDownload() == true) return false
            if (entity?.isPlugin == true) return false
            return gameEntity?.isAcctGame != true
        }
        return false
    }

    /**
     * Shows the error toolbar and hides the pager. A 404 removes this game from history, hides the
     * follow button and shows the data-exception view with a toast. Any other error, including a
     * null one, shows the no-connection view, and tapping it reloads.
     */
    private fun showError(h: HttpException?) {
        binding.errorToolbarContainer.visibility = View.VISIBLE
        bodyBinding.viewPager.visibility = View.GONE
        binding.errorReuseToolbar.ivBack.setOnClickListener { requireActivity().finish() }
        if (h != null && h.code() == 404) {
            viewModel.removeHistory()
            binding.reuseNoConnection.root.visibility = View.GONE
            binding.reuseNoneData.root.visibility = View.GONE
            binding.reuseDataException.root.visibility = View.VISIBLE
            detailBinding.ivConcern.visibility = View.GONE
            detailBinding.tvConcern.visibility = View.GONE
            showToast("内容可能已被删除")
        } else {
            binding.reuseNoConnection.root.visibility = View.VISIBLE
            binding.reuseNoneData.root.visibility = View.GONE
            binding.reuseDataException.root.visibility = View.GONE
        }
        skeletonScreen?.hide()
    }

    /**
     * Passes each result on to all child fragments as well.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        childFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The header presenter's guide is dismissed first. Otherwise the detail and web tabs handle
     * back themselves, and other tabs fall back to the base behaviour.
     */
    override fun onBackPressed(): Boolean {
        return if (headerPresenter.dismissGuideIfShowing()) {
            true
        } else {
            when (val fragment = tabFragments.getOrNull(bodyBinding.viewPager.currentItem)) {
                is GameDetailFragment -> {
                    fragment.onBackPressed()
                }
                is WebFragment -> {
                    fragment.onBackPressed()
                }
                else -> {
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * A saved position becomes initialTabIndex. The launch flags are read from arguments, with
     * missing arguments treated as an empty bundle, so every flag defaults to false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            initialTabIndex = savedInstanceState.getInt(LAST_SELECTED_POSITION)
        }
        val args = arguments ?: Bundle()
        autoDownload = args.getBoolean("auto_download")
        exposureEvent = args.getParcelable("trace_event")
        commentAsDefaultTab = args.getBoolean("comment_as_default_tab")
        openPlatformWindow = args.getBoolean("open_platform_window")
    }

    /**
     * Stops the popup timer and unregisters the download watcher. The leave event is sent only if
     * viewModel was ever assigned, with is_first_time true when history holds no entry for this
     * id.
     */
    override fun onDestroy() {
        super.onDestroy()
        recommendTimer?.let {
            it.dispose()
            recommendTimer = null
        }
        DownloadManager.getManager().unregisterCallback(downloadListener)
        if (this::viewModel.isInitialized) {
            val id = viewModel.gameEntity?.id ?: ""
            val isFirstTime = HistoryHelper.queryGameDetailEntity(id) == null
            AnalyticsTracker.trackEvent("GameDetailPageLeave", json {
                put("game_id", gameEntity?.id)
                put("game_name", gameEntity?.name)
                put("game_type", gameEntity?.gameType)
                put("page_depth", viewModel.pageIndex)
                put("\$is_first_time", isFirstTime)
                put("is_download", viewModel.isDownload)
            })
        }
        headerPresenter.unbind()
    }

    /**
     * A deleted task whose url equals the single apk's url redraws the download button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(status: EBDownloadStatus) {
        if ("delete" == status.status) {
            if (gameEntity != null && gameEntity!!.apk.size == 1) {
                val url = gameEntity!!.apk[0].url
                if (status.url == url) {
                    DownloadButtonUtils.showDefaultButton(detailViewHolder)
                }
            }
        }
    }

    /**
     * A download EBReuse clicks the bottom download button as if the user had.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        if ("download" == reuse.type) {
            detailBinding.detailProgressbar.performClick()
        }
    }

    /**
     * For a bbs tab with a link, opens the link and switches back on the pager's next layout.
     * Example: on tab 0, selecting bbs at tab 2 opens the link and sets lastPagePosition to 2. The
     * layout listener then sets the current item to 0, and that selection sets lastPagePosition
     * back to 0. The listener removes itself, so it runs once.
     */
    fun onPageSelected(position: Int) {
        val tabEntity = tabEntities.getOrNull(position) ?: return
        if ("bbs" == tabEntity.type) {
            val link = tabEntity.link
            if (link != null) {
                viewModel.setJumpToBbs(true)
                GameRouter.openLink(requireContext(), link, "游戏详情", "")
                AnalyticsTracker.trackBbsTabClick(link.link, "游戏详情")

                // 论坛 Tab 只负责跳转，布局完成后切回之前的 Tab
                val lastPosition = lastPagePosition
                bodyBinding.viewPager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        view.removeOnLayoutChangeListener(this)
                        bodyBinding.viewPager.currentItem = lastPosition
                    }
                })
            }
        }
        lastPagePosition = position
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the page that is current now, so a recreated fragment reopens the same tab.
        outState.putInt(LAST_SELECTED_POSITION, bodyBinding.viewPager.currentItem)
        super.onSaveInstanceState(outState)
    }

    /**
     * Returns when the fragment is detached or the position has no tab. Logs the general tab
     * event, then per-type extras. The source is 论坛 when the entrance contains 论坛详情, and 游戏
     * otherwise.
     */
    private fun trackTabSelected(position: Int) {
        if (!isAdded) return
        val tabEntity = tabEntities.getOrNull(position) ?: return
        AnalyticsTracker.logGameDetailTabSelected(
                gameEntity?.id ?: "",
                gameEntity?.name ?: "",
                GlobalActivityState.getTopPage().pageName,
                GlobalActivityState.getTopPage().pageId,
                GlobalActivityState.getTopPage().pageBusinessId,
                GlobalActivityState.getPreviousPage().pageName,
                GlobalActivityState.getPreviousPage().pageId,
                GlobalActivityState.getPreviousPage().pageBusinessId,
                gameEntity?.downloadStatus2 ?: "",
                gameEntity?.gameType ?: "",
                position,
                tabEntity.name
        )
        val source = if (entrance.contains("论坛详情")) "论坛" else "游戏"
        val game = gameEntity
        if (game != null) {
            when (tabEntity.type) {
                "archive" -> {
                    AnalyticsTracker.logCloudSaveEvent("cloud_save_tab_click", gameEntity?.id ?: "", gameEntity?.name ?: "")
                    AnalyticsTracker.trackEvent(
                            "CloudSaveTabSelected",
                            "game_id", gameEntity?.id ?: "",
                            "game_name", gameEntity?.name ?: "",
                            "page_name", GlobalActivityState.getTopPage().pageName,
                            "page_id", GlobalActivityState.getTopPage().pageId,
                            "page_business_id", GlobalActivityState.getTopPage().pageBusinessId,
                            "last_page_name", GlobalActivityState.getPreviousPage().pageName,
                            "last_page_id", GlobalActivityState.getPreviousPage().pageId,
                            "last_page_business_id", GlobalActivityState.getPreviousPage().pageBusinessId
                    )
                }
                "game_detail" -> {
                    AnalyticsTracker.logTabSelected(game.name ?: "", game.id, "详情")
                }
                "bbs" -> {
                    AnalyticsTracker.logTabSelected(game.name ?: "", game.id, "论坛")
                }
                "zone" -> {
                    AnalyticsTracker.logTabView("view_game_detail_special_area_tab", source, game.id, game.category, game.subCategory)
                    AnalyticsTracker.logTabSelected(game.name ?: "", game.id, "专区")
                }
                "comment" -> {
                    AnalyticsTracker.logTabView("view_game_detail_comment_tab", source, game.id, game.category, game.subCategory)
                    AnalyticsTracker.logTabSelected(game.name ?: "", game.id, "评论")
                }
            }
        }
    }

    /**
     * Wires every LiveData to the view lifecycle. Game, settings and tabs arrive separately, and
     * several handlers read gameEntity, so they assume the game observer has already stored it.
     */
    private fun observeData() {
        // 游戏 LiveData
        viewModel.gameLive.observeNonNull(viewLifecycleOwner) { gameResource ->
            if (gameResource.status == Status.SUCCESS) {
                viewModel.setGameEntity(gameResource.data!!)
                gameEntity = gameResource.data
                observeAccountInfo()
                initBrowserInstallHint()
                showInstallHint()
                // The welcome dialog loads only when the entrance carries (启动弹窗) and has at most
                // one '+'. For example, 首页+(启动弹窗) has one and loads it, while a+b+(启动弹窗) has two
                // and does not.
                if (entrance.contains("(启动弹窗)")) {
                    if (entrance.countOccurrences("+") <= 1) {
                        gameEntity?.loadWelcomeDialog()
                    }
                }
                AnalyticsTracker.logGameDetailLoaded(gameEntity?.name ?: "", gameEntity?.id ?: "", gameEntity?.isReservable ?: false)
            } else if (gameResource.status == Status.ERROR) {
                showError(gameResource.error)
            }
        }

        // Each settings value stores the setting, may show a detail dialog, refreshes the reserve
        // button and tip, the vmode group and the follow visibility, and marks the header
        // presenter ready.
        viewModel.settingLive.observeNonNull(viewLifecycleOwner) {
            gameDetailSetting = it
            handleGameDetailDialogs(it.detailDialogs)
            updateReserveGuide()
            gameEntity?.let { ge -> bindGameEntity(it.smoothRelatedGame, ge) }
            updateConcernVisibility()
            headerPresenter.setReady(true)
            headerPresenter.refreshSpeedState()
        }

        viewModel.tabsLive.observeNonNull(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) {
                val data = it.data
                if (data != null) {
                    tabEntities.clear()
                    tabEntities.addAll(data)
                    initViewPager()
                    // The page-show event is delayed 120 ms so the bottom button has text. The
                    // button name falls back from the main button text to the overlay text, then
                    // the multi-version text, and finally an empty string. Extra payload pairs are
                    // spread at the end.
                    postDelayed2({
                        val buttonText = if (detailBinding.detailProgressbar.text.isNotBlank()) {
                            detailBinding.detailProgressbar.text
                        } else if (detailBinding.overlayTv.isVisible && detailBinding.overlayTv.text.isNotBlank()) {
                            detailBinding.overlayTv.text.toString()
                        } else if (detailBinding.multiVersionDownloadTv.isVisible && detailBinding.multiVersionDownloadTv.text.isNotBlank()) {
                            detailBinding.multiVersionDownloadTv.text.toString()
                        } else {
                            ""
                        }
                        val source = exposureEvent?.source ?: listOf(ExposureSource(entrance))
                        AnalyticsTracker.trackEvent(
                                "GameDetailPageShow",
                                "source", source,
                                "game_id", gameEntity?.id ?: "",
                                "game_name", gameEntity?.name ?: "",
                                "download_status", gameEntity?.downloadStatus2 ?: "",
                                "cloud_save_tab_status", if (data.firstOrNull { tab -> tab.type == "archive" } != null) "开启" else "关闭",
                                "game_type", gameEntity?.gameType ?: "",
                                "page_name", GlobalActivityState.getTopPage().pageName,
                                "page_id", GlobalActivityState.getTopPage().pageId,
                                "page_business_id", GlobalActivityState.getTopPage().pageBusinessId,
                                "last_page_name", GlobalActivityState.getPreviousPage().pageName,
                                "last_page_id", GlobalActivityState.getPreviousPage().pageId,
                                "last_page_business_id", GlobalActivityState.getPreviousPage().pageBusinessId,
                                "button_name", buttonText,
                                "game_schema_type", gameEntity?.gameSchemaType ?: "",
                                "download_type", gameEntity?.downloadType ?: "",
                                "is_ad", exposureEvent?.payload?.isAdData ?: false,
                                "ad_group_id", exposureEvent?.payload?.adGroupId ?: "",
                                *(exposureEvent?.payload?.additional ?: emptyArray())
                        )
                    }, 120L)
                    val viewHolder = detailViewHolder
                    DownloadButtonUtils.showDefaultButton(viewHolder)
                    binding.divider.isVisible = binding.detailLlBottom.root.isVisible
                    // With auto_download, the download button is clicked once. Without it,
                    // open_platform_window clicks the button only for games with more than one
                    // apk. gameEntity must already be loaded here.
                    if (!autoDownload) {
                        if (openPlatformWindow && gameEntity!!.apk.size > 1) {
                            viewHolder.progressButton.performClick()
                            autoDownload = false
                        }
                    } else {
                        viewHolder.progressButton.performClick()
                        autoDownload = false
                    }
                    // An existing task for this game brings back the special download icon when
                    // the prompt applies.
                    val downloadEntity = DownloadManager.getManager().getTaskByEntity(gameEntity)
                    if (checkDownloadPrompt(downloadEntity) && downloadEntity != null) {
                        setSpecialDownloadIconVisible(true)
                    }
                    binding.expandSpecialDownloadIv.setOnClickListener { showSpecialDownloadDialog() }
                }
            } else if (it.status == Status.ERROR) {
                showError(it.error)
            }
        }

        viewModel.gameDetailDataLive.observeNonNull(viewLifecycleOwner) {
            skeletonScreen?.hide()
        }

        // 关注游戏
        viewModel.loadStateLive.observeNonNull(viewLifecycleOwner) {
            if (it.added) {
                if (it.success) {
                    AnalyticsTracker.trackGameDetailClick(gameEntity!!.name, gameEntity!!.id, "关注")
                    showToastRes(2131886315)
                } else {
                    showToastRes(2131886312)
                }
            } else if (it.success) {
                AnalyticsTracker.trackGameDetailClick(gameEntity!!.name, gameEntity!!.id, "取消关注")
            } else {
                showToastRes(R.string.cancel_concern_failure)
            }
        }

        packageViewModel.updates.observe(viewLifecycleOwner) { updateDownloadCount(it) }
        viewModel.recommendPopupLive.observe(viewLifecycleOwner) { onRecommendChanged() }

        viewModel.hasNewLive.observeNonNull(viewLifecycleOwner) { updateArchiveNewTag(it) }
        // Each event is handled once. A non-empty link.type is matched against the tab type, and
        // otherwise link.link is matched against the tab id. With no match, the pager stays where
        // it is.
        viewModel.tabLinkLive.observe(viewLifecycleOwner, EventObserver { link ->
            val position = tabEntities.indexOfFirst { tabEntity ->
                if (!link.type.isNullOrEmpty()) tabEntity.type == link.type else tabEntity.id == link.link
            }
            if (position != -1) {
                bodyBinding.viewPager.currentItem = position
            }
        })
        viewModel.meLive.observe(viewLifecycleOwner) { updateConcernStatus(it.isGameConcerned) }
        // A user info change refreshes the reserve state and the button after 100 ms, once a game
        // is loaded.
        userViewModel.userInfoResult.observe(viewLifecycleOwner) {
            if (it != null && gameEntity != null) {
                postDelayed2({
                    updateReserveGuide()
                    DownloadButtonUtils.showDefaultButton(detailViewHolder)
                }, 100L)
            }
        }
    }

    /**
     * Scrolls the current tab's page when it is IScrollable and attached; the toolbar tap uses
     * this as well.
     */
    override fun scrollToTop() {
        val fragment = tabFragments.safeGet(bodyBinding.viewPager.currentItem)
        if (fragment is IScrollable && fragment.isAdded) {
            fragment.scrollToTop()
        }
    }

    /**
     * Gives outside callers the bottom download button.
     */
    fun getDownloadButton(): DownloadButton {
        return detailBinding.detailProgressbar
    }

    /**
     * Returns the first dialog that fits both the app channel and Build.MODEL, or null when none
     * fits.
     */
    private fun findMatchedDialog(list: ArrayList<GameEntity.Dialog>): GameEntity.Dialog? {
        for (dialog in list) {
            val channel = HaloApp.getInstance().channel
            val channels = dialog.condition.channels
            // A channel or model mismatch moves on to the next entry. Empty channel or model lists
            // match everything.
            if (channels.isNotEmpty() && !channels.contains(channel)) {
                continue
            }
            if (dialog.rule.models.isNotEmpty() && !dialog.rule.models.contains(Build.MODEL)) {
                continue
            }
            return dialog
        }
        return null
    }

    /**
     * Text labels delegate to their icons through performClick, so each action has a single
     * handler. Tapping the no-connection view hides the error, reloads everything and shows the
     * skeleton again.
     */
    private fun bindClickListeners() {
        bodyBinding.toolbar.setOnClickListener { scrollToTop() }
        binding.reuseNoConnection.root.setOnClickListener {
            binding.reuseNoConnection.root.visibility = View.GONE
            binding.errorToolbarContainer.visibility = View.GONE
            viewModel.loadAll()
            skeletonScreen?.show()
        }
        // Needs login. It toggles according to the current meLive state; the result comes back
        // through loadStateLive and meLive.
        detailBinding.ivConcern.setOnClickListener {
            ifLogin("游戏详情-[关注]") {
                if (viewModel.meLive.value?.isGameConcerned == true) {
                    viewModel.updateSubscribe(false)
                } else {
                    viewModel.updateSubscribe(true)
                }
            }
        }
        detailBinding.tvConcern.setOnClickListener { detailBinding.ivConcern.performClick() }
        detailBinding.ivReserve.setOnClickListener {
            // For a simulator game the reserve slot acts as a manage entry and never reserves.
            if (gameEntity != null && SimulatorGameManager.isSimulatorGame(gameEntity!!)) {
                startActivity(SimulatorGameActivity.createIntent(requireContext()))
                return@setOnClickListener
            }
            ifLogin(requireContext(), "游戏详情") {
                if (!ReserveManager.isReserved(gameEntity?.id ?: "")) {
                    ReservationHelper.reserveGame(requireContext(), gameEntity, "其他") {
                        AnalyticsTracker.trackReserve(gameEntity, exposureEvent)
                        DownloadButtonUtils.showDefaultButton(detailViewHolder)
                        // After reserving, the reserve button is refreshed only while it is
                        // visible.
                        if (detailBinding.ivReserve.visibility == View.VISIBLE) {
                            updateReserveButton(shouldShowReserve())
                        }
                    }
                } else {
                    ReservationHelper.showCancelDialog(requireContext(), gameEntity) {
                        ReservationHelper.cancelReservation(gameEntity!!) {
                            DownloadButtonUtils.showDefaultButton(detailViewHolder)
                            updateReserveButton(shouldShowReserve())
                        }
                    }
                }
            }
        }
        detailBinding.tvReserve.setOnClickListener { detailBinding.ivReserve.performClick() }
        detailBinding.ivSwitch.setOnClickListener {
            val intent = ShellActivity.getIntent(
                    requireContext(),
                    ShellActivity.Type.SWITCH_INSTALL_METHOD,
                    null
            )
            requireActivity().startActivity(intent)
        }
        detailBinding.tvSwitch.setOnClickListener { detailBinding.ivSwitch.performClick() }

        binding.popReserverGuide.closeIv.setOnClickListener { setTipVisible(false) }

        recommendBinding.recommendCloseIv.setOnClickListener { hideRecommendPopup(true) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        // Any download status event refreshes the badge from the latest update list.
        updateDownloadCount(packageViewModel.updates.value)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBTypeChange) {
        if (status.type == EB_SCROLLING) {
            hideRecommendPopup()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        // For each apk whose package matches the event, filters the apks, redraws the button and
        // asks the view model to check for updates.
        if (gameEntity != null && gameEntity!!.apk.size > 0) {
            for (apkEntity in gameEntity!!.apk) {
                if (busFour.packageName == apkEntity.packageName) {
                    GameEntityFilter.filterApks(gameEntity)
                    DownloadButtonUtils.showDefaultButton(detailViewHolder)
                    viewModel.checkUpdate()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(changed: EBConcernChanged) {
        // A single-game follow change for this game updates meLive's entity in place and reposts
        // it, so updateConcernStatus runs with the new state.
        if (gameEntity != null && changed.isSingle) {
            if (changed.gameId == gameEntity!!.id) {
                val meEntity = viewModel.meLive.value ?: return
                val liveData = viewModel.meLive
                meEntity.isGameConcerned = changed.isConcerned
                liveData.postValue(meEntity)
            }
        }
    }
}
