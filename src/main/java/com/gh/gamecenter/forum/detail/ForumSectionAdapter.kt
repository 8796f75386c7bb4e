/*
 * Renders forum sections as tab items, each with an optional icon, a name and a highlighted or
 * plain style. The selected section is kept in the shared ForumDetailViewModel, not in the
 * adapter. Each bind compares the row's id with viewModel.section.id. A click writes the new
 * section there, rebinds every row and then reports the clicked position through onClick. The list
 * starts empty, so nothing shows until submitList is called.
 */
package com.gh.gamecenter.forum.detail

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.databinding.ItemIconTabBinding
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.entity.ForumDetailEntity
import com.fenvifen.adapter.BaseRecyclerAdapter

class ForumSectionAdapter(context: Context,
                          val viewModel: ForumDetailViewModel,
                          val onClick: (Int) -> Unit) : BaseRecyclerAdapter<ForumSectionAdapter.ForumSectionItemViewHolder>(context) {

    private var sections = listOf<ForumDetailEntity.Section>()

    override fun getItemCount() = sections.size

    override fun onBindViewHolder(holder: ForumSectionItemViewHolder, position: Int) {
        val section = sections[position]
        holder.binding.apply {
            icon.setViewGoneOrVisible(section.iconType.isEmpty() || section.iconType == "none")
            // A remote image is loaded only for "url" with a non-empty icon. "new" and "hot" map
            // to bundled drawables, and any other type loads nothing.
            if (section.iconType == "url" && section.icon.isNotEmpty()) {
                ImageUtils.loadImage(icon, section.icon)
            } else if (section.iconType == "new") {
                ImageUtils.loadResImage(icon, R.drawable.icon_section_newest)
            } else if (section.iconType == "hot") {
                ImageUtils.loadResImage(icon, R.drawable.icon_section_heat)
            }
            title.apply {
                text = section.name
                setTextColor(getColorByIdWithContext(if (section.id == viewModel.section.id) R.color.text_common_ff else R.color.text_999999, mContext))
                setOnClickListener {
                    // The selection is stored before notifyItemRangeChanged so the rebound rows
                    // read the new id and the highlight moves. The position passed to onClick is
                    // the one captured when this row was bound.
                    viewModel.section = section
                    notifyItemRangeChanged(0, itemCount)
                    onClick.invoke(position)
                }
            }
            root.apply {
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The first row gets 16dp of left margin and every later row 6dp, both
                    // converted to pixels.
                    leftMargin = (if (position == 0) 16F else 6F).dpToPx()
                }
                background = if (section.id == viewModel.section.id) getDrawableByIdWithContext(R.drawable.icon_tab_bg, mContext)
                else getDrawableByIdWithContext(R.drawable.icon_tab_bottom_divider, mContext)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ForumSectionItemViewHolder(ItemIconTabBinding.inflate(parent.getLayoutInflater(), parent, false))

    fun submitList(sectionList: List<ForumDetailEntity.Section>) {
        // The whole reference is replaced and every row is redrawn, with no diffing.
        sections = sectionList
        notifyDataSetChanged()
    }

    class ForumSectionItemViewHolder(val binding: ItemIconTabBinding) : RecyclerView.ViewHolder(binding.root)

}
