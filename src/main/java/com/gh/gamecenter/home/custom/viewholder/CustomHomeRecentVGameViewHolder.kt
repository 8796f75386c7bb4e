/*
 * Shows a card with a horizontal row of recently played games, a "more" link to the download
 * manager and an icon that opens the square. Each bind first attaches an exposure event to every
 * game. It then either collapses the card when the list is empty, or sizes the card and feeds the
 * list to a lazily created adapter. Last, it asks the parent CustomPageAdapter to recompute its
 * first non-empty position. The child adapter doubles as the parent callback, and the
 * ChildEventHelper doubles as the event tracker.
 */
package com.gh.gamecenter.home.custom.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.updateVisibility
import com.gh.gamecenter.common.view.GridSpacingItemColorDecoration
import com.gh.gamecenter.databinding.ItemHomeRecentVgameCustomBinding
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.home.custom.CustomPageViewModel
import com.gh.gamecenter.home.custom.adapter.CustomHomeRecentVGameAdapter
import com.gh.gamecenter.home.custom.adapter.CustomPageAdapter
import com.gh.vspace.VDownloadManagerActivity
import com.gh.vspace.VHelper
import helper.AnalyticsTracker
import ia.AdManager
import vd.ExposureEventFactory
import vd.ParentCallback
import wd.ChildEventHelper
import home.custom.CardItem
import yd.CustomRecentVGameItem

/**
 * When hideDividerAndIcon is true, bind hides the divider and the square icon.
 */
class CustomHomeRecentVGameViewHolder(
    private val hideDividerAndIcon: Boolean,
    viewModel: CustomPageViewModel,
    var binding: ItemHomeRecentVgameCustomBinding
): BaseCustomViewHolder(viewModel, binding.root) {

    private val helper by lazy { ChildEventHelper(viewModel) }

    /**
     * Built on first access with the view model's event tracker and no thread locking, so it must
     * only be touched from the main thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        CustomHomeRecentVGameAdapter(itemView.context, eventTracker)
    }

    override val eventTracker: ChildEventHelper
        get() = helper

    override val parentCallback: ParentCallback
        get() = adapter

    init {
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addItemDecoration(GridSpacingItemColorDecoration(binding.root.context, 4, 0, com.tencent.qqmini.union.ad.R.color.transparent))
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = binding.recyclerView.layoutManager
                if (manager is LinearLayoutManager) {
                    val lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition()
                    // The divider shows only while the last item is fully visible; with 5 games it
                    // appears once position 4 is completely on screen, overriding what bind set.
                    binding.divider.updateVisibility(lastCompletelyVisibleItemPosition == binding.recyclerView.adapter!!.itemCount - 1)
                }
            }
        })
        binding.moreView.setOnClickListener {
            eventTracker.trackClick("更多", null)
            binding.root.context.startActivity(VDownloadManagerActivity.createIntent(binding.root.context, "自定义页面", pageLocation))
        }
        binding.vspaceIv.setOnClickListener {
            eventTracker.trackClick("畅玩广场", null)
            AnalyticsTracker.trackEvent("halo_fun_manage_square_entrance_click")
            VHelper.openSquare(it.context, ExposureEvent.createEvent(
                    null,
                    listOf(
                            ExposureSource("自定义页面", "${pageLocation.pageName()}+${pageLocation.pageId()}"),
                            ExposureSource("最近在玩")
                    )
            ))
        }
    }

    // Attaches an exposure event to each recent game of the item
    private fun CustomRecentVGameItem.fillExposureEventList() {
        AdManager.execute(true) {
            // Each game's list index becomes the position recorded in its exposure event.
            gameList().forEachIndexed { index, pkg ->
                pkg.bindExposureEvent(ExposureEventFactory.create(
                    VHelper.findGameByPackage(pkg.packageName()),
                    listOf(ExposureSource("最近在玩", "")),
                    exposureHelper.buildTabExposureSource(),
                    index,
                    eventType(),
                    createTrackData(this)
                ))
            }
        }
    }

    override fun bind(item: CardItem) {
        super.bind(item)
        if (item is CustomRecentVGameItem) {
            item.fillExposureEventList()

            val list = item.gameList()
            // An empty list collapses the card instead of removing it from the parent list.
            if (list.isEmpty()) {
                binding.clRoot.setViewGoneOrVisible(true)
                binding.clRoot.updateLayoutParams<ViewGroup.LayoutParams> {
                    // A collapsed card keeps 1 pixel of height only when it sits at adapter
                    // position 0; elsewhere it gets 0 height and no top margin.
                    height = if (bindingAdapterPosition == 0) 1 else 0
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    if (this is ViewGroup.MarginLayoutParams) {
                        topMargin = 0
                    }
                }
            } else {
                binding.clRoot.setViewGoneOrVisible(false)
                binding.clRoot.updateLayoutParams<ViewGroup.LayoutParams> {
                    // A filled card is 122dp tall with a 16dp top margin, undoing the collapsed
                    // sizing a recycled holder may carry.
                    height = dpToPx(122F)
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    if (this is ViewGroup.MarginLayoutParams) {
                        topMargin = dpToPx(16F)
                    }
                }

                binding.divider.setViewGoneOrVisible(!hideDividerAndIcon)
                binding.vspaceIv.setViewGoneOrVisible(!hideDividerAndIcon)
                // The adapter is attached, and the more view shown, only on the first bind with
                // games. Later binds just submit new lists.
                if (binding.recyclerView.adapter == null) {
                    binding.recyclerView.adapter = adapter
                    binding.moreView.visibility = View.VISIBLE
                }
                adapter.submitList(list)
            }

            // The parent recalculates after every bind because this card may have just switched
            // between empty and filled.
            val parent = bindingAdapter
            if (parent is CustomPageAdapter) {
                parent.updateFirstNonEmptyPosition()
            }
        }
    }
}
