/*
 * Builds a game detail page with three parts: a snapping horizontal cover gallery inside a
 * collapsing app bar, header views (name with a tag image, tags, score, data cells, function
 * tags), and a vertical list of detail sections. All content comes from an activity-scoped
 * GameDetailViewModel, which is created on first visibility; its LiveData observers rebuild the
 * header views and submit the list. The app bar offset listener and the cover page callbacks pause
 * and resume the cover video, slide the toolbar and animate the gallery height. Shared flags such
 * as isVideoPausedByScroll, isAnimating and currentCoverPosition keep those paths consistent.
 * binding and viewModel are lateinit, so lifecycle callbacks and EventBus handlers check that they
 * are initialized before using them.
 */
package com.gh.gamecenter.gamedetail.detail

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.TransitionDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gh.gamecenter.forum.home.VideoAutoPlayHelper
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.LazyFragment
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.utils.*
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.parseColor as hexToColor
import com.gh.gamecenter.common.view.ScrollEventListener
import com.gh.gamecenter.databinding.FragmentGameDetailBinding
import com.gh.gamecenter.databinding.ItemGameDetailDataInfoBinding
import com.gh.gamecenter.databinding.ItemGameDetailFunctionTagBinding
import com.gh.gamecenter.databinding.LayoutGuideGameDetailFunctionTagBinding
import com.gh.gamecenter.entity.RatingComment
import com.gh.gamecenter.eventbus.EBStar
import com.gh.gamecenter.eventbus.EBTypeChange
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.gh.gamecenter.gamedetail.GameDetailWrapperFragment
import app.gamedetail.adapter.GameDetailCoverAdapter
import com.gh.gamecenter.gamedetail.detail.adapter.GameDetailListAdapter
import com.gh.gamecenter.gamedetail.detail.viewholder.BaseGameDetailItemViewHolder
import com.gh.gamecenter.gamedetail.dialog.GameBigEventDialogFragment
import com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo
import com.gh.gamecenter.gamedetail.entity.GameDetailInfoTag
import com.gh.gamecenter.gamedetail.video.TopVideoView
import com.gh.gamecenter.livedata.EventObserver
import com.gh.gamecenter.tag.TagsActivity
import com.google.android.material.appbar.AppBarLayout
import com.fenrovio.assistant.HaloApp
import com.gh.common.iinterface.IScrollable
import helper.AnalyticsTracker
import app.analytics.ActivityResultHelper
import app.analytics.GameRouter
import json.json
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import gamedetail.video.GameDetailScrollCalculatorHelper as ScrollCalculatorHelper
import io.reactivex.disposables.CompositeDisposable
import app.bridge2.FloatingWindowManager
import com.therouter.TheRouter
import utils.AnimatorUtils
import com.gh.common.util.MD5Utils
import app.utils.DensityUtils
import utils.PreferenceHelper
import app.utils.CenteredImageSpan
import app.adapter2.VideoPlaybackHelper
import java.util.Locale
import kotlin.math.abs

/**
 * Implements IScrollable so a container can call scrollToTop, which expands the app bar and resets
 * the detail list.
 */
