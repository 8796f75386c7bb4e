/*
 * Shows a horizontal strip of followed users above a ViewPager2 of per-user pages, and keeps the
 * two in step through the shared selectedPosition. Tapping a strip item moves the pager. Swiping
 * the pager updates the strip's highlight and smooth-scrolls the selected item toward the strip's
 * center, and an indicator image is moved under the selected item on every strip scroll. Users
 * come from an activity-scoped view model, seeded from arguments in onCreate; its state pair
 * decides whether the enter animation plays. A completion event plays the exit animation and
 * finishes the activity.
 */
package follow

import android.animation.ValueAnimator
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.view.animation.Interpolator
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.event.EventObserver
import app.fragment.tabs.LazyFragment
import app.tracking.dpToPxFloat
import app.tracking.setImageVisible
import com.gh.gamecenter.R
import com.gh.gamecenter.entity.FollowUserEntity
import com.gh.gamecenter.databinding.FragmentFollowDynamicBinding
import com.gh.gamecenter.forum.home.follow.adapter.FollowedViewPagerAdapter
import follow.adapter.FollowedHeaderAdapter
import forum.follow.FollowUsersViewModel
import kotlin.LazyThreadSafetyMode
import kotlin.math.pow

class FollowDynamicFragment : LazyFragment() {

    /**
     * Index shared by the strip and the pager; the indicator and scrolling helpers all read it.
     */
    private var selectedPosition: Int = 0

    private lateinit var binding: FragmentFollowDynamicBinding

    private val viewModel by activityViewModels<FollowUsersViewModel>()

    /**
     * Half the screen width in pixels; computeTranslation uses it as the indicator's x when the
     * selected item sits at the strip's center.
     */
    private val halfWidth by lazy(LazyThreadSafetyMode.NONE) { resources.displayMetrics.widthPixels / 2 }

    /**
     * Offset for the non-animated jump, placing the item's start 32dp left of screen middle; on a
     * 1080px screen at density 3 that is 540 - 96 = 444px.
     */
    private val contentWidth by lazy(LazyThreadSafetyMode.NONE) { halfWidth - 32f.dpToPxFloat() }

    private val layoutManager by lazy(LazyThreadSafetyMode.NONE) {
        LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    }

    /**
     * Measures items including their decorations, relative to the strip's padding.
     */
    private val decorationHelper by lazy {
        OrientationHelper.createHorizontalHelper(layoutManager)
    }

    private val userAdapter by lazy {
        FollowedHeaderAdapter(requireContext(), object : FollowedHeaderAdapter.Listener {
            override fun onViewAll() {

            }

            // The pager jumps without animation; onPageSelected then sees the same position and
            // skips its own scroll.
            override fun onItemClick(position: Int) {
                selectedPosition = position
                binding.viewPager.setCurrentItem(position, false)
                updateIndicatorPosition()
            }
        })
    }

    private val pagerAdapter by lazy { FollowedViewPagerAdapter(this) }

