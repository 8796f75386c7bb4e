/*
 * Shows the categories as a row of tags and lets the user switch between them. The selection lives
 * in the view model: each bind highlights the tag whose name equals the selected category's name.
 * A tap stores the new category there, rebinds every row and passes the tapped position to the
 * scroll callback.
 */
package com.gh.gamecenter.category

import android.content.Context
import android.view.ViewGroup
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.layoutInflaterOf
import com.gh.gamecenter.databinding.ItemTagBinding
import com.gh.gamecenter.entity.CategoryEntity
import com.fenvifen.adapter.BaseRecyclerAdapter

class NewCategoryHorizontalAdapter(
        context: Context,
        private val viewModel: NewCategoryListViewModel,
        private val categoryList: List<CategoryEntity>,
        private val smoothScrollAction: ((position: Int) -> Unit)) : BaseRecyclerAdapter<TagsViewHolder>(context) {

    override fun getItemCount(): Int = categoryList.size

    override fun onBindViewHolder(holder: TagsViewHolder, position: Int) {
        val entity = categoryList[position]
        // 设置标签背景
        if (viewModel.selectedCategory.name == entity.name) {
            holder.binding.tagTv.background = getDrawableByIdWithContext(R.drawable.bg_tag_text, mContext)
            holder.binding.tagTv.setTextColor(getColorByIdWithContext(R.color.text_white, mContext))
        } else {
            holder.binding.tagTv.background = null
            holder.binding.tagTv.setTextColor(getColorByIdWithContext(R.color.text_757575, mContext))
        }

        holder.binding.tagTv.text = entity.name
        holder.binding.tagTv.setOnClickListener {
            viewModel.setCategory(entity)
            // A full refresh is needed so the previously selected tag also loses its highlight.
            // The position passed on is the one captured when this row was bound.
            notifyDataSetChanged()
            smoothScrollAction(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagsViewHolder {
        return TagsViewHolder(ItemTagBinding.inflate(parent.layoutInflaterOf(), parent, false))
    }
}
