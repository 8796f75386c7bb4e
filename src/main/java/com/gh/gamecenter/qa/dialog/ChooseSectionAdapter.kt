/*
 * Shows forum sections as rows and marks the one whose id matches selectedSection. Lists arrive
 * through submitList, and binding each row sets its name, marker and text color from that match. A
 * tap replaces selectedSection, rebinds every row so only the new choice stays marked, then calls
 * onClick so the owner can read selectedSection.
 */
package com.gh.gamecenter.qa.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.ItemChooseSectionDialogBinding
import com.gh.gamecenter.entity.ForumDetailEntity
import com.fenvifen.adapter.BaseRecyclerAdapter

class ChooseSectionAdapter(
    context: Context,
    var selectedSection: ForumDetailEntity.Section = ForumDetailEntity.Section(),
    val onClick: () -> Unit
) : BaseRecyclerAdapter<ChooseSectionAdapter.ChooseSectionItemViewHolder>(context) {

    /**
     * Starts empty, so no rows show until submitList is called.
     */
    private var sectionList = listOf<ForumDetailEntity.Section>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseSectionItemViewHolder {
        val binding = ItemChooseSectionDialogBinding.inflate(parent.layoutInflater, parent, false)
        return ChooseSectionItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChooseSectionItemViewHolder, position: Int) {

        val section = sectionList[position]

        // Matching by id lets a selection passed in from outside match a section in a freshly
        // submitted list.
        val isSelected = section.id == selectedSection.id

        holder.binding.selectedIv.setViewGoneOrVisible(!isSelected)

        val textView = holder.binding.sectionName

        textView.text = section.name

        val textColor =
            if (isSelected) getColorByIdWithContext(R.color.text_primary, mContext) else getColorByIdWithContext(
                R.color.text_theme,
                mContext
            )

        textView.setTextColor(textColor)

        holder.binding.root.run {
            setOnClickListener {
                // The selection is stored before the refresh and the callback, so both see the
                // tapped section.
                selectedSection = section
                notifyItemRangeChanged(0, itemCount)
                onClick()
            }
        }
    }

    override fun getItemCount(): Int = sectionList.size


    fun submitList(sectionList: List<ForumDetailEntity.Section>) {
        this.sectionList = sectionList
        notifyItemRangeChanged(0, itemCount)
    }


    class ChooseSectionItemViewHolder(
        val binding: ItemChooseSectionDialogBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
