/*
 * Renders a paged list that mixes date header rows, per-game server schedule cards and a trailing
 * footer, choosing the row kind from each ItemData. getItemViewType sends footer items to
 * TYPE_FOOTER, items with a time to TYPE_GAME and all others to TYPE_CALENDAR, and
 * onCreateViewHolder turns those types into holders. Header rows format their time with the
 * fragment's formatDate. The footer reflects the base adapter's isLoading, isNetworkError and
 * isOver flags, and a failed footer calls back into the view model to retry.
 */
package servers.calendar

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.analytics.GameBbsTracker
import app.analytics.GameRouter
import app.install.GameItemViewHolder
import app.paging.BaseListAdapter
import app.paging.LoadType
import app.tracking.dpToPxFloat
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemGameServerTestTimeBinding
import com.gh.gamecenter.databinding.ItemServerCalendarServerBinding
import com.gh.gamecenter.databinding.ItemServersCalendarBinding
import servers.calendar.ServersCalendarListViewModel.ItemData
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView

class ServersCalendarListAdapter(
    context: Context,
    private val viewModel: ServersCalendarListViewModel,
) : BaseListAdapter<ItemData>(context) {

    companion object {
        const val TYPE_FOOTER = 100
        const val TYPE_GAME = 200
        const val TYPE_CALENDAR = 300

        /**
         * Cap on server rows drawn per card; the total-count label appears only when serversTotal
         * exceeds it.
         */
        const val MAX_SERVERS_SHOWN = 3
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = when {
        items[position].isFooter() -> TYPE_FOOTER
        // An item carrying a time becomes a date header row despite the constant's name; its
        // GameTimeViewHolder comes from the else branch of onCreateViewHolder.
        items[position].time != null -> TYPE_GAME
        else -> TYPE_CALENDAR
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ServersCalendarViewHolder -> {
                // Items that are neither footer nor header but have no game return here without
                // binding anything.
                val game = items[position].gameOrNull ?: return
                val binding = holder.binding
                binding.root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ui_surface))

                binding.icon.setGame(game.toGameEntity())
                binding.gameName.text = game.name
                binding.gameName.setTextColor(ContextCompat.getColor(mContext, R.color.text_primary))
                GameItemViewHolder.bindSubtitleFull(game.toGameEntity(), binding.subtitle)

                // For example, serversTotal 5 shows the count label, while 3 hides it.
                if (game.serversTotal > MAX_SERVERS_SHOWN) {
                    binding.serverCount.isVisible = true
                    binding.serverCount.text = binding.root.context.getString(R.string.servers_calendar_list_server_count, game.serversTotal)
                } else {
                    binding.serverCount.isGone = true
                }

                // For example, five servers draw only the first three; subList is a view of the
                // original list, not a copy.
                val servers = if (game.servers.size > MAX_SERVERS_SHOWN) game.servers.subList(0, MAX_SERVERS_SHOWN) else game.servers
                // Server rows are inflated fresh on every bind, so the previous rows must be
                // cleared first or a recycled card would keep stacking them.
                binding.servers.removeAllViews()
                binding.serversContainer.background = ContextCompat.getDrawable(mContext, R.drawable.bg_shape_f8_radius_8)
                servers.forEachIndexed { i, server ->
                    val serverBinding = ItemServerCalendarServerBinding.inflate(inflater, binding.servers, true)
                    // A non-empty note takes precedence over remark as the displayed name.
                    serverBinding.name.text = if (server.note.isNullOrEmpty()) server.remark else server.note
                    serverBinding.time.text = server.formatTime("HH:mm")

                    serverBinding.root.layoutParams = (serverBinding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // Only rows before the last get the 8dp gap; with three rows, rows 0 and 1
                        // get it and row 2 does not.
                        bottomMargin = if (i < servers.size - 1) 8f.dpToPxFloat() else 0
                    }
                }
                binding.root.setOnClickListener {
                    // startMidnight goes to the router unchanged and to the tracker narrowed to
                    // Int.
                    GameRouter.openServerCalendar(it.context, game.id, game.startMidnight)
                    GameBbsTracker.trackLaunchSubscribeClick(game.id, game.name, game.startMidnight.toInt())
                }
            }
            is GameTimeViewHolder -> {
                val binding = holder.binding
                binding.root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ui_surface))
                binding.timeTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_secondary))
                // The item's time is in seconds, while formatDate expects milliseconds, hence the
                // factor of 1000.
                binding.timeTv.text = ServersCalendarListFragment.formatDate(mContext, (items[position].time ?: 0L) * 1000)
            }
            is ProgressStateView -> bindFooter(holder, isLoading, isNetworkError, isOver)
        }
    }

    /**
     * States are checked in the order failed, load-over, loading, then idle; only the failed state
     * is clickable and triggers a RETRY load. The other states clear the listener so a recycled
     * footer does not keep the retry handler.
     */
    fun bindFooter(viewHolder: ProgressStateView, isLoading: Boolean, isFailed: Boolean, isLoadOver: Boolean) {
        if (isFailed) {
            viewHolder.loadingBar.isGone = true
            viewHolder.hintView.setText(R.string.loading_failed_retry)
            viewHolder.itemView.isClickable = true
            viewHolder.itemView.setOnClickListener {
                viewModel.loadData(LoadType.RETRY)
            }
        } else if (isLoadOver) {
            viewHolder.loadingBar.isGone = true
            viewHolder.hintView.setText(R.string.load_over_hint)
            viewHolder.itemView.isClickable = false
            viewHolder.itemView.setOnClickListener(null)
        } else if (isLoading) {
            viewHolder.loadingBar.isVisible = true
            viewHolder.hintView.setText(R.string.loading)
            viewHolder.itemView.isClickable = false
            viewHolder.itemView.setOnClickListener(null)
        } else {
            viewHolder.loadingBar.isGone = true
            viewHolder.hintView.setText(R.string.loading_more_hint)
            viewHolder.itemView.isClickable = false
            viewHolder.itemView.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The footer uses the adapter's inflater, while the two binding-based holders use the
            // parent's inflater.
            TYPE_FOOTER -> ProgressStateView(inflater.inflate(R.layout.refresh_footerview, parent, false))
            TYPE_CALENDAR -> ServersCalendarViewHolder(ItemServersCalendarBinding.inflate(parent.layoutInflaterOf(), parent, false))
            else -> GameTimeViewHolder(ItemGameServerTestTimeBinding.inflate(parent.layoutInflaterOf(), parent, false))
        }
    }

    /**
     * Holder for the date header rows.
     */
    class GameTimeViewHolder(var binding: ItemGameServerTestTimeBinding) : RecyclerView.ViewHolder(binding.root)
    class ServersCalendarViewHolder(val binding: ItemServersCalendarBinding) : RecyclerView.ViewHolder(binding.root)
}
