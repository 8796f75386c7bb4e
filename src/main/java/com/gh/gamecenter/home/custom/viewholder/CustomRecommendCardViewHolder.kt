/*
 * Binds one recommend-card collection row on a custom page. When the item is a collection item, it
 * hands the title texts and the card list straight to the card controller. It also posts a task
 * through ThreadUtils that attaches an exposure event to each card. Card clicks report the card's
 * link with that card's exposure event, and the "more" click reports the current item's link. Both
 * clicks go through one LinkPresenter.
 */
package com.gh.gamecenter.home.custom.viewholder

import app.home.custom.RecommendCardHolder as CardController
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.RecyclerRecommendCardCustomBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.home.custom.CustomPageViewModel
import core.ThreadUtils
import app.discover.CustomPageExposureExtKt
import app.presenter.LinkPresenter
import home.custom.CustomPageModel
import home.custom.CollectionItem as CustomCommonContentCollectionItem
import home.custom.CardItem

class CustomRecommendCardViewHolder(viewModel: CustomPageViewModel, val binding: RecyclerRecommendCardCustomBinding) : SubjectTitleViewHolder(viewModel, binding.root) {
    private val cardController = CardController(binding, object : CardController.CardListener {
        // The exposure event read here is the one bindCards stored on the card, so it reflects the
        // posted task only once that task has run.
        override fun onCardClick(index: Int, card: CustomPageModel.RecommendCard) {
            getEventHelper().onLinkExposed(card.link, "推荐卡片", card.exposureEvent)
        }

        override fun onMoreClick() {
            getEventHelper().onLinkSelected(currentItem.link)
        }
    })

    override fun bind(item: CardItem) {
        super.bind(item)
        // Other item types get only the title binding from super.bind, with no cards and no
        // exposure events.
        if (item is CustomCommonContentCollectionItem) {
            ThreadUtils.postTask(true) {
                bindCards(item, item.data.recommendCards)
            }
            cardController.bind(item.data.topRightText, item.data.name, item.data.subtitle, item.data.recommendCards)
        }
    }

    /**
     * Walks the cards in list order. For example, the third card gets sequence 2, and index 2 is
     * passed alongside collectionItem.position. The entity carries the link id and text only when
     * linkType equals "game" exactly, as a case-sensitive match.
     */
    private fun bindCards(collectionItem: CustomCommonContentCollectionItem, list: List<CustomPageModel.RecommendCard>) {
        list.forEachIndexed { index, card ->
            val entity =
                if (card.linkType == "game") GameEntity(card.linkId, card.linkText)
                else GameEntity() // non-game cards get an empty entity

            entity.sequence = index

            // Exposure source joins the collection id, name and layout name with "+" into one string.
            card.setExposureEvent(CustomPageExposureExtKt.createExposureEvent(
                entity,
                listOf(ExposureSource("通用内容合集", "${collectionItem.data.id}+${collectionItem.data.name}+${collectionItem.data.layoutName}")),
                exposureSource.exposureSources,
                index,
                collectionItem.position,
                createTrackData(collectionItem)))
        }
    }

    /**
     * Both click callbacks resolve to this same lazily built presenter.
     */
    override fun getEventHelper(): LinkPresenter {
        return actionsHolder
    }

    /**
     * Lazy, so each holder creates one LinkPresenter, on its first use, and reuses it for every
     * click.
     */
    private val actionsHolder by lazy {
        LinkPresenter(viewModel)
    }
}
