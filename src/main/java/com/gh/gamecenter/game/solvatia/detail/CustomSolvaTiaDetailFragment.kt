/*
 * Shows a content collection's items as a lazily loaded list: a two-column grid when the
 * collection's style is "1-2", and a vertical list otherwise. The view model is keyed by the
 * arguments' collection id and by the layout type that onCreate reads. When the page first becomes
 * visible, the collection LiveData sets the title, style, layout manager and item decoration, then
 * schedules a page-show analytics event for three seconds later. Scroll listeners report exposures
 * and, each time scrolling stops, log the last fully visible collection item with its 1-based
 * position.
 */
package com.gh.gamecenter.game.solvatia.detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.gh.common.exposure.ExposureListener
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.common.exposure.IExposable
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.LazyListFragment
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.view.FixGridLayoutManager
import app.ui.widget.GridSpacingItemDecoration
import com.gh.gamecenter.common.view.VerticalItemDecoration
import com.gh.gamecenter.databinding.FragmentListBaseSkeletonBinding
import com.gh.gamecenter.entity.SolvaTiaEntity
import json.JsonBuilder
import app.crash.GlobalActivityState
import helper.AnalyticsTracker

class CustomSolvaTiaDetailFragment : LazyListFragment<LinkEntity, CustomSolvaTiaDetailViewModel>() {
    /**
     * Assigned only in createViewModel, yet createItemDecoration, getAdapter and the listeners
     * read it, so none of them may run before the view model exists.
     */
    private lateinit var mViewModel: CustomSolvaTiaDetailViewModel
    private var tabIndex: Int = 0
    private var blockId = ""
    private var blockName = ""
    private var location = ""
    private lateinit var mBinding: FragmentListBaseSkeletonBinding
    private var exposureListener: ExposureListener? = null
    private var detailAdapter: CustomSolvaTiaDetailAdapter? = null
    /**
     * Starts empty, so any decoration built before the collection loads is the vertical one; the
     * collection observer replaces it with the loaded style.
     */
    private var collectionStyle = ""
    /**
     * Default passed to the view model factory unless the arguments carry their own layout value.
     */
    private var layoutType = 3


    /**
     * In "1-2" style, spacing is 12dp when the view model's current type is 12 and 8dp for any
     * other type. Every other style gets a 16dp vertical divider in the background colour.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return if (collectionStyle == "1-2") {
            if (mViewModel.getCurrentType() == 12) {
                GridSpacingItemDecoration(2, dpToPx(12f), false, dpToPx(16f))

            } else {
                GridSpacingItemDecoration(2, dpToPx(8f), false, dpToPx(16f))
            }
        } else {
            VerticalItemDecoration(requireContext(), 16f, true, R.color.background)
        }
    }

    /**
     * Only the decoration at index 0 is swapped, and only when one exists, so the divider is
     * rebuilt from its colour resource under the new mode.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        if ((recyclerView?.itemDecorationCount ?: 0) > 0) {
            recyclerView?.removeItemDecorationAt(0)
            recyclerView?.addItemDecoration(createItemDecoration())
        }
    }

    /**
     * Built once and cached, so the exposure listener and later calls share one instance. It takes
     * the style current at creation; the collection observer updates it afterwards.
     */
    override fun getAdapter(): ListAdapter<*> {
        if (detailAdapter == null) {
            val list = requireArguments().getParcelableArrayList<ExposureSource>("exposure_source_list")
            detailAdapter = CustomSolvaTiaDetailAdapter(requireContext(), collectionStyle, mViewModel, location, tabIndex, entrance, list)
        }
        return detailAdapter!!
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        exposureListener = ExposureListener(this, getAdapter() as IExposable)

        // Runs on every emission of the collection, so the title, style, layout manager and
        // decoration follow the latest value.
        mViewModel.collectionLiveData.observe(viewLifecycleOwner, {
            setToolbarTitle(it.name)
            collectionStyle = it.style
            detailAdapter?.collectionStyle = collectionStyle
            if (collectionStyle == "1-2") {
                layoutManager = FixGridLayoutManager(requireContext(), 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // 最后一项占满整行
                        override fun getSpanSize(position: Int): Int {
                            // The last row is forced to span both columns. With 5 items, positions
                            // 0–3 fill two rows and position 4 fills the third. With 4 items,
                            // position 3 cannot fit beside position 2, so 2 sits alone and 3 takes
                            // the next row.
                            return if (position == (detailAdapter?.itemCount ?: 0) - 1) 2 else 1
                        }
                    }
                }
                recyclerView?.layoutManager = layoutManager
            }

            // Replaces the first decoration with one that matches the style just set.
            recyclerView?.removeItemDecorationAt(0)
            recyclerView?.addItemDecoration(createItemDecoration())
            postPageShowEvent(it)
        })


