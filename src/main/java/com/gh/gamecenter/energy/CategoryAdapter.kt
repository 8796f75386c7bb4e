/*
 * Shows commodity categories as selectable labels and tells the owning CommodityFragment when the
 * user picks a different one. The selected index starts at 0, so the first category is highlighted
 * before any tap. Tapping another item calls changeCategory with that category's id, stores the
 * new index and redraws every item.
 */
package com.gh.gamecenter.energy

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gh.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.getColorById as color
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemFilterCommoditySizeBinding
import com.gh.gamecenter.energy.entity.CommodityCategoryEntity
import com.fenvifen.adapter.BaseRecyclerAdapter

class CategoryAdapter(context: Context, private val mFragment: CommodityFragment, private var mList: List<CommodityCategoryEntity>) : BaseRecyclerAdapter<CategoryAdapter.CategoryItemViewHolder>(context) {

    private var selectedPosition = 0

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: CategoryItemViewHolder, position: Int) {
        val binding = holder.binding
        val itemView = binding.root
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Only the first item gets a 16dp left margin. The others are reset to 0 because recycled
        // views keep the margin from an earlier bind.
        layoutParams.leftMargin = if (position == 0) 16F.dpToPx() else 0
        itemView.layoutParams = layoutParams

        val entity = mList[position]

        val tvSize = binding.sizeTv
        tvSize.text = entity.name
        if (position == selectedPosition) {
            tvSize.setTextColor(color(R.color.white))
            tvSize.setBackgroundResource(R.drawable.form_bg_blue_2eb11c)
        } else {
            tvSize.setTextColor(color(R.color.text_343434))
            tvSize.setBackgroundResource(R.drawable.form_stroke_979797)
        }

        // The listener captures the bound position and entity, and a tap on the already selected
        // item does nothing.
        itemView.setOnClickListener {
            if (position != selectedPosition) {
                mFragment.changeCategory(entity.id)
                selectedPosition = position
                // A full refresh repaints the colours of both the old and the new selection.
                notifyDataSetChanged()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemViewHolder {
        val binding = ItemFilterCommoditySizeBinding.inflate(mLayoutInflater, parent, false)
        return CategoryItemViewHolder(binding)
    }

    class CategoryItemViewHolder(val binding: ItemFilterCommoditySizeBinding) : BaseRecyclerViewHolder<Any>(binding.root)
}
