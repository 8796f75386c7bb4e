/*
 * Shows the community forum home: a banner carousel, four shortcut tiles, and lists of followed,
 * hot and official forums, with pull-to-refresh. onRefresh (and the login observer) reset state,
 * show a skeleton and call ForumViewModel.loadInitialData after a delay. The followed-forums
 * result then triggers loadHotForums, and the LiveData observers registered in onAfterLazyLoad
 * fill each section as results arrive. The flags hasFollowedData and hasRecommendData link those
 * observers, so the hot result is shown differently depending on whether followed forums were
 * found. EventBus handlers keep the followed list and the hot list in step with follow and unread
 * changes made elsewhere.
 */
package com.gh.gamecenter.forum.home

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gh.common.iinterface.IScrollable
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.LazyFragment
import com.gh.gamecenter.common.utils.addPageScrollAndSelectedListeners
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.invokeIfNotThrottled
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.parseColorSafely
import com.gh.gamecenter.common.view.GridSpacingItemColorDecoration
import com.gh.gamecenter.databinding.ForumBannerIndicatorItemBinding
import com.gh.gamecenter.databinding.FragmentForumBinding
import com.gh.gamecenter.entity.ForumBannerEntity
import com.gh.gamecenter.entity.ForumEntity
import com.gh.gamecenter.eventbus.EBForumFollowChange
import com.gh.gamecenter.eventbus.EBForumRecordChange
import com.gh.gamecenter.forum.list.ForumListActivity
import com.gh.gamecenter.login.user.UserViewModel
import com.fenrovio.assistant.HaloApp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.analytics.DialogHelper
import helper.AnalyticsTracker

class ForumFragment : LazyFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    IScrollable {

    /**
     * Set in onViewInflated and reached only through ?. everywhere, so calls made before inflation
     * do nothing.
     */
    private var binding: FragmentForumBinding? = null
    private var forumViewModel: ForumViewModel? = null
    private var userViewModel: UserViewModel? = null
    private var skeletonScreen: SkeletonScreen? = null
    /**
     * True once a non-empty followed list has arrived. The hot observer then stays quiet on
     * failure instead of showing the no-connection page; onRefresh clears it.
     */
    private var hasFollowedData = false
    /**
     * Guards loadHotForums so a repeated followed-list emission does not reload hot forums that
     * are already shown; onRefresh clears it.
     */
    private var hasRecommendData = false
    private var scrollY = 0
    /**
     * Stays true until onShown first runs. Until then the login observer ignores changes and
     * onShown skips loadUnreadStatus.
     */
    private var skipFirstResume = true
    /**
     * False while the fragment is hidden, so the banner touch listener does not restart
     * auto-scroll behind the user's back.
     */
    private var bannerAutoScroll = true
    /**
     * Read once at construction; the login observer compares against it and updates it, so each
     * real login or logout triggers only one refresh.
     */
    private var lastLoginState = DialogHelper.isLogin()
    /**
     * Latest banner list from bannerLiveData. Its size decides whether looping, auto-scroll and
     * indicators are used (more than one banner).
     */
    private var bannerList: List<ForumBannerEntity> = emptyList()

    override fun onFirstVisible() {
        // The ViewModels are obtained before super.onFirstVisible(). onAfterLazyLoad reaches them
        // through ?., so if they were still null there, its observers would be silently skipped.
        forumViewModel = ViewModelProviders.of(this, null).get(ForumViewModel::class.java)
        userViewModel = ViewModelProviders.of(
            this, UserViewModel.Factory(HaloApp.getInstance().application)
        ).get(UserViewModel::class.java)
        super.onFirstVisible()
    }

    override fun onViewInflated(inflatedView: View) {
        binding = FragmentForumBinding.bind(inflatedView)
    }


    override fun onHidden() {
        super.onHidden()
        // A single banner never auto-scrolls, so there is nothing to stop.
        if (bannerList.size > 1) {
            // 不可见时，停止自动滚动
            bannerAutoScroll = false
            binding?.bannerViewPager?.stopAutoScroll()
        }
    }

