/*
 * Binds a home-page card of recently played mini games: it takes the game list from the card item,
 * attaches an exposure event to each game, sizes the card, and submits the list to a horizontal
 * adapter. An empty list collapses the card to a row of zero or one pixel, while a non-empty one
 * gets a fixed 106dp height with 8dp top and bottom margins. The adapter, layout manager,
 * decoration and scroll listener are set up only on this holder's first bind, and later binds just
 * submit a new list. Clicks on games and on the more link go to a lazily created
 * RecentMiniGameHelper.
 */
package com.gh.gamecenter.home.custom.viewholder

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.setTextViewVisibility
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.view.GridSpacingItemColorDecoration
import com.gh.gamecenter.databinding.ItemHomeRecentVgameBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.home.custom.CustomPageViewModel
import com.gh.gamecenter.home.custom.adapter.CustomPageAdapter
import com.gh.gamecenter.minigame.MiniGameRecentlyPlayListAdapter
import tasks.AdManager
import exposure.ExposureEventFactory
import helper.RecentMiniGameHelper
import home.custom.CardItem
import home.custom.RecentGamesItem
import items.RecentGamesWithLinkItem

class CustomHomeRecentMiniGameViewHolder(viewModel: CustomPageViewModel, var binding: ItemHomeRecentVgameBinding) :
    BaseCustomViewHolder(viewModel, binding.root) {

    /**
     * Built on the first getEventTracker call, then kept for this holder's life, so link and game
     * clicks share one tracker.
     */
    private val helper by lazy { RecentMiniGameHelper(viewModel) }

    override fun getEventTracker(): RecentMiniGameHelper {
        return helper
    }

    override fun bindView(item: CardItem) {
        super.bindView(item)

        // Both are hidden on every bind, and b is shown again only by the scroll listener below.
        binding.h.isGone = true
        binding.b.isGone = true

        val isRecentGame = item is RecentGamesItem
        // A plain RecentGamesItem hides d, and only the link variant shows it with the more text
        // and a click handler.
        if (isRecentGame) binding.d.setTextViewVisibility(false)

        val isRecentGameWithLink = item is RecentGamesWithLinkItem
        if (isRecentGameWithLink) {
            with(binding.d) {
                setTextViewVisibility(true)
                text = itemView.context.getString(R.string.custom_home_text_more)
                setOnClickListener {
                    // When linkData holds no value, the click still goes through with a LinkEntity
                    // of type qq_mini_game_column.
                    val linkEntity = (item as RecentGamesWithLinkItem).linkData.value ?: LinkEntity(type = "qq_mini_game_column")
                    getEventTracker().onLinkClick(linkEntity)
                }
            }
        }

        // An item of neither type gets an empty list, which collapses the card below.
        val gameList = when {
            isRecentGame -> (item as RecentGamesItem).games
            isRecentGameWithLink -> (item as RecentGamesWithLinkItem).games
            else -> listOf<GameEntity>()
        }

        // Each game gets its own event, with its 0-based index as position, so the third game is
        // sent as position 2.
        fun bindExposure(gameList: List<GameEntity>) {
            gameList.forEachIndexed { index, gameEntity ->
                val createEvent = ExposureEventFactory.createEvent(
                    gameEntity = gameEntity,
                    source = listOf(ExposureSource(item.title, "")),
                    tag = getExposureHelper().getExposureTag(),
                    position = index,
                    currentItemKey = item.exposureKey,
                    trackData = createTrackData(item)
                )
                gameEntity.exposureEvent = createEvent
            }
        }

        AdManager.runWhenReady(needApply = true) {
            bindExposure(gameList)
        }

        if (gameList.isEmpty()) {
            binding.root.setViewGoneOrVisible(true)
            binding.root.updateLayoutParams {
                // A collapsed card keeps 1px of height only at adapter position 0, and 0px
                // anywhere else.
                height = if (bindingAdapterPosition == 0) 1 else 0
                width = ViewGroup.LayoutParams.MATCH_PARENT
                if (this is ViewGroup.MarginLayoutParams) {
                    topMargin = 0
                    bottomMargin = 0
                }
            }
        } else {
            binding.root.setViewGoneOrVisible(false)
            binding.root.updateLayoutParams {
                height = 106f.dpToPx()
                width = ViewGroup.LayoutParams.MATCH_PARENT
                if (this is ViewGroup.MarginLayoutParams) {
                    topMargin = 8f.dpToPx()
                    bottomMargin = 8f.dpToPx()
                }
            }
        }

        binding.g.text = item.title
        var gameListAdapter: MiniGameRecentlyPlayListAdapter

        val layoutManager: LinearLayoutManager
        // The setup runs only while no adapter is set, so a rebound holder doesn't stack another
        // decoration and scroll listener on each bind.
        if (binding.e.adapter == null) {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.e.layoutManager = layoutManager
            // With no item animator, submitList changes appear without change animations.
            binding.e.itemAnimator = null
            gameListAdapter = MiniGameRecentlyPlayListAdapter(binding.root.context) { game, position ->
                getEventTracker().onGameClick(position, game)
            }
            binding.e.adapter = gameListAdapter
            binding.e.addItemDecoration(
                GridSpacingItemColorDecoration(
                    binding.root.context,
                    4,
                    0,
                    com.tencent.qqmini.union.ad.R.color.transparent
                )
            )
            binding.e.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // RecyclerView calls onScrolled with dx and dy of 0 after a layout pass. So
                    // this check runs on layout, such as after submitList, and on a user's
                    // horizontal drag.
                    if (dy == 0) {
                        // On an empty list this is NO_POSITION (-1), which equals itemCount - 1,
                        // so the last-item branch runs.
                        val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                        if (lastPosition == binding.e.adapter!!.itemCount - 1) { // 最后一项完全可见
                            // The margin change is posted rather than applied during the scroll
                            // callback, so the new layout params take effect after the current
                            // pass.
                            binding.f.post {
                                binding.f.layoutParams = (binding.f.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    rightMargin = 10f.dpToPx()
                                }
                            }
                            binding.b.isVisible = true
                        } else {
                            binding.f.post {
                                binding.f.layoutParams = (binding.f.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    rightMargin = 0
                                }
                            }
                            binding.b.isGone = true
                        }
                    }
                }
            })
        } else {
            // A holder that was already set up reuses its adapter, and the listener above keeps
            // reading the layout manager it captured on the first bind.
            gameListAdapter = binding.e.adapter as MiniGameRecentlyPlayListAdapter
        }

        gameListAdapter.submitList(gameList)
        // This runs after every bind because the list may become empty or non-empty, which changes
        // whether this card is collapsed.
        bindingAdapter?.let {
            if (it is CustomPageAdapter) {
                it.updateFirstNonEmptyPosition()
            }
        }
    }
}
