/*
 * A list fragment for forum activities, with an optional flexbox bar of category chips above the
 * list. When lazy loading starts, it shows a shimmer skeleton and builds the chips once the view
 * model emits a non-empty category list. It also tracks the list's vertical scroll offset, passes
 * it to a CommunityHomeFragment parent and repaints the bar background. Clicking a chip logs an
 * event, checks that chip, hands its id to the view model and hides the bar. The bar background
 * can be a bitmap cropped from the parent's top background once layout has run.
 */
package app.community

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.analytics.GameBbsTracker
import com.gh.common.iinterface.IScrollable
import app.paging.LoadState
import com.ethanhua.skeleton.Skeleton
import com.lg.common.extensions.captureBitmap
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.observeLiveData
import app.ui.widget.PaddingItemDecoration
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.databinding.FragmentForumActivityBinding
import com.gh.gamecenter.databinding.LayoutForumActivityCategoryItemBinding
import com.gh.gamecenter.entity.ForumActivityCategoryEntity
import com.gh.gamecenter.entity.ForumActivityEntity
import com.google.android.flexbox.FlexboxLayout
import app.utils.DensityUtils

class ForumActivityFragment : ListFragment<ForumActivityEntity, ForumActivityViewModel>(), IScrollable {
    /**
     * Null until onViewInflated binds the inflated view, so every use is null-guarded.
     */
    private var binding: FragmentForumActivityBinding? = null
    /**
     * Created once by getAdapter and reused; its topMarginEnabled flag records that categories
     * were shown.
     */
    private var categoryAdapter: ForumActivityAdapter? = null
    private var blurredBackground: Bitmap? = null
    /**
     * Absolute vertical offset of the list, shared with the parent through the getter and setter
     * at the end.
     */
    private var scrollOffset = 0

