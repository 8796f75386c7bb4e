/*
 * Drives a paged RecyclerView list of game server openings, with a loading footer at each end.
 * Rows map to gameEntities shifted by one: position 0 is the top footer, positions 1 to size hold
 * entities, and size+1 is the bottom footer. An empty list shows no rows at all. Each entity
 * becomes either a time row (nonzero serverTime or the hot-server flag) or a game card. Binding a
 * card records an ExposureEvent under its position, which the download button, the detail screen
 * and getExposureEvent then read. onLoadStateChanged sets the flags the two footers show, and
 * updateData swaps the list and chooses a range insert or a full refresh.
 */
package com.gh.gamecenter.servers

import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.adapter.viewholder.GameTestViewHolder
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.GameTestItemBinding
import com.gh.gamecenter.databinding.KaifuItemTimeBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.game.GameItemViewHolder
import com.fenvifen.adapter.BaseRecyclerAdapter
import h8.DownloadHelper
import app.paging.LoadState
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import app.utils.DensityUtils
import ma.SearchLogFormatter
import v7.GameIconBinder
import com.gh.common.exposure.IExposable
import com.gh.common.view.DrawableView
import za.ExposureType

/**
 * viewModel supplies the filter values for titles and handles card expansion. exposureSources is
 * put in front of each card's sources, and entrance starts the log strings for download and detail
 * clicks.
 */
class GameServersContentAdapter(context: Context, private val viewModel: GameServersContentViewModel, private val exposureSources: ArrayList<ExposureSource>?, private val entrance: String) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context), IExposable {

    /**
     * Keyed by adapter position and filled only when a game card is bound. Time rows, footers and
     * cards not yet bound have no entry and read as null.
     */
    private val exposureEvents = SparseArray<ExposureEvent?>()

    /**
     * View types returned by getItemViewType; TYPE_TIME rows are headers built from entities in
     * the same list, not from separate data.
     */
    companion object {
        const val TYPE_ITEM = 1
        const val TYPE_TIME = 0
        const val TYPE_FOOTER = 2
    }

    /**
     * Entity list behind the rows; updateData replaces it wholesale, and every index into it
     * subtracts one to skip the top footer.
     */
    var gameEntities = arrayListOf<GameEntity>()
    /**
     * Set from isAll in updateData; when true, the time row at position 1 shows its extra header
     * view.
     */
    private var showTimeHeader = false

    /**
     * Flags for the top footer at position 0, set by load states whose key is "down".
     */
    private var initOver = false
    private var initFailed = false
    private var initLoading = false

    val isInitOver: Boolean
        get() = initOver
    val isInitLoading: Boolean
        get() = initLoading


    /**
     * Flags for the bottom footer, set by every load state whose key is not "down".
     */
    private var loadMoreOver = false
    private var loadMoreFailed = false
    private var loadingMore = false

    val isLoadMoreOver: Boolean
        get() = loadMoreOver
    val isLoadingMore: Boolean
        get() = loadingMore

    /**
     * Returns null, so each position has at most the single event from getExposureEvent.
     */
    override fun getExposureEvents(i: Int): MutableList<ExposureEvent>? {
        return null
    }

    override fun getExposureEvent(i: Int): ExposureEvent? {
        return exposureEvents[i]
    }

    /**
     * Both ends are footers. An entity row is a time row when serverTime is set and not 0, or when
     * isHotServer is true; otherwise it is a game card. For example, with three entities,
     * positions 0 and 4 are footers and positions 1 to 3 read entities 0 to 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == gameEntities.size + 1 || position == 0) {
            TYPE_FOOTER
        } else {
            val gameEntity = gameEntities[position - 1]

            // isHotServer is only read with !! when serverTime is null or 0, because || stops at a
            // true left side.
            if ((gameEntity.serverTime != null && gameEntity.serverTime != 0L) || gameEntity.isHotServer!!) {
                TYPE_TIME
            } else {
                TYPE_ITEM
            }
        }
    }

    /**
     * Adds two rows for the footers; with no entities, neither footer is counted.
     */
    override fun getItemCount(): Int {
        return if (gameEntities.size == 0) {
            0
        } else {
            gameEntities.size + 2
        }
    }

    /**
     * Builds the "开服" exposure label from the view model's filters: a day word, then the hour
     * followed by "时" when set, then the cycle with each "-" turned into "+". For example, day
     * type "today", hour "10" and cycle "a-b" give "今日开服10时+a+b"; an unknown day type gives the
     * "全部" prefix.
     */
    fun buildTitle(): String {
        val builder = StringBuilder()

        when (viewModel.getDayType()) {
            "today" -> builder.append("今日")
            "tomorrow" -> builder.append("明日")
            "after" -> builder.append("后续")
            else -> builder.append("全部")
        }

        builder.append("开服")

        if (viewModel.getHour() != null) {
            builder.append(viewModel.getHour())
            builder.append("时")
        }

        if (viewModel.getCycle() != null) {
            builder.append("+")
            builder.append(viewModel.getCycle()!!.replace("-", "+"))
        }

        return builder.toString()
    }

