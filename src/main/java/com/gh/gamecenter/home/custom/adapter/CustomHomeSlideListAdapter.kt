/*
 * Drives an endlessly looping slide carousel, in either a full or a sub layout chosen at
 * construction. With more than one slide, getItemCount reports Int.MAX_VALUE, and toRealPosition
 * maps each adapter position back to a slide by modulo. middlePosition gives a start position that
 * lands on the first slide. The SnapHelper and LinearLayoutManager locate the slide on screen, so
 * list changes and download updates can refresh only that slide and its neighbours. Clicks go to
 * companion handlers that record analytics and then call SlideClickListener.
 */
package com.gh.gamecenter.home.custom.adapter

import app.exposure2.ExposureAction
import app.analytics.GameRouter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.databinding.HomeSlideListItemCustomBinding
import com.gh.gamecenter.databinding.HomeSubSlideListItemCustomBinding
import com.gh.gamecenter.entity.HomeSlide
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.download.DownloadEntity
import app.exposure.ExposureEventSplitter
import app.exposure.ExposureManager
import app.tracking.EventReporter
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.utils.visibleIf
import app.download8.GameDownloadViews
import app.utils.PageSwitchDataHelper
import app.home.viewholder.SlideItemViewHolder
import app.home.viewholder.SubSlideListItemViewHolder

