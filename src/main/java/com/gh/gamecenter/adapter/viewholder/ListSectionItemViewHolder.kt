/*
 * Holds the views of a list section row, namely a title and two sort labels, each found by id
 * through kotterknife when first read.
 */
package com.gh.gamecenter.adapter.viewholder

import android.view.View
import android.widget.TextView

import com.gh.base.BaseRecyclerViewHolder
import com.gh.gamecenter.R
import kotterknife.bindView

class ListSectionItemViewHolder(view: View) : BaseRecyclerViewHolder<Any>(view) {
    val sectionTitle: TextView by bindView(R.id.item_list_section_title)
    val sortNegative: TextView by bindView(R.id.item_list_section_sort_negative)
    val sortPositive: TextView by bindView(R.id.item_list_section_sort_positive)
}
