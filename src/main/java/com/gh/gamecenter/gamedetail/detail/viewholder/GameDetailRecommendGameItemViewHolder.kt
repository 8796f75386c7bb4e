package com.gh.gamecenter.gamedetail.detail.viewholder

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.setTextDrawables
import com.gh.gamecenter.common.view.divider.VerticalDividerItemDecoration
import com.gh.gamecenter.databinding.ItemGameDetailRecyclerViewBinding
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.game.horizontal.GameHorizontalAdapter
import game.horizontal.HorizontalItemState
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.common.exposure.ExposureManager

class GameDetailRecommendGameItemViewHolder(val binding: ItemGameDetailRecyclerViewBinding, downloadButton: DownloadButton?, viewModel: GameDetailViewModel) : BaseGameDetailItemViewHolder(binding.root, downloadButton, viewModel) {

    override fun bind(data: GameDetailData) {
        super.bind(data)
        val recommendGame = data.linkEveryonePlaying ?: return
        binding.titleTv.setTextColor(getColorByIdWithContext(R.color.text_primary, context))
        binding.moreTv.setTextColor(getColorByIdWithContext(R.color.text_theme, context))
        // 更多 彩色icon
        binding.moreTv.setTextDrawables(getDrawableByIdWithContext(R.drawable.ic_auxiliary_arrow_right_text_theme_12, context))

        binding.titleTv.text = "大家都在玩"
        binding.moreTv.visibility = View.GONE


        // Without a subject nothing is bound to the list, although the title and link were already
        // set above.
        val subject = recommendGame.recommendedGames ?: return
        // The first bind does all the setup. Later binds only pass the new subject to the existing
        // adapter.
        if (binding.recyclerView.adapter !is GameHorizontalAdapter) {
            binding.recyclerView.apply {
                isNestedScrollingEnabled = false
                (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

                val tempList = ArrayList<ExposureEvent>()
                // games must be non-null here or !! throws. Each game takes its index as position.
                // Its exposure event is built and logged once, when the adapter is created.
                subject.games!!.forEachIndexed { index, entity ->
                    entity.sequence = index
                    val event = ExposureEvent.createEvent(entity, listOf(ExposureSource("游戏详情", viewModel.gameEntity?.name
                            ?: ""), ExposureSource("大家都在玩", entity.tag)))
                    tempList.add(event)
                    ExposureManager.log(event)
                }

                // An 8dp transparent divider serves as spacing between the horizontal cards.
                val itemDecoration = VerticalDividerItemDecoration.Builder(context)
                        .size(8F.dpToPx())
                        .color(getColorByIdWithContext(com.tencent.qqmini.union.ad.R.color.transparent, context))
                        .build()

                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // moduleName is written onto this holder's trackData itself. downloadStatus is
                // read through the lambda when the adapter asks for it.
                adapter = GameHorizontalAdapter(context, subject, HorizontalItemState.Primary.INSTANCE, false, createTrackData().apply { moduleName = "大家都在玩" }) { downloadStatusText }.apply {
                    pageName = viewModel.gameEntity?.name ?: ""
                    gameEntity = viewModel.gameEntity
                    pageId = viewModel.gameEntity?.id ?: ""
                    entrance = viewModel.sourceId ?: ""
                    tag = "大家都在玩"
                    // The events built above are handed over here, so the adapter shares the ones
                    // already logged.
                    exposureEvents = tempList
                }
                (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

                // This is added only in the first-bind branch, so rebinding never stacks extra
                // spacing.
                addItemDecoration(itemDecoration)

            }
        } else {
            (binding.recyclerView.adapter as GameHorizontalAdapter).updateSubject(subject)
        }
    }
}
