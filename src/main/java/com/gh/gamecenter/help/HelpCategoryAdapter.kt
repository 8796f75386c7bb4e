/*
 * Shows help categories as a single-selection list and reports the chosen category through the
 * click callback. Selection is kept in a map from position to flag. Construction marks position 0
 * and reports it at once. Each click on an unselected row logs an event, reports that row, makes
 * it the only true entry and rebinds every row so text colours follow the map.
 */
package com.gh.gamecenter.help

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.common.util.ImageUtils
import com.gh.common.util.MtaHelper
import com.gh.common.util.getColorFromRes
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.HelpCategoryItemBinding
import com.gh.gamecenter.entity.HelpCategoryEntity
import com.fenvifen.adapter.BaseRecyclerAdapter

class HelpCategoryAdapter(context: Context, private val mCategoryList: List<HelpCategoryEntity>,
                          private val mNavigationTitle: String,
                          private val clickCallback: (HelpCategoryEntity?) -> Unit,
                          private val mViewModel: HelpContainerViewModel) : BaseRecyclerAdapter(context) {

    /**
     * Keys are adapter positions, and a missing key counts as unselected; after any click at most
     * one entry is true.
     */
    private val selectedStates = mutableMapOf<Int, Boolean>()
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as HelpCategoryViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    override fun getItemCount() = mCategoryList.size

    init {
        if (mCategoryList.isNotEmpty()) {
            selectedStates[0] = true
            // Runs during construction, so the caller gets the first category before any row is
            // bound; an empty list reports nothing.
            clickCallback.invoke(mCategoryList[0]
            )
        }

    }

    fun createHolder(parent: ViewGroup, viewType: Int): HelpCategoryViewHolder {
        val binding = HelpCategoryItemBinding.bind(mLayoutInflater.inflate(R.layout.help_category_item, parent, false))
        return HelpCategoryViewHolder(binding)
    }

    fun bindHolder(holder: HelpCategoryViewHolder, position: Int) {
        val data = mCategoryList[position]
        holder.binding.content.text = data.name

        // The selected row uses the theme colour and all others the default text colour.
        holder.binding.content.setTextColor(if (selectedStates[position] == true) getColorFromRes(R.color.theme_font) else getColorFromRes(R.color.text_333333))
        holder.binding.icon.goneIf(data.icon.isEmpty())
        ImageUtils.display(holder.binding.icon, data.icon)

        holder.itemView.setOnClickListener {
            // 已经选中不做任何操作
            if (selectedStates[position] == true) return@setOnClickListener

            // The event group depends on whether the view model holds a non-empty collection id;
            // with title "A" and name "B" the label reads "点击A+B".
            if (!mViewModel.getCollectionId().isNullOrEmpty()) {
                MtaHelper.onEvent("QA", arrayOf("QA合集点击", "点击$mNavigationTitle+${data.name}"))
            } else {
                MtaHelper.onEvent("意见反馈", arrayOf("使用帮助点击", "点击$mNavigationTitle+${data.name}"))
            }

            if (selectedStates[position] == true) {
                clickCallback.invoke(null)
            } else {
                clickCallback.invoke(data)
            }
            selectedStates[position] = !(selectedStates[position] ?: false)
            if (selectedStates[position] == true) {
                // Clears every other flag so only the clicked position stays selected.
                selectedStates.forEach {
                    if (it.key != position) {
                        selectedStates[it.key] = false
                    }
                }
            }

            // Rebinds all rows because the previously selected row must lose its highlight too.
            notifyItemRangeChanged(0, itemCount)
        }

    }

}
