/*
 * Shows one forum video post: a collapsing header with the video player, a two-tab pager with the
 * description and the comments, and a linked game card with a download button. onCreate reads the
 * ids from the arguments. onFirstVisible then builds the toolbar, the activity-scoped
 * ForumVideoDetailViewModel and the listeners, and observeViewModel drives the screen updates from
 * the view model's LiveData. The loaded ForumVideoEntity is cached in forumVideoEntity and shared
 * by the player setup, the more-menu builder, the share entity, the game card and analytics.
 * More-menu choices pass through createMenuActionCallback into view model calls whose results are
 * observed again, and onHidden and onShown pause and restart playback and download watching.
 */
package com.gh.gamecenter.qa.video.detail

import app.analytics.TagLayoutHelper
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import viewholder.GameItemHolder
import com.gh.gamecenter.common.base.fragment.BaseLazyTabFragment
import com.gh.gamecenter.common.entity.AdditionalParamsEntity
import com.gh.gamecenter.common.entity.NormalShareEntity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ShareUtils
import app.extensions.addPageSelectedListener
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.FragmentForumVideoDetailBinding
import com.gh.gamecenter.entity.ActivityLabelEntity
import com.gh.gamecenter.entity.MenuItemEntity
import com.gh.gamecenter.eventbus.EBDeleteDetail
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.eventbus.EBTopCommunityChanged
import com.gh.gamecenter.feature.entity.ForumVideoEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.Permissions
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.forum.home.VideoAutoPlayHelper
import com.gh.gamecenter.qa.article.detail.TopCommunityCategoryDialog
import app.forum2.ActivityChooserDialog
import app.forum2.MoreFunctionPanelDialog
import com.gh.gamecenter.qa.video.detail.comment.VideoCommentFragment
import com.gh.gamecenter.qa.video.detail.desc.VideoDescFragment
import com.gh.gamecenter.qa.video.publish.VideoPublishActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import app.download4.DownloadManager
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import app.exposure.ExposureManager
import app.analytics.ActivityResultHelper
import helper.AnalyticsTracker
import app.analytics.BbsReportHelper
import app.analytics.DownloadItemUtils
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import resource.Resource
import resource.Status
import app.tracking.DialogHelper
import com.gh.common.util.NetworkUtils
import app.tracking.SensorsBridge
import app.browse.timer.ValueTimer
import app.browse.timer.ValueBrowseTimer
import app.browse.timer.bindValueToLifecycle
import app.browse.timer.asObserverValueTimer
import account.UserSession
import com.gh.common.util.MD5Utils
import app.utils.DensityUtils
import toast.ToastUtils

/**
 * The overrides createFragments, initTitles and createTabView describe the tabs in the same order:
 * index 0 is the description and index 1 the comments. The tab count view, onPageSelected and the
 * PAGE_INDEX check all rely on index 1 being the comments tab.
 */
class ForumVideoDetailFragment : BaseLazyTabFragment() {

    private lateinit var binding: FragmentForumVideoDetailBinding
    private lateinit var viewModel: ForumVideoDetailViewModel

    /**
     * Filled from the arguments in onCreate, with an absent argument becoming an empty string, and
     * forwarded to the child fragments in createFragments.
     */
    private var videoId: String = ""
    private var bbsId: String = ""
    private var topCommentId: String = ""

    /**
     * Times the page for the loaded resource; the asObserverValueTimer observer at the end of
     * observeViewModel feeds it forumVideoResult values. The start callback reports browsing, and
     * the result callback reports the duration divided by 1000.0, so 12500 becomes 12.5. Each
     * field falls back to an empty string when the resource or its data is null, and any bbs type
     * other than official_bbs gets the second forum label.
     */
    private val pageLoadTracker: ValueTimer<Resource<ForumVideoEntity>> = ValueBrowseTimer<Resource<ForumVideoEntity>>()
            .bindValueToLifecycle(this)
            .setOnStart { resource ->
                SensorsBridge.reportArticleDetailsBrowsing(
                        resource?.data?.user?.auth?.text ?: "",
                        resource?.data?.bbs?.id ?: "",
                        if (resource?.data?.bbs?.type == "official_bbs") "综合论坛" else "游戏论坛",
                        resource?.data?.tagActivityName ?: "",
                        resource?.data?.bbs?.game?.id ?: "",
                        "视频贴",
                        resource?.data?.id ?: "",
                        sourceEntrance
                )
            }
            .setOnResult { resource, duration ->
                SensorsBridge.trackArticleBrowsingDuration(
                        resource?.data?.user?.auth?.text ?: "",
                        resource?.data?.bbs?.id ?: "",
                        if (resource?.data?.bbs?.type == "official_bbs") "综合论坛" else "游戏论坛",
                        resource?.data?.tagActivityName ?: "",
                        resource?.data?.bbs?.game?.id ?: "",
                        resource?.data?.id ?: "",
                        "视频贴",
                        sourceEntrance,
                        duration / 1000.0
                )
            }

    /**
     * Rebinds the game card on every download change and, through onDataChanged, on initial data
     * as well. It is registered in onShown and unregistered in onHidden, so it is only attached
     * while the page is shown.
     */
    private val downloadListener = object : DataWatcher() {
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            bindGameCard(forumVideoEntity?.game)
        }

