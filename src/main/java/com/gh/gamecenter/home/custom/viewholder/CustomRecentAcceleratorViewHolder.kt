/*
 * Shows a "recently played" accelerator row as a horizontal list of recent records in a lazily
 * created child adapter. When the item has a link, the row also shows an icon that emits a "更多"
 * click, plus a divider whose visibility a scroll listener animates once the last item is fully
 * visible. With no records, the row collapses to 1px at adapter position 0 and to 0 elsewhere.
 * After every bind, the parent CustomPageAdapter is asked to recompute its first non-empty
 * position.
 */
package com.gh.gamecenter.home.custom.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getStringById
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.setViewVisibleWithAnim
import com.gh.gamecenter.common.view.GridSpacingItemColorDecoration
import com.gh.gamecenter.databinding.ItemHomeRecentVgameCustomBinding
import com.gh.gamecenter.home.custom.CustomPageViewModel
import com.gh.gamecenter.home.custom.adapter.CustomPageAdapter
import com.gh.gamecenter.home.custom.adapter.CustomRecentAcceleratorAdapter
import handler.CustomRecentActionHandler
import home.custom.CardItem
import home.custom.CustomRecentAcceleratorItem

class CustomRecentAcceleratorViewHolder(viewModel: CustomPageViewModel,
                                        var binding: ItemHomeRecentVgameCustomBinding) : BaseCustomViewHolder(viewModel, binding.root) {

    /**
     * Created once per holder and attached on the first bind that has records.
     */
    private val childAdapter: CustomRecentAcceleratorAdapter by lazy(LazyThreadSafetyMode.NONE) { CustomRecentAcceleratorAdapter(itemView.context) }

    init {
        binding.apply {
            // No item animator, so submitted list changes are not animated.
            recyclerView.itemAnimator = null
            // Added in init so repeated binds do not stack decorations.
            recyclerView.addItemDecoration(GridSpacingItemColorDecoration(root.context, 4, 0, com.tencent.qqmini.union.ad.R.color.transparent))
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = binding.recyclerView.layoutManager
                    // The flag is true when the last child is completely visible, and it is
                    // applied only while the bound item has a link.
                    if (layoutManager is LinearLayoutManager) {
                        (layoutManager.findLastCompletelyVisibleItemPosition() == binding.recyclerView.adapter!!.itemCount - 1).also { hideDivider ->
                            (item as? CustomRecentAcceleratorItem)?.link?.let {
                                binding.divider.setViewVisibleWithAnim(hideDivider)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Default lazy mode, unlike the child adapter's unsynchronized one.
     */
    private val eventHandler by lazy { CustomRecentActionHandler(viewModel) }

    override val eventTracker: CustomRecentActionHandler
        get() = eventHandler

    override fun bind(item: CardItem) {
        super.bind(item)
        // Used with true here to hide the view, the same way the empty case hides the root below.
        binding.moreTv.setViewGoneOrVisible(true)
        (item as? CustomRecentAcceleratorItem)?.let { data ->
            data.link?.let {
                binding.vspaceIv.setViewGoneOrVisible(false)
                binding.vspaceIv.setImageResource(R.drawable.ic_accelerator_recently_played)
                // Reads the link from the bound item at click time.
                binding.vspaceIv.setOnClickListener {
                    val link = (item as CustomRecentAcceleratorItem).link
                    viewModel.emitItemClick(item, link, "更多", null)
                }
            } ?: binding.vspaceIv.setViewGoneOrVisible(true)
            // The divider is hidden whenever there is no link.
            binding.divider.setViewGoneOrVisible(data.link == null)
            binding.titleTv.text = getStringById(R.string.recent_played)
            data.recentRecords.let {
                if (it.isEmpty()) {
                    binding.root.setViewGoneOrVisible(true)
                    binding.clRoot.layoutParams = binding.clRoot.layoutParams.apply {
                        height = if (bindingAdapterPosition == 0) 1 else 0 // 位于首位时保留1px高度
                        // Full width and a zero top margin leave only that height in the list.
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        (this as? ViewGroup.MarginLayoutParams)?.let { it.topMargin = 0 }
                    }
                } else {
                    binding.root.setViewGoneOrVisible(false)
                    binding.clRoot.setViewGoneOrVisible(false)
                    binding.clRoot.layoutParams = binding.clRoot.layoutParams.apply {
                        // Fixed 122dp height and 16dp top margin for a row that has records.
                        height = dpToPx(122f)
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        (this as? ViewGroup.MarginLayoutParams)?.let { it.topMargin = dpToPx(16f) }
                    }
                    // Attached only once, so rebinding does not reset the RecyclerView's adapter.
                    if (binding.recyclerView.adapter == null) {
                        binding.recyclerView.adapter = childAdapter
                    }
                    // submitList replaces the records shown with those of the current item.
                    childAdapter.submitList(it)
                }
            }

            (bindingAdapter as? CustomPageAdapter)?.updateFirstNonEmptyPosition()
        }

    }
}
