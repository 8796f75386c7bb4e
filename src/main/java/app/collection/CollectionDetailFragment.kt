/*
 * Shows one collection's linked contents in a list, loaded by a CollectionContentViewModel keyed
 * on the "collection_id" argument. onCreate reads the block, location and tab arguments,
 * createViewModel stores the view model, and getAdapter builds the CollectionAdapter from both, so
 * mViewModel must be set first. When collection data arrives in onFirstVisible, its style text
 * decides between a two-column grid and a vertical list and rebuilds the item decoration. After
 * each scroll stops, an idle listener reports the last fully visible item to AnalyticsTracker,
 * while an ExposureListener tracks exposure on the same RecyclerView.
 */
package app.collection

import helper.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.view.FixGridLayoutManager
import com.gh.gamecenter.databinding.FragmentListBaseSkeletonBinding
import com.gh.gamecenter.feature.exposure.ExposureEvent
import app.exposure.ExposureListener
import app.exposure.ExposureLookup
import app.tracking.dpToPxFloat
import app.paging.BaseListAdapter
import app.ui.widget.GridSpacingItemDecoration
import com.gh.gamecenter.common.view.VerticalItemDecoration
import com.ethanhua.skeleton.Skeleton

class CollectionDetailFragment : ListFragment<LinkEntity, CollectionContentViewModel>() {
    private lateinit var mViewModel: CollectionContentViewModel
    private lateinit var mBinding: FragmentListBaseSkeletonBinding
    private var adapter: CollectionAdapter? = null
    private var tabIndex = 0
    private var collectionId = ""
    private var blockId = ""
    private var blockName = ""
    private var location = ""

    private var exposureTracker: ExposureListener? = null

