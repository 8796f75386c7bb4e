/*
 * Builds a category page from a sidebar list, a filter bar with a popup, and a container that
 * holds one child fragment at a time. onCreate reads arguments and any saved sidebar position,
 * onFirstVisible asks CategoryV2ViewModel to load the page, and onAfterLazyLoad subscribes to the
 * view model's LiveData. Sidebar data prepares the list and wires the views, position changes swap
 * the child fragment and highlight the adapter item, and tag changes refresh both the popup and
 * the filter indicator. The popup is rebuilt each time it opens and sends every choice back to the
 * view model, which stays the single owner of the selection.
 */
package com.gh.gamecenter.category2

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import com.gh.gamecenter.R
import com.gh.gamecenter.SearchActivity
import com.gh.gamecenter.catalog.SpecialCatalogFragment
import com.gh.gamecenter.common.base.fragment.LazyFragment
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import com.gh.gamecenter.databinding.FragmentCategoryBinding
import com.gh.gamecenter.entity.SidebarsEntity
import com.gh.gamecenter.livedata.EventObserver
import app.wrapper.HeaderViewModel as SearchToolbarTabWrapperViewModel
import helper.AnalyticsTracker
import app.utils.PageSwitchDataHelper
import utils.PreferenceHelper

class CategoryV2Fragment : LazyFragment() {

    // region properties
    private val viewModel: CategoryV2ViewModel by viewModels()
    /**
     * Set in onViewInflated; most uses go through a null check, so callbacks that fire before
     * inflation do nothing.
     */
    private var binding: FragmentCategoryBinding? = null
    private var searchTabViewModel: SearchToolbarTabWrapperViewModel? = null
    /**
     * Replaced on every showFilterPopup call; the observers push new categories and tags only into
     * the popup created last.
     */
    private var filterPopup: SearchCategoryPop? = null
    /**
     * Holds the entity from getSidebars() after the extra entries are inserted; setupRecyclerView
     * and showChildFragment return early while it is null.
     */
    private var sidebars: SidebarsEntity? = null
    private var pageId: String = ""
    private var pageName: String = ""
    /**
     * Taken once from PageSwitchDataHelper in onCreate and passed unchanged into the arguments of
     * whichever child fragment is shown.
     */
    private var lastPageData: HashMap<String, String>? = null
    /**
     * -1 means no position is known yet; otherwise it is the restored or last observed sidebar
     * index, for example 2, which loadSelectedCategory turns into updateSidebarPosition(2, true).
     */
    private var lastSelectedPosition: Int = -1
    // endregion


    // region private functions

    private fun setupRecyclerView() {
        val sidebars = sidebars ?: return
        val viewModel = viewModel
        // The adapter receives the view model and the prepared list, so its rows include the
        // inserted entries.
        binding?.categoryRv?.layoutManager = FixLinearLayoutManager(requireContext())
        binding?.categoryRv?.adapter = CategoryV2Adapter(requireContext(), viewModel, sidebars.sidebars)
    }

    /**
     * Falls back to index 0, which is the inserted entry, when nothing was restored; both branches
     * pass true as the second argument.
     */
    private fun loadSelectedCategory() {
        if (lastSelectedPosition != -1) {
            viewModel.updateSidebarPosition(lastSelectedPosition, true)
        } else {
            viewModel.updateSidebarPosition(0, true)
        }
    }

    /**
     * Runs from the sidebars observer after sidebars has been assigned and the list prepared.
     */
    private fun setupViews() {
        if (sidebars?.sidebars.isNullOrEmpty()) return
        loadSelectedCategory()
        setupRecyclerView()
        binding?.let {
            it.filterContainer.setOnClickListener {
                AnalyticsTracker.logFilterClick(pageId, pageName)
                hideCategoryGuide()
                showFilterPopup(true)
            }
            it.vMoreCategory.setOnClickListener {
                hideCategoryGuide()
                showFilterPopup(false)
            }
        }
        // The flag stays false until the guide is hidden once. On the first visit the popup opens
        // by itself after 200 ms, and its dismissal shows the guide overlay; the dismiss listener
        // is attached to the popup just created.
        if (!PreferenceHelper.getBoolean("show_category_guide")) {
            postDelayed2({
                showFilterPopup(false)
                filterPopup?.setOnDismissListener {
                    showCategoryGuide()
                }
            }, 200L)
        }
    }

