/*
 * Renders a home-page block that cycles through several game lists. The block has a header with a
 * title, the creator's avatar and name, a more link and a refresh animation, and below it a
 * horizontally scrolling list of the current list's games. bind stores the candidate lists and
 * calls updateHeader, which picks the entry at refreshIndex modulo the list count and derives
 * games and spanCount. bind then either reuses the installed adapter or builds a linear or
 * paged-grid layout sized from spanCount, so updateHeader must run first. Refresh taps advance the
 * index, and resetGridLayout rebuilds the grid when a later list needs a different row count.
 */
package app.gamecollection2

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import helper.AnalyticsTracker
import app.analytics.GameRouter
import app.crash.ItemViewHolder
import json.json
import app.tracking.DarkModeManager
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.safelyGet
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import com.gh.gamecenter.databinding.HomeGameCollectionRefreshItemBinding
import com.gh.gamecenter.entity.GameListCollection
import com.gh.gamecenter.entity.HomeGameCollectionEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.game.vertical.PageSnapHelper
import com.gh.gamecenter.home.gamecollection.refresh.HomeGameCollectionRefreshAdapter
import collection.GameCollectionItemData

class HomeGameCollectionRefreshViewHolder(val binding: HomeGameCollectionRefreshItemBinding) : ItemViewHolder<RecyclerView.ViewHolder>(binding.root) {

    /**
     * Whether the installed layout is the single-row linear style; bind compares it with the new
     * style to decide whether the adapter can be reused.
     */
    private var horizontal = false
    /**
     * Collection whose adapter is installed; its id, together with the orientation, decides the
     * reuse path in bind.
     */
    private var boundCollection: GameListCollection? = null
    /**
     * Row count of the grid style, from 1 to 3, set by updateHeader from the current list's game
     * count; it stays 0 until the first header update.
     */
    private var spanCount = 0
    /**
     * Counts refresh taps across binds. With 4 lists, after five taps the index is 5, and 5 % 4 =
     * 1 selects the second list.
     */
    var refreshIndex = 0
    /**
     * Present only after a grid layout has been built; it is replaced each time the grid is
     * rebuilt with a new row count.
     */
    private var snapHelper: PageSnapHelper? = null
    /**
     * Theme the header colors were last set for; bind recolors only when the system value differs
     * from it.
     */
    private var darkMode = DarkModeManager.isSystemDarkMode(binding.root.context)

    private var collections: List<GameCollectionItemData>? = null
    private var currentItem: GameCollectionItemData? = null
    private var collectionEntity: HomeGameCollectionEntity? = null
    /**
     * Games of the current list, handed to the adapter; the list is empty when the current entry
     * has no entity or no games.
     */
    private var games: List<GameEntity> = listOf()

