/*
 * View holder for a feed row that hosts a horizontal RecyclerView of games from one subject. The
 * first bind sets up the layout manager, the GameHorizontalSlideAdapter and scroll settings, and
 * may scroll to the game whose test date is nearest today. Later binds hand the new subject to the
 * existing adapter through updateSubject and restore a horizontal pixel offset kept by the
 * Offsetable per row position. A scroll listener, added once, saves that offset whenever scrolling
 * stops. After each bind a divider line is shown or hidden and placed under the lineContainer
 * view.
 */
package com.gh.gamecenter.game.horizontal

import android.view.ViewGroup
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import com.gh.gamecenter.databinding.GameHorizontalListBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import offset.Offsetable
import app.utils.TimeUtils

class GameHorizontalSlideListViewHolder(val binding: GameHorizontalListBinding) :
    BaseRecyclerViewHolder<GameEntity>(binding.root) {

    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Row position whose offset was saved last; 0 until the first scroll stops.
     */
    private var scrollPosition: Int = 0

    fun bind(subjectEntity: SubjectEntity, offsetable: Offsetable): GameHorizontalSlideAdapter {
        val context = binding.root.context
        val adapter = binding.recyclerView.adapter

        binding.lineView.setBackgroundColor(getColorByIdWithContext(R.color.btn_gray_light, context))

        if (adapter == null) {
            binding.recyclerView.setPadding(10F.dpToPx(), 8F.dpToPx(), 10F.dpToPx(), 8F.dpToPx())
            binding.recyclerView.layoutManager =
                FixLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.recyclerView.clipToPadding = false

            val gameHorizontalListAdapter = GameHorizontalSlideAdapter(context, subjectEntity)
            (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            binding.recyclerView.adapter = gameHorizontalListAdapter
            binding.recyclerView.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING)
            binding.recyclerView.isNestedScrollingEnabled = false

            // The target scroll runs only when the last game carries a test start time.
            val hasTestId = subjectEntity.games?.lastOrNull()?.test?.startTime != null
            if (hasTestId && scrollPosition == 0) {
                scrollToTarget(subjectEntity)
            }
        } else {
            val gameHorizontalListAdapter = adapter as GameHorizontalSlideAdapter
            gameHorizontalListAdapter.updateSubject(subjectEntity)

            // The offset is restored only when this holder now shows a different row than the one
            // it last saved.
            if (scrollPosition != adapterPosition) {
                val position = offsetable.getOffset(adapterPosition)
                if (position == 0) {
                    val hasTestId = subjectEntity.games?.lastOrNull()?.test?.startTime != null
                    if (hasTestId && scrollPosition == 0) {
                        scrollToTarget(subjectEntity)
                    } else {
                        binding.recyclerView.scrollToPosition(0)
                    }
                } else {
                    try {
                        // Example: a saved offset of 600 px with a current offset of 200 px
                        // scrolls 400 px to the right. Any exception while scrolling is ignored.
                        val delta = position - binding.recyclerView.computeHorizontalScrollOffset()
                        binding.recyclerView.scrollBy(delta, delta)
                    } catch (e: Throwable) {
                    }
                }
            }
        }

        updateHeaderVisibility(subjectEntity)

        if (scrollListener == null) {
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scrollPosition = adapterPosition
                        offsetable.saveOffset(
                            adapterPosition,
                            recyclerView.computeHorizontalScrollOffset()
                        )
                    }
                }
            }
            binding.recyclerView.addOnScrollListener(scrollListener!!)
        }
        return binding.recyclerView.adapter as GameHorizontalSlideAdapter
    }

    /**
     * Picks the game whose test start is closest to today. A result of 0 wins at once. Otherwise
     * the smallest positive result is preferred, and with none the negative result closest to
     * zero. Ties go to the later index. Example: results -3, -1, 2, 5 give latest (-1, 1) and
     * current (2, 2), so index 2 is returned.
     */
    private fun findScrollTargetPosition(entity: SubjectEntity): Int {
        var latest = Int.MIN_VALUE to 0
        var current = Int.MAX_VALUE to 0
        for ((index, gameEntity) in entity.games!!.withIndex()) {
            val date = gameEntity.test?.startTime ?: -999L
            val result = TimeUtils.daysFromToday(date)
            if (result == 0) {
                latest = 0 to index
                current = 0 to index
                break
            }

            if (result < 0) {
                if (result < latest.first) {
                    continue
                }
                latest = result to index
            } else if (result > 0) {
                if (result > current.first) {
                    continue
                }
                current = result to index
            }
        }

        return if (current.first == Int.MAX_VALUE) latest.second else current.second
    }

    /**
     * Depth-first search for the ConstraintLayout with id lineContainer. At the level where it is
     * found, its top is returned. Otherwise the result is a nested search plus that child's top,
     * taken from the last ViewGroup child scanned. Without a match the result is 0.
     */
    private fun getChildTopOffset(group: ViewGroup): Int {
        var offset = 0
        for (index in 0 until group.childCount) {
            val child = group.getChildAt(index)
            if (child is ConstraintLayout && child.id == com.gh.gamecenter.R.id.lineContainer) {
                return child.top
            }
            if (child is ViewGroup) {
                offset = getChildTopOffset(child) + child.top
            }
        }
        return offset
    }

    private fun scrollToTarget(entity: SubjectEntity) {
        val targetIndex = findScrollTargetPosition(entity)
        binding.recyclerView.scrollToPosition(targetIndex)
    }

    private fun updateHeaderVisibility(entity: SubjectEntity) {
        var dayNightPackage = false
        var summaryContent = false

        for (gameEntity in entity.games!!) {
            // Each flag is set once, and the loop stops early when both are set.
            if (!dayNightPackage && gameEntity.extraInfo.title.isNotEmpty()) dayNightPackage = true
            if (!summaryContent && gameEntity.extraInfo.subtitle.isNotEmpty()) summaryContent = true
            if (dayNightPackage && summaryContent) break
        }

        // The line is hidden when no game has a title or the subject type is "star".
        if (!dayNightPackage || entity.type == "star") {
            binding.lineView.visibility = View.GONE
        } else {
            binding.root.post {
                val layoutParams = binding.lineView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = getChildTopOffset(binding.recyclerView) + 2F.dpToPx()
                binding.lineView.layoutParams = layoutParams
            }
            binding.lineView.visibility = View.VISIBLE
        }
    }
}