    /**
     * Every switch first resets the category selection. Example: with hasSpecial and position 1
     * (the inserted featured entry) a SpecialCatalogFragment is shown, while position 0 or 2 shows
     * the list fragment. An existing fragment found by tag is reused, and its arguments are
     * replaced.
     */
    private fun showChildFragment(position: Int) {
        val sidebars = sidebars ?: return
        val viewModel = viewModel
        viewModel.selectAllCategories()
        val fragment = if (sidebars.hasSpecial && position == SPECIAL_CATALOG_TYPE) {
            (childFragmentManager.findFragmentByTag(SpecialCatalogFragment::class.java.name)
                ?: SpecialCatalogFragment()).apply {
                    arguments = bundleOf(Pair("is_category_v2", true),
                        Pair("catalogId", pageId),
                        Pair("catalog_title", viewModel.getPageName()),
                        Pair("exposure_source_list", this@CategoryV2Fragment.arguments?.getParcelableArrayList<Parcelable>("exposure_source_list")),
                        Pair("last_page_data", lastPageData),
                    )
                }
        } else {
            (childFragmentManager.findFragmentByTag(CategoryV2ListFragment::class.java.name)
                ?: CategoryV2ListFragment()).apply {
                    arguments = bundleOf(Pair("key_page_id", sidebars.id),
                        Pair("key_page_name", viewModel.getPageName()),
                        Pair("exposure_source_list", this@CategoryV2Fragment.arguments?.getParcelableArrayList<Parcelable>("exposure_source_list")),
                        Pair("last_page_data", lastPageData),
                    )
                }
        }
        // The class-name tag is what findFragmentByTag looks up on the next switch;
        // commitAllowingStateLoss lets the replace run even after state is saved, at the cost of
        // it not being restored.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.gamesContainer, fragment, fragment::class.java.name)
            commitAllowingStateLoss()
        }
    }

    /**
     * Setting the preference stops the popup from opening by itself on later visits.
     */
    private fun hideCategoryGuide() {
        binding?.let {
            it.guideContainer.isVisible = false
            PreferenceHelper.setBoolean("show_category_guide", true)
        }
    }

    /**
     * The overlay stays for 3 seconds, then hideGuideView hides it and sets the same preference.
     */
    private fun showCategoryGuide() {
        binding?.let {
            it.guideContainer.isVisible = true
            postDelayed2({ hideGuideView(it) }, 3000L)
        }
    }

    /**
     * Anchors the popup to the filter bar's top on screen, raised by 8 dp. Example: a bar at 300
     * px with 8 dp equal to 16 px gives y = 284.
     */
    private fun showFilterPopup(showGuide: Boolean) {
        binding?.let {
            val location = intArrayOf(0, 0)
            it.filterContainer.getLocationOnScreen(location)
            val y = location[1] - dpToPx(8f)
            filterPopup = createFilterPopup(showGuide)
            filterPopup?.showAtLocation(it.filterContainer, Gravity.TOP, 0, y)
        }
    }

    /**
     * Reads binding with !!, so callers must hold a bound view; showFilterPopup checks for this.
     * The popup starts from the view model's current categories and tags.
     */
    private fun createFilterPopup(showGuide: Boolean): SearchCategoryPop {
        val height = binding!!.root.height
        val popup = SearchCategoryPop.Companion().create(requireContext(), height, showGuide, pageId, pageName)
        val categories = viewModel.getCategories().value
        popup.setData(categories.orEmpty())
        popup.setSelectedItems(viewModel.getSelectedTags().value)
        popup.setListener(object : SearchCategoryPop.SearchCategoryPopListener {
            override fun onCategorySelected(selectedTags: CategoryV2ViewModel.SelectedTags) {
                viewModel.selectTag(selectedTags)
            }

            override fun onClear() {
                viewModel.selectAllCategories()
                // Rebuilds the filter without the cleared tags; the reload keeps the sidebar
                // position, so it posts no filter itself.
                viewModel.postFilter(null, null)
                viewModel.loadPage(pageId, pageName)
            }

            // Forwards the parent and child ids to removeTag together with a fixed label string.
            override fun onSubCategorySelected(parentId: String, subCategoryId: String) {
                viewModel.removeTag(parentId, subCategoryId, "全部游戏")
            }

            // The limit is five tags. A null value counts as 0, so 4 selected returns true and 5
            // returns false.
            override fun canSelectMore(): Boolean {
                val selectedTags = viewModel.getSelectedTags().value
                val count = selectedTags?.size ?: 0
                return count < 5
            }

            // Tag exposure is tracked each time a popup closes.
            override fun onDismiss() {
                viewModel.trackTagsExposure()
            }
        })
        return popup
    }

    /**
     * A positive count switches to the filtered style with white tint and text, and the number is
     * written inside setVisibilityWithCallback's callback. A count of 0 restores the default
     * colours and passes true to setViewGoneOrVisible for the number view.
     */
    private fun updateFilterIndicator(count: Int) {
        binding?.let {
            if (count > 0) {
                it.vMoreCategory.setBackgroundResource(R.drawable.bg_more_category_filtered)
                TextViewCompat.setCompoundDrawableTintList(it.tvMoreCategory, ColorStateList.valueOf(getColorByIdWithContext(R.color.white, requireContext())))
                it.tvMoreCategory.setTextColor(getColorByIdWithContext(R.color.white, requireContext()))
                it.tvTagNumber.setVisibilityWithCallback(false) {
                    it.tvTagNumber.text = count.toString()
                }
            } else {
                it.vMoreCategory.setBackgroundResource(R.drawable.bg_more_category_default)
                TextViewCompat.setCompoundDrawableTintList(it.tvMoreCategory, ColorStateList.valueOf(getColorByIdWithContext(R.color.text_primary, requireContext())))
                it.tvMoreCategory.setTextColor(getColorByIdWithContext(R.color.text_primary, requireContext()))
                it.tvTagNumber.setViewGoneOrVisible(true)
            }
        }
    }

    // A child list asks for this when it opens a filter: the tag count shown here is read again.
    fun notifyRefresh() {
        updateFilterIndicator(viewModel.getSelectedTags().value?.size ?: 0)
    }
    // endregion


    override fun onNightModeChanged() {
        super.onNightModeChanged()
        (findToolbarMenuItem(R.id.menu_search))?.setIcon(R.drawable.ic_column_search)
        val binding = binding ?: return
        binding.categoryRv.adapter?.let {
            binding.categoryRv.recycledViewPool.clear()
            it.notifyItemRangeChanged(0, it.itemCount, "")
        }
        val selectedTags = viewModel.getSelectedTags().value
        updateFilterIndicator(selectedTags?.size ?: 0)
        context?.let {
            binding.filterIv.imageTintList = ColorStateList.valueOf(getColorByIdWithContext(R.color.text_secondary, it))
        }
    }

    // region overrides
    override fun getRealLayoutId2(): Int = R.layout.fragment_category

    override fun onViewInflated(inflatedView: View) {
        binding = FragmentCategoryBinding.bind(inflatedView)
    }

    /**
     * Page exposure is tracked before super, and the data request starts only when the page first
     * becomes visible, not in onCreate.
     */
    override fun onFirstVisible() {
        viewModel.trackPageExposure()
        super.onFirstVisible()
        viewModel.loadPage(pageId, pageName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageId = arguments?.getString("key_page_id").orEmpty()
        pageName = arguments?.getString("key_page_name").orEmpty()
        lastPageData = PageSwitchDataHelper.consumeData()
        savedInstanceState?.let {
            lastSelectedPosition = it.getInt("last_selected_position")
        }
        // Entrance is "首页" when the inherited entrance starts with it and "板块" otherwise. A home
        // tab with a non-empty multi_tab_nav_id overrides it with "首页Tab栏" and gets an
        // activity-scoped view model keyed by that id.
        var entrance = when {
            this.entrance.startsWith("首页") -> "首页"
            else -> "板块"
        }
        val tabId = arguments?.getString("multi_tab_nav_id", "") ?: ""
        if (arguments?.getBoolean("isHome") == true && tabId.isNotEmpty()) {
            val provider = ViewModelProviders.of(requireActivity(), SearchToolbarTabWrapperViewModel.Factory(tabId, "", ""))
            searchTabViewModel = if (tabId.isEmpty()) {
                provider.get(SearchToolbarTabWrapperViewModel::class.java)
            } else {
                provider.get(tabId, SearchToolbarTabWrapperViewModel::class.java)
            }
            entrance = "首页Tab栏"
        }
        viewModel.setEntrance(entrance)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the current sidebar index, or 0 if none was emitted, so onCreate can restore it
        // into lastSelectedPosition.
        val position = viewModel.getSidebarPosition().value ?: 0
        outState.putInt("last_selected_position", position)
        super.onSaveInstanceState(outState)
    }

    override fun onAfterLazyLoad() {
        super.onAfterLazyLoad()
        inflateToolbarMenu(R.menu.menu_search)
        setToolbarTitle(pageName)
        binding?.let {
            it.tvMoreCategory.setTextColor(getColorByIdWithContext(R.color.text_primary, requireContext()))
            it.tvTagNumber.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/d_din_bold_only_number.ttf")
        }
        // Observers use viewLifecycleOwner, so a new view subscribes again and receives the
        // current values.
        viewModel.getSidebars().observe(viewLifecycleOwner) {
            binding?.let { binding ->
                binding.reuseLoading.root.isVisible = false
                if (it != null) {
                    binding.reuseNoConnection.root.isVisible = false
                    binding.contentContainer.isVisible = true
                    binding.reuseNoneData.root.isVisible = false
                    // A cached entity delivered again (a new view or a new instance of this
                    // fragment) already starts with the inserted "all" entry.
                    val alreadyPrepared = it.sidebars.firstOrNull()?.type == "all"
                    // Assigned before setupViews, which depends on it. Example: ["A", "B"] with
                    // hasSpecial becomes ["全部", "精选", "A", "B"], so the featured entry sits at
                    // SPECIAL_CATALOG_TYPE.
                    sidebars = it
                    // The "all" and "featured" entries are inserted into the entity's own list
                    if (!alreadyPrepared) (it.sidebars as ArrayList<SidebarsEntity.SidebarEntity>).apply {
                        add(0, SidebarsEntity.SidebarEntity("全部", "all", "", false, ""))
                        if (it.hasSpecial) {
                            add(1, SidebarsEntity.SidebarEntity("精选", "", "", false, ""))
                        }
                    }
                    setupViews()
                } else {
                    binding.contentContainer.isVisible = false
                    binding.reuseNoneData.root.isVisible = false
                    binding.reuseNoConnection.root.isVisible = true

                    binding.reuseNoConnection.root.setOnClickListener {
                        binding.reuseNoConnection.root.isVisible = false
                        binding.reuseLoading.root.isVisible = true
                        viewModel.loadPage(pageId, pageName)
                    }
                }
            }
        }
        viewModel.getCategories().observe(viewLifecycleOwner) {
            // Assumes the categories value is never null when it is emitted.
            filterPopup?.setData(it!!)
        }
        viewModel.getSelectedTags().observe(viewLifecycleOwner) {
            filterPopup?.setSelectedItems(it)
            updateFilterIndicator(it.size)
        }
        // Each emission stores the index for onSaveInstanceState-independent reuse, swaps the
        // child fragment, and moves the adapter highlight.
        viewModel.getSidebarPosition().observe(viewLifecycleOwner) {
            lastSelectedPosition = it!!
            showChildFragment(it)
            (binding?.categoryRv?.adapter as? CategoryV2Adapter)?.setSelectedPosition(it)
        }
        // EventObserver passes each category event to the open popup so it can select that parent.
        viewModel.getCategoryEvent().observe(viewLifecycleOwner, EventObserver {
            filterPopup?.onParentSelected(it)
        })
    }

    override fun onToolbarMenuItemSelected(item: MenuItem?) {
        // Only the search item is handled; it logs the click and opens SearchActivity with fixed
        // source labels.
        if (item?.itemId == R.id.menu_search) {
            AnalyticsTracker.trackEvent("access_to_search", pageName, "", "")
            val navigation = SearchActivity.newIntent(requireContext(), false, "", "新分类2.0", "新分类2.0")
            startActivity(navigation)
        }
    }
    // endregion
    companion object {
        /**
         * Index of the featured entry that the sidebars observer inserts when hasSpecial is set.
         */
        const val SPECIAL_CATALOG_TYPE = 1

        /**
         * Receives only the binding, so the delayed task keeps no reference to the fragment;
         * runCatching catches and drops any exception thrown when the task runs.
         */
        private fun hideGuideView(binding: FragmentCategoryBinding) {
            runCatching {
                binding.guideContainer.isVisible = false
                PreferenceHelper.setBoolean("show_category_guide", true)
            }
        }
    }
}
