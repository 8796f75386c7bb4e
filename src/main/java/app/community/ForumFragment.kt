/*
 * Builds the forum tab of the community screen: a colour-blending banner carousel, followed
 * forums, hot forums, up to six comprehensive forums and a fixed tools grid. ViewModels are
 * created in onFirstVisible, and onLazyLoad then shows a shimmer skeleton and observes their
 * LiveData; each observer fills one section and stops the pull-to-refresh spinner. onRefresh
 * resets the load flags, hides the content and asks the view model to reload after 500 ms. Follow
 * and read-record changes arrive as main-thread EventBus events and patch the cached forum list
 * and adapters in place. The banner pager, its indicators and its background are kept in step
 * through the shared banners list.
 */
package app.community

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.GameBbsTracker
import app.analytics.LoginChecker
import app.fragment.tabs.LazyFragment
import app.extensions.addPageChangeListener
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.getOrNull
import app.tracking.invokeIfNotRecent
import app.tracking.observeLiveData
import app.tracking.parseColorSafe
import app.ui.widget.GridDividerItemDecoration
import account.UserInfoViewModel
import com.gh.gamecenter.R
import com.gh.gamecenter.common.retrofit.ApiResponse
import com.gh.gamecenter.databinding.ForumBannerIndicatorItemBinding
import com.gh.gamecenter.databinding.FragmentForumBinding
import com.gh.gamecenter.entity.ForumBannerEntity
import com.gh.gamecenter.entity.ForumEntity
import com.gh.gamecenter.eventbus.EBForumFollowChange
import com.gh.gamecenter.eventbus.EBForumRecordChange
import com.gh.gamecenter.forum.list.ForumListActivity
import com.gh.gamecenter.login.entity.UserInfoEntity
import com.fenrovio.assistant.HaloApp
import com.gh.common.iinterface.IScrollable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.Skeleton

/**
 * Acts as its own swipe-refresh listener and as an IScrollable, so a parent can reset its scroll
 * through scrollToTop.
 */
class ForumFragment : LazyFragment(), SwipeRefreshLayout.OnRefreshListener, IScrollable {
    /**
     * The current skeleton. onLazyLoad and onRefresh each replace it with a newly shown one, and
     * the two list callbacks hide it.
     */
    private var loadingSkeleton: SkeletonScreen? = null
    /**
     * Mirrors the NestedScrollView offset on every scroll change; the same value is pushed to a
     * CommunityHomeFragment parent.
     */
    var scrollY = 0

    private var binding: FragmentForumBinding? = null
    private var viewModel: ForumViewModel? = null
    private var userInfoViewModel: UserInfoViewModel? = null
    /**
     * Set once a non-empty followed list is shown. While it is true, a failed hot list does not
     * switch the page to the no-connection view.
     */
    private var followForumsShown = false
    /**
     * Set only when a non-empty hot list arrives after the followed section was shown. While
     * false, each followed-list result requests the hot list again.
     */
    private var hotForumsLoaded = false
    /**
     * Stays true until the first onVisible, so the first display skips the unread reload and
     * ignores login-state comparisons.
     */
    private var firstResume = true
    /**
     * Keeps the touch listener from restarting auto-scroll while the fragment is invisible.
     * onInvisible clears it and onVisible sets it again.
     */
    private var autoScrollEnabled = true
    /**
     * Login state captured when the fragment is constructed; onUserInfoResponse compares it with
     * the live state to detect a login or logout.
     */
    private var loggedIn = LoginChecker.isLoggedIn()
    /**
     * Banner data shared by the pager listeners, the indicators and the visibility callbacks.
     * Auto-scroll logic runs only when it holds more than one item.
     */
    private var banners = listOf<ForumBannerEntity>()

    override fun getRealLayoutId2(): Int = R.layout.fragment_forum

    override fun onViewInflated(inflatedView: View) {
        binding = FragmentForumBinding.bind(inflatedView)
    }

    override fun onFirstVisible() {
        // onLazyLoad reads both view models, so they must be assigned before the super call.
        viewModel = ViewModelProviders.of(this, null).get(ForumViewModel::class.java)
        userInfoViewModel =
            ViewModelProviders.of(
                this,
                UserInfoViewModel.ViewModelFactory(HaloApp.getInstance().asApplication()),
            ).get(UserInfoViewModel::class.java)
        super.onFirstVisible()
    }

