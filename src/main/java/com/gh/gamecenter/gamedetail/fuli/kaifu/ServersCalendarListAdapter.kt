/*
 * Renders a server-opening calendar as three row kinds: date rows, game rows listing up to three
 * server entries, and a footer that reflects load state. Each row comes from an ItemData in
 * dataList, and getItemViewType decides its kind. onCreateViewHolder and onBindViewHolder switch
 * on the same kinds. Tapping a game row opens that game's server calendar and logs an analytics
 * event. A footer in the error state calls the view model's loadData with RETRY. Date rows get
 * their text from ServersCalendarListFragment.formatDate, which expects milliseconds.
 */
package com.gh.gamecenter.gamedetail.fuli.kaifu

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.ItemGameServerTestTimeBinding
import com.gh.gamecenter.databinding.ItemServerCalendarServerBinding
import com.gh.gamecenter.databinding.ItemServersCalendarBinding
import com.gh.gamecenter.feature.entity.ServerCalendarGame
import com.gh.gamecenter.feature.game.GameItemViewHolder
import helper.AnalyticsTracker
import app.analytics.GameRouter
import app.paging.LoadType

class ServersCalendarListAdapter(context: Context, val viewModel: ServersCalendarListViewModel)
    : ListAdapter<ServersCalendarListViewModel.ItemData>(context) {
    companion object {
        /**
         * Caps how many server entries each game row draws. The count label appears only when
         * serverCount exceeds this cap.
         */
        const val MAX_DISPLAY_COUNT = 3

        const val TYPE_FOOTER = 100
        const val TYPE_TIME = 200
        const val TYPE_SERVER = 300
    }
    class ServersCalendarViewHolder(val binding: ItemServersCalendarBinding) : RecyclerView.ViewHolder(binding.root)

    class ServersCalendarTimeViewHolder(var binding: ItemGameServerTestTimeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Order matters: the footer flag is checked first, so a footer item wins even if it carries a
     * time. Any item with neither a footer flag nor a time becomes a server row, even when
     * gameValue is null.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataList[position].isFooter) {
            TYPE_FOOTER
        } else if (dataList[position].timeValue != null) {
            TYPE_TIME
        } else {
            TYPE_SERVER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ServersCalendarViewHolder) {
            // A row with no game returns before any reset, so the recycled view keeps whatever it
            // showed before.
            val game = dataList[position].gameValue ?: return
            holder.binding.root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))

            holder.binding.gameIcon.displayGameIcon(game.toGameEntity())
            holder.binding.gameName.text = game.name
            holder.binding.gameName.setTextColor(ContextCompat.getColor(mContext, R.color.text_title))

            val item = game.toGameEntity()
            GameItemViewHolder.applyGameSubtitle(item, holder.binding.subtitle)

            // serverCount is checked separately from servers.size. For example, serverCount 5
            // shows the label and serverCount 3 hides it.
            if (game.serverCount > MAX_DISPLAY_COUNT) {
                holder.binding.serverCount.visibility = View.VISIBLE
                holder.binding.serverCount.text = holder.binding.root.context.getString(R.string.servers_calendar_list_server_count, game.serverCount)
            } else {
                holder.binding.serverCount.visibility = View.GONE
            }

            // With 5 servers, only indexes 0 to 2 are drawn; with 2 servers, both are drawn.
            val serverList = if (game.servers.size > MAX_DISPLAY_COUNT) {
                game.servers.subList(0, MAX_DISPLAY_COUNT)
            } else {
                game.servers
            }

            // Rows are recycled, so entries inflated by an earlier bind must be cleared first;
            // otherwise they would pile up.
            holder.binding.serverContainer.removeAllViews()
            holder.binding.serverLayout.background = ContextCompat.getDrawable(mContext, R.drawable.bg_shape_f8_radius_8)

            serverList.forEachIndexed { index, server ->
                val itemServerBinding = ItemServerCalendarServerBinding.inflate(layoutInflater, holder.binding.serverContainer, true)
                // Shows the note, falling back to remark when the note is null or empty.
                itemServerBinding.serverNote.text = if (server.note.isNullOrEmpty()) server.remark else server.note
                itemServerBinding.serverTime.text = server.formatTime("HH:mm")
                // Entries get an 8dp gap between them and none after the last. With 3 entries,
                // indexes 0 and 1 get 8dp and index 2 gets 0.
                itemServerBinding.root.layoutParams = (itemServerBinding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = if (index < serverList.size - 1) {
                        8F.dpToPx()
                    } else {
                        0
                    }
                }
            }

            holder.binding.root.setOnClickListener { onGameClick(game, it) }
        } else if (holder is ServersCalendarTimeViewHolder) {
            holder.binding.root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))

            holder.binding.time.setTextColor(ContextCompat.getColor(mContext, R.color.text_fourth))
            // timeValue is in seconds and is scaled to milliseconds here. A null time falls back
            // to 0, which formats as the epoch date.
            holder.binding.time.text = ServersCalendarListFragment.formatDate(mContext, (dataList[position].timeValue ?: 0L) * 1000)

        } else if (holder is FooterViewHolder) {
            // The footer state comes from the base adapter's isLoading, isError and isNoMore
            // flags.
            bindFooter(holder, isLoading, isError, isNoMore)
        }
    }

    private fun onGameClick(game: ServerCalendarGame, view: View) {
        GameRouter.openServerCalendar(view.context, game.id, game.time)
        // The game time is narrowed to Int for the analytics call.
        AnalyticsTracker.logServerCalendarGameClick(game.id, game.name, game.time.toInt())
    }

    /**
     * Retry reloads through the adapter's view model, using the RETRY load type.
     */
    private fun onRetryClick(adapter: ServersCalendarListAdapter, view: View) {
        adapter.viewModel.loadData(LoadType.RETRY)
    }

    /**
     * Any type not matched here, including TYPE_TIME, gets the date-row holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_FOOTER -> {
                val view = layoutInflater.inflate(R.layout.view_footer, parent, false)
                FooterViewHolder(view)
            }
            TYPE_SERVER -> {
                val binding = ItemServersCalendarBinding.inflate(parent.getLayoutInflater(), parent, false)
                ServersCalendarViewHolder(binding)
            }
            else -> {
                val binding = ItemGameServerTestTimeBinding.inflate(parent.getLayoutInflater(), parent, false)
                ServersCalendarTimeViewHolder(binding)
            }
        }
    }

    /**
     * Error takes precedence over no-more, which takes precedence over loading. Only the error
     * state is clickable and wires retry. The other states clear the listener, so a recycled
     * footer cannot keep a stale retry action.
     */
    fun bindFooter(viewHolder: FooterViewHolder, isLoading: Boolean, isError: Boolean, isNoMore: Boolean) {
        if (isError) {
            viewHolder.loading.visibility = View.GONE
            viewHolder.hint.setText(2131886662)
            viewHolder.itemView.isClickable = true
            viewHolder.itemView.setOnClickListener { onRetryClick(this, it) }
        } else if (isNoMore) {
            viewHolder.loading.visibility = View.GONE
            viewHolder.hint.setText(2131886656)
            viewHolder.itemView.isClickable = false
            viewHolder.itemView.setOnClickListener(null)
        } else if (isLoading) {
            viewHolder.loading.visibility = View.VISIBLE
            viewHolder.hint.setText(2131886658)
            viewHolder.itemView.isClickable = false
            viewHolder.itemView.setOnClickListener(null)
        } else {
            viewHolder.loading.visibility = View.GONE
            viewHolder.hint.setText(2131886663)
            viewHolder.itemView.isClickable = false
            viewHolder.itemView.setOnClickListener(null)
        }
    }
}
