/*
 * Builds the home page's row of recommended entry points. buildRecommendList gives each recommend
 * entry an exposure event, adds that event to the item's shared exposureEventList and logs it,
 * then cuts the list down to whole rows. bindItems then sizes a GridView to that result and fills
 * a new RecommendGridAdapter. Saved exposure events are committed once per build.
 */
package com.gh.gamecenter.home.recommend

import android.widget.GridView
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dip2px
import com.gh.gamecenter.databinding.ItemHomeRecommendListBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import exposure.ExposureManager
import homeitem.HomeItemData
import recommendgrid.RecommendGridAdapter
import kotlin.math.min

class HomeRecommendItemViewHolder(val binding: ItemHomeRecommendListBinding) : BaseRecyclerViewHolder<Any>(binding.root) {
    companion object {
        /**
         * Cap on grid columns, and also the row width used when cutting the list down to complete
         * rows.
         */
        const val maxSpanCount = 5
    }

    /**
     * 绑定推荐入口列表
     */
    fun bindItems(itemData: HomeItemData, basicExposureSource: List<ExposureSource>) {
        val recommendList = buildRecommendList(itemData, basicExposureSource)
        val recommendCount = recommendList.size
        if (recommendCount == 0) {
            return
        }
        // The column count follows the trimmed entry count up to the cap: 3 entries give 3
        // columns, and 10 entries give 5.
        val gridAdapter = setupGridAdapter(min(recommendCount, maxSpanCount))
        gridAdapter.setData(recommendList)
        gridAdapter.notifyDataSetChanged()
    }

    fun setupGridAdapter(spanCount: Int): RecommendGridAdapter {
        //设置 adapter
        val recommendGridAdapter = RecommendGridAdapter()

        binding.recommendGv.apply {
            // Extra width goes into the gaps between the fixed 60dp columns instead of widening
            // the columns.
            stretchMode = GridView.STRETCH_SPACING
            numColumns = spanCount
            columnWidth = 60F.dip2px()
            adapter = recommendGridAdapter
        }

        return recommendGridAdapter
    }

    fun buildRecommendList(itemData: HomeItemData, basicExposureSource: List<ExposureSource>) =
        (itemData.homeRecommends ?: emptyList()).mapIndexed { id, recommend ->
            val gameEntity = GameEntity().apply {
                // The entry's index in the untrimmed list becomes the sequence carried by its
                // exposure event.
                sequence = id
            }
            val deeplinkExposureSource = listOf(ExposureSource("推荐入口", recommend.name))
            val eventData =
                ExposureEvent.createEvent(gameEntity, basicExposureSource, deeplinkExposureSource).apply {
                    payload.controlType = "推荐入口"
                    payload.controlName = recommend.name
                    payload.controlLinkName = recommend.linkName
                    payload.controlLinkType = recommend.linkType
                }
            recommend.exposureEvent = eventData

            itemData.exposureEventList?.add(eventData)
            ExposureManager.log(eventData)
            recommend
        }.run {
            ExposureManager.commitSavedEvents(true)
            // 只保留完整的行，最多 10 个
            val rowCount = size / maxSpanCount
            // Events are created and logged for every entry before this cut. For example, 7
            // entries make one full row, so 5 are kept. 12 or 23 entries are capped at 10. Fewer
            // than 5 entries are kept as they are.
            take(min(10, if (rowCount == 0) size else rowCount * maxSpanCount))
        }
}
