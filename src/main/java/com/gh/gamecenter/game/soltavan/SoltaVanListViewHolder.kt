/*
 * Binds a subject to a two-column grid RecyclerView, building a SoltaVanListAdapter on first use
 * and updating it afterwards, and returns the adapter so the caller can set its exposureEvents.
 */
package com.gh.gamecenter.game.soltavan

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.view.GridSpacingItemColorDecoration
import com.gh.gamecenter.databinding.GameSoltaVanListBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.R

class SoltaVanListViewHolder(val binding: GameSoltaVanListBinding) : BaseRecyclerViewHolder<Any>(binding.root) {

    fun bindSubject(subject: SubjectEntity): SoltaVanListAdapter {
        with(binding.listRv) {
            val adapter = adapter
            // Reusing the existing adapter keeps the one-time setup below, such as the spacing
            // decoration, from being applied again on each bind.
            return if (adapter is SoltaVanListAdapter) {
                adapter.updateSubject(subject)
                adapter
            } else {
                itemAnimator.apply {
                    (this as DefaultItemAnimator).supportsChangeAnimations = false
                }
                isNestedScrollingEnabled = false
                layoutManager = GridLayoutManager(context, 2)
                val newAdapter = SoltaVanListAdapter(context, subject)
                this.adapter = newAdapter
                addItemDecoration(GridSpacingItemColorDecoration(context, 8, 8, R.color.transparent))
                newAdapter
            }
        }
    }
}
