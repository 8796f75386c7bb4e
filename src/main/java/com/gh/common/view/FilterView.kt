/*
 * Builds a one-row filter bar: a horizontal RecyclerView of main filter chips, plus a label that
 * opens a dropdown popup of sub-filter tags. bindFilters must run before anything else. It stores
 * the lists and callbacks, wires the label click to showSizePopup and installs a FilterAdapter
 * that tracks its own highlighted chip. Picking a tag updates the label through
 * updateSubFilterText, then reports the tag text to the caller. setCurrentFilter and
 * updateSubFilterText change what is shown without firing callbacks, and filterPopup lets
 * refreshPopup rebuild an open popup in place.
 */
package com.gh.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.utils.dpToPxFloat
import com.gh.gamecenter.common.utils.getColorWithContext
import com.gh.gamecenter.common.utils.getDrawableWithContext
import com.gh.gamecenter.common.utils.setDrawableWithSize
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemFilterBinding
import com.gh.gamecenter.databinding.LayoutFilterBinding
import com.google.android.flexbox.FlexboxLayout

/**
 * 一行的筛选弹窗，包括一个筛选RecyclerView，一个筛选TextView（可选）
 * */
class FilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
: ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * bindFilters replaces this with the caller's list, and the same list is handed to the
     * adapter; setCurrentFilter searches it for the scroll position.
     */
    private var mainFilterList = arrayListOf<String>()
    private var subFilterList = arrayListOf<String>()
    private var filterPopup: PopupWindow? = null
    private var currentFilter = ""
    /**
     * Tag text to highlight when the popup opens; set at bind time and by updateSubFilterText.
     */
    private var selectedSubFilter = ""
    /**
     * When true, the label turns theme-coloured for any sub filter except the last entry of
     * subFilterList, which is shown unhighlighted.
     */
    private var highlightSelected = false

    /**
     * Kept as a field so refreshPopup can rebuild the popup with the same callback.
     */
    private var subFilterCallback: ((String) -> Unit)? = null
    /**
     * Inflated and attached to this view during construction.
     */
    private var binding: LayoutFilterBinding? = LayoutFilterBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 绑定数据
     *
     * @param mainFilterList 主筛选数据
     * @param defaultMainFilter 默认主筛选
     * @param subFilterList 副筛选数据
     * @param subFilterText 默认副筛选
     * @param mainFilterSelectedCallback 主筛选回调
     * @param subFilterSelectedCallback 副筛选回调
     * @param highlightSelectedSubFilter 是否需要选中时高亮副筛选
     * */
    fun bindFilters(mainFilterList: ArrayList<String>,
                    defaultMainFilter: String? = null,
                    subFilterList: ArrayList<String>,
                    subFilterText: String,
                    mainFilterSelectedCallback: (String) -> Unit,
                    subFilterSelectedCallback: (String) -> Unit,
                    highlightSelectedSubFilter: Boolean = false,
                    ) {
        this.mainFilterList = mainFilterList
        this.subFilterList = subFilterList
        this.subFilterCallback = subFilterSelectedCallback
        highlightSelected = highlightSelectedSubFilter

        binding?.subFilterTv?.text = subFilterText  // 设置默认筛选
        selectedSubFilter = subFilterText
        binding?.subFilterTv?.setOnClickListener {
            // Highlights the entry last passed to updateSubFilterText, or the default text shown
            // at bind time.
            showSizePopup(this, it as TextView, selectedSubFilter) { filterText ->
                subFilterCallback?.invoke(filterText)
            }
        }
        // Horizontal, not reversed, so chips run left to right in list order.
        binding?.filterRecyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Without a defaultMainFilter the first entry is selected, and first() throws if
        // mainFilterList is empty.
        binding?.filterRecyclerView?.adapter = FilterAdapter(context,
                this.mainFilterList,
                defaultMainFilter ?: mainFilterList.first()) { filterText ->
            mainFilterSelectedCallback.invoke(filterText)
        }
    }

    // 显示副filter的popup
    private fun showSizePopup(anchorView: View, subFilterTv: TextView, subFilterText: String, selectedCallback: (String) -> Unit) {
        // The dismiss listener restores the arrow and text colour; updateSubFilterText sets the
        // colour again when an entry is picked.
        subFilterTv.setTextColor(getColorWithContext(R.color.text_theme, context))
        // Arrow points up while the popup is open; the dismiss listener turns it back down.
        subFilterTv.setDrawableWithSize(R.drawable.ic_filter_arrow_up)
        val inflater = LayoutInflater.from(subFilterTv.context)
        // The content is inflated anew on each call, so the tags always reflect the current
        // subFilterList.
        val popupView = inflater.inflate(R.layout.layout_filter_size, null)
        // Stored in filterPopup so refreshPopup can tell whether a popup is currently showing.
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            filterPopup = this
        }

        val flexboxLayout = popupView.findViewById<FlexboxLayout>(R.id.flexbox)
        // Tapping the background area outside the tags closes the popup, the same as picking
        // nothing.
        val backgroundView = popupView.findViewById<View>(R.id.background)
        // Left and bottom padding are given in dp and converted to pixels.
        flexboxLayout.setPadding(16f.dpToPxFloat(), 0, 0, 8f.dpToPxFloat())
        backgroundView.setOnClickListener {
            popupWindow.dismiss()
            filterPopup = null
        }
        for (sizeText in subFilterList) {
            val itemView = inflater.inflate(R.layout.item_filter_size, flexboxLayout, false)
            // Forces wrap-content width while keeping the height from the item layout, so tags
            // flow side by side in the flexbox.
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemView.layoutParams.height)
            flexboxLayout.addView(itemView)

            val sizeTextView = itemView.findViewById<TextView>(R.id.size_tv)
            sizeTextView.text = sizeText
            // Only an exact text match is highlighted; with "M" selected in ["S", "M", "All"],
            // only the "M" tag gets the white-on-background style.
            if (subFilterText == sizeText) applyTagStyle(sizeTextView, true) else applyTagStyle(sizeTextView, isSelected = false)
            sizeTextView.tag = sizeText

            // Dismissing first runs the dismiss listener against the old label text;
            // updateSubFilterText then sets the label, and its colour, for the new tag.
            itemView.setOnClickListener {
                applyTagStyle(sizeTextView, isSelected = true)
                popupWindow.dismiss()
                subFilterTv.text = sizeText
                updateSubFilterText(sizeText)
                selectedCallback.invoke(sizeText)
            }
        }

        // Runs on every dismissal path (entry tap, background tap, outside touch or back), so the
        // arrow always returns to the down state and the text colour matches the shown label.
        popupWindow.setOnDismissListener {
            subFilterTv.setDrawableWithSize(R.drawable.ic_filter_arrow_down)
            // lastOrNull keeps an empty subFilterList from throwing; with ["S", "M", "All"] and
            // highlighting on, "M" is theme-coloured and "All" is grey.
            val isSelected = subFilterTv.text.toString() != subFilterList.lastOrNull() && highlightSelected
            subFilterTv.setTextColor(getColorWithContext(if (isSelected) R.color.text_theme else R.color.text_757575, context))
        }
        popupWindow.isTouchable = true
        // Focusable lets outside touches and the back key dismiss the popup.
        popupWindow.isFocusable = true
        popupWindow.animationStyle = 0
        // The anchor is the whole FilterView, so the popup drops below the entire bar, pulled up
        // by 6 px.
        popupWindow.showAsDropDown(anchorView, 0, -6)
    }

    /**
     * Shared by the initial tag styling and by the tap handler, so selected and unselected tags
     * look the same in both paths.
     */
    private fun applyTagStyle(tagTextView: TextView, isSelected: Boolean) {
        if (isSelected) {
            tagTextView.background = ContextCompat.getDrawable(tagTextView.context, R.drawable.bg_tag_text)
            tagTextView.setTextColor(Color.WHITE)
        } else {
            tagTextView.background = null
            tagTextView.setTextColor(ContextCompat.getColor(tagTextView.context, R.color.text_757575))
        }
    }

    /**
     * Clearing the recycled pool makes the adapter build fresh holders, and the range change
     * rebinds every chip so colours and selection are applied again.
     */
    fun resetList() {
        binding?.filterRecyclerView?.adapter?.let { adapter ->
            binding?.filterRecyclerView?.recycledViewPool?.clear()
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    /**
     * Does nothing unless a popup is showing; otherwise it replaces the popup with a new one,
     * selecting whatever the label currently shows.
     */
    fun refreshPopup() {
        binding?.let { binding ->
            if (filterPopup != null && filterPopup!!.isShowing) {
                // 如果popup是展开的，需要刷新
                filterPopup?.dismiss()
                showSizePopup(this, binding.subFilterTv, binding.subFilterTv.text.toString()) { filterText ->
                    subFilterCallback?.invoke(filterText)
                }
            }
        }
    }

    // 刷新当前筛选状态，但不执行筛选操作
    fun setCurrentFilter(filter: String) {
        currentFilter = filter
        (binding?.filterRecyclerView?.adapter as? FilterAdapter)?.setSelectedFilter(filter)
        // Scrolls the chip row to the chip whose text matches filter, as found by indexOf.
        binding?.filterRecyclerView?.scrollToPosition(mainFilterList.indexOf(filter))
    }

    // 刷新副筛选文字显示，但不执行筛选操作
    fun updateSubFilterText(filter: String) {
        selectedSubFilter = filter
        binding?.subFilterTv?.text = filter
        // last() requires subFilterList to be non-empty here, unlike the lastOrNull check in the
        // dismiss listener.
        val isSelected = filter != subFilterList.last() && highlightSelected
        binding?.subFilterTv?.setTextColor(getColorWithContext(if (isSelected) R.color.text_theme else R.color.text_757575, context))
    }

    /**
     * Renders main filter chips and keeps the selected chip's text itself; taps call back to the
     * caller and then move the highlight.
     */
    private class FilterAdapter(val context: Context,
                                private val filterList: ArrayList<String>,
                                private val defaultFilter: String,  // 初始化时显示的筛选数据
                                private val clickCallback: (String) -> Unit
    ) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {
        private var selectedFilter = defaultFilter

        fun setSelectedFilter(incomingSelectedFilter: String) {
            // Rebinding every row only when the selection really changes avoids redundant redraws
            // on repeated taps.
            if (selectedFilter != incomingSelectedFilter) {
                selectedFilter = incomingSelectedFilter
                notifyDataSetChanged()
            }
        }
        class FilterViewHolder(var binding: ItemFilterBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
            val view = ItemFilterBinding.inflate(LayoutInflater.from(context))
            return FilterViewHolder(view)
        }

        override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
            // An empty selection falls back to the first entry, so some chip is always highlighted
            // when bound.
            if (selectedFilter == "") selectedFilter = filterList.first()
            if (selectedFilter == filterList[position]) {
                holder.binding.titleTv.background = getDrawableWithContext(R.drawable.bg_tag_text, context)
                holder.binding.titleTv.setTextColor(getColorWithContext(R.color.white, context))
            } else {
                holder.binding.titleTv.setBackgroundColor(getColorWithContext(R.color.ui_surface, context))
                holder.binding.titleTv.setTextColor(getColorWithContext(R.color.text_777777, context))
            }

            holder.binding.titleTv.text = filterList[position]
            holder.binding.root.setOnClickListener {
                // The caller is notified before the highlight moves, so the callback runs while
                // the old chip is still selected.
                clickCallback(filterList[position])
                setSelectedFilter(filterList[position])
            }
        }

        override fun getItemCount(): Int {
            return filterList.size
        }
    }

    fun setRootBackgroundColor(@ColorInt color: Int) {
        binding?.root?.setBackgroundColor(color)
    }

}
