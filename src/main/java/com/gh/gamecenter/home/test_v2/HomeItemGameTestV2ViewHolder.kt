/*
 * Binds one home-feed card made of a horizontal time-point row, an optional row of recommendation
 * labels and a three-row horizontal game grid, all driven by the shared HomeGameTestV2ViewModel.
 * Each RecyclerView is set up on its first bind; later binds reuse the installed adapter and only
 * swap in data, so the LiveData observers are attached once per holder. Game data goes from the
 * entity into the view model through bindEntityData, comes back through gameDataList to the grid
 * adapter, and loadState switches between the skeleton, the grid and the error layout. Scrolling
 * the grid reports the leading item's timeType to the view model, whose selectedTimeType then
 * scrolls and highlights the time-point row.
 */
package com.gh.gamecenter.home.test_v2

import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.jumpToPositionForSmoothScroll
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import padding.PaddingDecoration
import com.gh.gamecenter.databinding.ItemHomeGameTestV2Binding
import com.gh.gamecenter.entity.HomeItemTestV2Entity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.game.vertical.SpanCountPagerSnapHelper
import i9.ListStatus
import kotlin.math.abs
import ud.ExposureItemData
import y9.ThemeManager

class HomeItemGameTestV2ViewHolder(
    private val mBinding: ItemHomeGameTestV2Binding,
    val viewModel: HomeGameTestV2ViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BaseRecyclerViewHolder<Any>(mBinding.root) {

    /**
     * Covers the grid during initial loading; showSkeleton replaces it each time, and any loaded
     * or failed state hides it.
     */
    private var skeleton: ViewSkeletonScreen? = null

    /**
     * Read back from the view, so it stays null until bindTimePoints has installed the adapter.
     */
    val timePointAdapter: HomeGameTestV2TimePointRvAdapter?
        get() {
            return mBinding.timePointRecyclerView.adapter as? HomeGameTestV2TimePointRvAdapter
        }

    /**
     * Takes the first fully visible cell as the anchor and falls back to the first partly visible
     * one. For example, if first visible is 4 and first complete is 7, both the timeType and the
     * exposure use item 7. The timeType goes to the view model only when isReportTimeType is true;
     * the delayed report after loading passes false so it leaves the time line alone.
     */
    private fun reportVisibleItems(isReportTimeType: Boolean = true) {
        mBinding.recyclerView.let { recyclerView ->
            val adapter = recyclerView.adapter as? HomeGameTestV2GameListRvAdapter ?: return
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // When nothing is laid out the position is -1, getOrNull returns null and the whole
            // report is skipped.
            val firstVisibleItem = adapter.dataList.getOrNull(firstVisibleItemPosition)
            val firstCompletelyItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val firstCompletelyVisibleItem = adapter.dataList.getOrNull(firstCompletelyItemPosition)
            if (firstVisibleItem != null) {
                val timeType = firstCompletelyVisibleItem?.timeType ?: firstVisibleItem.timeType
                if (isReportTimeType) {

                    // 更新时间线
                    viewModel.selectTimeType(timeType)
                }

                // 曝光可见区域
                val position = if (firstCompletelyItemPosition != -1) {
                    firstCompletelyItemPosition
                } else {
                    firstVisibleItemPosition
                }
                // Nearby games are requested only when the anchor moves, so repeated reports at
                // the same spot send no new request; exposure below still runs every time.
                if (position != lastPosition) {
                    viewModel.loadNearbyGames(position)
                    lastPosition = position
                }
                adapter.exposeItems(position)
            }
        }
    }

    /**
     * An empty label list hides the row. The first bind creates the layout manager, adapter and
     * padding decoration; later binds only replace the labels, so the decoration is added once
     * rather than once per bind.
     */
    private fun bindRecommendLabels(data: HomeItemTestV2Entity) {
        if (data.recommendLabel.isEmpty()) {
            mBinding.labelRecommendRv.visibility = View.GONE
            return
        } else {
            mBinding.labelRecommendRv.visibility = View.VISIBLE
        }
        val context = mBinding.labelRecommendRv.context

        val adapter = mBinding.labelRecommendRv.adapter
        if (adapter != null && adapter is HomeGameTestV2RecommendRvAdapter) {
            adapter.setLabels(data.recommendLabel)
            adapter.notifyDataSetChanged()
            return
        }

        mBinding.labelRecommendRv.layoutManager =
            FixLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.labelRecommendRv.adapter =
            HomeGameTestV2RecommendRvAdapter(
                context,
                data.recommendLabel,
                viewModel.tabTitle,
                viewModel.subjectRecommend
            )
        mBinding.timePointRecyclerView.onFlingListener = null
        mBinding.labelRecommendRv.isNestedScrollingEnabled = false
        mBinding.labelRecommendRv.addItemDecoration(
            PaddingDecoration(
                0,
                8F.dpToPx(),
                0,
                0,
                16F.dpToPx(),
                16F.dpToPx()
            )
        )
    }

    private fun bindTimePoints(data: HomeItemTestV2Entity) {
        val context = mBinding.timePointRecyclerView.context

        val adapter = mBinding.timePointRecyclerView.adapter
        // The row's order follows startPoint, so an index in timePoints is also the row position
        // used by the selectedTimeType observer.
        val timePoints = data.startPoint.map {
            return@map it.timeType
        }
        if (adapter != null && adapter is HomeGameTestV2TimePointRvAdapter) {
            adapter.timePoints = timePoints
            adapter.notifyDataSetChanged()
            return
        }

        val timePointAdapter = HomeGameTestV2TimePointRvAdapter(
            context, viewModel, timePoints
        )
        mBinding.timePointRecyclerView.layoutManager =
            FixLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.timePointRecyclerView.adapter = timePointAdapter
        mBinding.timePointRecyclerView.onFlingListener = null
        mBinding.timePointRecyclerView.isNestedScrollingEnabled = false
        mBinding.timePointRecyclerView.itemAnimator = null

        // Registered only on the first bind, because later binds return above; it captures this
        // adapter, which stays installed since it is never replaced.
        viewModel.selectedTimeType.observe(lifecycleOwner) {
            val position = timePointAdapter.timePoints.indexOf(it)
            // A time type that is not in the row (indexOf gives -1) leaves the scroll and
            // selection unchanged.
            if (position != -1) {

                // 滚动时间线
                mBinding.timePointRecyclerView.smoothScrollToPosition(position)
                timePointAdapter.selectPosition(position, false)
            }
        }
    }

    /**
     * Flattened games of the last entity passed to bindEntityData; refreshGameList compares
     * against it to decide whether to reload.
     */
    private var gameList: List<GameEntity>? = null
    /**
     * Anchor position of the last loadNearbyGames call; -1 means none has run yet.
     */
    private var lastPosition = -1

    /**
     * Flattens the entity's groups in order and compares them with the stored list. A null old
     * list, a size change or any id mismatch at the same index reloads through bindEntityData and
     * a full notify; the same id sequence does nothing. For example, old [a,b,c] and new [a,c,b]
     * differ at index 1, so the list reloads.
     */
    private fun refreshGameList(adapter: HomeGameTestV2GameListRvAdapter, data: HomeItemTestV2Entity) {
        val oldList = gameList
        val newList = mutableListOf<GameEntity>().apply {
            for (gameEntity in data.data) {
                addAll(gameEntity.games)
            }
        }
        if (oldList == null || oldList.size != newList.size) {
            bindEntityData(data)
            adapter.notifyDataSetChanged()
            return
        }
        for (i in oldList.indices) {
            if (oldList[i].id != newList[i].id) {
                bindEntityData(data)
                adapter.notifyDataSetChanged()
                return
            }
        }
    }

    /**
     * Initial loading hides the grid behind the skeleton; loaded states show the grid and report
     * visible items after 500 ms without moving the time line; failures show the no-connection
     * layout with its description and reload text hidden; LIST_LOADING changes nothing. The layout
     * suppression set while a fling settles is lifted in every branch except INIT_LOADING and
     * LIST_LOADING.
     */
    private fun updateLoadState(loadState: ListStatus?) {
        when (loadState) {
            ListStatus.INIT_LOADING -> {
                mBinding.recyclerView.visibility = View.GONE
                mBinding.reuseLayout.reuseNoConnection.visibility = View.GONE
                showSkeleton(mBinding.recyclerView)
            }
            ListStatus.INIT_LOADED, ListStatus.LIST_OVER, ListStatus.LIST_LOADED -> {
                mBinding.recyclerView.visibility = View.VISIBLE
                mBinding.recyclerView.suppressLayout(false)
                mBinding.reuseLayout.reuseNoConnection.visibility = View.GONE
                skeleton?.hide()
                mBinding.recyclerView.postDelayed({ reportVisibleItems(false) }, 500L)
            }
            ListStatus.LIST_FAILED, ListStatus.INIT_FAILED -> {
                mBinding.recyclerView.visibility = View.GONE
                mBinding.recyclerView.suppressLayout(false)
                mBinding.reuseLayout.reuseNoConnection.visibility = View.VISIBLE
                mBinding.reuseLayout.reuseNetworkErrorDescTv.visibility = View.GONE
                mBinding.reuseLayout.connectionReloadTv.visibility = View.GONE
                skeleton?.hide()
            }
            ListStatus.LIST_LOADING -> {
            }
            else -> {
                mBinding.recyclerView.suppressLayout(false)
                // This branch also takes null; the early return means the error view and skeleton
                // are reset only when the grid goes from hidden to visible.
                if (mBinding.recyclerView.visibility == View.VISIBLE) return
                mBinding.recyclerView.visibility = View.VISIBLE
                mBinding.reuseLayout.reuseNoConnection.visibility = View.GONE
                skeleton?.hide()
            }
        }
    }

    /**
     * Start points and counts are written to the view model before loadGameData is called;
     * recommendLeftSurplusNum serves as both the start position passed in and the scroll target
     * below.
     */
    private fun bindEntityData(data: HomeItemTestV2Entity) {
        viewModel.startPoints = data.startPoint
        viewModel.dataCounts = data.dataCount
        val tempStartPosition = data.recommendLeftSurplusNum
        viewModel.loadGameData(
            data.data,
            data.timeType,
            data.pageId,
            HomeGameTestV2ViewModel.Action.parse(data.action),
            tempStartPosition,
            appendNext = true,
            isEnd = true
        )
        // Two posted steps: after about 100 ms the target is placed at the leading edge at once,
        // then about 100 ms later jumpToPositionForSmoothScroll runs. For example, with 6 the grid
        // jumps to item 6 at about 100 ms and smooth-scrolls at about 200 ms.
        if (tempStartPosition > 0) {
            mBinding.recyclerView.postDelayed({
                val layoutManager = mBinding.recyclerView.layoutManager as? GridLayoutManager
                layoutManager?.scrollToPositionWithOffset(tempStartPosition, 0)
                mBinding.recyclerView.postDelayed({
                    mBinding.recyclerView.jumpToPositionForSmoothScroll(tempStartPosition)
                }, 100L)
            }, 100L)
        }
        // Recorded after loading, so the next refreshGameList compares against this entity's ids.
        gameList = mutableListOf<GameEntity>().apply {
            for (gameEntity in data.data) {
                addAll(gameEntity.games)
            }
        }
    }

    /**
     * The old skeleton is hidden and dropped first, so repeated INIT_LOADING states do not stack
     * skeletons over the grid.
     */
    private fun showSkeleton(view: View) {
        skeleton?.hide()
        skeleton = null
        skeleton = Skeleton.bind(view)
            .shimmer(true)
            .angle(18)
            .color(com.gh.gamecenter.common.R.color.ui_skeleton_highlight)
            .duration(1200)
            .n(0.8f)
            .l(0.1f)
            .apply { load(R.layout.item_game_test_v2_list_sheleton) }
            .show()
    }

    /**
     * The adapter position reaches the view model only if the view model implements
     * OnPositionChangedListener; the game list is bound last.
     */
    fun bind(
        data: HomeItemTestV2Entity,
        exposureItemData: ExposureItemData,
        basicExposureSource: MutableList<ExposureSource>,
        adapterPosition: Int
    ) {

        // 时间轴
        bindTimePoints(data)

        // 推荐标签
        bindRecommendLabels(data)

        // 刷新ViewModel
        (viewModel as? OnPositionChangedListener)?.onPositionChanged(adapterPosition)

        // 游戏列表
        bindGameList(
            viewModel,
            data, exposureItemData, basicExposureSource, adapterPosition
        )
    }

    /**
     * Start point of the last ACTION_DOWN; ACTION_MOVE measures displacement from here to choose
     * the scroll direction.
     */
    private var touchStartX = 0
    private var touchStartY = 0

    /**
     * On a reused adapter this updates the exposure data, reloads and returns to the start when
     * isRefresh is set, redraws every item, reapplies the theme backgrounds and compares lists. On
     * the first bind it builds the grid, snap helper, observers and listeners, then loads the
     * entity.
     */
    private fun bindGameList(
        viewModel: HomeGameTestV2ViewModel,
        data: HomeItemTestV2Entity,
        exposureItemData: ExposureItemData,
        basicExposureSource: MutableList<ExposureSource>,
        adapterPosition: Int
    ) {
        val context = mBinding.root.context

        val adapter = mBinding.recyclerView.adapter
        if (adapter != null && adapter is HomeGameTestV2GameListRvAdapter) {
            adapter.setExposureItemData(exposureItemData)
            // bindEntityData records gameList from this same data, so the refreshGameList call
            // below then finds equal ids and does not load a second time.
            if (data.isRefresh) {
                bindEntityData(data)
                mBinding.recyclerView.scrollToPosition(0)
            }
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
            // Checked on every rebind, so a theme change is applied the next time the card binds.
            if (ThemeManager.isNightTheme(context)) {
                mBinding.shadowView.background = null
            } else {
                mBinding.shadowView.setBackgroundResource(R.drawable.bg_test_v2_card_shadow)
            }
            mBinding.cardView.background = ContextCompat.getDrawable(context, R.drawable.bg_item_game_test_v2)
            refreshGameList(adapter, data)
            return
        }

        // Three rows laid out horizontally; the snap helper below is given the same count of 3.
        val layoutManager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)
        mBinding.recyclerView.layoutManager = layoutManager
        val gameAdapter =
            HomeGameTestV2GameListRvAdapter(context, viewModel, basicExposureSource, adapterPosition, exposureItemData)
        mBinding.recyclerView.adapter = gameAdapter
        // Cleared before the snap helper is attached below.
        mBinding.recyclerView.onFlingListener = null
        mBinding.recyclerView.isNestedScrollingEnabled = false
        mBinding.recyclerView.itemAnimator = null

        // Clears any earlier scroll listeners before the single listener below is added.
        mBinding.recyclerView.clearOnScrollListeners()
        mBinding.recyclerView.addItemDecoration(HomeGameTestV2Decoration())
        SpanCountPagerSnapHelper(3, false).attachToRecyclerView(mBinding.recyclerView)

        viewModel.gameDataList.observe(lifecycleOwner) {
            gameAdapter.submitData(it)
        }
        // Jumps to the index at once, then smooth-scrolls to it after 100 ms, the same pattern
        // bindEntityData uses for its start position.
        viewModel.scrollIndex.observe(lifecycleOwner) {
            layoutManager.scrollToPositionWithOffset(it, 0)
            mBinding.recyclerView.postDelayed({
                mBinding.recyclerView.jumpToPositionForSmoothScroll(it)
            }, 100L)
        }
        viewModel.loadState.observe(lifecycleOwner) {
            updateLoadState(it)
        }

        // Layout is suppressed while a fling settles. At idle it is re-enabled on the next frame,
        // and one visible-item report is scheduled 300 ms later.
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Kept as a single instance so removeCallbacks can match and cancel it.
            private val reportRunnable = Runnable { reportVisibleItems(true) }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        try {
                            // Drops an earlier delayed report still pending on the view, so one
                            // report follows each settle.
                            recyclerView.removeCallbacks(reportRunnable)
                        } catch (npe: NullPointerException) {
                            npe.printStackTrace()
                        }
                        recyclerView.postDelayed(reportRunnable, 300L)
                        recyclerView.post { recyclerView.suppressLayout(false) }
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        recyclerView.suppressLayout(true)
                    }
                }
            }
        })

        // On down, the grandparent is told not to intercept. On move, events stay with the grid
        // only while horizontal travel exceeds vertical: dX 30 and dY 10 keep them, while dX 5 and
        // dY 20 let the parent take the vertical scroll. Up releases them. It returns false, so
        // the grid still handles every event itself.
        mBinding.recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val eventX = e.x.toInt()
                val eventY = e.y.toInt()
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchStartX = e.x.toInt()
                        touchStartY = e.y.toInt()
                        rv.parent.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_UP -> {
                        rv.parent.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dX = eventX - touchStartX
                        val dY = eventY - touchStartY
                        val isHorizontalScroll = abs(dX) > abs(dY)
                        rv.parent.parent.requestDisallowInterceptTouchEvent(isHorizontalScroll)
                    }
                }
                return false
            }
        })
        // Runs after the adapter and observers exist, so the data that loadGameData produces
        // reaches the new grid.
        bindEntityData(data)
    }
}
