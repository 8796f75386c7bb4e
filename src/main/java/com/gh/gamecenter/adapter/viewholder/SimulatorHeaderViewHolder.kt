/*
 * Holds a simulator list header's two text buttons, a manager and a simulator one, each found by
 * id in the item view when first read.
 */
package com.gh.gamecenter.adapter.viewholder

import android.view.View
import android.widget.TextView

import com.gh.base.BaseRecyclerViewHolder
import com.gh.gamecenter.R
import kotterknife.bindView

class SimulatorHeaderViewHolder(view: View) : BaseRecyclerViewHolder<Any>(view) {
    val managerBtn: TextView by bindView(R.id.top_manager)
    val simulatorBtn: TextView by bindView(R.id.top_simulator)
}
