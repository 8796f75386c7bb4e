package com.gh.gamecenter.gamedetail.detail.viewholder

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.setTextDrawables
import com.gh.gamecenter.databinding.ItemGameDetailRecyclerViewBinding
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.game.vertical.SpanCountPagerSnapHelper
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.gh.gamecenter.gamedetail.detail.adapter.GameDetailRelatedGameAdapter
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.common.exposure.ExposureManager

class GameDetailRelatedGameItemViewHolder(val binding: ItemGameDetailRecyclerViewBinding, downloadButton: DownloadButton?, viewModel: GameDetailViewModel) : BaseGameDetailItemViewHolder(binding.root, downloadButton, viewModel) {

    override fun bind(data: GameDetailData) {
        super.bind(data)
        val relatedGames = data.linkRelatedGame ?: return
        binding.titleTv.setTextColor(getColorByIdWithContext(R.color.text_primary, context))
        binding.moreTv.setTextColor(getColorByIdWithContext(R.color.text_theme, context))
        // 更多 彩色icon
        binding.moreTv.setTextDrawables(getDrawableByIdWithContext(R.drawable.ic_auxiliary_arrow_right_text_theme_12, context))

        binding.titleTv.text = "相关游戏"
        binding.moreTv.visibility = View.GONE

        // Adapter, layout and exposure events are set up on the first bind only. Later binds
        // redraw the existing rows, so the layout picked from the list size stays fixed.
        if (binding.recyclerView.adapter !is GameDetailRelatedGameAdapter) {
            val relatedGameAdapter = GameDetailRelatedGameAdapter(context, viewModel.gameEntity, relatedGames, viewModel.sourceId ?: "", createTrackData()) {
                downloadStatusText
            }
            binding.recyclerView.apply {
                isNestedScrollingEnabled = false
                (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                // With more than three games, the list is a horizontal grid three rows high that
                // snaps by three. For example, 7 games fill columns of 3, 3 and 1. Three or fewer
                // games use a vertical list, and so does an empty list.
                if(relatedGames.size > 3){
                    layoutManager = GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false)
                    clearOnScrollListeners()
                    (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

                    // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set,
                    // so it is cleared first. Old scroll listeners were dropped above for the same
                    // reason.
                    onFlingListener = null
                    SpanCountPagerSnapHelper(3, true).attachToRecyclerView(this)
                }else {
                    layoutManager = LinearLayoutManager(context)
                }
                adapter = relatedGameAdapter


                // Positions follow list order. Each event is added to the adapter's list and
                // logged once.
                relatedGames.forEachIndexed { index, entity ->
                    entity.sequence = index
                    val event = ExposureEvent.createEvent(entity, listOf(ExposureSource("游戏详情", viewModel.gameEntity?.name
                            ?: ""),ExposureSource("相关游戏")))
                    relatedGameAdapter.exposureEvents.add(event)
                    ExposureManager.log(event)
                }
            }
        } else {
            binding.recyclerView.adapter?.notifyItemRangeChanged(0, binding.recyclerView.adapter?.itemCount
                    ?: 0)
        }
    }
}
