/*
 * Renders server-calendar reminder entries kept in the inherited dataList, where an entry flagged
 * isFooter becomes the footer row and every other entry becomes a game row. A game row shows the
 * game's icon, name and subtitle, then a date text and a coloured status label taken from the
 * first server's notify setting and the game's status string. Clicking a game row opens the server
 * calendar and logs an analytics event. bindFooter turns the inherited isLoading, isError and
 * isEnd flags into the footer's look, and only the error footer is clickable, which asks the view
 * model to reload with LoadType.RETRY.
 */
package com.gh.gamecenter.gamedetail.fuli.kaifu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.ItemServersCalendarRemindBinding
import com.gh.gamecenter.feature.entity.ServerCalendarEntity
import com.gh.gamecenter.feature.entity.ServerCalendarGame
import com.gh.gamecenter.feature.entity.ServerCalendarNotifySetting
import com.gh.gamecenter.feature.game.GameItemViewHolder
import helper.AnalyticsTracker
import app.analytics.GameRouter
import app.paging.LoadType
import java.text.SimpleDateFormat
import java.util.Locale

class ServersCalendarRemindListAdapter(
    context: Context,
    private val viewModel: ServersCalendarRemindListViewModel
) : ListAdapter<ServersCalendarRemindListViewModel.ItemData>(context) {

    companion object {
        const val UNKNOWN_SERVER = "未知服"
        const val VIEW_TYPE_FOOTER = 100
        const val VIEW_TYPE_ITEM = 200

        /**
         * Compared with game.status below; any value not listed here gets the expired label and
         * the non-blue colour.
         */
        const val STATUS_TODO = "todo"
        const val STATUS_COMING = "coming"
        const val STATUS_OPENED = "opened"
        const val STATUS_HAS_NEW = "has_new"
        const val STATUS_EXPIRED = "expired"
    }

    /**
     * Only keeps the generated binding so onBindViewHolder can reach the row's child views.
     */
    class ServersCalendarRemindViewHolder(val binding: ItemServersCalendarRemindBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * No footer row is added here, so a footer appears only if the view model puts an isFooter
         * entry into dataList.
         */
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (dataList[position].isFooter) {
            VIEW_TYPE_FOOTER
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ServersCalendarRemindViewHolder) {
            // An entry without serverGame returns before any view is touched.
            val game = dataList[position].serverGame ?: return
            holder.binding.gameIcon.displayGameIcon(game.gameEntity)
            holder.binding.gameName.text = game.gameName
            GameItemViewHolder.applyGameSubtitle(game.gameEntity, holder.binding.subtitle)
            val context = holder.binding.root.context

            // Only the first server of the game is shown. A game with no servers, a server without
            // a notify setting, or a game without a status shows no time or status and has no click.
            holder.binding.serverTime.text = ""
            // These resets run before the early returns so a recycled holder cannot keep the
            // previous row's text or click handler.
            holder.binding.serverStatus.text = ""
            holder.binding.root.setOnClickListener(null)
            val server = game.serverList.firstOrNull() ?: return
            val notifySetting = server.notifySetting ?: return
            val notifyStatus = game.status ?: return

            // The note wins over the remark when both are set. For example, status coming with a
            // null note and a non-empty remark shows month, day, hour and minute plus the remark;
            // status expired always takes the date-only branch.
            if ((!server.note.isNullOrEmpty() || server.remark.isNotEmpty()) && notifyStatus != STATUS_HAS_NEW && notifyStatus != STATUS_EXPIRED) {
                // notifySetting.time is treated as seconds and multiplied by 1000 for the
                // millisecond-based formatter, which uses the device's default locale and time
                // zone.
                val simpleTimeZone = SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())
                holder.binding.serverTime.text =
                    context.getString(
                        R.string.servers_calendar_remind_list_server_name,
                        simpleTimeZone.format(notifySetting.time * 1000),
                        if (!server.note.isNullOrEmpty()) server.note else server.remark
                    )
            } else {
                // 未设置备注，或已有新服/已过期时只显示日期
                val simpleTimeZone = SimpleDateFormat("MM月dd日", Locale.getDefault())
                holder.binding.serverTime.text = simpleTimeZone.format(notifySetting.time * 1000)
            }
            if (notifyStatus == STATUS_TODO || notifyStatus == STATUS_COMING) {
                val color = ContextCompat.getColor(context, R.color.background_blue)
                holder.binding.serverStatus.setTextColor(color)
            } else {
                val color = ContextCompat.getColor(context, R.color.reboot_detail_color)
                holder.binding.serverStatus.setTextColor(color)
            }
            holder.binding.serverStatus.text = context.getString(
                when (notifyStatus) {
                    STATUS_COMING -> R.string.servers_calendar_remind_status_coming
                    STATUS_OPENED -> R.string.servers_calendar_remind_status_opened
                    STATUS_TODO -> R.string.servers_calendar_remind_status_todo
                    STATUS_HAS_NEW -> R.string.servers_calendar_remind_status_has_new
                    else -> R.string.servers_calendar_remind_status_expired
                }
            )
            // The listener captures this row's game, server and setting, so it is set on every
            // bind rather than once in onCreateViewHolder.
            holder.binding.root.setOnClickListener {
                onServerClick(game, server, notifySetting, notifyStatus, it)
            }

        } else if (holder is FooterViewHolder) {
            // The footer state comes from flags held by the base adapter, not from the footer
            // entry in dataList.
            bindFooter(holder, isLoading, isError, isEnd)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than the footer gets a game-row holder.
        return if (viewType == VIEW_TYPE_FOOTER) {
            val view = inflater.inflate(R.layout.footer_item, parent, false)
            FooterViewHolder(view)
        } else {
            // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) by reflection
            // with attach false, because RecyclerView attaches the row itself.
            val binding = ItemServersCalendarRemindBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, parent.getLayoutInflater(), parent, false) as ItemServersCalendarRemindBinding
            ServersCalendarRemindViewHolder(binding)
        }
    }

    /**
     * The checks run in a fixed priority: error, then end, then loading, then idle. If isError and
     * isLoading are both true, the error hint and retry click win and the loading bar stays
     * hidden.
     */
    fun bindFooter(
        viewHolder: FooterViewHolder,
        isLoading: Boolean,
        isError: Boolean,
        isEnd: Boolean
    ) {
        if (isError) {
            viewHolder.loadingBar.isGone = true
            viewHolder.hintView.setText(R.string.footer_error_hint)
            with(viewHolder.itemView) {
                isClickable = true
                // Only the error state is clickable; a tap triggers a retry through onRetryClick.
                setOnClickListener { onRetryClick(this@ServersCalendarRemindListAdapter, it) }
            }
        } else if (isEnd) {
            viewHolder.loadingBar.isGone = true
            viewHolder.hintView.setText(R.string.footer_end_hint)
            with(viewHolder.itemView) {
                isClickable = false
                // The listener is cleared explicitly because the same footer holder may earlier
                // have been bound in the error state.
                setOnClickListener(null)
            }
        } else if (isLoading) {
            viewHolder.loadingBar.isGone = false
            viewHolder.hintView.setText(R.string.footer_loading_hint)
            with(viewHolder.itemView) {
                isClickable = false
                setOnClickListener(null)
            }
        } else {
            viewHolder.loadingBar.isGone = true
            viewHolder.hintView.setText(2131886663)
            with(viewHolder.itemView) {
                isClickable = false
                setOnClickListener(null)
            }
        }
    }

    private fun onServerClick(
        game: ServerCalendarGame,
        server: ServerCalendarEntity,
        notifySetting: ServerCalendarNotifySetting,
        notifyStatus: String,
        it: View,
    ) {
        val context = it.context
        // The calendar is opened at the server's own time, while the analytics value below comes
        // from the notify setting.
        GameRouter.openServerCalendar(context, game.gameId, server.time)
        AnalyticsTracker.logServersCalendarRemindClick(
            game.gameId,
            game.gameName,
            ((notifySetting.time - notifySetting.offset)).toInt(),
            notifyStatus
        )
    }


    private fun onRetryClick(adapter: ServersCalendarRemindListAdapter, view: View) {
        // Reloads through the view model with LoadType.RETRY; the view model is expected to update
        // the flags that bindFooter reads.
        adapter.viewModel.loadData(LoadType.RETRY)
    }
}