class CustomHomeSlideListAdapter(
    context: Context,
    private val snapHelper: SnapHelper,
    private val layoutManager: LinearLayoutManager,
    private val useSubLayout: Boolean = false,
    private val listener: SlideClickListener
) : CustomBaseChildAdapter<HomeSlide, RecyclerView.ViewHolder>(context) {

    /**
     * Held only between attach and detach; scrollToNext and onDownloadUpdate do nothing while it
     * is null.
     */
    private var recyclerView: RecyclerView? = null

    fun getDataCount(): Int {
        return getDisplayItems().size
    }

    @Suppress("SameParameterValue")
    fun getAdjacentPositions(currentPosition: Int): List<Int> {
        return listOf(currentPosition - 1, currentPosition, currentPosition + 1)
    }

    val realCount: Int
        get() {
            return getDisplayItems().size
        }

    /**
     * E.g. with 3 slides, adapter position 7 maps to 7 % 3 = 1; with no slides the position is
     * returned unchanged to avoid dividing by zero.
     */
    fun toRealPosition(position: Int): Int {
        return if (realCount > 0) position % realCount else position
    }

    val middlePosition: Int
        get() = if (realCount > 1)
            MAX_COUNT - MAX_COUNT.rem(realCount) else realCount

    override fun getItem(position: Int): HomeSlide {
        return getDisplayItems()[toRealPosition(position)]
    }

    // 多于一项时循环滚动
    override fun getItemCount(): Int {
        return if (realCount <= 1) realCount else Int.MAX_VALUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // useSubLayout is fixed for the adapter's life, so every holder is of one type and
        // onBindViewHolder picks the binding with is checks.
        return if (useSubLayout) {
            val binding = HomeSubSlideListItemCustomBinding.inflate(parent.layoutInflaterOf(), parent, false)
            SubSlideListItemViewHolder(binding)
        } else {
            val binding = HomeSlideListItemCustomBinding.inflate(parent.layoutInflaterOf(), parent, false)
            SlideItemViewHolder(binding)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Click handlers receive this modulo position, not the raw adapter position.
        val realPosition = toRealPosition(position)
        if (realPosition > realCount) {
            holder.itemView.post {
                notifyItemChanged(position)
            }
            return
        }
        val item = getItem(position)
        val gameEntity = item.linkGame
        if (holder is SlideItemViewHolder) {
            holder.bindSlide(item)

            bindItemClicks(
                holder.binding.root,
                listOf(holder.binding.includeGame.root),
                item, realPosition, gameEntity?.exposureEvent
            )

            GameDownloadViews.setTagSummary(holder.binding.includeGame.gameTags, gameEntity?.tagStyle, 3)
            // The extra background is shown when GameRouter supports the slide's link type or the
            // slide is a DSP game.
            holder.binding.unknownBackground
                .visibleIf(GameRouter.supportedLinkTypes().contains(item.linkType) || item.isDspGame)
        }
        if (holder is SubSlideListItemViewHolder) {
            holder.bindSlide(item)
            // In the sub layout the icon and title container get the sub-slide click handler,
            // while the rest of the root uses the main slide handler.
            bindItemClicks(
                holder.binding.root,
                mutableListOf(holder.binding.gameIconIv, holder.binding.titleContainer),
                item, realPosition, gameEntity?.exposureEvent
            )
        }
    }

    override fun notifyListChanged(items: List<HomeSlide>?) {
        // A refresh keeps the scroll position only when the new list is the same size as the
        // current one; a null list never matches and falls through to a full refresh.
        val needScroll = items?.size == getDisplayItems().size
        getItems().clear()
        if (items != null) {
            getItems().addAll(items)
        }
        if (needScroll) {
            val currentView: View? = snapHelper.findSnapView(layoutManager)
            // If no slide is snapped, the items are replaced without any notify call.
            if (currentView == null) return

            val currentIndex: Int = layoutManager.getPosition(currentView)
            // E.g. snapped at 99999, adapter positions 99998 to 100000 rebind; snapped at 0,
            // positions 0 to 2 rebind.
            val index = if (currentIndex > 0) (currentIndex - 1) else currentIndex
            // 刷新当前轮播项及其前后相邻项
            notifyItemRangeChanged(index, 3)
        } else {
            notifyDataSetChanged()
        }
    }

    fun getSnapHelper(): SnapHelper = snapHelper


    /**
     * Moves one adapter position past the snapped slide; because the count is huge, the carousel
     * wraps back to slide 0 through the modulo instead of stopping at the end.
     */
    fun scrollToNext() {
        val recyclerView = recyclerView ?: return
        (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
            snapHelper.findSnapView(layoutManager)?.let {
                recyclerView.smoothScrollToPosition(layoutManager.getPosition(it) + 1)
            }
        }
    }

    fun onDownloadUpdate(download: DownloadEntity?) {
        // With no specific download, every slide is rebound.
        if (download == null) {
            notifyDataSetChanged()
            return
        }
        val layoutManager = recyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val currentView = snapHelper.findSnapView(layoutManager) ?: return
            val currentPosition = layoutManager.getPosition(currentView)
            if (currentPosition == RecyclerView.NO_POSITION) {
                return
            }
            val realPosition = toRealPosition(currentPosition)
            // Checks the snapped slide and its two neighbours, e.g. real position 0 gives -1, 0
            // and 1, and -1 is filtered out below.
            val positions = getAdjacentPositions(realPosition)

            positions
                .filter { it in 0..<getDataCount() }
                .forEach {
                    val gameEntity = getDisplayItems()[it].linkGame
                    if (gameEntity != null && gameEntity.id == download.gameId) {
                        // Any match among the three refreshes the snapped adapter position, the
                        // one on screen.
                        notifyItemChanged(currentPosition)
                    }
                }
        }
    }

    /**
     * The root gets the slide handler, and each listed child view gets the sub-slide handler,
     * which takes the child's own taps.
     */
    fun bindItemClicks(
        target: View,
        list: List<View>,
        item: HomeSlide,
        position: Int,
        exposureEvent: ExposureEvent?
    ) {
        target.setOnClickListener { onSlideClick(position, this, item, exposureEvent, it) }
        list.forEach { it.setOnClickListener { onSubSlideClick(position, item, this, it) } }
    }

    companion object {
        /**
         * Only used as the base for middlePosition.
         */
        private const val MAX_COUNT: Int = 100000

        private fun onSlideClick(
            position: Int,
            adapter: CustomHomeSlideListAdapter,
            slide: HomeSlide,
            exposureEvent: ExposureEvent?,
            view: View
        ) {
            // Analytics uses a 1-based position, e.g. the first slide is reported as 1.
            val realPosition = (position + 1).toString()
            // 页面来源
            PageSwitchDataHelper.saveData(
                hashMapOf(
                    "page_business_type" to "首页轮播图"
                )
            )
            EventReporter.reportSlide(
                adapter.context,
                slide.linkType,
                slide.linkText,
                slide.title,
                realPosition,
                "新首页",
            )
            // 点击数据上报
            if (exposureEvent != null) {
                // Builds a CLICK copy of the slide's exposure event, with the same payload and
                // source and the splitter's output.
                val clickEvent = ExposureEvent(
                    exposureEvent.payload,
                    exposureEvent.source,
                    ExposureEventSplitter.instance.split(exposureEvent),
                    ExposureAction.CLICK,
                )
                // The click is queued for every link type except game.
                if (slide.link?.type != "game") {
                    ExposureManager.instance.enqueue(clickEvent)
                }
            }

            val gameEntity = slide.linkGame
            val exposureLink = slide.link
            // Nothing is opened when the slide has no link. DSP game slides with a linked game
            // open the game; every other link goes through onLinkClick.
            if (exposureLink != null) {
                if (slide.linkType == "dsp_game" && gameEntity != null) {
                    adapter.listener.onGameClick(position, gameEntity, "轮播图", exposureLink)
                } else {
                    adapter.listener.onLinkClick(exposureLink, "轮播图", exposureEvent)
                }
            }
        }

        private fun onSubSlideClick(
            position: Int,
            slide: HomeSlide,
            adapter: CustomHomeSlideListAdapter,
            view: View
        ) {
            val realPosition = (position + 1).toString()
            val gameEntity = slide.linkGame

            EventReporter.reportSlide(
                adapter.context,
                slide.linkType,
                slide.linkText,
                slide.title,
                realPosition,
                "新首页",
            )

            // After reporting, the sub-slide click does nothing more unless the slide has a linked
            // game.
            gameEntity?.let {
                adapter.listener.onGameClick(position, it, "轮播图", slide.link)
            }
        }
    }

    /**
     * Implemented by the host, which receives a slide's click as either a link to open or a game
     * to open, tagged with the source name passed here.
     */
    interface SlideClickListener {
        fun onLinkClick(exposureLink: LinkEntity, name: String, exposureEvent: ExposureEvent?)
        fun onGameClick(position: Int, gameEntity: GameEntity, name: String, linkEntity: LinkEntity?)
    }
}
