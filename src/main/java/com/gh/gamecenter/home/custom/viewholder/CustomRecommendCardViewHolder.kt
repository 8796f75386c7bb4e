package com.gh.gamecenter.home.custom.viewholder

import recommendcard.CardController
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.RecyclerRecommendCardCustomBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.home.custom.CustomPageViewModel
import ads.AdManager
import exposure.ExposureEventFactory
import app.analytics.EventTracker
import model.CollectionEntity
import model.CustomCommonContentCollectionItem
import home.custom.CardItem

class CustomRecommendCardViewHolder(viewModel: CustomPageViewModel, val binding: RecyclerRecommendCardCustomBinding) : BaseCustomViewHolder(viewModel, binding.root) {
    private val cardController = CardController(binding, object : CardController.Listener {
        override fun onCardClick(index: Int, card: CollectionEntity.Card) {
            getEventTracker().trackCardClick(card.cardId, "内容卡片", card.cardTitle)
        }

        override fun onRefresh() {
            getEventTracker().trackRefresh(item.refreshData)
        }
    })

    override fun bind(item: CardItem) {
        super.bind(item)
        if (item is CustomCommonContentCollectionItem) {
            AdManager.runTask(true) {
                bindCards(item.collection.cards)
            }
            cardController.bind(item.collection.collectionId, item.collection.collectionTitle, item.collection.pageName, item.collection.cards)
        }
    }

    private fun bindCards(list: List<CollectionEntity.Card>) {
        list.forEachIndexed { index, card ->
            val collectionItem = item as CustomCommonContentCollectionItem
            val entity =
                if (card.type == "game") GameEntity(card.gameId, card.gameName)
                else GameEntity() // non-game cards get an empty entity

            // Position is the card's index within this collection, the same index passed to the
            // exposure event below.
            entity.position = index
            entity.sourceId = collectionItem.sourceId

            // Exposure source joins the collection title, type and key with "+" into one string.
            card.bindExposure(ExposureEventFactory.create(
                entity,
                listOf(ExposureSource("通用内容合集", "${collectionItem.collection.collectionTitle}+${collectionItem.collection.collectionType}+${collectionItem.collection.collectionKey}")),
                exposureHelper.exposureEventSourceBundle,
                index,
                collectionItem.trackingInfo,
                createTrackData(collectionItem)))
        }
    }

    override fun getEventTracker(): EventTracker {
        return actionsHolder
    }

    /**
     * Lazy, so each holder creates one EventTracker, on its first use, and reuses it for every
     * click and refresh.
     */
    private val actionsHolder by lazy {
        EventTracker(viewModel)
    }
}
