/*
 * Builds the home screen's top area: a tab pager under a search toolbar, plus a pull-down
 * two-level panel that can show a pushed game with an image or video. Tabs, home data and load
 * errors come from an activity-scoped view model observed in onFragmentFirstVisible, which also
 * attaches the toolbar fragment and calls initPullDownView to wire the refresh layout listener.
 * Refresh state changes set isPullDownShown, the mask alphas, child clipping and push analytics,
 * while header movement feeds updateScrollOffset and slides the push card into view. Tab swipes
 * and scroll offsets recolour the toolbar, status bar and tab text through shared fields such as
 * isTransparentTab. showPullDownPush opens the panel once per push id and closes it after
 * AUTO_CLOSE_DELAY; the push video pauses and resumes with the panel and the fragment, with
 * progress saved under the MD5 of its URL.
 */
package com.gh.gamecenter.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProviders
import json.json
import clock.TimeUtils
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.GameViewHolder
import bravimex.BravimexFragment
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.*
import com.gh.gamecenter.common.view.TabIndicatorView
import com.gh.gamecenter.core.utils.TimeElapsedHelper
import com.gh.gamecenter.databinding.FragmentMainHomeWrapperBinding
import com.gh.gamecenter.entity.PullDownPush
import com.gh.gamecenter.entity.SubjectRecommendEntity
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.game.GameItemViewHolder
import com.gh.gamecenter.gamecollection.square.GameCollectionSquareFragment
import com.gh.gamecenter.home.HomeFragment
import com.gh.gamecenter.wrapper.MainWrapperViewModel
import com.google.android.material.appbar.AppBarLayout
import com.fenrovio.assistant.HaloApp
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.gh.download.DataWatcher
import com.gh.download.DownloadEntity
import exposure.ExposureManager
import com.gh.common.util.DownloadItemUtils
import helper.GameCollectionLogUtils
import helper.LinkDirector
import helper.PushLogUtils
import helper.TopTabLogUtils
import manager.DownloadManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.gh.common.util.DisplayUtils
import tool.Md5Utils
import com.gh.common.util.SPUtils
import helper.AnalyticsTracker
import com.gh.common.util.ImageUtils
import com.gh.common.util.NetworkUtils
import scroll.ScrollCalculatorHelper
import java.util.ArrayList
import java.util.HashSet
import kotlin.math.abs
import kotlin.math.roundToInt

/**
* 搜索、头部游戏详情推送固定在一起称之为 ToolWrapper，专供给首页使用
*/
class HomeSearchToolWrapperFragment : HomeTabWrapperFragment() {
    /**
     * Set in getInflatedLayout; every method reads it through a null check or ?. so calls made
     * after the view is gone do nothing.
     */
    private var mBinding: FragmentMainHomeWrapperBinding? = null
    /**
     * Activity-scoped and created in onFragmentFirstVisible; until then every ?. call on it is
     * skipped, so tab lookups return null.
     */
    private var searchViewModel: HomeSearchToolWrapperViewModel? = null
    private var mainViewModel: MainWrapperViewModel? = null

    /**
     * True while the current tab is drawn transparent; it selects white tab text and the white
     * indicator, and updateStatusBar switches to dark status bar icons while it holds.
     */
    private var isTransparentTab = false
    /**
     * Set on pull events in the refresh listener and cleared when the two-level state finishes;
     * closePullDownPush, video pause/resume and every tab text colour update check it first.
     */
    private var isPullDownShown = false //是否是下拉推送引起的tabBar透明状态,用于视频开始和暂停
    /**
     * Holds the clipChildren value last applied to the root container and refresh layout, so the
     * views are only touched when the value actually changes.
     */
    private var isAppBarExpanded = true
    private var scrollOffset = 0 // 实时获取滑动高度
    private var maxScrollOffset = 0 // 最大滑动高度
    /**
     * Header offset at which the tab background starts to fade; below it alpha stays at 1.
     */
    private var minScrollOffset = 0
    /**
     * A tab whose colorAlpha is below this value is marked transparent in updateTabAlpha, e.g. 0.5
     * < 0.7 gives a transparent tab.
     */
    private var tabColorThreshold = 0.7f
    /**
     * Label of the last expansion (automatic or manual), reported later in click and close events;
     * empty until the panel has expanded once.
     */
    private var pushAction = ""

    /**
     * Mirrors whether the header is being dragged; the close analytics for a finished two-level
     * state are sent only when it is true, and it resets when the state returns to None.
     */
    private var isPushClicked = false
    /**
     * Set when the push card is tapped so the next finish_pull_down_push event does not schedule a
     * close; that event resets it.
     */
    private var isPushHandled = false

    /**
     * Created in onFragmentFirstVisible; the refresh listener, onHeaderClick and closePullDownPush
     * all use it, so they depend on that method having run.
     */
    private lateinit var mElapsedHelper: TimeElapsedHelper
    /**
     * Counts push showings: automatic expansions and pull triggers each add one, and the value
     * goes into every push log and the exposure payload.
     */
    private var pushSequence = 0
    private var currentTabColor: Int = 0
    /**
     * Filled from the home data observer or lazily in showPullDownPush; most push handling returns
     * early while it is null.
     */
    private var pullDownPush: PullDownPush? = null
    /**
     * Built in bindPullDownPush only when the push has a game, then stamped and logged on header
     * click and passed along to game detail and download handling.
     */
    private var exposureEvent: ExposureEvent? = null
    /**
     * Wraps the push card's download views so DownloadItemUtils can refresh them in
     * updatePushButton.
     */
    private var gameViewHolder: GameViewHolder? = null

    companion object {
        const val CLOSE_ANIM_DURATION = 100L // 关闭界面动画时长
        const val AUTO_CLOSE_DELAY = 5000L // 下拉推荐框自动关闭时长
        const val SHOW_ANIM_DURATION = 1000L // 显示推荐框动画时长
        /**
         * Restored on both the header and the layout when the state returns to None, undoing the
         * shorter CLOSE_ANIM_DURATION set for quick collapses.
         */
        const val FLOOR_DURATION = 1000L
        /**
         * Shared cut-off: a swipe offset at or above it hands the tab colours to the next tab, and
         * a fade alpha at or above it switches the tab text to white.
         */
        const val COLOR_SWITCH_THRESHOLD = 0.5f
    }

