/*
 * Binds each top-level CategoryEntity to a card with its icon, name and a click that opens
 * CategoryListActivity with "全部". Its subcategories are laid out three per row in SubCategoryView
 * rows. The first six are always shown. Any from the seventh on go into an expandable container
 * that the arrow toggles. The expanded or collapsed state is kept per adapter position in
 * expandableStatusMap, so recycled holders restore it. On full expansion the adapter smoothly
 * scrolls the RecyclerView that the fragment assigns to that item.
 */
package com.gh.gamecenter.category

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.gh.common.view.SubCategoryView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.layoutInflaterOf
import com.gh.gamecenter.databinding.ItemCategoryBinding
import com.gh.gamecenter.entity.CategoryEntity
import com.gh.common.util.ImageLoader
import app.utils.DensityUtils

/**
 * categoryTitle is passed on to every list intent and to every SubCategoryView row.
 */
class CategoryDirectoryAdapter(context: Context, var categoryTitle: String) : ListAdapter<CategoryEntity>(context) {
    var recyclerView: RecyclerView? = null
    /**
     * Computed once from 16dp on the first onCreateViewHolder, where a context is first available,
     * then used as the top margin between rows.
     */
    private var paddingPx = 0
    /**
     * Keyed by adapter position; a missing entry is read as collapsed.
     */
    var expandableStatusMap = hashMapOf<Int, Boolean>()

    override fun getItemCount(): Int {
        return mEntityList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (paddingPx == 0) {
            paddingPx = DensityUtils.dpToPx(parent.context, 16f)
        }
        val view = ItemCategoryBinding.inflate(parent.layoutInflaterOf(), parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            val entity = mEntityList[position]
            val binding = holder.binding

            // The colour is read on every bind, so the full rebind the fragment triggers on
            // night-mode change picks up the new value.
            binding.divider.setBackgroundColor(getColorByIdWithContext(R.color.ui_background, mContext))

            binding.containerPrimaryCategory.setOnClickListener {
                val context = binding.root.context
                context.startActivity(CategoryListActivity.createIntent(binding.root.context, categoryTitle, entity, "全部"))
            }

            ImageLoader.load(binding.iconIv, entity.icon)
            binding.categoryName.text = entity.name

            holder.bindCategories(mEntityList[position],
                    expandableStatusMap, expandableStatusMap[position] ?: false,
                    paddingPx, categoryTitle) {
                // Runs only when the item finishes expanding, bringing the bound position into
                // view.
                recyclerView?.smoothScrollToPosition(position)
            }
        }
    }

    class CategoryViewHolder(var binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
    
        /**
         * All subviews are rebuilt on each bind because the holder may carry rows from a
         * previously bound category.
         */
        fun bindCategories(category: CategoryEntity,
                           expandableStatusMap: HashMap<Int, Boolean>, isToggleCategory: Boolean,
                           paddingTopBottom: Int, categoryTitle: String,
                           expandedAction: () -> Unit) {
            val categories = category.data
            // With no subcategories, both containers are emptied and the arrow hidden, so nothing
            // stale shows.
            if (categories == null) {
                binding.containerUnexpandable.removeAllViews()
                binding.ivToggle.visibility = View.GONE
                binding.containerExpandable.removeAllViews()
            }
            categories?.let {
                val unexpandableContainer = binding.containerUnexpandable
                unexpandableContainer.removeAllViews()
                // Caps the always-visible part at six. For example, with 4 subcategories, indices
                // 0–2 fill the first row and index 3 starts a second row with only a left cell.
                val unExpandableSize = if (it.size > 6) 6 else it.size
                var parentLinearLayout: SubCategoryView? = null
                it.subList(0, unExpandableSize).forEachIndexed { index, categoryEntity ->
                    when (index % 3) {
                        0 -> {
                            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                            // Only rows after the first get a top margin, so the first row sits
                            // flush.
                            if (parentLinearLayout != null)
                                layoutParams.setMargins(0, paddingTopBottom, 0, 0)
                            parentLinearLayout = SubCategoryView(binding.root.context)
                            parentLinearLayout?.categoryTitle = categoryTitle
                            parentLinearLayout?.primeCategory = category
                            parentLinearLayout?.layoutParams = layoutParams
                            unexpandableContainer.addView(parentLinearLayout)
                            parentLinearLayout?.setLeftCategory(categoryEntity)
                        }
                        1 -> parentLinearLayout?.setCenterCategory(categoryEntity)
                        2 -> parentLinearLayout?.setRightCategory(categoryEntity)
                    }
                }

                // For example, with 10 subcategories, 6 are shown and subList(6, 10) puts 4 into
                // the expandable part, as a full row plus a row with only a left cell.
                if (it.size >= 7) {
                    val expandableCategories = it.subList(6, it.size)
                    binding.ivToggle.visibility = View.VISIBLE
                    // The click only toggles the container; the arrow icon and the map are updated
                    // by the expansion listener below.
                    binding.ivToggle.setOnClickListener { binding.containerExpandable.toggle() }

                    // The icon is set from the saved state so a recycled holder shows the right
                    // arrow before any animation runs.
                    when (isToggleCategory) {
                        true -> binding.ivToggle.setImageResource(R.drawable.ic_category_arrow_up)
                        false -> binding.ivToggle.setImageResource(R.drawable.ic_category_arrow_down)
                    }

                    val mainLinearLayout = LinearLayout(binding.root.context).also { ll -> ll.orientation = LinearLayout.VERTICAL }
                    var subLinearLayout = SubCategoryView(binding.root.context)
                    binding.containerExpandable.removeAllViews()
                    binding.containerExpandable.addView(mainLinearLayout)
                    // Restored before the listener is attached, so this call does not write to the
                    // map or trigger the scroll callback.
                    binding.containerExpandable.setExpanded(isToggleCategory, false)
                    binding.containerExpandable.setOnExpansionUpdateListener { _, state ->
                        // 0: fully collapsed, 3: fully expanded
                        when (state) {
                            0 -> {
                                binding.ivToggle.setImageResource(R.drawable.ic_category_arrow_down)
                                // adapterPosition is read when the event fires, so the state is
                                // stored under the holder's current position.
                                expandableStatusMap[adapterPosition] = false
                            }
                            3 -> {
                                binding.ivToggle.setImageResource(R.drawable.ic_category_arrow_up)
                                expandableStatusMap[adapterPosition] = true
                                expandedAction.invoke()
                            }
                        }
                    }
                    expandableCategories.forEachIndexed { j, expandableCategoryEntity ->
                        when (j % 3) {
                            0 -> {
                                subLinearLayout = SubCategoryView(binding.root.context)
                                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                                // Every expandable row gets the margin because it always follows
                                // the visible rows.
                                layoutParams.setMargins(0, paddingTopBottom, 0, 0)
                                subLinearLayout.categoryTitle = categoryTitle
                                subLinearLayout.primeCategory = category
                                subLinearLayout.layoutParams = layoutParams
                                mainLinearLayout.addView(subLinearLayout)
                                subLinearLayout.setLeftCategory(expandableCategoryEntity)
                            }
                            1 -> subLinearLayout.setCenterCategory(expandableCategoryEntity)
                            2 -> subLinearLayout.setRightCategory(expandableCategoryEntity)
                        }
                    }

                } else {
                    // With six or fewer subcategories, the expandable container is cleared so a
                    // recycled holder keeps no leftover rows.
                    binding.ivToggle.visibility = View.GONE
                    binding.containerExpandable.removeAllViews()
                }
            }
        }
    }


}
