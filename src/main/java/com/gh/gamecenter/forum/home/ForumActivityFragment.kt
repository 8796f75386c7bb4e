/*
 * Shows a lazily loaded list of forum activities under a bar of checkable category chips, and
 * keeps that bar in step with the top background of a parent CommunityHomeFragment. After the lazy
 * load it shows a skeleton, builds the chips when categories arrive, and listens to scrolling.
 * Each scroll stores the list offset, pushes it to the parent to move its background, and calls
 * updateBackground to colour the bar. Picking a chip sets the view model keyword and refreshes. A
 * refresh hides the bar until showList shows it again.
 */
package com.gh.gamecenter.forum.home

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.LazyListFragment
import com.gh.gamecenter.common.utils.captureViewBitmapRaw
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.view.SpacingItemDecoration
import com.gh.gamecenter.databinding.FragmentForumActivityBinding
import com.gh.gamecenter.databinding.LayoutForumActivityCategoryItemBinding
import com.gh.gamecenter.entity.ForumActivityCategoryEntity
import com.gh.gamecenter.entity.ForumActivityEntity
import com.google.android.flexbox.FlexboxLayout
import app.utils.DensityUtils
import com.gh.common.iinterface.IScrollable
import status.ListStatus
import helper.AnalyticsTracker

class ForumActivityFragment : LazyListFragment<ForumActivityEntity, ForumActivityViewModel>(), IScrollable {

    private var adapter: ForumActivityAdapter? = null
    private var binding: FragmentForumActivityBinding? = null
    /**
     * Crop of the parent's top background over the category bar's area. It stays null until a
     * capture runs after layout.
     */
    private var snapshot: Bitmap? = null
    /**
     * Absolute vertical scroll offset of the list in pixels; zero means the list is at its top.
     */
    private var scrollOffset = 0

    override fun createViewModel(): ForumActivityViewModel {
        return ViewModelProviders.of(this, null).get(ForumActivityViewModel::class.java)
    }

    override fun getAdapter(): ForumActivityAdapter {
        // Builds the adapter on first use and caches it, so every later call returns the same
        // instance.
        return adapter ?: ForumActivityAdapter(requireContext(), viewModel, "论坛-活动").also { adapter = it }
    }

    override fun getRealLayoutId2(): Int {
        return R.layout.fragment_forum_activity
    }

    override fun onViewInflated(inflatedView: View) {
        binding = FragmentForumActivityBinding.bind(inflatedView)
    }

    override fun onShown() {
        super.onShown()
        AnalyticsTracker.logForumActivityPageShow()
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()

        // 更新分隔符样式
        recyclerView?.let {
            // Swaps the decoration only if one exists, so the new spacing takes effect (6dp by
            // day, 16dp by night). The spacing decoration is taken to be at index 0.
            if (it.itemDecorationCount > 0) {
                it.removeItemDecorationAt(0)
                it.addItemDecoration(createItemDecoration())
            }
        }

        recyclerView?.adapter?.let {
            // Rebinds every item so each one redraws in the new mode.
            it.notifyItemRangeChanged(0, it.itemCount)
        }

        (parentFragment as? CommunityHomeFragment)?.let {
            binding?.let { b ->
                showSkeleton()
                toggleLoading(viewModel.stateLiveData.value == ListStatus.INIT_LOADING)
                // post waits for layout, so the container's height is known when the crop is
                // taken.
                b.categoryContainer.post {
                    // 截取顶部背景中分类栏所在区域
                    it.getTopBg()?.captureViewBitmapRaw()?.let { bitmap ->
                        val statusHeight = DensityUtils.getStatusBarHeight(it.resources) + 52F.dpToPx()
                        // The crop starts below the status bar plus 52dp. For example, a 72px
                        // status bar at density 3 gives a top of 72 + 156 = 228px, and the crop is
                        // as tall as the container.
                        snapshot = Bitmap.createBitmap(bitmap, 0, statusHeight, bitmap.width, b.categoryContainer.height)
                    }
                }
            }
            // Reapplies the stored offset so the parent's background stays aligned after the mode
            // switch.
            it.updateTopBgTranslation(scrollOffset)
        }

        updateBackground()
    }

    override fun createItemDecoration(): SpacingItemDecoration {
        return SpacingItemDecoration(
            excludeFirst = true,
            top = (if (isNightMode) 16F else 6F).dpToPx(),
        )
    }

    override fun showList() {
        super.showList()

        // headerPadded is set only when a non-empty category list arrives, so a refresh brings the
        // bar back only if chips exist.
        if (adapter?.headerPadded == true) {
            binding?.categoryContainer?.visibility = View.VISIBLE
        }
    }

