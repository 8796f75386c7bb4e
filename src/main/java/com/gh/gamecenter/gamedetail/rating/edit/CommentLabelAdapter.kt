/*
 * Shows the labels not yet picked as tappable chips. mEntityList holds every label and
 * selectedLabels holds the picked ones. showLabels is rebuilt as mEntityList minus selectedLabels
 * after each change, and it alone drives the item count and binding. A tap reports the shown label
 * and its position through labelClickListener.
 */
package com.gh.gamecenter.gamedetail.rating.edit

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.gh.common.util.dp
import com.gh.common.view.DrawableView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListAdapter

class CommentLabelAdapter(private val context: Context) : ListAdapter<String>(context) {

    private val selectedLabels = ArrayList<String>()
    private val showLabels = ArrayList<String>()

    var labelClickListener: ((entity: String, position: Int) -> Unit)? = null

    /**
     * With all labels ["A","B","C"], addLabel("B") leaves showLabels as ["A","C"]. Adding the same
     * label twice stores it twice, so one removeLabel call still keeps it hidden.
     */
    fun addLabel(label: String) {
        selectedLabels.add(label)
        showLabels.clear()
        for (entry in mEntityList) {
            if (!selectedLabels.contains(entry)) {
                showLabels.add(entry)
            }
        }
        notifyDataSetChanged()
    }

    fun addLabels(labels: List<String>) {
        selectedLabels.addAll(labels)
        showLabels.clear()
        for (entry in mEntityList) {
            if (!selectedLabels.contains(entry)) {
                showLabels.add(entry)
            }
        }
        notifyDataSetChanged()
    }

    fun removeLabel(label: String) {
        // ArrayList.remove drops only the first match, and a label that was never added leaves the
        // list unchanged.
        selectedLabels.remove(label)
        showLabels.clear()
        for (entry in mEntityList) {
            if (!selectedLabels.contains(entry)) {
                showLabels.add(entry)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Appends to the existing lists rather than replacing them. Empty data makes the
     * already-selected labels part of the full list, so removing one later shows it again.
     */
    override fun setListData(updateData: MutableList<String>) {
        if (updateData.isEmpty()) {
            mEntityList.addAll(selectedLabels)
        } else {
            showLabels.addAll(updateData)
            mEntityList.addAll(updateData)
        }
        // Without this filter, labels chosen before the data arrived would appear both as picked
        // and as choices.
        if (selectedLabels.isNotEmpty()) {
            showLabels.clear()
            for (entry in mEntityList) {
                if (!selectedLabels.contains(entry)) {
                    showLabels.add(entry)
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = CheckedTextView(context).apply {
            textSize = 14f
            gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
            setTextColor(ContextCompat.getColor(context, R.color.text_333333))
            background = DrawableView.getStrokeDrawable(R.color.text_eeeeee)
            setPadding(12F.dp, 5F.dp, 12F.dp, 5F.dp)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun getItemCount(): Int = showLabels.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as CheckedTextView).text = showLabels[position]
        holder.itemView.setOnClickListener {
            // The label is read from showLabels at tap time, using the position captured when the
            // row was bound.
            labelClickListener?.invoke(showLabels[position], position)
        }
    }
}
