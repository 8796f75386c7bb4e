/*
 * Renders a home-page card made of a row of time-point tabs, an optional row of recommend labels
 * and a horizontal three-row paged grid of games, with data and load state coming from
 * HomeGameTestViewModel. bind runs bindStartPoints, bindLabels and then bindGameList. When no grid
 * adapter is set yet, bindGameList builds the grid, snap helper, LiveData observers and scroll and
 * touch listeners; later calls reuse that adapter and rebind only when the games changed.
 * bindEntity pushes an entity into the view model and keeps a flat copy of its games, which
 * updateGameList compares by id. After scrolling settles, reportVisibleItems syncs the selected
 * time tab, asks for nearby placeholders and reports exposure.
 */
package home.testv2

import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crash.ItemViewHolder
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import com.gh.gamecenter.databinding.ItemHomeGameTestV2Binding
import com.gh.gamecenter.entity.HomeItemTestV2Entity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.game.vertical.PageSnapHelper
import padding.PaddingDecoration
import app.exposure.page.ExposureItem
import app.paging.LoadState
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.Skeleton
import app.tracking.DarkModeManager
import app.tracking.dpToPxFloat
import kotlin.math.abs

/**
 * Observers registered in bindGameList and bindStartPoints are tied to lifecycleOwner, so they
 * stay active across later bind calls.
 */