    /**
     * Keeps the indicator under the selected item while the strip moves; scrollToPage registers
     * it.
     */
    private val indicatorScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // One more update once scrolling settles, so the indicator lands on the final item
            // position.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updateIndicatorPosition()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            updateIndicatorPosition()
        }
    }

    /**
     * Ease-out curve 1 - (1 - y)^2; for example y = 0.5 gives 0.75.
     */
    private val decelerateCurve = Interpolator { y: Float ->
        1 - (1 - y).toDouble().pow(2.0).toFloat()
    }

    //<editor-fold desc="Following user header">
    private fun updateIndicatorPosition() {
        // Runs only when the selected item is laid out; otherwise the indicator keeps its last
        // position.
        val view = layoutManager.findViewByPosition(selectedPosition)
        if (view != null) {
            binding.ivIndicator.translationX = computeTranslation(view).toFloat()
        }
    }

    /**
     * Returns false when the selected item is not laid out, so the caller must first scroll it on
     * screen.
     */
    private fun scrollSelectedIntoView(): Boolean {
        val view = layoutManager.findViewByPosition(selectedPosition)
        if (view != null) {
            val delta = computeCenterOffset(view)
            // Skips a zero-length scroll.
            if (delta != 0) {
                binding.rvFollowedHeader.smoothScrollBy(delta, 0)
            }
        }
        return view != null
    }

    /**
     * Signed pixel distance from the item's center to the strip's visible center, positive when
     * the item is right of center: start 600 and width 200 give center 700; padding 0 and space
     * 1080 give 540; result 160.
     */
    private fun computeCenterOffset(view: View): Int {
        return decorationHelper.getDecoratedStart(view) + decorationHelper.getDecoratedMeasurement(view) / 2 -
                (decorationHelper.getStartAfterPadding() + decorationHelper.getTotalSpace() / 2)
    }

    /**
     * Turns the center offset into the indicator's x, so a centered item gives halfWidth.
     */
    private fun computeTranslation(view: View): Int {
        return computeCenterOffset(view) + halfWidth
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every header item with a non-null payload, which makes RecyclerView call the
        // adapter's payload bind.
        userAdapter.notifyItemRangeChanged(0, userAdapter.itemCount, "")
    }
    //</editor-fold>

    //<editor-fold desc="Following user body">
    private fun scrollToPage(smoothScroll: Boolean) {
        // Cancels any header scroll in flight so an earlier target does not compete with the new
        // one.
        binding.rvFollowedHeader.stopScroll()
        if (smoothScroll) {
            // A laid-out item is centered at once; otherwise the strip first scrolls until the
            // item exists, and a one-shot listener centers it when idle.
            if (!scrollSelectedIntoView()) {
                binding.rvFollowedHeader.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Removes itself first so the centering runs only once.
                            recyclerView.removeOnScrollListener(this)
                            binding.rvFollowedHeader.stopScroll()
                            scrollSelectedIntoView()
                        }
                    }
                })

                // Smooth scroll from the current position to this item.
                val scrollVector = layoutManager.computeScrollVectorForPosition(selectedPosition) ?: PointF()
                val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(requireContext()) {
                    override fun getHorizontalSnapPreference(): Int {
                        super.getHorizontalSnapPreference()
                        // A target to the right stops when it reaches the end edge, otherwise the
                        // start edge, so the travel stays short.
                        return if (scrollVector.x > 0) SNAP_TO_END else SNAP_TO_START
                    }
                }
                linearSmoothScroller.targetPosition = selectedPosition
                layoutManager.startSmoothScroll(linearSmoothScroller)
            }
        } else {
            // Instant placement, used before the enter animation.
            layoutManager.scrollToPositionWithOffset(selectedPosition, contentWidth.toInt())
        }
        // Removing before adding keeps the listener registered once across repeated calls.
        binding.rvFollowedHeader.removeOnScrollListener(indicatorScrollListener)
        binding.rvFollowedHeader.addOnScrollListener(indicatorScrollListener)
    }
    //</editor-fold>

    //<editor-fold desc="Enter & exit animation">
    private fun animateTransition(enter: Boolean) {
        // Enter runs from 0 to 1, exit from 1 to 0.
        val animator = ValueAnimator.ofFloat(
            if (enter) PROGRESS_START else PROGRESS_END,
            if (enter) PROGRESS_END else PROGRESS_START
        )
        val headerDistance = requireContext().resources.getDimensionPixelSize(R.dimen.follow_detail_header_translation_y)
        val contentDistance = requireContext().resources.getDimensionPixelSize(R.dimen.follow_detail_content_translation_y)
        animator.duration = DURATION_MS
        animator.interpolator = decelerateCurve
        animator.addUpdateListener { animation: ValueAnimator ->
            val animatedValue = animation.animatedValue as Float
            // Alpha ramps over progress 0 to 0.625 (1 / 1.6), so 0.3 gives 0.48; above that it is
            // fully opaque.
            binding.ivTopBackground.alpha =
                if (animatedValue in 0f..PROGRESS_END / 1.6f) animatedValue / (PROGRESS_END / 1.6f) else PROGRESS_END
            binding.rvFollowedHeader.alpha =
                if (animatedValue in 0f..PROGRESS_END / 1.6f) animatedValue / (PROGRESS_END / 1.6f) else PROGRESS_END
            binding.viewPager.alpha =
                if (animatedValue in 0f..PROGRESS_END / 1.6f) animatedValue / (PROGRESS_END / 1.6f) else PROGRESS_END
            // The indicator fades in only over the second half: 0.75 gives 0.5.
            binding.ivIndicator.alpha = if (animatedValue >= PROGRESS_END / 2) (animatedValue - PROGRESS_END / 2) * 2 else 0f
            // Views start the full distance down at progress 0 and rest at 1.
            binding.ivTopBackground.translationY = headerDistance * (PROGRESS_END - animatedValue)
            binding.rvFollowedHeader.translationY = headerDistance * (PROGRESS_END - animatedValue)
            binding.viewPager.translationY = contentDistance * (PROGRESS_END - animatedValue)
            // Only an enter that reaches its end value marks the data refreshed.
            if (enter && animatedValue == PROGRESS_END) {
                viewModel.markRefreshed()
            }
        }
        animator.start()
    }
    //</editor-fold>

    //---------------------------------------------------------------------------------Lifecycle--------------------------------------------------------------------------------------

    override fun getRealLayoutId2(): Int {
        return R.layout.fragment_follow_dynamic
    }

    override fun onViewInflated(inflatedView: View) {
        binding = FragmentFollowDynamicBinding.bind(inflatedView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds the shared view model with the users passed in, before any view exists.
        arguments?.getParcelableArrayList<FollowUserEntity>("key_users")?.let {
            viewModel.replaceUsers(it)
        }
        // Falls back to the first user when no position is passed.
        selectedPosition = arguments?.getInt("key_selected_position", 0) ?: 0
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Observed with the view's lifecycle, since this runs once the view is inflated and first
        // shown.
        viewModel.usersState.observe(viewLifecycleOwner) { onUsersLoaded(it) }

        // Following user
        binding.rvFollowedHeader.layoutManager = layoutManager
        binding.rvFollowedHeader.adapter = userAdapter

        // Following user timeline
        binding.viewPager.adapter = pagerAdapter
        // Keeps one page on each side alive.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.setCurrentItem(selectedPosition, false)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Ignores positions already set by a strip tap, so the strip scrolls only for
                // pager-driven changes.
                if (selectedPosition != position) {
                    selectedPosition = position
                    userAdapter.updateSelection(position)
                    scrollToPage(true)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // The indicator and highlight show only while the pager is idle and are hidden
                // during a drag or settle.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    binding.ivIndicator.setImageVisible(true)
                    userAdapter.updateSelection(selectedPosition)
                } else {
                    binding.ivIndicator.setImageVisible(false)
                    userAdapter.clearSelection()
                }
            }
        })

        // Exit
        viewModel.completedEvent.observe(viewLifecycleOwner, EventObserver {
            // Exit: reverse animation, then the activity finishes without an enter transition and
            // with the no_anim exit.
            animateTransition(false)
            with(requireActivity()) {
                finish()
                overridePendingTransition(0, R.anim.no_anim)
            }
        })
    }
    //---------------------------------------------------------------------------------Lifecycle--------------------------------------------------------------------------------------

    private fun onUsersLoaded(usersState: Pair<Boolean, MutableList<FollowUserEntity>>) {
        // The flag decides whether the strip is placed and the enter animation played.
        val needEnter = usersState.first
        val loadedUsers = usersState.second
        // Passes the selected position so the adapter can highlight it.
        userAdapter.submitList(loadedUsers, selectedPosition)
        if (needEnter) {
            scrollToPage(false)
            animateTransition(true)
        }
        // Pages for the loaded users go to the pager adapter after the strip is updated.
        pagerAdapter.appendData(loadedUsers)
    }

    ///---------------------------------------------------------------------------------Component--------------------------------------------------------------------------------------
    companion object {

        /**
         * Duration of both the enter and the exit animation.
         */
        const val DURATION_MS = 400L

        const val PROGRESS_START = 0f
        const val PROGRESS_END = 1f
    }
    ///---------------------------------------------------------------------------------Component--------------------------------------------------------------------------------------
}
