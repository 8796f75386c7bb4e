/*
 * Keeps a horizontal header strip of followed items and a ViewPager2 of content pages on one
 * shared selectedPosition, and moves an indicator image under the selected header item. onCreate
 * reads the initial users and position from the arguments, and onViewInflated binds the views.
 * onFirstVisible then wires the lists and the view-model observers. Each follow-list emission
 * refills both adapters. When it reports data, the header jumps to the selection and an entrance
 * animation fades and slides the views in. Header taps move the pager; pager swipes move the
 * header selection and smooth-scroll the header toward centering it.
 */
package com.gh.gamecenter.forum.home.follow.fragment

import android.animation.ValueAnimator
import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.Interpolator
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.LazyFragment
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.setViewVisible
import com.gh.gamecenter.databinding.FragmentFollowDynamicBinding
import com.gh.gamecenter.forum.home.follow.adapter.FollowedHeaderAdapter
import com.gh.gamecenter.forum.home.follow.adapter.FollowedViewPagerAdapter
import com.gh.gamecenter.forum.home.follow.viewmodel.FollowDynamicViewModel
import com.gh.gamecenter.livedata.EventObserver
import kotlin.math.pow

class FollowDynamicFragment: LazyFragment() {
    companion object {
        const val MIN_PROGRESS = 0f
        const val MAX_PROGRESS = 1f
        const val ANIMATION_DURATION = 400L

        /**
         * Quadratic ease-out: x=0.5 gives 1-0.25=0.75, so motion starts fast and slows near the
         * end.
         */
        private fun easeOutQuad(x: Float): Float {
            return 1 - (1 - x).pow(2)
        }
    }

    private lateinit var binding: FragmentFollowDynamicBinding
    private val viewModel by activityViewModels<FollowDynamicViewModel>()
    private var selectedPosition = 0

    /**
     * Adding this to the center delta turns an offset from the list's middle into an x position
     * measured from the left, when the list spans the screen width.
     */
    private val halfScreenWidth by lazy(LazyThreadSafetyMode.NONE) { resources.displayMetrics.widthPixels / 2 }
    /**
     * Used as the start offset in scrollToPositionWithOffset: an item 64dp wide placed here has
     * its center at half the screen width.
     */
    private val centerOffset by lazy(LazyThreadSafetyMode.NONE) { halfScreenWidth - dpToPx(32f) }

