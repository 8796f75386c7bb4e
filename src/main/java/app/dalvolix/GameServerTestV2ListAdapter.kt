/*
 * Backs a RecyclerView that lists game test entries as date headers, regular game cards, big-image
 * cards, collapsed groups of extra games and a horizontal row of top games, with a footer after
 * them. getItemViewType picks a row kind from each ItemData's fields, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder fills it. Game rows, the extra-games dialog and the
 * top-games row all build exposure events through buildExposureEvent, which reads labels from the
 * shared view model. Only events for this list's own rows are cached by position, and findEvent
 * serves them to the exposure tracking through ExposureLookup.
 */
package app.dalvolix

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.exposure.ExposureListener
import app.exposure.ExposureLookup
import app.paging.BaseListAdapter
import app.dalvolix.GameServerTestV2ListViewModel.ItemData
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import com.gh.gamecenter.common.utils.inflateBinding
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.ItemGameServerTestBigImageBinding
import com.gh.gamecenter.databinding.ItemGameServerTestV2Binding
import com.gh.gamecenter.databinding.ItemGameServerTestV2CollapsedBinding
import com.gh.gamecenter.databinding.ItemGameServerTestV2TimeBinding
import com.gh.gamecenter.databinding.ItemGameServerTestV2TopGamesBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.PageLocation
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.common.viewholder.FooterViewHolder

