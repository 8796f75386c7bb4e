/*
 * Renders help categories as tabs whose selected look depends on the view model's current
 * category, matched by id. submitList swaps in a copy of the categories and redraws every row.
 * Tapping a title asks the view model to select that category, then rebinds every row. Selection
 * is never stored here; each bind reads it from the view model.
 */
package com.gh.gamecenter.feedback.view.help

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.databinding.ItemIconTabBinding
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.feedback.entity.HelpCategoryEntity
import com.fenvifen.adapter.BaseRecyclerAdapter

class HelpCategoryAdapter(context: Context, private val mViewModel: HelpAndFeedbackViewModel)
    : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Replaced as a whole by submitList and never changed in place, so it only changes together
     * with a full notify.
     */
    private var categories = ArrayList<HelpCategoryEntity>()

    class HelpCategoryItemViewHolder(val binding: ItemIconTabBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HelpCategoryItemViewHolder) {
            val item = getListItemSafely(categories, position) ?: return

            // Matching is by id, not by object identity, so a re-fetched entity with the same id
            // still shows as selected.
            val selected = item.id == mViewModel.currentCategory.id
            holder.binding.root.updateLayoutParams {
                val height = dpToPx(28F)
                this.height = height
            }

            holder.binding.icon.let {
                it.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    rightMargin = dpToPx(2F)
                }
                // The first tab has no icon (position != 0 is false for it); the other tabs get
                // the selected or unselected icon.
                it.setVisibilityWithCallback(position != 0) {
                    it.setImageResource(if (selected) com.gh.gamecenter.R.drawable.icon_my_selected else com.gh.gamecenter.R.drawable.icon_my_unselected)
                }
            }

            holder.binding.title.let {
                it.text = item.name
                it.setTextColor(getColorByIdWithContext(if (selected) {
                    R.color.text_theme
                } else {
                    R.color.text_secondary
                }, mContext))
                // Rebinds the whole range rather than just this row, because the tab that was
                // selected before must also repaint as unselected.
                it.setOnClickListener {
                    mViewModel.selectCategory(item)
                    notifyItemRangeChanged(0, itemCount)
                }
            }

            holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Only the first tab gets a 16dp leading inset; every tab gets an 8dp trailing
                // gap, so tabs sit 8dp apart.
                leftMargin = if (position == 0) dpToPx(16F) else 0
                rightMargin = dpToPx(8F)
            }
            holder.binding.root.background = getDrawableByIdWithContext(if (selected) {
                R.drawable.button_round_theme_alpha_10
            } else {
                com.gh.gamecenter.R.drawable.button_round_gray_light
            }, mContext)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = HelpCategoryItemViewHolder(
            ItemIconTabBinding.inflate(parent.getLayoutInflater(), parent, false))

    /**
     * Copies the incoming list so that later changes to the caller's list do not reach the adapter
     * without a notify.
     */
    fun submitList(categoryList: List<HelpCategoryEntity>) {
        categories = ArrayList(categoryList)
        notifyDataSetChanged()
    }
}
