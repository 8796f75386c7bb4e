/*
 * The adapter owns which row is highlighted. selectedPosition starts at 0, goes back to 0 with
 * each new list and moves only on a click. A click repaints all rows first and then reports the
 * category, so the caller hears of the change after the highlight already shows it.
 */
package com.gh.gamecenter.forum.select

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.entity.ForumCategoryEntity

/**
 * The category column of the forum picker: one row a category, the selected one highlighted; a
 * click selects it and hands it to onCategoryClick.
 */
class ForumCategoryAdapter(
    context: Context,
    private val onCategoryClick: (ForumCategoryEntity) -> Unit
) : BaseRecyclerAdapter<ForumCategoryAdapter.CategoryViewHolder>(context) {

    private var categoryList: List<ForumCategoryEntity> = ArrayList()
    private var selectedPosition = 0

    class CategoryViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun setCategoryList(list: List<ForumCategoryEntity>) {
        categoryList = list
        /**
         * Row 0 is highlighted for the new list without onCategoryClick being called for it.
         */
        selectedPosition = 0
        notifyDataSetChanged()
    }

    fun getCategoryList(): List<ForumCategoryEntity> = categoryList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val textView = TextView(mContext)
        // Full width and a fixed height of 48 dp, converted to pixels.
        textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48F.dpToPx())
        textView.gravity = Gravity.CENTER
        textView.textSize = 14F
        return CategoryViewHolder(textView)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categoryList[position]
        val selected = position == selectedPosition
        holder.textView.text = category.name
        holder.textView.setTextColor(ContextCompat.getColor(mContext, if (selected) R.color.theme_font else R.color.text_primary))
        holder.textView.setBackgroundColor(ContextCompat.getColor(mContext, if (selected) R.color.ui_surface else R.color.ui_background))
        holder.textView.setOnClickListener {
            // Read at click time, because the position captured at bind may be out of date once
            // rows move; NO_POSITION means the row is no longer in the layout.
            val clicked = holder.adapterPosition
            // A click on the highlighted row is ignored, so onCategoryClick never fires twice in a
            // row for the same category.
            if (clicked == RecyclerView.NO_POSITION || clicked == selectedPosition) return@setOnClickListener
            selectedPosition = clicked
            // Example: row 0 selected and row 2 clicked gives selectedPosition 2, repaints both
            // rows and hands on categoryList[2].
            notifyDataSetChanged()
            onCategoryClick(categoryList[clicked])
        }
    }

    override fun getItemCount(): Int = categoryList.size
}