    /**
     * Fills a game card from one entity and wires its clicks. It runs at the end of
     * onBindViewHolder, after the exposure event for this position is stored, so the event lookups
     * here find it.
     */
    fun bindGameItem(gameEntity: GameEntity, holder: GameTestViewHolder) {
        holder.binding.gameItem.background = getDrawableByIdWithContext(2131232702, mContext)
        holder.gameName.setTextColor(getColorByIdWithContext(R.color.text_title, mContext))
        holder.gameDes.setTextColor(getColorByIdWithContext(2131100642, mContext))
        holder.gameName.text = gameEntity.name
        GameIconBinder.bindIcon(holder.gameIcon, gameEntity)

        // The remark tag shows only when a calendar exists and its remark is not empty; otherwise
        // it is hidden, so a recycled view keeps no old tag.
        if (gameEntity.serverCalendar != null) {
            if (!TextUtils.isEmpty(gameEntity.serverCalendar!!.remark)) {
                holder.binding.remark.visibility = View.VISIBLE
                holder.binding.remark.text = gameEntity.serverCalendar!!.remark
                holder.binding.remark.background = DrawableView.getServerDrawableBySource(2131100514)
            } else {
                holder.binding.remark.visibility = View.GONE
            }
        } else {
            holder.binding.remark.visibility = View.GONE
        }

        GameItemViewHolder.initSubtitle(gameEntity, holder.binding.gameSubtitleTv, isServerList = true)

        // A today server always gets the fixed "今日开服" tag; otherwise the tag comes from
        // serverCalendar, which is then read with !!.
        if (gameEntity.isTodayServer!!) {
            holder.binding.serverType.visibility = View.VISIBLE
            holder.binding.serverType.text = "今日开服"
            holder.binding.serverType.background = DrawableView.getServerDrawableBySource(R.color.tag_yellow)
        } else {
            val type = gameEntity.serverCalendar!!.type
            if (TextUtils.isEmpty(type)) {
                holder.binding.serverType.visibility = View.GONE
            } else if ("不删档内测" == type || "删档内测" == type || "公测" == type) {
                if (!TextUtils.isEmpty(gameEntity.serverCalendar!!.note)) {
                    holder.binding.serverType.text = if ("公测" == type) {
                        gameEntity.serverCalendar!!.type + "：" + gameEntity.serverCalendar!!.note
                    } else {
                        gameEntity.serverCalendar!!.note
                    }
                    holder.binding.serverType.background = DrawableView.getServerDrawableBySource(R.color.tag_yellow)
                    holder.binding.serverType.visibility = View.VISIBLE
                } else {
                    holder.binding.serverType.visibility = View.GONE
                }
            } else {
                holder.binding.serverType.text = gameEntity.serverCalendar!!.note
                holder.binding.serverType.background = DrawableView.getServerDrawableBySource(R.color.tag_yellow)
                holder.binding.serverType.visibility = View.VISIBLE
            }
        }

        // With no apk, the description is just the brief; otherwise it is the first apk's version,
        // two spaces, then the brief.
        if (gameEntity.apk.isEmpty()) {
            holder.gameDes.text = gameEntity.brief
        } else {
            holder.gameDes.text = String.format("%s  %s", gameEntity.apk[0].version, gameEntity.brief)
        }

        // These arguments are evaluated at bind time, so the log string and trace event use the
        // position the card had when it was bound.
        DownloadHelper.setOnClick(
            mContext,
            holder.gameDownloadBtn,
            gameEntity,
            holder.adapterPosition,
            this,
            SearchLogFormatter.buildString(entrance, "+(开服表[", holder.adapterPosition.toString(), "])"),
            location = SearchLogFormatter.buildString("开服表:", gameEntity.name),
            traceEvent = exposureEvents[holder.adapterPosition]
        )
        DownloadHelper.updateItem(mContext, gameEntity, holder)

        // The lambda reads adapterPosition only when tapped, so the log string and the event
        // lookup use the card's position at that moment.
        holder.itemView.setOnClickListener {
            GameDetailActivity.startGameDetailActivity(
                mContext,
                gameEntity,
                SearchLogFormatter.buildString(entrance, "+(开服表[", holder.adapterPosition.toString(), "])"),
                exposureEvents[holder.adapterPosition]
            )
        }
    }

