/*
 * Shows a collection's content tags as a horizontal row of labels and records exposure data for
 * each tag. On bind, the tags go to a ContentLabelLaneAdapter, and a posted task builds one
 * exposure event per tag from the tag, its index and the collection. When the adapter reports a
 * label as exposed, the LinkPresenter logs that label's link together with its stored event.
 */
package com.gh.gamecenter.home.custom.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.RecyclerContentLabelLaneCustomBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.home.custom.CustomPageViewModel
import com.gh.gamecenter.home.custom.adapter.ContentLabelLaneAdapter
import core.ThreadUtils
import app.discover.CustomPageExposureExtKt
import app.presenter.LinkPresenter
import home.custom.CustomPageModel
import home.custom.CollectionItem as CustomCommonContentCollectionItem
import home.custom.CardItem

class ContentLabelLaneViewHolder(viewModel: CustomPageViewModel, val binding: RecyclerContentLabelLaneCustomBinding) : SubjectTitleViewHolder(viewModel, binding.root) {

    private val helper by lazy { LinkPresenter(viewModel) }

    /**
     * Created on first use; its callback passes each exposed label's link and exposure event to
     * the LinkPresenter under the lane's tracking label.
     */
    private val adapter by lazy {
        ContentLabelLaneAdapter(itemView.context, { _, item ->
            getEventHelper().onLinkExposed(item.link, "内容标签泳道", item.exposureEvent)
        })
    }

    override fun getEventHelper(): LinkPresenter {
        return helper
    }

    override fun bind(item: CardItem) {
        super.bind(item)
        if (item is CustomCommonContentCollectionItem) {
            val labels = item.data.contentTags
            // The holder is reused across binds, so the layout manager and adapter are set only on
            // the first bind; later binds only submit a new list.
            if (binding.gamesList.adapter == null) {
                binding.gamesList.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                binding.gamesList.adapter = adapter
            }
            ThreadUtils.postTask(true) {
                submitItems(item.data.contentTags)
            }
            adapter.submitList(labels)
        }
    }

    // Attaches an exposure event to every content label of the collection
    private fun submitItems(items: List<CustomPageModel.CollectionData.ContentTag>) {
        // submitItems casts currentItem to CustomCommonContentCollectionItem, so it must only run
        // after bind's type check; any other item type would throw ClassCastException.
        items.forEachIndexed { index, labelItem ->
            val entity = (currentItem as CustomCommonContentCollectionItem)
            // A tag whose link type is "game" yields a GameEntity holding its link id and text,
            // and any other type yields an empty one, so only game links name a game. Either way
            // sequence is the tag's index: the third tag gets sequence 2 and the source "2+"
            // followed by its title.
            labelItem.setExposureEvent(CustomPageExposureExtKt.createExposureEvent(
                    if (labelItem.linkType == "game") {
                        GameEntity(labelItem.linkId, labelItem.linkText)
                    } else {
                        GameEntity()
                    }.apply {
                        sequence = index
                        trackName = currentItem.layoutLabel
                    },
                    listOf(
                            ExposureSource("通用内容合集", "${entity.data.id}+${entity.data.name}+${entity.data.layoutName}"),
                            ExposureSource(entity.data.name, "${index}+${labelItem.title}")),
                    exposureSource.exposureSources,
                    index,
                    currentItem.position,
                    createTrackData(entity)
            ))
        }
    }
}