    /**
     * refreshAction runs on every refresh tap; returning true means the caller handles the
     * refresh, so the holder skips its own header and list update. blockId and blockName are used
     * only for analytics.
     */
    fun bind(
        gameListCollection: GameListCollection,
        entrance: String,
        blockId: String = "",
        blockName: String = "",
        refreshAction: () -> Boolean,
    ) {
        // Must be assigned before updateHeader, which reads it.
        collections = gameListCollection.gameCollectionItemDataList
        updateHeader()
        // Runs only after a theme change; it resets the animation's progress to 0 so the new icon
        // shows its first frame.
        if (DarkModeManager.isSystemDarkMode(binding.root.context) != darkMode) {
            darkMode = DarkModeManager.isSystemDarkMode(binding.root.context)
            binding.titleTv.setTextColor(R.color.text_primary.getColorWithContext(binding.root.context))
            binding.userTv.setTextColor(R.color.text_tertiary.getColorWithContext(binding.root.context))
            binding.refreshLottie.cancelAnimation()
            binding.refreshLottie.setAnimation(
                if (DarkModeManager.isSystemDarkMode(binding.root.context)) "lottie/icon_title_change_dark.json"
                else "lottie/icon_title_change_light.json"
            )
            binding.refreshLottie.setProgress(0f)
        }
        // Any style other than "refresh-x" takes the paged-grid branch.
        val newHorizontal = gameListCollection.style == "refresh-x"
        val adapter = binding.recyclerView.adapter
        // When an adapter with the same orientation already exists for the same collection, only
        // the data is swapped and the method returns early, so the click listeners set further
        // down are not set again on this path.
        if (adapter is HomeGameCollectionRefreshAdapter && horizontal == newHorizontal
            && boundCollection?.id == gameListCollection.id) {
            // On reuse, the newly chosen list may need a different row count, so the grid is
            // checked before the data is swapped.
            if (!horizontal) {
                resetGridLayout()
            }
            adapter.setGameList(games, spanCount)
            return
        }
        horizontal = newHorizontal
        boundCollection = gameListCollection

        // Full rebuilds set the theme-matching animation again, whether or not the theme changed.
        binding.refreshLottie.setAnimation(
            if (!DarkModeManager.isSystemDarkMode(binding.root.context)) "lottie/icon_title_change_light.json"
            else "lottie/icon_title_change_dark.json"
        )
        binding.recyclerView.run {
            // A SnapHelper cannot attach while another fling listener is set, so the previous
            // pager's listener is removed first.
            clearOnScrollListeners()
            setOnFlingListener(null)
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                if (horizontal) {
                    topMargin = 16f.dpToPxFloat()
                } else {
                    topMargin = 8f.dpToPxFloat()
                }
            }
            if (horizontal) {
                (itemAnimator as DefaultItemAnimator).setSupportsChangeAnimations(true)
                // The linear style attaches no pager, and its adapter gets a span count of 0.
                layoutManager = FixLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                this.adapter = HomeGameCollectionRefreshAdapter(context, horizontal, 0, games, entrance, blockId, blockName,
                    gameListCollection.id, gameListCollection.name)
            } else {
                // Sized from the spanCount that updateHeader just computed, so each page matches
                // the grid's row count.
                snapHelper = PageSnapHelper(spanCount, true)
                (itemAnimator as DefaultItemAnimator).setSupportsChangeAnimations(false)
                // In a horizontal grid the spans are rows, so games fill each column top to bottom
                // before moving right.
                layoutManager = GridLayoutManager(context, spanCount, RecyclerView.HORIZONTAL, false)
                this.adapter = HomeGameCollectionRefreshAdapter(context, horizontal, spanCount, games, entrance, blockId, blockName,
                    gameListCollection.id, gameListCollection.name)
                snapHelper?.attachToRecyclerView(this)
                isNestedScrollingEnabled = false
            }
        }
        // The more text and the arrow read collectionEntity and currentItem at tap time, so after
        // refreshes they open the list currently shown. A missing id is passed as an empty string.
        listOf(binding.moreTv, binding.arrowIv).forEach { view ->
            view.setOnClickListener {
                AnalyticsTracker.trackGameListCollectionClick(entrance, blockName, blockId, gameListCollection.name, gameListCollection.id, "全部")
                // The location is the first entrance label that entrance contains, or an empty
                // string if it contains neither.
                SensorsBridge.trackJsonEvent("GameListCollectionClick", json {
                    put(
                        "location",
                        if (entrance.contains("首页")) "首页" else if (entrance.contains("版块")) "版块" else ""
                    )
                    put("block_name", blockName)
                    put("block_id", blockId)
                    put("game_list_collection_name", gameListCollection.name)
                    put("game_list_collection_id", gameListCollection.id)
                    put("text", "游戏单")
                    put("game_collect_title", collectionEntity?.title)
                    put("game_collect_id", collectionEntity?.id)
                })
                GameRouter.openGameCollectionDetail(
                    it.context,
                    collectionEntity?.id ?: "",
                    entrance, "游戏单合集",
                    currentItem?.source,
                )
            }
        }
        // The avatar and name open the home page of the creator of the list shown at tap time.
        listOf(binding.userIconCv, binding.userTv).forEach { view ->
            view.setOnClickListener {
                AnalyticsTracker.trackGameListCollectionClick(entrance, blockName, blockId, gameListCollection.name, gameListCollection.id, "个人主页")
                SensorsBridge.trackJsonEvent("GameListCollectionClick", json {
                    put(
                        "location",
                        if (entrance.contains("首页")) "首页" else if (entrance.contains("版块")) "版块" else ""
                    )
                    put("block_name", blockName)
                    put("block_id", blockId)
                    put("game_list_collection_name", gameListCollection.name)
                    put("game_list_collection_id", gameListCollection.id)
                    put("text", "个人主页")
                    put("mongold_id", collectionEntity?.user?.id)
                })
                GameRouter.openUserHome(
                    binding.root.context,
                    collectionEntity?.user?.id,
                    0,
                    entrance, "游戏单合集"
                )
            }
        }
        binding.refreshLottie.setOnClickListener {
            // Ignore taps while the refresh animation is still running
            if (binding.refreshLottie.isAnimating()) return@setOnClickListener
            binding.refreshLottie.playAnimation()
            // The index is incremented before refreshAction runs, and updateHeader reads it below
            // to pick the next list.
            refreshIndex++
            if (!refreshAction()) {
                updateHeader()
                if (!horizontal) {
                    resetGridLayout()
                }
                val collectionAdapter = binding.recyclerView.adapter
                if (collectionAdapter is HomeGameCollectionRefreshAdapter) {
                    collectionAdapter.setGameList(games, spanCount)
                }
            }

            // Both analytics events are sent whether or not the caller handled the refresh.
            AnalyticsTracker.trackGameListCollectionClick(entrance, blockName, blockId, gameListCollection.name, gameListCollection.id, "刷新")
            SensorsBridge.trackJsonEvent("GameListCollectionClick", json {
                put(
                    "location",
                    if (entrance.contains("首页")) "首页" else if (entrance.contains("版块")) "版块" else ""
                )
                put("block_name", blockName)
                put("block_id", blockId)
                put("game_list_collection_name", gameListCollection.name)
                put("game_list_collection_id", gameListCollection.id)
                put("text", "刷新")
            })
        }
    }

    /**
     * Expects a GridLayoutManager to be installed, so callers use it only in the grid style. It
     * rebuilds only when the row count changes: moving from a 3-game list to a 2-game list builds
     * a 2-row grid and a matching pager, while equal counts leave everything as is.
     */
    fun resetGridLayout() {
        binding.recyclerView.run {
            val m = layoutManager as GridLayoutManager
            if (spanCount != m.spanCount) {
                // The old pager's listeners are cleared here for the same reason as in bind, so
                // the new pager can attach.
                clearOnScrollListeners()
                (itemAnimator as DefaultItemAnimator).setSupportsChangeAnimations(false)
                setOnFlingListener(null)
                layoutManager = GridLayoutManager(binding.recyclerView.context, spanCount, RecyclerView.HORIZONTAL, false)
                snapHelper = PageSnapHelper(spanCount, true)
                snapHelper!!.attachToRecyclerView(this)
            }
        }
    }

    /**
     * When collections is null, the data fields keep their previous values, but the header views
     * are still set from the previous entity.
     */
    fun updateHeader() {
        collections?.run {
            // Pick the collection for the current refresh round, showing at most three games per column
            currentItem = safelyGet(if (isNotEmpty()) refreshIndex % size else 0)
            collectionEntity = currentItem?.entity
            games = collectionEntity?.games ?: listOf()
            // The grid has as many rows as there are games, capped at three. For example, 5 games
            // give 3 rows, 2 games give 2 and none give 1.
            spanCount = if (games.size < 3) games.size.coerceAtLeast(1) else 3
        }
        // run on a nullable receiver still updates the avatar and name views when the list has no
        // user.
        collectionEntity?.user.run {
            ImageUtils.display(binding.userIv, this?.icon)
            binding.userTv.text = "${this?.name} 游戏单"
        }
        binding.titleTv.text = collectionEntity?.title
    }
}
