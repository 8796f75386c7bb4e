/*
 * Shows the category directory as a lazily loaded list. The view model and adapter are created
 * only when the fragment first becomes visible, using the id and title from its arguments. After
 * the lazy load it shows a skeleton, starts the refresh itself because auto-load is off, and hands
 * the RecyclerView to the adapter for scrolling. The root background is surface-coloured while
 * loading and set to 0 once the list, empty view or no-connection view appears.
 */
package com.gh.gamecenter.category

import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.ethanhua.skeleton.Skeleton
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.LazyListFragment
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.view.VerticalItemDecoration
import com.gh.gamecenter.databinding.FragmentListBaseSkeletonBinding
import com.gh.gamecenter.entity.CategoryEntity

class CategoryDirectoryFragment: LazyListFragment<CategoryEntity, CategoryDirectoryListViewModel>() {
    /**
     * Both are assigned only in onFirstVisible, so getAdapter and createViewModel must not run
     * before it.
     */
    private lateinit var mViewModel: CategoryDirectoryListViewModel
    private lateinit var mAdapter: CategoryDirectoryAdapter

    private var skeletonBinding: FragmentListBaseSkeletonBinding? = null

    override fun getRealLayoutId2() = R.layout.fragment_list_base_skeleton

    override fun getAdapter() = mAdapter

    override fun createViewModel() = mViewModel

    override fun createItemDecoration() = VerticalItemDecoration(context, 0f, false)

    override fun onFirstVisible() {
        mViewModel = ViewModelProviders.of(this).get(CategoryDirectoryListViewModel::class.java)
        mViewModel.categoryId = arguments?.getString("category_id") ?: ""

        mAdapter = CategoryDirectoryAdapter(requireContext(), arguments?.getString("category_title")?: "")
        // Called after the fields are set, so the base class finds them ready if it uses them
        // during this call.
        super.onFirstVisible()
    }

    override fun shouldAutoLoad() = false

    override fun onAfterLazyLoad() {
        super.onAfterLazyLoad()
        val args = arguments
        setToolbarTitle(args?.getString("category_title"))
        // Binds to the view captured in onViewInflated; the skeleton stays up until the base class
        // replaces it.
        loadingDialog = Skeleton.bind(skeletonBinding?.listSkeleton).shimmer(true).angle(18)
                .color(R.color.ui_skeleton_highlight).duration(1200).n(0.8f).l(0.1f)
                .load(R.layout.fragment_category_skeleton).show()
        startRefresh()
        // createIntent never sets isHome, so this padding only applies when another caller passes
        // it; clipToPadding false lets the items scroll into the padded area.
        if (args?.getBoolean("isHome") == true) {
            recyclerView?.setPadding(0, context?.resources?.getDimension(R.dimen.home_recyclerview_padding_top)?.toInt() ?: 0, 0, 0)
            recyclerView?.clipToPadding = false
        }
        recyclerView?.setBackgroundColor(getColorByIdWithContext(R.color.ui_surface, requireContext()))
        mAdapter.recyclerView = recyclerView
        refreshLayout?.isEnabled = false
    }

    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        skeletonBinding = FragmentListBaseSkeletonBinding.bind(inflatedView)
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        recyclerView?.setBackgroundColor(getColorByIdWithContext(R.color.ui_surface, requireContext()))
        recyclerView?.adapter?.let {
            // Clearing the pool keeps cached holders with old colours from being reused, and the
            // range notify rebinds the items still in the adapter.
            recyclerView?.recycledViewPool?.clear()
            it.notifyItemRangeChanged(0, it.itemCount)
        }
    }

    override fun startRefresh() {
        rootView?.setBackgroundColor(getColorByIdWithContext(R.color.ui_surface, requireContext()))
        super.startRefresh()
    }

    override fun showList() {
        rootView?.setBackgroundColor(0)
        super.showList()
    }

    override fun showNoDataView() {
        rootView?.setBackgroundColor(0)
        super.showNoDataView()
    }

    override fun showNoConnectionView() {
        rootView?.setBackgroundColor(0)
        super.showNoConnectionView()
    }
}
