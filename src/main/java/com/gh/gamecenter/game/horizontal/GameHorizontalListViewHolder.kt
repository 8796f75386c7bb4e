/*
 * Binds a subject's games into a nested 4-column grid, creating and configuring a
 * GameHorizontalAdapter on the first bind and handing later subjects to that same adapter through
 * updateSubject, so the holder keeps one adapter for its lifetime.
 */
package com.gh.gamecenter.game.horizontal

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.databinding.GameHorizontalListBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import game.horizontal.HorizontalItemState

class GameHorizontalListViewHolder(val binding: GameHorizontalListBinding) : BaseRecyclerViewHolder<GameEntity>(binding.root) {
    fun bindSubject(subjectEntity: SubjectEntity): GameHorizontalAdapter {
        val context = binding.root.context
        val adapter: GameHorizontalAdapter
        // A missing adapter marks the first bind; padding, layout manager and animator are set up
        // only then.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.setPadding(5F.dpToPx(), 8F.dpToPx(), 5F.dpToPx(), 8F.dpToPx())
            val layoutManager = GridLayoutManager(context, 4)
            binding.recyclerView.layoutManager = layoutManager
            // Large subjects use Secondary, which shows every game after the offset; others use
            // Tertiary, which trims to 4 or 8.
            adapter = GameHorizontalAdapter(context, subjectEntity, if (subjectEntity.isLarge) {
                HorizontalItemState.Secondary.INSTANCE
            } else {
                HorizontalItemState.Tertiary.INSTANCE
            })
            (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

            binding.recyclerView.adapter = adapter
            binding.recyclerView.isNestedScrollingEnabled = false
        } else {
            // The cast relies on the adapter having been created by the branch above.
            adapter = binding.recyclerView.adapter as GameHorizontalAdapter
            adapter.updateSubject(subjectEntity)
        }

        return adapter
    }
}
