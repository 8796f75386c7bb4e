/*
 * Turns a flat list of ItemData rows into a RecyclerView of date headers, game cards, big-image
 * cards, collapsed game groups, a horizontal top-games strip and a closing footer. getItemViewType
 * picks the row kind from each item's fields in a fixed priority. onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder fills it, setting margins and padding by position. Game
 * rows, the collapsed-group dialog and the top-games strip all build exposure events through
 * createExposureEvent. Only events for this list's own rows are cached in exposureEvents, which
 * getExposureEvent reads back by adapter position.
 */
package com.gh.gamecenter.servers.gametest2

import helper.AnalyticsTracker
import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.gh.common.exposure.ExposureListener
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.ItemGameServerTestBigImageBinding
import com.gh.gamecenter.databinding.ItemGameServerTestV2Binding
import com.gh.gamecenter.databinding.ItemGameServerTestV2CollapsedBinding
import com.gh.gamecenter.databinding.ItemGameServerTestV2TimeBinding
import com.gh.gamecenter.databinding.ItemGameServerTestV2TopGamesBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.PageLocation
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.servers.gametest2.GameServerTestV2ListViewModel.ItemData
import com.gh.common.exposure.IExposable

/**
 * A null viewModel or exposureSources is allowed: createExposureEvent then uses an empty category,
 * a null day, the non-big-image label and an empty source list.
 */
