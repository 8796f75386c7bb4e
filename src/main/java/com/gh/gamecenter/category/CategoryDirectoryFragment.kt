package com.gh.gamecenter.category

import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.ethanhua.skeleton.Skeleton
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.LazyListFragment
import com.gh.gamecenter.common.utils.getThemeColor
import com.gh.gamecenter.common.view.VerticalItemDecoration
import com.gh.gamecenter.databinding.FragmentListBaseSkeletonBinding
import com.gh.gamecenter.entity.CategoryEntity

class CategoryDirectoryFragment: LazyListFragment<CategoryEntity, CategoryDirectoryListViewModel>() {
    private lateinit var mViewModel: CategoryDirectoryListViewModel
    private lateinit var mAdapter: CategoryDirectoryAdapter

    private var skeletonBinding: FragmentListBaseSkeletonBinding? = null

    override fun getLayoutId() = R.layout.fragment_list_base_skeleton

    override fun getAdapter() = mAdapter

    override fun getViewModel() = mViewModel

    override fun createItemDecoration() = VerticalItemDecoration(context, 0f, false)

    /**
     * Both are set before super.initialize(), so getViewModel() and getAdapter() never read an
     * uninitialized lateinit if called during it.
     */
    override fun initialize() {
        mViewModel = ViewModelProviders.of(this).get(CategoryDirectoryListViewModel::class.java)
        mViewModel.categoryId = arguments?.getString("category_id") ?: ""

        mAdapter = CategoryDirectoryAdapter(requireContext(), arguments?.getString("category_title")?: "")
        super.initialize()
    }

    /**
     * Loading starts explicitly through onLoadRefresh() in setupViews() instead.
     */
    override fun isAutoLoadEnabled() = false

    override fun setupViews() {
        super.setupViews()
        val args = arguments
        setToolbarTitle(args?.getString("category_title"))
        // This binds to the container captured in onViewInflated. If that binding is missing, the
        // skeleton is bound to null.
        skeletonScreen = Skeleton.bind(skeletonBinding?.container).o(true).i(18)
                .j(R.color.ui_skeleton_highlight).k(1200).n(0.8f).l(0.1f)
                .m(R.layout.fragment_category_skeleton).p()
        onLoadRefresh()
        if (args?.getBoolean("isHome") == true) {
            // clipToPadding is off so items scroll through the top padding instead of being
            // clipped below it.
            recyclerView?.setPadding(0, context?.resources?.getDimension(R.dimen.home_recyclerview_padding_top)?.toInt() ?: 0, 0, 0)
            recyclerView?.clipToPadding = false
        }
        recyclerView?.setBackgroundColor(getThemeColor(R.color.ui_surface, requireContext()))
        mAdapter.recyclerView = recyclerView
        // Pull-to-refresh is disabled for this list.
        swipeRefreshLayout?.isEnabled = false
    }

    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        skeletonBinding = FragmentListBaseSkeletonBinding.bind(inflatedView)
    }

    override fun refreshItems() {
        super.refreshItems()
        recyclerView?.setBackgroundColor(getThemeColor(R.color.ui_surface, requireContext()))
        recyclerView?.adapter?.let {
            // The pool is cleared and every item is rebound, so no holder keeps colours from the
            // previous theme, such as the divider.
            recyclerView?.recycledViewPool?.clear()
            it.notifyItemRangeChanged(0, it.itemCount)
        }
    }

    override fun onLoadRefresh() {
        // The surface colour shows behind the skeleton while loading. Each terminal state (done,
        // empty, error) resets it to 0, which is transparent.
        rootView?.setBackgroundColor(getThemeColor(R.color.ui_surface, requireContext()))
        super.onLoadRefresh()
    }

    override fun onLoadDone() {
        rootView?.setBackgroundColor(0)
        super.onLoadDone()
    }

    override fun onLoadEmpty() {
        rootView?.setBackgroundColor(0)
        super.onLoadEmpty()
    }

    override fun onLoadError() {
        rootView?.setBackgroundColor(0)
        super.onLoadError()
    }
}
