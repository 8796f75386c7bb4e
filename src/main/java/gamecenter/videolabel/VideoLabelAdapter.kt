/*
 * Lists activity labels and keeps at most one of them selected, marked by a check icon. updateData
 * replaces the list and preselects the label whose identifier matches selectTagActivityId. Tapping
 * a row either selects it or, if it is already selected, clears the selection; in both cases the
 * callback receives the new choice, or null on clear. getSelectedItem reads the same index that
 * drives the check icon.
 */
package gamecenter.videolabel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.crash.ItemViewHolder
import app.tracking.getColorWithContext
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.utils.setBackgroundColorRes
import com.gh.gamecenter.common.utils.visibleIf
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.VideoLabelItemBinding
import com.gh.gamecenter.entity.ActivityLabelEntity

class VideoLabelAdapter(
    context: Context,
    private val selectTagActivityId: String,
    private val callback: (ActivityLabelEntity?) -> Unit
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    val labels: ArrayList<ActivityLabelEntity> = ArrayList()
    /**
     * -1 means no label is selected; it is also the result when no label matches
     * selectTagActivityId.
     */
    var currentTagIndex: Int = -1

    fun updateData(updateData: List<ActivityLabelEntity>) {
        labels.clear()
        labels.addAll(updateData)
        currentTagIndex = labels.indexOfFirst { it.getIdentifier() == this.selectTagActivityId }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LabelViewHolder(
            VideoLabelItemBinding.inflate(
                parent.layoutInflaterOf(),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LabelViewHolder) {
            holder.binding.root.setBackgroundColorRes(R.color.ui_surface)
            holder.binding.titleTv.setTextColor(getColorWithContext(R.color.text_primary, mContext))
            holder.binding.contentTv.setTextColor(getColorWithContext(R.color.text_tertiary, mContext))

            val itemData: ActivityLabelEntity = labels[position]
            holder.binding.titleTv.text = itemData.getLabelName()
            // Shows the description, or the remark when the description is empty.
            holder.binding.contentTv.text = itemData.getDesc().ifEmpty {
                itemData.getRemark()
            }
            holder.binding.selectedIv.visibleIf(currentTagIndex == position)
            // Example: with row 2 selected, tapping row 4 sets the index to 4 and sends item 4;
            // tapping row 4 again sets it to -1 and sends null.
            holder.itemView.setOnClickListener { v: View? ->
                val preTagIndex = currentTagIndex

                if (currentTagIndex != position) {
                    currentTagIndex = position
                    callback.invoke(itemData)
                } else {
                    currentTagIndex = -1
                    callback.invoke(null)
                }
                // Both the old and the new index are rebound so the check icon moves from one row
                // to the other.
                notifyItemChanged(preTagIndex)
                notifyItemChanged(currentTagIndex)
            }
        }
    }

    override fun getItemCount(): Int {
        return labels.size
    }

    fun getSelectedItem(): ActivityLabelEntity? {
        return if (currentTagIndex < 0) {
            null
        } else labels[currentTagIndex]
    }

    class LabelViewHolder(val binding: VideoLabelItemBinding) : ItemViewHolder<Any?>(binding.root)
}
