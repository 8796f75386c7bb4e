/*
 * Binds a subject's games into a horizontal grid RecyclerView that snaps by page, reusing the
 * layout manager and adapter when a recycled holder is bound again; the snap helper it builds is
 * returned to the caller.
 */
package com.gh.gamecenter.game.vertical

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.databinding.GameVerticalSlideItemBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import kotlin.math.min

class GameVerticalSlideViewHolder(val binding: GameVerticalSlideItemBinding) : BaseRecyclerViewHolder<Any>(binding.root) {

    fun bind(verticalSlide: SubjectEntity, itemClick: (slidePosition: Int, gameItem: GameEntity) -> Unit, hasStatus: Boolean = false): SpanCountPagerSnapHelper {
        val context = binding.root.context
        val spanCount = verticalSlide.spanCount
        val spanSize = verticalSlide.games!!.size.coerceAtLeast(1)
        // Rows are capped at the game count, so a spanCount of 3 with only 2 games gives 2 rows.
        // An empty list is held at 1, since GridLayoutManager rejects a span count below 1.
        val helper = SpanCountPagerSnapHelper(min(spanCount, spanSize), true)

        binding.recyclerView.apply {

            // Drops scroll listeners left by an earlier bind of this recycled holder.
            clearOnScrollListeners()
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            // Clears the fling listener from the previous helper so the new helper can attach in
            // its place.
            setOnFlingListener(null)
            // A new GridLayoutManager is built only when the row count changes, such as from 3
            // rows to 2.
            if (layoutManager !is GridLayoutManager || min(spanCount, spanSize) != (layoutManager as GridLayoutManager).spanCount) {
                layoutManager = GridLayoutManager(context, min(spanCount, spanSize), GridLayoutManager.HORIZONTAL, false)
            }
            // An existing adapter only receives the new subject, so itemClick and hasStatus take
            // effect only when a new adapter is built.
            if (adapter != null && adapter is GameVerticalAdapter) {
                (adapter as GameVerticalAdapter).updateSubject(verticalSlide)
            } else {
                adapter = GameVerticalAdapter(context, verticalSlide, itemClick, hasStatus)
            }
            helper.attachToRecyclerView(this)
            isNestedScrollingEnabled = false
        }

        return helper
    }
}