class GameDetailFragment : LazyFragment(), IScrollable {
    internal lateinit var binding: FragmentGameDetailBinding
    internal lateinit var viewModel: GameDetailViewModel
    /**
     * Created in onViewInflated. coverAdapter captures it lazily, so the cover adapter must not be
     * touched before the view has been inflated.
     */
    private lateinit var scrollCalculatorHelper: ScrollCalculatorHelper
    /**
     * Lazy because it needs viewModel, which exists only after onFirstVisible. It is first used in
     * the coverLive observer. Its callback lets a cover item ask for the gallery height to be
     * recomputed.
     */
    private val coverAdapter by lazy {
        GameDetailCoverAdapter(requireContext(), this, viewModel, scrollCalculatorHelper) {
            updateCoverVisibilityOnScroll()
        }
    }
    private val coverLayoutManager by lazy { LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) }
    private val coverSnapHelper by lazy { GameDetailCoverSnapHelper() }
    /**
     * Registered both as coverRv's scroll listener and as the holder of a ViewPager2 page
     * callback, so scrolling of the RecyclerView drives page-style callbacks.
     */
    private val scrollEventListener by lazy { ScrollEventListener(binding.coverRv) }

    /**
     * Lazy and dependent on viewModel, so any path that may run before onFirstVisible
     * (onActivityResult, for example) checks viewModel before touching it.
     */
    internal val listAdapter by lazy { GameDetailListAdapter(downloadButton, viewModel, viewLifecycleOwner) }
    private val listLayoutManager by lazy { LinearLayoutManager(requireContext()) }

    /**
     * Holds the disposable returned by the evaluation floating window service and is disposed in
     * onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Stays true until the first non-empty detail list arrives. This makes the streaming jump, the
     * argument-driven auto scrolls and the guide run at most once per fragment.
     */
    private var isReady = true
    /**
     * Read from the "game_entity" argument, so it can be null. setGameEntityBindings writes
     * joinedTags into it.
     */
    internal var gameEntity: GameEntity? = null

    // Cover state
    private var currentCoverPosition = 0
    /**
     * Set when the app bar scroll paused the video. It stops a second pause and stops onShown from
     * resuming while the cover is still off screen.
     */
    private var isVideoPausedByScroll = false
    /**
     * Captured in onHidden and read in onShown to decide whether to resume playback.
     */
    private var wasVideoPlaying = false

    // Toolbar animation state
    private var isTitleCollapsed = false

    // Cover visibility state
    private var isCoverSfvVisible = false
    /**
     * Also read by updateCoverVisibilityOnScroll and animateCoverHeight, so no second height
     * animation starts while one is running.
     */
    private var isAnimating = false  // 标记是否正在执行动画

    /**
     * Non-null while the guide overlay is attached to the decor view. onBackPressed uses it to
     * decide whether back only closes the overlay.
     */
    private var guideView: ViewGroup? = null
    internal var transitionDrawable: TransitionDrawable? = null

    /**
     * Looked up on every access. It is null when the parent is not a GameDetailWrapperFragment,
     * and the list adapter and requestParams receive that null.
     */
    private val downloadButton: DownloadButton?
        get() = (parentFragment as? GameDetailWrapperFragment)?.getDownloadButton()

    override fun getRealLayoutId2(): Int {
        return R.layout.fragment_game_detail
    }

    /**
     * Runs before onFirstVisible, so binding and the scroll helper exist before any data setup.
     */
    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        binding = FragmentGameDetailBinding.bind(inflatedView)
        // The helper watches coverRv for child views with the id player and exposes the active one
        // as currentVideo.
        scrollCalculatorHelper = ScrollCalculatorHelper(binding.coverRv, R.id.player, 0)
    }

    /**
     * Setup is deferred until the page first becomes visible. Everything that needs viewModel is
     * started from here.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        val gameId = arguments?.getString("game_id") ?: ""
        gameEntity = arguments?.getParcelable("game_entity")
        val factory = GameDetailViewModel.Factory(HaloApp.getInstance().application, gameId, gameEntity, entrance)
        // The ViewModel is scoped to the activity. When an id is present it is also keyed by that
        // id, so two detail pages in one activity keep separate instances. Without an id the
        // default key is shared.
        viewModel = if (gameId.isEmpty()) {
            ViewModelProviders.of(requireActivity(), factory)[GameDetailViewModel::class.java]
        } else {
            ViewModelProviders.of(requireActivity(), factory)[gameId, GameDetailViewModel::class.java]
        }
        // Uses gameEntity from the arguments and binding.detailRv, both of which are ready at this
        // point.
        initEvaluationPlugin()
        // The list adapter is attached before observeData, so the first detail emission goes to a
        // RecyclerView that is already wired.
        setupListRecycler()
        observeData()
        binding.gameDetailAppbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (!isAdded) return@OnOffsetChangedListener
            // verticalOffset is 0 when fully expanded and grows negative as the bar collapses; abs
            // gives the pixels scrolled.
            val offset = abs(verticalOffset)
            val coverHeight = binding.coverRv.height
            // Skipped until the cover has been laid out, because a zero height would make any
            // offset count as scrolled past.
            if (viewModel.hasCover && coverHeight != 0) {
                val player = scrollCalculatorHelper.currentVideo
                // 封面滚出屏幕时暂停正在播放的视频，回到顶部时恢复
                if (offset > coverHeight && !isVideoPausedByScroll && player?.currentState == 2) {
                    isVideoPausedByScroll = true
                    pauseVideo()
                } else if (offset == 0 && isVideoPausedByScroll && player?.currentState == 5) {
                    isVideoPausedByScroll = false
                    resumeVideo()
                }
            }
            // The title counts as collapsed once the scroll passes the cover, a 16dp gap and half
            // the icon. For example, at density 3 with a 600px cover and a 180px icon, the
            // threshold is 600 + 48 + 90 = 738px.
            val collapsed = offset > coverHeight + 16F.dpToPx() + binding.gameIconIv.height / 2F
            if (isTitleCollapsed != collapsed) {
                isTitleCollapsed = collapsed
                animateToolbarOffset(collapsed)
            }
        })
    }

    /**
     * Called from the coverLive observer, so it runs again on each cover emission.
     */
    private fun setupCoverRecycler() {
        binding.coverRv.apply {
            layoutManager = coverLayoutManager
            adapter = coverAdapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            // Keeps horizontal cover drags from being dispatched as nested scrolls to the
            // coordinator and app bar.
            isNestedScrollingEnabled = false
            // SnapHelper.attachToRecyclerView throws if a fling listener is already set, so it is
            // cleared first.
            onFlingListener = null
        }

        coverSnapHelper.attachToRecyclerView(binding.coverRv)
        scrollEventListener.addPageCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                // Forwards scroll state so the video helper can choose which visible player to
                // start or stop when scrolling settles.
                onCoverScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                // Runs on every scroll frame. It rechecks the gallery height, refreshes the
                // "n/total" counter and reapplies the tab strip visibility.
                updateCoverVisibilityOnScroll()
                updateCoverCounter()
                binding.coverSfv.visibility = if (isCoverSfvVisible) View.VISIBLE else View.GONE
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Repeated selections of the current page are ignored. A real change hides the
                // gallery counter for non-gallery covers and moves the tab strip to the new
                // cover's tab.
                if (position != currentCoverPosition) {
                    val coverList = viewModel.coverLive.value
                    val coverEntity = coverList?.getOrNull(position)
                    currentCoverPosition = position
                    binding.galleryIndicator.setViewGoneOrVisible(coverEntity?.gallery == null)
                    if (isCoverSfvVisible) {
                        binding.coverSfv.selectPosition(binding.coverSfv.itemList.indexOfFirst { it == coverEntity?.tabName })
                    }
                }
            }
        })
        binding.coverRv.addOnScrollListener(scrollEventListener)
    }

    private fun setupListRecycler() {
        // With no item animator, submitList updates apply immediately without change animations.
        binding.detailRv.itemAnimator = null
        binding.detailRv.layoutManager = listLayoutManager
        binding.detailRv.adapter = listAdapter
        binding.detailRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Records the furthest list position the user has reached. When scrolling
                    // stops with item 4 as the last fully visible item, this stores 5. Scrolling
                    // back up later keeps 5, because coerceAtLeast only lets the value grow. With
                    // no fully visible item, -1 + 1 gives 0.
                    val position = listLayoutManager.findLastCompletelyVisibleItemPosition() + 1
                    viewModel.extraPosition = position.coerceAtLeast(viewModel.extraPosition)
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Broadcasts that the user started dragging the detail list.
                    EventBus.getDefault().post(EBTypeChange("EB_SCROLLING", 0))
                }
            }
        })
    }

    private fun observeData() {
        // Each cover emission rewires the gallery, replaces the adapter data and resets the tab
        // strip and starting position.
        viewModel.coverLive.observeNonNull(viewLifecycleOwner) {
            setupCoverRecycler()
            coverAdapter.setData(it)
            // Tabs keep first-seen order. For example, covers tagged video, video, screenshot give
            // two names, so the strip is shown with video first.
            val tabNames = it.map { cover -> cover.tabName }.distinct()
            isCoverSfvVisible = tabNames.size >= 2
            binding.galleryIndicator.setVisibilityWithCallback(viewModel.cover?.gallery == null) {
                updateCoverCounter()
            }
            binding.coverSfv.setVisibilityWithCallback(!isCoverSfvVisible) {
                binding.coverSfv.setItems(tabNames, 0)
                // Maps a tapped tab to the first cover carrying that tab name, then jumps there
                // through scrollToCover.
                binding.coverSfv.setOnCheckedCallback { index ->
                    scrollToCover(it.indexOfFirst { cover -> cover.tabName == tabNames[index] })
                }
            }
            // Starts at the index of the view model's selected cover, or 0. currentCoverPosition
            // is set to match, so the first onPageSelected does not count as a change.
            binding.coverRv.scrollToPosition(viewModel.cover?.index ?: 0)
            currentCoverPosition = viewModel.cover?.index ?: 0
            binding.coverContainer.visibility = View.VISIBLE
            // Autoplay starts at once when the cover video is already cached; otherwise it waits
            // VIDEO_AUTO_PLAY_DELAY (500ms).
            val delay = if (viewModel.isVideoCached(viewModel.cover?.video?.url ?: "")) 0L else VIDEO_AUTO_PLAY_DELAY
            postDelayed2({
                if (activity != null && activity?.isFinishing != true) {
                    // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the helper acts as if a scroll
                    // just ended and picks a player to start.
                    onCoverScrollStateChanged(0)
                }
            }, delay)
        }
        viewModel.gameInfoLive.observeNonNull(viewLifecycleOwner) {
            setGameEntityBindings(it)
        }
        viewModel.bigEventLive.observeNonNull(viewLifecycleOwner) {
            GameBigEventDialogFragment.show(requireContext(), gameEntity, it)
        }
        viewModel.dataInfoLive.observeNonNull(viewLifecycleOwner) {
            showDataInfos(it)
        }
        viewModel.infoTagLive.observeNonNull(viewLifecycleOwner) {
            showInfoTags(it)
        }
        // A non-empty list shows the detail sections. An empty list shows the full-page empty view
        // when no game info has loaded, or only the list's empty view when header info exists.
        viewModel.gameDetailDataLive.observeNonNull(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding.coordinator.visibility = View.VISIBLE
                binding.detailRv.visibility = View.VISIBLE
                binding.detailListNoneData.visibility = View.GONE
                binding.reuseNoneData.root.visibility = View.GONE
                listAdapter.submitList(it)
                // Only on the first load with "open_video_streaming" set: opens the first video of
                // the first section that links a game video.
                if ((arguments?.getBoolean("open_video_streaming", false) ?: false) && isReady) {
                    val videoData = it.firstOrNull { data -> data.linkGameVideo != null }
                    if (videoData != null) {
                        val video = videoData.linkGameVideo?.video?.firstOrNull()
                        GameRouter.openStreamingDesc(
                            requireContext(),
                            video?.id ?: "",
                            entrance = ""
                        )
                    }
                }
                if (isReady) {
                    val clickType = arguments?.getString("perform_content_card_click_type")
                    // Each argument-driven jump may replace the scrolled result, so the last one
                    // requested decides. For example, a content card scroll that returns true is
                    // overwritten by checkServerEntry's result when "scroll_to_server" is also
                    // set.
                    var scrolled = if (clickType != null) viewModel.showContentCard(clickType, false) else false
                    if (arguments?.getBoolean("scroll_to_server") == true) {
                        scrolled = viewModel.checkServerEntry()
                    }
                    if (arguments?.getBoolean("scroll_to_dorsania") == true) {
                        scrolled = viewModel.loadDorsaniaEntry()
                    }
                    // The guide needs function tags to exist and the preference not yet cleared.
                    // dismissGuideOverlay clears the preference.
                    val shouldShowGuide = !viewModel.infoTagLive.value?.infoTags.isNullOrEmpty()
                            && PreferenceHelper.getBoolean("show_game_detail_function_tag_guide", true)
                    // 没有自动跳转到其他位置时才显示功能标签引导
                    if (!scrolled && shouldShowGuide) {
                        // Posted so layout finishes first and showGuide can read a valid window
                        // position for the tag row.
                        binding.coverRv.post { showGuide() }
                    }
                }
                isReady = false
            } else {
                if (viewModel.gameInfoLive.value == null) {
                    binding.coordinator.visibility = View.GONE
                    binding.reuseNoneData.root.visibility = View.VISIBLE
                } else {
                    binding.coordinator.visibility = View.VISIBLE
                    binding.detailRv.visibility = View.GONE
                    binding.detailListNoneData.visibility = View.VISIBLE
                }
            }
        }
        // Handles one-shot scroll requests. A non-empty link matches a section by id; otherwise
        // the section is matched by type.
        viewModel.dorsaniaLinkLive.observe(viewLifecycleOwner, EventObserver { link ->
            val index = viewModel.gameDetailDataLive.value?.indexOfFirst { data ->
                if (!link.link.isNullOrEmpty()) data.id == link.link else data.type == link.type
            } ?: -1
            if (index != -1) {
                binding.gameDetailAppbar.setExpanded(false, true)
                // Collapses the app bar first, then offsets by the toolbar height so the target
                // section is not hidden under the toolbar.
                listLayoutManager.scrollToPositionWithOffset(index, binding.toolbarContainer.height)
            }
        })
    }

    /**
     * Also called from onNightModeChanged to rebuild every header view with the current theme
     * colors.
     */
    private fun setGameEntityBindings(basicInfo: GameEntity) {
        // 基础信息绑定
        binding.gameIconIv.displayGameIcon(basicInfo)
        binding.topGameIconIv.displayGameIcon(basicInfo)

        // 游戏名称（支持后端下发的标签颜色、背景和样式）
        if (basicInfo.nameTag.isNotEmpty() || basicInfo.hasFixedNameTag) {
            val nameTag = basicInfo.nameTagStyle
            val isFixedTag = basicInfo.hasFixedNameTag
            val tagView = FrameLayout(requireContext())
            val v = TextView(requireContext())
            val vPar = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 14F.dpToPx())
            v.layoutParams = vPar
            v.text = if (isFixedTag) "" else basicInfo.nameTag
            v.textSize = 10f
            v.setPadding(2F.dpToPx(), 0, 2F.dpToPx(), 0)
            if (nameTag != null && !isFixedTag) {
                // Color values from the data lack the leading "#", so it is added before parsing.
                v.setTextColor("#${nameTag.colorOrEmpty}".hexToColor())
                val background = GradientDrawable()
                background.cornerRadius = 2F.dpToPx().toFloat()
                // The "border" style draws a transparent fill with a 0.5dp stroke in the
                // background color. Any other style fills a rounded rectangle.
                if (nameTag.styleOrEmpty == "border") {
                    background.setColor(Color.TRANSPARENT)
                    background.setStroke(0.5F.dpToPx(), "#${nameTag.background}".hexToColor())
                } else {
                    background.shape = GradientDrawable.RECTANGLE
                    background.setColor("#${nameTag.background}".hexToColor())
                }
                v.background = background
            } else {
                v.setTextColor(2131100638.toColor(requireContext()))
                v.background = 2131230882.toDrawable(requireContext())
            }
            val l = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 14F.dpToPx())
            // The 4dp left margin sits inside the captured bitmap and forms the gap between the
            // name and the tag.
            l.leftMargin = 4F.dpToPx()
            tagView.addView(v, l)
            val bitmap = tagView.captureViewBitmap()
            basicInfo.name?.let { name ->
                SpannableStringBuilder("$name ").also { ssb ->
                    bitmap?.let {
                        ssb.setSpan(CenteredImageSpan(context, bitmap),
                            name.length, name.length + 1,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                    binding.topGameNameTv.text = ssb
                    binding.gameNameTv.text = ssb
                }
            }
        } else {
            binding.gameNameTv.text = basicInfo.name
            binding.topGameNameTv.text = basicInfo.name
        }
        enableMarquee(binding.gameNameTv)
        binding.gameNameTv.setOnClickListener {
            restartMarquee(binding.gameNameTv)
        }
        binding.topGameNameTv.setOnClickListener {
            restartMarquee(binding.topGameNameTv)
        }

        // 官方入口与标签
        binding.officialEntryIv.visibility = if (basicInfo.isOfficialEntry) View.VISIBLE else View.GONE
        binding.gameSubtitleTv.text = basicInfo.subtitle
        // Shows at most three tags. Official entries use only tagStyle. Other games fall back to
        // typeTags when tagStyle is empty, so an official entry with no tagStyle shows no tags.
        val displayTags = if (basicInfo.isOfficialEntry) {
            basicInfo.tagStyle.take(3)
        } else {
            val normalTags = basicInfo.tagStyle.take(3)
            if (normalTags.isEmpty()) basicInfo.typeTags.take(3) else normalTags
        }
        // Stores the tags as one dash-joined string for later use. For example, tags named RPG and
        // Action give "RPG-Action".
        gameEntity?.joinedTags = displayTags.joinToString(separator = "-") { it.nameOrEmpty }
        binding.tagContainer.removeAllViews()
        // Adds an empty-text tag view before every tag except the first as a separator, so three
        // tags produce five child views.
        displayTags.forEachIndexed { index, entity ->
            if (index != 0) {
                binding.tagContainer.addView(createTagView(""), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            binding.tagContainer.addView(createTagView(entity.nameOrEmpty).apply {
                setOnClickListener {
                    // Logs the tag click and a detail click before opening the tag page with the
                    // tag's name.
                    AnalyticsTracker.logTagClick(gameEntity?.id ?: "", gameEntity?.name ?: "", entity.idOrEmpty, entity.nameOrEmpty, entity.styleOrEmpty)
                    AnalyticsTracker.logGameDetailClick(
                        gameEntity?.id,
                        gameEntity?.name,
                        gameEntity?.category,
                        "",
                        "",
                        null,
                        null,
                        null,
                        null,
                        downloadStatus = requestParams()
                    )
                    startActivity(TagsActivity.newIntent(requireContext(), entity.nameOrEmpty, entity.nameOrEmpty, entrance, "", null))
                }
            }, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        val showSkeletonScore = basicInfo.welfareText?.type == "" && !basicInfo.welfareText?.text.isNullOrEmpty()
        val realScore = basicInfo.star
        // The score block appears only when star is not -1 and showSkeletonScore does not hold.
        val showScore = realScore != -1f && !showSkeletonScore
        binding.scoreContainer.setVisibilityWithCallback(!showScore) {
            // More than three comments shows the score image and the number; three or fewer shows
            // the no-score image and hides the number.
            val hasEnoughComments = (gameEntity?.commentCount ?: 0) > 3
            binding.scoreIv.imageTintList = ColorStateList.valueOf(2131100643.toColor(requireContext()))
            binding.scoreIv.setImageResource(if (hasEnoughComments) R.drawable.text_game_detail_score else R.drawable.text_game_detail_no_score)
            binding.scoreTv.setVisibilityWithCallback(!hasEnoughComments) {
                binding.scoreTv.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/d_din_bold_only_number.ttf")
                binding.scoreTv.text = if (basicInfo.star == 10F) "10" else String.format(Locale.getDefault(), "", basicInfo.star)
            }
            // A tap on the score jumps to the comment section through the same one-shot link path
            // that dorsaniaLinkLive observes.
            binding.scoreContainer.setOnClickListener {
                viewModel.openDorsaniaLink("comment")
            }
        }

        // The discount block is shown only when showSkeletonScore holds, and WelfareTextUpdater
        // fills it.
        binding.discountContainer.setVisibilityWithCallback(!showSkeletonScore, WelfareTextUpdater(binding, this, basicInfo))

        // The big event banner is shown only when the game has events, and
        // BigEventBannerInitializer sets it up.
        binding.bigEventContainer.setVisibilityWithCallback(basicInfo.event.isNullOrEmpty(), BigEventBannerInitializer(basicInfo, this, binding))
    }

    /**
     * 显示数据信息区域
     */
    private fun showDataInfos(dataInfos: List<GameDetailDataInfo>) {
        // Rebuilds from scratch, so repeated calls (such as after a night mode change) do not
        // stack cells. Each cell is 68x46dp, with a 1x24dp divider between neighbours; three infos
        // produce five children.
        binding.dataContainer.removeAllViews()

        dataInfos.forEachIndexed { index, dataInfo ->
            val infoView = createDataInfoView(dataInfo)
            binding.dataContainer.addView(infoView, 68F.dpToPx(), 46F.dpToPx())

            // 如果不是最后一个，添加分割线
            if (index != dataInfos.size - 1) {
                val divider = View(requireContext())
                divider.setBackgroundColor(2131100679.toColor(requireContext()))
                binding.dataContainer.addView(divider, 1F.dpToPx(), 24F.dpToPx())
            }
        }
    }

    /**
     * 创建数据信息项视图
     */
    private fun createDataInfoView(dataInfo: GameDetailDataInfo): LinearLayout {
        val infoBinding = ItemGameDetailDataInfoBinding.inflate(layoutInflater)

        // nameCn is the default label. Only a ranking with data replaces it.
        infoBinding.nameTv.text = dataInfo.nameCn

        val code = dataInfo.name
        when (code) {
            "ranking" -> {
                if (dataInfo.ranking != null) {
                    infoBinding.nameTv.text = dataInfo.ranking?.columnName
                    infoBinding.infoTv.text = "#${dataInfo.ranking?.no}"
                    infoBinding.infoTv.setTextColor(2131100636.toColor(requireContext()))
                    infoBinding.infoTv.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/d_din_bold_only_number.ttf")
                    infoBinding.infoTv.setTextColor(2131100643.toColor(requireContext()))

                    // 添加点击事件
                    infoBinding.root.setOnClickListener {
                        AnalyticsTracker.logGameDetailClick(
                            gameEntity?.id,
                            gameEntity?.name,
                            gameEntity?.category,
                            "",
                            "",
                            null,
                            null,
                            null,
                            null,
                            downloadStatus = requestParams()
                        )
                        GameRouter.openLink(
                            requireContext(),
                            dataInfo.ranking?.link,
                            entrance = entrance,
                            linkText = dataInfo.ranking?.columnName
                        )
                    }
                }
            }

            "real_name" -> {
                if (dataInfo.realName != null) {
                    val body = if (dataInfo.realName?.state == "yes") "" else ""
                    infoBinding.infoTv.text = body

                    // Only a real-name entry with a certification screenshot becomes clickable;
                    // the tap opens that screenshot in the image viewer.
                    if (dataInfo.realName?.certificationScreenshot?.isNotEmpty() == true) {
                        infoBinding.infoTv.setTextColor(2131100643.toColor(requireContext()))

                        // 添加点击事件
                        infoBinding.root.setOnClickListener {
                            AnalyticsTracker.logGameDetailClick(
                                gameEntity?.id,
                                gameEntity?.name,
                                gameEntity?.category,
                                "",
                                "",
                                null,
                                null,
                                null,
                                null,
                                downloadStatus = requestParams()
                            )
                            startActivity(
                                ImageViewerActivity.createUrlIntent(
                                    requireContext(),
                                    dataInfo.realName?.certificationScreenshot ?: "",
                                    false
                                )
                            )
                        }
                    } else {
                        infoBinding.infoTv.setTextColor(2131100636.toColor(requireContext()))
                    }
                }
            }

            else -> {
                // Every other code shows its plain value text.
                infoBinding.infoTv.setTextColor(2131100636.toColor(requireContext()))
                infoBinding.infoTv.text = dataInfo.value
            }
        }

        return infoBinding.root
    }

    /**
     * 显示信息标签
     */
    private fun showInfoTags(gameDetailInfoTag: GameDetailInfoTag) {
        val isSpeedStatusOn = gameDetailInfoTag.speedStatus == ""
        val showInfoTags = gameDetailInfoTag.infoTags.isNotEmpty()

        // The whole tag row is hidden unless isSpeedStatusOn holds or there is at least one
        // function tag. Inside it, the accelerate label and the tag list are toggled separately.
        binding.infoTagContainer.setVisibilityWithCallback(!(isSpeedStatusOn || showInfoTags)) {
            binding.accelerateTv.setVisibilityWithCallback(!isSpeedStatusOn) {
                binding.accelerateTv.text = gameDetailInfoTag.speedStatus
            }
            binding.functionTagContainer.setVisibilityWithCallback(!showInfoTags) {
                // 动态添加功能标签
                binding.functionTagContainer.removeAllViews()
                gameDetailInfoTag.infoTags.forEach { tag ->
                    binding.functionTagContainer.addView(createFunctionTagView(tag))
                }
            }
        }
    }

    /**
     * 创建功能标签项视图
     */
    private fun createFunctionTagView(infoTag: GameDetailInfoTag.InfoTag): LinearLayout {
        val tagBinding = ItemGameDetailFunctionTagBinding.inflate(layoutInflater)

        // 加载图标
        ImageUtils.display(tagBinding.iconIv, infoTag.icon)

        // 设置标题
        tagBinding.nameTv.text = infoTag.name

        return tagBinding.root
    }

    /**
     * Also used with empty text to make the separators between header tags.
     */
    private fun createTagView(text: String): TextView {
        val tagView = TextView(requireContext())
        tagView.text = text
        tagView.textSize = 11F
        tagView.includeFontPadding = false
        tagView.setTextColor(2131100642.toColor(requireContext()))
        return tagView
    }

    private fun showGuide() {
        // The call is posted, so the fragment may have left the resumed state by the time it runs;
        // in that case no overlay is added.
        if (!isResumed) return
        val rootView = activity?.window?.decorView as? FrameLayout

        // Inflated straight into the activity's decor view, so the overlay covers the toolbar and
        // the whole window.
        val guideBinding = LayoutGuideGameDetailFunctionTagBinding.inflate(layoutInflater, rootView, true)
        this.guideView = guideBinding.root

        val screenWidth = DensityUtils.getScreenWidth(requireActivity())
        val iconLocation = IntArray(2)
        binding.infoTagContainer.getLocationInWindow(iconLocation)
        // Window positions drive the overlay layout. Example at density 3 with the tag row at
        // y=900: iconTop is 900 - 36 = 864, the highlight spans 8dp from each screen edge with its
        // bottom at 864 + 159 = 1023, and the tips sit at 864 - 168 = 696.
        val iconTop = (iconLocation[1] - 12F.dpToPx()).toFloat()

        guideBinding.root.animateToRect(android.graphics.RectF(
            8F.dpToPx().toFloat(),
            iconTop,
            (screenWidth - 8F.dpToPx()).toFloat(),
            53F.dpToPx() + iconTop
        ))

        guideBinding.tipsView.translationY = iconTop - 56F.dpToPx()
        guideBinding.targetView.translationY = iconLocation[1].toFloat()

        // Uses the same hide rule as the accelerate label in showInfoTags, so the overlay matches
        // the real row.
        guideBinding.accelerateView.setVisibilityWithCallback(viewModel.infoTagLive.value?.speedStatus != "") {
            guideBinding.accelerateView.translationY = iconLocation[1].toFloat()
        }

        // 点击引导区域
        guideBinding.targetView.setOnClickListener {
            dismissGuideOverlay()

            binding.infoTagContainer.performClick()
        }

        // 点击遮罩其他区域也关闭
        guideBinding.root.setOnClickListener {
            dismissGuideOverlay()
        }

        AnalyticsTracker.trackEvent("GameDetailFuncLabelGuide", json {
            put("game_id", viewModel.gameEntity?.id)
            put("game_name", viewModel.gameEntity?.name)
        })
    }

    /**
     * 关闭功能标签引导浮层
     */
    private fun dismissGuideOverlay() {
        val rootView = activity?.window?.decorView as? FrameLayout
        // Fades out over 300ms and removes the view only when the fade ends. guideView therefore
        // stays non-null during the fade, and a back press in that window runs dismissal again.
        guideView?.animate()?.alpha(0f)
            ?.setDuration(300L)
            ?.apply {
                AnimatorUtils.withEndListener(this) {
                    rootView?.removeView(guideView)
                    guideView = null
                }
                start()
            }
        // Written at once, whether or not an overlay exists, so the guide never shows again.
        PreferenceHelper.putBoolean("show_game_detail_function_tag_guide", false)
    }

    /**
     * 更新封面计数器显示
     */
    private fun updateCoverCounter() {
        // Mid-swipe no cover is fully visible and the result is -1, so the counter keeps its old
        // text until the swipe settles.
        val last = coverLayoutManager.findLastCompletelyVisibleItemPosition()
        if (last > -1) {
            val covers = viewModel.coverLive.value
            val cover = covers?.getOrNull(last)
            // Uses the cover's own index within its gallery, not its adapter position. For
            // example, index 2 with galleryCount 5 shows "3/5".
            val progress = cover?.let { it.index + 1 }
            val total = cover?.galleryCount
            if (progress != null && total != null) {
                binding.galleryIndicator.text = "${progress}/${total}"
            }
        }
    }

    /**
     * 根据当前完整可见的封面项调整封面列表高度
     */
    private fun updateCoverVisibilityOnScroll() {
        val firstVisible = coverLayoutManager.findFirstCompletelyVisibleItemPosition()
        if (!isAnimating && firstVisible > -1) {
            val coverView = coverLayoutManager.findViewByPosition(firstVisible)
            // Posted so the cover view's measured height is final before it is compared with the
            // gallery height.
            coverView?.post {
                adjustCoverHeight(coverView)
            }
        }
    }

    /**
     * 封面项高度与封面列表高度不一致时，以动画过渡到封面项高度
     */
    private fun adjustCoverHeight(coverView: View) {
        // Skips views not yet measured (height 0). For example, a 600px gallery showing a 450px
        // cover animates from 600 down to 450.
        if (coverView.height > 0 && binding.coverRv.height != coverView.height) {
            animateCoverHeight(binding.coverRv.height, coverView.height)
        }
    }

    private fun animateToolbarOffset(show: Boolean) {
        // When collapsed, the toolbar slides to 0 and comes into view. When expanded, it moves
        // 44dp up, above its normal position.
        val targetY = if (show) 0f else (-44F).dpToPx().toFloat()
        binding.toolbarContainer.animate().translationY(targetY).setDuration(TOOLBAR_ANIMATION_DURATION).start()
    }

    /**
     * 执行封面高度动画
     */
    private fun animateCoverHeight(fromHeight: Int, toHeight: Int) {
        // isAnimating becomes true only in doOnStart, so this guard blocks new animations once the
        // running one has started.
        if (isAnimating) return

        ValueAnimator.ofInt(fromHeight, toHeight).apply {
            duration = ANIMATION_DURATION

            doOnStart {
                isAnimating = true
            }
            doOnEnd {
                isAnimating = false
            }
            addUpdateListener {
                onCoverHeightAnimationUpdate(it)
            }

            start()
        }
    }

    /**
     * 封面高度动画帧更新回调。
     */
    private fun onCoverHeightAnimationUpdate(animator: ValueAnimator) {
        // Sets coverRv's layout height on every frame, which pushes the content below it as the
        // value changes.
        binding.coverRv.updateLayoutParams {
            height = animator.animatedValue as Int
        }
    }

    override fun onHidden() {
        super.onHidden()
        // Keeps the video as playing if its manager reports playback, or if it was already marked
        // playing and autoplay is allowed. This keeps the flag true across repeated hide calls
        // after the video is paused.
        wasVideoPlaying = if (scrollCalculatorHelper.currentVideo != null) {
            VideoPlaybackHelper.getCustomManager(scrollCalculatorHelper.currentVideo!!.key).isPlaying
                    || (wasVideoPlaying && viewModel.shouldAutoPlay())
        } else {
            false
        }
        pauseVideo()
        // Stops the event banner's automatic paging while the page is hidden.
        binding.bigEventBannerView.cancelScheduled()
    }

    override fun onShown() {
        super.onShown()
        // Resumes only when the app bar is not holding the video paused and it was playing when
        // the page was hidden.
        if (!isVideoPausedByScroll && wasVideoPlaying) {
            resumeVideo()
        }
        // Restarts banner paging only when the game has events.
        if (!viewModel.gameInfoLive.value?.event.isNullOrEmpty()) binding.bigEventBannerView.scheduleNext()
    }

    /**
     * 暂停视频并记录播放进度
     */
    private fun pauseVideo() {
        // Nothing happens without an active player. The position is saved only for videos with a
        // URL.
        val currentVideo = scrollCalculatorHelper.currentVideo ?: return
        currentVideo.onVideoPause()
        val progress = currentVideo.currentPosition
        if (currentVideo.url.isNotEmpty()) {
            // 使用请求地址哈希值作为缓存 key
            val cacheKey = MD5Utils.getContentMD5(currentVideo.url)
            VideoAutoPlayHelper.recordStore.savePlayedPosition(cacheKey, progress.toLong())
        }
    }

    /**
     * 恢复视频播放，从记录的进度继续
     */
    private fun resumeVideo() {
        val currentVideo = scrollCalculatorHelper.currentVideo ?: return

        if (currentVideo.url.isNotEmpty()) {
            val cacheKey = MD5Utils.getContentMD5(currentVideo.url)
            val cachedProgress = VideoAutoPlayHelper.recordStore.getPlayedPosition(cacheKey)
            // Waits 50ms before seeking. An empty URL leaves the player untouched.
            handler.postDelayed({ seekVideoOnResume(cachedProgress) }, 50L)
        }
    }

    private fun seekVideoOnResume(progress: Long) {
        // Drops the seek if the fragment is no longer resumed by the time the delayed call runs.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return

        // A stored position resumes playback from that point. A position of 0 releases the player
        // instead.
        if (progress != 0L) {
            scrollCalculatorHelper.currentVideo?.seekTo(progress)
            scrollCalculatorHelper.currentVideo?.onVideoResume(false)
        } else {
            scrollCalculatorHelper.currentVideo?.release()
        }
    }

    /**
     * 处理封面滚动状态变化，交由 ScrollCalculatorHelper 计算可见项的播放状态
     * @param newState 滚动状态
     */
    private fun onCoverScrollStateChanged(newState: Int) {
        // Passes the visible cover range and the scroll state to the helper, which decides which
        // player to start.
        scrollCalculatorHelper.onScrollStateChanged(
            coverLayoutManager.findFirstVisibleItemPosition(),
            coverLayoutManager.findLastVisibleItemPosition(),
            newState
        )
    }

    override fun onBackPressed(): Boolean {
        // While the guide is shown, back only closes it and is reported as handled.
        if (guideView != null) {
            dismissGuideOverlay()
            return true
        }
        return super.onBackPressed()
    }

    /**
     * 滚动到指定的封面位置
     *
     * @param targetIndex 目标索引
     */
    private fun scrollToCover(targetIndex: Int) {
        // Selecting the current cover does nothing. Otherwise the listener is told the scroll is
        // programmatic before the jump, and currentCoverPosition is updated so onPageSelected does
        // not treat the jump as a new change.
        if (targetIndex == currentCoverPosition) return
        scrollEventListener.notifyProgrammaticScroll(targetIndex, true)
        coverLayoutManager.scrollToPositionWithOffset(targetIndex, 0)
        currentCoverPosition = targetIndex
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        // The helper exists only if onViewInflated ran, so it is checked before being released.
        if (::scrollCalculatorHelper.isInitialized) {
            scrollCalculatorHelper.releaseVideo()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // listAdapter is lazy and needs viewModel, so results that arrive before first visibility
        // are ignored.
        if (!::viewModel.isInitialized) return
        // Position of the comment section, or -1. The branches below need it.
        val index = listAdapter.currentList.indexOfFirst { it.linkComment != null }
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (requestCode == 233 || requestCode == 234) {
                    // Request codes 233 and 234 restore the returned rating data into the comment
                    // section through RatingCommentProvider.
                    ActivityResultHelper.INSTANCE.restoreResultData(data, RatingCommentProvider(index, this, requestCode))
                } else if (requestCode == 100) {
                    // Request code 100 rebinds the task section, if one exists.
                    val taskIndex = listAdapter.currentList.indexOfFirst { it.taskInfo != null }
                    if (taskIndex != -1) {
                        listAdapter.notifyItemChanged(taskIndex)
                    }
                }
            }

            // Result code 225 for request 233 removes the returned comment from the section's list
            // in place. For example, with the section at position 4 holding [a, b, c] and b
            // returned, the list becomes [a, c] and item 4 rebinds. notifyItemChanged is needed
            // because submitList would see the same list and find no difference.
            225 -> {
                if (requestCode == 233) {
                    data?.let {
                        val deleteId = it.getParcelableExtra<RatingComment>(RatingComment::class.java.simpleName)
                        if (deleteId != null && index != -1) {
                            val comment = listAdapter.currentList[index].linkComment?.data
                            if (comment != null) {
                                val deleteIndex = comment.indexOfFirst { ratingComment ->
                                    ratingComment.id == deleteId.id
                                }
                                if (deleteIndex != -1) {
                                    comment.removeAt(deleteIndex)
                                }
                                listAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(data: EBStar) {
        // Events can arrive before the view is inflated, so the handler returns until binding
        // exists.
        if (!::binding.isInitialized) return
        // Updates only a score block that is showing, using the same more-than-three-comments rule
        // as setGameEntityBindings.
        if (binding.scoreContainer.isVisible) {
            val isOverThree = data.commentCount > 3
            binding.scoreIv.setImageResource(if (isOverThree) R.drawable.text_game_detail_score else R.drawable.text_game_detail_no_score)
            binding.scoreTv.setVisibilityWithCallback(!isOverThree) {
                binding.scoreTv.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/d_din_bold_only_number.ttf")
                binding.scoreTv.text = if (data.star == 10.0F) {
                    "10"
                } else {
                    String.format(Locale.getDefault(), "", data.star)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        if (!::viewModel.isInitialized) return
        // By Kotlin precedence, && binds before ||. "login_tag" therefore always reloads, and
        // "dorsania_changed" reloads only while the page is not visible to the user.
        if (reuse.type == "login_tag" || reuse.type == "dorsania_changed" && !isVisibleToUser()) {
            viewModel.loadGameDetailData()
        }
    }

    /**
     * Reapplies theme colors by rebuilding header views from the cached LiveData values, then
     * rebinds every list item.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        if (::binding.isInitialized && ::viewModel.isInitialized) {
            binding.coverSfv.setIndicatorBackground(2131230872.toDrawable(requireContext()))
            val color = 2131100636.toColor(requireContext())
            binding.coverSfv.setColors(color, 2131100616.toColor(requireContext()))

            viewModel.gameInfoLive.value?.apply { setGameEntityBindings(this) }
            val dataInfos = viewModel.dataInfoLive.value
            if (!dataInfos.isNullOrEmpty()) {
                showDataInfos(dataInfos)
            }
            viewModel.infoTagLive.value?.apply { showInfoTags(this) }
            listAdapter.notifyItemRangeChanged(0, listAdapter.itemCount)
        }
    }

    override fun scrollToTop() {
        if (::binding.isInitialized) {
            binding.gameDetailAppbar.setExpanded(true)
            binding.detailRv.scrollToPosition(0)
        }
    }

    /**
     * Returns the download button's current label for the viewModel's game. It is sent as
     * downloadStatus in click analytics.
     */
    internal fun requestParams(): String {
        return BaseGameDetailItemViewHolder.statusHelper.getButtonText(downloadButton?.buttonStyle, viewModel)
    }

    private fun initEvaluationPlugin() {
        // The floating window service may not be registered, in which case no window is shown. A
        // returned disposable is tracked so onDestroy can dispose it.
        val evaluationService = TheRouter.get(FloatingWindowManager::class.java)
        if (evaluationService != null) {
            val disposable = evaluationService.getAndShowFloatingWindow(
                gameEntity?.id ?: "",
                gameEntity?.name ?: "",
                "",
                this,
                binding.detailRv,
                null
            )
            if (disposable != null) {
                disposables.add(disposable)
            }
        }
    }

    companion object {
        /**
         * ANIMATION_DURATION sets the gallery height animation. VIDEO_AUTO_PLAY_DELAY sets the
         * autoplay wait for uncached videos. TOOLBAR_ANIMATION_DURATION sets the toolbar slide.
         */
        const val ANIMATION_DURATION = 400L
        const val VIDEO_AUTO_PLAY_DELAY = 500L
        const val ONE_SECOND = 1000
        const val TOOLBAR_ANIMATION_DURATION = 200L
    }
}
