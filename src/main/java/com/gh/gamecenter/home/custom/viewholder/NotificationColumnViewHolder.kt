/*
 * Shows a collection's notifications in a vertical list. Bind submits them, and a posted task then
 * gives each notification its exposure event. The controller observes the lifecycle and is told of
 * RecyclerView attach and detach; while the adapter loops, each of its ticks scrolls one item on.
 * Every idle scroll refreshes the close area for the first visible notification and tells the
 * controller a page was selected. The container tap and the close area act on what is shown at the
 * moment of the tap.
 */
package com.gh.gamecenter.home.custom.viewholder

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discover.CustomPageExposureExtKt
import app.presenter.LinkPresenter
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.databinding.RecyclerNotificationColumnBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.home.custom.BannerInRecyclerController
import com.gh.gamecenter.home.custom.CustomPageViewModel
import com.gh.gamecenter.home.custom.adapter.NotificationColumnAdapter
import core.ThreadUtils
import home.custom.CardItem
import home.custom.CustomPageModel
import home.custom.CollectionItem as CustomCommonContentCollectionItem

/**
 * Notification column: one notification at a time in a vertical list that moves on to the next
 * through a controller tied to the given lifecycle and to RecyclerView attach and detach. The
 * container takes every touch: a tap opens the notification shown, the close area removes the
 * card when that notification may be closed.
 */
class NotificationColumnViewHolder(viewModel: CustomPageViewModel, lifecycleOwner: LifecycleOwner, val binding: RecyclerNotificationColumnBinding)
    : SubjectTitleViewHolder(viewModel, binding.root) {

    private val adapter by lazy { NotificationColumnAdapter(itemView.context) }

    private val layoutManager by lazy { LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false) }

    /**
     * Scrolls to the item after the first visible one; when the adapter does not loop, a tick does
     * nothing.
     */
    private val controller = BannerInRecyclerController {
        if (adapter.isLooping()) {
            binding.rvNotification.smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition() + 1)
        }
    }

    private val helper by lazy { LinkPresenter(viewModel) }

    override fun getEventHelper(): LinkPresenter {
        return helper
    }

    init {
        lifecycleOwner.lifecycle.addObserver(controller)
        binding.rvNotification.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only a settled scroll updates the close area, since mid-scroll the first visible
                // item is still changing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateClose()
                    controller.onPageSelected()
                }
            }
        })
    }

    /**
     * Attach and detach of the enclosing RecyclerView go to the controller, alongside the
     * lifecycle events it observes from init.
     */
    override fun onRecyclerAttached(view: RecyclerView?) {
        controller.attach(view)
    }

    override fun onRecyclerDetached(view: RecyclerView?) {
        controller.detach(view)
    }

    override fun bind(item: CardItem) {
        super.bind(item)
        if (item is CustomCommonContentCollectionItem) {
            // Layout manager and adapter are set on the first bind; a reused holder keeps them and
            // only takes the new list.
            if (binding.rvNotification.adapter == null) {
                binding.rvNotification.layoutManager = layoutManager
                binding.rvNotification.adapter = adapter
            }
            // The exposure events are set in a posted task, while submitList and updateClose run
            // straight away.
            ThreadUtils.postTask(true) {
                submitItems(item.data.notifies)
            }
            adapter.submitList(item.data.notifies)
            updateClose()

            binding.itcvContainer.setOnClickListener {
                shownNotify()?.let { getEventHelper().onLinkExposed(it.link, "通知栏目", it.exposureEvent) }
            }
            binding.vClose.setOnClickListener {
                // Removes the whole card, not only the notification shown; the close area is
                // visible only when that notification is closable.
                getViewModel().onItemDelete(item)
            }
        }
    }

    // The notification now shown, null while the list is empty
    private fun shownNotify(): CustomPageModel.Notify? {
        val position = layoutManager.findFirstVisibleItemPosition()
        return if (position == RecyclerView.NO_POSITION || adapter.realItemCount() == 0) null else adapter.getItem(position)
    }

    private fun updateClose() {
        // A null notification or a null isClosable hides the close area just as false does.
        binding.vClose.goneIf(shownNotify()?.isClosable != true)
    }

    // Attaches an exposure event to every notification of the collection
    private fun submitItems(items: List<CustomPageModel.Notify>) {
        items.forEachIndexed { index, notify ->
            val entity = (currentItem as CustomCommonContentCollectionItem)
            // The game entity's sequence and the event's index are both the notification's index;
            // the second source carries the collection name and no value.
            notify.setExposureEvent(CustomPageExposureExtKt.createExposureEvent(
                    if (notify.linkType == "game") {
                        GameEntity(notify.linkId, notify.linkText)
                    } else {
                        GameEntity()
                    }.apply {
                        sequence = index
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
