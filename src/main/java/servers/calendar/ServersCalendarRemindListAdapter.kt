/*
 * Shows a paged list of launch reminders, with a footer row whose state follows the base adapter's
 * loading flags. Each reminder row shows the game's icon, name and subtitle, then a date or
 * date-and-server line and a status label. Both come from the first server's notify setting and
 * the item's status string. Tapping a row opens the server calendar and records a tracking event.
 * The footer becomes clickable only after a failed load, and a tap then asks the view model to
 * retry.
 */
package servers.calendar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.GameBbsTracker
import app.analytics.GameRouter
import app.install.GameItemViewHolder
import app.paging.BaseListAdapter
import app.paging.LoadType
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemServersCalendarRemindBinding
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView
import java.text.SimpleDateFormat
import java.util.Locale

class ServersCalendarRemindListAdapter(
    context: Context,
    private val viewModel: ServersCalendarRemindListViewModel,
) : BaseListAdapter<ServersCalendarRemindListViewModel.ItemData>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RemindViewHolder) {
            // A row returns here if it has no game. One with no server, notify setting or status
            // shows no time or status and has no click.
            val item = items[position].game ?: return
            val binding = holder.binding

            binding.icon.displayGameIcon(item.toGameEntity())
            binding.gameName.text = item.name
            GameItemViewHolder.bindSubtitleFull(item.toGameEntity(), binding.subtitle)

            val context = binding.root.context
            // Cleared first so that a recycled row keeps none of an earlier item's text or
            // listener when one of the early returns below fires.
            binding.time.text = ""
            binding.status.text = ""
            binding.root.setOnClickListener(null)
            val server = item.servers.firstOrNull() ?: return
            val setting = server.notifySetting ?: return
            val status = item.notifyStatus ?: return

            // The date-only form is used when the server has neither note nor remark, or when the
            // status is has_new or expired. Otherwise the time and server name are added, and a
            // non-empty note wins over the remark. notifyTime is multiplied by 1000 because
            // SimpleDateFormat reads a Number as milliseconds.
            if ((server.note.isNullOrEmpty() && server.remark.isEmpty()) || status == STATUS_HAS_NEW || status == STATUS_EXPIRED) {
                val sdf = SimpleDateFormat("MM月dd日", Locale.getDefault())
                binding.time.text = sdf.format(setting.notifyTime * 1000)
            } else {
                val sdf = SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())
                val serverName = server.note?.takeIf { it.isNotEmpty() } ?: server.remark
                binding.time.text = context.getString(
                    R.string.servers_calendar_remind_list_server_name,
                    sdf.format(setting.notifyTime * 1000),
                    serverName
                )
            }

            val timeColorRes = if (status == STATUS_TODO || status == STATUS_COMING) {
                R.color.text_theme
            } else {
                R.color.text_tertiary
            }
            binding.status.setTextColor(ContextCompat.getColor(context, timeColorRes))

            // Any status not listed here, not just expired, shows the expired label.
            binding.status.text = context.getString(when (status) {
                STATUS_COMING -> R.string.servers_calendar_remind_status_coming
                STATUS_OPENED -> R.string.servers_calendar_remind_status_opened
                STATUS_TODO -> R.string.servers_calendar_remind_status_todo
                STATUS_HAS_NEW -> R.string.servers_calendar_remind_status_has_new
                else -> R.string.servers_calendar_remind_status_expired
            })

            binding.root.setOnClickListener {
                GameRouter.openServerCalendar(it.context, item.id, server.time)
                // The tracked value is notifyTime minus secondsAdvance, narrowed to Int; for
                // example, 1000 and 300 give 700.
                GameBbsTracker.trackLaunchReminderClick(item.id, item.name, (setting.notifyTime - setting.secondsAdvance).toInt(), status)
            }
        } else if (holder is ProgressStateView) {
            // Footer state comes from the base adapter's loading, network error and over flags.
            bindFooter(holder, isLoading, isNetworkError, isOver)
        }
    }

    /**
     * Checks run in the order failed, over, loading, idle, so a failed load wins even if other
     * flags are also set. Only the failed state is clickable, and a tap retries through
     * loadData(RETRY).
     */
    fun bindFooter(
        viewHolder: ProgressStateView,
        isLoading: Boolean,
        isLoadFailed: Boolean,
        isLoadOver: Boolean
    ) {
        if (isLoadFailed) {
            viewHolder.loadingBar.visibility = View.GONE
            viewHolder.hintView.setText(R.string.loading_failed_retry)
            viewHolder.itemView.isClickable = true
            viewHolder.itemView.setOnClickListener {
                viewModel.loadData(LoadType.RETRY)
            }
        } else if (isLoadOver) {
            viewHolder.loadingBar.visibility = View.GONE
            viewHolder.hintView.setText(R.string.load_over_hint)
            viewHolder.itemView.isClickable = false
            viewHolder.itemView.setOnClickListener(null)
        } else if (isLoading) {
            viewHolder.loadingBar.visibility = View.VISIBLE
            viewHolder.hintView.setText(R.string.loading)
            viewHolder.itemView.isClickable = false
            viewHolder.itemView.setOnClickListener(null)
        } else {
            viewHolder.loadingBar.visibility = View.GONE
            viewHolder.hintView.setText(R.string.loading_more_hint)
            viewHolder.itemView.isClickable = false
            viewHolder.itemView.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_FOOTER) {
            // The footer uses the shared refresh footer layout, and every other view type inflates
            // a reminder row.
            ProgressStateView(inflater.inflate(R.layout.refresh_footerview, parent, false))
        } else {
            RemindViewHolder(
                ItemServersCalendarRemindBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The footer type is chosen by the item's footer flag, not by its position.
        return if (items[position].footer) {
            VIEW_TYPE_FOOTER
        } else VIEW_TYPE_ITEM
    }

    /**
     * Wraps the reminder row binding used in onBindViewHolder.
     */
    class RemindViewHolder(val binding: ItemServersCalendarRemindBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Status strings compared with item.notifyStatus to choose the label, the colour and the
         * time format.
         */
        const val STATUS_EXPIRED = "expired"
        const val STATUS_COMING = "coming"
        const val STATUS_OPENED = "opened"
        const val STATUS_TODO = "todo"
        const val STATUS_HAS_NEW = "has_new"

        /**
         * View type codes from getItemViewType; any value other than VIEW_TYPE_FOOTER gets a
         * reminder row.
         */
        const val VIEW_TYPE_FOOTER = 100
        const val VIEW_TYPE_ITEM = 200

        const val UNKNOWN_SERVER_LABEL = "未知服"
    }
}