        override fun onDataInit(downloadEntity: DownloadEntity) {
            onDataChanged(downloadEntity)
        }
    }

    /**
     * Kept so the reply button can reach openCommentInput on the comments tab; both are assigned
     * in createFragments.
     */
    private var descFragment: VideoDescFragment? = null
    private var commentFragment: VideoCommentFragment? = null

    /**
     * Looked up after inflateMenu in onFirstVisible and null before that, so
     * setToolbarScrolledStyle skips the icon change until then.
     */
    private var moreMenuItem: MenuItem? = null

    /**
     * isVerticalVideo and playerHeight are set by updateVideoSize. lastScrollOffset remembers the
     * last offset that updatePlayerHeight applied, so a repeated offset is skipped.
     */
    private var isVerticalVideo = false
    private var playerHeight = 0
    private var lastScrollOffset = 0

    /**
     * Exposure sources from the arguments; bindForumVideoDetail puts them in front of the two
     * fixed sources of the game's exposure event.
     */
    private var exposureSourceList = ArrayList<ExposureSource>()
    private var orientationUtils: OrientationUtils? = null

    /**
     * Null until the first successful load. Each forumVideo post replaces it, and the like,
     * follow, block and edit results change it in place.
     */
    private var forumVideoEntity: ForumVideoEntity? = null

    private var skeletonScreen: SkeletonScreen? = null

    /**
     * The count label of the comments tab; it is set only when createTabView builds index 1.
     */
    private var tabCountView: TextView? = null

    private var sourceEntrance = ""

    /**
     * Inflates the binding without a parent; its root becomes the fragment's content view.
     */
    override fun createCustomView(): View {
        val inflater = LayoutInflater.from(requireContext())
        binding = FragmentForumVideoDetailBinding.inflate(inflater, null, false)
        return binding.root
    }

    /**
     * Returns 0; the view comes from createCustomView instead.
     */
    override fun getLayoutId2(): Int {
        return 0
    }

    /**
     * Index 0 is the description and index 1 the comments, matching initTitles. The children
     * receive videoId, bbsId and topCommentId, so onCreate must have read them first.
     */
    override fun createFragments(fragments: MutableList<Fragment>) {
        descFragment = VideoDescFragment().apply {
            arguments = bundleOf("videoId" to videoId)
        }
        fragments.add(descFragment!!)

        commentFragment = VideoCommentFragment().apply {
            arguments = bundleOf("videoId" to videoId, "bbs_id" to bbsId, "top_comment_id" to topCommentId)
        }
        fragments.add(commentFragment!!)
    }

    override fun initTitles(tabTitleList: MutableList<String>) {
        tabTitleList.add("详情")
        tabTitleList.add("评论")
    }

    /**
     * The title is set only when tab_title is a CheckedTextView. Only the comments tab at index 1
     * shows a count; it starts at 0 until observeViewModel writes the comment count.
     */
    override fun createTabView(i: Int, text: String?): View {
        val tabView = LayoutInflater.from(requireContext())
                .inflate(R.layout.tab_item_forum_video_detail, null)

        val titleView = tabView.findViewById<View>(R.id.tab_title)
        val countView = tabView.findViewById<TextView>(R.id.tab_count)
        if (titleView is CheckedTextView) {
            titleView.text = text
        }

        if (i == 1) {
            countView.visibility = View.VISIBLE
            countView.text = "0"

            tabCountView = countView
        }

        return tabView
    }

    /**
     * Returns when the activity is finishing and also when it is null, since null != false.
     */
    private fun autoPlayIfVisible() {
        if (activity?.isFinishing != false) return
        binding.topVideoView.playVideo(true)
    }

    /**
     * Touch gestures, auto rotation and the fullscreen animation are turned off, and the video is
     * cached while it plays.
     */
    private fun setupVideoPlayer(entity: ForumVideoEntity) {
        GSYVideoOptionBuilder()
                .setIsTouchWigetFull(false)
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setShowFullAnimation(false)
                .setSeekRatio(1f)
                .setUrl(entity.url)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(object : com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
                    // Callback g restores portrait through orientationUtils and records an action
                    // on the inline player.
                    override fun g(url: String?, vararg objects: Any?) {
                        orientationUtils?.backToProtVideo()
                        binding.topVideoView.recordAction("退出全屏")
                    }
                })
                .build(binding.topVideoView)

        binding.topVideoView.viewModel = viewModel
        binding.topVideoView.loadThumb(entity.poster)
        binding.topVideoView.setVideoStatus(entity.status)

        // Autoplay needs status pass and a network connection. A cached URL plays at once;
        // otherwise postDelayed2 waits 500 and autoPlayIfVisible checks the activity again first.
        if (entity.status == "pass" && NetworkUtils.isNetworkConnected(requireContext())) {
            if (viewModel.isCached(entity.url)) {
                binding.topVideoView.playVideo(true)
            } else {
                postDelayed2({ autoPlayIfVisible() }, 500)
            }
        }

        // startWindowFullscreen returns a separate player view. It is given the inline player's
        // uuid, view model, entity and poster so it shows the same video. If it is not a
        // ForumTopVideoView, a toast is shown and nothing else happens.
        binding.topVideoView.getFullscreenButton().setOnClickListener {
            val player = binding.topVideoView.startWindowFullscreen(requireContext(), true, true)
            val topVideoView = player as? ForumTopVideoView
            if (topVideoView == null) {
                showToast("全屏失败，请向技术人员提供具体的操作步骤")
                return@setOnClickListener
            }

            orientationUtils?.resolveByClick()
            topVideoView.uuid = binding.topVideoView.uuid
            topVideoView.viewModel = viewModel
            topVideoView.setForumVideoEntity(forumVideoEntity)
            topVideoView.loadThumb(entity.poster)
            topVideoView.initFullscreen()
            binding.topVideoView.recordAction("开始播放")
            binding.topVideoView.recordAction("点击全屏")
        }

        binding.topVideoView.registerSettingsObserver(this)
    }

    /**
     * The moderator permission for the chosen action sets the text. -1 leaves the content empty, 0
     * sends the change to review, and any larger value applies it at once. For example,
     * highlightVideo 0 with isEssence true gives the review text, and cancelHighlightVideo 2 with
     * isEssence false gives the immediate text. When me is null, a default Permissions() decides.
     * Confirming calls likeVideo for essence and followVideo for cancel, and their outcomes arrive
     * in likeResult and followResult.
     */
    private fun showEssenceConfirm(isEssence: Boolean) {
        val entity = forumVideoEntity ?: return
        val permissions = entity.me?.moderatorPermissions ?: Permissions()

        val content = when {
            isEssence && permissions.highlightVideo > -1 || !isEssence && permissions.cancelHighlightVideo > -1 -> {
                if (isEssence && permissions.highlightVideo == 0 || !isEssence && permissions.cancelHighlightVideo == 0) {
                    "你的操作将提交给小编审核，确定提交吗？"
                } else {
                    "你的操作将立即生效，确定提交吗？"
                }
            }
            else -> ""
        }

        val title = if (isEssence) "加精视频" else "取消精选"
        DialogHelper.buildAlertDialog(requireContext(), title, content, "确定", "取消", {
            if (isEssence) viewModel.likeVideo(viewModel.videoId) else viewModel.followVideo(viewModel.videoId)
        }, config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
    }

    /**
     * Builds the panel entries from ownership, moderator flags and permissions. Each entry's text
     * is the key that createMenuActionCallback matches, so a label must change in both places. The
     * guard returns only when the lifecycle is before STARTED and no video is loaded; the menu
     * click listener already requires a loaded video.
     */
    private fun showMoreMenu() {
        if (lifecycle.currentState < Lifecycle.State.STARTED && forumVideoEntity == null) {
            return
        }

        val menuItems = arrayListOf<MenuItemEntity>()

        // 申请加精
        if (forumVideoEntity?.user?.id == UserSession.getInstance().userId) {
            if (!forumVideoEntity?.me!!.isModerator) {
                if (forumVideoEntity?.status == "pass") {
                    // While choicenessStatus is not pass, the entry gets the active icon and the
                    // enabled flag; once it is pass, it gets the disabled icon and false.
                    val unavailable = forumVideoEntity?.choicenessStatus != "pass"
                    val resId = if (unavailable) R.drawable.icon_more_panel_essence else R.drawable.icon_more_panel_essence_unenable
                    menuItems.add(MenuItemEntity("申请加精", resId, 0, unavailable))
                }
            }
        }

        // 编辑
        if (forumVideoEntity?.user?.id == UserSession.getInstance().userId) {
            if (forumVideoEntity?.status == "pass") {
                menuItems.add(MenuItemEntity("修改", R.drawable.icon_more_panel_edit, 0, true))
            }
        }

        // 投诉
        if (forumVideoEntity?.user?.id != UserSession.getInstance().userId) {
            menuItems.add(MenuItemEntity("投诉", R.drawable.icon_gamedetail_copyright, 0, true))
        }

        // 加精
        val permissions = forumVideoEntity?.me?.moderatorPermissions
        if (forumVideoEntity?.me?.isModerator == true) {
            if (forumVideoEntity?.status == "pass") {
                if (forumVideoEntity?.choicenessStatus != "pass") {
                    if ((permissions?.highlightVideo ?: -1) > -1) {
                        menuItems.add(MenuItemEntity("加精选", R.drawable.icon_more_panel_essence, 0, true))
                    }
                } else if ((permissions?.cancelHighlightVideo ?: -1) > -1) {
                    menuItems.add(MenuItemEntity("取消精选", R.drawable.icon_more_panel_essence_cancel, 0, true))
                }
            }
        }

        // 设置活动标签
        if (forumVideoEntity?.me?.isModerator == true) {
            if ((permissions?.updateVideoActivityTag ?: -1) > -1) {
                if (forumVideoEntity?.status == "pass") {
                    menuItems.add(MenuItemEntity("修改活动标签", R.drawable.icon_more_panel_modify_label, 0, true))
                }
            }
        }

        // 删除
        if (forumVideoEntity?.me?.isModerator == true && (permissions?.hideVideo ?: -1) > -1) {
            menuItems.add(MenuItemEntity("隐藏", R.drawable.icon_more_panel_delete, 0, true))
        } else if (forumVideoEntity?.user?.id == UserSession.getInstance().userId) {
            menuItems.add(MenuItemEntity("删除", R.drawable.icon_more_panel_delete, 0, true))
        }

        // 置顶/取消置顶
        if (forumVideoEntity?.me?.isModerator == true && forumVideoEntity?.me?.isTop == false && (permissions?.topVideo ?: -1) > -1) {
            menuItems.add(MenuItemEntity(getString(R.string.article_detail_more_top_title), R.drawable.icon_more_panel_top, 0, true))
        } else if (forumVideoEntity?.me?.isModerator == true && forumVideoEntity?.me?.isTop == true && (permissions?.cancelTopVideo ?: -1) > -1) {
            menuItems.add(MenuItemEntity(getString(R.string.article_detail_more_cancel_top_title), R.drawable.icon_more_panel_top_cancel, 0, true))
        }

        // The panel also receives the title, a freshly built share entity, the status and this
        // fragment's tag, with nulls turned into empty strings.
        MoreFunctionPanelDialog.showDialog(requireActivity() as AppCompatActivity, menuItems,
                forumVideoEntity?.title ?: "", createShareEntity(),
                forumVideoEntity?.status ?: "", tag ?: "")
    }

    /**
     * Follows the same rule as showEssenceConfirm, applied to updateVideoActivityTag: 0 gives the
     * review text, above 0 the immediate text, and -1 leaves the message empty. Confirming passes
     * the chosen label, which may be null, to updateActivityLabel and logs the click with
     * bbsEntry.
     */
    private fun showActivityLabelDialog(activityLabel: ActivityLabelEntity?, bbsEntry: String) {
        val entity = forumVideoEntity ?: return
        val permissions = entity.me.moderatorPermissions
        var message = ""
        if (permissions.updateVideoActivityTag > -1) {
            message = if (permissions.updateVideoActivityTag == 0) {
                "你的操作将提交给小编审核，确定提交吗？"
            } else {
                "你的操作将立即生效，确定提交吗？"
            }
        }

        DialogHelper.buildAlertDialog(requireContext(), "修改活动标签", message, "确定", "取消", {
            viewModel.updateActivityLabel(forumVideoEntity, activityLabel)
            AnalyticsTracker.logContentEvent("click_modification_activity_tag", forumVideoEntity?.user?.id ?: "", "视频帖", forumVideoEntity?.id ?: "", forumVideoEntity?.bbs?.id ?: "", bbsEntry)
        }, config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setToolbarBottomMargin(bottomMargin: Int) {
        val params = binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        params.bottomMargin = bottomMargin
        binding.toolbar.layoutParams = params
    }

    /**
     * viewModel.isFirstLoad holds the style last applied, so icons and background are rewritten
     * only when the half-scrolled state flips. Pages inside the main or tab wrapper get no
     * navigation icon. The background switches between ui_surface when scrolled and transparent
     * when not.
     */
    private fun setToolbarScrolledStyle(isScrolled: Boolean) {
        if (isScrolled == viewModel.isFirstLoad) {
            return
        }
        viewModel.isFirstLoad = isScrolled

        if (fromMainWrapper || fromTabWrapper) {
            binding.toolbar.navigationIcon = null
        } else {
            binding.toolbar.setNavigationIcon(if (isScrolled) R.drawable.ic_bar_back else R.drawable.ic_arrow_back)
        }

        moreMenuItem?.setIcon(if (isScrolled) R.drawable.ic_menu_more else R.drawable.ic_menu_more_light)
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), if (isScrolled) com.gh.gamecenter.R.color.ui_surface else com.gh.gamecenter.R.color.transparent))
    }

    /**
     * Sizes the header from the screen width and the video's aspect. The height is width / 0.75
     * for portrait and width / 1.7821782 otherwise, which includes square videos. For example, a
     * width of 1080 gives 1440 for portrait and 606 for landscape after truncation.
     */
    private fun updateVideoSize() {
        val entity = forumVideoEntity ?: return
        val rate = if (entity.videoInfo.width < entity.videoInfo.height) 0.75f else 1.7821782f
        val width = DensityUtils.getScreenWidth()
        val height = (width / rate).toInt()

        isVerticalVideo = entity.videoInfo.width < entity.videoInfo.height
        playerHeight = height

        val params = binding.topVideoView.layoutParams as ConstraintLayout.LayoutParams
        params.width = width
        params.height = height
        binding.topVideoView.layoutParams = params
    }

    /**
     * Only portrait videos shrink. The app bar offset moves from the player into placeView, and
     * their sum stays at playerHeight: playerHeight 1440 with offset 300 gives placeView 300 and a
     * player of 1140. Nothing changes while playerHeight is 0, before updateVideoSize, or when the
     * offset repeats.
     */
    private fun updatePlayerHeight(offset: Int) {
        if (isVerticalVideo && playerHeight > 0 && lastScrollOffset != offset) {
            val tabParams = binding.placeView.layoutParams as LinearLayout.LayoutParams
            tabParams.height = offset
            binding.placeView.layoutParams = tabParams

            val playerParams = binding.topVideoView.layoutParams as ConstraintLayout.LayoutParams
            playerParams.height = playerHeight - offset
            binding.topVideoView.layoutParams = playerParams

            lastScrollOffset = offset
        }
    }

    /**
     * Rebinds the game card after a night mode change; nothing happens until a video with a game
     * is loaded.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()

        bindGameCard(forumVideoEntity?.game)
    }

    /**
     * Runs the one-time setup. The menu must be inflated before moreMenuItem is looked up.
     * viewModel is assigned here, so the listeners and observeViewModel that use it must come
     * after that assignment.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()

        binding.toolbar.inflateMenu(R.menu.menu_forum_video_detail)
        moreMenuItem = binding.toolbar.menu.findItem(R.id.menu_more)
        if (!fromTabWrapper) {
            // Outside a tab wrapper, the toolbar's top margin follows the system bar top inset.
            // Returning CONSUMED keeps the insets from reaching the app bar's children.
            val listener = OnApplyWindowInsetsListener { _, windowInsets ->
                val params = binding.toolbar.layoutParams as MarginLayoutParams
                params.topMargin = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                WindowInsetsCompat.CONSUMED
            }
            ViewCompat.setOnApplyWindowInsetsListener(binding.appBar, listener)
        }

        // Under the main wrapper, the status bar height is applied directly as the top margin.
        if (fromMainWrapper) {
            val params = binding.toolbar.layoutParams as MarginLayoutParams
            params.topMargin = DensityUtils.getStatusBarHeight(requireContext().resources)
        }

        // Scoped to the activity, so the factory's videoId and recommend_id are used only when the
        // activity has no instance yet; otherwise the existing one is returned.
        val factory = ForumVideoDetailViewModel.Factory(videoId, arguments?.getString("recommend_id") ?: "")
        viewModel = ViewModelProviders.of(requireActivity(), factory).get(ForumVideoDetailViewModel::class.java)

        binding.root.setBackgroundColor(Color.WHITE)

        // The skeleton stays up until the first forumVideoResult arrives, and the retry click
        // shows it again.
        skeletonScreen = Skeleton.bind(binding.skeleton)
                .shimmer(true)
                .angle(18)
                .color(com.gh.gamecenter.common.R.color.ui_skeleton_highlight)
                .duration(1200)
                .n(0.8F)
                .l(0.1F)
                .load(R.layout.fragment_video_detail_skeleton)
                .show()

        // 导航按钮
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }

        // Auto rotation is disabled, so orientation changes come only from the fullscreen button
        // and the player callback.
        orientationUtils = OrientationUtils(requireActivity(), binding.topVideoView).apply {
            setEnable(false)
        }

        // 视频详情 AppBar 监听
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offset = abs(verticalOffset)
            // The offset is the absolute collapse distance. The style flips once it passes half
            // the scroll range; with a range of 800 that is from 401 on, since integer division
            // gives 400.
            val isScrolled = offset > appBarLayout.totalScrollRange / 2
            setToolbarScrolledStyle(isScrolled)
            updatePlayerHeight(offset)
        })

        viewPager.addPageSelectedListener { }

        // Does nothing until a video is loaded, and the click is always consumed by returning
        // true.
        moreMenuItem?.setOnMenuItemClickListener { menuItem: MenuItem? ->
            if (forumVideoEntity != null) {
                showMoreMenu()

                AnalyticsTracker.trackEvent("click_more")
                AnalyticsTracker.logEventLocation("视频帖详情页")
            }
            true
        }

        // 加载错误重试
        binding.reuseNoConnection.getRoot().setOnClickListener {
            // Reloads and swaps the error view for the loading view and skeleton; the new result
            // comes back through forumVideoResult.
            viewModel.loadForumVideo()
            binding.reuseNoConnection.getRoot().setVisibility(View.GONE)
            binding.reuseLoading.root.setVisibility(View.VISIBLE)
            binding.skeleton.setVisibility(View.VISIBLE)
            skeletonScreen?.show()
        }

        // Opens the input on the comments child; nothing happens if that fragment was not created.
        binding.replyTv.setOnClickListener { commentFragment?.openCommentInput() }

        observeViewModel()
    }

    /**
     * Pauses the player and stores its position in VideoAutoPlayHelper.recordStore under the MD5
     * of the URL, then stops watching downloads; onShown registers the watcher again.
     */
    override fun onHidden() {
        super.onHidden()

        binding.topVideoView.onVideoPause()
        val currentPosition = binding.topVideoView.getCurrentPosition()
        forumVideoEntity?.apply {
            VideoAutoPlayHelper.recordStore.savePlayedPosition(MD5Utils.getContentMD5(url), currentPosition)
        }

        DownloadManager.getManager().unregisterCallback(downloadListener)
    }

    /**
     * Makes the status bar transparent unless inside a tab wrapper. It then starts playback when
     * the player is not playing, or resumes it, and registers the download watcher again.
     */
    override fun onShown() {
        super.onShown()

        if (!fromTabWrapper && isShown) {
            DensityUtils.transparentStatusBar(requireActivity())
        }

        if (!binding.topVideoView.isInPlayingState) {
            binding.topVideoView.playVideo(true)
        } else {
            binding.topVideoView.onVideoResume(false)
        }

        DownloadManager.getManager().registerCallback(downloadListener)
    }

    /**
     * Invoked from onActivityResult for request code 1102 with the data extra. The forum label
     * falls back to the default when bbs is missing.
     */
    private fun createLabelSelectCallback(): (ActivityLabelEntity?) -> Unit {
        return {
            val bbsEntry = forumVideoEntity?.bbs?.typeText ?: "综合论坛"
            showActivityLabelDialog(it, bbsEntry)
        }
    }

    /**
     * Dispatches a chosen item by its text, so each branch label must equal the one added in
     * showMoreMenu; a null or unknown item matches no branch. Invoked from onActivityResult for
     * request code 1101.
     */
    private fun createMenuActionCallback(): (MenuItemEntity?) -> Unit {
        return {
            when (it?.text) {
                "修改" -> {
                    // Starts the editor with request code 100; onActivityResult copies the edited
                    // title and description back.
                    startActivityForResult(VideoPublishActivity.createForumVideoIntent(requireContext(), forumVideoEntity!!, entrance, "视频详情"), 100)
                    AnalyticsTracker.logContentEvent("click_modification", forumVideoEntity?.user?.id ?: "", "视频帖", forumVideoEntity?.id ?: "", forumVideoEntity?.bbs?.id ?: "", forumVideoEntity?.bbs?.typeText ?: "综合论坛")
                }

                "投诉" -> {
                    BbsReportHelper.INSTANCE.showReportDialog(forumVideoEntity?.id ?: "")
                    AnalyticsTracker.logContentEvent("click_report", forumVideoEntity?.user?.id ?: "", "视频帖", forumVideoEntity?.id ?: "", forumVideoEntity?.bbs?.id ?: "", forumVideoEntity?.bbs?.typeText ?: "综合论坛")
                }

                "申请加精" -> {
                    // A pending application only shows a toast. Otherwise blockVideo submits it,
                    // and blockResult marks it apply.
                    if (forumVideoEntity?.choicenessStatus == "apply") {
                        ToastUtils.toast("申请加精审核中")
                    } else {
                        viewModel.blockVideo(videoId)
                        AnalyticsTracker.logContentEvent("click_apply_essence", forumVideoEntity?.user?.id ?: "", "视频帖", forumVideoEntity?.id ?: "", forumVideoEntity?.bbs?.id ?: "", forumVideoEntity?.bbs?.typeText ?: "综合论坛")
                    }
                }

                "加精选" -> {
                    if (forumVideoEntity?.choicenessStatus == "apply") {
                        ToastUtils.toast("加精审核中")
                    } else {
                        showEssenceConfirm(true)
                        AnalyticsTracker.logContentEvent("click_essence", forumVideoEntity?.user?.id ?: "", "视频帖", forumVideoEntity?.id ?: "", forumVideoEntity?.bbs?.id ?: "", forumVideoEntity?.bbs?.typeText ?: "综合论坛")
                    }
                }

                "取消精选" -> showEssenceConfirm(false)

                "修改活动标签" -> ActivityChooserDialog.Companion().show(requireActivity() as AppCompatActivity,
                        ActivityChooserDialog.BbsLocation.BBS_VIDEO, forumVideoEntity?.bbs?.id
                        ?: "", forumVideoEntity?.tagActivityId, tag ?: "")

                "删除", "隐藏" -> {
                    // Delete and hide share one dialog whose title text and confirm label are
                    // built from the item text. Confirming calls updateState, and its stateResult
                    // observer closes the page.
                    val order = it!!.text
                    DialogHelper.buildAlertDialog(requireContext(), "提示", "$order" + "视频后，其中的所有评论及回复都将被" + "$order", "$order", "取消", {
                        viewModel.updateState(viewModel.videoId)
                    }, config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
                    AnalyticsTracker.logContentEvent("click_delete", forumVideoEntity?.user?.id ?: "", "视频帖", forumVideoEntity?.id ?: "", forumVideoEntity?.bbs?.id ?: "", forumVideoEntity?.bbs?.typeText ?: "综合论坛")
                }

                // The category picked in the dialog goes to pinVideo, and the outcome arrives in
                // topResult.
                getString(R.string.article_detail_more_top_title) -> {
                    TopCommunityCategoryDialog.show(childFragmentManager) { category ->
                        viewModel.pinVideo(category)
                    }
                }

                getString(R.string.article_detail_more_cancel_top_title) -> {
                    DialogHelper.buildAlertDialog(requireContext(),
                            getString(R.string.article_detail_cancel_top_dialog_title),
                            getString(R.string.article_detail_cancel_top_dialog_hint),
                            getString(R.string.article_detail_cancel_top_dialog_confirm),
                            getString(R.string.article_detail_cancel_top_dialog_cancel),
                            { viewModel.unpinVideo() },
                            config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
                }
            }
        }
    }

    /**
     * Fields become an empty string or the default forum label when the video is null. The first
     * argument is the video id, and the description is a string resource formatted with shortId.
     * The logo is the poster, or the logo string resource when the poster is null or empty.
     */
    private fun createShareEntity(): NormalShareEntity {
        val additionalParamsEntity = AdditionalParamsEntity().apply {
            contentType = "视频帖"
            contentId = forumVideoEntity?.id ?: ""
            bbsId = forumVideoEntity?.bbs?.id ?: ""
            bbsType = forumVideoEntity?.bbs?.typeText ?: "综合论坛"
            customerType = forumVideoEntity?.user?.auth?.text ?: ""
            activityTagName = forumVideoEntity?.tagActivityName ?: ""
            gameForumType = forumVideoEntity?.bbs?.game?.id ?: ""
            refUserId = UserSession.getInstance().userId
        }

        val title = forumVideoEntity?.id ?: ""
        val desc = requireContext().getString(R.string.share_community_video_url, forumVideoEntity?.shortId)
        val logo = if (forumVideoEntity?.poster.isNullOrEmpty()) requireContext().getString(R.string.share_ghzs_logo) else forumVideoEntity?.poster

        val articleEntity = forumVideoEntity
        return NormalShareEntity(title, desc, logo
                ?: "", articleEntity?.title ?: "", articleEntity?.des
                ?: "", app.tracking.ShareHelper.ShareType.video, additionalParamsEntity)
    }

    /**
     * Wires the view model outputs; it is called once from onFirstVisible after viewModel exists.
     */
    private fun observeViewModel() {
        // The skeleton is hidden on success and failure alike. On success the entity is cached and
        // the comment count shown, then the player is sized, set up and bound. On failure, a 404
        // shows the empty view and any other error shows the retry view.
        observeNonNull(viewModel.forumVideoResult, this) {
            skeletonScreen?.hide()
            binding.skeleton.setVisibility(View.GONE)

            if (it.status == Status.SUCCESS) {
                val entity = it.data as ForumVideoEntity
                forumVideoEntity = entity
                tabCountView?.text = entity.count.comment.toString()

                binding.topVideoView.setForumVideoEntity(forumVideoEntity)
                // Must come before the layout branch below, which reads isVerticalVideo and
                // playerHeight.
                updateVideoSize()
                setupVideoPlayer(entity)
                bindForumVideoDetail(entity)

                binding.contentContainer.visibility = View.VISIBLE
                binding.reuseNoneData.root.visibility = View.GONE
                binding.reuseNoConnection.getRoot().visibility = View.GONE

                // Landscape videos pin the header with NO_SCROLL, so it stays fixed. Portrait
                // videos leave half the player height below the toolbar and open collapsed when
                // PAGE_INDEX is 1.
                if (!isVerticalVideo) {
                    val params = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
                    params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                    binding.collapsingToolbar.layoutParams = params

                    setToolbarBottomMargin(0)
                } else {
                    setToolbarBottomMargin(playerHeight / 2)

                    if (arguments?.getInt("PAGE_INDEX") == 1) {
                        binding.appBar.setExpanded(false)
                    }
                }

                // Recorded on every successful load, including one after a retry.
                viewModel.addHistoryRecord(entity)
            } else {
                binding.contentContainer.visibility = View.GONE
                if (it.error?.code() == 404) {
                    binding.reuseNoneData.root.visibility = View.VISIBLE
                } else {
                    binding.reuseNoConnection.getRoot().visibility = View.VISIBLE
                }
            }

            binding.reuseLoading.root.visibility = View.GONE
        }

        // Result of delete or hide, acted on only once a video is loaded. A moderator with
        // hideVideo 0 gets only the submitted toast; the other paths post EBDeleteDetail, and
        // every path finishes the activity.
        viewModel.stateResult.observe(viewLifecycleOwner, Observer {
            if (forumVideoEntity != null) {
                if (forumVideoEntity!!.me.isModerator) {
                    if (forumVideoEntity?.me?.moderatorPermissions?.hideVideo == 0) {
                        showToast("提交成功")
                    } else {
                        ToastUtils.toast("已隐藏")
                        EventBus.getDefault().post(EBDeleteDetail(viewModel.videoId))
                    }
                } else {
                    ToastUtils.toast("已删除")
                    EventBus.getDefault().post(EBDeleteDetail(viewModel.videoId))
                }
                requireActivity().finish()
            }
        })

        // Rebinds after local changes posted here by the like, follow and edit handling, and
        // refreshes the comment count too.
        observeNonNull(viewModel.forumVideo, this) {
            forumVideoEntity = it
            tabCountView?.text = forumVideoEntity!!.count.comment.toString()

            bindForumVideoDetail(it)
        }

        observeNonNull(viewModel.likeResult, this) {
            if (it) {
                // With highlightVideo 0 the request awaits review, so the status is only marked
                // "apply" and not reposted. Otherwise it becomes "pass" and is reposted so the
                // detail views rebind.
                if (forumVideoEntity!!.me.moderatorPermissions.highlightVideo == 0) {
                    showToast("提交成功")

                    forumVideoEntity?.choicenessStatus = "apply"
                } else {
                    showToast("操作成功")

                    forumVideoEntity?.choicenessStatus = "pass"
                    viewModel.forumVideo.postValue(forumVideoEntity)
                }
            }
        }

        observeNonNull(viewModel.followResult, this) {
            if (it) {
                // With cancelHighlightVideo 0 nothing changes locally until review.
                if (forumVideoEntity!!.me.moderatorPermissions.cancelHighlightVideo == 0) {
                    showToast("提交成功")
                } else {
                    showToast("操作成功")

                    forumVideoEntity?.choicenessStatus = "cancel"
                    viewModel.forumVideo.postValue(forumVideoEntity)
                }
            }
        }

        // Result of the essence application. Success marks choicenessStatus apply locally without
        // reposting, so the next choice of that item shows the pending toast.
        observeNonNull(viewModel.blockResult, this) {
            if (it) {
                showToast("提交成功")

                forumVideoEntity?.choicenessStatus = "apply"
            } else {
                showToast("提交失败")
            }
        }

        // true means pinned and false unpinned; either way EBTopCommunityChanged carries the forum
        // id.
        observeNonNull(viewModel.topResult, this) {
            showToast(getString(if (it) R.string.article_detail_top_success_toast else R.string.article_detail_cancel_top_success_toast))

            forumVideoEntity?.let { video -> EventBus.getDefault().post(EBTopCommunityChanged(video.bbsId)) }
        }

        // Feeds each load result to pageLoadTracker so it can time the page.
        viewModel.forumVideoResult.observe(viewLifecycleOwner, pageLoadTracker.asObserverValueTimer())
    }

    /**
     * Results without data or without RESULT_OK are ignored. Code 100 is the editor: only the
     * title and description are copied, blank when missing, and the post triggers a rebind. Codes
     * 1101 and 1102 hand the data extra to the menu and label callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data == null) return
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == 100) {
            val result = data.getParcelableExtra<ForumVideoEntity>(ForumVideoEntity::class.java.simpleName)
            forumVideoEntity?.apply {
                title = result?.title ?: ""
                des = result?.des ?: ""

                viewModel.forumVideo.postValue(this)
            }
        }

        if (requestCode == 1101) {
            createMenuActionCallback().invoke(data.getParcelableExtra("data"))
        }

        if (requestCode == 1102) {
            createLabelSelectCallback().invoke(data.getParcelableExtra("data"))
        }
    }

    /**
     * When ActivityResultHelper finishes the activity with the current video as its result, the
     * back press is consumed.
     */
    override fun onBackPressed(): Boolean {
        if (ActivityResultHelper.INSTANCE.finishWithResult(requireActivity(), forumVideoEntity, Activity.RESULT_OK)) return true

        return super.onBackPressed()
    }

    /**
     * Arguments are read before super.onCreate. createFragments and the view model factory use
     * these fields, which hold the caller's values or empty strings; exposure sources default to
     * an empty list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        videoId = arguments?.getString("video_id") ?: ""
        bbsId = arguments?.getString("bbs_id") ?: ""
        topCommentId = arguments?.getString("top_comment_id") ?: ""
        exposureSourceList = arguments?.getParcelableArrayList<ExposureSource>("exposure_source_list") ?: ArrayList()
        sourceEntrance = arguments?.getString("source_entrance") ?: ""
        super.onCreate(savedInstanceState)

        AnalyticsTracker.trackEvent("view_video_detail")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        // Only the delete status rebinds the game card here.
        if ("delete" == status.status) {
            bindGameCard(forumVideoEntity?.game)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        // Any package event rebinds the game card; this does nothing before a video with a game is
        // loaded.
        bindGameCard(forumVideoEntity?.game)
    }

    override fun onPageSelected(position: Int) {
        // The bottom bar's visibility depends on whether the comments tab at index 1 is selected.
        binding.bottomContainer.setViewGoneOrVisible(position != 1)
    }

    override fun onStop() {
        super.onStop()

        // Releases the player on stop. Stay time is whole seconds since resumeTime: 65400 elapsed
        // gives 65 through integer division.
        binding.topVideoView.release()
        binding.topVideoView.stopTimer()
        val browseDuration = (System.currentTimeMillis() - resumeTime) / 1000

        AnalyticsTracker.logPageStay("视频帖详情页", "jump_video_detail ", browseDuration, forumVideoEntity?.bbs?.id?:"", forumVideoEntity?.bbs?.typeText?:"综合论坛", "视频帖",forumVideoEntity?.id?:"")
    }

    private fun bindGameCard(gameEntity: GameEntity?) {
        // Skips null games. The download click refreshes the card after an action and logs the
        // button's current text. The holder wraps gameInfoContainer with the button, animation and
        // tag views. The click uses gameEntity.exposureEvent, so bindForumVideoDetail sets it
        // first.
        gameEntity ?: return

        DownloadItemUtils.setupDownloadClick(requireContext(), binding.downloadBtn, gameEntity, entrance, "其他", "视频详情",
                gameEntity.exposureEvent, {
            bindGameCard(gameEntity)
        }, null, null, {
            AnalyticsTracker.logGameEvent("click_game_status", gameEntity.id, gameEntity.name
                    ?: "", forumVideoEntity?.bbs?.id ?: "", forumVideoEntity?.id ?: "", binding.downloadBtn.text.toString())
        })

        DownloadItemUtils.bindDownloadHolder(requireContext(), gameEntity, GameItemHolder(binding.gameInfoContainer).apply {
            downloadButton = binding.downloadBtn
            lottieView = binding.downloadTipsLottie
            tagView = binding.gameTagTv
        })
    }

    private fun bindForumVideoDetail(forumVideoEntity: ForumVideoEntity) {
        val gameEntity = forumVideoEntity.game
        // With no game, the card is hidden and nothing else is bound.
        if (gameEntity == null) {
            binding.gameInfoContainer.visibility = View.GONE
            return
        }

        binding.gameIconView.displayGameIcon(gameEntity)
        binding.gameNameTv.text = gameEntity.name
        binding.gameScoreTv.text = gameEntity.star.toString()
        TagLayoutHelper.showTags(binding.gameTagsContainer.context, binding.gameTagsContainer, gameEntity.tagStyle)

        // Each call creates and enqueues a new event from the incoming sources plus two fixed
        // ones. It is stored on the game so the download button and the game detail launch use the
        // same event.
        val exposureEvent = ExposureEvent.createEventWithSourceConcat(gameEntity, exposureSourceList, listOf(ExposureSource("其他"), ExposureSource("视频详情")))
        gameEntity.exposureEvent = exposureEvent
        ExposureManager.instance.enqueue(exposureEvent)

        binding.gameInfoContainer.setOnClickListener {
            AnalyticsTracker.logGameEvent("click_game", gameEntity.id, gameEntity.name
                    ?: "", this.forumVideoEntity?.bbs?.id ?: "", this.forumVideoEntity?.id ?: "", "")

            GameDetailActivity.startGameDetailActivity(requireContext(), gameEntity, "视频详情", exposureEvent)
        }

        bindGameCard(gameEntity)
    }
}
