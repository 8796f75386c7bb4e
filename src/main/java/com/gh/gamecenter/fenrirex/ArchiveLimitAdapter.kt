/*
 * Shows a list of archives with a radio-style selector, one row checked at a time, and exposes the
 * checked archive through selectedArchive. setData marks the first entry as checked, and
 * selectedPosition starts at 0, so the two agree once data is set. A tap moves the check by
 * flipping isChecked on the old and new rows and notifying both with PAYLOAD_SELECTED_CHANGED. The
 * payload overload handles that by redrawing only the selector icon.
 */
package com.gh.gamecenter.fenrirex

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.paging.BaseListAdapter
import app.utils.TimeUtils
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemArchiveLimitBinding
import com.gh.gamecenter.entity.ArchiveEntity

class ArchiveLimitAdapter(
    context: Context
) : BaseListAdapter<ArchiveLimitAdapter.ArchiveItem>(context) {

    /**
     * Index of the checked row, kept in step with the isChecked flags. selectedArchive reads
     * through it, so it needs a non-empty list.
     */
    private var selectedPosition = 0
    val selectedArchive: ArchiveEntity
        get() = items[selectedPosition].data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ArchiveLimitViewHolder(ItemArchiveLimitBinding.inflate(parent.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArchiveLimitViewHolder) {
            val item = items[position]
            holder.binding.titleTv.text = item.data.nameValue
            // Formats createTime as year-month-day with hours and minutes.
            holder.binding.timeTv.text =
                TimeUtils.formatTime(item.data.timeValue.createTime, "yyyy-MM-dd HH:mm")
            val rid =
                if (item.isChecked) R.drawable.ic_selector_selected else R.drawable.ic_selector_default
            holder.binding.selectorIv.setImageResource(rid)

            holder.itemView.setOnClickListener {
                // Tapping the row that is already checked does nothing. Otherwise, with row 0
                // checked and row 2 tapped, row 0 is unchecked and notified, selectedPosition
                // becomes 2, and row 2 is checked and notified.
                if (selectedPosition != holder.bindingAdapterPosition) {
                    items[selectedPosition].isChecked = false
                    notifyItemChanged(selectedPosition, PAYLOAD_SELECTED_CHANGED)

                    selectedPosition = holder.bindingAdapterPosition
                    item.isChecked = true
                    notifyItemChanged(selectedPosition, PAYLOAD_SELECTED_CHANGED)
                }
            }
        }
    }

    /**
     * With no payload the full bind runs. Any payload only swaps the selector icon from the stored
     * isChecked flag, so text and click handling stay as they were bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int, payloads: MutableList<Any>) {
        if (holder is ArchiveLimitViewHolder) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            } else {
                val rid =
                    if (items[position].isChecked) R.drawable.ic_selector_selected else R.drawable.ic_selector_default
                holder.binding.selectorIv.setImageResource(rid)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The flag is set before the list goes to the base class, so the first bind already shows the
     * selection. A null or empty list marks nothing.
     */
    override fun setData(entity: List<ArchiveItem>?) {
        // The first archive starts out selected
        entity?.firstOrNull()?.isChecked = true
        super.setData(entity)
    }

    /**
     * Pairs an archive with its checked flag, which the adapter changes in place.
     */
    data class ArchiveItem(
            val data: ArchiveEntity,
            var isChecked: Boolean = false
    )

    class ArchiveLimitViewHolder(val binding: ItemArchiveLimitBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val PAYLOAD_SELECTED_CHANGED = "payload_selected_changed"
    }
}