    /**
     * Passes b0 whether the new page is a HomeFragment and a push exists, collapses an open panel,
     * and for a link tab opens its link and moves the pager back one page on the next frame.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        mBinding?.refreshLayout?.b0(getFragmentAt(position) is HomeFragment && pullDownPush != null)
        if (isPullDownShown)
            closePullDownPush("跳转收起")
        searchViewModel?.getLinkTabs()?.forEach {
            if (it.first == position) {
                LinkDirector.direct(requireContext(), it.second, "首页")
                // Posted so the page change finishes before setPagerItem moves to position - 1.
                getViewPager()?.post { setPagerItem(position) }
            }
        }
    }

    /**
     * The colour is written back into the tab entity only when the tab is fully scrolled
     * (colorAlpha >= 1) and differs from the surface colour, so a plain surface colour never
     * overwrites the tab's own colour.
     */
    fun setTabColor(color: Int) {
        val currentTab = getCurrentTabEntity()

        if ((currentTab?.colorAlpha ?: 0f) >= 1f) {
            if (color != R.color.ui_surface.toColor(requireContext())) {
                currentTab?.primaryColor = color
                currentTab?.backgroundColor = color
            }
        }

        setBackgroundColors(color, color != R.color.ui_surface.toColor(requireContext()))
    }

    /**
     * Returns null when the binding or view model is absent; otherwise it is the tab entity at the
     * pager's current index.
     */
    fun getCurrentTabEntity(): SubjectRecommendEntity? {
        val binding = mBinding ?: return null
        val tabPosition = binding.viewPager.currentItem
        return searchViewModel?.getTabs()?.value?.safelyGetInRelease(tabPosition)
    }

    /**
     * The parameter named position is used as an ARGB colour: it becomes the primaryColor, and for
     * custom-style tabs it is blended towards the surface colour by colorAlpha. Only the "home"
     * tab branch also repaints the backgrounds.
     */
    fun updateScrollAlpha(position: Int) {
        val currentTabEntity = getCurrentTabEntity()
        val isBravimex = currentTabEntity?.type == "home"
        if (!isBravimex) {
            val tabEntity = searchViewModel?.getHomeTab()
            tabEntity?.primaryColor = position
            if (tabEntity?.isCustomStyle == true) {
                tabEntity.backgroundColor =
                    ColorUtils.blendARGB(position, R.color.ui_surface.toColor(requireContext()), tabEntity.colorAlpha)
            }
        } else {
            currentTabEntity?.primaryColor = position
            if (currentTabEntity?.isCustomStyle == true) {
                val blendARGB = ColorUtils.blendARGB(
                    position,
                    R.color.ui_surface.toColor(requireContext()),
                    currentTabEntity.colorAlpha
                )
                currentTabEntity.backgroundColor = blendARGB
                setBackgroundColors(blendARGB, blendARGB != R.color.ui_surface.toColor(requireContext()))
            }
        }
    }

    fun finishRefresh() {
        mBinding?.refreshLayout?.R(true)
    }

    override fun getInflatedLayout(): RelativeLayout {
        return FragmentMainHomeWrapperBinding.inflate(layoutInflater).apply { mBinding = this }.root
    }

    /**
     * Drops both floor durations to CLOSE_ANIM_DURATION before closing so the collapse is quick;
     * reaching the None state restores FLOOR_DURATION.
     */
    override fun onTabReselected() {
        if (isPullDownShown) {
            mBinding?.twoLevelHeader?.setFloorDuration(CLOSE_ANIM_DURATION.toInt())
            mBinding?.refreshLayout?.setFloorDuration(CLOSE_ANIM_DURATION.toInt())
            closePullDownPush("跳转收起")
        }
    }

    /**
     * Returns the fragment at the home tab position only if it is a HomeFragment that is added,
     * otherwise null.
     */
    private fun getHomeFragment(): HomeFragment? {
        if (getFragmentAt(getHomeTabPosition()) is HomeFragment
            && (getFragmentAt(getHomeTabPosition()) as HomeFragment).isAdded
        ) {
            return getFragmentAt(getHomeTabPosition()) as HomeFragment
        }
        return null
    }