    override fun onAfterLazyLoad() {
        super.onAfterLazyLoad()
        showSkeleton()

        viewModel.getCategoriesLiveData().observeNonNull(viewLifecycleOwner) { categories ->
            populateCategories(ArrayList(categories))
        }

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Reads the absolute offset instead of summing dy, so the value cannot drift.
                scrollOffset = recyclerView.computeVerticalScrollOffset()
                (parentFragment as? CommunityHomeFragment)?.updateTopBgTranslation(scrollOffset)
                updateBackground()
            }
        })
    }

    private fun populateCategories(categories: ArrayList<ForumActivityCategoryEntity>) {
        // With no categories, the bar stays hidden and headerPadded is left unchanged.
        if (categories.isEmpty()) return

        adapter?.headerPadded = true
        binding?.categoryContainer?.visibility = View.VISIBLE

        (parentFragment as? CommunityHomeFragment)?.let {
            binding?.let { b ->
                b.categoryContainer.post {
                    // 截取顶部背景中分类栏所在区域
                    it.getTopBg()?.captureViewBitmapRaw()?.let { bitmap ->
                        val statusBarHeight = DensityUtils.getStatusBarHeight(it.resources) + 52F.dpToPx()
                        snapshot = Bitmap.createBitmap(bitmap, 0, statusBarHeight, bitmap.width, b.categoryContainer.height)
                    }
                }
            }
        }

        // 添加 '全部' 选项
        categories.add(0, ForumActivityCategoryEntity("", "全部"))

        categories.forEachIndexed { index, category ->
            val categoryBinding = LayoutForumActivityCategoryItemBinding.inflate(layoutInflater)
            val layoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            layoutParams.setMargins(0, 8F.dpToPx(), 8F.dpToPx(), 0)
            layoutParams.height = 24F.dpToPx()
            categoryBinding.root.layoutParams = layoutParams
            categoryBinding.textView.text = category.name
            // The first chip, the inserted entry, starts checked.
            categoryBinding.textView.isChecked = index == 0
            categoryBinding.root.setOnClickListener {
                onCategoryClick(category, index, it)
            }
            binding?.categoryContainer?.addView(categoryBinding.root)
        }
    }

    override fun onRefresh() {
        // Hides the bar before reloading; showList shows it again once the list appears.
        binding?.categoryContainer?.visibility = View.GONE
        super.onRefresh()
    }

    private fun onCategoryClick(category: ForumActivityCategoryEntity, index: Int, v: View) {
        AnalyticsTracker.logForumActivityCategoryClick(category.id)
        selectCategory(index, category)
    }

    private fun selectCategory(index: Int, category: ForumActivityCategoryEntity) {
        updateCheckedState(index)
        // The keyword is set before the refresh, so the reload already uses the new filter.
        viewModel.setKeyword(category.id)
        onRefresh()
    }

    private fun updateCheckedState(index: Int) {
        val b = binding?.categoryContainer ?: return
        for (i in 0 until b.childCount) {
            // Checks the chip at the given position and unchecks all others, so one chip is
            // checked for any index in range.
            val child = b.getChildAt(i) as CheckedTextView
            child.isChecked = i == index
        }
    }

    private fun showSkeleton() {
        // Binds a new skeleton over listSkeleton and stores it in the inherited loadingDialog
        // field, replacing any earlier one.
        loadingDialog = Skeleton.bind(binding?.listSkeleton)
            .shimmer(true)
            .angle(18)
            .color(com.gh.gamecenter.common.R.color.ui_skeleton_highlight)
            .duration(1200)
            .n(0.8f)
            .l(0.1f)
            .load(R.layout.fragment_forum_activity_skeleton)
            .show()
    }

    override fun scrollToTop() {
        // Scrolls only while the list is visible.
        binding?.listRv?.takeIf { it.visibility == View.VISIBLE }?.scrollToPosition(0)
    }

    /**
     * Gives the parent the stored offset.
     */
    fun getScrollOffset(): Int {
        return scrollOffset
    }

    // 分类栏背景：未滚动时透明（夜间为纯色），滚动后日间使用顶部背景截图
    private fun updateBackground() {
        val b = binding ?: return
        // A hidden bar needs no background.
        if (b.categoryContainer.visibility != View.VISIBLE) return

        // At the top, the bar is transparent by day and solid by night. Once scrolled by day, the
        // snapshot is set only while no image is present, so later scroll events leave it alone.
        // Once scrolled by night, the bar is solid with no image.
        if (scrollOffset == 0) {
            b.categoryBg.setBackgroundColor(getColorByIdWithContext(
                if (isNightMode) R.color.ui_background_96 else R.color.transparent,
                requireContext()
            ))
            b.categoryBg.setImageDrawable(null)
        } else if (!isNightMode && b.categoryBg.drawable == null) {
            b.categoryBg.setBackgroundColor(getColorByIdWithContext(R.color.ui_background_msg, requireContext()))
            b.categoryBg.setImageBitmap(snapshot)
        } else if (isNightMode) {
            b.categoryBg.setBackgroundColor(getColorByIdWithContext(R.color.ui_background_96, requireContext()))
            b.categoryBg.setImageDrawable(null)
        }
    }
}
