/*
 * Shows a list of game server openings in a RecyclerView: a status row at position 0, one row per
 * entry of games (shifted by one), and a status row at the end. Each entry becomes either a time
 * header (hot or dated) or a game row, decided in getItemViewType from openTime and isHot. Paging
 * state arrives through onLoadStateChanged, which sets refresh or load-more flags and rebinds the
 * matching status row. While binding game rows, it builds an exposure event per adapter position;
 * later download and detail clicks look these events up by position.
 */
package app.servers

import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DownloadItemUtils
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.download8.GameDownloadViews
import app.exposure.ExposureLookup
import app.exposure2.ExposureAction
import app.install.GameItemViewHolder
import app.paging.LoadState
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.layoutInflaterOf
import app.ui.widget.DrawableFactory
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.GameTestItemBinding
import com.gh.gamecenter.databinding.KaifuItemTimeBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import app.utils.DensityUtils
import com.gh.common.util.StringUtils
import viewholder.GameTestHolder
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The viewModel supplies timing, hour and serverType for exposure titles and handles row
 * expansion; exposureSources, which may be null, is copied into every game row's source list, and
 * entrance prefixes the entrance strings built for download and detail clicks.
 */
class GameServersContentAdapter(context: Context, private val viewModel: ServersViewModel,
                                private val exposureSources: ArrayList<ExposureSource>?,
                                private val entrance: String
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context), ExposureLookup {

    /**
     * Load-more flags; they drive only the last status row, and at most one of the three is set
     * after any handled state.
     */
    private var loadingMore = false
    private var loadMoreOver = false
    private var loadMoreFailed = false

    val isLoadingMore: Boolean
        get() = loadingMore

    val isLoadMoreOver: Boolean
        get() = loadMoreOver

    val isRefreshing: Boolean
        get() = refreshing

    val isRefreshOver: Boolean
        get() = refreshOver

    /**
     * Refresh flags; they drive only the status row at position 0.
     */
    private var refreshing = false
    private var refreshOver = false
    private var refreshFailed = false

    /**
     * Index i here is shown at adapter position i + 1, because position 0 is taken by the top
     * status row.
     */
    var games = arrayListOf<GameEntity>()
    /**
     * Keyed by adapter position and filled only when game rows bind, so a time or status position
     * returns null from findEvent.
     */
    private val exposureEvents = SparseArray<ExposureEvent>()

    private var showKaifuTime = false

    override fun findEvent(position: Int): ExposureEvent? {
        return exposureEvents[position]
    }

    override fun findEventList(position: Int): List<ExposureEvent>? {
        return null
    }

    /**
     * Clears all six flags at once, so both status rows fall back to the plain loading look the
     * next time they bind.
     */
    fun resetLoadState() {
        loadingMore = false
        refreshing = false
        refreshFailed = false
        loadMoreOver = false
        loadMoreFailed = false
        refreshOver = false
    }

    /**
     * The key "down" routes the state to the refresh flags and the top row; any other key goes to
     * the load-more flags and the bottom row. INIT_LOADED and INIT_EMPTY both clear every flag,
     * and states not listed leave the flags unchanged but still rebind the row.
     */
    fun onLoadStateChanged(pair: Pair<String, LoadState>) {
        if (pair.first == "down") {
            when (pair.second) {
                LoadState.INIT -> {
                    refreshing = true
                    refreshOver = false
                    refreshFailed = false
                }
                LoadState.INIT_OVER -> {
                    refreshing = false
                    refreshOver = true
                    refreshFailed = false
                }
                LoadState.INIT_LOADED, LoadState.INIT_EMPTY -> {
                    refreshing = false
                    refreshOver = false
                    refreshFailed = false
                }
                LoadState.INIT_FAILED -> {
                    refreshing = false
                    refreshOver = false
                    refreshFailed = true
                }
                else -> {}
            }
            notifyItemChanged(0)
        } else {
            when (pair.second) {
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
     * Keeps the passed list itself, not a copy. With rangeUpdate, only positions 0 to count - 1
     * are rebound; otherwise the whole list is refreshed.
     */
    fun updateData(updateData: ArrayList<GameEntity>, showKaifuTime: Boolean,
                   rangeUpdate: Boolean = false, count: Int = 0) {
        games = updateData
        this.showKaifuTime = showKaifuTime
        if (!rangeUpdate) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeChanged(0, count)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameTestHolder) {
            // Adapter position 3 reads games[2]; a game row is never at position 0, because
            // getItemViewType makes that the status type.
            val index = position - 1
            val gameEntity = games[index]
            // Writes to the shared entity itself, so the trace also holds wherever else this
            // object is used.
            gameEntity.trace = "GameServers"

            var sourceForExposure = ""

            // A server time of 0 marks the entry as a hot opening, and its exposure gets the fixed
            // hot label in place of the filter-based title.
            gameEntity.serverEntity?.run {
                if (this.time == 0L) {
                    sourceForExposure = "热门开服"
                }
            }

            val sourceList = ArrayList<ExposureSource>()

            exposureSources?.let {
                sourceList.addAll(it)
            }

            sourceList.add(ExposureSource("开服表"))

            if (sourceForExposure.isNotEmpty()) {
                sourceList.add(ExposureSource("开服", sourceForExposure))
            } else {
                val title = buildTitle()
                sourceList.add(ExposureSource("开服", title))
            }

            // Replaces any event stored earlier for this position, so the entry always matches the
            // game bound last.
            ExposureEvent.createEvent(gameEntity, sourceList, null, ExposureAction.EXPOSURE).run {
                exposureEvents.put(position, this)
            }

            // 展开其他开服信息
            val extendServers = gameEntity.serverRemaining
            // A null serverRemaining hides the expand bar; a list, even an empty one, shows it
            // with its size in the text.
            if (extendServers == null) {
                holder.binding.extendContainer.isVisible = false
            } else {
                holder.binding.extendContainer.isVisible = true

                holder.binding.extendContainer.setBackgroundColor(getColorWithContext(R.color.ui_surface, mContext))

                holder.binding.extendContent.setTextColor(getColorWithContext(R.color.text_theme, mContext))
                holder.binding.extendContent.text = "展开剩余${extendServers.size}条开服信息"
                // position is captured at bind time; the view model expands this entity, then the
                // row is rebound so that its new content shows.
                holder.binding.extendContent.setOnClickListener {
                    viewModel.expandServers(gameEntity, position)
                    notifyItemChanged(position)
                }
            }

            // getItemViewType(index) looks at the row just above this one, so a game row right
            // under a time header gets a 4dp top padding instead of 8dp. For position 1, index is
            // 0, which is the status type, so that branch is skipped.
            if (position != 0 && getItemViewType(index) == TYPE_TIME) {
                holder.binding.contentContainer.setPadding(DensityUtils.dp2px(16F), DensityUtils.dp2px(4F), DensityUtils.dp2px(18F), DensityUtils.dp2px(8F))
            } else {
                // A game row followed by a time header gets 16dp bottom padding. At the last game
                // row, position + 1 is the bottom status row, so it keeps 8dp.
                if (getItemViewType(position + 1) == TYPE_TIME) {
                    holder.binding.contentContainer.setPadding(DensityUtils.dp2px(16F), DensityUtils.dp2px(8F), DensityUtils.dp2px(18F), DensityUtils.dp2px(16F))
                } else {
                    holder.binding.contentContainer.setPadding(DensityUtils.dp2px(16F), DensityUtils.dp2px(8F), DensityUtils.dp2px(18F), DensityUtils.dp2px(8F))
                }
            }

            bindGameItem(gameEntity, holder)

        } else if (holder is KaifuTimeViewHolder) {
            holder.binding.root.setBackgroundColor(getColorWithContext(R.color.ui_surface, mContext))
            holder.binding.timeText.setTextColor(getColorWithContext(R.color.text_primary, mContext))

            // The spacer shows only on the first data row, and only when showKaifuTime was passed
            // true to updateData.
            if (showKaifuTime && position == 1) {
                holder.binding.emptyView.isVisible = true
            } else {
                holder.binding.emptyView.isVisible = false
            }

            val currentTimeEntity = games[position - 1]

            // A hot header gets the hot icon and fixed text; any other header needs a non-null
            // openTime.
            if (currentTimeEntity.isHot!!) {
                holder.binding.header.setImageResource(R.drawable.ic_kaifu_hot)
                holder.binding.timeText.text = "热门开服"
            } else {
                val format = SimpleDateFormat("yyyy-MM-dd (EEEE) HH:mm", Locale.CHINA)
                holder.binding.header.setImageResource(R.drawable.kaifu_time_icon)
                // openTime is multiplied by 1000 before formatting, so it holds seconds;
                // 1700000000 becomes 1700000000000 milliseconds for the date.
                holder.binding.timeText.text = format.format((currentTimeEntity.openTime!!) * 1000)
            }
        } else if (holder is FooterViewHolder) {
            val itemView = holder.itemView
            itemView.setBackgroundColor(getColorWithContext(R.color.ui_background, mContext))
            // Position 0 is the top status row and uses the refresh flags; any other footer
            // position uses the load-more flags. Failure takes priority over "over", and the row
            // is clickable only in those two states.
            if (position == 0) {
                if (refreshFailed) {
                    holder.loadingBar.visibility = View.GONE
                    holder.hintView.setText(R.string.loading_failed_retry)
                    holder.itemView.isClickable = true
                } else if (refreshOver) {
                    holder.loadingBar.visibility = View.GONE
                    holder.hintView.setText(R.string.load_over_hint)
                    holder.itemView.isClickable = true
                } else {
                    holder.loadingBar.visibility = View.VISIBLE
                    holder.hintView.setText(R.string.loading)
                    holder.itemView.isClickable = false
                }
            } else {
                if (loadMoreFailed) {
                    holder.loadingBar.visibility = View.GONE
                    holder.hintView.setText(R.string.loading_failed_retry)
                    holder.itemView.isClickable = true
                } else if (loadMoreOver) {
                    holder.loadingBar.visibility = View.GONE
                    holder.hintView.setText(R.string.load_over_hint)
                    holder.itemView.isClickable = true
                } else {
                    holder.loadingBar.visibility = View.VISIBLE
                    holder.hintView.setText(R.string.loading)
                    holder.itemView.isClickable = false
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list gives no rows at all, status rows included; three games give five rows, at
        // positions 0 to 4.
        return if (games.size == 0) 0 else games.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        // Both ends share the status type; for three games, positions 0 and 4 are status rows.
        return if (position == games.size + 1 || position == 0) {
            TYPE_FOOTER
        } else {
            val gameEntity = games[position - 1]
            // A non-zero openTime makes a time header. isHot is read only when openTime is null or
            // 0, and there it must be non-null.
            if (gameEntity.openTime != null && gameEntity.openTime != 0L) {
                TYPE_TIME
            } else if (gameEntity.isHot!!) {
                TYPE_TIME
            } else {
                TYPE_GAME
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_TIME -> {
                holder = KaifuTimeViewHolder(KaifuItemTimeBinding.inflate(parent.layoutInflaterOf(), parent, false))
            }
            TYPE_GAME -> {
                holder = GameTestHolder(GameTestItemBinding.inflate(parent.layoutInflaterOf(), parent, false))
            }
            TYPE_FOOTER -> {
                val view = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false)
                holder = FooterViewHolder(view)
            }
            else -> holder = GameTestHolder(GameTestItemBinding.inflate(parent.layoutInflaterOf(), parent, false))
        }

        return holder
    }

    /**
     * Builds the exposure title from the view model's filters: timing "tomorrow" with no hour or
     * server type gives "明日开服". If serverType is set, "+" is put before it and each "-" in it
     * becomes "+", so "a-b" adds "+a+b".
     */
    fun buildTitle(): String {
        return buildString {
            when (viewModel.timing) {
                "today" -> {
                    append("今日")
                }
                "tomorrow" -> {
                    append("明日")
                }
                "after" -> {
                    append("后续")
                }
                else -> {
                    append("全部")
                }
            }

            append("开服")

            if (viewModel.hour != null) {
                append(viewModel.hour)
                append("时")
            }

            if (viewModel.serverType != null) {
                append("+")
                append(viewModel.serverType!!.replace("-", "+"))
            }
        }
    }

    private fun bindGameItem(game: GameEntity, holder: GameTestHolder) {
        holder.binding.contentContainer.background = getDrawableWithContext(R.drawable.reuse_listview_item_style, mContext)
        holder.nameView.setTextColor(getColorWithContext(R.color.text_primary, mContext))
        holder.subtitleView.setTextColor(getColorWithContext(R.color.text_tertiary, mContext))

        holder.nameView.text = game.name
        GameDownloadViews.bindGameIcon(holder.iconView, game)

        // 测试时间
        if (game.serverEntity != null && !TextUtils.isEmpty(game.serverEntity?.remark)) {
            holder.binding.homeTestTime.visibility = View.VISIBLE
            holder.binding.homeTestTime.text = game.serverEntity?.remark
            holder.binding.homeTestTime.background = DrawableFactory.createColorResDrawable(R.color.tag_orange)
        } else {
            holder.binding.homeTestTime.visibility = View.GONE
        }

        // isTodayServer must be non-null. When it is false, serverEntity must be non-null as well,
        // because its type is read without a check.
        if (game.isTodayServer!!) {
            holder.binding.homeTestType.visibility = View.VISIBLE
            holder.binding.homeTestType.text = "今日开服"
            holder.binding.homeTestType.background = DrawableFactory.createColorResDrawable(R.color.tag_yellow)
        } else {
            val type = game.serverEntity!!.type
            if (TextUtils.isEmpty(type)) {
                holder.binding.homeTestType.visibility = View.GONE
            } else {
                // For these three types the yellow tag shows the note only when the note is
                // non-empty, and is hidden otherwise. Any other non-empty type shows the tag with
                // the note text, whatever that text is.
                if (type == "不删档内测" || type == "删档内测" || type == "公测") {
                    if (TextUtils.isEmpty(game.serverEntity?.note)) {
                        if (game.serverEntity?.note.isNullOrEmpty()) {
                            holder.binding.homeTestType.visibility = View.GONE
                        } else {
                            holder.binding.homeTestType.text = if (type == "公测") "${game.serverEntity?.type}：${game.serverEntity?.note}" else game.serverEntity?.note
                            holder.binding.homeTestType.background = DrawableFactory.createColorResDrawable(R.color.tag_yellow)
                            holder.binding.homeTestType.visibility = View.VISIBLE
                        }
                    } else {
                        holder.binding.homeTestType.text = game.serverEntity?.note
                        holder.binding.homeTestType.background = DrawableFactory.createColorResDrawable(R.color.tag_yellow)
                        holder.binding.homeTestType.visibility = View.VISIBLE
                    }
                } else {
                    holder.binding.homeTestType.text = game.serverEntity?.note
                    holder.binding.homeTestType.background = DrawableFactory.createColorResDrawable(R.color.tag_yellow)
                    holder.binding.homeTestType.visibility = View.VISIBLE
                }
            }
        }

        // This fills the full subtitle view from the game; subtitleView below is set separately.
        GameItemViewHolder.bindSubtitleFull(
            game, holder.binding.gameSubtitle
        )

        if (game.apkList.isEmpty()) {
            holder.subtitleView.text = game.subtitle
        } else {
            // If the game has at least one APK, the first one's size comes before the subtitle,
            // separated by two spaces.
            holder.subtitleView.text = String.format("%s  %s", game.apkList[0].sizeValue, game.subtitle)
        }

        val downloadButton = holder.downloadButton
        // With entrance "home" at adapter position 4, this gives "home+(开服表[4])". Positions are
        // read at bind time here, but at click time in the detail listener below.
        val entrance = StringUtils.buildString(this.entrance, "+(开服表[", holder.adapterPosition.toString(), "])")
        val detailEntrance = StringUtils.buildString("开服表:", game.name)

        // The exposure event is looked up by the current adapter position, so it is null if no
        // game row has been bound there. The callback rebinds this row after a download action.
        DownloadItemUtils.setupDownloadClick(mContext, downloadButton, game, entrance, "其他", detailEntrance, exposureEvents[holder.adapterPosition]) {
            DownloadItemUtils.notifyAdapterItem(holder, this)
        }

        DownloadItemUtils.bindDownloadHolder(mContext, game, holder)

        // The entrance and the exposure event are rebuilt at click time from adapterPosition, so
        // they follow the row if it has moved since it was bound.
        holder.itemView.setOnClickListener {
            GameDetailActivity.startGameDetailActivity(mContext, game, StringUtils.buildString(this.entrance, "+(开服表[", holder.adapterPosition.toString(), "])"), exposureEvents[holder.adapterPosition])
        }

    }

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; TYPE_FOOTER
     * covers both the top and the bottom status row.
     */
    companion object {
        const val TYPE_TIME = 0
        const val TYPE_GAME = 1
        const val TYPE_FOOTER = 2
    }
}