    /**
     * Must run after the binding exists and after mElapsedHelper is created, because the listener
     * installed here uses both.
     */
    fun initPullDownView() {
        val binding = mBinding ?: return
        val viewHolder = GameViewHolder(binding.pushContainer).also {
            it.gameDownloadBtn = binding.downloadBtn
            it.gameDownloadTips = binding.downloadTipsTv
            it.gameDes = binding.gameDesTv
        }
        gameViewHolder = viewHolder

        // 设置容器的高度
        val placeholder = binding.toolbarPlaceholder
        val placeholderParams = placeholder.layoutParams
        // Placeholder height is status bar plus the 48dp toolbar, so content starts below the
        // search bar.
        placeholderParams.height = DisplayUtils.getStatusBarHeight(requireContext().resources) + 48f.dp2px()
        placeholder.layoutParams = placeholderParams

        //最大滑动高度
        maxScrollOffset =
            DisplayUtils.getScreenHeight() - 48f.dp2px() - DisplayUtils.getStatusBarHeight(requireContext().resources)
        // Fade start; e.g. with 139dp = 417px and a 72px status bar, fading begins at an offset of
        // 345.
        minScrollOffset = 139f.dp2px() - DisplayUtils.getStatusBarHeight(requireContext().resources)
        binding.tabBackground.setRoundedBackground(R.color.ui_surface.toColor(requireContext()), 8f)

        binding.refreshHeader.setArrowResource(R.drawable.icon_arrow)
        // 相对于搜索框的底部
        val refreshHeader = binding.refreshHeader
        val headerParams = refreshHeader.layoutParams as ViewGroup.MarginLayoutParams
        // Puts the refresh arrow header just under the search bar (48dp plus the status bar).
        headerParams.topMargin = 48f.dp2px() + DisplayUtils.getStatusBarHeight(requireContext().resources)
        refreshHeader.layoutParams = headerParams

        // Posted because toolbarContainer only has its measured height after layout; read earlier
        // it would be 0.
        binding.toolbarContainer.post {
            adjustLayoutMargin(binding)
        }

        binding.refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
                // Each flag names one state transition: None to TwoLevel is an automatic open,
                // ReleaseToRefresh to ReleaseToTwoLevel is a user pull past the threshold, and the
                // last two mark the collapse.
                val isStartToExpand = oldState == RefreshState.None && newState == RefreshState.TwoLevel
                val isShouldPull = oldState == RefreshState.ReleaseToRefresh && newState == RefreshState.ReleaseToTwoLevel
                val isPullEvent = isStartToExpand || isShouldPull
                val isStartToClose = oldState == RefreshState.TwoLevelReleased && newState == RefreshState.TwoLevel
                val isEndToClose = oldState == RefreshState.TwoLevel && newState == RefreshState.TwoLevelFinish

                // Analytics run only when a push is loaded; the state and visual handling below
                // run either way.
                pullDownPush?.let { resPush ->
                    if (isStartToExpand) {
                        // 统计自动展开
                        pushAction = "自动展开"
                        pushSequence += 1
                        AnalyticsTracker.trackEvent(
                            "HomePushShow",
                            "home_push_id",
                            resPush.id,
                            "game_name",
                            resPush.game?.name ?: "",
                            "game_id",
                            resPush.game?.id ?: "",
                            "action",
                            "自动展开"
                        )
                        PushLogUtils.logPushShow(
                            resPush.id,
                            "自动展开",
                            pushSequence,
                            resPush.game?.id ?: "",
                            resPush.game?.name ?: ""
                        )
                    }
                    // The TwoLevelReleased to TwoLevel transition is recorded as a manual
                    // expansion and does not add to pushSequence.
                    if (isStartToClose) {
                        // 统计手动展开
                        pushAction = "主动展开"
                        AnalyticsTracker.trackEvent(
                            "HomePushShow",
                            "home_push_id",
                            resPush.id,
                            "game_name",
                            resPush.game?.name ?: "",
                            "game_id",
                            resPush.game?.id ?: "",
                            "action",
                            "主动展开"
                        )
                        PushLogUtils.logPushShow(
                            resPush.id,
                            "主动展开",
                            pushSequence,
                            resPush.game?.id ?: "",
                            resPush.game?.name ?: ""
                        )
                    }
                    if (isShouldPull) {
                        // 统计pull事件
                        pushSequence += 1
                        AnalyticsTracker.trackEvent(
                            "HomePushTrigger",
                            "home_push_id",
                            resPush.id,
                            "game_name",
                            resPush.game?.name ?: "",
                            "game_id",
                            resPush.game?.id ?: ""
                        )
                        PushLogUtils.logPushTrigger(
                            resPush.id,
                            pushSequence,
                            resPush.game?.id ?: "",
                            resPush.game?.name ?: ""
                        )
                    }
                }

                // Only the two opening transitions set the flag; it is cleared solely by the
                // TwoLevelFinish branch below or stays set.
                if (isPullEvent) {
                    isPullDownShown = true
                }

                if (isEndToClose) {
                    // pauseVideo checks isPullDownShown, so it has to run before the flag is
                    // cleared or the progress would not be saved.
                    pauseVideo()
                    isPullDownShown = false
                    // Close analytics here are sent only if the last header movement was a drag;
                    // timed closes go through closePullDownPush instead.
                    if (isPushClicked) {
                        mElapsedHelper.pauseCounting()
                        pullDownPush?.let {
                            AnalyticsTracker.trackEvent("HomePushClick",
                                "home_push_id", it.id,
                                "game_name", it.game?.name ?: "",
                                "game_id", it.game?.id ?: "",
                                "action", pushAction,
                                "button_name", "关闭推送")
                            PushLogUtils.logPushClose(
                                it.id,
                                "主动收起",
                                pushSequence,
                                it.game?.id ?: "",
                                it.game?.name ?: "",
                                mElapsedHelper.getElapsedTime()
                            )
                        }
                    }
                }

                // HomeFragment is told the panel is open on TwoLevel and closed on None, only
                // while the home tab is showing.
                if (binding.viewPager.currentItem == getHomeTabPosition()) {
                    when (newState) {
                        RefreshState.TwoLevel -> getHomeFragment()?.onPullDownStateChanged(false)
                        RefreshState.None -> getHomeFragment()?.onPullDownStateChanged(true)
                        else -> {}
                    }
                }
                // In the two-level states the masks and content background go transparent and
                // clipping is turned off so the panel can draw outside its bounds; every other
                // state restores them.
                var isClipChildren = true
                when (newState) {
                    RefreshState.TwoLevel, RefreshState.TwoLevelFinish -> {
                        binding.contentBackground.alpha = 0f
                        binding.tabMask.alpha = 0f
                        isClipChildren = false
                    }

                    RefreshState.ReleaseToTwoLevel, RefreshState.TwoLevelReleased -> {
                        binding.contentBackground.alpha = 0f
                        binding.tabMask.alpha = 0f
                        binding.topMask.alpha = 0f
                        isClipChildren = false
                    }

                    else -> {
                        binding.contentBackground.alpha = 1f
                        binding.tabMask.alpha = 1f
                        binding.topMask.alpha = 1f
                    }
                }

                if (isAppBarExpanded != isClipChildren) {
                    isAppBarExpanded = isClipChildren
                    binding.rootContainer.clipChildren = isAppBarExpanded
                    mBinding?.refreshLayout?.clipChildren = isAppBarExpanded
                }

                // Back at rest: the drag flag resets, the normal floor duration returns, and the
                // refresh arrow hidden by showPullDownPush reappears.
                if (newState == RefreshState.None) {
                    isPushClicked = false
                    binding.twoLevelHeader.setFloorDuration(FLOOR_DURATION.toInt())
                    mBinding?.refreshLayout?.setFloorDuration(FLOOR_DURATION.toInt())
                    binding.refreshHeader.visibility = View.VISIBLE
                }
            }

            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // Recorded on each move so a later TwoLevelFinish knows whether the user closed it
                // by hand.
                isPushClicked = isDragging
                scrollOffset = offset
                updateScrollOffset(offset)
                // Slides the push card with the header: at offset 0 it sits maxScrollOffset above
                // its place, at offset maxScrollOffset it is at 0.
                binding.pushContainer.translationY = -(maxScrollOffset - offset).toFloat()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                AnalyticsTracker.trackEvent("HomePageRefresh")

