/*
 * Lists the child categories of one parent category so the user can pick them as tags. setItem
 * must be called first: it stores the parent entity and its index, and every count and bind reads
 * the children from that parent, with an absent child list counting as empty. Taps go back through
 * SearchCategoryPopListener, which also answers whether another tag may be added. A notify that
 * carries any payload only restyles the row.
 */
package com.gh.gamecenter.category2

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.getStringRes
import app.tracking.goneIf
import com.gh.gamecenter.common.utils.layoutInflater
import toast.ToastUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.SubCategoryItemBinding
import com.gh.gamecenter.entity.CategoryEntity

class SubCategoryAdapter(private val listener: SearchCategoryPop.SearchCategoryPopListener) :
    RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder>() {

    /**
     * Parent category whose children are shown. Because it is lateinit, reading items before
     * setItem throws.
     */
    private lateinit var itemData: CategoryEntity
    /**
     * Index of the parent category, passed on into SelectedTags. It is separate from the position
     * parameter of onBindViewHolder, which is the child's index.
     */
    private var position = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryViewHolder {
        return SubCategoryViewHolder(
            SubCategoryItemBinding.inflate(
                parent.layoutInflater, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private val items: List<CategoryEntity>
        get() = itemData.data ?: emptyList()

    override fun onBindViewHolder(holder: SubCategoryViewHolder, position: Int) {
        val binding = holder.binding
        val item = items[position]
        binding.nameText.text = item.name

        // Only an explicit false meets this condition; a null recommend flag does not.
        binding.recommendIcon.goneIf(item.recommend == false)

        updateItemStyle(item.isSelected, binding)

        binding.root.setOnClickListener {
            // A new pick is refused with a toast once the listener reports that the limit is
            // reached. Tapping a child that is already selected is never blocked.
            if (!item.isSelected && !listener.canSelectMore()) {
                ToastUtils.showToast(getStringRes(R.string.selected_category_tags_max_toast))
            } else {
                if (item.isSelected) {
                    // For a child that is already selected, the listener receives the parent id
                    // and the child id.
                    listener.onSubCategorySelected(itemData.id, item.id)
                } else {
                    if (!item.isSelected) {
                        // Carries the parent id, the parent name (empty if null), the parent
                        // index, the child and the child index captured at bind time. For example,
                        // the third child of the parent at index 1 gives parent index 1 and child
                        // index 2.
                        listener.onCategorySelected(
                            CategoryV2ViewModel.SelectedTags(
                                itemData.id, itemData.name ?: "", this.position, item, position
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Any non-empty payload only restyles the row from the current isSelected flag. The text, icon
     * and click listener from the earlier full bind stay as they were.
     */
    override fun onBindViewHolder(holder: SubCategoryViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            updateItemStyle(items[position].isSelected, holder.binding)
        }
    }

    /**
     * Selected rows get the selected background and the theme text colour; all other rows get the
     * plain rounded background and the secondary text colour.
     */
    fun updateItemStyle(isSelected: Boolean, binding: SubCategoryItemBinding) {
        val context = binding.root.context
        if (isSelected) {
            binding.contentLayout.background =
                R.drawable.bg_category_selected.getDrawableWithContext(context)
            binding.nameText.setTextColor(R.color.text_theme.getColorWithContext(context))
        } else {
            binding.contentLayout.background =
                R.drawable.bg_shape_space_radius_8.getDrawableWithContext(context)
            binding.nameText.setTextColor(R.color.text_secondary.getColorWithContext(context))
        }
    }

    /**
     * Replaces the whole parent, so every row is refreshed rather than diffed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItem(position: Int, newItem: CategoryEntity) {
        this.position = position
        this.itemData = newItem
        notifyDataSetChanged()
    }

    class SubCategoryViewHolder(
        val binding: SubCategoryItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
