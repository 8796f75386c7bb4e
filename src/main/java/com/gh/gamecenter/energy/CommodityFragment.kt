/*
 * Shows commodities in a two-column staggered grid whose behaviour depends on the "entrance"
 * argument, which obtainViewModel reads into mEntrance. In 光能中心, a bottom link to
 * EnergyHouseActivity appears only when an 11-item list has been scrolled to its end and has
 * stopped. In 光能屋, the header is dropped and loading waits for onResume, which takes the category
 * from the parent EnergyHouseFragment. changeCategory and changeSortSize write filter fields on
 * CommodityViewModel and then refresh. An optional category list argument adds a horizontal
 * category row to the header.
 */
package com.gh.gamecenter.energy

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.gh.common.util.NumberUtils
import com.gh.common.util.dp
import com.gh.gamecenter.common.baselist.BaseListViewModel
import com.gh.gamecenter.baselist.ListAdapter
import com.gh.gamecenter.baselist.ListFragment
import com.gh.gamecenter.baselist.LoadType
import com.gh.gamecenter.databinding.FragmentCommodityListBinding
import com.gh.gamecenter.energy.entity.CommodityCategoryEntity
import com.gh.gamecenter.energy.entity.CommodityEntity
import com.gh.gamecenter.entity.SubjectSettingEntity

class CommodityFragment : ListFragment<CommodityEntity, CommodityViewModel>() {

    private lateinit var binding: FragmentCommodityListBinding

