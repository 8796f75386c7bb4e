/*
 * Drives a game-collection list that can start with a banner header row and a sort/tag filter row,
 * followed by one card per collection and a trailing footer that shows load state. In header mode
 * the rows are always laid out as header at 0, filter at 1, cards after that, and the footer last.
 * The footer is dropped while only the header and filter exist. setLoadState and submitList
 * replace or trim the shared items list and pick how much to redraw. Binding a card also builds
 * its exposure events and stores them on the row data, where findEventList and the game-icon
 * clicks read them back. The header holder runs a banner auto-scroll loop on a main-thread Handler
 * that is started and stopped by lifecycle, touch and rebind events.
 */
package com.gh.gamecenter.gamecollection.square

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.entity.ExposureEntity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.GameCollectionSquareItemBinding
import com.gh.gamecenter.databinding.ItemGameCollectionFilterBinding
import com.gh.gamecenter.databinding.ItemGameCollectionHeaderBinding
import com.gh.gamecenter.entity.BravimexCommentEntity
import com.gh.gamecenter.entity.CarouselEntity
import com.gh.gamecenter.entity.GamesCollectionEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.gamecollection.detail.GameCollectionDetailActivity
import com.gh.gamecenter.gamecollection.tag.GameCollectionTagSelectActivity

import gamecollection.banner.GameCollectionBannerAdapter
import com.gh.gamecenter.gamecollection.square.GameCollectionListItemData

import app.tracking.SensorsBridge
import com.gh.gamecenter.common.utils.dpToPx
import extensions.getColorRes
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.getDrawableRes
import app.tracking.getDrawableWithContext
import app.tracking.getOrNull
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.goneIf
import app.tracking.setVisibleOrHide

import app.exposure.ExposureLookup
import app.exposure2.ExposureAction

import java.lang.ref.WeakReference

import app.ui.widget.PageScrollController

import app.analytics.GameBbsTracker
import helper.AnalyticsTracker
import app.analytics.LoginChecker
import app.analytics.GameRouter

import com.gh.gamecenter.common.viewholder.FooterViewHolder

import app.paging.BaseListAdapter
import app.paging.LoadState

import app.utils.DensityUtils

import com.gh.common.view.NoScrollableViewPager

/**
 * When hasHeader is true, items[0] must be the header row and items[1] the filter row.
 * getItemViewType and the update* methods index them by position. listIndex is copied into each
 * game's outerSequence and stays -1 unless given.
 */
