/*
 * Shows a horizontal list of recommended games on a game detail page. On the first bind that has
 * data, it configures the RecyclerView and builds one exposure event per game, enqueuing each with
 * ExposureManager. It then installs a GameHorizontalAdapter that carries those events and page
 * details taken from the view model. Later binds only pass the new list to the existing adapter
 * through updateSubject. Tapping a game either launches it as a mini game or opens its detail
 * page.
 */
package app.gamedetail.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.exposure.ExposureManager
import app.gamedetail.GameDetailViewModel
import app.tracking.*
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.ItemGameDetailRecyclerViewBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import game.horizontal.GameHorizontalAdapter
import game.horizontal.HorizontalItemState
import minigame.MiniGameHelper
import padding.DividerDecoration

internal class GameDetailRecommendGameItemViewHolder(val viewBinding: ItemGameDetailRecyclerViewBinding, downloadButton: DownloadButton?, viewModel: GameDetailViewModel) : GameDetailViewHolder(viewBinding.root, downloadButton, viewModel) {
    override fun bindData(data: GameDetailData) {
        super.bindData(data)
        // Returns before any view change when the page has no such section.
        val linkPageGame = data.linkEveryonePlaying ?: return
        viewBinding.run {
            titleTv.setTextColor(getColorCompat(R.color.text_primary, context))
            moreTv.setTextColor(getColorCompat(R.color.text_theme, context))
            moreTv.setTextDrawable(getDrawableCompat(R.drawable.ic_auxiliary_arrow_right_text_theme_12, context))

            // The header text is cleared and the more link hidden on every bind, after their
            // colors are set.
            titleTv.text = ""
            moreTv.isVisible = false

            // A missing recommendation list also ends the bind, leaving the list as it was.
            val gameList = linkPageGame.recommendedGames ?: return
            // The adapter type serves as a first-bind flag: setup, decoration and exposure work
            // happen once per view holder, and later binds go to the else branch.
            if (recyclerView.adapter !is GameHorizontalAdapter) {
                recyclerView.run {
                    // Nested scrolling is turned off so the horizontal list does not take part in
                    // the outer page's nested scroll.
                    setNestedScrollingEnabled(false)
                    (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

                    val exposureEventList = arrayListOf<ExposureEvent>()

                    val didivder = DividerDecoration.Builder(context).size(8f.dpToPxFloat())
                            .color(getColorCompat(R.color.transparent, context))
                            .build()
                    // Each game's sequence is set to its index, and its exposure event is enqueued
                    // at setup time with the host game's name and the game's exposureName as
                    // sources. The same events are handed to the adapter.
                    gameList.games!!.forEachIndexed { index, gameEntity ->
                        gameEntity.sequence = index
                        val exposureEvent = ExposureEvent.createEvent(
                            gameEntity,
                            listOf(ExposureSource("", viewModel.game?.name ?: ""),
                                    ExposureSource("", gameEntity.exposureName))
                        )
                        exposureEventList.add(exposureEvent)
                        ExposureManager.enqueue(exposureEvent)
                    }

                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    val adapter = GameHorizontalAdapter(
                        context = context,
                        gameList = gameList,
                        itemState = HorizontalItemState.Primary,
                        trackData = createTrackData().apply {
                            this.moduleName = ""
                        },
                        gameItemEventListener = object : GameHorizontalAdapter.ItemEventListener {
                            override fun onItemClick(item: GameEntity, index: Int, entrance: String, event: ExposureEvent?) {
                                // Mini games with the detail page disabled launch directly; every
                                // other game opens GameDetailActivity with the entrance and
                                // exposure event passed in by the adapter.
                                if (item.isMiniGame && !item.isDetailPageEnabled) {
                                    MiniGameHelper.launch(item)
                                } else {
                                    GameDetailActivity.startGameDetailActivity(context, item.id, entrance, event)
                                }
                            }

                            // Read through a getter, so each access returns the current
                            // buttonText.
                            override val trackSource: String
                                get() = buttonText
                        }
                    ).apply {
                        pageName = viewModel.game?.name ?: ""
                        gameEntity = viewModel.game
                        pageId = viewModel.game?.id ?: ""
                        pageTitle = viewModel.source ?: ""
                        sectionId = ""
                        exposureEvents = exposureEventList
                    }

                    (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                    // Added only in the setup branch, so rebinding does not stack extra 8dp
                    // transparent gaps.
                    addItemDecoration(didivder)
                    this.adapter = adapter
                }
            } else {
                val adapter = recyclerView.adapter as GameHorizontalAdapter
                // On the rebind path the exposure events are not rebuilt; only the game list is
                // passed to the adapter.
                adapter.updateSubject(gameList)
            }
        }

    }
}
