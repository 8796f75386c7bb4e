/*
 * Shows the subjects that are not yet followed as chips, each with a plus start icon. Tapping a
 * chip asks the shared ColumnCollectionTabViewModel to add that subject. Unlike the followed list,
 * every chip here uses state 0 and every item can be tapped. Diffing compares whole SubjectData
 * objects for both identity and content, so an item whose fields change is replaced rather than
 * updated in place.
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

/**
 * 自定义选择栏目，列表：更多栏目
 */
class CustomTabMoreAdapter(private val viewModel: ColumnCollectionTabViewModel?) :
    ListAdapter<SubjectData, CustomTabMoreAdapter.CustomTabMoreItemViewHolder>(createDiffItemCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomTabMoreItemViewHolder {
        return CustomTabMoreItemViewHolder(ItemColumnCollectionCustomTabBinding.inflate(parent.getLayoutInflater(), parent, false))
    }

    override fun onBindViewHolder(holder: CustomTabMoreItemViewHolder, position: Int) {
        // An out-of-range position leaves the recycled row as it was instead of throwing.
        val item = currentList.getOrNull(position) ?: return
        holder.binding.chips.apply {
            setState(0)
            setText(item.subjectName ?: "")
            startIcon.visibility = View.VISIBLE
            startIcon.setImageResource(R.drawable.ic_auxiliary_plus_secondary_8)
            startIcon.imageTintList = null
            setOnClickListener {
                // Ignore rapid repeated taps
                invokeIfNotThrottledView(500L) {
                    // With a null viewModel the tap does nothing.
                    viewModel?.addSubject(item)
                }
            }
        }
    }

    class CustomTabMoreItemViewHolder(val binding: ItemColumnCollectionCustomTabBinding) : RecyclerView.ViewHolder(binding.root)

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
                    // Because areItemsTheSame already requires full equality, this check is only
                    // reached for equal items and always returns true.
                    return oldItem == newItem
                }
            }
        }
    }
}