        // Only a 404 load failure shows a toast; any other error code is ignored here.
        viewModel.loadExceptionLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code() == 404) {
                    showToast("内容可能已被删除")
                }
            }
        }

        recyclerView?.addOnScrollListener(exposureListener!!)
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val collectionEntity = mViewModel.collectionLiveData.value
                    // If no item is completely visible, for example one taller than the screen, it
                    // falls back to the last partly visible position minus one. A last visible
                    // position of 3 logs index 2, and 0 gives -1, which skips logging.
                    var lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                    if (lastVisibleItem < 0) {
                        lastVisibleItem = layoutManager.findLastVisibleItemPosition() - 1
                    }
                    if (lastVisibleItem >= 0) {
                        // Indexes past the collection list, such as any extra adapter rows, are
                        // not logged.
                        if (lastVisibleItem < (collectionEntity?.collectionList?.size ?: 0)) {
                            val lastVisibleItemViewEntity = collectionEntity?.collectionList?.get(lastVisibleItem)
                            val entity = lastVisibleItemViewEntity?.linkEntity
                            // These locals describe the collection itself and shadow the fields;
                            // the fields, reached through the fragment qualifier, are passed as
                            // the entry block.
                            val blockId = collectionEntity?.id ?: ""
                            val blockName = collectionEntity?.name ?: ""
                            AnalyticsTracker.logCollectionDetailScroll(
                                blockId,
                                blockName,
                                this@CustomSolvaTiaDetailFragment.blockId,
                                this@CustomSolvaTiaDetailFragment.blockName,
                                entrance,
                                "合集详情",
                                entity?.text ?: "",
                                lastVisibleItemViewEntity?.id ?: "",
                                lastVisibleItemViewEntity?.title ?: "",
                                lastVisibleItem + 1
                            )
                        }
                    }
                }
            }
        })

    }

    /**
     * Reads the tab index again with a default of -1, shadowing the field of the same name.
     */
    private fun postPageShowEvent(it: SolvaTiaEntity) {
        val bundle = arguments
        val tabIndex = bundle?.getInt("tab_index", -1) ?: -1
        val tabName = bundle?.getString("tab_name", "") ?: ""
        val multiTabNavId = bundle?.getString("multi_tab_nav_id", "") ?: ""
        val multiTabNavName = bundle?.getString("multi_tab_nav_name", "") ?: ""
        val bottomTabName = bundle?.getString("bottom_tab_name", "") ?: ""

        // The entity is captured now, but the page details are read only when the delayed call
        // runs three seconds later.
        handler.postDelayed({
            sendPageShowEvent(it, bottomTabName, multiTabNavName, multiTabNavId, tabIndex, tabName)
        }, 3000L)
    }

    /**
     * Page and previous-page fields come from whatever is on top of the activity stack at send
     * time, not from when the collection loaded.
     */
    private fun sendPageShowEvent(it: SolvaTiaEntity, bottomTabName: String, multiTabNavName: String, multiTabNavId: String, tabIndex: Int, tabName: String) {
        AnalyticsTracker.trackEvent("LinkContentCollectionDetailPageShow", JsonBuilder.build {
            put("link_content_collection_name", it.name)
            put("link_content_collection_id", it.id)
            put("page_name", GlobalActivityState.getTopPage().pageName)
            put("page_id", GlobalActivityState.getTopPage().pageId)
            put("page_business_id", GlobalActivityState.getTopPage().pageBusinessId)
            put("last_page_name", GlobalActivityState.getPreviousPage().pageName)
            put("last_page_id", GlobalActivityState.getPreviousPage().pageId)
            put("last_page_business_id", GlobalActivityState.getPreviousPage().pageBusinessId)
            put("bottom_tab", bottomTabName)
            put("several_tab_page_name", multiTabNavName)
            put("several_tab_page_id", multiTabNavId)
            put("position", tabIndex)
            put("tab_content", tabName)
            put("source_entrance", entrance)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments, so every launch must supply a
        // bundle.
        blockId = requireArguments().getString("block_id", "")
        blockName = requireArguments().getString("block_name", "")
        location = requireArguments().getString("location", "")
        tabIndex = requireArguments().getInt("tab_index", -1)
        val arguments = requireArguments()
        // Kept for createViewModel, which hands it to the view model factory.
        layoutType = arguments.getInt("key_common_content_collection_layout", layoutType)
    }

    override fun createViewModel(): CustomSolvaTiaDetailViewModel {
        // A missing collection id becomes an empty string rather than null.
        val collectionId = arguments?.getString("collection_id") ?: ""
        mViewModel = ViewModelProviders.of(this, CustomSolvaTiaDetailViewModel.Factory(collectionId, layoutType)).get(CustomSolvaTiaDetailViewModel::class.java)
        return mViewModel
    }

    override fun onAfterLazyLoad() {
        super.onAfterLazyLoad()
        // Gives the list 16dp side padding with no top or bottom padding.
        rootView?.setPadding(dpToPx(16f), 0, dpToPx(16f), 0)
        noDataView?.findViewById<TextView>(R.id.reuseNoneDataTv)?.text = "内容不见了~"
        noDataView?.findViewById<TextView>(R.id.reuseNoneDataDescTv)?.text = "先去看看其它的内容吧"
        // Hides the retry button, so the empty state offers no reload.
        noDataView?.findViewById<TextView>(R.id.reuseResetLoadTv)?.isVisible = false
        noDataView?.findViewById<ImageView>(R.id.reuseNoneDataIv)?.setImageResource(com.gh.gamecenter.common.R.drawable.ic_data_load_exception)
        // Binds to mBinding, so onViewInflated must already have set the binding. The skeleton is
        // stored as the loading dialog and runs a shimmer at an 18° angle for 1200 ms.
        loadingDialog = Skeleton.bind(mBinding.listSkeleton)
                .shimmer(true)
                .angle(18)
                .color(com.gh.gamecenter.common.R.color.ui_skeleton_highlight)
                .duration(1200)
                .n(0.8f)
                .l(0.1f)
                .load(R.layout.common_collection_detail_skeleton)
                .show()
    }

    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        // Binds the inflated view, which must come from the layout returned by getRealLayoutId2.
        mBinding = FragmentListBaseSkeletonBinding.bind(inflatedView)
    }

    /**
     * This layout holds the list and the skeleton view used while loading.
     */
    override fun getRealLayoutId2(): Int = R.layout.fragment_list_base_skeleton
}
