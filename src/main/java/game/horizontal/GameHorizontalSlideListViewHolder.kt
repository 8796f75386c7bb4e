/*
 * Binds a row that holds a horizontal RecyclerView of a subject's games. The first bind sets up
 * the list and its adapter. Later binds update the adapter and restore the horizontal scroll
 * offset that an Offsetable stores under the row's adapterPosition. A scroll listener, added once,
 * saves that offset each time scrolling goes idle. When the first game has a test time and no
 * position is recorded yet, the list jumps to the game whose test date is today, else the nearest
 * future one, else the nearest past one. updateDividerVisibility shows a separate line aligned
 * with the cells' lineContainer whenever any game has a subtitle.
 */
package game.horizontal

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import com.gh.gamecenter.databinding.GameHorizontalListBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.crash.ItemViewHolder
import offset.Offsetable
import app.utils.TimeUtils

class GameHorizontalSlideListViewHolder(val binding: GameHorizontalListBinding) : ItemViewHolder<GameEntity>(binding.root) {

    /**
     * Holds the row's adapterPosition as of the last idle scroll, not a pixel offset; bind
     * compares it with the current adapterPosition.
     */
    private var scrollOffset: Int = 0

    /**
     * Kept so that repeated binds on this holder add only one listener.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    fun bind(subjectEntity: SubjectEntity, offsetable: Offsetable): GameHorizontalSlideAdapter {
        val context = binding.root.context
        var adapter = binding.recyclerView.adapter
        binding.fakeRemarkLine.setBackgroundColor(getColorWithContext(R.color.btn_gray_light, context))
        if (adapter == null) {
            binding.recyclerView.setPadding(10F.dpToPxFloat(), 8F.dpToPxFloat(), 10F.dpToPxFloat(), 8F.dpToPxFloat())
            binding.recyclerView.layoutManager = FixLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.recyclerView.clipToPadding = false
            // Created only on the first bind of this holder; later binds reuse it through
            // updateSubject.
            adapter = GameHorizontalSlideAdapter(context, subjectEntity)
            (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            binding.recyclerView.adapter = adapter
            binding.recyclerView.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING)
            binding.recyclerView.isNestedScrollingEnabled = false
            // The jump to the closest test date applies only before any scroll position has been
            // recorded.
            if (subjectEntity.games?.firstOrNull()?.test?.testTime != null && scrollOffset == 0) {
                scrollToClosest(subjectEntity)
            }

        } else {
            adapter as GameHorizontalSlideAdapter
            adapter.updateSubject(subjectEntity)
            // Runs when the recorded row position differs from the current one.
            if (scrollOffset != adapterPosition) {
                val compute = offsetable.getOffset(adapterPosition)
                // A zero offset falls back to the initial positioning. Any other value is scrolled
                // to from the current offset, and scrolling errors are swallowed.
                if (compute == 0) {
                    if (subjectEntity.games?.firstOrNull()?.test?.testTime != null && scrollOffset == 0) {
                        scrollToClosest(subjectEntity)
                    } else {
                        binding.recyclerView.scrollToPosition(0)
                    }
                } else {
                    try {
                        // Scrolls by the difference from the current offset; the vertical part has
                        // no effect in a horizontal layout manager.
                        val delta = compute - binding.recyclerView.computeHorizontalScrollOffset()
                        binding.recyclerView.scrollBy(delta, delta)
                    } catch (throwable: Throwable) {

                    }
                }
            }
        }
        updateDividerVisibility(subjectEntity)

        if (scrollListener == null) {
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 滑动结束, 记录 offset
                        // The offset is saved under the row position it was scrolled at.
                        scrollOffset = adapterPosition
                        offsetable.saveOffset(adapterPosition, recyclerView.computeHorizontalScrollOffset())
                    }
                }
            }
            binding.recyclerView.addOnScrollListener(scrollListener!!)
        }

        return adapter

    }

    // 优先取今天或之后最近的测试日期，没有则取过去最近的
    fun findClosestPosition(entity: SubjectEntity): Int {
        // Each pair holds a day difference and a game index. Example: differences [-5, -2, 3, 7]
        // end with past (-2, 1) and future (3, 2), so 2 is returned. With only [-5, -2], 1 is
        // returned. Ties go to the later index because of the <= and >= checks.
        var closestFutureDateDiff = Pair(Int.MAX_VALUE, 0)
        var closestPastDateDiff = Pair(Int.MIN_VALUE, 0)

        run loop@{
            entity.games!!.forEachIndexed { index, bean ->
                val time = bean.test?.testTime ?: -999
                val daysFromToday = TimeUtils.getDaysFromToday(time)

                when {
                    // A game dated today ends the scan at once.
                    daysFromToday == 0 -> {
                        closestFutureDateDiff = Pair(0, index)
                        closestPastDateDiff = closestFutureDateDiff
                        return@loop
                    }
                    daysFromToday < 0 -> {
                        if (daysFromToday >= closestPastDateDiff.first) {
                            closestPastDateDiff = Pair(daysFromToday, index)
                        }
                    }
                    daysFromToday > 0 -> {
                        if (daysFromToday <= closestFutureDateDiff.first) {
                            closestFutureDateDiff = Pair(daysFromToday, index)
                        }
                    }
                }
            }
        }

        // With no future date the past pair is used; for an empty list that pair keeps index 0.
        val finalDateDiff = if (closestFutureDateDiff.first != Int.MAX_VALUE) closestFutureDateDiff else closestPastDateDiff
        return finalDateDiff.second
    }

    fun measureTopOffset(viewGroup: ViewGroup): Int {
        // Walks the children depth-first, adding each ViewGroup's top to the offset found inside
        // it. Reaching lineContainer returns its top at that level only; in each parent, the last
        // ViewGroup child's result replaces the accumulator.
        return viewGroup.children.fold(0) { acc, view ->
            if (view is ConstraintLayout && view.id == R.id.lineContainer) {
                return view.top
            }

            if (view is ViewGroup) measureTopOffset(view) + view.top else acc
        }
    }

    fun scrollToClosest(entity: SubjectEntity) {
        val closestPosition = findClosestPosition(entity)
        binding.recyclerView.scrollToPosition(closestPosition)
    }

    fun updateDividerVisibility(entity: SubjectEntity) {
        var subtitleShow = false
        var labelShow = false
        run loop@{
            // The scan stops once both a subtitle and a label have been seen.
            entity.games!!.forEach { entity ->
                if (!subtitleShow) {
                    subtitleShow = entity.subtitle.isNotEmpty()
                }
                if (!labelShow) {
                    labelShow = entity.label.isNotEmpty()
                }
                if (subtitleShow && labelShow) {
                    return@loop
                }
            }
        }
        if (subtitleShow && entity.type != "star") {
            // Posted so that measureTopOffset reads view tops after layout has placed the
            // children.
            binding.root.post {
                val layoutParams = binding.fakeRemarkLine.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.apply {
                    this.topMargin = measureTopOffset(binding.recyclerView) + 2F.dpToPxFloat()
                }
                binding.fakeRemarkLine.layoutParams = layoutParams
            }
            binding.fakeRemarkLine.visibility = View.VISIBLE
        } else {
            binding.fakeRemarkLine.visibility = View.GONE
        }
    }

}
