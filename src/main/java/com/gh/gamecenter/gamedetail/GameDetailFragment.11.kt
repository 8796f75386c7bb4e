/*
 * Drives a game detail page: reads its launch arguments, shows a shimmering skeleton, binds an
 * activity-scoped detail view model with package and user view models, and reacts to pager tab
 * changes. Selecting the forum tab or a styled zone tab opens the forum instead of staying, and
 * the pager is sent back to the previous tab shortly after. A top video is paused on pause, its
 * position is saved per URL, and it is resumed later only under the conditions kept in the fields.
 * onFragmentCreated must run before pause, resume and openContentCard, because those read lateinit
 * bindings and view models.
 */
package com.gh.gamecenter.gamedetail

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.support.Refreshable
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.BaseLazyFragment
import com.gh.gamecenter.common.utils.doOnPageSelected
import com.gh.gamecenter.common.utils.updateVisibility
import com.gh.gamecenter.databinding.FragmentGamedetailBinding
import com.gh.gamecenter.databinding.GamedetailBodyBinding
import com.gh.gamecenter.databinding.PieceGameDetailVideoBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.forum.detail.ForumDetailActivity
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity
import com.gh.gamecenter.gamedetail.entity.NewGameDetailEntity
import com.gh.gamecenter.login.user.UserViewModel
import com.gh.gamecenter.packagehelper.PackageViewModel
import com.fenrovio.assistant.HaloApp
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import core.EventBusHolder
import player.FullScreenUtils
import app.utils.DensityUtils
import com.gh.common.util.MD5Utils
import app.analytics.GameRouter
import util.TrackHelper
import util.VersionUtils
import util.ViewTrackerHelper
import video.VideoPlayRecordStore
import java.lang.ref.WeakReference

class GameDetailFragment : BaseLazyFragment(), Refreshable {
    private var skipGameComment = false
    private var hasLoaded = false
    private var currentTabIndex = 0
    private var isAppBarExpanded = false
    /**
     * Handle to subscription work started by this page; it stays null until something assigns it.
     */
    private var disposable: t00.c_2? = null
    /**
     * Holds whether the top video's player was playing at the last pause; onFragmentResume reads
     * it to decide whether to resume.
     */
    private var isContentCardShown = false
    private lateinit var binding: FragmentGamedetailBinding
    private lateinit var videoBinding: PieceGameDetailVideoBinding
    private lateinit var bodyBinding: GamedetailBodyBinding
    private lateinit var viewModel: GameDetailViewModel
    private lateinit var packageViewModel: PackageViewModel
    private lateinit var userViewModel: UserViewModel
    private var orientationUtils: OrientationUtils? = null
    private var imageView: ImageView? = null
    private var textView: TextView? = null
    private var skeletonScreen: SkeletonScreen? = null
    private var gameEntity: GameEntity? = null
    private var detailEntity: NewGameDetailEntity? = null
    private var exposureEvent: ExposureEvent? = null
    private var isAutoScrolling = false
    private var autoDownload = false
    /**
     * Fragments backing the pager tabs; its last index is what the forum tab handler compares
     * against.
     */
    private val tabNames = ArrayList<Fragment>()
    /**
     * Must be assigned before openContentCard is called, or reading this lateinit throws.
     */
    private lateinit var contentCardCallback: (ContentCardEntity, Int) -> Unit

    // 通过弱引用持有页面，避免消息延迟处理时泄漏
    class FragmentHandler(fragment: GameDetailFragment) : Handler(Looper.getMainLooper()) {