class HomeItemGameTestV2ViewHolder(
    private val mBinding: ItemHomeGameTestV2Binding,
    val viewModel: HomeGameTestViewModel,
    private val lifecycleOwner: LifecycleOwner,
) : ItemViewHolder<Any>(mBinding.root) {

    /**
     * Current shimmer overlay on the grid; showSkeleton replaces it, and load results other than
     * loading hide it.
     */
    private var skeletonScreen: SkeletonScreen? = null
    /**
     * Touch start coordinates recorded on ACTION_DOWN, so ACTION_MOVE can compare horizontal
     * against vertical travel.
     */
    private var touchStartX = 0
    private var touchStartY = 0

    /**
     * Flat list of games from the last bound entity; it is null until bindEntity first runs, which
     * updateGameList treats as a change.
     */
    private var gameList: MutableList<GameEntity>? = null

    /**
     * Last first-visible position for which nearby placeholders were requested; starting at -1
     * makes the first report always request them.
     */
    private var lastVisiblePosition = -1

    /**
     * Returns null until bindStartPoints has installed a TimePointAdapter on the tab row.
     */
    fun getStartPointAdapter(): TimePointAdapter? {
        return mBinding.timePointRv.adapter as? TimePointAdapter
    }

    /**
     * Feeds the entity to the view model in a fixed order: start points, then placeholders for
     * dataCount items, then the game data with recommendLeftSurplusNum passed as the target index.
     */
    private fun bindEntity(data: HomeItemTestV2Entity) {
        viewModel.setStartPoints(data.startPoint)

        viewModel.buildPlaceholders(data.dataCount)

        val targetIndex = data.recommendLeftSurplusNum

        viewModel.applyGameData(
            data.data,
            data.timeType,
            data.pageId,
            HomeGameTestViewModel.LoadAction.Companion.fromCommand(data.action),
            targetIndex,
            true,
            true,
        )

        // Only a positive index scrolls; for example, 12 jumps to item 12 at offset 0 after 100
        // ms, and a smooth scroll to 12 follows 100 ms after that.
        if (targetIndex > 0) {
            mBinding.recyclerView.postDelayed({
                (mBinding.recyclerView.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(targetIndex, 0)
                mBinding.recyclerView.postDelayed({
                    mBinding.recyclerView.smoothScrollToPosition(targetIndex)
                }, 100L)
            }, 100L)
        }

        // Flattens games across all data items in order; items holding 2 and 3 games give a
        // five-entry list.
        val gameList = mutableListOf<GameEntity>()
        for (dataItem in data.data) {
            for (game in dataItem.games) {
                gameList.add(game)
            }
        }
        this.gameList = gameList
    }

    /**
     * Hides and drops any earlier skeleton before binding a new one, so repeated INIT_LOADING
     * states don't stack overlays.
     */
    private fun showSkeleton(view: View) {
        skeletonScreen?.hide()
        skeletonScreen = null
        skeletonScreen = Skeleton.bind(view)
            .shimmer(true)
            .cornerRadius(18)
            .color(R.color.ui_skeleton_highlight)
            .duration(1200)
            .maskWidth(0.8f)
            .dropOff(0.1f)
            .load(R.layout.item_game_test_v2_list_sheleton)
            .show()
    }

    /**
     * Tabs and labels are bound before the game grid.
     */
    fun bind(
        data: HomeItemTestV2Entity,
        exposureItemData: ExposureItem,
        basicExposureSource: List<ExposureSource>,
        position: Int,
    ) {
        bindStartPoints(data)

        bindLabels(data)

        (viewModel as? GameListContract)?.setPosition(position)

        bindGameList(viewModel, data, exposureItemData, basicExposureSource, position)

    }

    private fun bindGameList(
        viewModel: HomeGameTestViewModel,
        data: HomeItemTestV2Entity,
        exposureItemData: ExposureItem,
        basicList: List<ExposureSource>,
        position: Int,
    ) {
        val context = mBinding.root.context

        val adapter = mBinding.recyclerView.adapter
        // Reuse path: the grid was already set up by an earlier bind, so only data, backgrounds
        // and exposure data are refreshed.
        if (adapter is HomeGameTestV2GameListRvAdapter) {
            adapter.exposureItemData = exposureItemData

            // On refresh, bindEntity already stores the new flat list, so the updateGameList call
            // below finds matching ids and does not rebind again.
            if (data.isRefresh) {
                bindEntity(data)
                mBinding.recyclerView.scrollToPosition(0)
            }

            // Redraws every cell, even when the game list is unchanged.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)

            // The card shadow is used only in light mode; in system dark mode the frame background
            // is cleared.
            if (DarkModeManager.isSystemDarkMode(context)) {
                mBinding.rootFrame.background = null
            } else {
                mBinding.rootFrame.setBackgroundResource(R.drawable.bg_test_v2_card_shadow)
            }
            mBinding.containerLl.background =  ContextCompat.getDrawable(context, R.drawable.bg_item_game_test_v2)

            updateGameList(adapter, data)
            return
        }

        // First-bind path: three rows laid out horizontally, so items fill columns of three, and
        // PageSnapHelper(3, false) snaps by page.
        val layoutManager = GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false)
        mBinding.recyclerView.layoutManager = layoutManager
        val rvAdapter = HomeGameTestV2GameListRvAdapter(
            context,
            viewModel,
            basicList,
            position,
            exposureItemData,
        )
        mBinding.recyclerView.adapter = rvAdapter
        // SnapHelper.attachToRecyclerView throws IllegalStateException if a fling listener is
        // already set, so it is cleared before the helper is attached below.
        mBinding.recyclerView.onFlingListener = null
        mBinding.recyclerView.isNestedScrollingEnabled = false
        mBinding.recyclerView.itemAnimator = null
        // Removes earlier scroll listeners so that only the listener added below reports visible
        // items.
        mBinding.recyclerView.clearOnScrollListeners()
        mBinding.recyclerView.addItemDecoration(HomeGameTestV2Decoration())
        PageSnapHelper(3, false).attachToRecyclerView(mBinding.recyclerView)

        // 订阅ViewModel
        viewModel.gameDataWrappersLive.observe(lifecycleOwner) { gameList ->
            rvAdapter.updateData(gameList)
        }

        // Same jump-then-smooth-scroll sequence as in bindEntity, but driven by the view model.
        viewModel.scrollIndex.observe(lifecycleOwner) { scrollIndex ->
            layoutManager.scrollToPositionWithOffset(scrollIndex, 0)
            mBinding.recyclerView.postDelayed({
                mBinding.recyclerView.smoothScrollToPosition(scrollIndex)
            }, 100L)
        }

        viewModel.loadState.observe(lifecycleOwner) { loadState ->
            applyLoadState(loadState)
        }


        mBinding.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // One runnable instance, so removeCallbacks can cancel a report that is still pending.
            private val reportRunnable = Runnable { reportVisibleItems(true) }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Layout is suppressed while a fling settles and released on IDLE; the release
                    // is posted so it runs after the current callback.
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        // 滑动已经停止，RecyclerView正在结束动画滑动 (惯性滑动)
                        recyclerView.suppressLayout(true)
                    }

                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // RecyclerView停止滚动 (注意这个回调，松手不一定触发, 在惯性滑动时取消操作，不会触发)
                        try {
                            // Drops an earlier delayed report still pending on the view, so only
                            // the latest one runs.
                            recyclerView.removeCallbacks(reportRunnable)
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                        // Reports 300 ms after scrolling stops, with action true so the selected
                        // time tab follows the grid; several idle events within 300 ms leave only
                        // the last report.
                        recyclerView.postDelayed(reportRunnable, 300L)
                        recyclerView.post {
                            recyclerView.suppressLayout(false)
                        }
                    }
                }
            }

        })

        // RecyclerView手势冲突处理
        mBinding.recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // Always returns false, so the grid never intercepts; it only sets whether the view
            // two levels up may take the gesture.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val x = e.x.toInt()
                val y = e.y.toInt()

                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchStartX = e.x.toInt()
                        touchStartY = e.y.toInt()
                        // On touch down, the outer view is blocked from intercepting until the
                        // movement direction is known.
                        rv.parent.parent.requestDisallowInterceptTouchEvent(true)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val dx = x - touchStartX
                        val dy = y - touchStartY

                        // For example, dx 30 and dy 10 keep the gesture in the grid, while dx 5
                        // and dy 20 let the outer view take the vertical scroll.
                        if (abs(dx) > abs(dy)) {
                            rv.parent.parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            rv.parent.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        rv.parent.parent.requestDisallowInterceptTouchEvent(false)
                    }

                }
                return false
            }

        })

        // Data is applied only after the observers above are registered.
        bindEntity(data)
    }

    private fun bindLabels(data: HomeItemTestV2Entity) {
        val labelRecommend = data.recommendLabel
        // An empty label list hides the row and returns, but keeps any adapter already installed.
        if (labelRecommend.isEmpty()) {
            mBinding.labelRecommendRv.isGone = true
            return
        }
        mBinding.labelRecommendRv.isVisible = true

        val context = mBinding.labelRecommendRv.context
        val labelAdapter = mBinding.labelRecommendRv.adapter
        // An existing adapter gets the new labels and a full refresh; otherwise the layout
        // manager, adapter and padding decoration are created once, so the decoration is not added
        // again on rebind.
        if (labelAdapter is RecommendLabelAdapter) {
            labelAdapter.labels = data.recommendLabel
            labelAdapter.notifyDataSetChanged()
        } else {
            mBinding.labelRecommendRv.layoutManager =
                FixLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            mBinding.labelRecommendRv.adapter =
                RecommendLabelAdapter(context, labelRecommend, viewModel.pageTitle, viewModel.subject)
            mBinding.timePointRv.onFlingListener = null
            mBinding.labelRecommendRv.isNestedScrollingEnabled = false
            // 添加间距
            mBinding.labelRecommendRv.addItemDecoration(
                PaddingDecoration(
                    edgeLeft = 16F.dpToPxFloat(),
                    edgeRight = 16F.dpToPxFloat(),
                    spacingTop = 8F.dpToPxFloat(),
                )
            )
        }
    }

    private fun bindStartPoints(data: HomeItemTestV2Entity) {
        val context = mBinding.timePointRv.context
        val startPointAdapter = mBinding.timePointRv.adapter
        // Each start point contributes its timeType string as a tab label, in the same order.
        val startPoints = mutableListOf<String>()
        for (startPoint in data.startPoint) {
            startPoints.add(startPoint.timeType)
        }
        if (startPointAdapter is TimePointAdapter) {
            startPointAdapter.dates = startPoints
            startPointAdapter.notifyDataSetChanged()
        } else {
            val adapter = TimePointAdapter(context, viewModel, startPoints)

            mBinding.timePointRv.layoutManager =
                FixLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            mBinding.timePointRv.adapter = adapter
            mBinding.timePointRv.onFlingListener = null
            mBinding.timePointRv.isNestedScrollingEnabled = false
            mBinding.timePointRv.itemAnimator = null

            // 订阅ViewModel
            viewModel.selectedTimeType.observe(lifecycleOwner) { timeType ->
                val position = adapter.dates.indexOf(timeType)
                if (position != -1) {
                    mBinding.timePointRv.smoothScrollToPosition(position)
                    adapter.selectPosition(position, isManual = false)
                }
            }
        }
    }

    // 更新列表
    private fun updateGameList(
        adapter: HomeGameTestV2GameListRvAdapter,
        data: HomeItemTestV2Entity,
    ) {
        // Rebinds and fully refreshes only when there is no previous list, the sizes differ or any
        // id at the same index differs; for example, a,b,c to a,c,b rebinds, while identical ids
        // do nothing.
        val oldGameList = gameList
        val newGameList = mutableListOf<GameEntity>()
        for (dataItem in data.data) {
            for (game in dataItem.games) {
                newGameList.add(game)
            }
        }
        if (oldGameList == null) {
            bindEntity(data)
            adapter.notifyDataSetChanged()
            return
        }
        if (oldGameList.size != newGameList.size) {
            bindEntity(data)
            adapter.notifyDataSetChanged()
            return
        }
        for (i in 0 until oldGameList.size) {
            if (oldGameList[i].id != newGameList[i].id) {
                bindEntity(data)
                adapter.notifyDataSetChanged()
                return
            }
        }
    }

    private fun applyLoadState(loadState: LoadState?) {
        when (loadState) {
            // Initial loading hides both the grid and the error layout and covers the grid with a
            // skeleton.
            LoadState.INIT_LOADING -> {
                mBinding.recyclerView.isVisible = false
                mBinding.reuseNoConnection.layoutNoConnectGame.isVisible = false
                showSkeleton(mBinding.recyclerView)

            }

            // Initial failure shows the no-connection layout without its description or refresh
            // button, and releases any layout suppression left by a fling.
            LoadState.INIT_FAILED -> {
                mBinding.recyclerView.isVisible = false
                mBinding.recyclerView.suppressLayout(false)
                mBinding.reuseNoConnection.layoutNoConnectGame.isVisible = true
                mBinding.reuseNoConnection.reuseNetworkErrorDescTv.isVisible = false
                mBinding.reuseNoConnection.btnRefresh.isVisible = false
                skeletonScreen?.hide()
            }

            // Loaded states show the grid, and the exposure report is delayed 500 ms with action
            // false, so the selected time tab is not changed.
            LoadState.INIT_LOADED,
            LoadState.LIST_LOADED,
            LoadState.LIST_OVER -> {
                mBinding.recyclerView.isVisible = true
                mBinding.recyclerView.suppressLayout(false)
                mBinding.reuseNoConnection.layoutNoConnectGame.isVisible = false
                skeletonScreen?.hide()

                // 延后上报曝光
                mBinding.recyclerView.postDelayed({
                    reportVisibleItems(false)
                }, 500L)
            }

            // Loading more pages leaves the current view as it is.
            LoadState.LIST_LOADING -> {

            }

            LoadState.LIST_FAILED -> {
                mBinding.recyclerView.isVisible = false
                mBinding.recyclerView.suppressLayout(false)
                mBinding.reuseNoConnection.layoutNoConnectGame.isVisible = true
                mBinding.reuseNoConnection.reuseNetworkErrorDescTv.isVisible = false
                mBinding.reuseNoConnection.btnRefresh.isVisible = false
                skeletonScreen?.hide()
            }

            else -> {
                // For null or any other state, layout is released; if the grid is already visible,
                // it returns early and leaves the skeleton alone.
                mBinding.recyclerView.suppressLayout(false)
                if (mBinding.recyclerView.isVisible) return
                mBinding.recyclerView.isVisible = true
                mBinding.reuseNoConnection.layoutNoConnectGame.isVisible = false
                skeletonScreen?.hide()
            }
        }
    }

    // 获取当前显示的时间类型
    private fun reportVisibleItems(action: Boolean = true) {
        // Returns without effect if the grid adapter is not a HomeGameTestV2GameListRvAdapter.
        val recyclerView = mBinding.recyclerView
        val adapter = recyclerView.adapter as? HomeGameTestV2GameListRvAdapter ?: return
        val layoutManager = recyclerView.layoutManager as GridLayoutManager

        var firstPosition = layoutManager.findFirstVisibleItemPosition()
        val firstTestEntity = adapter.gameList.getOrNull(firstPosition)

        val firstCompletePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val firstCompleteTestEntity = adapter.gameList.getOrNull(firstCompletePosition)

        // If nothing is visible (position -1 or past the list), it returns before any side effect.
        if (firstTestEntity == null) return

        // Prefers the time type of the first fully visible item and falls back to the first partly
        // visible one.
        val timeType = firstCompleteTestEntity?.timeType ?: firstTestEntity.timeType
        if (action) {
            viewModel.setSelectedTimeType(timeType.orEmpty())
        }

        // For example, first visible 5 and first fully visible 8 give 8; placeholders load only
        // when that differs from lastVisiblePosition, so repeated reports at the same spot request
        // nothing.
        if (firstCompletePosition != -1) {
            firstPosition = firstCompletePosition
        }
        if (firstPosition != lastVisiblePosition) {
            viewModel.loadNearbyPlaceholders(firstPosition)
            lastVisiblePosition = firstPosition
        }

        // Exposure is reported on every call, even when the position has not changed.
        adapter.exposeRange(firstPosition)
    }

}
