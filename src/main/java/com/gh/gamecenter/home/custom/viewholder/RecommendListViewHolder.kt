/*
 * Binds a content collection's recommends to RecommendListHolder. Its clicks come back with link,
 * text and exposure event and go to the link presenter. Both the holder and the presenter are
 * created on first use.
 */
package com.gh.gamecenter.home.custom.viewholder

import app.home.custom.RecommendListHolder
import app.presenter.LinkPresenter
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.databinding.ItemHomeRecommendListCustomBinding
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.home.custom.CustomPageViewModel
import home.custom.CardItem
import home.custom.CollectionItem

/**
 * The recommend list card of a content collection: its recommends in RecommendListHolder's list,
 * a click opening the link through the link presenter.
 */
class RecommendListViewHolder(viewModel: CustomPageViewModel, val binding: ItemHomeRecommendListCustomBinding) :
    SubjectTitleViewHolder(viewModel, binding.root) {

    /**
     * Lazy with no locking, so it must only be reached from a single thread.
     */
    private val presenter by lazy(LazyThreadSafetyMode.NONE) { LinkPresenter(viewModel) }

    private val recommendList by lazy(LazyThreadSafetyMode.NONE) {
        RecommendListHolder(binding, object : RecommendListHolder.RecommendListener {
            override fun onLinkClick(link: LinkEntity, text: String, exposureEvent: ExposureEvent?) {
                presenter.onLinkExposed(link, text, exposureEvent)
            }
        })
    }

    override fun getEventHelper(): LinkPresenter = presenter

    override fun bind(item: CardItem) {
        super.bind(item)
        if (item is CollectionItem) {
            // The second list passed to the holder is always empty here.
            recommendList.bind(item.data.recommends, emptyList())
        }
    }
}