    override fun onLazyLoad() {
        super.onLazyLoad()
        // Horizontal 16dp padding on the list container, with none at the top or bottom.
        contentView.setPadding(16F.dpToPxFloat(), 0, 16F.dpToPxFloat(), 0)

        emptyLayout?.findViewById<TextView>(R.id.reuseNoneDataTv)?.text = "内容不见了~"
        emptyLayout?.findViewById<TextView>(R.id.reuseNoneDataDescTv)?.text = "先去看看其它的内容吧"
        // Hiding the reload text leaves the empty state with no retry action.
        emptyLayout?.findViewById<TextView>(R.id.reuseResetLoadTv)?.visibility = View.GONE
        emptyLayout?.findViewById<ImageView>(R.id.reuseNoneDataIv)?.setImageResource(R.drawable.ic_data_load_exception)

        // mBinding is lateinit, so onViewInflated must have bound it before this runs. The shimmer
        // skeleton is drawn over listSkeleton and kept in loadingHelper.
        loadingHelper = Skeleton.bind(mBinding.listSkeleton)
            .shimmer(true)
            .angle(18)
            .color(R.color.ui_skeleton_highlight)
            .duration(1200)
            .n(0.8f)
            .l(0.1F)
            .load(R.layout.common_collection_detail_skeleton)
            .show()
    }

    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        mBinding = FragmentListBaseSkeletonBinding.bind(inflatedView)
    }

    /**
     * collectionId starts as "" and is only replaced by the style text in onFirstVisible, so any
     * call before the data arrives gets the vertical decoration.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // The "1-2" style lays the collection out in a two-column grid
        return if (collectionId == "1-2") {
            GridSpacingItemDecoration(2, 8F.dpToPxFloat(), false, 16F.dpToPxFloat())
        } else {
            VerticalItemDecoration(requireContext(), 16F, true, R.color.ui_surface)
        }
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Assumes the decoration at index 0 is the one made by createItemDecoration. Rebuilding it
        // gives a new VerticalItemDecoration that resolves R.color.ui_surface again.
        if ((recyclerView?.itemDecorationCount ?: 0) > 0) {
            recyclerView?.removeItemDecorationAt(0)
            recyclerView?.addItemDecoration(createItemDecoration())
        }
    }

    override fun getAdapter(): BaseListAdapter<*> {
        // Built once and reused. It takes collectionId as it is at that moment, and later style
        // changes reach it through setBlockId.
        if (adapter == null) {
            val exposureSourceList = requireArguments()
                .getParcelableArrayList<ExposureEvent>("exposure_source_list")
            adapter = CollectionAdapter(
                requireContext(),
                collectionId,
                mViewModel,
                blockId,
                blockName,
                location,
                tabIndex,
                entrance,
                exposureSourceList
            )
        }

        return adapter!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        blockId = requireArguments().getString("block_id", "")
        blockName = requireArguments().getString("block_name", "")
        location = requireArguments().getString("location", "")
        // A missing "tab_index" gives -1, not the field's initial 0.
        tabIndex = requireArguments().getInt("tab_index", -1)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // The adapter must implement ExposureLookup for this cast to succeed.
        val currentAdapter = getAdapter() as ExposureLookup
        exposureTracker = ExposureListener(this, currentAdapter)
        mViewModel.collectionLiveData.observe(viewLifecycleOwner) {
            setSubtitle(it.nameText)
            // From here collectionId holds the style, not the collection's id. Analytics therefore
            // uses entity.id instead.
            collectionId = it.styleText
            adapter?.setBlockId(collectionId)
            // The "1-2" style switches to a grid with two spans per row.
            if (collectionId == "1-2") {
                layoutManager = FixGridLayoutManager(
                    requireContext(),
                    2
                )
                recyclerView?.layoutManager = layoutManager
            }
            // Replaces the current decoration with one that matches the new style.
            recyclerView?.removeItemDecorationAt(0)
            recyclerView?.addItemDecoration(createItemDecoration())
        }

        viewModel.errorData.observe(viewLifecycleOwner) {
            // A 404 error also shows a toast saying the content may have been deleted.
            if (it != null && it.code() == 404) showToast("内容可能已被删除")
        }

        recyclerView?.addOnScrollListener(exposureTracker!!)
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val entity = mViewModel.collectionLiveData.value
                    var link: LinkEntity? = null
                    // If no item is fully visible, the position falls back to one before the last
                    // visible item. For example, if the last visible position is 5, the index
                    // becomes 4.
                    var firstCompleteIndex =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    if (firstCompleteIndex < 0) {
                        firstCompleteIndex =
                            layoutManager.findLastVisibleItemPosition() - 1
                    }
                    // The adapter position is used directly as an index into collectionList. A
                    // null entity counts as size 0, so nothing is tracked.
                    if (firstCompleteIndex >= 0 && firstCompleteIndex < (entity?.collectionList?.size
                            ?: 0)
                    ) {
                        val contentEntity = entity?.collectionList?.get(firstCompleteIndex)
                        link = contentEntity?.exposureLink

                        AnalyticsTracker.trackCollectionBlockEvent(
                            collectionId = entity?.id ?: "",
                            collectionName = entity?.nameText ?: "",
                            blockId = blockId,
                            blockName = blockName,
                            location = entrance,
                            pageName = "合集详情",
                            linkName = link?.title ?: "",
                            card1Name = contentEntity?.addedContent1Value ?: "",
                            card2Name = contentEntity?.addedContent2Value ?: "",
                            index = firstCompleteIndex + 1
                        )
                    }
                }
            }
        })
    }

    override fun createViewModel(): CollectionContentViewModel {
        // A missing "collection_id" passes "" to the view model factory.
        val id = arguments?.getString("collection_id") ?: ""
        mViewModel = ViewModelProvider(
            this, CollectionContentViewModel.Factory(id)
        ).get(CollectionContentViewModel::class.java)
        return mViewModel
    }

    /**
     * This layout must contain the views that FragmentListBaseSkeletonBinding binds in
     * onViewInflated.
     */
    override fun getRealLayoutId2(): Int {
        return R.layout.fragment_list_base_skeleton
    }
}
