/*
 * Shows a collection's detail list inside a paged list fragment, with a shimmer skeleton while
 * loading and a custom empty state. The view model is built from the collection id and a layout
 * value, both taken from the arguments. Once the collection arrives, its style text picks either a
 * two-column grid or a vertical list, and the item decoration is rebuilt to match. Exposure is
 * tracked by scrolling. Each idle scroll reports the last fully visible entry, and a page-show
 * event is sent three seconds after each collection update.
 */
package app.collection

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.GameBbsTracker
import app.crash.GlobalActivityState
import app.exposure.ExposureListener
import com.gh.common.exposure.IExposable
import json.JsonBuilder
import app.paging.BaseListAdapter
import com.ethanhua.skeleton.Skeleton
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.ui.widget.GridSpacingItemDecoration
import com.gh.gamecenter.common.view.VerticalItemDecoration
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.view.FixGridLayoutManager
import com.gh.gamecenter.databinding.FragmentListBaseSkeletonBinding
import com.gh.gamecenter.entity.SolvaTiaEntity

class CustomSolvaTiaDetailFragment : ListFragment<LinkEntity, CollectionDetailViewModel>() {

    private lateinit var mBinding: FragmentListBaseSkeletonBinding

    private lateinit var mViewModel: CollectionDetailViewModel

    /**
     * Created on the first getAdapter call and reused afterwards, so its layout type is later
     * changed through setLayoutType and never by building a new adapter.
     */
    private var contentAdapter: BravimexItem? = null

    /**
     * Set in onFirstVisible and added there as a scroll listener, so it stays null before the
     * fragment is first visible.
     */
    private var exposureHelper: ExposureListener? = null
    private var tabIndex: Int = 0
    /**
     * Stays empty until the collection arrives, so any decoration built before then is the
     * vertical one.
     */
    private var layoutType: String = ""
    private var blockId = ""
    private var blockName = ""
    private var location = ""

    override fun getRealLayoutId2() = R.layout.fragment_list_base_skeleton

    override fun onViewInflated(rootView: View) {
        super.onViewInflated(rootView)
        mBinding = FragmentListBaseSkeletonBinding.bind(rootView)
    }

    /**
     * The default of 3 is used when the arguments lack the layout key, because onCreate passes
     * this current value as the fallback.
     */
    private var contentCollectionLayout = 3

    /**
     * Also stores the instance in mViewModel, which createItemDecoration and the scroll listener
     * read directly. A missing collection id becomes an empty string.
     */
    override fun createViewModel(): CollectionDetailViewModel {
        val id = arguments?.getString("collection_id") ?: ""
        val factory = CollectionDetailViewModel.Factory(id, contentCollectionLayout)
        mViewModel = ViewModelProvider(this, factory)[CollectionDetailViewModel::class.java]
        return mViewModel
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // Adds 16dp of horizontal padding to the list content. The empty-state views below get
        // their own title, description and image, and the reload button is hidden.
        contentView.setPadding(16F.dpToPxFloat(), 0, 16F.dpToPxFloat(), 0)

        emptyLayout?.findViewById<TextView>(R.id.reuseNoneDataTv)?.apply {
            val text = "内容不见了~"
            setText(text)
        }
        emptyLayout?.findViewById<TextView>(R.id.reuseNoneDataDescTv)?.apply {
            val text = "先去看看其它的内容吧"
            setText(text)
        }

        emptyLayout?.findViewById<TextView>(R.id.reuseResetLoadTv)?.apply {
            visibility = View.GONE
        }

        emptyLayout?.findViewById<ImageView>(R.id.reuseNoneDataIv)?.apply {
            setImageResource(R.drawable.ic_data_load_exception)
        }

        // The result is kept in the base class's loadingHelper, so the base class controls when
        // the skeleton is shown and hidden.
        loadingHelper = Skeleton.bind(mBinding.listSkeleton)
            .shimmer(true)
            .cornerRadius(18)
            .color(R.color.ui_skeleton_highlight)
            .duration(1200)
            .highlightAlpha(0.8F)
            .baseAlpha(0.1F)
            .load(R.layout.common_collection_detail_skeleton)
            .show()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // For example, style "1-2" with collection type 12 uses two columns with 12dp spacing,
        // while any other type uses 8dp. Every other style gets a 16dp vertical divider.
        val itemDecoration = if (layoutType == "1-2") {
            if (mViewModel.currentCollectionType == 12) {
                GridSpacingItemDecoration(2, 12F.dpToPxFloat(), false, 16F.dpToPxFloat())
            } else {
                GridSpacingItemDecoration(2, 8F.dpToPxFloat(), false, 16F.dpToPxFloat())
            }
        } else {
            VerticalItemDecoration(requireContext(), 16F, true, R.color.ui_surface)
        }
        return itemDecoration
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Swaps the first decoration for a fresh one only if a decoration exists, so divider
        // colours are recreated after a theme change.
        if ((recyclerView?.itemDecorationCount ?: 0) > 0) {
            recyclerView?.removeItemDecorationAt(0)
            recyclerView?.addItemDecoration(createItemDecoration())
        }
    }