class GameCollectionSquareAdapter(
    context: Context,
    private val mLifecycleOwner: LifecycleOwner,
    private val hasHeader: Boolean = false,
    private val mFragment: GameCollectionSquareFragment,
    private val mViewModel: GameCollectionSquareViewModel,
    private var mBasicExposureSource: List<ExposureSource>,
    private val listIndex: Int = -1,
    private val mRefreshCallback: () -> Unit
) : BaseListAdapter<GameCollectionListItemData>(context),
    ExposureLookup {

    /**
     * Card width in pixels is the screen width minus 32 dp. Each card poster is tagged with this
     * value for ImageUtils.
     */
    private val itemWidth = DensityUtils.getScreenWidth() - 32F.dpToPx()

    /**
     * Dispatches on the holder class created in onCreateViewHolder, not on the view type, so every
     * holder kind gets its own data wiring here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (holder) {
            is GameCollectionHeaderItemViewHolder -> {
                val entity = items[i]
                holder.bind(mLifecycleOwner, entity, mBasicExposureSource, mViewModel)
            }

            is ItemGameCollectionFilterViewHolder -> {
                // The filter row takes no item data and reads everything from the view model and
                // fragment.
                holder.bind(mFragment, mViewModel, mRefreshCallback)
            }

            is GameCollectionSquareItemViewHolder -> {
                val itemData = items[i]

                // Each card's extra exposure source joins title, id, current sort label and tag
                // name with " + ". Events therefore record which sort and filter the card was seen
                // under.
                val filterText = mViewModel.tagName
                val events = ArrayList<ExposureEvent>()
                val exposureSource =
                    listOf(
                        ExposureSource(
                            "游戏单",
                            "${itemData.gameCollection?.title} + ${itemData.gameCollection?.id} + ${
                                GameCollectionSquareViewModel.COMPANION.getSortLabel(
                                    mViewModel.sortKey
                                )
                            } + $filterText"
                        )
                    )

                // Only the first three games get events, matching the three icons drawn by the
                // holder. Sequences run on from the row position: position 4 gives 5, 6 and 7.
                itemData.gameCollection?.games?.take(3)?.forEachIndexed { index, it ->
                    val entity = it.toGameEntity()
                    entity.isAdData = itemData.gameCollection?.adIconActive ?: false
                    entity.outerSequence = listIndex
                    entity.sequence = itemData.position + index + 1
                    val event =
                        ExposureEvent.createEventWithSourceConcat(
                            entity,
                            mBasicExposureSource,
                            exposureSource
                        )
                    events.add(event)
                }
                // Stored on the row so findEventList can report it and gameClick can pass the
                // event at the tapped icon's index. The list is rebuilt on every bind.
                itemData.exposureEventList = events

                // Cards with a null gameCollection get events but no view binding. The holder
                // receives a fresh list of base sources plus this card's source, so
                // mBasicExposureSource itself is not extended.
                itemData.gameCollection?.let {
                    holder.bind(mViewModel, it, itemData, ArrayList(mBasicExposureSource).apply {
                        addAll(exposureSource)
                    })
                }
            }

            is FooterViewHolder -> {
                // The footer shares a generic holder. Padding, text colour and a fixed 48 dp
                // full-width size are forced here each time it is bound.
                holder.resetPadding()
                holder.updateState(mViewModel, isLoading, isNetworkError, isOver)
                holder.hintView.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.text_B3B3B3
                    )
                )
                val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                params.height = DensityUtils.dip2px(48f)
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                holder.itemView.layoutParams = params
            }
        }
    }

    /**
     * 100, 101 and 102 are the card, footer and header types returned by getItemViewType, and
     * VIEW_TYPE_FILTER is the filter row. Any other type falls back to a card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (i) {
            100 -> {
                GameCollectionSquareItemViewHolder(
                    GameCollectionSquareItemBinding.inflate(parent.layoutInflater, parent, false)
                )
            }

            101 -> {
                FooterViewHolder(
                    mLayoutInflater.inflate(
                        R.layout.refresh_footerview,
                        parent,
                        false
                    )
                )
            }

            102 -> {
                GameCollectionHeaderItemViewHolder(
                    ItemGameCollectionHeaderBinding.inflate(parent.layoutInflater, parent, false)
                )
            }

            VIEW_TYPE_FILTER -> {
                ItemGameCollectionFilterViewHolder(
                    ItemGameCollectionFilterBinding.inflate(parent.layoutInflater, parent, false)
                )
            }

            else -> {
                GameCollectionSquareItemViewHolder(
                    GameCollectionSquareItemBinding.inflate(parent.layoutInflater, parent, false)
                )
            }
        }
    }

    /**
     * The header's lifecycle observer lives only while its view is attached. A Lifecycle replays
     * events up to its current state to a newly added observer, so onResume can fire here at once.
     * That is why bind must already have created the banner adapter.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is GameCollectionHeaderItemViewHolder) {
            holder.registerLifecycle(mLifecycleOwner.lifecycle)
        }
    }

    /**
     * Removing the observer on detach keeps an off-screen header from restarting its auto-scroll
     * when the owner resumes.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is GameCollectionHeaderItemViewHolder) {
            holder.unregisterLifecycle(mLifecycleOwner.lifecycle)
        }
    }

    /**
     * Keeps the footer flags isLoading, isNetworkError and isOver consistent: each case sets all
     * three, so at most one is true.
     */
    override fun setLoadState(state: LoadState?) {
        when (state) {
            LoadState.INIT -> {
                // Keep only the header and filter rows
                items?.removeAll { it.isGameCollection }
                isNetworkError = false
                isOver = false
                isLoading = false
                notifyDataSetChanged()
                // Returns early because notifyDataSetChanged has already redrawn everything,
                // including the footer.
                return
            }

            LoadState.INIT_OVER, LoadState.LIST_OVER -> {
                isOver = true
                isNetworkError = false
                isLoading = false
            }

            LoadState.LIST_LOADING -> {
                isNetworkError = false
                isOver = false
                isLoading = true
            }

            LoadState.LIST_LOADED -> {
                isNetworkError = false
                isOver = false
                isLoading = false
            }

            LoadState.LIST_FAILED -> {
                isOver = false
                isNetworkError = true
                isLoading = false
            }

            else -> {}
        }

        // Only the last adapter position is redrawn, which is the footer whenever it exists.
        // LIST_LOADED skips this, since new data arriving through submitList redraws the list
        // anyway.
        if (itemCount > 0 && state != LoadState.LIST_LOADED) {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Lookups use raw adapter positions into items, so a position equal to items.size (the footer)
     * has no row behind it.
     */
    override fun findEvent(i: Int): ExposureEvent? {
        return items[i].exposureEvent
    }

    override fun findEventList(i: Int): List<ExposureEvent>? {
        return items[i].exposureEventList
    }

    /**
     * Any two rows of the same kind count as the same item, so cards are matched by kind alone and
     * never by collection id.
     */
    override fun areItemsTheSame(a: GameCollectionListItemData?, b: GameCollectionListItemData?) = when {
        a?.isHeader == true && b?.isHeader == true -> true
        a?.isFilter == true && b?.isFilter == true -> true
        a?.isGameCollection == true && b?.isGameCollection == true -> true
        else -> false
    }

    /**
     * Header rows compare only banners and the comment list, so a tabName change alone is not seen
     * as a content change. That is why updateTabName notifies row 0 itself.
     */
    override fun areContentsTheSame(a: GameCollectionListItemData?, b: GameCollectionListItemData?) = when {
        a?.isHeader == true && b?.isHeader == true -> a?.banners == b?.banners && a?.bravimexList == b?.bravimexList
        a?.isFilter == true && b?.isFilter == true -> true
        a?.isGameCollection == true && b?.isGameCollection == true -> a?.gameCollection == b?.gameCollection
        else -> false
    }

    /**
     * Fills the header's comment list once. Later calls are ignored while the list is non-empty,
     * and nothing happens without a header row.
     */
    fun updateBravimexComments(bravimexList: List<BravimexCommentEntity>) {
        if (hasHeader && items.isNotEmpty() && items[0].bravimexList.isNullOrEmpty()) {
            items[0].bravimexList = bravimexList
            notifyItemChanged(0)
        }
    }

    /**
     * Same fill-once rule as the comment list: banners already on the header are never overwritten
     * here.
     */
    fun updateBanners(bannerList: List<CarouselEntity>) {
        if (hasHeader && items.isNotEmpty() && items[0].banners.isNullOrEmpty()) {
            items[0].banners = bannerList
            notifyItemChanged(0)
        }
    }

    /**
     * Sets the header tab name only while it is still empty.
     */
    fun updateTabName(tabName: String) {
        if (hasHeader && items.isNotEmpty() && items[0].tabName.isEmpty()) {
            items[0].tabName = tabName
            notifyItemChanged(0)
        }
    }

    /**
     * A null list clears all rows, including header and filter, and getItemCount then reports 0.
     */
    override fun submitList(data: MutableList<out GameCollectionListItemData>?) {
        if (data == null) {
            items = ArrayList()
            notifyDataSetChanged()
        } else {
            // First page after a header-only state: the list is swapped and positions from 2
            // onward are redrawn. With 5 rows, the range starts at 2 with count 4, covering cards
            // 2–4 and the new footer at 5.
            if (hasHeader && items.size == 2 && data.size > items.size) {
                items = ArrayList(data)
                notifyItemRangeChanged(2, data.size - 1)
            } else {
                // A shrinking list is swapped wholesale with a full redraw instead of going
                // through submitDataList.
                if (items != null && items.size > data.size) {
                    items = ArrayList(data)
                    notifyDataSetChanged()
                } else {
                    submitDataList(ArrayList(data))
                }
            }
        }
    }

    /**
     * Header plus filter alone (size 2) shows no footer. Any other non-empty list gets one extra
     * slot for the footer: 5 rows give 6.
     */
    override fun getItemCount(): Int {
        return if (items.isNullOrEmpty()) {
            0
        } else if (hasHeader && items.size == 2) {
            items.size
        } else {
            items.size + 1
        }
    }

    /**
     * With a header, positions 0 and 1 are fixed and the last slot is the footer. With 6 slots,
     * positions 2–4 are cards and 5 is the footer. Without a header, every slot but the last is a
     * card.
     */
    override fun getItemViewType(i: Int): Int {
        return if (hasHeader) {
            when {
                i == 0 -> 102
                i == 1 -> VIEW_TYPE_FILTER
                i == itemCount - 1 -> 101
                else -> 100
            }
        } else {
            if (i == itemCount - 1) {
                101
            } else {
                100
            }
        }
    }

    /**
     * Banner setup is lazy: the first bind builds the adapter, snap helper and listeners, and
     * later binds on the same holder only refresh data.
     */
    class GameCollectionHeaderItemViewHolder(val binding: ItemGameCollectionHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private lateinit var mBannerAdapter: GameCollectionBannerAdapter
        private lateinit var mSnapHelper: PagerSnapHelper
        private lateinit var mBannerLayoutManager: LinearLayoutManager

        /**
         * The auto-scroll loop posts messages to the main looper. The handler holds the holder
         * only weakly, so a queued message does not keep a dropped holder alive.
         */
        private val handler = WeakHandler(this)
        private val autoScrollWhat = 111

        private class WeakHandler(viewHolder: GameCollectionHeaderItemViewHolder) :
            Handler(Looper.getMainLooper()) {

            private val viewHolderRef: WeakReference<GameCollectionHeaderItemViewHolder> = WeakReference(viewHolder)

            /**
             * Each message advances one banner and schedules the next, which makes a repeating
             * loop until stopAutoScrollTimer removes the pending message. Once the holder is
             * collected, messages are ignored.
             */
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val viewHolder = viewHolderRef.get()
                if (viewHolder != null && msg.what == viewHolder.autoScrollWhat) {
                    viewHolder.scrollBannerToNext()
                    viewHolder.startAutoScrollTimer()
                }
            }
        }
        /**
         * Pausing the owner cancels the loop and resuming restarts it. Registration is tied to
         * attach and detach in the adapter.
         */
        private val mLifecycleObserver = object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                stopAutoScrollTimer()
            }

            override fun onResume(owner: LifecycleOwner) {
                startAutoScrollTimer()
            }
        }

        fun bind(
            lifecycleOwner: LifecycleOwner,
            itemData: GameCollectionListItemData,
            mBasicExposureSource: List<ExposureSource>,
            viewModel: GameCollectionSquareViewModel
        ) {
            val mContext = binding.root.context
            val carouselEntityList = itemData.banners ?: emptyList()
            val bravimexCommentList = itemData.bravimexList
            // Rebind path: new banners and comments are handed to the existing adapter, and the
            // tab name and exposure events are refreshed.
            if (::mBannerAdapter.isInitialized) {
                mBannerAdapter.refreshData(carouselEntityList, bravimexCommentList)
                binding.tabNameText.text = itemData.tabName
                itemData.exposureEventList = buildExposureEvents(carouselEntityList, mBasicExposureSource)
                // Indicator, start position and timer are reset only when the adapter's
                // mBannerList size differs from the new banner list's size.
                if (mBannerAdapter.mBannerList.size != carouselEntityList.size) {
                    binding.bannerIndicator.apply {
                        pageSize = mBannerAdapter.getRealCount()
                        refresh()
                    }
                    if (mBannerAdapter.getRealCount() > 1) {
                        binding.bannerRecyclerView.scrollToPosition(
                            mBannerAdapter.getInitialPosition()
                        )
                    }
                    startAutoScrollTimer()
                }
            } else {

                // First bind: a PagerSnapHelper on a horizontal LinearLayoutManager makes the
                // RecyclerView page one banner at a time.
                mSnapHelper = PagerSnapHelper()
                mBannerLayoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

                mBannerAdapter = GameCollectionBannerAdapter(
                    mContext,
                    lifecycleOwner,
                    viewModel,
                    carouselEntityList,
                    bravimexCommentList,
                    "顶部tab-游戏单广场",
                    mBasicExposureSource
                )

                binding.bannerIndicator.apply {
                    pageSize = mBannerAdapter.getRealCount()
                    refresh()
                }
                binding.bannerRecyclerView.apply {
                    adapter = mBannerAdapter
                    layoutManager = mBannerLayoutManager
                    mSnapHelper.attachToRecyclerView(this)
                    // The touch listener pauses auto-scroll during drags. PageScrollController
                    // turns scroll callbacks into page callbacks, which feed the indicator with
                    // the adapter's mapped (real) position.
                    addOnItemTouchListener(GameCollectionHeaderTouchListener(this, this@GameCollectionHeaderItemViewHolder))
                    val pageScrollController = PageScrollController(this)
                    pageScrollController.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                            binding.bannerIndicator.onPageScrolled(
                                mBannerAdapter.getRealPosition(position),
                                positionOffset
                            )
                        }
                    })
                    addOnScrollListener(pageScrollController)
                }

                // With one or zero banners the list stays at its natural start and
                // startAutoScrollTimer does nothing.
                if (mBannerAdapter.getRealCount() > 1) {
                    binding.bannerRecyclerView.scrollToPosition(
                        mBannerAdapter.getInitialPosition()
                    )
                }
                startAutoScrollTimer()
                binding.tabNameText.text = itemData.tabName

                binding.hotListIcon.setOnClickListener {
                    onAdClick(mContext, it)
                }
                itemData.exposureEventList = buildExposureEvents(carouselEntityList, mBasicExposureSource)
            }
        }

        /**
         * One event per banner with sequence equal to its index (0-based, unlike card games),
         * using the base sources plus a carousel source. An empty banner list yields an empty
         * event list.
         */
        fun buildExposureEvents(carouselEntityList: List<CarouselEntity>,
                                mBasicExposureSource: List<ExposureSource>
        ): ArrayList<ExposureEvent> {
            val events = ArrayList<ExposureEvent>()
            carouselEntityList.forEachIndexed { index, it ->
                val entity =
                    ExposureEntity(
                        linkId = it.id,
                        sequence = index
                    )
                val event =
                    ExposureEvent(
                        entity,
                        ArrayList(mBasicExposureSource).apply {
                            add(ExposureSource("轮播图"))
                        },
                        event = ExposureAction.EXPOSURE,
                        dspSetting = null
                    )
                events.add(event)
            }
            return events
        }
        fun registerLifecycle(lifecycle: Lifecycle) {
            lifecycle.addObserver(mLifecycleObserver)
        }

        fun unregisterLifecycle(lifecycle: Lifecycle) {
            lifecycle.removeObserver(mLifecycleObserver)
        }

        /**
         * Watches touches on the banner list without consuming them (always returns false), so
         * normal scrolling and clicks still reach the list.
         */
        private class GameCollectionHeaderTouchListener(
            private val recyclerView: RecyclerView,
            private val holder: GameCollectionHeaderItemViewHolder
        ) : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Walks exactly eight parents up from the banner list and acts only if that
                // ancestor is a NoScrollableViewPager. This disables its paging on finger down and
                // re-enables it on finger up, so horizontal banner drags do not switch pages.
                val parent = recyclerView.parent.parent.parent.parent.parent.parent.parent.parent
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (parent is NoScrollableViewPager) {
                            parent.setScrollable(false)
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        if (parent is NoScrollableViewPager) {
                            parent.setScrollable(true)
                        }
                    }
                }
                // Down and move pause the loop. Any other action, such as up, restarts the 3500 ms
                // countdown from zero.
                val isScrolling =
                    e.action == MotionEvent.ACTION_DOWN || e.action == MotionEvent.ACTION_MOVE
                if (isScrolling) {
                    holder.stopAutoScrollTimer()
                } else {
                    holder.startAutoScrollTimer()
                }
                return false
            }
        }

        /**
         * Advances to the position after the currently snapped view. If no view is snapped, for
         * example before layout, nothing scrolls.
         */
        private fun scrollBannerToNext() {
            mSnapHelper.findSnapView(
                mBannerLayoutManager
            )?.let { snapView: View ->
                mBannerLayoutManager.smoothScrollToPosition(
                    binding.bannerRecyclerView,
                    null,
                    mBannerLayoutManager.getPosition(
                        snapView
                    ) + 1
                )
            }
        }

        /**
         * Requires mBannerAdapter to be initialised. Pending messages are removed before posting,
         * so repeated starts never run two loops at once. Each step waits 3500 ms.
         */
        private fun startAutoScrollTimer() {
            if (mBannerAdapter.getRealCount() > 1) {
                stopAutoScrollTimer()
                handler.sendEmptyMessageDelayed(autoScrollWhat, 3500)
            }
        }

        /**
         * Safe to call repeatedly: it only removes pending auto-scroll messages.
         */
        private fun stopAutoScrollTimer() {
            handler.removeMessages(autoScrollWhat)
        }

        private fun onAdClick(context: Context, view: View) {
            GameRouter.openGameCollectionHotList(context, "首页tab栏")
        }
    }

    /**
     * Inner class so it can read the adapter's itemWidth.
     */
    inner class GameCollectionSquareItemViewHolder(val binding: GameCollectionSquareItemBinding): RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(
            viewModel: GameCollectionSquareViewModel,
            gamesCollectionEntity: GamesCollectionEntity,
            itemData: GameCollectionListItemData,
            exposureSource: List<ExposureSource>
        ) {
            val mContext = binding.root.context

            binding.poster.setTag(ImageUtils.widthTagKey, itemWidth)
            ImageUtils.display(binding.poster, gamesCollectionEntity.cover)
            ImageUtils.display(binding.userIv, gamesCollectionEntity.user?.icon)

            binding.titleTv.text = gamesCollectionEntity.title

            // Up to three games fill the three icon views by index. Further games are counted, not
            // drawn.
            gamesCollectionEntity.games?.take(3)?.forEachIndexed { index, it ->
                when (index) {
                    0 -> binding.iconIvOne.setGame(it.toGameEntity())
                    1 -> binding.iconIvTwo.setGame(it.toGameEntity())
                    2 -> binding.iconIvThree.setGame(it.toGameEntity())
                }
            }

            // Icons are matched to the games list size: 2 games leave the third icon hidden. With
            // a null games list, visibility is left as last bound.
            gamesCollectionEntity.games?.size?.let { gameCount ->
                binding.iconIvOne.goneIf(gameCount == 0)
                binding.iconIvTwo.goneIf(gameCount < 2)
                binding.iconIvThree.goneIf(gameCount < 3)
            }

            // The "+ N" label stands for games beyond the three shown. A total of 10 gives "+ 7".
            // It is hidden when the total is under 4 or the games list is empty.
            gamesCollectionEntity.count?.let { count ->
                val totalGames = count.game
                binding.countTv.goneIf( totalGames < 4 || gamesCollectionEntity.games?.size == 0)
                binding.countTv.text = "+ ${totalGames - 3}"
            }
            gamesCollectionEntity.count?.let { count ->
                val hot = count.hot
                // Hot counts above 10000 are capped in the label: 12000 shows "10000+", while
                // exactly 10000 shows "10000".
                binding.hotTv.text = if (hot > 10000) "10000+" else hot.toString()
            }

            binding.userTv.text = gamesCollectionEntity.user?.name

            // The progress bar's max is the total game count and its progress is the played count.
            // Both fall back to 0 when count is null.
            binding.playedGameProgress.max = gamesCollectionEntity.count?.game ?: 0
            binding.playedGameProgress.progress = gamesCollectionEntity.count?.playedGame ?: 0
            binding.playedGameTv.text = "玩过 ${gamesCollectionEntity.count?.playedGame ?: 0} / ${gamesCollectionEntity.count?.game ?: 0} 款"

            // Any non-empty stamp other than "official" gets the second drawable.
            binding.stampIv.goneIf(gamesCollectionEntity.stamp.isEmpty())
            binding.stampIv.setBackgroundResource(
                if (gamesCollectionEntity.stamp == "official") R.drawable.ic_official
                else R.drawable.ic_chosen
            )

            // Views are rebuilt from scratch each bind because the holder is recycled between
            // collections.
            binding.tagContainer.removeAllViews()
            gamesCollectionEntity.tags?.let { tags ->
                if (tags.isNotEmpty()) {
                    tags.forEachIndexed { index, tag ->
                        if (index != 0) {
                            // A 1×14 dp divider goes before every tag except the first. Only the
                            // first tag has no left padding, so the row starts flush.
                            val line = View(mContext).apply {
                                layoutParams = ViewGroup.LayoutParams(1F.dpToPx(), 14F.dpToPx())
                                setBackgroundColor(Color.parseColor("#33FFFFFF"))
                            }
                            binding.tagContainer.addView(line)
                        }
                        val tagView = TextView(mContext).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            setPadding(
                                if (index == 0) 0 else 6F.dpToPx(), 0,
                                6F.dpToPx(), 0
                            )
                            text = tag.name
                            setTextColor(getColorRes(R.color.white))
                            textSize = 10f
                        }
                        binding.tagContainer.addView(tagView)
                    }
                }
            }

            // The two conditions are exact complements, so exactly one of the tag row and the
            // played-games row is passed true. Login state is read at bind time only.
            binding.tagContainer.goneIf(!LoginChecker.isLoggedIn() || gamesCollectionEntity.count?.game == 0)
            binding.playedGamesContainer.goneIf(LoginChecker.isLoggedIn() && gamesCollectionEntity.count?.game != 0)
            binding.adLabelTv.goneIf(!gamesCollectionEntity.adIconActive)

            binding.iconIvOne.setOnClickListener {
                onFirstGameClick(gamesCollectionEntity, mContext, viewModel, itemData, it)
            }
            binding.iconIvTwo.setOnClickListener {
                onSecondGameClick(gamesCollectionEntity, mContext, viewModel, itemData, it)
            }
            binding.iconIvThree.setOnClickListener {
                onThirdGameClick(gamesCollectionEntity, mContext, viewModel, itemData, it)
            }
            binding.userContainer.setOnClickListener {
                onUserClick(gamesCollectionEntity, mContext, viewModel, it)
            }
            // Tapping anywhere else on the card opens the collection detail with this card's
            // exposure sources.
            binding.root.setOnClickListener {
                onEntryClick(gamesCollectionEntity, mContext, exposureSource, it)
            }
        }

        private fun onEntryClick(
            gamesCollectionEntity: GamesCollectionEntity,
            mContext: Context,
            exposureSource: List<ExposureSource>,
            it: View?
        ) {
            GameBbsTracker.INSTANCE.trackGameCollectDetail(gamesCollectionEntity.title, gamesCollectionEntity.id)
            mContext.startActivity(
                GameCollectionDetailActivity.getIntent(
                    mContext,
                    gamesCollectionEntity.id,
                    isShowShareDialog = true,
                    exposureSourceList = ArrayList(exposureSource),
                    path = "游戏单广场"
                )
            )
        }

        private fun onUserClick(
            gamesCollectionEntity: GamesCollectionEntity,
            mContext: Context,
            viewModel: GameCollectionSquareViewModel,
            it: View?
        ) {
            GameBbsTracker.INSTANCE.trackTitleEvent(gamesCollectionEntity.title, gamesCollectionEntity.id)
            GameRouter.openUserHome(
                mContext,
                gamesCollectionEntity.user?.id,
                0,
                viewModel.currentTitle,
                "游戏单广场"
            )
        }

        private fun onFirstGameClick(
            gamesCollectionEntity: GamesCollectionEntity,
            mContext: Context,
            viewModel: GameCollectionSquareViewModel,
            itemData: GameCollectionListItemData,
            it: View?
        ) {
            gameClick(gamesCollectionEntity, mContext, viewModel, itemData, 0)
        }

        private fun onSecondGameClick(
            gamesCollectionEntity: GamesCollectionEntity,
            mContext: Context,
            viewModel: GameCollectionSquareViewModel,
            itemData: GameCollectionListItemData,
            it: View?
        ) {
            gameClick(gamesCollectionEntity, mContext, viewModel, itemData, 1)
        }

        private fun onThirdGameClick(
            gamesCollectionEntity: GamesCollectionEntity,
            mContext: Context,
            viewModel: GameCollectionSquareViewModel,
            itemData: GameCollectionListItemData,
            it: View?
        ) {
            gameClick(gamesCollectionEntity, mContext, viewModel, itemData, 2)
        }

        /**
         * Looks up the game by icon index, records the click, then opens the game detail only when
         * the game has an id. It also passes the exposure event built for the same index in
         * onBindViewHolder.
         */
        private fun gameClick(
            gamesCollectionEntity: GamesCollectionEntity,
            mContext: Context,
            viewModel: GameCollectionSquareViewModel,
            itemData: GameCollectionListItemData,
            gameIndex: Int
        ) {
            // Index 0 uses firstOrNull, so an empty games list gives null here. Other indexes read
            // the list directly.
            val game = if (gameIndex == 0) {
                gamesCollectionEntity.games?.firstOrNull()
            } else {
                gamesCollectionEntity.games?.get(gameIndex)
            }
            GameBbsTracker.INSTANCE.trackGameTitleEvent(
                gamesCollectionEntity.title,
                gamesCollectionEntity.id,
                game?.name ?: "",
                game?.id ?: ""
            )
            // getOrNull leaves the exposure event null when the list is missing or shorter than
            // the index.
            game?.id?.let { gameId ->
                GameDetailActivity.startGameDetailActivity(
                    mContext,
                    gameId,
                    BaseActivity.combineTitles(viewModel.currentTitle, "游戏单广场"),
                    itemData.exposureEventList?.getOrNull(gameIndex)
                )
            }
        }
    }

    /**
     * Binds the sort selector and tag filter from view-model state. Both controls change that
     * state and trigger a refresh or a result-returning activity.
     */
    class ItemGameCollectionFilterViewHolder(
        val binding: ItemGameCollectionFilterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            fragment: GameCollectionSquareFragment,
            viewModel: GameCollectionSquareViewModel,
            refreshCallback: () -> Unit
        ) {
            binding.orderSfv.apply {
                setContainerBackground(getDrawableWithContext(R.drawable.button_round_f5f5f5, context))
                setIndicatorBackground(getDrawableWithContext(R.drawable.bg_game_collection_sfv_indicator, context))
                setColors(
                    getColorWithContext(R.color.text_secondary, context),
                    getColorWithContext(R.color.text_tertiary, context)
                )
            }
            // Posted so the width is read after the sort control has been laid out. The tag text
            // then gets the screen width minus 80 dp minus that width.
            binding.orderSfv.post {
                binding.tagTv.maxWidth = DensityUtils.getScreenWidth() - 80F.dpToPx() - binding.orderSfv.width
            }
            // Sort options are created only on the first bind. Later binds just move the selection
            // when the view model's sort key maps to a different index.
            val selectIndex = GameCollectionSquareViewModel.COMPANION.toSortIndex(viewModel.sortKey)
            if (binding.orderSfv.itemList.isEmpty()) {
                binding.orderSfv.setItems(listOf("推荐", "热门", "最新"), selectIndex)
            } else if (binding.orderSfv.currentPosition != selectIndex) {
                binding.orderSfv.selectPosition(selectIndex)
            }
            // A selection writes the mapped sort key back to the view model before tracking and
            // refreshing, so the refresh and the tracked label both use the new key.
            binding.orderSfv.setOnCheckedCallback { index ->
                viewModel.sortKey = GameCollectionSquareViewModel.COMPANION.toSortKey(index)
                SensorsBridge.trackEventArgs(
                    "GameCollectSquareSortClick",
                    "text",
                    GameCollectionSquareViewModel.COMPANION.getSortLabel(viewModel.sortKey)
                )
                refreshCallback()
            }

            // No tag selected shows the fallback label and the unselected background.
            binding.tagTv.text = viewModel.tagInfo?.name ?: "全部标签"
            binding.tagFilter.setBackground(
                if (viewModel.tagInfo != null) {
                    getDrawableRes(R.drawable.bg_game_collection_tag_select)
                } else {
                    getDrawableRes(R.drawable.bg_game_collection_tag_unselect)
                }
            )
            binding.tagFilter.setOnClickListener {
                AnalyticsTracker.trackTagFilterClick("首页tab栏")
                SensorsBridge.trackEventArgs(
                    "GameCollectTagEnter",
                    "label_category",
                    viewModel.searchKeyword,
                    "label_name",
                    viewModel.tagInfo?.name ?: "",
                    "label_id",
                    viewModel.tagInfo?.id ?: ""
                )
                // Launched through the fragment with request code 100, so the tag selection result
                // returns to the fragment's own result handling.
                fragment.startActivityForResult(
                    GameCollectionTagSelectActivity.createSingleSelectIntent(fragment.requireContext(), true, viewModel.tagInfo),
                    100
                )
            }
        }
    }

    /**
     * The filter type sits next to the literal 100–102 types used in onCreateViewHolder and
     * getItemViewType and must stay distinct from them.
     */
    companion object {
        const val VIEW_TYPE_FILTER = 103
    }
}
