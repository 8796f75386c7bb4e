/*
 * Shows the game-collection recommendation section of a game detail page: a fixed title, a more
 * link that tracks the click and opens the collection square, and a horizontal list built by
 * GameCollectionAdapter. boundCollectionList lets bindData tell a changed list, which needs a new
 * adapter, from a repeat bind, which only refreshes rows.
 */
package app.gamedetail.viewholder

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventLogUtils
import app.analytics.GameRouter
import app.gamedetail.GameDetailViewModel
import app.gamedetail.adapter.GameCollectionAdapter
import app.tracking.SensorsBridge
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.setDrawable
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.ItemGameDetailRecyclerViewBinding
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.entity.GameDetailData

class GameDetailRecommendGameCollectionItemViewHolder(
    val binding: ItemGameDetailRecyclerViewBinding,
    downloadButton: DownloadButton?,
    viewModel: GameDetailViewModel
) : GameDetailViewHolder(binding.root, downloadButton, viewModel) {

    /**
     * Last list passed to the adapter, compared by equals; it stays null until a bind that has a
     * non-null list.
     */
    private var boundCollectionList: Any? = null

    override fun bindData(data: GameDetailData) {
        super.bindData(data)

        // With no recommended list the method returns after the base bind and leaves the section
        // as it was last bound.
        val games = data.linkRecommendGameList ?: return
        with(binding) {
            titleTv.setTextColor(R.color.text_primary.getColorWithContext(context))
            moreTv.setTextColor(R.color.text_tertiary.getColorWithContext(context))
            // The arrow is tinted the same tertiary color as the text; a null drawable is passed
            // through as null.
            moreTv.setDrawable(R.drawable.ic_auxiliary_arrow_right_12.getDrawableWithContext(context)?.apply {
                colorFilter = PorterDuffColorFilter(R.color.text_tertiary.getColorWithContext(context), PorterDuff.Mode.SRC_ATOP)
            })

            titleTv.text = "游戏单推荐"
            moreTv.visibility = View.VISIBLE
            moreTv.text = "游戏单广场"
            moreTv.setOnClickListener { view ->
                viewModel.let {
                    // Game name and id fall back to empty strings when the view model has no game.
                    EventLogUtils.logGameCollectionSquareClick(it.game?.name ?: "", it.game?.id ?: "")

                    SensorsBridge.track_button_click_with_module_type(
                        gameId,
                        gameName,
                        gameType,
                        "右上角",
                        moduleType,
                        "游戏单推荐",
                        sequence,
                        code = getButtonText()
                    )
                }.also {
                    // also runs after the let block, so the square opens only after both tracking
                    // calls return.
                    GameRouter.openGameCollectionSquare(view.context, viewModel.source ?: "")
                }
            }

            // The adapter is created again only when the collection list changes. Other binds only
            // rebind the existing items.
            if (recyclerView.adapter !is GameCollectionAdapter || boundCollectionList != games) {
                // Recorded before the adapter is built so the next bind with an equal list takes
                // the refresh branch.
                boundCollectionList = games
                recyclerView.run {
                    // Nested scrolling is turned off and change animations are disabled, so the
                    // notifyItemRangeChanged call in the refresh branch redraws items in place
                    // instead of cross-fading them.
                    isNestedScrollingEnabled = false
                    (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    // Location and exposure source embed the game name. The exposure source joins
                    // name and id with a plus sign, so a game named A with id 1 gives A+1.
                    adapter = GameCollectionAdapter(
                            collectionList = games,
                            gameId = viewModel.game?.id ?: "",
                            gameName = viewModel.game?.name ?: "",
                            gameEntity = viewModel.game,
                            entrance = viewModel.source ?: "",
                            location = "游戏详情[${viewModel.game?.name ?: ""}]:游戏单推荐",
                            exposureSources = listOf(ExposureSource("游戏详情", "${viewModel.game?.name ?: ""}+${viewModel.game?.id ?: ""}")),
                            trackData = createTrackData().apply { setModuleName("游戏单推荐")},
                            getTypeText = { getButtonText() }
                    )
                }
            } else {
                // Rebinds every existing item, for example range (0, 5) for five collections,
                // without recreating the adapter.
                recyclerView.adapter?.itemCount?.let {
                    recyclerView.adapter?.notifyItemRangeChanged(0, it)
                }
            }
        }
    }
}
