/*
 * Each bind builds one exposure event per navigation entry and hands the entries and events to
 * NavigationHolder in the same order, so the event at index i belongs to entry i. A tapped entry
 * comes back through the holder's listener with its link, text and event. It then goes to the link
 * presenter, which receives both the link and that entry's exposure event.
 */
package com.gh.gamecenter.home.custom.viewholder

import app.discover.CustomPageExposureExtKt
import app.home.custom.NavigationHolder
import app.presenter.LinkPresenter
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.RecyclerNavigationCustomBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.home.custom.CustomPageViewModel
import home.custom.CardItem
import home.custom.CollectionItem as CustomCommonContentCollectionItem

/**
 * A collection's navigation entries as a grid; each entry carries its own exposure event.
 */
class NavigationViewHolder(viewModel: CustomPageViewModel, val binding: RecyclerNavigationCustomBinding) : SubjectTitleViewHolder(viewModel, binding.root) {

    private val helper by lazy { LinkPresenter(viewModel) }

    /**
     * The listener calls getEventHelper() only when a tap comes in, so creating the holder here
     * does not yet create the lazy presenter.
     */
    private val navigationHolder = NavigationHolder(binding, object : NavigationHolder.NavigationListener {
        override fun onLinkClick(link: LinkEntity, text: String, exposureEvent: ExposureEvent?) {
            getEventHelper().onLinkExposed(link, text, exposureEvent)
        }
    })

    override fun getEventHelper(): LinkPresenter {
        return helper
    }

    override fun bind(item: CardItem) {
        super.bind(item)
        if (item is CustomCommonContentCollectionItem) {
            val navigations = item.data.navigations
            // A link of type "game" gives a GameEntity made from its link and text; any other link
            // gives an empty one. The second source's value joins the index and entry name, e.g.
            // "2+Guide" for the third entry.
            val events = navigations.mapIndexed { index, navigation ->
                val link = navigation.linkEntityValue
                CustomPageExposureExtKt.createExposureEvent(
                        if (link?.type == "game") GameEntity(link.link, link.text) else GameEntity(),
                        listOf(
                                ExposureSource("通用内容合集", "${item.data.id}+${item.data.name}+${item.data.layoutName}"),
                                ExposureSource(item.data.name, "${index}+${navigation.entryName}")),
                        exposureSource.exposureSources,
                        index,
                        item.position,
                        createTrackData(item)
                )
            }
            navigationHolder.bind(navigations, events)
        }
    }
}