    /**
     * 每次重新进入可见状态后，需要刷新论坛头部状态。
     */
    override fun onVisible() {
        super.onVisible()
        if (firstResume) {
            firstResume = false
        } else {
            // Runs only on the second and later visits, since the first visit already loads
            // everything through onLazyLoad.
            viewModel?.loadUnreadStatus()
        }
        // Auto-scroll only makes sense for two or more banners; with one banner the pager stays at
        // item 0.
        if (banners.size > 1) {
            autoScrollEnabled = true
            binding?.bannerViewPager?.startAutoScroll()
        }
        GameBbsTracker.INSTANCE.trackBbsSimpleEvent("view_forum")
    }

    /**
     * 每次变为不可见时，需要关闭论坛轮播图
     */
    override fun onInvisible() {
        super.onInvisible()
        // Clearing autoScrollEnabled before stopping keeps a later touch event from restarting the
        // carousel while hidden.
        if (banners.size > 1) {
            autoScrollEnabled = false
            binding?.bannerViewPager?.stopAutoScroll()
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()

        // Shows the shimmer placeholder over the skeleton view until one of the forum list
        // callbacks hides it.
        loadingSkeleton =
            Skeleton
                .bind(binding?.skeleton)
                .shimmer(true)
                .angle(18)
                .color(R.color.ui_skeleton_highlight)
                .duration(1200)
                .maskWidth(0.8f)
                .dropOff(0.1f)
                .load(R.layout.fragment_forum_skeleton)
                .show()

        // Unlike the other observers this one is bound to the fragment lifecycle, not the view
        // lifecycle.
        userInfoViewModel?.userInfoResult?.observe(this, Observer<ApiResponse<UserInfoEntity?>?> {
            onUserInfoResponse(it)
        })

        viewModel?.bannerLiveData?.let { liveData ->
            liveData.observeLiveData(viewLifecycleOwner) { data ->
                banners = data
                // Each emission replaces the whole banner list and re-syncs the pager, indicators
                // and background.
                updateBannerSection()
            }
        }

        // Results from forumLiveData fill the followed section, and followedLiveData results go to
        // onHotForumsLoaded.
        viewModel?.forumLiveData?.observe(viewLifecycleOwner, Observer<List<ForumEntity>?> {
            onFollowForumsLoaded(it)
        })

        viewModel?.followedLiveData?.observe(viewLifecycleOwner, Observer<List<ForumEntity>?> {
            onHotForumsLoaded(it)
        })

        viewModel?.recommendLiveData?.let { liveData ->
            liveData.observeLiveData(viewLifecycleOwner) { data ->
                stopRefreshing()
                if (data.isNotEmpty()) {
                    showComprehensiveForumsSection(data)
                }
            }
        }

        setupToolsGrid()

        binding?.let {
            it.refreshLayout.setOnRefreshListener(this)
            // The lambda's scrollY parameter shadows the field, hence the explicit this.scrollY.
            it.contentContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                this.scrollY = scrollY
                (parentFragment as? CommunityHomeFragment)?.updateScrollOffset(
                    this.scrollY,
                )
            })
        }
    }

    /**
     * Pull-to-refresh, the retry views and login changes all funnel here. Both flags are reset so
     * the next followed result triggers a hot-list load again.
     */
    override fun onRefresh() {
        followForumsShown = false
        hotForumsLoaded = false
        loadingSkeleton =
            Skeleton
                .bind(binding?.skeleton)
                .shimmer(true)
                .angle(18)
                .color(R.color.ui_skeleton_highlight)
                .duration(1200)
                .maskWidth(0.8f)
                .dropOff(0.1f)
                .load(R.layout.fragment_forum_skeleton)
                .show()
        binding?.let {
            it.contentContainer.isGone = true
            it.reuseNoConnection.root.isVisible = false
            // The centre loading view appears only when the refresh was not started by the swipe
            // gesture, which already shows its own spinner.
            it.reuseLoading.root.isVisible = !it.refreshLayout.isRefreshing()
        }
        // The reload is posted 500 ms later on uiHandler, not run synchronously.
        uiHandler.postDelayed({
            refreshBannerSection()
        }, 500)
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Rebinding every hot-forum row lets the adapter re-resolve its colours for the new night
        // mode; the other lists are not rebound here.
        binding?.hotForumRv?.let { recyclerView ->
            recyclerView.adapter?.let { adapter ->
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
        }
    }

    private fun onUserInfoResponse(response: ApiResponse<UserInfoEntity?>?) {
        invokeIfNotRecent(id, 500) {
            // Acts only after the first visit and only when the login state really flipped; the
            // cached flag is updated first so the same change is not handled twice.
            if (!firstResume && loggedIn != LoginChecker.isLoggedIn()) {
                loggedIn = LoginChecker.isLoggedIn()
                // 登录状态变化，强制刷新页面
                if (response?.data == null) {
                    // A null user payload clears the cached followed forums and hides their
                    // section before the full refresh reloads everything.
                    viewModel?.forumList?.clear()
                    binding?.followForumContainer?.visibility = View.GONE
                }
                onRefresh()
            }
        }
    }

    /**
     * A null list means the request failed, which swaps the page to the no-connection view with a
     * retry handler. Any non-null list, even empty, counts as success.
     */
    private fun onFollowForumsLoaded(data: List<ForumEntity>?) {
        stopRefreshing()
        binding?.let {
            loadingSkeleton?.hide()
            if (data != null) {
                it.reuseNoConnection.root.isVisible = false
                if (data.isNotEmpty()) {
                    followForumsShown = true
                    showFollowingForums(data)
                }

                // 如果热门论坛还没加载成功，则加载
                if (!hotForumsLoaded) {
                    // Asks for the hot list only until one has been shown after a followed list,
                    // so repeated followed results do not reload it.
                    viewModel?.loadFollowedForums()
                }
            } else {
                // Loading and empty views are hidden so that only the no-connection view remains.
                it.reuseLoading.root.isVisible = false
                it.reuseNoneData.root.isVisible = false
                it.reuseNoConnection.root.visibility = View.VISIBLE
                it.reuseNoConnection.root.setOnClickListener { v -> onFollowRetryClick(v) }
            }
        }
    }

    private fun onFollowRetryClick(v: View) {
        onRefresh()
    }

    /**
     * contentContainer becomes visible only here, after a non-empty hot list. The followed-list
     * callback alone never reveals the content.
     */
    private fun onHotForumsLoaded(data: List<ForumEntity>?) {
        stopRefreshing()
        binding?.let {
            it.reuseLoading.root.isVisible = false
            loadingSkeleton?.hide()

            if (followForumsShown) {
                // 同时加载了我的论坛，因此不显示无网状态页
                if (data != null) {
                    if (data.isNotEmpty()) {
                        // Marks success only in this branch; the else branch below shows the list
                        // without setting the flag.
                        hotForumsLoaded = true
                        showHotForums(data)
                        binding?.contentContainer?.isVisible = true
                    }
                }
            } else {
                if (data != null) {
                    // 仅加载热门论坛，此处需要显示内容
                    it.reuseNoConnection.root.isVisible = false
                    if (data.isNotEmpty()) {
                        showHotForums(data)
                        binding?.contentContainer?.isVisible = true
                    }
                } else {
                    // 仅加载热门论坛，加载失败，显示无网状态页
                    it.reuseNoneData.root.isVisible = false
                    // Reached only when neither list produced content, so the whole page falls
                    // back to the retry view.
                    it.reuseNoConnection.root.visibility = View.VISIBLE
                    it.reuseNoConnection.root.setOnClickListener { v -> onHotRetryClick(v) }
                }
            }
        }
    }

    private fun onHotRetryClick(v: View) {
        onRefresh()
    }

    /**
     * 头部轮播图，初始化Touch事件处理
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupBannerTouch() {
        // Pauses auto-scroll while a finger is down or moving and resumes it on any other action,
        // such as up or cancel. Returning false leaves the event to the pager so swiping still
        // works.
        binding?.let { b ->
            b.bannerViewPager.let { pager ->
                pager.setOnTouchListener { _, event ->
                    if (banners.size > 1 && autoScrollEnabled) {
                        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                            pager.stopAutoScroll()
                        } else {
                            pager.startAutoScroll()
                        }
                    }
                    false
                }
            }
        }
    }

    /**
     * 头部轮播图，滚动到指定位置，支持无限循环逻辑
     */
    private fun scrollBannerTo(next: Boolean) {
        // With next true the pager jumps without animation to banners.size * 10, for example item
        // 40 for four banners. Otherwise it moves forward by size minus the current real position:
        // with four banners, item 41 and real position 1, it moves 3 items to 44.
        binding?.let { b ->
            b.bannerViewPager?.let { pager ->
                if (banners.size > 1) {
                    if (next) {
                        pager.setCurrentItem(banners.size * 10, false)
                    } else {
                        val toItem =
                            banners.size -
                                (pager.adapter as ForumBannerAdapter).getRealPosition(
                                    pager.currentItem,
                                )
                        pager.setCurrentItem(pager.currentItem + toItem, false)
                    }
                    // Auto-scroll restarts with a 3000 ms interval after every reposition.
                    pager.interval = 3000
                    pager.startAutoScroll()
                } else {
                    // For a single banner the pager is pinned to item 0 and auto-scroll is
                    // stopped.
                    pager.setCurrentItem(0)
                    pager.stopAutoScroll()
                }
            }
        }
    }

    private fun setBannerBackground(color: Int) {
        // The rounded 12 dp drawable is created only once; later calls recolour it in place. A
        // background of any other drawable type is left unchanged.
        binding?.let { b ->
            if (b.bannerBg.getBackground() == null) {
                val bgDrawableShape =
                    GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = dpToPxFloat(12f).toFloat()
                        setColor(color)
                    }
                b.bannerBg.setBackground(bgDrawableShape)
            } else if (b.bannerBg.getBackground() is GradientDrawable) {
                val bgDrawableShape = b.bannerBg.getBackground() as GradientDrawable
                bgDrawableShape.setColor(color)
            }
        }
    }

    /**
     * The title and indicators always follow the given position. The background is recoloured only
     * when updateBg is set, because during swipes the scroll listener blends it instead.
     */
    private fun updateBannerDisplay(
        data: ForumBannerEntity,
        position: Int,
        updateBg: Boolean = false,
    ) {
        binding?.let { b ->
            b.bannerItemTitle.text = data.title
            if (updateBg) {
                // If the banner colour string cannot be parsed, parseColorSafe is given ui_surface
                // as the fallback.
                val bgColor = data.backgroundColor
                setBannerBackground(
                    bgColor.parseColorSafe(
                        getColorWithContext(
                            R.color.ui_surface,
                            requireContext(),
                        ),
                    ),
                )
            }

            // 根据 position 显示对应的选中指示点
            for (i in 0 until b.indicatorContainer.childCount) {
                val view =
                    b.indicatorContainer
                        .getChildAt(i)
                        .findViewById<ImageView>(R.id.selectedIv)
                // Each indicator shows exactly one of its two images: the selected one only at
                // position, the unselected one elsewhere.
                view.isVisible = i == position
                b.indicatorContainer
                    .getChildAt(i)
                    .findViewById<ImageView>(R.id.unSelectIv)
                    .isVisible = i != position
            }
        }
    }

    /**
     * 头部轮播图，构建锚点
     */
    private fun createIndicatorView(position: Int): View {
        // The inflated binding is local and shadows the fragment's binding field inside this
        // method.
        val binding = ForumBannerIndicatorItemBinding.inflate(layoutInflater)
        binding.selectedIv.isVisible = position == 0
        binding.unSelectIv.isVisible = position != 0
        binding.root.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                // The first dot gets no left margin and the rest are spaced 4 dp apart; only dot 0
                // starts selected, matching a fresh pager.
                leftMargin = if (position == 0) dpToPxFloat(0f) else dpToPxFloat(4f)
            }
        return binding.root
    }

    private fun refreshBannerSection() {
        // Any Throwable from loadData is caught and ignored, so a failing reload here never
        // reaches the caller.
        try {
            viewModel?.loadData()
        } catch (_: Throwable) {
        }
    }

    private fun stopRefreshing() {
        binding?.refreshLayout?.setRefreshing(false)
    }

    /**
     * A single banner gets no dots, so its indicator count (0) never equals banners.size (1). Each
     * update then calls scrollBannerTo(true), which pins item 0.
     */
    private fun rebuildIndicators() {
        binding?.let { b ->
            b.indicatorContainer.removeAllViews()
            banners.let { banner ->
                if (banner.size > 1) {
                    for (i in banner.indices) {
                        val indicator = createIndicatorView(i)
                        b.indicatorContainer.addView(indicator)
                    }
                }
            }
        }
    }

    private fun setupBannerPager() {
        binding?.let { b ->
            b.bannerViewPager?.let { pager ->
                pager.adapter = ForumBannerAdapter(requireContext(), banners)
                // While swiping, the background blends the colours of the current and next real
                // banners by positionOffset. At offset 0.5 between red and blue it is the midpoint
                // of the two ARGB values.
                pager.addPageChangeListener(
                    onScrolled = { position, positionOffset, _ ->
                        if (banners.size <= 1) return@addPageChangeListener
                        val realItem = (pager.adapter as ForumBannerAdapter).getRealPosition(position)
                        val realNextItem =
                            (pager.adapter as ForumBannerAdapter).getRealPosition(position + 1)
                        val data = getOrNull(banners, realItem)
                        val bgColorString = data?.backgroundColor
                        var leftColor = getColorWithContext(R.color.ui_surface, requireContext())
                        if (data != null && bgColorString != null) {
                            // A missing banner or null colour string keeps the ui_surface default
                            // for that side.
                            leftColor = bgColorString.parseColorSafe(
                                getColorWithContext(R.color.ui_surface, requireContext()),
                            )
                        }

                        var rightColor =
                            getColorWithContext(R.color.ui_surface, requireContext())
                        val nextData = getOrNull(banners, realNextItem)
                        val nextBgColorString = nextData?.backgroundColor
                        if (nextData != null && nextBgColorString != null) {
                            rightColor =
                                nextBgColorString.parseColorSafe(
                                    getColorWithContext(
                                        R.color.ui_surface,
                                        requireContext(),
                                    ),
                                )
                        }

                        val color = if (leftColor != rightColor) {
                            // Blending is skipped when both sides already have the same colour.
                            ColorUtils.blendARGB(
                                leftColor,
                                rightColor,
                                positionOffset,
                            )
                        } else {
                            leftColor
                        }
                        setBannerBackground(color)
                    },
                ) { position ->
                    if (banners.size <= 1) return@addPageChangeListener
                    // Selecting a page updates the title and dot for its real index, not the raw
                    // pager position.
                    val realItem =
                        (pager.adapter as ForumBannerAdapter).getRealPosition(position)
                    updateBannerDisplay(banners[realItem], realItem)
                }
                // The touch handler is installed once, together with the adapter and page
                // listener.
                setupBannerTouch()
            }
        }
    }

    /**
     * Empty data hides the banner area. Otherwise the existing adapter is updated, or on first use
     * the pager is sized and built.
     */
    private fun updateBannerSection() {
        binding?.let { b ->
            if (banners.isEmpty()) {
                b.bannerContainer.isGone = true
                return
            }

            b.bannerContainer.isVisible = true

            if (b.bannerViewPager.adapter != null) {
                (b.bannerViewPager.adapter as? ForumBannerAdapter)?.updateBanners(
                    banners,
                )
            } else {
                // The banner keeps a 2:1 width-to-height ratio within 16 dp side gaps. On a 1080
                // px screen at 3 px per dp, maxWidth is 1080 - 96 = 984, the pager is 492 px and
                // the container 492 + 162 = 654 px.
                val maxWidth =
                    resources.displayMetrics.widthPixels - dpToPxFloat(32f)

                b.bannerContainer.layoutParams =
                    b.bannerContainer.layoutParams.apply {
                        height = maxWidth / 2 + dpToPxFloat(54f) // 轮播图高宽比 2:1
                    }
                b.viewPagerCardView.layoutParams =
                    b.viewPagerCardView.layoutParams.apply {
                        height = maxWidth / 2
                    }

                setupBannerPager()
            }
            // The pager is repositioned and the dots rebuilt only when the banner count changed. A
            // zero dot count is treated as first display and passed as next = true.
            if (b.indicatorContainer.childCount != banners.size) {
                scrollBannerTo(b.indicatorContainer.childCount == 0)
                rebuildIndicators()
            }
            // The selected real item is read after any reposition, so the title, dot and
            // background match the page actually shown.
            val realItem =
                (b.bannerViewPager.adapter as ForumBannerAdapter).getRealPosition(
                    b.bannerViewPager.currentItem,
                )
            // 避免realItem > banner.size 的情况出现
            if (realItem < banners.size) {
                updateBannerDisplay(banners[realItem], realItem, true)
            }
        }
    }

    /**
     * 显示关注的论坛
     */
    private fun showFollowingForums(data: List<ForumEntity>) {
        // An existing adapter receives the new list; on first display a horizontal list is set up
        // with a copy of the data and a tracking label.
        binding?.let { b ->
            b.followForumContainer.visibility = View.VISIBLE
            b.followMore.setOnClickListener { onFollowMoreClick(it) }

            if (b.followForumRv.adapter != null) {
                (b.followForumRv.adapter as? HorizontalForumsAdapter)?.updateForums(
                    data,
                )
            } else {
                b.followForumRv.layoutManager =
                    LinearLayoutManager(
                        requireContext(),
                        RecyclerView.HORIZONTAL,
                        false,
                    )
                b.followForumRv.adapter =
                    HorizontalForumsAdapter(
                        requireContext(),
                        "社区-论坛-关注论坛",
                        ArrayList(data),
                    )
            }
        }
    }

    /**
     * Records two analytics events and opens the forum list in "follow" mode.
     */
    private fun onFollowMoreClick(view: View) {
        GameBbsTracker.INSTANCE.trackBbsSimpleEvent("click_following_forum_more")
        GameBbsTracker.INSTANCE.trackLocationEvent(
            "view_followforum",
            "关注论坛页",
        )
        startActivity(ForumListActivity.companion.createIntent(requireContext(), "follow"))
    }

    /**
     * Delivered on the main thread, so the views and the cached list can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowForumChange(forumFollowChange: EBForumFollowChange) {
        binding?.let { b ->
            if (forumFollowChange.isFollow) {
                // A visible section means the list is already shown, so the new forum is
                // prepended. Otherwise the cache is replaced by a one-item list and the section is
                // built from it.
                if (b.followForumContainer.visibility == View.VISIBLE) {
                    viewModel?.let {
                        it.forumList.add(0, forumFollowChange.forumEntity)
                        (b.followForumRv.adapter as? HorizontalForumsAdapter)?.updateForums(
                            it.forumList,
                        )
                    }
                } else {
                    viewModel?.let {
                        it.forumList =
                            arrayListOf(
                                forumFollowChange.forumEntity,
                            )
                    }
                    showFollowingForums(listOf(forumFollowChange.forumEntity))
                }
            } else {
                viewModel?.let {
                    // Removes only the first cached forum with a matching id. If the list becomes
                    // empty, the section is hidden instead of showing an empty row.
                    val entity =
                        it.forumList.firstOrNull { forum -> forum.id == forumFollowChange.forumEntity.id }
                    it.forumList.remove(entity)
                    if (it.forumList.isEmpty()) {
                        b.followForumContainer.visibility = View.GONE
                    } else {
                        (b.followForumRv.adapter as? HorizontalForumsAdapter)?.updateForums(
                            it.forumList,
                        )
                    }
                }
            }

            // 更新热门论坛的关注状态
            (b.hotForumRv.adapter as? HorizontalForumsAdapter)?.list?.let { forums ->
                val current = forums.firstOrNull { e -> e.id == forumFollowChange.forumEntity.id }
                // The hot list is patched whether the forum was followed or unfollowed, so its row
                // shows the new state. Forums not in the hot list are ignored.
                current?.let {
                    var changedPosition = -1
                    // changedPosition ends at the index of the same first match found above, so
                    // only that row is rebound.
                    for ((index, value) in forums.withIndex()) {
                        if (value.id == forumFollowChange.forumEntity.id) {
                            changedPosition = index
                            break
                        }
                    }

                    current.isFollow = forumFollowChange.isFollow
                    b.hotForumRv.adapter?.notifyItemChanged(changedPosition)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForumRecordChange(change: EBForumRecordChange) {
        // Unread flags are cleared only while the followed section is shown. If the forum is
        // absent, indexFirst gives -1 and nothing happens.
        binding?.let { b ->
            if (b.followForumContainer.visibility == View.VISIBLE) {
                viewModel?.let {
                    val index =
                        it.forumList.indexOfFirst { forumEntity ->
                            forumEntity.id ==
                                change.forumEntity.id
                        }
                    // The cached entity's unread flag is cleared and the followed row is rebound
                    // at its index.
                    if (index != -1 && it.forumList[index].isUnread) {
                        it.forumList[index].isUnread = false
                        b.followForumRv.adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Records two analytics events and opens the forum list in "hot" mode.
     */
    private fun onHotMoreClick(view: View) {
        GameBbsTracker.INSTANCE.trackBbsSimpleEvent("click_hot_forum_more")
        GameBbsTracker.INSTANCE.trackLocationEvent(
            "view_hotforum",
            "热门论坛页",
        )
        startActivity(ForumListActivity.companion.createIntent(requireContext(), "hot"))
    }

    private fun showHotForums(data: List<ForumEntity>) {
        binding?.let { b ->
            b.hotForumContainer.visibility = View.VISIBLE
            b.hotMore.setOnClickListener { onHotMoreClick(it) }

            // Like the followed section, but the list is passed as is, not copied, and the view
            // model is handed to the adapter too.
            if (b.hotForumRv.adapter != null) {
                (b.hotForumRv.adapter as? HorizontalForumsAdapter)?.updateForums(
                    data,
                )
            } else {

                b.hotForumRv.layoutManager =
                    LinearLayoutManager(
                        requireContext(),
                        RecyclerView.HORIZONTAL,
                        false,
                    )

                b.hotForumRv.adapter =
                    HorizontalForumsAdapter(
                        requireContext(),
                        "社区-论坛-热门论坛",
                        data,
                        viewModel,
                    )
            }
        }
    }

    /**
     * Records two analytics events and opens the forum list in "official" mode.
     */
    private fun onComprehensiveMoreClick(view: View) {
        GameBbsTracker.INSTANCE.trackBbsSimpleEvent("click_multiple_forum_more")
        GameBbsTracker.INSTANCE.trackLocationEvent("view_multipleforum", "综合论坛页")
        startActivity(ForumListActivity.companion.createIntent(requireContext(), "official"))
    }

    private fun showComprehensiveForumsSection(data: List<ForumEntity>) {
        binding?.let { b ->
            b.officialForumContainer.visibility = View.VISIBLE
            b.officialMore.setOnClickListener { onComprehensiveMoreClick(it) }

            // The divider is added only while a different adapter is set. A repeated refresh finds
            // an OfficialForumAdapter already in place and does not stack a second decoration.
            if (b.officialForumRv.adapter !is OfficialForumAdapter) {
                b.officialForumRv.addItemDecoration(
                    GridDividerItemDecoration(
                        requireContext(),
                        0,
                        16,
                        R.color.transparent,
                    ),
                )
            }

            // Unlike the other sections, the layout manager and adapter are rebuilt on every call.
            b.officialForumRv.layoutManager = GridLayoutManager(requireContext(), 2)

            // At most six forums are shown in a two-column grid; a list of 9 keeps items 0 to 5.
            val subList =
                if (data.size > 6) {
                    data.subList(0, 6)
                } else {
                    data
                }

            b.officialForumRv.adapter =
                OfficialForumAdapter(
                    requireContext(),
                    "社区-论坛-热门论坛",
                    subList,
                )
        }
    }

    /**
     * 论坛工具入口：图标、标题、英文副标题
     */
    private fun setupToolsGrid() {
        // Each tool entry holds an icon, a Chinese title and an English subtitle, in that order,
        // for the adapter.
        val tools = ArrayList<Triple<Int, String, String>>()
        tools.add(Triple(R.drawable.ic_forum_tool_box, "游戏工具箱", "TOOLS BOX"))
        tools.add(Triple(R.drawable.ic_forum_dorsania_center, "礼包中心", "GIFT CENTER"))
        tools.add(Triple(R.drawable.ic_forum_game_moment, "游戏动态", "INFORMATION"))
        tools.add(Triple(R.drawable.ic_forum_news, "资讯中心", "GAME NEWS"))
        binding?.let { b ->
            b.toolsContainer.visibility = View.VISIBLE
            b.toolsRv.layoutManager = GridLayoutManager(requireContext(), 2)
            b.toolsRv.adapter = WelfaresAdapter(requireContext(), tools)
            // The 8-unit divider is added on every call, so this method relies on being called
            // from onLazyLoad.
            b.toolsRv.addItemDecoration(
                GridDividerItemDecoration(
                    requireContext(),
                    8,
                    8,
                    R.color.transparent,
                ),
            )
        }
    }

    override fun scrollToTop() {
        (binding?.contentContainer)?.let {
            // Scrolls only when the content is shown; while hidden behind a loading or error view
            // it keeps its offset.
            if (it.visibility == View.VISIBLE) {
                it.scrollTo(0, 0)
            }
        }
    }
}