    private val layoutManager by lazy(LazyThreadSafetyMode.NONE) { LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) }
    private val orientationHelper by lazy { OrientationHelper.createHorizontalHelper(layoutManager) }

    private val headerAdapter by lazy {
        FollowedHeaderAdapter(requireContext(), object : FollowedHeaderAdapter.Listener {
            // selectedPosition is set before the page change, so the pager callback sees an equal
            // position and does not re-scroll the header.
            override fun onItemSelected(position: Int) {
                selectedPosition = position
                binding.viewPager.setCurrentItem(selectedPosition, false)
                updateIndicatorTranslation()
            }

            override fun onItemUnselected() {
                // 无需处理
            }
        })
    }

    private val viewPagerAdapter by lazy { FollowedViewPagerAdapter(this) }

    private val interpolator = Interpolator { input: Float ->
        easeOutQuad(input)
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Rebinds every header item with a non-null payload, so the adapter can refresh bound
        // views in place for the new night mode.
        headerAdapter.notifyItemRangeChanged(0, headerAdapter.itemCount, "")
    }

    private fun updateIndicatorTranslation() {
        // If the selected item is not laid out, the indicator keeps its last translation.
        layoutManager.findViewByPosition(selectedPosition)?.let {
            binding.ivIndicator.translationX = computeIndicatorTranslation(it).toFloat()
        }
    }

    /**
     * Returns whether the selected item is currently laid out; if so, it smooth-scrolls by the
     * center delta unless the item is already centered.
     */
    private fun centerSelectedView(): Boolean {
        val selectedView = layoutManager.findViewByPosition(selectedPosition)
        if (selectedView != null) {
            computeCenterDelta(selectedView).takeIf { it != 0 }
                ?.let {
                    binding.recyclerView.smoothScrollBy(it, 0)
                }
        }

        return selectedView != null
    }

    private fun computeCenterDelta(view: View): Int {
        // Item center minus list center: with no padding, a 1080px space, and an item starting at
        // 600 with width 100, this gives 650-540=110, the scroll needed to center it.
        return orientationHelper.getDecoratedStart(view) + orientationHelper.getDecoratedMeasurement(view) / 2 -
                (orientationHelper.startAfterPadding + orientationHelper.totalSpace / 2)
    }

    private fun computeIndicatorTranslation(view: View): Int {
        return computeCenterDelta(view) + halfScreenWidth
    }

    private fun scrollToSelectedPosition(smooth: Boolean) {
        // Drops listeners from earlier calls, so only one recenter listener and one indicator
        // listener are active at a time.
        binding.recyclerView.clearOnScrollListeners()

        if (smooth) {
            // When the item is off screen, the header first scrolls it into view, then centers it
            // once that scroll goes idle.
            if (!centerSelectedView()) {
                binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            recyclerView.removeOnScrollListener(this)
                            centerSelectedView()
                        }
                    }
                })

                // A null vector falls back to (0,0), which picks SNAP_TO_START below.
                val vector = layoutManager.computeScrollVectorForPosition(selectedPosition) ?: PointF()
                val linearSmoothScroller = object : LinearSmoothScroller(requireContext()) {
                    override fun getHorizontalSnapPreference(): Int {
                        super.getHorizontalSnapPreference()
                        // Targets to the right stop at the end edge and others at the start edge;
                        // the super result is not used.
                        return if (vector.x > 0) SNAP_TO_END else SNAP_TO_START
                    }
                }

                linearSmoothScroller.targetPosition = selectedPosition
                layoutManager.startSmoothScroll(linearSmoothScroller)
            }
        } else {
            // The instant path places the item at centerOffset with no scroll animation.
            layoutManager.scrollToPositionWithOffset(selectedPosition, centerOffset)
        }

        // Moves the indicator on every scroll frame and once more when scrolling stops.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateIndicatorTranslation()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateIndicatorTranslation()
            }
        })
    }

    /**
     * Progress runs 0→1 when showing and 1→0 when hiding, so one update function serves both
     * directions.
     */
    private fun animateHeaderAndContent(show: Boolean) {
        val animator = ValueAnimator.ofFloat(
            if (show) MIN_PROGRESS else MAX_PROGRESS,
            if (show) MAX_PROGRESS else MIN_PROGRESS
        )

        val headerTranslationY = requireContext().resources.getDimensionPixelSize(R.dimen.follow_detail_header_translation_y)
        val contentTranslationY = requireContext().resources.getDimensionPixelSize(R.dimen.follow_detail_content_translation_y)

        animator.duration = ANIMATION_DURATION
        animator.interpolator = interpolator
        animator.addUpdateListener { onAnimationUpdate(headerTranslationY, contentTranslationY, show, it) }
        animator.start()
    }

    private fun onAnimationUpdate(headerTranslationY: Int, contentTranslationY: Int, show: Boolean, animator: ValueAnimator) {
        val progress = animator.animatedValue as Float

        // The views reach full opacity at 62.5% progress; for example, 0.3 gives 0.48.
        val alpha = if (progress in 0f..0.625f) {
            progress / 0.625f
        } else {
            MAX_PROGRESS
        }
        binding.ivBackground.alpha = alpha
        binding.recyclerView.alpha = alpha
        binding.viewPager.alpha = alpha

        // The indicator fades in only over the second half: 0.75 gives 0.5.
        if (progress >= 0.5f) {
            binding.ivIndicator.alpha = (progress - 0.5f) * 2
        } else {
            binding.ivIndicator.alpha = MIN_PROGRESS
        }

        // Offsets shrink from the full dimension at progress 0 to none at 1; the header strip and
        // background use the header dimension, and the pager uses the content one.
        val translationProgress = MAX_PROGRESS - progress
        binding.ivBackground.translationY = headerTranslationY * translationProgress
        binding.recyclerView.translationY = headerTranslationY * translationProgress
        binding.viewPager.translationY = contentTranslationY * translationProgress

        // Loading starts only on the final frame of the show animation, whose value is exactly 1.
        if (show && progress == MAX_PROGRESS) {
            viewModel.showLoading()
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()

        viewModel.followList.observe(viewLifecycleOwner) { onDataLoaded(it) }

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = headerAdapter

        binding.viewPager.adapter = viewPagerAdapter
        // Keeps one neighbouring page on each side created.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.setCurrentItem(selectedPosition, false)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Skips positions already set by a header tap.
                if (selectedPosition != position) {
                    selectedPosition = position
                    headerAdapter.updateSelection(position)
                    scrollToSelectedPosition(true)
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // 无需处理
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // While the pager is dragged or settling, the indicator is hidden and the header
                // highlight cleared; both return on idle at the settled position.
                if (state != ViewPager2.SCROLL_STATE_IDLE) {
                    binding.ivIndicator.setViewVisible(false)
                    headerAdapter.clearSelection()
                } else {
                    binding.ivIndicator.setViewVisible(true)
                    headerAdapter.updateSelection(selectedPosition)
                }
            }
        })

        viewModel.finishEvent.observe(viewLifecycleOwner, EventObserver {
            // The hide animation is started and the activity finishes at once, with a no-op exit
            // transition.
            animateHeaderAndContent(false)
            requireActivity().finish()
            requireActivity().overridePendingTransition(0, R.anim.no_anim)
        })
    }

    private fun onDataLoaded(pair: Pair<Boolean, List<*>>) {
        val (hasData, dataList) = pair

        // Each emission goes to the header with the current selection, and then to the pager's
        // appendData.
        headerAdapter.submitData(dataList, selectedPosition)

        // The jump to the selection and the entrance animation run only for emissions that report
        // data.
        if (hasData) {
            scrollToSelectedPosition(false)
            animateHeaderAndContent(true)
        }

        viewPagerAdapter.appendData(dataList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a user list in the arguments, the view model's list is not refreshed here; the
        // position defaults to 0.
        arguments?.getParcelableArrayList<Parcelable>("key_users")?.let {
            viewModel.refreshFollowList(it)
        }
        selectedPosition = arguments?.getInt("key_selected_position", 0) ?: 0
    }

    override fun getRealLayoutId2(): Int {
        return R.layout.fragment_follow_dynamic
    }

    override fun onViewInflated(inflatedView: View) {
        // binding is lateinit; every other use of it relies on this having run first.
        binding = FragmentFollowDynamicBinding.bind(inflatedView)
    }
}
