/*
 * Shows the games of one subject in a horizontal grid of up to three rows that pages with a snap
 * helper. bind draws the title, then returns after only refreshing the rows when the same subject
 * id is bound again. For a new subject it stores the subject and works out the row count. It hands
 * exposure building to executeTask and creates the layout manager, adapter and snap helper only on
 * the first bind. It then syncs the span count and gives the games to the adapter, or reports an
 * empty list.
 */
package com.gh.gamecenter.home.custom.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.GameVerticalSlideItemCustomBinding
import com.gh.gamecenter.game.vertical.SpanCountPagerSnapHelper
import com.gh.gamecenter.home.custom.CustomPageViewModel
import com.gh.gamecenter.home.custom.adapter.CustomGameRefreshVerticalAdapter
import analytics.AdManager
import helper.ExposureEventFactory
import model.CollectionEntity.GameCollectionData.Collection2
import model.CustomGameCollectionItem
import home.custom.CardItem
import tasks.executeTask
import tracker.GameEventTracker
import helper.ParentCallback

class CustomGameCollectionRefreshVerticalSlideViewHolder(viewModel: CustomPageViewModel, val binding: GameVerticalSlideItemCustomBinding) :
        BaseCustomViewHolder(viewModel, binding.root) {
    /**
     * Created on the first set-up with the span count of that time; updateSpanCount keeps its
     * spanCount equal to the layout manager's.
     */
    var snapHelper: SpanCountPagerSnapHelper? = null

    companion object {
        private const val ROW_COUNT = 3
    }

    init {
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.itemAnimator = null
    }

    /**
     * Row count of the horizontal grid, always between 1 and ROW_COUNT once bind has run.
     */
    private var spanCount = ROW_COUNT

    /**
     * Its id is compared on each bind to spot a rebind of the same subject.
     */
    var currentSubject: Collection2? = null

    private val adapter by lazy {
        CustomGameRefreshVerticalAdapter(itemView.context, exposureHelper.isHomePage, getEventTracker())
    }

    private val gameEventTracker by lazy(LazyThreadSafetyMode.NONE) {
        GameEventTracker(viewModel)
    }

    override fun getEventTracker(): GameEventTracker {
        return gameEventTracker
    }

    /**
     * Expects the layout manager to already be a GridLayoutManager, which bind sets up before
     * calling this, or the cast fails.
     */
    private fun updateSpanCount() {
        val rv = binding.recyclerView
        if (spanCount != (rv.layoutManager as GridLayoutManager).spanCount) {
            snapHelper?.spanCount = spanCount
            (rv.layoutManager as GridLayoutManager).spanCount = spanCount
        }
    }

    /**
     * Gives every game the subject's display name and an exposure event built from two sources,
     * its index and the card position.
     */
    fun bindGames(item: CustomGameCollectionItem, subject: Collection2) {
        val games = subject.games
        // The subject branch puts the subject's style in its source text, while the game-list
        // branch uses only title and id.
        val exposureSources = if (item.isSubjectCollection) {
            listOf(ExposureSource("专题合集", "${item.gameCollection.name}+${item.collectionStyle}+${item.gameCollection.id}"),
                    ExposureSource("专题", "${subject.title}+${subject.style}+${subject.id}"))
        } else {
            listOf(ExposureSource("游戏单合集", "${item.gameCollection.name}+${item.collectionStyle}+${item.gameCollection.id}"),
                    ExposureSource("游戏单", "${subject.title}+${subject.id}"))
        }

        games.forEachIndexed { index, entity ->
            entity.collectionName = subject.displayName
            entity.exposureEvent = ExposureEventFactory.create(entity,
                    exposureSources,
                    exposureHelper.pageSource,
                    index,
                    item.position,
                    createTrackData(item))

            // isAdExposed makes each ad game report its exposure to AdManager once, even across
            // rebinds; exposureEvent was assigned just above.
            if (entity.adId.isNotEmpty() && !entity.isAdExposed) {
                AdManager.addExposure(entity.exposureEvent!!)
                entity.isAdExposed = true
            }
        }
    }

    override fun getParentCallback(): ParentCallback {
        return adapter
    }

    override fun bind(item: CardItem) {
        super.bind(item)

        if (item is CustomGameCollectionItem) {
            val titleLayout = binding.layoutTitle
            bindSubjectCollectionTitle(item, titleLayout, getEventTracker(), true, "title_type_small")
            val contentData = item.subject ?: return

            val subjectId = contentData.id
            // Same subject as last time: exposure data, layout and scroll position are kept and
            // only the visible rows are redrawn.
            if (subjectId == currentSubject?.id) {
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
                return
            }

            currentSubject = contentData
            val subjects = contentData.games
            // Example: 2 games give 2 rows, 5 games give 3, and 0 games give 1, since
            // GridLayoutManager rejects a span count below 1.
            spanCount = if (subjects.size < ROW_COUNT) {
                subjects.size.coerceAtLeast(1)
            } else ROW_COUNT
            executeTask(true) {
                bindGames(item, contentData)
            }
            // 仅在首次绑定时初始化列表
            if (binding.recyclerView.adapter == null) {
                binding.recyclerView.clearOnScrollListeners()
                snapHelper = SpanCountPagerSnapHelper(spanCount, true)
                binding.recyclerView.layoutManager = GridLayoutManager(itemView.context, spanCount, GridLayoutManager.HORIZONTAL, false)
                binding.recyclerView.adapter = adapter
                snapHelper?.attachToRecyclerView(binding.recyclerView)
            }
            // The layout manager keeps the span count of the first bind, so later subjects with
            // fewer games need this update.
            updateSpanCount()
            if (subjects.isEmpty()) {
                getEventTracker().onEmptyList()
            } else {
                // The flag is cleared before scrolling, so later binds keep the user's scroll
                // position.
                if (item.needScrollToStart) {
                    item.needScrollToStart = false
                    binding.recyclerView.scrollToPosition(0)
                }

                adapter.bind(spanCount, item, contentData)
            }
        }
    }
}
