package com.gh.gamecenter.home.custom.viewholder

import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.SolvaTia12ItemCustomBinding
import com.gh.gamecenter.entity.SolvaTiaContentEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.home.custom.CustomPageViewModel
import app.discover.CustomPageExposureExtKt
import com.gh.common.exposure.ExposureManager
import app.exposure.ExposureEventSplitter
import model.CollectionEntity
import home.custom.CardItem
import model.CustomSplitCommonContentCollectionItem
import exposuredata.ExposureSource2
import app.exposure2.ExposureAction
import app.presenter.LinkPresenter
import collection.SolvaTiaAdapter
import helper.AnalyticsTracker

/**
 * Shows a slice of a common content collection starting at item.startIndex. Exposure is reported
 * through exposureEvents, and exposureEvent is always null.
 */
class CustomSolvaTia12ViewHolder(viewModel: CustomPageViewModel, val binding: SolvaTia12ItemCustomBinding) :
    BaseCustomViewHolder(viewModel, binding.root), ExposureSource2 {

    private val exposureEventList = arrayListOf<ExposureEvent>()

    private val adapter by lazy {
        SolvaTiaAdapter(binding, object : SolvaTiaAdapter.Listener {
            override fun onCollectionClick(collection: CollectionEntity.ContentLabelGroup) {
                getEventTracker().onLinkSelected(item.link)
            }

            override fun onContentClick(position: Int, contentEntity: SolvaTiaContentEntity) {
                val item = (item as CustomSplitCommonContentCollectionItem)
                val collectionData = item.collection

                val link = contentEntity.link
                // Position is reported one-based, so the first content card is sent as 1.
                AnalyticsTracker.trackBlockClick(
                        blockId = collectionData.id,
                        blockName = collectionData.name,
                        payload = "blockData?.link",
                        payloadName = "blockData?.name",
                        location = "板块内容列表",
                        type = "合集首页",
                        linkId = link.linkId ?: "",
                        contentTitle = contentEntity.title ?: "",
                        contentDescription = contentEntity.description ?: "",
                        linkType = link.type ?: "",
                        linkTargetName = link.targetName ?: "",
                        position = position + 1,
                )

                AnalyticsTracker.trackCollectionClick(
                        contentId = contentEntity.id,
                        linkType = link.type ?: "",
                        linkTargetId = link.targetId ?: "",
                        linkTargetName = link.targetName ?: "",
                        location = collectionData.name,
                        blockId = collectionData.id,
                        sourceBelow = "板块",
                        belowPayload = "blockData?.name",
                )

                // A click exposure is recorded here only for links whose type is not "game". The
                // event built in createEvent is still handed to handleLinkClick below.
                link.exposureEvent?.let {
                    val ev = ExposureEvent(it.payload, it.source, ExposureEventSplitter.instance.split(it), ExposureAction.CLICK)
                    if (link.type != "game") {
                        ExposureManager.log(ev)
                    }
                }

                getEventTracker().onLinkExposed(link, "内容卡片", link.exposureEvent)
            }
        })
    }

    override val exposureEvents: List<ExposureEvent>?
        get() = exposureEventList

    override val exposureEvent: ExposureEvent?
        get() = null

    private val collectionEventTracker by lazy(LazyThreadSafetyMode.NONE) {
        LinkPresenter(viewModel)
    }

    override fun getEventTracker(): LinkPresenter {
        return collectionEventTracker
    }

    override fun bind(item: CardItem) {
        super.bind(item)

        if (item is CustomSplitCommonContentCollectionItem) {
            val list = item.collection.contents
            item.apply {

                // 记录起始位置及其后一个内容的曝光事件
                val first = item.startIndex
                // list[first] is not range-checked, so startIndex must be a valid index into
                // contents.
                val firstEvent = createEvent(first, list[first])

                if (firstEvent != null) {
                    exposureEventList.add(0, firstEvent)
                }

                // Example: startIndex 4 records items 4 and 5. When startIndex is the last item,
                // only one event is recorded.
                val second = first + 1
                if (second < list.size) {
                    val secondEvent = createEvent(second, list[second])

                    if (secondEvent != null) {
                        exposureEventList.add(1, secondEvent)
                    }
                }
            }

            adapter.setData(item.collection, item.startIndex)
        }
    }

    private fun createEvent(index: Int, contentEntity: SolvaTiaContentEntity): ExposureEvent? {
        // When the bound item is not a split collection, there is no event and nothing is added to
        // the exposure list.
        val item = item as? CustomSplitCommonContentCollectionItem
        if (item == null) {
            return null
        }

        // Only game links carry a target id and name. Other links get an empty GameEntity so the
        // event still holds sequence data.
        val entity = if (contentEntity.link.type == "game") {
            GameEntity(contentEntity.link.targetId, contentEntity.link.targetName)
        } else {
            GameEntity()
        }

        entity.sequence = index
        entity.outerSequence = item.sequence
        val event = CustomPageExposureExtKt.createExposureEvent(entity,
                listOf(
                        ExposureSource("通用内容合集", "${item.collection.name}+${item.collection.style}+${item.collection.id}")
                ),
                exposureHelper.pageSource,
                index,
                item.position,
                createTrackData(item))

        // Stored on the link so a later click on this content can reuse the same event in
        // onContentClick.
        contentEntity.link.exposureEvent = event

        return event
    }
}
