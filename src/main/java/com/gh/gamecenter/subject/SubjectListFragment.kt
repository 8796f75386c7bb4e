/*
 * Shows a paged list of games for one subject in a lazily loaded list fragment, with an optional
 * filter bar that rewrites the subject's filter and sort strings and reloads the list.
 * createViewModel builds the list view model from fragment arguments. When the host is
 * SubjectActivity, it also builds an activity-scoped SubjectViewModel that is handed to the
 * adapter. onFirstVisible reads the column-collection arguments, binds a skeleton and issues the
 * first REFRESH itself, since auto-loading is off. Download callbacks are registered only between
 * onShown and onHidden, while event-bus events redraw items for deletions and package installs.
 */
package com.gh.gamecenter.subject

import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.gh.common.view.ConfigFilterView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.LazyListFragment
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.common.view.SpacingItemDecoration
import com.gh.gamecenter.entity.SubjectData
import com.gh.gamecenter.entity.SubjectSettingEntity
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.PageLocation
import com.fenrovio.assistant.HaloApp
import com.gh.common.util.DialogUtils
import com.gh.gamecenter.baselist.LoadType
import app.utils.DensityUtils
import utils.FilterQueryBuilder
import app.download4.DownloadManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.gh.common.iinterface.IScrollable
import pagelevel.PageLevelProvider
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import app.subject.SubjectViewModel
import app.exposure.ExposureHandler
import app.exposure2.RecyclerViewExposureKt

open class SubjectListFragment : LazyListFragment<GameEntity, SubjectListViewModel>(), IScrollable {

    /**
     * Created on the first getAdapter call and reused afterwards; until then it is null, so every
     * callback reaches it through a safe call.
     */
    private var subjectAdapter: SubjectAdapter? = null

    /**
     * Set only when the context is a SubjectActivity whose intent carries subject_data; scoped to
     * the activity, so sibling fragments receive the same instance.
     */
    private var subjectViewModel: SubjectViewModel? = null

    private var isColumnCollection = false

    /**
     * Returning false stops the base class from loading by itself; onFirstVisible issues the first
     * REFRESH after the skeleton is bound.
     */
    override fun shouldAutoLoad(): Boolean
        = false

    /**
     * Set by scrollToTop when it actually jumps, and cleared by the scroll listener once the list
     * rests with the first item fully visible.
     */
    private var needsScrollReset: Boolean = false

    private var columnCollectionId = ""
    private var columnCollectionName = ""
    private var columnCollectionStyle = ""

    /**
     * Last chosen size bounds as strings; an empty value or "-1" means no bound, and no clause is
     * added for it.
     */
    private var minSize = ""
    private var maxSize = ""
    /**
     * Pushed to the view model as its tag list on every refreshPage call, so it must be filled
     * before the refresh it should affect.
     */
    var selectedTags = arrayListOf<String>()


    override fun createViewModel(): SubjectListViewModel {
        val bottomTabName = arguments?.getString("bottom_tab_name", "") ?: ""
        val bottomTabIndex = arguments?.getInt("bottom_tab_index", -1) ?: -1
        val tabIndex = arguments?.getInt("tab_index", -1) ?: -1
        val tabName = arguments?.getString("tab_name", "") ?: ""
        val multiTabNavId = arguments?.getString("multi_tab_nav_id", "") ?: ""
        val multiTabNavName = arguments?.getString("multi_tab_nav_name", "") ?: ""
        val activity = activity as? PageLevelProvider
        // Entrance label built from the host's page level with this fragment's bottom-tab and tab
        // positions; empty when the activity is not a PageLevelProvider.
        val parentPageLevelEntranceName = activity?.getPageLevel()?.copyWithPositions(bottomTabIndex, tabIndex)?.buildLabel(true) ?: ""
        // The !! on subject_data means the arguments must carry it, or creation throws a
        // NullPointerException.
        val factory = SubjectListViewModel.Factory(
            HaloApp.getInstance().application,
            arguments?.getParcelable("subject_data")!!,
            PageLocation(bottomTabName, bottomTabIndex, parentPageLevelEntranceName, multiTabNavName, multiTabNavId, tabIndex, tabName),
            arguments?.getParcelableArrayList("exposure_source_list"),
            columnCollectionId)
        if (requireContext() is SubjectActivity) {
            val subjectData = requireActivity().intent.getParcelableExtra<SubjectData>("subject_data")
            if (subjectData != null) {
                val viewModelFactory = SubjectViewModel.Factory(HaloApp.getInstance().application, subjectData)
                subjectViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(SubjectViewModel::class.java)
            }
        }
        // Scoped to this fragment, so each tab instance keeps its own list state.
        return ViewModelProviders.of(this, factory)[SubjectListViewModel::class.java]
    }

