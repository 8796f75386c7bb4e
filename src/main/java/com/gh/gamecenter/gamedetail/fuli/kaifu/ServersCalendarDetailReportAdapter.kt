/*
 * Lists one day's server openings as checkable rows in the report sheet and remembers which rows
 * the user ticked. Selection is kept as adapter positions in selectedPositions. A row click
 * toggles its position and rebinds that row, and onBindViewHolder derives each checkbox from the
 * set. getSelectedServers maps the positions back to entries in list order.
 */
package com.gh.gamecenter.gamedetail.fuli.kaifu

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.databinding.DialogServersCalendearDetailReportItemBinding
import com.gh.gamecenter.feature.entity.ServerCalendarEntity
import com.fenvifen.adapter.BaseRecyclerAdapter

class ServersCalendarDetailReportAdapter(context: Context, val serverList: List<ServerCalendarEntity>) :
    BaseRecyclerAdapter<ServersCalendarDetailReportAdapter.ServersCalendarDetailReportViewHolder>(context) {

    /**
     * Positions, not entries, are stored; they stay valid because the adapter never changes
     * serverList.
     */
    private val selectedPositions = mutableListOf<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServersCalendarDetailReportViewHolder {
        val layout = inflater.inflate(R.layout.dialog_servers_calendear_detail_report_item, parent, false)
        return ServersCalendarDetailReportViewHolder(DialogServersCalendearDetailReportItemBinding.bind(layout))
    }

    override fun onBindViewHolder(holder: ServersCalendarDetailReportViewHolder, position: Int) {
        holder.bind(serverList[position])

        // Set on every bind so a recycled holder does not keep the previous row's check state.
        holder.binding.checkbox.isChecked = position in selectedPositions

        val layoutParams = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
        holder.binding.root.apply {
            // Only the last row gets a 16dp bottom margin; other rows are reset to 0 because
            // holders are reused across positions.
            layoutParams.bottomMargin = if (position == serverList.size - 1) {
                16F.dpToPx()
            } else 0

            this.layoutParams = layoutParams
        }
        // The listener captures the position bound here, and toggleSelection uses it as the row's
        // key.
        holder.binding.root.setOnClickListener {
            toggleSelection(position, it)
        }
    }

    override fun getItemCount(): Int {
        return serverList.size
    }

    private fun toggleSelection(position: Int, view: View) {
        if (position in selectedPositions) {
            // On a MutableList<Int>, Kotlin's remove(Int) removes the matching element, not the
            // item at that index, so the position value itself is dropped.
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }
        notifyItemChanged(position)
    }

    fun getSelectedServers(): List<ServerCalendarEntity> {
        // The result follows list order, not click order: ticking row 2 and then row 0 returns
        // entries 0 and 2.
        return serverList.filterIndexed { index, _ -> index in selectedPositions }
    }

    class ServersCalendarDetailReportViewHolder(val binding: DialogServersCalendearDetailReportItemBinding)
        : BaseRecyclerViewHolder<Any>(binding.root) {

        /**
         * Fills the note, the HH:mm time and the remark, and gives all three the same text color
         * on every bind.
         */
        fun bind(data: ServerCalendarEntity) {
            binding.noteTv.text = data.note
            binding.timeTv.text = data.formatTime("HH:mm")
            binding.remarkTv.text = data.remark

            binding.noteTv.setTextColor(2131100636.getColorByIdWithContext(binding.root.context))
            binding.timeTv.setTextColor(2131100636.getColorByIdWithContext(binding.root.context))
            binding.remarkTv.setTextColor(2131100636.getColorByIdWithContext(binding.root.context))
        }
    }
}
