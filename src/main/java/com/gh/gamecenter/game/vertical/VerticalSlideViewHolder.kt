/*
 * Binds a horizontal grid of one subject's games that snaps page by page inside a vertical-slide
 * list item. It keeps the RecyclerView's layout manager and adapter when they still fit, and it
 * returns the newly attached snap helper to the caller.
 */
package com.gh.gamecenter.game.vertical

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.crash.ItemViewHolder
import com.gh.gamecenter.databinding.GameVerticalSlideItemBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import kotlin.math.min

class VerticalSlideViewHolder(val binding: GameVerticalSlideItemBinding) :
    ItemViewHolder<Any>(binding.root) {

    fun bindVerticalSlide(
        verticalSlide: SubjectEntity,
        itemClick: (position: Int, subject: GameEntity?) -> Unit,
        useTransparentBackground: Boolean = false
    ): PageSnapHelper {
        val context = binding.root.context
        val columnCount: Int = verticalSlide.listCount
        // games must be non-null, and a null list throws before any view is touched.
        val games: List<GameEntity> = verticalSlide.games!!
        // With columnCount 3 and 2 games, there are 2 rows. An empty list is held at 1,
        // since GridLayoutManager rejects a span count below 1.
        val items = min(columnCount, games.size).coerceAtLeast(1)
        val pageSnapHelper = PageSnapHelper(items, true)
        binding.recyclerView.apply {
            // Scroll listeners and any fling listener left by an earlier bind are cleared, because
            // attaching a SnapHelper throws when an OnFlingListener is already set.
            clearOnScrollListeners()
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            onFlingListener = null
            // The grid is rebuilt only when the row count changes, and because the orientation is
            // horizontal, items is the number of rows.
            if (!(layoutManager is GridLayoutManager && (layoutManager as GridLayoutManager).spanCount == items)) {
                layoutManager = GridLayoutManager(context, items, GridLayoutManager.HORIZONTAL, false)
            }
            if (adapter is GameVerticalAdapter) {
                (adapter as GameVerticalAdapter).updateSubject(verticalSlide)
            } else {
                adapter = GameVerticalAdapter(context, verticalSlide, itemClick, useTransparentBackground)
            }
            
            pageSnapHelper.attachToRecyclerView(this)

            // 禁用嵌套滑动
            isNestedScrollingEnabled = false
        }
        return pageSnapHelper
    }
}
