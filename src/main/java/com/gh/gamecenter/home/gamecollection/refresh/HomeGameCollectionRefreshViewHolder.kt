/*
 * Shows one game collection at a time from a list of items: a header with the author's avatar, the
 * author's name and the title, and a horizontal list of that collection's games. `bind` stores the
 * items and lets `updateHeaderView` pick the current one. It then either reuses the adapter or
 * rebuilds the RecyclerView, as a single row for style "refresh-x" or as a paged horizontal grid
 * otherwise. `currentIndex` is advanced by the refresh button and selects the item.
 * `updateHeaderView` derives `games` and `spanCount` from it, so it must run before
 * `updateGridLayout` or the adapter use them. Click handlers send tracking and route to pages for
 * whichever item is current at click time.
 */
package com.gh.gamecenter.home.gamecollection.refresh

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import collection.CollectionItemData
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import com.gh.gamecenter.databinding.HomeGameCollectionRefreshItemBinding
import com.gh.gamecenter.entity.GameListCollection
import com.gh.gamecenter.entity.HomeGameCollectionEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.game.vertical.SpanCountPagerSnapHelper
import helper.AnalyticsTracker
import app.analytics.GameRouter
import json.json
import util.DarkModeUtils
import util.LogUtils

class HomeGameCollectionRefreshViewHolder(val binding: HomeGameCollectionRefreshItemBinding) :
    BaseRecyclerViewHolder<RecyclerView.ViewHolder>(binding.root) {

    /**
     * Used only in grid mode, and null until grid mode is first built. A new one replaces it
     * whenever the grid's span count changes.
     */
    private var snapHelper: SpanCountPagerSnapHelper? = null
    /**
     * The layout mode the RecyclerView was last built for. `bind` compares it with the incoming
     * style to decide whether a rebuild is needed.
     */
    private var isRefreshLayout = false
    /**
     * The collection the RecyclerView was last built for. Its id is the second half of the reuse
     * check in `bind`.
     */
    private var boundCollection: GameListCollection? = null
    private var collectionList: List<CollectionItemData>? = null
    private var spanCount = 0
    /**
     * Incremented on each refresh tap and never reset here. It is taken modulo the item count, so
     * with 3 items the value 4 shows item 1.
     */
    var currentIndex = 0
    private var currentItem: CollectionItemData? = null
    private var collectionEntity: HomeGameCollectionEntity? = null
    private var games: List<GameEntity> = listOf()
    /**
     * Captured at construction. `bind` compares it with the live mode and recolors views only when
     * the mode has flipped since the last check.
     */
    private var isDarkMode = DarkModeUtils.isDarkMode(binding.root.context)

    fun bind(
        gameListCollection: GameListCollection,
        entrance: String,
        blockId: String = "",
        blockName: String = "",
        refreshAction: () -> Boolean
    ) {
        // The items must be stored before `updateHeaderView`, which reads them to pick the current
        // entry and compute `games` and `spanCount`.
        collectionList = gameListCollection.items
        updateHeaderView()

        // A recycled holder keeps the colors and animation file from its earlier bind, so these
        // are reapplied only when the mode differs from the recorded one.
        if (DarkModeUtils.isDarkMode(binding.root.context) != isDarkMode) {
            // 1、更改模式
            isDarkMode = DarkModeUtils.isDarkMode(binding.root.context)

            // 2、暗黑模式切换需要处理的颜色值

            // 2.1 处理标题
            binding.titleTv.setTextColor(getColorByIdWithContext(R.color.text_primary, binding.root.context))

            // 2.2 处理昵称
            binding.userTv.setTextColor(getColorByIdWithContext(R.color.text_title, binding.root.context))

            // 2.4 处理替换
            val lottiePath =
                if (DarkModeUtils.isDarkMode(binding.root.context)) "lottie/icon_title_change_dark.json" else "lottie/icon_title_change_light.json"

            binding.refreshLottie.k()
            binding.refreshLottie.setAnimation(lottiePath)
            binding.refreshLottie.setProgress(0f)
        }

        val isRefreshLayout = gameListCollection.style == "refresh-x"
        // The existing adapter is reused only if it is already a refresh adapter built for the
        // same layout mode and the same collection id. In every other case the code below rebuilds
        // the list.
        val adapter = binding.recyclerView.adapter

        // 不需要更换布局
        if (adapter is HomeGameCollectionRefreshAdapter && this.isRefreshLayout == isRefreshLayout
            && boundCollection?.id == gameListCollection.id) {
            // 滑动切换布局
            if (!this.isRefreshLayout) {
                // The current item may have a different game count from the last one, so in grid
                // mode the span count may need to change before the adapter gets the new list.
                updateGridLayout()
            }
            adapter.setGameList(games, spanCount)
            // Returning here keeps the click listeners from the earlier bind, along with the
            // entrance, block values, collection and `refreshAction` they captured.
            return
        }

        /**
         * 初始化
         */
        this.isRefreshLayout = isRefreshLayout
        boundCollection = gameListCollection
        val refreshLottieFile = "lottie/icon_title_change_light.json"
        val refreshDarkLottieFile = "lottie/icon_title_change_dark.json"
        // Loads the animation file that matches the current mode for the freshly built list.
        binding.refreshLottie.setAnimation(if (DarkModeUtils.isDarkMode(binding.root.context)) refreshDarkLottieFile else refreshLottieFile)
        binding.recyclerView.apply {
            // Removes scroll and fling handling left by an earlier snap helper, so a switch from
            // grid to row does not keep the old paging behaviour.
            clearOnScrollListeners()
            onFlingListener = null

            if (this@HomeGameCollectionRefreshViewHolder.isRefreshLayout) {
                // The cast requires the RecyclerView's parent to be a ConstraintLayout. The row
                // layout gets a 16dp top margin and the grid gets 8dp.
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.topMargin = dpToPx(16f)
                layoutParams = lp
                (itemAnimator as DefaultItemAnimator).run {
                    supportsChangeAnimations = true
                }

                // Row mode uses one horizontal line with change animations on, and passes 0 to the
                // adapter as its span count.
                layoutManager = FixLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                this.adapter = HomeGameCollectionRefreshAdapter(context,
                    this@HomeGameCollectionRefreshViewHolder.isRefreshLayout,
                    0, games, entrance, blockId, blockName, gameListCollection.id, gameListCollection.name)
            } else {
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.topMargin = dpToPx(8f)
                layoutParams = lp
                // `spanCount` was set by `updateHeaderView` at the start of `bind` and is between
                // 1 and 3 here.
                snapHelper = SpanCountPagerSnapHelper(spanCount, true)

                (itemAnimator as DefaultItemAnimator).run {
                    supportsChangeAnimations = false
                }

                // In a horizontal GridLayoutManager, the span count is how many items stack across
                // the height before the next column starts.
                layoutManager = GridLayoutManager(context, spanCount, RecyclerView.HORIZONTAL, false)
                this.adapter = HomeGameCollectionRefreshAdapter(context,
                    this@HomeGameCollectionRefreshViewHolder.isRefreshLayout,
                    spanCount, games, entrance, blockId, blockName, gameListCollection.id, gameListCollection.name)
                snapHelper?.attachToRecyclerView(this)
                isNestedScrollingEnabled = false
            }
        }

        // Both views open the detail page of the collection shown at click time, because
        // `collectionEntity` and `currentItem` are read inside the listener. After a refresh they
        // therefore open the new item.
        listOf(binding.moreTv, binding.arrowIv).forEach {
            it.setOnClickListener { view ->
                AnalyticsTracker.trackGameListCollectionClick(
                    entrance,
                    blockName,
                    blockId,
                    gameListCollection.name,
                    gameListCollection.id,
                    "全部")
                LogUtils.logEvent("GameListCollectionClick", json {
                    // The location comes from substring checks on `entrance`, tried in order, and
                    // falls back to an empty string when neither matches.
                    put("location",
                        if (entrance.contains("首页")) {
                            "首页"
                        } else if (entrance.contains("版块")) {
                            "版块"
                        } else ""
                    )
                    put("block_name", blockName)
                    put("block_id", blockId)
                    put("game_list_collection_name", gameListCollection.name)
                    put("game_list_collection_id", gameListCollection.id)
                    put("text", "游戏单")
                    put("game_collect_title", collectionEntity?.title)
                    put("game_collect_id", collectionEntity?.id)
                })
                // A missing collection id is passed on as an empty string.
                GameRouter.openGameCollectionDetail(view.context,
                    collectionEntity?.id ?: "",
                    entrance,
                    "游戏单合集",
                    currentItem?.eventData)
            }
        }

        // The avatar and the name open the author's home page, using the user id of the item
        // current at click time.
        listOf(binding.userIconCv, binding.userTv).forEach {
            it.setOnClickListener {
                AnalyticsTracker.trackGameListCollectionClick(
                    entrance,
                    blockName,
                    blockId,
                    gameListCollection.name,
                    gameListCollection.id,
                    "个人主页")
                LogUtils.logEvent("GameListCollectionClick", json {
                    put("location",
                        if (entrance.contains("首页")) {
                            "首页"
                        } else if (entrance.contains("版块")) {
                            "版块"
                        } else ""
                    )
                    put("block_name", blockName)
                    put("block_id", blockId)
                    put("game_list_collection_name", gameListCollection.name)
                    put("game_list_collection_id", gameListCollection.id)
                    put("text", "个人主页")

                    put("mongold_id", collectionEntity?.user?.id)
                })
                GameRouter.openUserHome(binding.root.context,
                    collectionEntity?.user?.id,
                    0,
                    entrance,
                    "游戏单合集")
            }
        }

        binding.refreshLottie.setOnClickListener {
            if (!binding.refreshLottie.v()) {
                binding.refreshLottie.z()
                // The index is advanced before `refreshAction` runs. When `refreshAction` returns
                // false, the holder redraws itself from the new index. When it returns true, the
                // holder leaves the update to the caller.
                currentIndex++
                if (!refreshAction()) {
                    // The local path recomputes the current item, `games` and `spanCount`, resizes
                    // the grid if needed, then hands the adapter the new list.
                    updateHeaderView()
                    if (!this.isRefreshLayout) {
                        updateGridLayout()
                    }

                    (binding.recyclerView.adapter as? HomeGameCollectionRefreshAdapter)?.setGameList(games, spanCount)
                }

                // Tracking runs after the refresh attempt, whatever `refreshAction` returned.
                AnalyticsTracker.trackGameListCollectionClick(
                    entrance,
                    blockName,
                    blockId,
                    gameListCollection.name,
                    gameListCollection.id,
                    "刷新")
                LogUtils.logEvent("GameListCollectionClick", json {
                    put("location",
                        if (entrance.contains("首页")) {
                            "首页"
                        } else if (entrance.contains("版块")) {
                            "版块"
                        } else ""
                    )
                    put("block_name", blockName)
                    put("block_id", blockId)
                    put("game_list_collection_name", gameListCollection.name)
                    put("game_list_collection_id", gameListCollection.id)
                    put("text", "刷新")
                })
            }
        }
    }

    fun updateGridLayout() {
        // The cast assumes grid mode, and the only calls here come when the row layout is not in
        // use. A rebuild happens only on a span change: going from a 2-game item to a 5-game item
        // moves `spanCount` from 2 to 3 and installs a new layout manager and snap helper.
        if (spanCount != (binding.recyclerView.layoutManager as GridLayoutManager).spanCount) {
            binding.recyclerView.apply {
                // Clearing these first leaves the new snap helper as the only one driving flings
                // and scroll settling.
                clearOnScrollListeners()
                (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                onFlingListener = null
                layoutManager = GridLayoutManager(binding.recyclerView.context, spanCount, RecyclerView.HORIZONTAL, false)
                snapHelper = SpanCountPagerSnapHelper(spanCount, true).also {
                    it.attachToRecyclerView(binding.recyclerView)
                }
            }
        }
    }

    fun updateHeaderView() {
        val list = collectionList
        if (list != null) {
            // The index wraps modulo the list size. An empty list asks for index 0 instead of
            // dividing by zero.
            currentItem = list.getListItemSafely(if (list.isNotEmpty()) currentIndex % list.size else 0)
            collectionEntity = currentItem?.homeGameCollection
            // `spanCount` is the game count clamped to 1..3: 0 games gives 1, 2 gives 2, and 7
            // gives 3.
            games = collectionEntity?.games ?: listOf()
            // 每页最多显示 3 列
            spanCount = if (games.size < 3) games.size.coerceAtLeast(1) else 3
        }

        // When `collectionList` is null the previous `collectionEntity` is kept, so the header
        // redraws the last item shown.
        ImageUtils.display(binding.userIconIv, collectionEntity?.user?.icon)
        binding.userTv.text = "${collectionEntity?.user?.name} 游戏单"
        binding.titleTv.text = collectionEntity?.title
    }
}