    /**
     * Dispatches on holder class rather than view type; game cards and time rows both read
     * gameEntities at position - 1.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameTestViewHolder) {
            val gameEntity = gameEntities[position - 1]
            // Every bound card has its source set to "GameServers".
            gameEntity.source = "GameServers"

            val serverTime: Long? = gameEntity.serverCalendar?.time

            // A calendar time of exactly 0 gives the fixed "热门开服" title. A null calendar or any
            // other time falls back to buildTitle().
            val title = if (serverTime == 0L) {
                "热门开服"
            } else {
                ""
            }

            // A new list is built on each bind: the adapter's own sources first, then "开服表", then
            // the title source. The constructor's list itself is not changed.
            val exposureSources = arrayListOf<ExposureSource>()
            if (this.exposureSources != null) {
                exposureSources.addAll(this.exposureSources)
            }
            exposureSources.add(ExposureSource("开服表"))

            if (title.isNotEmpty()) {
                exposureSources.add(ExposureSource("开服", title))
            } else {
                exposureSources.add(ExposureSource("开服", buildTitle()))
            }

            // Overwrites any earlier event at this position, so after a rebind the key matches the
            // card now shown there.
            exposureEvents.put(position, ExposureEvent.create(gameEntity, exposureSources, null, ExposureType.EXPOSURE))

            val servers = gameEntity.serverList

            // The expand bar shows whenever serverList is non-null, even if it is empty, with the
            // list size in its label. A tap asks the view model to toggle this entity and redraws
            // the position captured at bind time.
            if (servers != null) {
                holder.binding.cardExpand.visibility = View.VISIBLE
                holder.binding.cardExpand.setBackgroundColor(getColorByIdWithContext(R.color.background, mContext))
                holder.binding.expand.setTextColor(getColorByIdWithContext(R.color.text_primary, mContext))
                holder.binding.expand.text = "展开剩余" + servers.size + "条开服信息"

                holder.binding.expand.setOnClickListener {
                    viewModel.toggleExpand(gameEntity, position)
                    notifyItemChanged(position)
                }
            } else {
                (holder as GameTestViewHolder).binding.cardExpand.visibility = View.GONE
            }

            // Padding depends on the neighbouring rows. With rows [footer, time, game, game,
            // time], the game at 2 follows a time row and gets 4dp top and 8dp bottom. The game at
            // 3 comes before a time row and gets 8dp top and 16dp bottom. A card with no time row
            // beside it gets 8dp on both.
            if (position != 0 && getItemViewType(position - 1) == TYPE_TIME) {
                //上一项是时间卡片
                holder.binding.gameItem.setPadding(DensityUtils.dpToPx(16f), DensityUtils.dpToPx(4f), DensityUtils.dpToPx(18f),
                    DensityUtils.dpToPx(8f))
            } else if (getItemViewType(position + 1) == TYPE_TIME) {
                //下一项是时间卡片
                holder.binding.gameItem.setPadding(DensityUtils.dpToPx(16f), DensityUtils.dpToPx(8f), DensityUtils.dpToPx(18f),
                    DensityUtils.dpToPx(16f))
            } else {
                holder.binding.gameItem.setPadding(DensityUtils.dpToPx(16f), DensityUtils.dpToPx(8f), DensityUtils.dpToPx(18f),
                    DensityUtils.dpToPx(8f))
            }
            bindGameItem(gameEntity, holder)
        } else if (holder is GameServerTimeViewHolder) {
            holder.binding.root.setBackgroundColor(getColorByIdWithContext(R.color.background, mContext))
            holder.binding.time.setTextColor(getColorByIdWithContext(R.color.text_title, mContext))
            // Only the time row at position 1 can show the header, and only when the last
            // updateData call passed isAll.
            if (showTimeHeader && position == 1) {
                holder.binding.timeHeader.visibility = View.VISIBLE
            } else {
                holder.binding.timeHeader.visibility = View.GONE
            }

            val gameEntity = gameEntities[position - 1]

            // Comparing with == true treats a null flag as not hot.
            val isHotServer =  gameEntity.isHotServer == true

            if (isHotServer) {
                holder.binding.icon.setImageResource(com.gh.gamecenter.R.drawable.ic_kaifu_hot)
                holder.binding.time.text = "热门开服"
            } else {
                // serverTime is multiplied by 1000 because format reads a Long as milliseconds.
                // The pattern gives the date, weekday name and hour:minute in the China locale.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd (EEEE) HH:mm", Locale.CHINA)
                holder.binding.icon.setImageResource(com.gh.gamecenter.R.drawable.kaifu_time_icon)
                holder.binding.time.text = simpleDateFormat.format((gameEntity.serverTime!!) * 1000)
            }
        } else if (holder is FooterViewHolder) {
            // Position 0 is the top footer and reflects the initial load; any other footer is the
            // bottom one and reflects load-more. In both, failure is checked before finished, and
            // the footer is clickable only when it is not loading.
            val footerViewHolder = holder as FooterViewHolder?
            footerViewHolder!!.itemView.setBackgroundColor(getColorByIdWithContext(R.color.card_background_valid, mContext))
            // 判断是"加载更多" OR "全部加载"
            if (position == 0) {
                if (initFailed) {
                    footerViewHolder.loadingBar.visibility = View.GONE
                    footerViewHolder.hintView.setText(R.string.load_more_failed)
                    footerViewHolder.itemView.isClickable = true
                } else if (initOver) {
                    footerViewHolder.loadingBar.visibility = View.GONE
                    footerViewHolder.hintView.setText(R.string.loading_complete)
                    footerViewHolder.itemView.isClickable = true
                } else {
                    footerViewHolder.loadingBar.visibility = View.VISIBLE
                    footerViewHolder.hintView.setText(R.string.loading)
                    footerViewHolder.itemView.isClickable = false
                }
            } else {
                if (loadMoreFailed) {
                    footerViewHolder.loadingBar.visibility = View.GONE
                    footerViewHolder.hintView.setText(R.string.load_more_failed)
                    footerViewHolder.itemView.isClickable = true
                } else if (loadMoreOver) {
                    footerViewHolder.loadingBar.visibility = View.GONE
                    footerViewHolder.hintView.setText(R.string.loading_complete)
                    footerViewHolder.itemView.isClickable = true
                } else {
                    footerViewHolder.loadingBar.visibility = View.VISIBLE
                    footerViewHolder.hintView.setText(R.string.loading)
                    footerViewHolder.itemView.isClickable = false
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_FOOTER -> FooterViewHolder(inflater.inflate(R.layout.common_item_footer, parent, false))
            TYPE_TIME -> GameServerTimeViewHolder(KaifuItemTimeBinding.inflate(parent.getLayoutInflater(), parent, false))
            else -> GameTestViewHolder(GameTestItemBinding.inflate(parent.getLayoutInflater(), parent, false))
        }
    }

    /**
     * The key "down" updates the top footer's flags and redraws position 0; any other key updates
     * the bottom footer and redraws the last row. INIT means loading, INIT_OVER means finished and
     * INIT_FAILED means failed. INIT_LOADED and INIT_EMPTY clear all three flags, while other
     * states leave them as they are but still trigger a redraw.
     */
    fun onLoadStateChanged(state: Pair<String, LoadState>) {
        if ("down" == state.first) {
            when (state.second) {
                LoadState.INIT -> {
                    initLoading = true
                    initOver = false
                    initFailed = false
                }
                LoadState.INIT_OVER -> {
                    initLoading = false
                    initOver = true
                    initFailed = false
                }
                LoadState.INIT_LOADED, LoadState.INIT_EMPTY -> {
                    initLoading = false
                    initOver = false
                    initFailed = false
                }
                LoadState.INIT_FAILED -> {
                    initLoading = false
                    initOver = false
                    initFailed = true
                }
                else -> {}
            }
            notifyItemChanged(0)
        } else {
            when (state.second) {
                LoadState.INIT -> {
                    loadingMore = true
                    loadMoreOver = false
                    loadMoreFailed = false
                }
                LoadState.INIT_OVER -> {
                    loadingMore = false
                    loadMoreOver = true
                    loadMoreFailed = false
                }
                LoadState.INIT_LOADED, LoadState.INIT_EMPTY -> {
                    loadingMore = false
                    loadMoreOver = false
                    loadMoreFailed = false
                }
                LoadState.INIT_FAILED -> {
                    loadingMore = false
                    loadMoreOver = false
                    loadMoreFailed = true
                }
                else -> {}
            }
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Clears both footers' flags without notifying, so each footer shows the loading state the
     * next time it is bound.
     */
    fun resetState() {
        initOver = false
        initFailed = false
        initLoading = false

        loadMoreOver = false
        loadMoreFailed = false
        loadingMore = false
    }

    /**
     * Keeps the given list object itself as gameEntities. A full refresh is used unless appendPage
     * is true.
     */
    fun updateData(updateData: ArrayList<GameEntity>, isAll: Boolean, appendPage: Boolean = false, page: Int = 0) {
        gameEntities = updateData
        showTimeHeader = isAll
        if (appendPage) {
            // A "down" page is put in front of the list, and page is the number of games added
            // there. They sit right after the top footer, from position 1 on.
            notifyItemRangeInserted(1, page)
        } else {
            notifyDataSetChanged()
        }
    }
}