    override fun onFirstVisible() {
        // getAdapter copies these four values into the adapter once, so they must be assigned
        // before the adapter is first created.
        isColumnCollection = arguments?.getBoolean("is_column_collection", false) ?: false
        columnCollectionId = arguments?.getString("column_collection_id", "") ?: ""
        columnCollectionName = arguments?.getString("column_collection_name", "") ?: ""
        columnCollectionStyle = arguments?.getString("column_collection_style", "") ?: ""
        super.onFirstVisible()
        val model = viewModel as SubjectListViewModel
        // Unchecked cast: a missing value or one of another type leaves params null.
        model.params = arguments?.get("last_page_data") as? HashMap<String, String>
        // When subject_sort_size is given, only the Size's third field is set and min and max stay
        // null.
        arguments?.getString("subject_sort_size")?.let { model.size = SubjectSettingEntity.Size(null, null, it) }
        rootView?.setBackgroundColor(getColorByIdWithContext(R.color.ui_background, requireContext()))
        initFilterView()
        // Picks the skeleton layout from subject_type; a missing or unknown type uses the default
        // layout.
        val skeletonId = when (arguments?.getString("subject_type") ?: "") {
            "tab" -> R.layout.fragment_subject_tab_skeleton
            "detail" -> R.layout.fragment_subject_detail_skeleton
            else -> R.layout.fragment_subject_skeleton
        }
        loadingDialog = Skeleton.bind(rootView!!.findViewById<View>(R.id.list_skeleton))
                .shimmer(true).angle(18)
                .color(com.gh.gamecenter.common.R.color.ui_skeleton_highlight).duration(1200).n(0.8F).l(0.1F)
                .load(skeletonId)
                .show()

        // The only initial load, needed because shouldAutoLoad returns false.
        viewModel.loadData(LoadType.REFRESH)
    }

    fun initFilterView() {
        arguments?.let {
            // Without subject_setting_data the filter bar is left untouched and no listener is
            // installed.
            val subjectSettingEntity = it.getParcelable<SubjectSettingEntity>("subject_setting_data") ?: return@let
            val subjectData = viewModel.subjectData
            // Captured once, so each size choice rebuilds from the starting filter instead of
            // appending to the previous size clauses.
            val originalFilter = subjectData.filter

            rootView?.findViewById<ConfigFilterView>(R.id.filterView)?.let { configFilterView ->
                configFilterView.setVisibilityWithCallback(!subjectSettingEntity.isFilterOn()) {
                    configFilterView.bindSubjectSetting(subjectSettingEntity) { _, _ -> }

                    // 初始化排序类型
                    val initialSort = when (configFilterView.updateTv.text) {
                        "更新" -> FilterQueryBuilder.getFilterQuery("update_time", "-1")
                        "最新" -> FilterQueryBuilder.getFilterQuery("publish", "-1")
                        "评分" -> FilterQueryBuilder.getFilterQuery("star", "-1")
                        else -> FilterQueryBuilder.getFilterQuery("position", "1")
                    }
                    // The update label decides the starting sort. Each of the three known labels
                    // maps to a field sorted descending ("-1"), and any other text falls back to
                    // position ascending ("1").
                    viewModel.subjectData.sort = initialSort

                    configFilterView.setOnConfigSetupListener(object : ConfigFilterView.OnConfigFilterSetupListener {

                        override fun onSizeSelected(sortSize: SubjectSettingEntity.Size) {
                            minSize = sortSize.min?.toString() ?: ""
                            maxSize = sortSize.max?.toString() ?: ""
                            // Example: with an empty original filter, min 10 and max -1, the
                            // result is the default type clause plus one min_size clause; the max
                            // clause is skipped.
                            var filter = originalFilter.ifEmpty { "type:全部" }
                            if (minSize.isNotEmpty() && minSize != "-1") {
                                filter += "," + FilterQueryBuilder.getFilterQuery("min_size", minSize)
                            }
                            if (maxSize.isNotEmpty() && maxSize != "-1") {
                                filter += "," + FilterQueryBuilder.getFilterQuery("max_size", maxSize)
                            }
                            // The size object is passed along so the view model keeps the selected
                            // range for later refreshes.
                            refreshPage(filter, size = sortSize)
                        }

                        override fun onSortTypeSelected(sortType: ConfigFilterView.SortType) {
                            val tv = when (sortType) {
                                ConfigFilterView.SortType.RATING -> configFilterView.ratingTv
                                ConfigFilterView.SortType.UPDATE -> configFilterView.updateTv
                                ConfigFilterView.SortType.NEWEST -> configFilterView.newestTv
                                else -> configFilterView.recommendedTv
                            }
                            // Applies the same label-to-query mapping as the initial sort, using
                            // the text view of the tapped option.
                            val sort = when (tv.text) {
                                "更新" -> FilterQueryBuilder.getFilterQuery("update_time", "-1")
                                "最新" -> FilterQueryBuilder.getFilterQuery("publish", "-1")
                                "评分" -> FilterQueryBuilder.getFilterQuery("star", "-1")
                                else -> FilterQueryBuilder.getFilterQuery("position", "1")
                            }
                            // Reloads only when the sort really changes, so tapping the active
                            // option does not refetch.
                            if ((viewModel as SubjectListViewModel).subjectData.sort != sort) {
                                refreshPage(sort = sort)
                            }
                        }

                        override fun onSizePopupOpened() {}
                    })
                }
            }
        }
    }