class GameServerTestV2ListAdapter(private val context: Context,
                                  private val mFragment: GameServerTestV2ListFragment,
                                  private var viewModel: GameServerTestViewModel?,
                                  private var exposureSources: List<ExposureSource>?,
                                  private var exposureIndex: Int,
                                  private val mLinkText: String,
                                  private val mPageLocation: PageLocation)
    : BaseListAdapter<ItemData>(context), ExposureLookup {

    /**
     * Filled only by buildExposureEvent for ordinary list rows and keyed by adapter position; a
     * rebind at the same position overwrites the entry, and nothing here removes entries.
     */
    private val exposureEvents = SparseArray<ExposureEvent>()

    /**
     * Returns null for positions that never produced an event here, such as date headers,
     * collapsed rows, the top-games row and the footer.
     */
    override fun findEvent(position: Int): ExposureEvent? {
        return exposureEvents[position]
    }

    /**
     * Always null, so no position reports a group of events.
     */
    override fun findEventList(position: Int): List<ExposureEvent>? {
        return null
    }

    /**
     * Differing isBigImage or isCollapsed flags mean different contents; after that the first
     * payload both items carry decides, in the order bigTime, time, game id, topGames. For
     * example, two game items with the same game id count as the same even if other fields differ.
     * Items that share none of these payloads compare as different.
     */
    override fun areContentsTheSame(oldItem: ItemData?, newItem: ItemData?): Boolean {
        if (oldItem?.isBigImage != null && newItem?.isBigImage != null && oldItem.isBigImage != newItem.isBigImage) {
            return false
        }
        if (oldItem?.isCollapsed != null && newItem?.isCollapsed != null && oldItem.isCollapsed != newItem.isCollapsed) {
            return false
        }
        if (oldItem?.bigTime != null && newItem?.bigTime != null) {
            return oldItem.bigTime == newItem.bigTime
        }
        if (oldItem?.time != null && newItem?.time != null) {
            return oldItem.time == newItem.time
        }
        if (oldItem?.game != null && newItem?.game != null) {
            return oldItem.game?.id == newItem.game?.id
        }
        if (oldItem?.topGames != null && newItem?.topGames != null) {
            return oldItem.topGames == newItem.topGames
        }
        return false
    }

    override fun getItemViewType(position: Int): Int {
        // The first matching check wins: the slot at items.size is the footer, then a non-null
        // bigTime, then isBigImage, isCollapsed and isTopGames. An item with both bigTime and
        // isBigImage set therefore becomes TYPE_TIME.
        return if (position == items.size) TYPE_FOOTER else if (items[position].bigTime != null) TYPE_TIME else if (items[position].isBigImage) TYPE_BIG_IMAGE else if (items[position].isCollapsed) TYPE_COLLAPSED else if (items[position].isTopGames) TYPE_TOP_GAMES else TYPE_NORMAL
    }

    override fun getItemCount(): Int {
        // The extra slot holds the footer, so an empty list shows no footer at all.
        return if (items.isEmpty()) 0 else items.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_FOOTER -> FooterViewHolder(mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false))
            TYPE_TIME -> TimeViewHolder(parent.inflateBinding<ItemGameServerTestV2TimeBinding>())
            TYPE_BIG_IMAGE -> GameServerTestViewHolder(parent.inflateBinding<ItemGameServerTestBigImageBinding>())
            TYPE_COLLAPSED -> CollapsedViewHolder(parent.inflateBinding<ItemGameServerTestV2CollapsedBinding>())
            TYPE_TOP_GAMES -> TopGamesViewHolder(parent.inflateBinding<ItemGameServerTestV2TopGamesBinding>())
            else -> ItemGameServerTestViewHolder(parent.inflateBinding<ItemGameServerTestV2Binding>())
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class rather than on the view type.
        when (holder) {
            is FooterViewHolder -> {
                bindFooter(holder)
            }
            is TimeViewHolder -> {
                // No top margin for the first card or when the previous item is missing or is the top games row
                holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = if (position == 0) 0 else if (items.getOrNull(position - 1)?.isTopGames != false) 0 else 12F.dpToPxFloat()
                }
                // Horizontal padding is always 16dp; the first row gets 4dp above and 12dp below,
                // and every other header gets 20dp above and 4dp below.
                holder.binding.root.setPadding(16F.dpToPxFloat(), if (position == 0) 4F.dpToPxFloat() else 20F.dpToPxFloat(), 16F.dpToPxFloat(), if (position == 0) 12F.dpToPxFloat() else 4F.dpToPxFloat())

                holder.binding.bigTimeTv.setTextColor(getColorWithContext(R.color.text_primary, context))
                holder.binding.timeTv.setTextColor(getColorWithContext(R.color.text_secondary, context))
                holder.binding.gameCountTv.setTextColor(getColorWithContext(R.color.text_neutral, context))

                // The typeface is loaded from the assets on every bind of a header.
                holder.binding.bigTimeTv.typeface = Typeface.createFromAsset(context.assets, "fonts/d_din_bold_only_number.ttf")

                holder.binding.bigTimeTv.text = items[position].bigTime
                holder.binding.timeTv.text = items[position].time
                // The count is joined to a fixed Chinese suffix, which the SetTextI18n suppression
                // above allows.
                holder.binding.gameCountTv.text = "${items[position].gameCount} 款游戏"
            }
            is CollapsedViewHolder -> {
                val data = items[position]
                val binding = holder.binding
                // Only the row at position 1 gets the smaller 4dp top padding; every other
                // collapsed row gets 12dp.
                binding.root.setPadding(0, if (position == 1) 4F.dpToPxFloat() else 12F.dpToPxFloat(), 0, 0)
                binding.collapsedGameContainer.background = getDrawableWithContext(R.drawable.border_round_stroke_ui_divider_999, context)
                binding.expandTv.setTextColor(getColorWithContext(R.color.text_tertiary, context))
                // The count is shown in a blue span, and null dalvoLix shows 0.
                binding.expandTv.text = Html.fromHtml("展开其他<font color='#2888E0'>${data.dalvoLix?.size ?: 0}</font>款游戏")

                val gameImages = listOf(
                    binding.gameIcon1,
                    binding.gameIcon2,
                    binding.gameIcon3,
                )

                gameImages.forEach {
                    it.setBorderColor(R.color.ui_background.toInt())
                }

                // At most the first three games fill the three icon slots, in order.
                data.dalvoLix?.take(3)?.forEachIndexed { index, gameEntity ->
                    gameImages[index].setGame(gameEntity)
                }

                // Icon visibility is updated only when dalvoLix is non-null.
                data.dalvoLix?.size?.let { size ->
                    binding.gameIcon1.goneIf(size == 0)
                    // For example, a list of two games shows the first two icons and hides the
                    // third.
                    binding.gameIcon2.goneIf(size < 2)
                    binding.gameIcon3.goneIf(size < 3)
                }

                // The listener reads data as it was at bind time, and a null game list makes the
                // click do nothing. The dialog receives a copy of the list, and its exposure
                // callback passes isOtherGamesDialog, so those events are not cached in
                // exposureEvents.
                binding.collapsedGameContainer.setOnClickListener {
                    val dalvoLix = data.dalvoLix
                    if (dalvoLix != null) {
                        DalvoLixDialogFragment.show(context, ArrayList(dalvoLix), mLinkText, mPageLocation) { game, index ->
                            buildExposureEvent(game, index, isOtherGamesDialog = true)
                        }

                        SensorsBridge.trackColumnTestClick(
                            "详情页", "", "其他游戏弹窗", null, mLinkText, null, null,
                            null, null, null,
                            mPageLocation.bottomTabValue, mPageLocation.severalTabPageIdValue, mPageLocation.severalTabPageNameValue,
                            "", "", ""
                        )
                    }
                }
            }

            is TopGamesViewHolder -> {
                val data = items[position]
                val recyclerView = holder.binding.recyclerView

                // The inner adapter is created only on the first bind of a holder. If topGames is
                // null then, nothing is installed and the next bind tries again. Later binds only
                // refresh the existing inner adapter's rows and do not pass it this item's
                // topGames.
                if (recyclerView.adapter !is GameServerTestTopGameAdapter) {
                    // The cast assumes the RecyclerView's animator is a DefaultItemAnimator and
                    // throws otherwise.
                    val itemAnimator = recyclerView.itemAnimator as DefaultItemAnimator
                    itemAnimator.supportsChangeAnimations = false

                    data.topGames?.let { topGames ->
                        val newAdapter = GameServerTestTopGameAdapter(mContext, topGames, mLinkText, mPageLocation) { gameEntity, index ->
                            buildExposureEvent(gameEntity, index, isTopGame = true)
                        }

                        recyclerView.adapter = newAdapter
                        // The exposure scroll listener is added together with the adapter, so it
                        // is registered only once per holder.
                        recyclerView.addOnScrollListener(ExposureListener(mFragment, newAdapter))
                    }
                } else {
                    recyclerView.adapter!!.notifyItemRangeChanged(0, recyclerView.adapter!!.itemCount)
                }
            }

            is ItemGameServerTestViewHolder -> {
                // Regular rows must carry a game, or the !! throws. The event is built before
                // binding, so it is also cached for this position.
                val entity = items[position].game!!
                val event = buildExposureEvent(entity, position)

                holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = if (position == 1) 4F.dpToPxFloat() else 12F.dpToPxFloat()
                }

                holder.bindGame(holder, entity, this, "新游开测", event, "详情页", mLinkText, mPageLocation)
            }

            is GameServerTestViewHolder -> {
                val entity = items[position].game!!
                val event = buildExposureEvent(entity, position)

                holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // Big-image cards at position 1 get 16dp of top margin, and all other
                    // positions get 12dp.
                    topMargin = if (position == 1) 16F.dpToPxFloat() else 12F.dpToPxFloat()
                }

                holder.bind(holder, entity, this, "新游开测", event, mLinkText, mPageLocation)
            }
        }
    }

    /**
     * The footer always shows the end-of-list hint without a spinner and ignores clicks.
     */
    fun bindFooter(holder: FooterViewHolder) {
        holder.itemView.setBackgroundColor(getColorWithContext(R.color.ui_background, mContext))
        holder.loadingBar.setVisibility(View.GONE)
        holder.itemView.setClickable(false)
        holder.hintView.setText(R.string.load_over_hint)
    }

    /**
     * With mLinkText "X", big-image mode on, a dayFilter value "D" and a game named "G", the first
     * source detail is "X-大图模式-D-G". A null day filter appears as "null" in that string, and a
     * null viewModel gives "关闭大图" and an empty category label. isOtherGamesDialog is checked
     * before isTopGame.
     */
    fun buildExposureEvent(entity: GameEntity, position: Int, isOtherGamesDialog: Boolean = false, isTopGame: Boolean = false): ExposureEvent {
        val source = ArrayList<ExposureSource>()
        val categoryLabel = viewModel?.categoryLabel.orEmpty()
        val dayLabel = viewModel?.dayFilter?.value
        val bigImageLabel = if (viewModel?.isBigImageMode == true) "大图模式" else "关闭大图"
        source.add(ExposureSource("新游开测", "$mLinkText-$bigImageLabel-$dayLabel-${entity.name}"))
        if (isOtherGamesDialog) {
            source.add(ExposureSource("其他游戏弹窗", categoryLabel))
        } else if (isTopGame) {
            source.add(ExposureSource("置顶游戏"))
        }
        // The entity itself is changed: outerSequence comes from exposureIndex, and sequence is
        // the list position or, for dialog and top-game callers, the index inside that group.
        entity.outerSequence = exposureIndex
        entity.sequence = position
        // A null exposureSources is treated as empty, so only the sources built here are joined.
        val event = ExposureEvent.createEventWithSourceConcat(entity, exposureSources ?: listOf(), source)
        // Only events of the list's own items are kept for lookup
        if (!isOtherGamesDialog && !isTopGame) {
            exposureEvents.put(position, event)
        }
        return event
    }

    /**
     * Each holder only exposes its binding so onBindViewHolder can reach the views.
     */
    class TimeViewHolder(var binding: ItemGameServerTestV2TimeBinding) : RecyclerView.ViewHolder(binding.root)
    class CollapsedViewHolder(var binding: ItemGameServerTestV2CollapsedBinding) : RecyclerView.ViewHolder(binding.root)
    class TopGamesViewHolder(var binding: ItemGameServerTestV2TopGamesBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * These values only tell row kinds apart in getItemViewType and onCreateViewHolder.
     */
    companion object {
        const val TYPE_TIME = 0
        const val TYPE_NORMAL = 1
        const val TYPE_BIG_IMAGE = 2
        const val TYPE_FOOTER = 3
        const val TYPE_COLLAPSED = 4
        const val TYPE_TOP_GAMES = 5
    }
}
