/*
 * Lists a day's server openings as checkable rows for the report sheet and remembers which ones
 * the user ticked. Selection is kept as row positions: tapping a row toggles its position and
 * redraws that row. getSelectedServers then maps the positions back to entities. The server list
 * is fixed at construction, which keeps stored positions pointing at the same entities.
 */
package servers.calendar

import android.content.Context
import android.view.ViewGroup
import app.crash.ItemViewHolder
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.R
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.databinding.DialogServersCalendearDetailReportItemBinding
import com.gh.gamecenter.feature.entity.ServerCalendarEntity

class ServersCalendarDetailReportAdapter(
    context: Context,
    private val serverList: List<ServerCalendarEntity>
) : BaseRecyclerAdapter<ServersCalendarDetailReportAdapter.ReportViewHolder>(context) {

    /**
     * Holds row positions rather than entities, so each row is tracked separately even if two
     * entities compare equal.
     */
    private val selectedIndexList = mutableListOf<Int>()

    /**
     * Walks serverList in order, so the result follows display order, not tap order. Tapping row 2
     * and then row 0 returns entity 0 before entity 2.
     */
    fun getSelectedServers(): List<ServerCalendarEntity> {
        val newList = mutableListOf<ServerCalendarEntity>()
        serverList.forEachIndexed { index, serverCalendarEntity ->
            if (selectedIndexList.contains(index)) {
                newList.add(serverCalendarEntity)
            }
        }
        return newList
    }

    class ReportViewHolder(val binding: DialogServersCalendearDetailReportItemBinding) :
        ItemViewHolder<Any>(binding.root) {

        /**
         * Text colours are reset on every bind, so a reused holder shows the same colours as a
         * fresh one.
         */
        fun bindEntity(data: ServerCalendarEntity) {
            binding.name.text = data.note
            binding.time.text = data.formatTime("HH:mm")
            binding.remark.text = data.remark
            binding.name.setTextColor(R.color.text_primary.getColorWithContext(binding.root.context))
            binding.time.setTextColor(R.color.text_primary.getColorWithContext(binding.root.context))
            binding.remark.setTextColor(R.color.text_primary.getColorWithContext(binding.root.context))
        }
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        holder.bindEntity(serverList[position])
        // Check state is restored from selectedIndexList on each bind, because recycled holders
        // would otherwise keep a previous row's tick.
        holder.binding.checkBox.isChecked = selectedIndexList.contains(position)

        val params = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Only the last row gets the 16dp bottom margin. Other rows are set back to 0 because
        // holders are reused across positions.
        params.bottomMargin = if (position == (serverList.size - 1)) {
            16F.dpToPxFloat()
        } else {
            0
        }
        holder.binding.root.layoutParams = params
        // The listener captures the position bound here, and notifyItemChanged rebinds the row so
        // the checkbox reflects the new state.
        holder.binding.root.setOnClickListener {
            if (selectedIndexList.contains(position)) {
                // On a MutableList<Int>, remove takes the element value, not an index (removal by
                // index is removeAt), so this drops the stored position.
                selectedIndexList.remove(position)
            } else {
                selectedIndexList.add(position)
            }
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val binding = DialogServersCalendearDetailReportItemBinding.bind(
            mLayoutInflater.inflate(R.layout.dialog_servers_calendear_detail_report_item, parent, false)
        )
        return ReportViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return serverList.size
    }
}
