/*
 * Drives an endlessly looping home page carousel. The adapter reports a very large item count and
 * maps each adapter position onto a slide index. A Handler fires every five seconds to
 * smooth-scroll one page past the view the PagerSnapHelper has snapped to. Binding a slide builds
 * its exposure event, adds it to the shared exposureEventList of itemData, and wires root and
 * game-area click handlers that log statistics and open the slide's link or game detail.
 * updateSlides and refreshGameItem use the snapped view to limit redraws to the visible page and
 * its neighbours.
 */
package com.gh.gamecenter.home.slide

import analytics.AnalyticsHelper
import analytics.StatisticsHelper
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.databinding.HomeSlideListItemBinding
import com.gh.gamecenter.databinding.HomeSubSlideListItemBinding
import com.gh.gamecenter.entity.HomeSlide
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.fenvifen.adapter.BaseRecyclerAdapter
import events.GameEvent
import app.analytics.GameRouter
import homeitem.HomeItemData
import java.lang.ref.WeakReference
import json.json
import launcher.ActivityLauncher
import reporting.EventReporter
import tags.GameTagUtils
import tasks.TaskRunner

class HomeSlideListAdapter(
    context: Context,
    var itemData: HomeItemData,
    val layoutManager: LinearLayoutManager,
    val snapHelper: PagerSnapHelper,
    val recyclerView: RecyclerView,
    val basicExposureSource: List<ExposureSource>,
    private val hasCards: Boolean = false,
    private val mLocation: String,
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Read from itemData at construction, and afterwards replaced only by updateSlides.
     * getItemCount still reads itemData.homeSlides.
     */
    private var slides: List<HomeSlide> = itemData.homeSlides ?: ArrayList()

    // 自动滚动相关
    private val autoScrollHandler = AutoScrollHandler(this)
    private val MSG_AUTO_SCROLL = 456
    private val autoScrollDelay: Long = 5000

    init {
        // Scrolling is scheduled as soon as the adapter is built. A tick that finds no snapped
        // view just schedules the next one.
        startAutoScroll()
    }

    /**
     * Holds the adapter weakly, so pending delayed messages do not keep it alive; once the adapter
     * is collected, messages are ignored. The no-argument Handler uses the looper of the thread
     * that constructs it.
     */
    class AutoScrollHandler(adapter: HomeSlideListAdapter)
        : Handler() {
        private val adapterRef: WeakReference<HomeSlideListAdapter> = WeakReference(adapter)

        override fun handleMessage(msg: Message) {
            val adapter: HomeSlideListAdapter = adapterRef.get() ?: return
            if (msg.what == adapter.MSG_AUTO_SCROLL) {
                adapter.scrollToNext()
                // Rescheduling after each scroll turns the messages into a loop that runs until
                // stopAutoScroll removes the pending one.
                adapter.startAutoScroll()
            }
        }
    }

    fun scrollToNext() {
        // 找到当前位置
        val currentView = snapHelper.findSnapView(layoutManager)
        if (currentView != null) {
            val currentPos = layoutManager.getPosition(currentView)
            // The next position is not wrapped, because the item count is effectively unbounded
            // whenever there is more than one slide.
            layoutManager.smoothScrollToPosition(recyclerView, null, currentPos + 1)
        }
    }

    fun startAutoScroll() {
        // Clearing first keeps at most one pending tick, so repeated calls push the next scroll
        // back to a full five seconds instead of stacking.
        autoScrollHandler.removeMessages(MSG_AUTO_SCROLL)
        autoScrollHandler.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, autoScrollDelay)
    }

    fun stopAutoScroll() {
        autoScrollHandler.removeMessages(MSG_AUTO_SCROLL)
    }

    override fun getItemCount(): Int {
        // A single slide gets exactly one item, so it cannot scroll. Any other count, zero
        // included, reports Int.MAX_VALUE, and toActualPosition folds those positions back onto
        // slides.
        return if (itemData.homeSlides?.size == 1) {
            itemData.homeSlides?.size ?: 0
        } else {
            Int.MAX_VALUE
        }
    }

    fun updateSlides(updateList: List<HomeSlide>) {
        // Compares list contents. An equal list only restarts the timer.
        if (updateList != slides) {
            val isCountUnchanged = updateList.size == slides.size
            slides = ArrayList(updateList)

            if (isCountUnchanged) {
                // item个数未改变，只刷新当前页及前后页
                val currentView = snapHelper.findSnapView(layoutManager) ?: return
                val currentPos = layoutManager.getPosition(currentView)
                // Redraws the previous, current and next pages: at adapter position 100 that is 99
                // to 101, and at 0 it is 0 to 2.
                notifyItemRangeChanged(if (currentPos > 0) currentPos - 1 else currentPos, 3)
            } else {
                notifyDataSetChanged()
            }
        }
        startAutoScroll()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val position: Int = toActualPosition(pos)
        // Positions below the slide count pass through unmapped, so this catches an empty or
        // shrunken list. A rebind of this position is posted instead of drawing a missing slide.
        if (position >= slides.size) {
            holder.itemView.post { this.notifyItemChanged(pos) }
            return
        }
        val slide = slides[position]
        var eventData: ExposureEvent? = null

        val isGame = slide.linkType == "game"
        if (isGame) {
            // For game slides the event is added to the list in TaskRunner and gets no control payload fields.
            // Only non-game slides set those.
            slide.game?.apply {
                // Sequence is the slide index, not the adapter position, so every looped copy of a
                // slide reports the same sequence.
                sequence = position
            }
            eventData = ExposureEvent.createEvent(
                slide.game, basicExposureSource,
                listOf(ExposureSource("轮播图", ""))
            )
            val createdEvent = eventData
            TaskRunner.execute(true) {
                itemData.exposureEventList?.add(createdEvent!!)
            }

        } else {
            slide.game?.apply {
                sequence = position
            }
            eventData = ExposureEvent.createEvent(
                slide.game, basicExposureSource,
                listOf(ExposureSource("轮播图", ""))
            )
            eventData?.apply {
                payload.controlType = "轮播图"
                payload.controlName = slide.name
                payload.controlLinkName = slide.linkName
                payload.controlLinkType = slide.linkType
            }
            itemData.exposureEventList?.add(eventData!!)
        }

        if (holder is HomeSlideListItemViewHolder) {
            holder.bindHomeSlide(slide)
            // The position handed to the click handlers is the slide index, and they report it
            // one-based.
            setClickListeners(holder.binding.root, holder.binding.includeGame.root, slide, position, eventData)
            GameTagUtils.setGameName(holder.binding.includeGame.title, slide.game?.name, 3)
            val unknownBackground = holder.binding.unknownBackground
            // The fallback background is shown only for link types that GameRouter does not list
            // as supported.
            unknownBackground.goneIf(GameRouter.supportedLinkTypes().contains(slide.linkType))
        }

        if (holder is HomeSubSlideListItemViewHolder) {
            holder.bindSlide(slide)
            setClickListeners(holder.binding.root, holder.binding.gameGroup, slide, position, eventData)
        }
    }

    fun setClickListeners(
        root: View,
        gameRoot: View,
        homeSlide: HomeSlide,
        position: Int,
        eventData: ExposureEvent?
    ) {
        root.setOnClickListener { onSlideClick(position, homeSlide, this, eventData) }
        gameRoot.setOnClickListener { onSlideGameClick(position, homeSlide, this, eventData) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // hasCards is fixed for the adapter, so viewType is ignored and all holders share one
        // layout.
        val holder: BaseRecyclerViewHolder<Any> = if (hasCards) {
            val binding = HomeSubSlideListItemBinding.inflate(parent.layoutInflater(), parent, false)
            HomeSubSlideListItemViewHolder(binding)
        } else {
            val binding = HomeSlideListItemBinding.bind(
                this.inflater.inflate(
                    R.layout.home_slide_list_item,
                    parent, false
                )
            )
            HomeSlideListItemViewHolder(binding)
        }
        return holder
    }

    fun findStartPosition(): Int {
        // 从中间元素开始，找到能被实际数据数量整除的位置（这样实际position正好是0）
        var i = itemCount / 2
        while (toActualPosition(i) != 0) {
            i++
        }
        return i
    }

    fun toActualPosition(position: Int): Int {
        // position是界面上的位置。
        return if (slides.size in 1..position) position % slides.size else position
    }

    fun getSlideCount(): Int {
        return slides.size
    }

    /**
     * 获取指定位置及其前后各一个位置
     */
    fun getAdjacentPositions(actualPosition: Int): List<Int> {
        // The result may include -1 or slides.size, so callers must range-check each index.
        return ((actualPosition - 1)..(actualPosition + 1)).toList()
    }

    fun refreshGameItem(gameEvent: GameEvent?) {
        if (gameEvent == null) {
            // With no specific game, every item is redrawn.
            notifyDataSetChanged()
            return
        }

        val currentView = snapHelper.findSnapView(layoutManager) ?: return
        val currentPos = layoutManager.getPosition(currentView)
        if (currentPos == RecyclerView.NO_POSITION) return

        getAdjacentPositions(toActualPosition(currentPos)).forEach { i ->
            if (i in 0 until slides.size) {
                slides[i].game?.apply {
                    if (id == gameEvent.gameId) {
                        // A match on the snapped slide or on either neighbour redraws the snapped
                        // adapter position, once per match.
                        notifyItemChanged(currentPos)
                    }
                }
            }
        }
    }

    private fun onSlideClick(position: Int, homeSlide: HomeSlide, adapter: HomeSlideListAdapter, eventData: ExposureEvent?) {
        // One-based slide number used in the statistics call and in the link source text.
        val pos: String = (position + 1).toString()

        val event = when {
            homeSlide.linkType == "video" -> {
                "${pos}_视频详情"
            }

            homeSlide.linkType == "game" -> {
                "${pos}_游戏详情"
            }

            else -> {
                ""
            }
        }

        // Tracks the zero-based slide index together with the location passed to the constructor.
        AnalyticsHelper.trackEvent("BannerClick", json {
            put("position", position)
            put("location", adapter.mLocation)
        })
        EventReporter.report(mapOf("page_business_type" to "首页轮播图"))
        StatisticsHelper.logSlideClick(adapter.mContext, homeSlide.linkType, homeSlide.linkName, homeSlide.name, pos, "新首页")
        // The final argument is a callback for GameRouter.openLink that starts the intent built by
        // ActivityLauncher.createIntent. When it runs is decided inside openLink.
        GameRouter.openLink(
            adapter.mContext,
            homeSlide.linkEntity, "",
            "新首页-轮播图[${homeSlide.linkName}<-||->${homeSlide.name}=${homeSlide.linkType}=$pos]",
            eventData,
            {
                adapter.mContext.startActivity(ActivityLauncher.createIntent(adapter.mContext, true))
            }
        )
    }

    private fun onSlideGameClick(position: Int, homeSlide: HomeSlide, adapter: HomeSlideListAdapter, eventData: ExposureEvent?) {
        val pos: String = (position + 1).toString()

        // 轮播统计点击图统计
        StatisticsHelper.logSlideClick(adapter.mContext, homeSlide.linkType, homeSlide.linkName, homeSlide.name, pos, "新首页")
        // A slide without a game still logs the click but opens nothing.
        homeSlide.game?.apply {
            GameDetailActivity.startGameDetail(
                adapter.mContext,
                id,
                "(新首页-轮播图[${homeSlide.linkName}<-||->${homeSlide.name}=${homeSlide.linkType}=$pos])",
                eventData
            )
        }
    }
}
