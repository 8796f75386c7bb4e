/*
 * Shows the followed subjects as chips and, when a chip that is not forbidden is tapped, asks the
 * shared ColumnCollectionTabViewModel to remove that subject. Diffing compares whole SubjectData
 * objects, so an item whose fields change is handled as one removal plus one insertion. Forbidden
 * items are drawn in chip state 1, have no end icon and ignore taps.
 */
package com.gh.gamecenter.subject.tab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.invokeIfNotThrottledView
import com.gh.gamecenter.databinding.ItemColumnCollectionCustomTabBinding
import com.gh.gamecenter.entity.SubjectData

class CustomTabFollowAdapter(private val viewModel: ColumnCollectionTabViewModel?) :
    ListAdapter<SubjectData, CustomTabFollowAdapter.CustomTabFollowItemViewHolder>(createDiffItemCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomTabFollowItemViewHolder {
        return CustomTabFollowItemViewHolder(ItemColumnCollectionCustomTabBinding.inflate(parent.getLayoutInflater(), parent, false))
    }

    override fun onBindViewHolder(holder: CustomTabFollowItemViewHolder, position: Int) {
        // If the position is past the end of currentList, the method returns and the row keeps
        // whatever it showed before.
        val item = currentList.getOrNull(position) ?: return
        val isForbidden = item.isForbidden
        holder.binding.chips.apply {
            // Chip views are recycled, so the state and the end icon's visibility are set on every
            // bind, not only for forbidden items.
            setState(if (isForbidden) 1 else 0)
            setText(item.subjectName ?: "")
            endIcon.visibility = if (isForbidden.not()) View.VISIBLE else View.GONE
            endIcon.setImageResource(R.drawable.ic_basic_x_8_secondary)
            endIcon.imageTintList = null
            setOnClickListener {
                // Ignore rapid repeated taps
                invokeIfNotThrottledView(500L) {
                    // With a null viewModel the tap does nothing.
                    if (isForbidden.not()) viewModel?.removeSubject(item)
                }
            }
        }
    }

    class CustomTabFollowItemViewHolder(val binding: ItemColumnCollectionCustomTabBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        fun createDiffItemCallBack(): DiffUtil.ItemCallback<SubjectData> {
            return object : DiffUtil.ItemCallback<SubjectData>() {
                override fun areItemsTheSame(
                    oldItem: SubjectData,
                    newItem: SubjectData
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: SubjectData,
                    newItem: SubjectData
                ): Boolean {
                    // Both checks use full equality, so this one only runs on equal items and
                    // always returns true.
                    return oldItem == newItem
                }
            }
        }
    }
}
