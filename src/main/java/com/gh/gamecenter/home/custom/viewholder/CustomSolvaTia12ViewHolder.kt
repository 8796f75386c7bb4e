/*
 * Shows one slice of a common content collection, starting at the item's leftPosition. On each
 * bind it rebuilds a list of up to two exposure events, for leftPosition and the item after it,
 * and then binds the collection adapter. Each event is also stored on its content's link entity.
 * The content click handler reads that stored event to build a click event, after sending block
 * and collection click analytics. All link handling goes to LinkPresenter, which is created lazily
 * from the view model.
 */
package com.gh.gamecenter.home.custom.viewholder

import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.SolvaTia12ItemCustomBinding
import com.gh.gamecenter.entity.SolvaTiaContentEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.home.custom.CustomPageViewModel
import app.discover.CustomPageExposureExtKt
import app.exposure.ExposureManager
import app.exposure.ExposureEventSplitter
import home.custom.CardItem
import home.custom.CustomPageModel
import home.custom.SplitCommonContentCollectionItem as CustomSplitCommonContentCollectionItem
import app.exposure2.ExposureEventListProvider
import app.exposure2.ExposureAction
import app.presenter.LinkPresenter
import app.home.custom.CollectionViewHolder as SolvaTiaAdapter
import helper.AnalyticsTracker

/**
 * Shows a slice of a common content collection starting at item.leftPosition. Exposure is reported
 * through exposureEvents, and exposureEvent is always null.
 */
class CustomSolvaTia12ViewHolder(viewModel: CustomPageViewModel, val binding: SolvaTia12ItemCustomBinding) :
    SubjectTitleViewHolder(viewModel, binding.root), ExposureEventListProvider {

    /**
     * Same list instance every bind, so what getExposureEvents returned earlier also shows the
     * cleared and refilled events.
     */
    private val exposureEventList = arrayListOf<ExposureEvent>()

    private val adapter by lazy {
        SolvaTiaAdapter(binding, object : SolvaTiaAdapter.Listener {
            override fun onMoreClick(data: CustomPageModel.CollectionData) {
                // Forwards the link of the item bound last, not the clicked data.
                getEventHelper().onLinkSelected(currentItem.link)
            }

            override fun onContentClick(position: Int, contentEntity: SolvaTiaContentEntity) {
                // Assumes the last bound item was a split content collection item, or the cast
                // throws.
                val item = (currentItem as CustomSplitCommonContentCollectionItem)
                val collectionData = item.collection

                val link = contentEntity.linkEntity
                // Position is sent 1-based, and missing link or content fields are sent as empty
                // strings.
                AnalyticsTracker.trackBlockClick(
                        blockId = collectionData.id,
                        blockName = collectionData.name,
                        payload = "blockData?.link",
                        payloadName = "blockData?.name",
                        location = "板块内容列表",
                        typeValue = "合集首页",
                        linkId = link.link ?: "",
                        contentTitle = contentEntity.title ?: "",
                        contentDescription = contentEntity.addedContent1Value ?: "",
                        linkType = link.type ?: "",
                        linkTargetName = link.text ?: "",
                        position = position + 1,
                )

                AnalyticsTracker.trackCollectionClick(
                        contentId = contentEntity.id,
                        linkType = link.type ?: "",
                        linkTargetId = link.link ?: "",
                        linkTargetName = link.text ?: "",
                        location = collectionData.name,
                        blockId = collectionData.id,
                        sourceBelow = "板块",
                        belowPayload = "blockData?.name",
                )

                // Built only when createEvent stored an event on this link: it keeps that event's
                // payload and source, splits it and marks it as a click. Links of type game are
                // not enqueued here.
                link.exposureEvent?.let {
                    val ev = ExposureEvent(it.payload, it.source, ExposureEventSplitter.instance.split(it), ExposureAction.CLICK)
                    if (link.type != "game") {
                        ExposureManager.instance.enqueue(ev)
                    }
                }

                // Runs on every content click, even when the link has no stored exposure event.
                getEventHelper().onLinkExposed(link, "内容卡片", link.exposureEvent)
            }
        })
    }

    override fun getExposureEvents(): List<ExposureEvent>? = exposureEventList

    override fun getExposureEvent(): ExposureEvent? = null

    private val collectionEventTracker by lazy(LazyThreadSafetyMode.NONE) {
        LinkPresenter(viewModel)
    }

    override fun getEventHelper(): LinkPresenter {
        return collectionEventTracker
    }

    override fun bind(item: CardItem) {
        super.bind(item)

        // Cleared before the type check, so binding any other card type leaves the list empty.
        exposureEventList.clear()

        if (item is CustomSplitCommonContentCollectionItem) {
            val list = item.collection.data
            item.apply {

                // 记录起始位置及其后一个内容的曝光事件
                val first = item.leftPosition
                // list[first] is not range-checked, so leftPosition must be a valid index into
                // data.
                val firstEvent = createEvent(first, list[first])

                // A null event, when currentItem is not a split collection item, is left out.
                if (firstEvent != null) {
                    exposureEventList.add(0, firstEvent)
                }

                // Example: leftPosition 4 records items 4 and 5. When leftPosition is the last item,
                // only one event is recorded.
                val second = first + 1
                if (second < list.size) {
                    val secondEvent = createEvent(second, list[second])

                    if (secondEvent != null) {
                        exposureEventList.add(1, secondEvent)
                    }
                }
            }

            // The adapter gets the whole collection and picks its own slice from leftPosition.
            adapter.bind(item.collection, item.leftPosition)
        }
    }

    /**
     * Reads currentItem, not the bind argument, and returns null unless it is a split content
     * collection item. A game link becomes a GameEntity with the link's id and text, and any other
     * link becomes an empty GameEntity. sequence is the index inside collection data and
     * outerSequence is the card position. Sources are the collection's name, layout and id joined
     * by plus signs, followed by exposureSource.exposureSources.
     */
    private fun createEvent(index: Int, contentEntity: SolvaTiaContentEntity): ExposureEvent? {
        val item = currentItem as? CustomSplitCommonContentCollectionItem
        if (item == null) {
            return null
        }

        val entity = if (contentEntity.linkEntity.type == "game") {
            GameEntity(contentEntity.linkEntity.link, contentEntity.linkEntity.text)
        } else {
            GameEntity()
        }

        entity.sequence = index
        entity.outerSequence = item.position
        val event = CustomPageExposureExtKt.createExposureEvent(entity,
                listOf(
                        ExposureSource("通用内容合集", "${item.collection.name}+${item.collection.layout}+${item.collection.id}")
                ),
                exposureSource.exposureSources,
                index,
                item.position,
                createTrackData(item))

        // Kept on the link entity so a later content click can build its click event from it;
        // every rebind replaces it.
        contentEntity.linkEntity.exposureEvent = event

        return event
    }
}
