/*
 * Keeps a list of activity labels with at most one row selected, and selectedIndex -1 means
 * nothing is chosen. setLabels replaces the data and preselects the label whose identifier matches
 * selectTagActivityId. Row clicks then toggle the selection and report the chosen label through
 * callback, or null when the row is deselected. Binding draws the check mark from selectedIndex,
 * so each selection change rebinds the affected rows.
 */
package com.gh.gamecenter.video.label

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setBackgroundColorRes
import com.gh.gamecenter.common.utils.visibleIf
import com.gh.gamecenter.databinding.VideoLabelItemBinding
import com.gh.gamecenter.entity.ActivityLabelEntity
import com.fenvifen.adapter.BaseRecyclerAdapter

class VideoLabelAdapter(
    context: Context,
    private val selectTagActivityId: String,
    private val callback: (ActivityLabelEntity?) -> Unit
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    private val labels = ArrayList<ActivityLabelEntity>()

    private var selectedIndex = -1

    /**
     * Returns the backing list itself, so changes made through it are not signalled to the view.
     */
    fun getLabels() = labels

    fun getSelectedIndex() = selectedIndex

    fun getSelectedLabel(): ActivityLabelEntity? {
        return if (selectedIndex >= 0) labels[selectedIndex] else null
    }

    fun setLabels(updateData: List<ActivityLabelEntity>) {
        labels.clear()
        labels.addAll(updateData)

        // indexOfFirst yields -1 when no identifier matches, which leaves nothing selected.
        val i = labels.indexOfFirst {
            it.identifier == selectTagActivityId
        }
        selectedIndex = i

        notifyDataSetChanged()
    }

    fun setSelectedIndex(selectedIndex: Int) {
        // Only stores the index, so the caller must trigger a rebind for the check mark to move.
        this.selectedIndex = selectedIndex
    }

    override fun getItemCount() = labels.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoLabelViewHolder) {
            // Colours are applied on every bind so that recycled rows follow the current theme.
            holder.binding.root.setBackgroundColorRes(R.color.background_floor)
            holder.binding.nameTv.setTextColor(getColorByIdWithContext(R.color.text_theme, mContext))
            holder.binding.descTv.setTextColor(getColorByIdWithContext(R.color.text_subtitle, mContext))

            val entity = labels[position]
            holder.binding.nameTv.text = entity.labelName

            // An empty desc falls back to remark.
            holder.binding.descTv.text = if (entity.desc.isEmpty()) {
                entity.remark
            } else {
                entity.desc
            }

            holder.binding.selectedIv.visibleIf(selectedIndex == position)

            holder.itemView.setOnClickListener {
                onItemClick(position, entity, it)
            }
        }
    }

    private fun onItemClick(position: Int, activityLabelEntity: ActivityLabelEntity, view: View) {
        val oldIndex = selectedIndex
        // Example: with row 2 selected, tapping row 5 selects it and reports its label, then rows
        // 2 and 5 rebind. Tapping row 5 again clears the selection, reports null and rebinds row
        // 5.
        if (oldIndex != position) {
            selectedIndex = position

            callback.invoke(activityLabelEntity)
        } else {
            selectedIndex = -1

            callback.invoke(null)
        }

        // 更新之间被点和之前被点的 Item
        notifyItemChanged(oldIndex)
        notifyItemChanged(selectedIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = VideoLabelItemBinding.inflate(parent.getLayoutInflater(), parent, false)
        return VideoLabelViewHolder(binding)
    }

    class VideoLabelViewHolder(
        val binding: VideoLabelItemBinding
    ) : BaseRecyclerViewHolder<Any>(binding.root)
}