    override fun onShown() {
        super.onShown()

        // The first showing follows the initial load, so unread status is reloaded only on later
        // returns to the page.
        if (skipFirstResume) {
            skipFirstResume = false
        } else {
            // 仅在非初次可见时刷新未读状态
            forumViewModel?.loadUnreadStatus()
        }

        if (bannerList.size > 1) {
            // 恢复自动滚动
            bannerAutoScroll = true
            binding?.bannerViewPager?.startAutoScroll()
        }

        AnalyticsTracker.trackEvent("view_forum")
    }

    override fun scrollToTop() {
        binding?.apply {
            // Only scrolls when content is shown; while the skeleton or an error page is up, the
            // container is GONE and is left alone.
            contentContainer.takeIf { it.visibility == View.VISIBLE }?.scrollTo(0, 0)
        }
    }

    override fun getRealLayoutId2(): Int = R.layout.fragment_forum

    fun getScrollY(): Int = scrollY

    fun setScrollY(scrollY: Int) {
        this.scrollY = scrollY
    }

    override fun onAfterLazyLoad() {
        super.onAfterLazyLoad()

        skeletonScreen = Skeleton.bind(binding?.skeleton)
            .load(R.layout.fragment_forum_skeleton)
            .color(com.gh.gamecenter.common.R.color.ui_skeleton_highlight)
            .angle(18)
            .duration(1200)
            .shimmer(true)
            .n(0.8f)
            .l(0.1f)
            .show()

        // Rate-limited by invokeIfNotThrottled with the fragment id and 500. It acts only after
        // the first showing and only when the login state really differs from lastLoginState.
        userViewModel?.loginResult?.observe(this) { loginResult ->
            invokeIfNotThrottled(id, 500) {
                // 登录状态发生变化，清除数据
                if (!skipFirstResume && lastLoginState != DialogHelper.isLogin()) {
                    lastLoginState = DialogHelper.isLogin()

                    // A null result's data is treated as logged out: the followed forums are
                    // dropped and their section hidden before the refresh, so no stale list stays
                    // visible.
                    if (loginResult?.data == null) {
                        forumViewModel?.forums?.clear()
                        binding?.followForumContainer?.visibility = View.GONE
                    }

                    onRefresh()
                }
            }
        }

        forumViewModel?.bannerLiveData?.observeNonNull(viewLifecycleOwner) { list ->
            bannerList = list
            updateBanner()
        }

        // A null list means the request failed. An empty list still counts as success: it hides
        // the error page and moves on to hot forums.
        forumViewModel?.forumLiveData?.observe(viewLifecycleOwner) { forums ->
            hideRefreshing()
            binding?.apply {
                skeletonScreen?.hide()

                if (forums != null) {
                    // 成功获取关注论坛数据（包括空列表）
                    reuseNoConnection.root.visibility = View.GONE

                    if (forums.isNotEmpty()) {
                        hasFollowedData = true
                        showFollowedForums(forums)
                    }

                    // Hot forums are loaded only after the followed result, which sets
                    // hasFollowedData, so the hot observer can tell which of its two paths to
                    // take.
                    if (!hasRecommendData) {
                        forumViewModel?.loadHotForums()
                    }
                } else {
                    reuseLoading.root.visibility = View.GONE
                    reuseNoneData.root.visibility = View.GONE
                    reuseNoConnection.root.visibility = View.VISIBLE
                    reuseNoConnection.root.setOnClickListener { onRefresh() }
                }
            }
        }

        // contentContainer is made visible only here, so a page with no hot forums keeps its
        // content hidden after a refresh.
        forumViewModel?.hotForumLiveData?.observe(viewLifecycleOwner) { forums ->
            hideRefreshing()
            binding?.apply {
                reuseLoading.root.visibility = View.GONE
                skeletonScreen?.hide()

                // With followed forums present, an empty or failed hot result leaves the page as
                // is; only non-empty data is shown.
                if (hasFollowedData) {
                    if (forums != null && forums.isNotEmpty()) {
                        hasRecommendData = true
                        showRecommendedForums(forums)
                        binding?.contentContainer?.visibility = View.VISIBLE
                    }
                } else {
                    // Without followed forums, the hot list is the main content, so failure (null)
                    // shows the no-connection page with tap-to-retry.
                    if (forums != null) {
                        reuseNoConnection.root.visibility = View.GONE
                        if (forums.isNotEmpty()) {
                            showRecommendedForums(forums)
                            binding?.contentContainer?.visibility = View.VISIBLE
                        }
                    } else {
                        reuseNoneData.root.visibility = View.GONE
                        reuseNoConnection.root.visibility = View.VISIBLE
                        reuseNoConnection.root.setOnClickListener { onRefresh() }
                    }
                }
            }
        }

        forumViewModel?.newForumLiveData?.observeNonNull(viewLifecycleOwner) { forums ->
            hideRefreshing()
            if (forums.isNotEmpty()) {
                showOfficialForums(forums)
            }
        }

        setupShortcuts()

        binding?.apply {
            refreshLayout.setOnRefreshListener(this@ForumFragment)
            // Records the offset for getScrollY and passes it to the parent CommunityHomeFragment
            // so its top background moves with the content.
            contentContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, nowY, _, _ ->
                scrollY = nowY
                (parentFragment as? CommunityHomeFragment)?.updateTopBgTranslation(scrollY)
            })
        }
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        binding?.hotForumRv?.apply {
            // Rebinds every hot-forum item so its views pick up colors for the new night-mode
            // setting.
            adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 0)
        }
    }

    override fun onRefresh() {
        hasFollowedData = false
        hasRecommendData = false

        // A fresh skeleton is bound on every refresh; the first followed or hot result hides it.
        skeletonScreen = Skeleton.bind(binding?.skeleton)
            .load(R.layout.fragment_forum_skeleton)
            .color(com.gh.gamecenter.common.R.color.ui_skeleton_highlight)
            .angle(18)
            .duration(1200)
            .shimmer(true)
            .n(0.8f)
            .l(0.1f)
            .show()

        binding?.apply {
            contentContainer.visibility = View.GONE
            reuseNoConnection.root.visibility = View.GONE
            // The separate loading view is shown only when the refresh did not come from the swipe
            // gesture, to avoid two spinners at once.
            reuseLoading.root.visibility = if (refreshLayout.isRefreshing) View.GONE else View.VISIBLE
        }

        // Uses the inherited handler to wait 500 ms before loading, so the skeleton and loading
        // state are drawn first.
        handler.postDelayed({
            try {
                forumViewModel?.loadInitialData()
            } catch (e: Throwable) { }
        }, 500L)
    }

    private fun hideRefreshing() {
        binding?.refreshLayout?.isRefreshing = false
    }

    /**
     * Four fixed shortcut entries (icon, title, subtitle) in a two-column grid with 8 and 8
     * spacing. It runs once per lazy load, so the decoration is added only once.
     */
    private fun setupShortcuts() {
        val shortcuts = mutableListOf<Triple<Int, String, String>>()
        shortcuts.add(Triple(R.drawable.ic_forum_tool_box, "游戏工具箱", "TOOLS BOX"))
        shortcuts.add(Triple(R.drawable.ic_forum_dorsania_center, "礼包中心", "GIFT CENTER"))
        shortcuts.add(Triple(R.drawable.ic_forum_game_moment, "游戏动态", "INFORMATION"))
        shortcuts.add(Triple(R.drawable.ic_forum_news, "资讯中心", "GAME NEWS"))

        binding?.apply {
            otherWelfareContainer.visibility = View.VISIBLE
            otherWelfareRv.apply {
                layoutManager = GridLayoutManager(requireContext(), 2)
                adapter = WelfaresAdapter(requireContext(), shortcuts)
                addItemDecoration(
                    GridSpacingItemColorDecoration(
                        requireContext(), 8, 8, R.color.transparent
                    )
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowForumChange(forumFollowChange: EBForumFollowChange) {
        // On follow: if the followed section is showing, the forum is put first in the ViewModel's
        // list and the adapter is updated; otherwise the list is replaced by that single forum and
        // the section is built. On unfollow: the forum is removed by id, and the section is hidden
        // when the list empties.
        binding?.let { binding ->
            if (forumFollowChange.isFollow) {
                if (binding.followForumContainer.visibility == View.VISIBLE) {
                    val forums = forumViewModel?.forums
                    if (forums != null) {
                        forums.add(0, forumFollowChange.forumEntity)
                        (binding.followForumRv.adapter as? HorizontalForumsAdapter)
                            ?.updateForums(forums)
                    }
                } else {
                    forumViewModel?.forums = arrayListOf(forumFollowChange.forumEntity)
                    showFollowedForums(listOf(forumFollowChange.forumEntity))
                }
            } else {
                val forums = forumViewModel?.forums
                if (forums != null) {
                    val removeItem = forums.find { it.id == forumFollowChange.forumEntity.id }
                    forums.remove(removeItem)

                    if (forums.isEmpty()) {
                        binding.followForumContainer.visibility = View.GONE
                    } else {
                        (binding.followForumRv.adapter as? HorizontalForumsAdapter)
                            ?.updateForums(forums)
                    }
                }
            }

            // 同时更新推荐列表的关注状态
            val recommendedAdapter = binding.hotForumRv.adapter as? HorizontalForumsAdapter
            // Afterwards the matching hot-list item's isFollow is flipped and only its row is
            // rebound. The method returns early when the hot list is absent or does not hold that
            // forum.
            val forums = recommendedAdapter?.getForums() ?: return
            val forum = forums.find { it.id == forumFollowChange.forumEntity.id } ?: return
            val pos = forums.indexOfFirst { it.id == forumFollowChange.forumEntity.id }

            forum.isFollow = forumFollowChange.isFollow
            binding.hotForumRv.adapter?.notifyItemChanged(pos)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForumRecordChange(change: EBForumRecordChange) {
        binding?.let { binding ->
            if (binding.followForumContainer.visibility != View.VISIBLE) return

            // Matches by id; -1 means the forum is not among the followed ones and nothing
            // changes.
            val forums = forumViewModel?.forums ?: return
            val forumRecord = forums.indexOfFirst { it.id == change.forumEntity.id }

            // The stored flag changes here and the followed row is rebound at its index.
            if (forumRecord != -1 && forums[forumRecord].isUnread) {
                forums[forumRecord].isUnread = false
                binding.followForumRv.adapter?.notifyItemChanged(forumRecord)
            }
        }
    }

    private fun showFollowedForums(forums: List<ForumEntity>) {
        binding?.apply {
            followForumContainer.visibility = View.VISIBLE
            followMore.setOnClickListener {
                AnalyticsTracker.trackEvent("click_following_forum_more")
                AnalyticsTracker.trackLocationEvent("view_followforum", "关注论坛页")

                startActivity(ForumListActivity.companion.createIntent(requireContext(), "follow"))
            }

            // The first call builds the horizontal list on a copy of the given forums; later calls
            // push the new list into the existing adapter.
            if (followForumRv.adapter != null) {
                (followForumRv.adapter as? HorizontalForumsAdapter)
                    ?.updateForums(forums)
            } else {
                followForumRv.apply {
                    layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                    adapter = HorizontalForumsAdapter(
                        requireContext(),
                        "社区-论坛-关注论坛",
                        ArrayList(forums)
                    )
                }
            }
        }
    }

    private fun showRecommendedForums(forums: List<ForumEntity>) {
        binding?.apply {
            hotForumContainer.visibility = View.VISIBLE
            hotMore.setOnClickListener {
                AnalyticsTracker.trackEvent("click_hot_forum_more")
                AnalyticsTracker.trackLocationEvent("view_hotforum", "热门论坛页")

                startActivity(ForumListActivity.companion.createIntent(requireContext(), "hot"))
            }

            // Same reuse pattern as the followed list, except the hot adapter also receives
            // forumViewModel.
            if (hotForumRv.adapter != null) {
                (hotForumRv.adapter as? HorizontalForumsAdapter)?.updateForums(forums)
            } else {
                hotForumRv.apply {
                    layoutManager = LinearLayoutManager(
                        requireContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    adapter = HorizontalForumsAdapter(
                        requireContext(),
                        "社区-论坛-热门论坛",
                        forums,
                        forumViewModel
                    )
                }
            }
        }
    }

    private fun showOfficialForums(forums: List<ForumEntity>) {
        binding?.apply {
            officialForumContainer.visibility = View.VISIBLE
            officialMore.setOnClickListener {
                AnalyticsTracker.trackEvent("click_multiple_forum_more")
                AnalyticsTracker.trackLocationEvent("view_multipleforum", "综合论坛页")

                startActivity(ForumListActivity.companion.createIntent(requireContext(), "official"))
            }

            // 已经设置过官方论坛列表时，不再重复添加 ItemDecoration
            if (officialForumRv.adapter !is OfficialForumAdapter) {
                val itemDeco = GridSpacingItemColorDecoration(
                    requireContext(), 0, 16, R.color.transparent
                )
                officialForumRv.addItemDecoration(itemDeco)
            }

            officialForumRv.layoutManager = GridLayoutManager(requireContext(), 2)

            // At most six forums are shown. For example, nine forums become the first six, which
            // fill three rows of the two-column grid.
            val officialForums = if (forums.size > 6) {
                forums.subList(0, 6)
            } else {
                forums
            }

            // A new adapter and layout manager are set on every call, unlike the followed and hot
            // lists, which update in place.
            officialForumRv.adapter = OfficialForumAdapter(
                requireContext(),
                "社区-论坛-热门论坛",
                officialForums
            )
        }
    }

    /**
     * Only called after setupBannerPager has set the adapter, which the cast below relies on.
     */
    private fun setBannerPosition(isStart: Boolean) {
        binding?.bannerViewPager?.apply {
            if (bannerList.size > 1) {
                if (isStart) {
                    // Starts far from page 0 so the carousel can also be swiped backwards. For
                    // example, with 3 banners it starts on page 30.
                    setCurrentItem(bannerList.size * 10, false)
                } else {
                    // Moves ahead by size minus the real position. For example, with 3 banners on
                    // page 31 whose real position is 1, the offset is 2 and the pager jumps to
                    // page 33 without animation.
                    val offset = bannerList.size - (adapter as ForumBannerAdapter).getRealPosition(currentItem)
                    setCurrentItem(currentItem + offset, false)
                }
                setInterval(3000)
                startAutoScroll()
            } else {
                // With zero or one banner there is no looping: go to page 0 and stop scrolling.
                setCurrentItem(0)
                stopAutoScroll()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupBannerTouch() {
        // Touch down or move pauses auto-scroll, and any other action (up, cancel) resumes it. It
        // returns false so the ViewPager still handles the swipe itself.
        binding?.bannerViewPager?.setOnTouchListener { v, event ->
            if (bannerList.size > 1 && bannerAutoScroll) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        binding?.bannerViewPager?.stopAutoScroll()
                    }

                    else -> {
                        binding?.bannerViewPager?.startAutoScroll()
                    }
                }
            }
            false
        }
    }

    private fun applyHeaderColor(color: Int) {
        binding?.apply {
            // The first call creates a rectangle with 12 dp corners in the given color. Later
            // calls only recolor it, and a background that is not a GradientDrawable is left
            // unchanged.
            if (bannerBg.background == null) {
                val cornerRadius = dpToPx(12f).toFloat()
                bannerBg.background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    this.cornerRadius = cornerRadius
                    setColor(color)
                }

            } else if (bannerBg.background is GradientDrawable) {
                (bannerBg.background as GradientDrawable).setColor(color)
            }
        }
    }

    private fun updateBanner() {
        binding?.apply {
            if (bannerList.isEmpty()) {
                bannerContainer.visibility = View.GONE
            } else {
                bannerContainer.visibility = View.VISIBLE

                if (bannerViewPager.adapter != null) {
                    (bannerViewPager.adapter as? ForumBannerAdapter)?.updateBanners(bannerList)
                } else {
                    // Height follows the screen width less 32 dp, at a 2:1 ratio. For example, a
                    // 1080 px screen where 32 dp is 96 px gives 984, so the card is 492 px tall
                    // and the container 492 plus 54 dp.
                    val actualWidth = resources.displayMetrics.widthPixels - dpToPx(32f)

                    bannerContainer.layoutParams = bannerContainer.layoutParams.apply {
                        height = (actualWidth / 2) + dpToPx(54f)
                    }
                    viewPagerCardView.layoutParams = viewPagerCardView.layoutParams.apply {
                        height = actualWidth / 2
                    }

                    setupBannerPager()
                }

                // A change in indicator count means the banner count changed, so the position and
                // indicators are reset. It counts as a fresh start when no indicators exist yet.
                // With one banner there are never indicators, so this branch runs on every update
                // and stops scrolling each time.
                if (indicatorContainer.childCount != bannerList.size) {
                    setBannerPosition(indicatorContainer.childCount == 0)
                    rebuildIndicators()
                }

                // Re-applies the title, indicator and forced color for the page now showing, since
                // the list may have changed under it. The bounds check covers a list that shrank.
                val realPosition = (bannerViewPager.adapter as ForumBannerAdapter)
                    .getRealPosition(bannerViewPager.currentItem)
                if (realPosition < bannerList.size) {
                    bindBannerItem(bannerList[realPosition], realPosition, force = true)
                }
            }
        }
    }

    private fun rebuildIndicators() {
        binding?.apply {
            indicatorContainer.removeAllViews()

            // A single banner gets no indicator dots.
            if (bannerList.size > 1) {
                for (i in bannerList.indices) {
                    indicatorContainer.addView(createIndicatorView(i))
                }
            }
        }
    }

    private fun createIndicatorView(position: Int): View {
        val itemBinding = ForumBannerIndicatorItemBinding.inflate(layoutInflater)
        // Only the first dot starts as selected; bindBannerItem moves the selection afterwards.
        itemBinding.selectedIv.visibility = if (position == 0) View.VISIBLE else View.GONE
        itemBinding.unSelectIv.visibility = if (position == 0) View.GONE else View.VISIBLE

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // A 4 dp gap goes before every dot except the first.
            leftMargin = if (position != 0) dpToPx(4f) else dpToPx(0f)
        }
        itemBinding.root.layoutParams = layoutParams

        return itemBinding.root
    }

    private fun setupBannerPager() {
        binding?.apply {
            bannerViewPager.adapter = ForumBannerAdapter(requireContext(), bannerList)

            // While swiping, the header color blends from the current banner to the next by the
            // scroll fraction. For example, at offset 0.25 the color is 75% the current banner's
            // and 25% the next one's. A missing item or unparsable color falls back to
            // download_button_green.
            bannerViewPager.addPageScrollAndSelectedListeners(
                onScrolled = { position, positionOffset, _ ->
                    if (bannerList.size > 1) {
                        val viewPagerAdapter = bannerViewPager.adapter as ForumBannerAdapter
                        val prePosition = viewPagerAdapter.getRealPosition(position)
                        val nextPosition = viewPagerAdapter.getRealPosition(position + 1)

                        val preColor = bannerList.getListItemSafely(prePosition)?.bgColor?.parseColorSafely(
                            defColor = R.color.download_button_green.getColorByIdWithContext(requireContext())
                        ) ?: R.color.download_button_green.getColorByIdWithContext(requireContext())
                        val nextColor = bannerList.getListItemSafely(nextPosition)?.bgColor?.parseColorSafely(
                            defColor = R.color.download_button_green.getColorByIdWithContext(requireContext())
                        ) ?: R.color.download_button_green.getColorByIdWithContext(requireContext())
                        val currentColor = if (preColor != nextColor) {
                            ColorUtils.blendARGB(preColor, nextColor, positionOffset)
                        } else {
                            preColor
                        }
                        applyHeaderColor(currentColor)
                    }
                },
                onPageSelected = { position ->
                    if (bannerList.size > 1) {
                        val realPos = (bannerViewPager.adapter as ForumBannerAdapter)
                            .getRealPosition(position)
                        val item = bannerList[realPos]
                        bindBannerItem(item, realPos)
                    }
                })

            setupBannerTouch()
        }
    }

    private fun bindBannerItem(item: ForumBannerEntity, position: Int, force: Boolean = false) {
        binding?.apply {
            bannerItemTitle.text = item.title

            // Sets the color directly only when forced (from updateBanner); during swipes
            // onScrolled sets it instead.
            if (force) {
                val fallbackColor = R.color.download_button_green.getColorByIdWithContext(requireContext())
                val backgroundColor = item.bgColor.parseColorSafely(defColor = fallbackColor)
                applyHeaderColor(backgroundColor)
            }

            // Walks every indicator and shows the selected icon only at position. When there are
            // no indicators (one banner), the loop does nothing.
            var childIdx = 0
            while (childIdx < indicatorContainer.childCount) {
                indicatorContainer.getChildAt(childIdx)
                    .findViewById<ImageView>(R.id.selectedIv).visibility =
                    if (childIdx == position) View.VISIBLE else View.GONE
                indicatorContainer.getChildAt(childIdx)
                    .findViewById<ImageView>(R.id.unSelectIv).visibility =
                    if (childIdx == position) View.GONE else View.VISIBLE
                ++childIdx
            }
        }
    }
}
