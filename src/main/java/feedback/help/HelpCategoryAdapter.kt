/*
 * Renders help categories as tabs and highlights the one whose id equals the view model's current
 * category id. The adapter keeps no selection of its own. setCategories swaps in a copy of the
 * list, and each bind reads the selection from the view model. A title click writes the new choice
 * back to the view model and then rebinds every row, so the old tab loses the selected look and
 * the new tab gains it.
 */
package feedback.help

import com.gh.gamecenter.feedback.view.help.HelpAndFeedbackViewModel
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.core3.R2
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.getOrNull
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.databinding.ItemIconTabBinding
import com.gh.gamecenter.feedback.entity.HelpCategoryEntity
import com.gh.gamecenter.R as FeedbackR

class HelpCategoryAdapter(context: Context, val viewModel: HelpAndFeedbackViewModel) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    private var categories: ArrayList<HelpCategoryEntity> = arrayListOf()

    fun setCategories(categoryList: List<HelpCategoryEntity>) {
        // Copies the given list so later changes to the caller's list don't reach the adapter,
        // then redraws all rows.
        categories = ArrayList(categoryList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemIconTabBinding.inflate(parent.layoutInflaterOf(), parent, false)
        return HelpCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is HelpCategoryViewHolder) {
            // A position outside the current list leaves the row unbound instead of throwing.
            val categoryEntity = categories.getOrNull(i) ?: return
            val isSelected = categoryEntity.id == viewModel.currentCategory.id
            val root = holder.binding.root
            root.updateLayoutParams {
                this.height = 28F.dpToPxFloat()
            }
            holder.binding.icon.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.rightMargin = 2F.dpToPxFloat()
            }
            holder.binding.title.apply {
                text = categoryEntity.name
                setTextColor((if (isSelected) R2.color.textColorSelected else R2.color.textColorNormal).getColorWithContext(mContext))
                setOnClickListener {
                    onCategoryClicked(this@HelpCategoryAdapter, categoryEntity, it)
                }
            }

            root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Only the first tab gets a 16dp left inset, which gives the row a leading gap;
                // every tab keeps an 8dp right gap.
                this.leftMargin = if (i == 0) 16F.dpToPxFloat() else 0
                this.rightMargin = 8F.dpToPxFloat()
            }

            root.background = (if (isSelected) R2.drawable.backgroundSelected else FeedbackR.color.colorBackground).getDrawableWithContext(mContext)
        }
    }

    private fun onCategoryClicked(adapter: HelpCategoryAdapter, categoryEntity: HelpCategoryEntity, view: View) {
        // The selection must be stored before the refresh because each rebind compares against
        // viewModel.currentCategory; refreshing the full range also clears the highlight on the
        // previously chosen tab.
        adapter.viewModel.selectCategory(categoryEntity)
        adapter.notifyItemRangeChanged(0, adapter.itemCount)

    }

    class HelpCategoryViewHolder(val binding: ItemIconTabBinding) : RecyclerView.ViewHolder(binding.root)
}
