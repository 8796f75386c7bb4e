/*
 * Shows a collection's announcements in an auto-advancing ViewPager2 banner with a page indicator,
 * and records exposure data for each announcement. A BannerInRecyclerController is tied to the
 * lifecycle and to the RecyclerView's attach and detach calls, and it steps the pager forward
 * while the adapter loops. On bind, the pager is wired once, exposure events are built in a posted
 * task, the announcements are submitted, and the page saved in the item's mark is restored. A
 * banner click sends its link and event to the LinkPresenter.
 */
package com.gh.gamecenter.home.custom.viewholder

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.RecyclerAnnouncementBannerBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.home.custom.BannerInRecyclerController
import com.gh.gamecenter.home.custom.CustomPageViewModel
import com.gh.gamecenter.home.custom.adapter.AnnouncementBannerAdapter
import core.ThreadUtils
import app.discover.CustomPageExposureExtKt
import app.presenter.LinkPresenter
import home.custom.CustomPageModel
import home.custom.CollectionItem as CustomCommonContentCollectionItem
import home.custom.CardItem

class CustomAnnouncementBannerViewHolder(viewModel: CustomPageViewModel, lifecycleOwner: LifecycleOwner, val binding: RecyclerAnnouncementBannerBinding)
    : SubjectTitleViewHolder(viewModel, binding.root) {

    private val adapter by lazy {
        AnnouncementBannerAdapter(itemView.context, object : AnnouncementBannerAdapter.BannerActionListener {

            override fun onBannerClick(position: Int, item: home.custom.CustomPageModel.Announcement) {
                getEventHelper().onLinkExposed(item.link, "公告横幅", item.exposureEvent)
            }

            // Lets the adapter read which pager page is currently showing.
            override val currentPosition: Int get() {
                return binding.bannerPager.currentItem
            }
        })
    }

    /**
     * Each tick from the controller moves the pager one page ahead with animation. When the
     * adapter isn't looping, nothing moves, so a non-looping banner stays on its page.
     */
    private val controller = BannerInRecyclerController {
        if (adapter.isLooping) {
            binding.bannerPager.setCurrentItem(binding.bannerPager.currentItem + 1, true)
        }
    }

    private val helper by lazy { LinkPresenter(viewModel) }

    override fun getEventHelper(): LinkPresenter {
        return helper
    }

    /**
     * Registering with the lifecycle owner lets the controller receive that owner's lifecycle
     * events.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(controller)
    }

    override fun onRecyclerAttached(view: RecyclerView?) {
        controller.attach(view)
    }

    override fun onRecyclerDetached(view: RecyclerView?) {
        controller.detach(view)
    }

    override fun bind(item: CardItem) {
        super.bind(item)
        if (item is CustomCommonContentCollectionItem) {
            if (binding.bannerPager.adapter == null) {
                binding.bannerPager.adapter = adapter
                binding.bannerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        // The pager position goes through the adapter's toRealPosition before it
                        // reaches the indicator, whose page count is the number of displayed
                        // items.
                        val viewPosition = adapter.toRealPosition(position)
                        binding.bannerIndicator.onPageScrolled(viewPosition, positionOffset)
                    }

                    // The raw pager position is saved in the item's mark so that a later bind of
                    // the same item can return to it, and the controller is told of the change.
                    override fun onPageSelected(position: Int) {
                        (this@CustomAnnouncementBannerViewHolder.currentItem as CustomCommonContentCollectionItem).mark = position
                        controller.onPageSelected()
                    }
                })
            }

            ThreadUtils.postTask(true) {
                submitItems(item.data.announcements)
            }
            adapter.submitList(item.data.announcements)

            // A mark of 0 leaves the pager where it is. A mark of 5 jumps straight to page 5
            // without animation.
            if (item.mark != 0) {
                binding.bannerPager.setCurrentItem(item.mark, false)
            }

            // The indicator's page count is read from the adapter's display items after submitList
            // has run.
            binding.bannerIndicator.run {
                pageSize = adapter.getDisplayItems().size
                refresh()
            }
        }
    }

    // Attaches an exposure event to every announcement of the collection
    private fun submitItems(items: List<CustomPageModel.Announcement>) {
        // submitItems casts currentItem, so it must only run after bind's type check; any other item
        // type would throw ClassCastException.
        items.forEachIndexed { index, announcementItem ->
            val entity = (currentItem as CustomCommonContentCollectionItem)
            announcementItem.setExposureEvent(CustomPageExposureExtKt.createExposureEvent(
                    if (announcementItem.linkType == "game") {
                        GameEntity(announcementItem.linkId, announcementItem.linkText)
                    } else {
                        GameEntity()
                    }.apply {
                        sequence = index
                        trackName = currentItem.layoutLabel
                    },
                    listOf(
                            ExposureSource("通用内容合集", "${entity.data.id}+${entity.data.name}+${entity.data.layoutName}"),
                            ExposureSource(entity.data.name)),
                    exposureSource.exposureSources,
                    index,
                    currentItem.position,
                    createTrackData(entity)
            ))
        }
    }
}
