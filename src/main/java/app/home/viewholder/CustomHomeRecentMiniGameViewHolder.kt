/*
 * Binds a horizontal row of recently played mini games for either of two card item types and
 * collapses the whole row when there are no games. bind picks the game list and the more button's
 * visibility from the item's type, posts the creation of exposure events as a task, sizes the
 * root, and hands the list to an adapter created on the first bind. Game clicks and the more
 * button both go through the GameCardPresenter. A scroll listener holding this view holder checks
 * whether the last game is fully visible and then adds a right margin to the list container and
 * shows the divider.
 */
package app.home.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.home.custom.CustomPageViewModel
import app.discover.CustomPageExposureExtKt.createExposureEvent
import app.presenter.GameCardPresenter
import app.ui.widget.GridDividerItemDecoration
import core.ThreadUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.ItemHomeRecentVgameBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder
import home.custom.CardItem
import home.custom.CustomRecentQqMiniGamesItem
import home.custom.RecentWeChatMiniGamesItem
import com.gh.gamecenter.minigame.MiniGameRecentlyPlayListAdapter
import app.tracking.dpToPxFloat
import com.gh.gamecenter.common.utils.goneIf
import app.tracking.setVisible

class CustomHomeRecentMiniGameViewHolder(viewModel: CustomPageViewModel, var binding: ItemHomeRecentVgameBinding) :
    SubjectTitleViewHolder(viewModel, binding.root) {

    /**
     * Created on first access with Kotlin's default synchronised lazy; getEventHelper returns this
     * instance, and the click lambdas reach it only when a click happens.
     */
    private val eventHelperLazy = lazy { GameCardPresenter(viewModel) }

    override fun getEventHelper(): GameCardPresenter
        = eventHelperLazy.value

    override fun bind(item: CardItem) {
        super.bind(item)
        with(binding) {
            // Both views start hidden on every bind; the scroll listener shows the divider again
            // once the last game is fully visible.
            vspaceImage.visibility = View.GONE
            divider.visibility = View.GONE
            // The more button is hidden for RecentWeChatMiniGamesItem and shown with a click
            // listener for CustomRecentQqMiniGamesItem; for any other item it keeps the visibility
            // left by the previous bind.
            val isWeChatMiniGames = item is RecentWeChatMiniGamesItem
            if (isWeChatMiniGames) {
                moreText.setVisible(false)
            }
            val isQqMiniGames = item is CustomRecentQqMiniGamesItem
            if (isQqMiniGames) {
                moreText.setVisible(true)
                moreText.text = itemView.context.getString(R.string.custom_home_text_more)
                moreText.setOnClickListener {
                    // The value is read when the button is clicked, not at bind time. When it is
                    // null, a link of type "qq_mini_game_column" is used instead.
                    val qqGamesRecentlyPlayed = (item as CustomRecentQqMiniGamesItem).qqGameRecentlyPlayed.moreLink
                    eventHelper.onLinkAction(
                        qqGamesRecentlyPlayed ?: LinkEntity(
                            type = "qq_mini_game_column"
                        )
                    )
                }
            }
            // Any other item type yields an empty list, which collapses the row below.
            val data = when {
                isWeChatMiniGames -> {
                    (item as RecentWeChatMiniGamesItem).games
                }
                isQqMiniGames -> {
                    (item as CustomRecentQqMiniGamesItem).games
                }
                else -> {
                    emptyList()
                }
            }
            // Exposure events are built by a posted task rather than inline; that task only stores
            // an event on each game and makes no tracking call.
            ThreadUtils.postTask(true) {
                bindExposure(item, data)
            }
            // An empty row stays in the list but is collapsed: its height is 1 pixel at adapter
            // position 0 and 0 elsewhere, and its vertical margins are removed.
            if (data.isEmpty()) {
                root.goneIf(true)
                root.layoutParams.apply {
                    height = if (adapterPosition == 0) 1 else 0
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    if (this is ViewGroup.MarginLayoutParams) {
                        topMargin = 0
                        bottomMargin = 0
                    }
                }.also { layoutParams -> root.layoutParams = layoutParams }
            } else {
                root.goneIf(false)
                root.layoutParams.apply {
                    height = 106f.dpToPxFloat()
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    if (this is ViewGroup.MarginLayoutParams) {
                        topMargin = 8f.dpToPxFloat()
                        bottomMargin = 8f.dpToPxFloat()
                    }
                }.also { layoutParams -> root.layoutParams = layoutParams }
            }
            titleText.text = item.layoutLabel
            // The layout manager, adapter, item decoration and scroll listener are installed only
            // once; adding the decoration or the listener on every bind would stack duplicates.
            // Later binds reuse the adapter by casting it back.
            val gamesAdapter = if (recyclerView.adapter == null) {
                val layoutManager =
                    LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
                recyclerView.layoutManager = layoutManager
                recyclerView.itemAnimator = null
                // The adapter's callback supplies the game and then its position; the presenter
                // takes them in the reverse order.
                val adapter = MiniGameRecentlyPlayListAdapter(root.context) { game, position ->
                    eventHelper.onGameAction(position, game)
                }
                recyclerView.adapter = adapter
                recyclerView.addItemDecoration(
                    GridDividerItemDecoration(
                        root.context,
                        4,
                        0,
                        R.color.transparent
                    )
                )
                recyclerView.addOnScrollListener(MoreButtonScrollListener(layoutManager, this@CustomHomeRecentMiniGameViewHolder))
                adapter
            } else {
                recyclerView.adapter as MiniGameRecentlyPlayListAdapter
            }
            gamesAdapter.submitList(data)
        }
    }

    /**
     * Each game's exposure source is named after the card's layoutLabel, and its list index is
     * used as the position; unlike the discovery card, nothing is reported to tracking here.
     */
    private fun bindExposure(item: CardItem, data: List<GameEntity>) {
        data.forEachIndexed { index, it ->
            it.exposureEvent =
                createExposureEvent(
                    it,
                    listOf(ExposureSource(item.layoutLabel, "")),
                    exposureSource.exposureSources,
                    index,
                    item.columnIndex,
                    createTrackData(item)
                )
        }
    }

    /**
     * Keeps a reference to the view holder so it can reach the binding's container, divider and
     * adapter. bind adds it only once per holder.
     */
    class MoreButtonScrollListener(
        private val layoutManager: LinearLayoutManager,
        private val viewHolder: CustomHomeRecentMiniGameViewHolder
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // RecyclerView calls onScrolled(0, 0) after a layout pass. That case and drags with a
            // nonzero dx both update the margin and divider.
            when (dx) {
                else -> {
                    val lastCompletelyVisibleItemPosition =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    // Example: with 6 games, a last completely visible position of 5 means the end
                    // is reached, so the container gets a 10dp right margin and the divider shows.
                    // Scrolling back until that position is 3 removes the margin and hides the
                    // divider again.
                    if (lastCompletelyVisibleItemPosition == viewHolder.binding.recyclerView.adapter!!.itemCount - 1) {
                        // 滑动到底
                        viewHolder.binding.recyclerViewContainer.post {
                            applyRightMargin(viewHolder)
                        }
                        viewHolder.binding.divider.visibility = View.VISIBLE
                    } else {
                        viewHolder.binding.recyclerViewContainer.post {
                            resetRightMargin(viewHolder)
                        }
                        viewHolder.binding.divider.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Assigning layoutParams back is what requests a new layout with the changed margin;
         * changing the object alone would not.
         */
        private fun applyRightMargin(viewHolder: CustomHomeRecentMiniGameViewHolder) {
            val recyclerViewContainer = viewHolder.binding.recyclerViewContainer
            val layoutParams = viewHolder.binding.recyclerViewContainer.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.rightMargin = 10f.dpToPxFloat()
            recyclerViewContainer.layoutParams = layoutParams
        }

        /**
         * Counterpart of applyRightMargin. It runs on every scroll event that is not at the end,
         * even when the margin is already 0.
         */
        private fun resetRightMargin(viewHolder: CustomHomeRecentMiniGameViewHolder) {
            val recyclerViewContainer = viewHolder.binding.recyclerViewContainer
            val layoutParams = viewHolder.binding.recyclerViewContainer.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.rightMargin = 0
            recyclerViewContainer.layoutParams = layoutParams
        }
    }
}