    override fun getAdapter(): BaseListAdapter<*> {
        if (contentAdapter == null) {
            // Captures layoutType, location, tabIndex and the exposure source list as they are at
            // the first call.
            contentAdapter = BravimexItem(requireContext(), layoutType, mViewModel, location, tabIndex, entrance, requireArguments().getParcelableArrayList("exposure_source_list"))
        }
        return contentAdapter!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        blockId = requireArguments().getString("block_id", "")
        blockName = requireArguments().getString("block_name", "")
        location = requireArguments().getString("location", "")
        tabIndex = requireArguments().getInt("tab_index", -1)
        // Runs the argument reads through requireArguments, so the fragment must be created with
        // arguments. A missing tab index becomes -1.
        contentCollectionLayout = requireArguments().getInt("key_common_content_collection_layout", contentCollectionLayout)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Casts the adapter to IExposable, so the adapter must implement it for this cast to
        // succeed.
        exposureHelper = ExposureListener(this, getAdapter() as IExposable)

        mViewModel.collectionLiveData.observe(viewLifecycleOwner) {
            setSubtitle(it.nameText)
            layoutType = it.styleText
            contentAdapter?.setLayoutType(layoutType)
            // Only the "1-2" style replaces the layout manager. Other styles keep the one the base
            // class set up.
            if (layoutType == "1-2") {
                layoutManager = FixGridLayoutManager(requireContext(), 2).apply {
                    // The last item takes up the whole row
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // With 5 items, position 4 spans both columns and positions 0 to 3
                            // take one each. With no items the target is -1, which no position
                            // matches.
                            return if (position == (contentAdapter?.itemCount ?: 0) - 1) {
                                2
                            } else {
                                1
                            }
                        }
                    }
                }
                recyclerView?.layoutManager = layoutManager
            }
            // Rebuilds the decoration on every collection update, because the spacing depends on
            // the layoutType just read.
            recyclerView?.removeItemDecorationAt(0)
            recyclerView?.addItemDecoration(createItemDecoration())
            postShowReport(it)
        }
        viewModel.errorData.observe(viewLifecycleOwner) {
            if (it?.code() == 404) {
                showToast("内容可能已被删除")
            }
        }
        // Uses a non-null assertion, which is valid here because exposureHelper is assigned at the
        // start of this method.
        recyclerView?.addOnScrollListener(exposureHelper!!)
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val collectionEntity = mViewModel.collectionLiveData.value
                    // If no item is fully visible, the result is -1 and the code falls back to the
                    // last partly visible item minus one. For example, a last visible position of
                    // 7 gives 6.
                    var position = layoutManager.findLastCompletelyVisibleItemPosition()
                    if (position < 0) {
                        position = layoutManager.findLastVisibleItemPosition() - 1
                    }
                    // Checks the position against the collection's own list rather than the
                    // adapter, so positions beyond that list are not reported.
                    if (position >= 0 && position < (collectionEntity?.collectionList?.size ?: 0)) {
                        val bravimexEntity = collectionEntity?.collectionList?.get(position)
                        val link = bravimexEntity?.exposureLink
                        GameBbsTracker.INSTANCE.trackCollectionBlockEvent(
                            collectionEntity?.id ?: "",
                            collectionEntity?.nameText ?: "",
                            blockId,
                            blockName,
                            entrance,
                            "合集详情",
                            link?.title ?: "",
                            bravimexEntity?.addedContent1Value ?: "",
                            bravimexEntity?.addedContent2Value ?: "",
                            position + 1
                        )
                    }
                }
            }
        })
    }

    /**
     * The tab values come from the same arguments onCreate reads, with -1 or empty-string
     * defaults. The collection passed in is the one delivered by this update.
     */
    private fun postShowReport(collectionEntity: SolvaTiaEntity) {
        val position = arguments?.getInt("tab_index", -1) ?: -1
        val tabName = arguments?.getString("tab_name", "") ?: ""
        val carouselTabId = arguments?.getString("multi_tab_nav_id", "") ?: ""
        val carouselTabName = arguments?.getString("multi_tab_nav_name", "") ?: ""
        val sideNavTabName = arguments?.getString("bottom_tab_name", "") ?: ""

        // Report the page show event after a short delay
        uiHandler.postDelayed(Runnable {
            reportPageShow(collectionEntity, sideNavTabName, carouselTabName, carouselTabId, position, tabName, this)
        }, 3000)
    }


    /**
     * Reads the top and previous pages when the delayed runnable runs, not when it was posted, so
     * these reflect navigation during the delay.
     */
    private fun reportPageShow(collectionEntity: SolvaTiaEntity, sideNavTabName: String, carouselTabName: String, carouselTabId: String, position: Int, tabName: String, ref: CustomSolvaTiaDetailFragment) {
        SensorsBridge.trackJsonEvent("LinkContentCollectionDetailPageShow", JsonBuilder.build {
            put("link_content_collection_name", collectionEntity.nameText)
            put("link_content_collection_id", collectionEntity.id)
            put("page_name", GlobalActivityState.getTopPage().pageName)
            put("page_id", GlobalActivityState.getTopPage().pageId)
            put("page_business_id", GlobalActivityState.getTopPage().pageBusinessId)
            put("last_page_name", GlobalActivityState.getPreviousPage().pageName)
            put("last_page_id", GlobalActivityState.getPreviousPage().pageId)
            put("last_page_business_id", GlobalActivityState.getPreviousPage().pageBusinessId)
            put("bottom_tab", sideNavTabName)
            put("several_tab_page_name", carouselTabName)
            put("several_tab_page_id", carouselTabId)
            put("position", position)
            put("tab_content", tabName)
            put("source_entrance", ref.entrance)
        })
    }


}