    override fun onLazyLoad() {
        super.onLazyLoad()
        initSkeleton()
        viewModel.categories.observeLiveData(viewLifecycleOwner) {
            // Copied into a new list because populateCategories inserts an extra entry at index 0.
            populateCategories(ArrayList(it))
        }
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Uses the absolute offset, not the dy delta, so the parent and updateBackground
                // see the total scroll.
                scrollOffset = recyclerView.computeVerticalScrollOffset()
                (parentFragment as? CommunityHomeFragment)?.updateScrollOffset(scrollOffset)
                updateBackground()
            }
        })
    }

    override fun scrollToTop() {
        val listRv = binding?.listRv ?: return
        if (listRv.visibility != View.VISIBLE) return
        listRv.scrollToPosition(0)
    }

    override fun onViewInflated(inflatedView: View) {
        binding = FragmentForumActivityBinding.bind(inflatedView)
    }

    override fun hideCategoryBar() {
        binding?.categoryContainer?.visibility = View.GONE
        super.hideCategoryBar()
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Rebuilds the first decoration because createItemDecoration picks its spacing by night
        // mode.
        if ((recyclerView?.itemDecorationCount ?: 0) > 0) {
            recyclerView?.removeItemDecorationAt(0)
            recyclerView?.addItemDecoration(createItemDecoration())
        }
        // Rebinds every item under the new mode.
        recyclerView?.adapter?.notifyItemRangeChanged(0, recyclerView?.adapter?.itemCount ?: 0)
        (parentFragment as? CommunityHomeFragment)?.let {
            binding?.let { binding ->
                initSkeleton()
                // The skeleton was just rebuilt, so it is shown only while the view model is still
                // in its initial load.
                setLoading(viewModel.loadState.value == LoadState.INIT_LOADING)
                // Posted so the capture runs after pending layout, when the container has its
                // measured height.
                binding.categoryContainer.post {
                    captureBlurredBackgroundLater(it, binding)
                }
            }
            it.updateScrollOffset(scrollOffset)
        }
        updateBackground()
    }

    override fun showList() {
        super.showList()
        if (categoryAdapter?.topMarginEnabled == true) {
            binding?.categoryContainer?.visibility = View.VISIBLE
        }
    }

    private fun updateBackground() {
        val binding = binding ?: return
        if (binding.categoryContainer.visibility != View.VISIBLE) return
        // In light mode with an offset of 120, an empty bar gets the background color plus the
        // cropped bitmap, and later scrolls leave it as it is. At offset 0 the image is cleared
        // and the color becomes transparent in light mode or surface in night mode.
        if (scrollOffset != 0) {
            if (!isNightMode && binding.categoryBg.drawable == null) {
                binding.categoryBg.setBackgroundColor(getColorWithContext(R.color.ui_background, requireContext()))
                binding.categoryBg.setImageBitmap(blurredBackground)
            } else if (isNightMode) {
                binding.categoryBg.setBackgroundColor(getColorWithContext(R.color.ui_surface, requireContext()))
                binding.categoryBg.setImageDrawable(null)
            }
        } else {
            binding.categoryBg.setBackgroundColor(getColorWithContext(if (isNightMode) R.color.ui_surface else R.color.transparent, requireContext()))
            binding.categoryBg.setImageDrawable(null)
        }
    }

    override fun createItemDecoration(): PaddingItemDecoration {
        // The second spacing value is 16dp in night mode and 6dp otherwise.
        return PaddingItemDecoration(
            false, true, false, false,
            0, (if (isNightMode) 16f else 6f).dpToPxFloat(), 0, 0
        );
    }

    private fun populateCategories(list: ArrayList<ForumActivityCategoryEntity>) {
        // An empty list leaves the bar hidden and the adapter flag unchanged.
        if (list.isEmpty()) return
        categoryAdapter?.topMarginEnabled = true
        binding?.categoryContainer?.visibility = View.VISIBLE
        (parentFragment as? CommunityHomeFragment)?.let {
            binding?.let { binding ->
                binding.categoryContainer.post {
                    captureBlurredBackground(it, binding)
                }
            }
        }
        // Prepends an entry with an empty id, so chip index 0 is this entry and starts out
        // checked.
        list.add(0, ForumActivityCategoryEntity("", "全部"))
        list.forEachIndexed { index: Int, entity: ForumActivityCategoryEntity ->
            val itemBinding = LayoutForumActivityCategoryItemBinding.inflate(layoutInflater)
            val params = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 8f.dpToPxFloat(), 8f.dpToPxFloat(), 0)
            params.height = 24f.dpToPxFloat()
            itemBinding.root.layoutParams = params
            itemBinding.textView.text = entity.name
            itemBinding.textView.isChecked = index == 0
            itemBinding.root.setOnClickListener { view ->
                onCategoryClick(entity, index, view)
            }
            // Chips are added in list order, so each child index matches its entity index, which
            // selectCategoryTab relies on.
            binding?.categoryContainer?.addView(itemBinding.root)
        }
    }

    private fun onCategorySelected(position: Int, entity: ForumActivityCategoryEntity) {
        // The checked state is updated before the view model reloads by id and the bar is hidden.
        selectCategoryTab(position)
        viewModel.setCategory(entity.id)
        hideCategoryBar()
    }

    private fun onCategoryClick(entity: ForumActivityCategoryEntity, position: Int, view: View) {
        // The event is logged with the raw id before the selection takes effect.
        GameBbsTracker.INSTANCE.trackCategoryEvent(entity.id)
        onCategorySelected(position, entity)
    }

    private fun selectCategoryTab(position: Int) {
        val container = binding?.categoryContainer ?: return
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as CheckedTextView).isChecked = position == i
        }
    }

    // Crops the parent's top background just below the status bar and header so it can back the category bar
    private fun captureBlurredBackground(parent: CommunityHomeFragment, binding: FragmentForumActivityBinding) {
        // With a 72px status bar and 52dp at density 3 (156px), the crop starts at y = 228 and
        // spans the full width and the container's height.
        val blur = parent.binding?.topBg?.let { it.captureBitmap() }
        if (blur != null) {
            blurredBackground = Bitmap.createBitmap(blur, 0, DensityUtils.getStatusBarHeight(parent.resources) + 52f.dpToPxFloat(), blur.width, binding.categoryContainer.height)
        }
    }
    private fun captureBlurredBackgroundLater(parent: CommunityHomeFragment, binding: FragmentForumActivityBinding) {
        // Same crop as captureBlurredBackground, used on the night-mode path.
        val blur = parent.binding?.topBg?.let { it.captureBitmap() }
        if (blur != null) {
            blurredBackground = Bitmap.createBitmap(blur, 0, DensityUtils.getStatusBarHeight(parent.resources) + 52f.dpToPxFloat(), blur.width, binding.categoryContainer.height)
        }
    }

    private fun initSkeleton() {
        // Rebinds the skeleton on every call, replacing loadingHelper, so its colors follow the
        // current mode.
        loadingHelper = Skeleton.bind(binding?.listSkeleton)
            .shimmer(true)
            .angle(18)
            .color(R.color.ui_skeleton_highlight)
            .duration(1200)
            .maskWidth(0.80f)
            .dropOff(0.1f)
            .load(R.layout.fragment_forum_activity_skeleton)
            .show()
    }


    override fun getRealLayoutId2(): Int {
        return R.layout.fragment_forum_activity
    }

    override fun getAdapter(): ForumActivityAdapter {
        // Built lazily on first call; viewModel must already exist because of the non-null
        // assertion.
        var adapter = categoryAdapter
        if (adapter == null) {
            adapter = ForumActivityAdapter(requireContext(), viewModel!!, "论坛-活动")
            categoryAdapter = adapter
        }
        return adapter
    }

    override fun onInvisible() {
        super.onInvisible()
        // Logs a page exit each time the fragment becomes invisible.
        GameBbsTracker.INSTANCE.trackBbsPageExit()
    }

    override fun createViewModel(): ForumActivityViewModel {
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        return ViewModelProviders.of(this, null).get(ForumActivityViewModel::class.java)
    }

    fun getScrollOffsetValue(): Int {
        return scrollOffset
    }

    fun updateScrollOffsetValue(offset: Int) {
        // Only stores the value; the list does not scroll and the background does not change until
        // the next scroll or mode change.
        scrollOffset = offset
    }
}