        /**
         * A weak reference lets a queued message arrive after the page is gone without keeping it
         * alive; such messages are then dropped.
         */
        private val fragmentRef = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            fragmentRef.get()?.let { f ->
                if (msg.what == f.installGuideWhat) {
                    // The install guide message rebuilds the pager adapter before the message code
                    // is passed on to the page.
                    f.setupViewPagerAdapter(f.viewPager)
                }
                f.dispatchMessage(msg.what)
            }
        }
    }


    fun pauseVideo() {
        if (viewModel.hasTopVideo()) {
            videoBinding.topVideoView.onVideoPause()
        }
    }

    fun resumeVideo() {
        if (viewModel.hasTopVideo()) {
            videoBinding.topVideoView.onVideoResume(false)
        }
    }

    fun releaseVideo() {
        // Unlike pause and resume, this checks the lateinit view model first, so it can be called
        // before onFragmentCreated has run.
        if (::viewModel.isInitialized && viewModel.hasTopVideo()) {
            videoBinding.topVideoView.release()
            // Resets the player state after release so a later play starts from a fresh player.
            videoBinding.topVideoView.resetState()
        }
    }

    fun openContentCard(type: String, position: Int) {
        val contentCard = detailEntity?.contentCard?.find { it.type == type }
        // The callback runs only when a card of the requested type exists and the detail entity
        // allows content cards for the current game; otherwise the call does nothing.
        if (detailEntity?.isShowContentCard(gameEntity) == true && contentCard != null) {
            contentCardCallback.invoke(contentCard, position)
        }
    }

    override fun onFragmentCreated() {
        super.onFragmentCreated()

        binding.emptyLayout.emptyText.text = "页面不见了"
        bodyBinding.gamedetailVp.setScrollable(true)
        bodyBinding.gamedetailVp.offscreenPageLimit = 5

        currentTabIndex = resources.displayMetrics.widthPixels - DensityUtils.dp2px(40F)

        // With no arguments an empty Bundle is used, so the flags read false, the entities null
        // and the game id falls back to an empty string.
        val args = arguments ?: Bundle()
        autoDownload = args.getBoolean("auto_download")
        exposureEvent = args.getParcelable("trace_event")
        skipGameComment = args.getBoolean("skipGameComment")
        hasLoaded = args.getBoolean("openPlatformWindow")

        skeletonScreen = Skeleton.bind(binding.skeletonContainer)
            .shimmer(true)
            .angle(18)
            .color(R.color.ui_skeleton_highlight)
            .duration(1200)
            .n(0.8f)
            .l(0.1f)
            .load(R.layout.fragment_gamedetail_skeleton)
            .show()

        val gameId = args.getString("gameId") ?: ""
        val viewModelFactory = GameDetailViewModel.Factory(
            HaloApp.getInstance().application,
            gameId,
            args.getParcelable<GameEntity>("GameEntity")
        )

        // The view model lives in the activity; a non-empty game id is used as its key so each
        // game shown in the same activity gets its own instance, while an empty id shares the
        // default one.
        viewModel = if (gameId.isEmpty()) {
            ViewModelProviders.of(requireActivity(), viewModelFactory)[GameDetailViewModel::class.java]
        } else {
            ViewModelProviders.of(requireActivity(), viewModelFactory)[gameId, GameDetailViewModel::class.java]
        }


        packageViewModel = ViewModelProviders.of(
            this,
            PackageViewModel.Factory()
        )[PackageViewModel::class.java]

        userViewModel = ViewModelProviders.of(
            this,
            UserViewModel.Factory(HaloApp.getInstance().application)
        )[UserViewModel::class.java]


        bodyBinding.gamedetailVp.doOnPageSelected { index ->
            if (!isAdded) {
                return@doOnPageSelected
            }
            // The hint is shown only while auto-scrolling lands on the zone tab, and hidden on any
            // other selection.
            binding.gamedetailKaifuHint.updateVisibility(isAutoScrolling && index == tabTypeToIndex("专区"))

            val forumIndex = tabTypeToIndex("论坛")
            val zoneIndex = tabTypeToIndex("专区")
            if (detailEntity?.bbsTab != null && index == forumIndex) {
                GameRouter.openLink(
                    requireContext(),
                    detailEntity?.bbsTab!!,
                    "游戏详情", ""
                )
                TrackHelper.logForumEntrance(detailEntity?.bbsTab?.link, "游戏详情")
                // After opening the forum link, if the pager still shows the last tab 200 ms
                // later, it returns to currentPosition so the forum page is not left selected.
                bodyBinding.gamedetailVp.postDelayed({
                    if (bodyBinding.gamedetailVp.currentItem == tabNames.size - 1) {
                        bodyBinding.gamedetailVp.currentItem = currentPosition
                    }
                }, 200)
            } else if (detailEntity?.zone != null && detailEntity?.zone?.style != "default" && index == zoneIndex) {
                if (detailEntity?.bbsTab != null) {
                    // 论坛入口来源：上次停留在专区 Tab 时，区分是否从搜索进入
                    val forumEntrance = if (lastSelectedPosition == tabTypeToIndex("专区")) {
                        // Example: if the zone tab was also the last selected one and mEntrance
                        // contains "搜索", the forum is opened with the entrance "搜索页面".
                        if (mEntrance.contains("搜索")) "搜索页面" else "其他"
                    } else {
                        "游戏详情页"
                    }
                    detailEntity?.bbsTab?.link?.let { forumId ->
                        startActivity(ForumDetailActivity.getIntent(requireContext(), forumId, forumEntrance))
                    }

                    // 跳转论坛后手动恢复原来的 Tab
                    bodyBinding.gamedetailVp.postDelayed({
                        if (bodyBinding.gamedetailVp.currentItem == zoneIndex) {
                            bodyBinding.gamedetailVp.currentItem = currentPosition
                        }
                    }, 200)
                } else {
                    // With no forum to open, the zone tab is a normal page and is selected.
                    setCurrentTabIndex(index)
                }
            } else {
                setCurrentTabIndex(index)
            }

            // Runs after every page change that passes the isAdded check, including the forum
            // redirects.
            refreshDownloadPanel()
        }
        bodyBinding.gamedetailAppbar.e { appbar, verticalOffset -> onAppBarOffsetChanged(appbar, verticalOffset) }
        observeViewModels()
        setupToolbarMenu()

        orientationUtils = OrientationUtils(requireActivity(), videoBinding.topVideoView)
        // Orientation handling is created but disabled, so rotating the device does not switch the
        // top video to full screen.
        orientationUtils?.setEnable(false)

        bindClickListeners()
        if (!isInsetsHandled) {
            // Clears the app bar padding and returns the insets unchanged, so its children still
            // receive them.
            ViewCompat.setOnApplyWindowInsetsListener(
                bodyBinding.gamedetailAppbar
            ) { v, insets ->

                v.updatePadding(
                    top = 0,
                    bottom = 0,
                    left = 0,
                    right = 0
                )

                insets
            }
        }

        if (isTopInsetEnabled) {
            val layoutParams = bodyBinding.toolbarContainer.layoutParams as ViewGroup.MarginLayoutParams
            // Pushes the toolbar below the status bar when the page draws behind it.
            layoutParams.topMargin = DensityUtils.getStatusBarHeight(requireContext().resources)
        }

        updateDividerStyle()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        if (viewModel.hasTopVideo()) {
            // Pauses now and again 50 ms later; the playing state is read between the two calls,
            // after the first pause was only scheduled.
            videoBinding.topVideoView.postDelayed({
                pauseVideo()
            }, 50)
            isContentCardShown = FullScreenUtils.getManager(videoBinding.topVideoView.getKey()).isPlaying
            pauseVideo()
            val currentTime = videoBinding.topVideoView.currentPosition.toLong()
            detailEntity?.topVideo?.let {
                // The saved position is keyed by the MD5 of the video URL, so the same video
                // shares one record wherever it plays.
                val k = MD5Utils.getContentMD5(it.url)
                VideoPlayRecordStore.savePosition(k, currentTime)
            }
        }
        refreshDownloadPanel()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()

        if (isTopInsetEnabled) {
            // Without a top video the style is applied as if the video area were visible;
            // otherwise it follows the video container's visibility.
            applyThemeStyle(
                if (viewModel.hasTopVideo()) {
                    bodyBinding.topVideoContainer.visibility == View.VISIBLE
                } else {
                    true
                }
            )
        }

        // The video resumes only when the app bar is not expanded and it was playing at the last
        // pause.
        if (!isAppBarExpanded) {
            if (isContentCardShown) {
                resumeVideo()
            }
        }

        gameEntity?.let { game ->
            if (game.apkList.size != 1) {
                if (game.isTrackable()) {
                    ViewTrackerHelper.start(createViewTracker())
                }
            } else {
                ViewTrackerHelper.start(createViewTracker())
            }
        }

        updateInstallModeView()
        EventBusHolder.getInstance().register(downloadListener)

        showInstallGuideIfNeeded()
        // Runs after the download listener is registered and the install guide check, at the end
        // of every resume.
        viewModel.onPageResume()
    }

    // 版本不匹配时不再查找，机型不匹配时继续检查下一个弹窗
    fun findMatchingDialog(detailDialogs: ArrayList<GameEntity.Dialog>) : GameEntity.Dialog? {
        // Every return here leaves findMatchingDialog itself, because find is inline; only the
        // model mismatch goes on to the next dialog. An empty versions or models list matches any
        // version or model.
        detailDialogs.find {
            val versionName = VersionUtils.getVersionName()
            // Example: if the first dialog lists only versions other than the current one, the
            // result is null even when a later dialog would match.
            if (it.rule.versions.isNotEmpty() && !it.rule.versions.contains(versionName)) return null
            if (it.rule.models.isNotEmpty() && !it.rule.models.contains(Build.MODEL)) return@find false

            return it
        }
        // Reached only when every dialog was skipped for a model mismatch, or the list is empty.
        return null
    }

    companion object {

        const val TAB_COMMENT = "评价"

        const val SCROLL_TO_KAI_FU = "scrollToKaiFu"

        const val EB_SCROLLING = "EB_SCROLLING"

        /**
         * A prefix to which a further key is appended to form a stored entry name.
         */
        const val OPENED_DIALOG_TIME_PREFIX = "opened_dialog_time_prefix_"
        const val LAST_SELECTED_POSITION = "last_selected_position"
    }
}
