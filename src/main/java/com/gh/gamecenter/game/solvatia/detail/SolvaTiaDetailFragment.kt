/*
 * Shows one collection's linked items as a lazily loaded list that turns into a two-column grid
 * when the collection's style is "1-2". Arguments read in onCreate and the view model from
 * createViewModel feed a single adapter built on first request. On first visibility, collection
 * data sets the title, the style and the item decoration, and a 404 load error shows a toast. An
 * exposure listener and an idle-scroll analytics listener are also attached then. onAfterLazyLoad
 * sets padding, the empty-state texts and a shimmer skeleton.
 */
package com.gh.gamecenter.game.solvatia.detail

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.gh.common.exposure.ExposureListener
import com.gh.common.exposure.IExposable
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.LazyListFragment
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.view.FixGridLayoutManager
import app.ui.widget.GridSpacingItemDecoration
import com.gh.gamecenter.common.view.VerticalItemDecoration
import com.gh.gamecenter.databinding.FragmentListBaseSkeletonBinding
import helper.AnalyticsTracker

class SolvaTiaDetailFragment : LazyListFragment<LinkEntity, SolvaTiaDetailViewModel>() {

    private lateinit var mViewModel: SolvaTiaDetailViewModel
    private var adapter: SolvaTiaDetailAdapter? = null
    private var exposureListener: ExposureListener? = null
    private lateinit var mBinding: FragmentListBaseSkeletonBinding

    private var tabIndex = 0

    /**
     * Empty until the collection arrives, so the adapter is built with "" and later updated
     * through collectionStyle.
     */
    private var displayType = ""

    private var blockId = ""
    private var blockName = ""
    private var location = ""

    override fun getRealLayoutId2(): Int = R.layout.fragment_list_base_skeleton

    override fun createViewModel(): SolvaTiaDetailViewModel {
        // A missing collection_id gives an empty id to the factory.
        val id = arguments?.getString("collection_id") ?: ""
        // Stored in mViewModel, which getAdapter and both listeners read, so this must run before
        // them.
        mViewModel = ViewModelProviders.of(this, SolvaTiaDetailViewModel.Factory(id)).get(SolvaTiaDetailViewModel::class.java)
        return mViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        blockId = requireArguments().getString("block_id", "")
        blockName = requireArguments().getString("block_name", "")
        location = requireArguments().getString("location", "")
        // -1 when no tab_index argument was passed.
        tabIndex = requireArguments().getInt("tab_index", -1)
    }

    override fun getAdapter(): ListAdapter<*> {
        // Built only once, so the exposure listener and later style updates all use the same
        // adapter instance.
        if (adapter == null) {
            val exposableList: List<ExposureSource>? = requireArguments().getParcelableArrayList("exposure_source_list")
            adapter = SolvaTiaDetailAdapter(requireContext(), displayType, mViewModel, blockId, blockName, location, tabIndex, entrance, exposableList)
        }
        return adapter!!
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        exposureListener = ExposureListener(this, getAdapter() as IExposable)
        mViewModel.getCollectionLiveData().observe(viewLifecycleOwner, Observer {
            setToolbarTitle(it.name)
            displayType = it.style
            adapter?.collectionStyle = displayType
            // Only "1-2" swaps in a two-column grid; other styles keep the current layout manager.
            if (displayType == "1-2") {
                layoutManager = FixGridLayoutManager(requireContext(), 2)
                recyclerView?.layoutManager = layoutManager
            }
            // Replaces the decoration at index 0 with one matching the new style instead of
            // stacking spacing.
            recyclerView?.removeItemDecorationAt(0)
            recyclerView?.addItemDecoration(createItemDecoration())
        })
        viewModel.loadExceptionLiveData.observe(viewLifecycleOwner, Observer {
            // Only 404 gets a toast here; other load errors show nothing from this observer.
            if (it != null && it.code() == 404) {
                showToast("内容可能已被删除")
            }
        })
        recyclerView?.addOnScrollListener(exposureListener!!)
        // Reports the last visible item once scrolling stops
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val data = mViewModel.getCollectionLiveData().value
                    var item: LinkEntity?
                    var pos = layoutManager.findLastCompletelyVisibleItemPosition()
                    if (pos < 0) {
                        pos = layoutManager.findLastVisibleItemPosition() - 1
                    }
                    // Null data counts as size 0, and a fallback of -2 (nothing visible) also
                    // fails this check, so no event is sent.
                    if (pos >= 0 && pos < (data?.collectionList?.size ?: 0)) {
                        val sectionItem = data?.collectionList?.get(pos)
                        item = sectionItem?.linkEntity
                        val id = data?.id ?: ""
                        val title = data?.name ?: ""
                        val blockId = blockId
                        val blockName = blockName
                        // Position is reported 1-based, so pos 4 is logged as 5.
                        AnalyticsTracker.logSolvaTiaDetailScroll(id, title, blockId, blockName, entrance, "合集详情", item?.type ?: "", item?.link ?: "", item?.linkText ?: "", pos + 1)
                    }
                }
            }
        })
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        mBinding = FragmentListBaseSkeletonBinding.bind(view)
    }

    override fun onAfterLazyLoad() {
        super.onAfterLazyLoad()
        // 16dp horizontal padding on the root view, with no vertical padding.
        rootView?.setPadding(dpToPx(16f), 0, dpToPx(16f), 0)

        noDataView?.findViewById<TextView>(R.id.reuseNoneDataTv)?.text = "内容不见了~"
        noDataView?.findViewById<TextView>(R.id.reuseNoneDataDescTv)?.text = "先去看看其它的内容吧"
        noDataView?.findViewById<TextView>(R.id.reuseResetLoadTv)?.visibility = View.GONE
        noDataView?.findViewById<ImageView>(R.id.reuseNoneDataIv)?.setImageResource(com.gh.gamecenter.common.R.drawable.ic_data_load_exception)

        // Uses mBinding from onViewInflated, so the view must be inflated before the lazy load
        // finishes; the skeleton is kept as loadingDialog.
        loadingDialog = Skeleton.bind(mBinding.listSkeleton)
                .shimmer(true)
                .angle(18)
                .color(com.gh.gamecenter.common.R.color.ui_skeleton_highlight)
                .duration(1200)
                .maskWidth(0.8f)
                .gradientCenterColorWidth(0.1f)
                .load(R.layout.common_collection_detail_skeleton)
                .show()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // "1-2" shows the collection as a two-column grid
        return if (displayType == "1-2") {
            // Two columns with 8dp spacing, matching the grid layout set for style "1-2".
            GridSpacingItemDecoration(2, dpToPx(8f), false, dpToPx(16f))
        } else {
            VerticalItemDecoration(requireContext(), 16f, true, R.drawable.list_divider_white1)
        }
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Rebuilds the decoration only when one exists, so the new theme's divider drawable is
        // picked up.
        if ((recyclerView?.itemDecorationCount ?: 0) > 0) {
            recyclerView?.removeItemDecorationAt(0)
            recyclerView?.addItemDecoration(createItemDecoration())
        }
    }
}