class GameServerTestV2ListAdapter(
        context: Context,
        private val mFragment: GameServerTestV2ListFragment,
        private var viewModel: GameServerTestV2ViewModel?,
        private var exposureSources: List<ExposureSource>?,
        private var displayMode: Int,
        private val mLinkText: String,
        private val mPageLocation: PageLocation
) : ListAdapter<ItemData>(context), IExposable {

    private val context: Context = context
    /**
     * Maps adapter position to the last exposure event built for the game row there. Dialog and
     * strip events are never stored, so their own indices cannot overwrite main-list entries.
     */
    private val exposureEvents = SparseArray<ExposureEvent>()


    override fun getExposureEvent(position: Int): ExposureEvent? {
        return exposureEvents[position]
    }

    /**
     * One extra slot is added for the footer, but only when there is data, so an empty list shows
     * no footer. Example: 5 items give 6 rows, with the footer at index 5.
     */
    override fun getItemCount(): Int {
        return if (mEntityList.isEmpty()) 0 else mEntityList.size + 1
    }

    /**
     * The footer check must come first because position == size has no entry in mEntityList. Later
     * checks run in order, so an item with both bigTime and isBigImage set becomes a header.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == mEntityList.size -> {
                TYPE_FOOTER
            }
            mEntityList[position].bigTime != null -> {
                TYPE_TIME
            }
            mEntityList[position].isBigImage -> {
                TYPE_BIG_IMAGE
            }
            mEntityList[position].isCollapsed -> {
                TYPE_COLLAPSED
            }
            mEntityList[position].isTopGames -> {
                TYPE_TOP_GAMES
            }
            else -> {
                TYPE_GAME
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GameServerTestV2ItemViewHolder -> {
                // Precondition: every item reaching a game type, including the fallback type from
                // getItemViewType, carries a non-null game, or the !! throws.
                val game = mEntityList[position].game!!
                // The event is rebuilt on every bind, so the cached entry for this position picks
                // up the current view-model filter state.
                val exposureEvent = createExposureEvent(game, position)
                (holder.binding.root.layoutParams as MarginLayoutParams).apply {
                    // Position 1 sits directly under the first header at 0, so it gets a tighter
                    // 4dp gap; later rows get 12dp. The params are assigned back so the new margin
                    // takes effect.
                    topMargin = if (position == 1) 4F.dpToPx() else 12F.dpToPx()
                }.also {
                    holder.binding.root.layoutParams = it
                }
                holder.bind(game, this, "新游开测", exposureEvent, "详情页", mLinkText, mPageLocation)
            }
            is GameBigImageViewHolder -> {
                val game = mEntityList[position].game!!
                val exposureEvent = createExposureEvent(game, position)
                (holder.binding.root.layoutParams as MarginLayoutParams).apply {
                    // A big-image card right under the first header gets 16dp instead of the 4dp
                    // used for normal cards.
                    topMargin = if (position == 1) 16F.dpToPx() else 12F.dpToPx()
                }.also {
                    holder.binding.root.layoutParams = it
                }
                holder.bindGame(game, this, "新游开测", exposureEvent, mLinkText, mPageLocation)
            }
            is GameServerTestTimeViewHolder -> {
                (holder.binding.root.layoutParams as MarginLayoutParams).apply {
                    // No top margin for the first header or for a header right after the top-games row
                    val preItemData = mEntityList.getOrNull(position - 1)
                    // Example: a header at 7 that follows a top-games item at 6 gets 0, while one
                    // following a game row gets 12dp.
                    topMargin = if (position == 0 || preItemData == null || preItemData.isTopGames) 0 else 12F.dpToPx()
                }.also {
                    holder.binding.root.layoutParams = it
                }
                // The first header gets 4dp top and 12dp bottom padding; later headers get 20dp
                // top and 4dp bottom. Both keep 16dp sides.
                holder.binding.root.setPadding(16F.dpToPx(), if (position == 0) 4F.dpToPx() else 20F.dpToPx(), 16F.dpToPx(), if (position == 0) 12F.dpToPx() else 4F.dpToPx())
                holder.binding.bigTimeTv.setTextColor(getColorByIdWithContext(R.color.text_primary, context))
                holder.binding.timeTv.setTextColor(getColorByIdWithContext(R.color.text_tertiary, context))
                holder.binding.gameCountTv.setTextColor(getColorByIdWithContext(2131100633, context))
                // The digit font is loaded from assets again on every header bind.
                holder.binding.bigTimeTv.typeface = Typeface.createFromAsset(context.assets, "fonts/d_din_bold_only_number.ttf")
                holder.binding.bigTimeTv.text = mEntityList[position].bigTime
                holder.binding.timeTv.text = mEntityList[position].time
                holder.binding.gameCountTv.text = "${mEntityList[position].gameCount} 款游戏"
            }
            is GameServerTestCollapsedItemViewHolder -> {
                val itemData = mEntityList[position]
                holder.binding.apply {
                    root.setPadding(0, if (position == 1) 4F.dpToPx() else 12F.dpToPx(), 0, 0)
                    collapsedContainer.background = getDrawableByIdWithContext(R.drawable.border_round_stroke_ui_divider_999, context)
                    collapsedHintTv.setTextColor(getColorByIdWithContext(2131100642, context))
                    // The count of dalvoLix is shown inside a colored font tag; a null list shows
                    // 0.
                    collapsedHintTv.text = Html.fromHtml("展开其他<font color='#2888E0'>${itemData.dalvoLix?.size ?: 0}</font>款游戏")
                    val gameIconViews = listOf(gameIcon1, gameIcon2, gameIcon3)
                    gameIconViews.forEach {
                        it.setBorderColor(R.color.white)
                    }
                    // Only the first three games get icons, matched by index to gameIcon1..3.
                    itemData.dalvoLix?.take(3)?.forEachIndexed { index, gameEntity ->
                        gameIconViews[index].setGame(gameEntity)
                    }
                    // Each slot gets whether it lies beyond the list size. Example: size 2 passes
                    // false, false, true. When dalvoLix is null, the visibility the recycled view
                    // already had is left as it was.
                    itemData.dalvoLix?.size?.let {
                        gameIcon1.setViewGoneOrVisible(it == 0)
                        gameIcon2.setViewGoneOrVisible(it < 2)
                        gameIcon3.setViewGoneOrVisible(it < 3)
                    }
                    // A click opens the dialog with a copy of the list and a factory that builds
                    // events with fromCollapsed set, so they stay out of exposureEvents. It then
                    // logs a block click with every PageLocation field.
                    collapsedContainer.setOnClickListener {
                        itemData.dalvoLix?.let { gameEntityList ->
                            DalvoLixDialogFragment.show(context, ArrayList(gameEntityList), mLinkText, mPageLocation) {
                                gameEntity, i ->
                                createExposureEvent(gameEntity, i, fromCollapsed = true)
                            }
                            AnalyticsTracker.trackBlockClick(
                                    "详情页",
                                    mLinkText,
                                    "其他游戏弹窗",
                                    mPageLocation.name,
                                    mPageLocation.path,
                                    mPageLocation.type,
                                    mPageLocation.position,
                                    mPageLocation.id
                            )
                        }
                    }
                }
            }
            is GameServerTestTopGamesItemViewHolder -> {
                val itemData = mEntityList[position]
                holder.binding.recyclerView.let { rv ->
                    when {
                        // The strip's adapter is created once per holder. Later binds only refresh
                        // the existing adapter's rows and do not pass itemData.topGames again.
                        rv.adapter !is GameServerTestTopGameAdapter -> {
                            (rv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                            // If topGames is null, no adapter is set, and the next bind of this
                            // holder tries again.
                            itemData.topGames?.let { gameList ->
                                GameServerTestTopGameAdapter(
                                        context = mContext,
                                        games = gameList,
                                        linkText = mLinkText,
                                        pageLocation = mPageLocation,
                                        exposureEventListener = { gameEntity: GameEntity, i: Int ->
                                            createExposureEvent(gameEntity, i, fromTop = true)
                                        }
                                ).also {
                                    rv.adapter = it
                                    // Exposure tracking is attached only together with a new
                                    // adapter, so rebinding does not stack scroll listeners.
                                    rv.addOnScrollListener(ExposureListener(mFragment, it))
                                }
                            }
                        }
                        else -> {
                            rv.adapter!!.notifyItemRangeChanged(0, rv.adapter!!.itemCount)
                        }
                    }
                }
            }
            is FooterViewHolder -> {
                bindFooter(holder)
            }
        }
    }

    /**
     * The footer always shows the end-of-list hint, with no loading bar and no click handling.
     */
    fun bindFooter(holder: FooterViewHolder) {
        holder.itemView.setBackgroundColor(getColorByIdWithContext(R.color.white, mContext))
        holder.loadingBar.visibility = View.GONE
        holder.itemView.isClickable = false
        holder.hintView.setText(R.string.list_end_hint)
    }

    /**
     * Any view type not listed here, TYPE_GAME included, falls through to the standard game card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TIME -> {
                GameServerTestTimeViewHolder(ItemGameServerTestV2TimeBinding.inflate(parent.getLayoutInflater(), parent, false))
            }
            TYPE_BIG_IMAGE -> {
                GameBigImageViewHolder(ItemGameServerTestBigImageBinding.inflate(parent.getLayoutInflater(), parent, false))
            }
            TYPE_COLLAPSED -> {
                GameServerTestCollapsedItemViewHolder(ItemGameServerTestV2CollapsedBinding.inflate(parent.getLayoutInflater(), parent, false))
            }
            TYPE_TOP_GAMES -> {
                GameServerTestTopGamesItemViewHolder(ItemGameServerTestV2TopGamesBinding.inflate(parent.getLayoutInflater(), parent, false))
            }
            TYPE_FOOTER -> {
                // The footer is inflated with the base class's mLayoutInflater rather than a
                // generated binding.
                FooterViewHolder(mLayoutInflater.inflate(R.layout.list_footer, parent, false))
            }
            else -> {
                GameServerTestV2ItemViewHolder(ItemGameServerTestV2Binding.inflate(parent.getLayoutInflater(), parent, false))
            }
        }
    }

    // Two non-null items with different big-image or collapsed flags are never the same
    override fun areItemsTheSame(oldItem: ItemData?, newItem: ItemData?): Boolean {
        // Later branches run only when both flags match. Headers compare by bigTime, then by time,
        // games by id, and strips by list equality. Anything else, such as two nulls, is never the
        // same. Example: two headers with equal bigTime count as the same even if their game
        // counts differ.
        return when {
            oldItem != null && newItem != null && oldItem.isBigImage != newItem.isBigImage -> {
                false
            }
            oldItem != null && newItem != null && oldItem.isCollapsed != newItem.isCollapsed -> {
                false
            }
            oldItem?.bigTime != null && newItem?.bigTime != null -> {
                oldItem.bigTime == newItem.bigTime
            }
            oldItem?.time != null && newItem?.time != null -> {
                oldItem.time == newItem.time
            }
            oldItem?.game != null && newItem?.game != null -> {
                oldItem.game?.id == newItem.game?.id
            }
            oldItem?.topGames != null && newItem?.topGames != null -> {
                oldItem.topGames == newItem.topGames
            }
            else -> {
                false
            }
        }
    }

    /**
     * The observer source joins mLinkText, the big-image label, the selected day and the game id
     * with dashes. Example: link "A", big-image on, day 3 and id "g1" give "A-大图模式-3-g1". A null
     * view model puts "关闭大图" and "null" in those slots.
     */
    fun createExposureEvent(gameEntity: GameEntity, position: Int, fromCollapsed: Boolean = false, fromTop: Boolean = false): ExposureEvent {
        val observerSource = ArrayList<ExposureSource>()
        val currentCategory = viewModel?.getSelectedCategoriesLabel() ?: ""
        val selectedDay = viewModel?.selectedDay?.value
        val bigImageModeStr = if (viewModel?.bigImageMode == true) "大图模式" else "关闭大图"
        observerSource.add(ExposureSource("新游开测", "$mLinkText-$bigImageModeStr-$selectedDay-${gameEntity.id}"))
        // A dialog event adds a source carrying the category label, and a strip event adds one
        // with no value. A main-list event adds nothing further.
        if (fromCollapsed) {
            observerSource.add(ExposureSource("其他游戏弹窗", currentCategory))
        } else if (fromTop) {
            observerSource.add(ExposureSource("置顶游戏"))
        }
        // This mutates the passed GameEntity, so displayMode and sequence reflect its latest bind.
        // For dialog and strip games, the sequence is their index inside that view.
        gameEntity.displayMode = displayMode
        gameEntity.sequence = position
        return ExposureEvent.createWithObserver(gameEntity, (exposureSources
                        ?: listOf()), observerSource)
                .also {
                    // Only main-list events are cached, keyed by adapter position and replacing
                    // any earlier event at that slot.
                    if (!fromCollapsed && !fromTop) {
                        exposureEvents.put(position, it)
                    }
                }
    }

    /**
     * Each holder only keeps its generated binding so onBindViewHolder can reach the row's views.
     */
    class GameServerTestTimeViewHolder(var binding: ItemGameServerTestV2TimeBinding) : ViewHolder(binding.root)

    class GameServerTestCollapsedItemViewHolder(var binding: ItemGameServerTestV2CollapsedBinding) : ViewHolder(binding.root)

    class GameServerTestTopGamesItemViewHolder(var binding: ItemGameServerTestV2TopGamesBinding) : ViewHolder(binding.root)


    /**
     * This always returns null; per-row lookups go through getExposureEvent.
     */
    override fun getExposureEvents(position: Int): List<ExposureEvent>? {
        return null
    }

    /**
     * getItemViewType and onCreateViewHolder must agree on these ids; TYPE_GAME is also what the
     * else branches use.
     */
    companion object {

        const val TYPE_TIME = 0
        const val TYPE_GAME = 1
        const val TYPE_BIG_IMAGE = 2
        const val TYPE_FOOTER = 3
        const val TYPE_COLLAPSED = 4
        const val TYPE_TOP_GAMES = 5
    }
}
