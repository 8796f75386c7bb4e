/*
 * Shows a home-page card of recent items from a CustomRecentGamesItem in an embedded RecyclerView.
 * The init block wires listeners once per holder: a scroll listener that hides the divider at the
 * list end, a "more" link to the download manager, and an image link to the recommend subject. On
 * each bind it creates exposure events for the cards and then sizes or collapses the content area.
 * It also submits the list to a lazily created adapter, which is attached on the first non-empty
 * bind. The same adapter serves as the holder's download event listener.
 */
package app.home.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.ItemHomeRecentVgameCustomBinding
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.home.custom.adapter.CustomHomeRecentVGameAdapter
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder
import com.gh.vspace.VDownloadManagerActivity
import com.gh.vspace.VHelper
import app.analytics.EventLogUtils
import com.gh.gamecenter.home.custom.CustomPageViewModel
import app.discover.DownloadEventListener
import app.discover.CustomPageExposureExtKt.createExposureEvent
import app.presenter.CommentPresenter
import app.ui.widget.GridDividerItemDecoration
import app.tracking.dpToPxFloat
import app.tracking.goneIf
import app.tracking.goneIf as hideIf
import core.ThreadUtils
import home.custom.CardItem
import home.custom.CustomRecentGamesItem
import kotlin.LazyThreadSafetyMode.NONE

class HomeRecentVGameViewHolder(
    private val showExtras: Boolean,
    viewModel: CustomPageViewModel, binding: ItemHomeRecentVgameCustomBinding
) : SubjectTitleViewHolder(viewModel, binding.root) {
    /**
     * The scroll listener reads this property, not the constructor parameter, so it always sees
     * the current value.
     */
    var binding: ItemHomeRecentVgameCustomBinding = binding

    private val eventHelperLazy = lazy {
        CommentPresenter(viewModel)
    }
    override fun getEventHelper(): CommentPresenter
        = eventHelperLazy.value

    /**
     * NONE skips locking, so this adapter must only be touched from one thread. getListener also
     * reaches it, which can create the adapter before any bind.
     */
    private val recentAdapterLazy = lazy(NONE) {
        CustomHomeRecentVGameAdapter(
            itemView.context,
            eventHelper
        )
    }

    val recentAdapter: CustomHomeRecentVGameAdapter
        get() = recentAdapterLazy.value

    init {
        // No item animator, so lists submitted on each bind update without animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addItemDecoration(
            GridDividerItemDecoration(
                binding.root.context,
                4,
                0, R.color.transparent
            )
        )

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = this@HomeRecentVGameViewHolder.binding.recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    // Example: with 5 items, index 4 fully visible gives 4 == 4, which hides the
                    // divider. Scrolling back until 3 is the last complete item shows it again.
                    // NO_POSITION (-1) equals itemCount - 1 only for an empty adapter.
                    val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    val last =
                        lastPosition == this@HomeRecentVGameViewHolder.binding.recyclerView.adapter!!.itemCount - 1
                    this@HomeRecentVGameViewHolder.binding.divider.hideIf(last)
                }
            }
        })

        // Logs the "更多" text event, then opens the download manager with the custom-page entrance
        // and this card's page location.
        binding.moreText.setOnClickListener {
            eventHelper.onTextSubmitted("更多", null)
            this.binding.root.context.startActivity(
                VDownloadManagerActivity.createIntentWithEntrance(this.binding.root.context,
                    "自定义页面", pageLocation)
            )
        }

        binding.vspaceImage.setOnClickListener {
            eventHelper.onTextSubmitted("畅玩广场", null)
            EventLogUtils.logEventWithEventName("halo_fun_manage_square_entrance_click")
            // 跳转广场的曝光埋点
            VHelper.INSTANCE.openRecommendSubject(
                it.context, ExposureEvent.createEvent(
                    null,
                    mutableListOf(
                        ExposureSource(
                            "自定义页面",
                            pageLocation.pageName + "+" + pageLocation.pageId
                        ),
                        ExposureSource("最近在玩"),
                    )
                )
            )
        }
    }

    /**
     * Stores an exposure event on every card, combining the converted game entity, a "最近在玩"
     * source, this holder's exposure sources and the track data for this item.
     */
    fun fillExposureEventList(item: CustomRecentGamesItem) {
        ThreadUtils.postTask(true) {
            // indexInCard is the card's position in dataList. indexInPage is the item's
            // columnIndex, shared by every card.
            item.dataList.forEachIndexed { index, cardItem ->
                cardItem.exposureEvent = createExposureEvent(
                    VHelper.INSTANCE.convertToGameEntity(cardItem.downloadEntity),
                    listOf(ExposureSource("最近在玩", "")),
                    exposureSource.exposureSources, index,
                    item.columnIndex, createTrackData(item)
                )
            }
        }
    }

    override fun bind(item: CardItem) {
        super.bind(item)
        if (item is CustomRecentGamesItem) {
            fillExposureEventList(item)
            val vspaceList = item.dataList
            // The layout params are mutated and then set back on the view, because assigning them
            // is what requests a new layout. Mutating them alone would not.
            if (vspaceList.isEmpty()) {
                // 列表为空时隐藏内容区域，首个位置保留 1px 高度
                binding.contentLayout.goneIf(true)
                binding.contentLayout.layoutParams.apply {
                    // Only the holder at adapter position 0 keeps a 1px height. Every other
                    // position collapses to 0.
                    height = if (bindingAdapterPosition == 0) 1 else 0
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    (this as? ViewGroup.MarginLayoutParams)?.also {
                        it.topMargin = 0
                    }
                }.also {
                    binding.contentLayout.layoutParams = it
                }
            } else {
                binding.contentLayout.goneIf(false)
                binding.contentLayout.layoutParams.apply {
                    // Non-empty lists restore the fixed 122dp height and a 16dp top margin,
                    // undoing any earlier empty bind.
                    height = dpToPxFloat(122f)
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    (this as? ViewGroup.MarginLayoutParams)?.also {
                        it.topMargin = dpToPxFloat(16f)
                    }
                }.also {
                    binding.contentLayout.layoutParams = it
                }
                binding.divider.goneIf(!showExtras)
                binding.vspaceImage.goneIf(!showExtras)
                // The adapter is attached, and "more" made visible, only on the first non-empty
                // bind. Empty binds never hide "more" again.
                if (binding.recyclerView.adapter == null) {
                    binding.recyclerView.adapter = recentAdapter
                    binding.moreText.visibility = View.VISIBLE
                }
                // Every non-empty bind hands the new list to the shared adapter.
                recentAdapter.submitList(vspaceList)
            }
        }
    }

    /**
     * Returns the card adapter itself, creating it if it does not exist yet.
     */
    override fun getListener(): DownloadEventListener
        = recentAdapter
}