                // Refresh is forwarded only when the home tab is the current page.
                if (mBinding?.viewPager?.currentItem == getHomeTabPosition()) {
                    getHomeFragment()?.onRefresh()
                }
            }
        })

        // onHeaderClick always returns true.
        binding.twoLevelHeader.setOnTwoLevelListener { onHeaderClick(it) }
    }

    /**
     * Stamps the exposure event with the current time and pushSequence before logging it, restarts
     * the viewing timer and starts the video.
     */
    private fun onHeaderClick(it: RefreshLayout): Boolean {
        exposureEvent?.setTimeInMillisecond(System.currentTimeMillis())
        exposureEvent?.setTime(TimeUtils.getTime())
        exposureEvent?.payload?.setSequence(pushSequence)
        exposureEvent?.let {
            ExposureManager.log(it)
        }
        mElapsedHelper.resetCounting()
        mElapsedHelper.startCounting()
        startVideo()
        return true
    }

    /**
     * Refreshes the button state and reports a download button click with the current pushAction.
     */
    private fun reportDownloadClick(entity: GameEntity) {
        updatePushButton()
        AnalyticsTracker.trackEvent(
            "HomePushClick", "home_push_id", entity.id,
            "game_name", entity.name ?: "",
            "game_id", entity.id,
            "action", pushAction,
            "button_name", "下载按钮"
        )
    }

    private fun onDownloadDialogDismiss() {
        updatePushButton()
    }

    /**
     * A negative top margin of toolbar height plus 48dp lifts the two-level header above the
     * visible area until it is pulled.
     */
    private fun adjustLayoutMargin(binding: FragmentMainHomeWrapperBinding) {
        val layout = binding.twoLevelHeader
        val params = layout.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = -(binding.toolbarContainer.height + 48f.dp2px())
        layout.layoutParams = params
    }

    private fun setPagerItem(position: Int) {
        getViewPager()?.setCurrentItem(position - 1)
    }

    /**
     * The preference defaults to the wifi option; playback starts for the all option, or for the
     * wifi option only on a wifi connection, and nothing plays otherwise.
     */
    private fun setVideoOption(binding: FragmentMainHomeWrapperBinding) {
        val homeVideoOption =
            SPUtils.getString("home_or_detail_video_option", "video_option_wifi") ?: "video_option_wifi"
        if (homeVideoOption == "video_option_all") {
            binding.autoVideoView.onVideoReset()
            binding.autoVideoView.startPlay(false)
        } else if (homeVideoOption == "video_option_wifi" && NetworkUtils.isWifiConnected(
                HaloApp.getInstance().getAppContext()
            )
        ) {
            binding.autoVideoView.onVideoReset()
            binding.autoVideoView.startPlay(false)
        }
    }

    /**
     * Collapses the panel first, then hands control to the caller's next dialog step.
     */
    private fun finishPushCallback(finishCallback: () -> Unit) {
        closePullDownPush("自动收起")
        // 显示推送框之后，5s后走下一个弹框逻辑
        finishCallback.invoke()
    }

    /**
     * A saved position of 0 means no progress was stored, so the player is released instead of
     * resumed; otherwise it seeks, resumes and applies the mute preference, which defaults to
     * muted.
     */
    private fun seekVideo(position: Long, binding: FragmentMainHomeWrapperBinding) {
        if (position != 0L) {
            binding.autoVideoView.seekTo(position)
            binding.autoVideoView.onVideoResume(false)
            if (SPUtils.getBoolean("video_play_mute", true)) {
                binding.autoVideoView.mute()
            } else {
                binding.autoVideoView.unmute()
            }
        } else {
            binding.autoVideoView.release()
        }
    }

    /**
     * Ignored unless the panel is open. The listener is only set when push.game is non-null, which
     * the !! relies on.
     */
    private fun onPushClick(it: PullDownPush, view: View) {
        if (!isPullDownShown) {
            return
        }
        isPushHandled = true
        val game = it.game!!
        AnalyticsTracker.trackEvent("HomePushClick", "home_push_id", it.id, "game_name", game.name ?: "",
            "game_id", game.id, "action", pushAction, "button_name", "游戏详情")
        GameDetailActivity.startGameDetailActivity(
            requireContext(),
            game.id,
            "(新首页-下拉推送)",
            exposureEvent
        )
    }

    /**
     * Light status bar icons are requested only when the tab is opaque and dark mode is off.
     */
    fun updateStatusBar() {
        DisplayUtils.transparentStatusBar(requireActivity())
        DisplayUtils.setLightStatusBar(requireActivity(), !isTransparentTab && !isDarkModeOn)
    }

    /**
     * Saves progress only while the panel is open and the push has a non-empty video URL, keyed by
     * the MD5 of the player's URL so resumeVideo can find it.
     */
    private fun pauseVideo() {
        val binding = mBinding ?: return
        if (isPullDownShown) {
            val video = this.pullDownPush?.video
            video?.url?.takeIf { it.isNotEmpty() }?.let {
                binding.autoVideoView.onVideoPause()
                val currentPosition = binding.autoVideoView.currentPosition
                val videoUrl = binding.autoVideoView.url
                if (videoUrl.isNotEmpty()) {
                    ScrollCalculatorHelper.saveProgress(Md5Utils.getContentMD5(videoUrl), currentPosition)
                }
            }
        }
    }

    /**
     * Does nothing without a non-empty push video URL. Unless the player reports state 5, options
     * are applied after a 100ms delay; otherwise playback resumes from saved progress.
     */
    fun startVideo() {
        val binding = mBinding ?: return
        pullDownPush?.video?.url?.takeIf { it.isNotEmpty() }?.let {
            //视频参数设置
            if (binding.autoVideoView.currentState != 5) {
                baseHandler.postDelayed({
                    setVideoOption(binding)
                }, 100L)
            } else {
                resumeVideo()
            }
        }
    }

    /**
     * Reads the saved progress for the player's URL and seeks after a 100ms delay; only while the
     * panel is open.
     */
    fun resumeVideo() {
        val binding = mBinding ?: return
        if (isPullDownShown) {
            val video = pullDownPush?.video
            if (!video?.url.isNullOrEmpty()) {
                val videoUrl = binding.autoVideoView.url
                if (videoUrl.isNotEmpty()) {
                    val position = ScrollCalculatorHelper.getProgress(Md5Utils.getContentMD5(videoUrl))
                    baseHandler.postDelayed({
                        seekVideo(position, binding)
                    }, 100L)
                }
            }
        }
    }

    /**
     * The game gets sequence 1 and an exposure event tagged with the home and push sources; the
     * event is built before the binding check so it exists even without a view.
     */
    private fun bindPullDownPush() {
        val push = pullDownPush ?: return
        if (push.game != null) {
            push.game?.sequence = 1
            exposureEvent = ExposureEvent.createEvent(
                push.game,
                listOf(ExposureSource("新首页", "")),
                listOf(ExposureSource("下拉推送", push.id))
            )
        }

        val binding = mBinding ?: return

        if (push.game != null) {
            binding.gameNameTv.text = push.game?.name
            GameItemViewHolder.initSubtitle(push.game, binding.gameSubtitleTv)
            updatePushButton()
            // The card click listener is only attached when there is a game, which onPushClick
            // depends on.
            binding.pushContainer.setOnClickListener { onPushClick(push, it) }
        }

        binding.pushDescTv.text = push.desc

        binding.gameImageIv.goneIf(push.video != null) {
            ImageUtils.display(binding.gameImageIv, push.imageUrl)
        }
        binding.autoVideoView.goneIf(push.video == null) {
            // A playing player is left alone so rebinding the same data does not restart the
            // video.
            if (!binding.autoVideoView.isInPlayingState) {
                val url = push.video?.url ?: ""
                GSYVideoOptionBuilder().setIsTouchWiget(false)
                    .setUrl(url)
                    .setRotateViewAuto(false)
                    .setCacheWithPlay(true)
                    .setRotateWithSystem(false)
                    .setReleaseWhenLossAudio(true)
                    .setLooping(false)
                    .setShowFullAnimation(false)
                    .build(binding.autoVideoView)
                binding.autoVideoView.updateThumb(push.imageUrl)
                binding.autoVideoView.setGameData(push.game, null)
                // Taps on the video go through the card's click handler, so they open the game
                // detail too.
                binding.autoVideoView.setOnVideoClickListener {
                    binding.pushContainer.performClick()
                }
            }
        }
    }

    /**
     * Refreshes the download views for the push game and rebinds the button listener; returns
     * without a binding or a push game.
     */
    private fun updatePushButton() {
        val binding = mBinding ?: return
        val game = pullDownPush?.game ?: return
        gameViewHolder?.let {
            DownloadItemUtils.updateItem(requireContext(), game, it)
        }
        DownloadItemUtils.setOnClickListener(
            requireContext(),
            binding.downloadBtn,
            game,
            0,
            null,
            "新首页-下拉推送",
            location = "",
            exposureEvent = exposureEvent,
            postTask = {
                reportDownloadClick(game)
            },
            dismissCallback = {
                onDownloadDialogDismiss()
            },
            allStateCallback = null
        )
    }

    /**
     * Fade of the tab background over the header offset; e.g. min 345, max 1784, offset 1064.5
     * gives alpha 1 - 719.5/1439 = 0.5, which is at the threshold and picks white tab colours.
     */
    private fun updateScrollOffset(offset: Int) {
        if (context == null) return
        val binding = mBinding ?: return
        if (offset >= minScrollOffset) {
            val alpha = 1 - (offset - minScrollOffset) / (maxScrollOffset - minScrollOffset).toFloat()
            binding.tabColorBackground.alpha = alpha

            val topView = getHomeFragment()?.getTopView()
            topView?.alpha = alpha

            // 适配tabs透明度
            if (getSelectedTabPosition() == getHomeTabPosition()) {
                val tabNormalColor = when {
                    alpha >= COLOR_SWITCH_THRESHOLD -> HomeTabWrapperFragment.getWhiteColorRes().toColor(requireContext())
                    else -> HomeTabWrapperFragment.getNormalColorRes().toColor(requireContext())
                }

                val tabSelectedTextColor = when {
                    alpha >= COLOR_SWITCH_THRESHOLD -> HomeTabWrapperFragment.getWhiteColorRes().toColor(requireContext())
                    else -> HomeTabWrapperFragment.getSelectedColorRes().toColor(requireContext())
                }

                val indicatorColor = when {
                    alpha >= COLOR_SWITCH_THRESHOLD -> R.drawable.ic_home_tab_indicator_white.toDrawable(requireContext())
                    else -> R.drawable.ic_commodity_selected.toDrawable(requireContext())
                }

                // Tab text and indicator are only rewritten when a colour actually changes, so
                // repeated offsets do not restyle the tabs on every frame.
                if (getTabNormalColor() != tabNormalColor || getTabSelectedColor() != tabSelectedTextColor) {
                    setTabNormalColor(tabNormalColor)
                    setTabSelectedColor(tabSelectedTextColor)
                    updateTabTextStyle(getSelectedTabPosition(), 0f)
                    binding.tabIndicator.setIndicatorDrawable(indicatorColor)
                }
            }
        } else {
            binding.tabColorBackground.alpha = 1f
            val topView = getHomeFragment()?.getTopView()
            topView?.alpha = 1f
        }

        // While two-level, the top mask fades linearly: offset 0 gives 1, offset maxScrollOffset
        // gives 0.
        if (binding.refreshLayout.state == RefreshState.TwoLevelFinish || binding.refreshLayout.state == RefreshState.TwoLevel) {
            binding.topMask.alpha = 1 - offset / maxScrollOffset.toFloat()
        }
    }

    /**
     * Paints one colour over the top, toolbar, header and rounded tab backgrounds; the toolbar
     * switches to white style in dark mode or when the divider should hide.
     */
    fun setBackgroundColors(color: Int, hideTabDivider: Boolean) {
        mBinding?.topBackground?.setBackgroundColor(color)
        mBinding?.toolbarContainer?.setBackgroundColor(color)
        mBinding?.headerBackground?.setBackgroundColor(color)
        mBinding?.tabColorBackground?.setRoundedBackground(color, 8f)
        toolbarFragment.setWhiteStyle(isDarkModeOn || hideTabDivider)
    }

    /**
     * Re-enables colour blending on the current tab before refreshTabs recomputes the colours.
     */
    override fun onDarkModeChanged() {
        super.onDarkModeChanged()
        val currentTab = getCurrentTabEntity()
        currentTab?.colorBlendEnabled = true
        refreshTabs()
    }

    /**
     * Resets every tab background except "top_game_comment" to the surface colour, then lets the
     * current page re-apply its colours.
     */
    fun refreshTabs() {
        searchViewModel?.getTabs()?.value?.let { tabs ->
            for (tab in tabs) {
                if (tab.type != "top_game_comment") {
                    tab.backgroundColor = R.color.ui_surface.toColor(requireContext())
                }
            }
        }

        mBinding?.viewPager?.let { pager ->
            val position = pager.currentItem
            // An index beyond the fragment list skips the per-page refresh.
            if (position < getFragmentList().size) {
                val fragment = getFragmentList()[position]
                if (fragment is HomeFragment) {
                    (getFragmentList()[position] as HomeFragment).updateTabColor()
                } else if (fragment is BravimexFragment) {
                    (getFragmentList()[position] as BravimexFragment).refreshTabColor()
                } else {
                    updateTabAlpha(0, 0)
                }
            }
        }

        mBinding?.run {
            tabBackground.setRoundedBackground(R.color.ui_surface.toColor(requireContext()), 8f)
            contentBackground.setBackgroundColor(R.color.ui_surface.toColor(requireContext()))
            // The fade depends on the theme colours, so an open panel replays the last header
            // offset.
            if (isPullDownShown) {
                updateScrollOffset(scrollOffset)
            }
        }
    }

    fun updateIndicatorIcon(tabIndicatorView: TabIndicatorView?) {
        // White indicator for transparent tabs, the regular one otherwise; a null view is ignored.
        if (isTransparentTab) {
            if (tabIndicatorView != null) {
                tabIndicatorView.setIndicatorDrawable(R.drawable.ic_home_tab_indicator_white.toDrawable(requireContext()))
            }
        } else if (tabIndicatorView != null) {
            tabIndicatorView.setIndicatorDrawable(R.drawable.ic_commodity_selected.toDrawable(requireContext()))
        }
    }

    /**
     * Added in onFragmentResume and removed in onFragmentPause; only changes for the push game's
     * id refresh the button, and init events are handled like changes.
     */
    private val downloadListener = object : DataWatcher {
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            val gameId = downloadEntity.gameId
            if (gameId == pullDownPush?.game?.id)
                updatePushButton()
        }

        override fun onDataInit(downloadEntity: DownloadEntity) {
            onDataChanged(downloadEntity)
        }
    }

    /**
     * 根据滑动距离与阈值的比例计算 tab 颜色的渐变
     */
    fun updateTabAlpha(position: Int, offset: Int) {
        val currentTab = getCurrentTabEntity()
        // Fraction of the threshold scrolled; e.g. threshold 200 and offset 100 give colorAlpha
        // 0.5.
        val tabColorPercent = offset / position.toFloat()
        currentTab?.colorAlpha = tabColorPercent

        // Past the threshold for custom styles, or any fixed-colour tab, the tab becomes opaque in
        // the default colour.
        if ((currentTab?.isCustomStyle == true && offset >= position) || currentTab?.isFixedColor == true) {
            currentTab?.colorBlendEnabled = false
            currentTab?.backgroundColor = getDefaultTabColor()
            currentTab?.isTransparent = false
            isTransparentTab = false
            setTabColor(getDefaultTabColor())
            updateStatusBar()

            // With the panel open the tab text colours are left to updateScrollOffset.
            if (isPullDownShown) return
            setTabNormalColor(HomeTabWrapperFragment.getNormalColorRes().toColor(requireContext()))
            setTabSelectedColor(HomeTabWrapperFragment.getSelectedColorRes().toColor(requireContext()))
            mBinding?.tabIndicator?.setIndicatorDrawable(R.drawable.ic_commodity_selected.toDrawable())
            updateTabTextStyle(getSelectedTabPosition(), 0f)
        } else if (offset < position) {
            val normalColor = currentTab?.normalColor ?: 0
            val isTransparent = ((currentTab?.colorAlpha ?: 0f) < tabColorThreshold)
            currentTab?.colorBlendEnabled = true

            val colorError = getDefaultTabColor()
            val currentPosition = mBinding?.viewPager?.currentItem ?: 0
            val alphaFragment = (getFragmentAt(currentPosition) is BravimexFragment)
            val standardColor = when {
                alphaFragment -> {
                    if (isDarkModeOn) getBravimexDarkColor() else getBravimexColor()
                }

                else -> normalColor
            }
            val blendARGB = ColorUtils.blendARGB(standardColor, colorError, currentTab?.colorAlpha ?: 0f)
            setTabColor(blendARGB)
            currentTab?.backgroundColor = blendARGB
            currentTab?.isTransparent = isTransparent
            currentTab?.backgroundColor = blendARGB
            currentTab?.isTransparent = isTransparent
            // The fragment-wide flag follows the computed transparency; when the tab entity is
            // missing it is always taken.
            if (currentTab == null || isTransparentTab != currentTab.isTransparent)
                isTransparentTab = isTransparent

            updateStatusBar()

            if (isPullDownShown) return
            setTabNormalColor(if (isTransparent) getWhiteTextColor() else getNormalTextColor())
            setTabSelectedColor(if (isTransparent) getWhiteTextColor() else getSelectedTextColor())
            mBinding?.tabIndicator?.setIndicatorDrawable(
                if (isTransparent) {
                    R.drawable.ic_home_tab_indicator_white.toDrawable()
                } else {
                    R.drawable.ic_commodity_selected.toDrawable()
                }
            )
            updateTabTextStyle(getSelectedTabPosition(), 0f)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(reuse: EBReuse) {
        super.onEventMainThread(reuse)
        // Moves the pager to the game collection square page; if several match, the last one wins.
        if (reuse.type == "home_game_collection_square") {
            getFragmentList().forEachIndexed { index, fragment ->
                if (fragment is GameCollectionSquareFragment) {
                    mBinding?.viewPager?.currentItem = index
                }
            }
        }
        // A finish event closes the panel after 1s unless a card tap already handled it; the
        // handled flag is cleared either way.
        if (reuse.type == "finish_pull_down_push") {
            if (!isPushHandled) {
                baseHandler.postDelayed({
                    closePushDelayed()
                }, 1000L)
            }
            isPushHandled = false
        }
    }

    private fun closePushDelayed() {
        closePullDownPush("跳转收起")
    }

    /**
     * Download observer registration here pairs with its removal in onFragmentPause; the button is
     * refreshed because downloads may have changed while paused.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        updateStatusBar()
        resumeVideo()
        DownloadManager.getInstance().addObserver(downloadListener)
        updatePushButton()
        mainViewModel?.refreshData()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        pauseVideo()
        DownloadManager.getInstance().removeObserver(downloadListener)
    }

    override fun onTabSelected(tabEntity: SubjectRecommendEntity, position: Int) {
        TopTabLogUtils.logTabSelected(
            tabEntity.name,
            tabEntity.type,
            tabEntity.text,
            tabEntity.link,
            position,
            "首页"
        )
        AnalyticsTracker.trackEventWithJson("HomeTopTabSelect", json {
            put("position", position)
            put("tab_content", tabEntity.name)
        })
        if (tabEntity.type == "common_collection") {
            GameCollectionLogUtils.logTabClick(tabEntity.link ?: "", tabEntity.text ?: "", "首页顶部Tab栏")
        }
    }

    /**
     * Order matters: the view models and timer must exist before initPullDownView and the
     * observers, and toolbarFragment must be set before the transaction commits it.
     */
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        searchViewModel = ViewModelProviders.of(requireActivity()).get(HomeSearchToolWrapperViewModel::class.java)
        mainViewModel = ViewModelProviders.of(
            requireActivity(),
            MainWrapperViewModel.Factory(HaloApp.getInstance())
        ).get(MainWrapperViewModel::class.java)
        mElapsedHelper = TimeElapsedHelper()

        val fragment = childFragmentManager.findFragmentById(R.id.wrapper_toolbar) as SearchToolbarFragment?
            ?: SearchToolbarFragment()
        toolbarFragment = fragment
        val bundle = Bundle()
        bundle.putString("location", "首页")
        fragment.withArgs(bundle)
        initViews()
        mBinding?.appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            updateScrollOffsetFromAppBar(offset)
        })

        childFragmentManager.beginTransaction()
            .replace(R.id.wrapper_toolbar, toolbarFragment)
            .commitAllowingStateLoss()

        initPullDownView()
        // The default tab position is only taken from the view model while it is still -1, so
        // later tab updates keep the user's selection.
        searchViewModel?.getTabs()?.observe(viewLifecycleOwner) { tabEntities ->
            if (getDefaultTabPosition() == -1)
                setDefaultTabPosition(searchViewModel?.getDefaultPosition() ?: 0)

            setTabStyle(searchViewModel?.getTabStyle() ?: 0)
            initTabs(tabEntities, "首页", "首页顶部tab栏")

            // With a single tab the tab bar is hidden and scrollFlags 0 stops the collapsing
            // container from scrolling.
            if (tabEntities.size == 1) {
                mBinding?.tabContainer?.visibility = View.GONE
                mBinding?.tabBackground?.visibility = View.GONE
                (mBinding?.collapsingContainer?.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags = 0
            }
            mBinding?.reuseNoConnection?.noConnectionContainer?.visibility = View.GONE
            mBinding?.reuseLoading?.loadingContainer?.visibility = View.GONE
        }
        // On load error the retry screen shows; tapping it reloads the tabs and swaps back to the
        // loading view.
        searchViewModel?.getLoadError()?.observe(viewLifecycleOwner) { _ ->
            mBinding?.reuseNoConnection?.noConnectionContainer?.visibility = View.VISIBLE
            mBinding?.reuseLoading?.loadingContainer?.visibility = View.GONE
            mBinding?.reuseNoConnection?.noConnectionContainer?.setOnClickListener {
                searchViewModel?.loadTabs()
                mBinding?.reuseNoConnection?.noConnectionContainer?.visibility = View.GONE
                mBinding?.reuseLoading?.loadingContainer?.visibility = View.VISIBLE
            }
        }
        // Only non-null pushes replace the stored push; b0 gets whether the current page is a
        // HomeFragment.
        searchViewModel?.getHomeData()?.observeNonNull(viewLifecycleOwner) { homeData ->
            if (homeData.pullDownPush != null) {
                mBinding?.let { binding ->
                    binding.refreshLayout.b0(getFragmentAt(binding.viewPager.currentItem) is HomeFragment)
                }
                pullDownPush = homeData.pullDownPush
                bindPullDownPush()
            }
        }
    }

    // 更新滑动高度
    private fun updateScrollOffsetFromAppBar(offset: Int) {
        // AppBarLayout reports offsets of 0 or below, so the absolute value is stored.
        searchViewModel?.setScrollOffset(abs(offset))
    }

    /**
     * Blends the toolbar colour between the current and next tab while swiping; e.g. position 1
     * with positionOffset 0.6 mixes 60% of tab 2's colour and makes tab 2 the active tab for
     * transparency.
     */
    override fun onTabScrolled(position: Int, positionOffset: Float, dataList: ArrayList<SubjectRecommendEntity>) {
        val bottomTabIndex = position + 1
        var activeTab = dataList.safelyGetInRelease(position)
        val m = getTabList().size
        // 如果没有滑动到最后，则颜色为两个位置的交集
        // == 时条件成立，说明已经滑动到最后，这时是没有下一个tab 位置的颜色的。
        if (bottomTabIndex != m) {
            val nextTab = dataList.safelyGetInRelease(bottomTabIndex)
            var tabNormalColor = activeTab?.primaryColor ?: getDefaultTabColor()
            var tabSelectedTextColor = nextTab?.primaryColor ?: getDefaultTabColor()

            // A primaryColor of -1 is treated as unset and falls back to the default tab colour.
            if (tabNormalColor == -1) tabNormalColor = getDefaultTabColor()
            if (tabSelectedTextColor == -1) tabSelectedTextColor = getDefaultTabColor()

            // Bravimex pages always use the fixed Bravimex colour for the current mode. It is written
            // back so later reads agree.
            if (getFragmentAt(position) is BravimexFragment) {
                tabNormalColor = if (isDarkModeOn) getBravimexDarkColor() else getBravimexColor()
                activeTab?.primaryColor = tabNormalColor
            }

            if (getFragmentAt(bottomTabIndex) is BravimexFragment) {
                tabSelectedTextColor = if (isDarkModeOn) getBravimexDarkColor() else getBravimexColor()
            }

            // From the threshold on, transparency follows the tab being swiped to.
            if (positionOffset >= COLOR_SWITCH_THRESHOLD) {
                activeTab = nextTab
            }

            // Equal colours skip the blend since it would give the same value.
            if (tabNormalColor != tabSelectedTextColor) {
                tabNormalColor = ColorUtils.blendARGB(tabNormalColor, tabSelectedTextColor, positionOffset)
            }

            /**
             * 设置是否是透明状态
             */
            val isFirstColorTransition = !(activeTab != null && activeTab.isTransparent == isTransparentTab)
            isTransparentTab = activeTab?.isTransparent ?: false
            if (!isPullDownShown) {
                setTabNormalColor(if (isTransparentTab) getWhiteTextColor() else getNormalTextColor())
                setTabSelectedColor(if (isTransparentTab) getWhiteTextColor() else getSelectedTextColor())
            }

            if (isFirstColorTransition) {
                if (!isPullDownShown) {
                    updateIndicatorIcon(mBinding?.tabIndicator)
                }
                updateStatusBar()
            }

            /**
             * 更改statusBar和搜索框的颜色。
             */
            currentTabColor = tabNormalColor
            setBackgroundColors(tabNormalColor, isTransparentTab)
        } else {
            var tabNormalColor = activeTab?.primaryColor ?: getDefaultTabColor()
            if (isDarkModeOn && tabNormalColor == -1) {
                tabNormalColor = getDefaultTabColor()
            }
            if (getFragmentAt(position) is BravimexFragment) {
                tabNormalColor = if (isDarkModeOn) getBravimexDarkColor() else getBravimexColor()
                activeTab?.primaryColor = tabNormalColor
            }
            isTransparentTab = activeTab?.isTransparent == true
            if (!isPullDownShown) {
                setTabNormalColor(if (isTransparentTab) getWhiteTextColor() else getNormalTextColor())
                setTabSelectedColor(if (isTransparentTab) getWhiteTextColor() else getSelectedTextColor())
            }
            setBackgroundColors(tabNormalColor, isTransparentTab)
            if (!isPullDownShown) {
                updateIndicatorIcon(mBinding?.tabIndicator)
            }
            updateStatusBar()
        }

        // roundToInt throws IllegalArgumentException for NaN; then the unrounded position is kept.
        var tabPosition = position
        try {
            tabPosition = (position + positionOffset).roundToInt()
        } catch (e: IllegalArgumentException) {
        }
        // The style offset is shifted by -1 past the threshold; e.g. 1.6 highlights tab 2 with
        // offset -0.4.
        updateTabTextStyle(
            tabPosition,
            if (positionOffset >= COLOR_SWITCH_THRESHOLD) positionOffset - 1 else positionOffset
        )
    }

    /**
     * Back closes an open panel and consumes the press; otherwise the parent decides.
     */
    override fun onBackPressed(): Boolean {
        if (isPullDownShown) {
            closePullDownPush("主动收起")
            return true
        } else {
            return super.onBackPressed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        // Only a delete of the push game's download refreshes the button.
        if ("delete" == status.status && status.gameId == pullDownPush?.game?.id) {
            updatePushButton()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EBPackage) {
        if (event.isInstalledOrUninstalled()) {
            updatePushButton()
        }
    }

    /**
     * Runs finishCallback right away unless a push exists, the current page is a HomeFragment and
     * the push is switched on and not yet shown.
     */
    fun showPullDownPush(finishCallback: () -> Unit) {
        val binding = mBinding ?: return
        this.pullDownPush = pullDownPush ?: searchViewModel?.getHomeData()?.value?.pullDownPush
        if (pullDownPush != null && getFragmentList().isNotEmpty()
            && getFragmentList().safelyGetInRelease(binding.viewPager.currentItem) is HomeFragment
        ) {
            pullDownPush?.let { push ->
                val pushIds = HashSet(SPUtils.getStringSet("pull_down_push_pop_up_set"))
                if (push.popUpStatus == "on" && !pushIds.contains(push.id)) {
                    binding.twoLevelHeader.openTwoLevel(true)
                    binding.rootContainer.clipChildren = false
                    mBinding?.refreshLayout?.clipChildren = false

                    // Masks and content background fade over SHOW_ANIM_DURATION, while clipping is
                    // turned off so the panel can overflow.
                    binding.topMask.animate().alpha(0f).setDuration(SHOW_ANIM_DURATION)
                    binding.tabMask.animate().alpha(0f).setDuration(SHOW_ANIM_DURATION)
                    binding.contentBackground.animate().alpha(0f).setDuration(SHOW_ANIM_DURATION)
                    binding.refreshHeader.visibility = View.INVISIBLE
                    pushIds.add(push.id)
                    SPUtils.setStringSet("pull_down_push_pop_up_set", pushIds)
                    // 下拉推送展示 5s 后自动收起
                    baseHandler.postDelayed({
                        finishPushCallback(finishCallback)
                    }, AUTO_CLOSE_DELAY)
                } else {
                    finishCallback()
                }
            }
        } else {
            finishCallback()
        }
    }

    /**
     * Does nothing unless the panel is open. The timer is paused before the push check, and the
     * close is logged with the given action and the elapsed viewing time.
     */
    fun closePullDownPush(action: String) {
        if (!isPullDownShown) return
        mBinding?.twoLevelHeader?.finishTwoLevel()
        mElapsedHelper.pauseCounting()
        val push = pullDownPush ?: return
        AnalyticsTracker.trackEvent(
            "HomePushClick",
            "home_push_id",
            push.id,
            "game_name",
            push.game?.name ?: "",
            "game_id",
            push.game?.id ?: "",
            "action",
            pushAction,
            "button_name",
            "关闭推送"
        )
        PushLogUtils.logPushClose(
            push.id,
            action,
            pushSequence,
            push.game?.id ?: "",
            push.game?.name ?: "",
            mElapsedHelper.getElapsedTime()
        )
    }
}