    /**
     * The binding root from createContentView is the content view, and creating it also assigns
     * binding, which onViewCreated later reads for header, categoryContainer and bottom.
     */
    override fun getInflatedLayout(): View? {
        return createContentView()
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The scroll listener below casts the layout manager to StaggeredGridLayoutManager, so
        // changing this manager type would break that cast.
        mListRv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mListRv.layoutParams = (mListRv.layoutParams as ViewGroup.MarginLayoutParams).apply {
            val margin = 12f.dp
            leftMargin = margin
            rightMargin = margin
        }

        (requireArguments().getParcelableArrayList<CommodityCategoryEntity>("categoty_list"))?.let {
            // This block runs only when the arguments hold a category list. The adapter gets this
            // fragment along with the list, and the header's energy house entrance opens
            // EnergyHouseActivity.
            categories = it
            binding.header.isVisible = true
            binding.categoryContainer.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            binding.categoryContainer.adapter = CategoryAdapter(requireContext(), this, categories!!)
            binding.energyHouseEntrance.setOnClickListener {
                requireContext().startActivity(EnergyHouseActivity.createIntent(requireContext()))
            }
        }

        val llMoreCommodities = binding.bottom
        // Only the 光能中心 entrance gets a click handler on the bottom link. For every other entrance
        // the link stays hidden.
        if (mEntrance == "光能中心") {
            llMoreCommodities.setOnClickListener {
                requireContext().startActivity(EnergyHouseActivity.createIntent(requireContext()))
            }
        } else { // 光能中心以外不显示这个商品入口
            llMoreCommodities.isVisible = false
        }

        mListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The elvis operator binds tighter than ==, so a missing layout manager counts as
                // 0 items. The number 11 matches the over-limit size CommodityViewModel sets for
                // this entrance. With 11 items, the link shows only when scrolling is idle and
                // maxLastPosition is at least 10. Any other scroll state hides it.
                if (mEntrance == "光能中心" && mListRv.layoutManager?.itemCount ?: 0 == 11) { // 11 代表底部需要显示全部入口
                    mListRv.layoutManager?.apply {
                        // 滑动到底部显示光能中心的入口
                        if (childCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && maxLastPosition >= itemCount - 1) llMoreCommodities.isVisible = true
                        else llMoreCommodities.isVisible = false
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Whenever the list moves, this records the furthest visible position across both
                // columns. For example, last positions [9, 10] give maxLastPosition 10. The array
                // is allocated once and sized by spanCount.
                if (mEntrance == "光能中心" && mListRv.layoutManager?.itemCount ?: 0 == 11) {
                    mListRv.layoutManager?.apply {
                        val staggeredLayoutManager = this as StaggeredGridLayoutManager
                        if (lastPositions == null) lastPositions = IntArray(staggeredLayoutManager.spanCount)
                        staggeredLayoutManager.findLastVisibleItemPositions(lastPositions)
                        maxLastPosition = NumberUtils.max(lastPositions!!)
                    }
                }
            }
        })
    }

    override fun shouldShowHeader(): Boolean {
        // The 光能屋 entrance always hides the header, whatever the base class would choose.
        return if (mEntrance == "光能屋") false else super.shouldShowHeader()
    }

    override fun onResume() {
        super.onResume()
        val parentFragment = parentFragment
        // The first resume loads directly with the parent's current category and sets hasLoaded.
        // Every later resume goes through changeCategory, so the list is refreshed again with
        // whatever category the parent now has selected.
        if (mEntrance == "光能屋" && parentFragment is EnergyHouseFragment) {
            if (hasLoaded) {
                changeCategory(parentFragment.getCurrentCategoryId())
            } else {
                (viewModel as CommodityViewModel).categoryId = parentFragment.getCurrentCategoryId()
                (viewModel as CommodityViewModel).load(LoadType.NORMAL)
                hasLoaded = true
            }
        }
    }

    fun changeCategory(id: String) {
        // Hiding the bottom link first keeps it from showing over a list that is still being
        // reloaded.
        binding.bottom.isVisible = false
        (viewModel as CommodityViewModel).categoryId = id
        onRefresh()
    }

    fun changeSortSize(size: SubjectSettingEntity.Size) {
        val tmpSize = (viewModel as CommodityViewModel).sortSize
        // The list refreshes only when != reports a new size, so passing the current size again
        // does not trigger a reload.
        if (size != tmpSize) {
            (viewModel as CommodityViewModel).sortSize = size
            onRefresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This disables nested scrolling on the refresh layout, and only for the 光能中心 entrance.
        if (mEntrance == "光能中心") mListRefresh?.isNestedScrollingEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter's timers are disposed with the view. The adapter itself stays in the field
        // and is reused by obtainAdapter.
        adapter?.disposeTimers()
    }

    override fun showLoading() {
        super.showLoading()
        // The refresh layout is disabled while the loading state is shown.
        mListRefresh?.isEnabled = false
    }

    override fun showList() {
        super.showList()
        mListRv.isVisible = true
    }

    override fun showNoConnection() {
        super.showNoConnection()
        // The list stays visible in the no-connection state as well as in the normal list state.
        mListRv.isVisible = true
    }

    fun setNestedScrollEnabled(enabled: Boolean) {
        mListRv.isNestedScrollingEnabled = enabled
    }

    protected fun createContentView(): RelativeLayout {
        binding = FragmentCommodityListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createViewModel(): CommodityViewModel {
        return obtainViewModel()
    }

    override fun getAdapter(): ListAdapter<*> {
        return obtainAdapter()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return createDefaultDecoration()
    }

    protected fun createDefaultDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    protected fun obtainViewModel(): CommodityViewModel {
        // Assigning mEntrance here is a side effect, and the members that compare mEntrance depend
        // on it having run. A missing argument becomes an empty string, which matches neither
        // entrance value.
        mEntrance = requireArguments().getString("entrance")?: ""
        val categoryId = requireArguments().getString("category_id")?: ""
        val factory = CommodityViewModel.Factory(categoryId, mEntrance)
        return ViewModelProviders.of(this, factory).get(CommodityViewModel::class.java)
    }

    protected fun obtainAdapter(): CommodityAdapter {
        // An adapter is created only on the first call. Later calls return the same instance.
        return adapter ?: CommodityAdapter(requireContext(), mEntrance).also { adapter = it }
    }

    /**
     * This array holds one last-visible position per span and is filled by
     * findLastVisibleItemPositions.
     */
    private var lastPositions: IntArray? = null

    /**
     * This value is the highest of lastPositions, compared against itemCount - 1 to detect the end
     * of the list.
     */
    private var maxLastPosition = 0

    private var categories: ArrayList<CommodityCategoryEntity>? = null

    private var hasLoaded = false // 仅用于光能屋首次加载

    private var adapter: CommodityAdapter? = null
}
