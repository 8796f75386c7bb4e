/*
 * Shows the related-games list of a game detail page under a fixed title with the "more" label
 * hidden. On the first bind it builds a RelatedGameAdapter, chooses a layout from the number of
 * games and enqueues one exposure event per game. Later binds keep the attached adapter and call
 * it with the range 0 to itemCount.
 */
package app.gamedetail.viewholder

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.exposure.ExposureManager
import app.gamedetail.GameDetailViewModel
import app.gamedetail.adapter.RelatedGameAdapter
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import com.gh.gamecenter.common.utils.setDrawables
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.ItemGameDetailRecyclerViewBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.game.vertical.PageSnapHelper
import com.gh.gamecenter.gamedetail.entity.GameDetailData

class RelatedGameViewHolder(val binding: ItemGameDetailRecyclerViewBinding, downloadButton: DownloadButton?, viewModel: GameDetailViewModel) : GameDetailViewHolder(binding.root, downloadButton, viewModel) {
    override fun bindData(gameDetailData: GameDetailData) {
        super.bindData(gameDetailData)

        gameDetailData.run {
            // A null list ends the bind before any view is styled.
            val relatedGames: ArrayList<GameEntity> = linkRelatedGame ?: return

            binding.titleTv.setTextColor(getColorWithContext(R.color.text_primary, context))
            binding.moreTv.setTextColor(getColorWithContext(R.color.text_theme, context))
            binding.moreTv.setDrawables(getDrawableWithContext(R.drawable.ic_auxiliary_arrow_right_text_theme_12, context))

            binding.titleTv.text = "相关游戏"
            binding.moreTv.visibility = View.GONE

            // Adapter, layout manager and exposure events are set up only while the adapter is not
            // yet a RelatedGameAdapter, so rebinding does not add duplicate exposure events.
            if (binding.recyclerView.adapter !is RelatedGameAdapter) {
                val adapter = RelatedGameAdapter(context, viewModel.game, relatedGames, viewModel.source
                        ?: "", createTrackData())
                { buttonText }

                binding.recyclerView.run {
                    isNestedScrollingEnabled = false
                    (this.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

                    // More than three games use a horizontal grid of three rows that snaps three
                    // items at a time. For example, seven games fill three columns. Three or fewer
                    // games use a plain vertical list.
                    if (relatedGames.size > 3) {
                        layoutManager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)
                        clearOnScrollListeners()
                        (this.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                        // Any existing fling listener is removed before the snap helper is
                        // attached.
                        setOnFlingListener(null)
                        PageSnapHelper(3,true).attachToRecyclerView(this)

                    } else {
                        layoutManager = LinearLayoutManager(context)
                    }
                    this.adapter = adapter

                    // 曝光监控
                    relatedGames.forEachIndexed { index, entity ->
                        entity.sequence = index
                        val exposureEvent = ExposureEvent.createEvent(entity,
                                listOf(ExposureSource("游戏详情", viewModel.game?.id ?: ""), ExposureSource("相关游戏")))
                        adapter.exposureEvents.add(exposureEvent)
                        ExposureManager.instance.enqueue(exposureEvent)
                    }
                }
            } else {
                // The existing adapter is reused, so relatedGames from this bind is not passed to
                // it.
                binding.recyclerView.adapter?.run {
                    z(0, itemCount)
                }
            }
        }
    }
}