    /**
     * Each default reads the current value, so callers pass only the part that changed;
     * selectedTags is always written along with it.
     */
    fun refreshPage(filter: String = viewModel.subjectData.filter,
            sort: String = viewModel.subjectData.sort,
            size: SubjectSettingEntity.Size = viewModel.size) {
        viewModel.size = size
        (viewModel as SubjectListViewModel).tagList = selectedTags
        viewModel.subjectData.filter = filter
        viewModel.subjectData.sort = sort
        viewModel.loadData(LoadType.REFRESH)
    }

    override fun getAdapter(): SubjectAdapter
        {
            if (subjectAdapter == null) {
                // Entrance and custom position come straight from the arguments, and a missing
                // position becomes -1.
                subjectAdapter = SubjectAdapter(requireContext(), (viewModel as SubjectListViewModel), subjectViewModel, arguments?.getString("entrance"),
                isColumnCollection, arguments?.getInt("column_collection_custom_position", -1) ?: -1,
                columnCollectionId, columnCollectionName, columnCollectionStyle)
            }
            return subjectAdapter as SubjectAdapter
        }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        val isHome = arguments?.getBoolean("isHome")
        // A missing or false isHome yields a spacing decoration built with a one-dip value; true
        // yields no decoration.
        return if (isHome == true) null
        else SpacingItemDecoration(true, false, false, false, 0, DensityUtils.dip2px(1f), 0, 0)
    }

    private val downloadListener: DataWatcher = object : DataWatcher() {
        override fun onDataInit(downloadEntity: DownloadEntity) {
            subjectAdapter?.notifyItemByDownload(downloadEntity)
        }

        override fun onDataChanged(downloadEntity: DownloadEntity) {
            subjectAdapter?.notifyItemByDownload(downloadEntity)
            // Beyond refreshing the row, a FAILURE value under the unzip_status meta key triggers
            // the failure check.
            if (downloadEntity.meta["unzip_status"] == "FAILURE") {
                handleUnzipFailure(downloadEntity)
            }
        }
    }

    override fun onShown() {
        super.onShown()
        // Paired with the unregister in onHidden, so download updates reach the adapter only while
        // the fragment is shown.
        DownloadManager.getManager().registerCallback(downloadListener)
    }

    override fun onHidden() {
        super.onHidden()
        DownloadManager.getManager().unregisterCallback(downloadListener)
    }

    fun handleUnzipFailure(downloadEntity: DownloadEntity) {
        subjectAdapter?.positionMap?.let { map ->
            map.entries.forEach {
                // Matches rows whose positionMap key contains the package name and that are
                // currently laid out. The return exits the whole method, so at most one dialog
                // appears per call.
                if (it.key.contains(downloadEntity.packageName) && layoutManager.findViewByPosition(it.value as Int) != null) {
                    DialogUtils.showUnzipFailureDialog(requireContext(), downloadEntity)
                    return
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        // 监听下载删除事件
        if ("delete" == status.status) {
            // Only deletions are handled here; other status values are ignored.
            subjectAdapter?.notifyItemByStatus(status)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        // Events from initialisation are ignored; a real install or uninstall redraws every row,
        // since any row may show that package.
        if (!busFour.fromInit && (busFour.isInstalledOrUninstalled)) {
            subjectAdapter?.notifyDataSetChanged()
        }
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Rebinds every item so rows pick up the colours of the new mode.
        subjectAdapter?.let { adapter ->
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
        rootView?.findViewById<ConfigFilterView>(R.id.filterView)?.let {
            // Only a visible filter bar is restyled.
            if (isVisible) it.refreshStyle()
        }
    }

    override fun getRealLayoutId2(): Int
        = R.layout.fragment_subject_list

    override fun getStubLayoutId2(): Int
        = R.layout.fragment_list_base_skeleton_stub

    override fun scrollToTop() {
        layoutManager?.let {
            // Jumps only when the list has items and the first one is not already fully visible;
            // scrollToPosition moves without animation.
            if (it.findFirstCompletelyVisibleItemPosition() != 0 && adapter.itemCount != 0) {
                layoutManager.scrollToPosition(0)
                needsScrollReset = true
            }
        }
    }

    override fun onAfterLazyLoad() {
        super.onAfterLazyLoad()
        recyclerView?.let {
            // Exposure tracking is attached after the lazy load, and only when the RecyclerView
            // exists.
            RecyclerViewExposureKt.attachExposureHelper(it, this, ExposureHandler())

            // 回到顶部且滑动停止后清除滚动标记
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    val firstChildPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    // newState 0 is RecyclerView.SCROLL_STATE_IDLE, so the flag clears only after
                    // the list has stopped at the top.
                    if (needsScrollReset && firstChildPosition == 0 && newState == 0) {
                        needsScrollReset = false
                    }
                }
            })
        }
    }
}
