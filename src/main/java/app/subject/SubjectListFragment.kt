/*
 * Shows one subject's paged list of games, with an optional sort and size filter bar, skeleton
 * placeholders and live download progress. Paging starts in onFirstVisible instead of at creation:
 * it reads the fragment arguments, sets up the filter bar and skeleton, then requests a REFRESH
 * load from SubjectListViewModel. Filter and sort choices rewrite the view model's subjectData and
 * reload through refreshPage. A DataWatcher is registered while the fragment is visible and
 * forwards download changes to SubjectAdapter. EventBus events for deletions and package installs
 * also update the adapter.
 */
package app.subject

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.gh.common.view.ConfigFilterView
import com.gh.gamecenter.R
import com.gh.gamecenter.subject.SubjectListViewModel
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.entity.SubjectData
import com.gh.gamecenter.entity.SubjectListGameUnionEntity
import com.gh.gamecenter.entity.SubjectSettingEntity
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.PageLocation
import com.gh.gamecenter.subject.SubjectActivity
import com.fenrovio.assistant.HaloApp
import app.ui.widget.PaddingItemDecoration
import app.analytics.DialogHelper
import app.download4.DownloadManager
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import app.exposure2.RecyclerViewExposureKt
import app.tracking.getColorWithContext
import app.tracking.setVisibleOrHide
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pagelevel.PageLevelProvider
import app.paging.LoadType
import com.ethanhua.skeleton.Skeleton
import app.support.Refreshable
import app.exposure.ExposureHandler
import app.utils.DensityUtils
import app.utils.KeyValueJoiner

/**
 * Refreshable.refresh here only scrolls back to the top and does not reload data.
 */
open class SubjectListFragment : ListFragment<SubjectListGameUnionEntity, SubjectListViewModel>(), Refreshable {
    /**
     * Built once in getAdapter and then reused, so its constructor values are frozen at the first
     * call.
     */
    private var adapter: SubjectAdapter? = null

    /**
     * Set when refresh starts a jump to the top, and cleared by the scroll listener once item 0 is
     * fully visible and scrolling has stopped.
     */
    private var pendingScrollToTop = false

    /**
     * Filter view model scoped to the enclosing SubjectFragment, so sibling list fragments under
     * that parent share one instance; it stays null outside SubjectActivity.
     */
    private var fillterViewModel: SubjectViewModel? = null

    /**
     * Filled from arguments in onFirstVisible; they must be set before getAdapter first runs,
     * because the adapter is built with these values.
     */
    private var isColumnCollection = false
    private var columnCollectionId = ""
    private var columnCollectionName = ""
    private var columnCollectionStyle = ""

    override fun getAdapter(): SubjectAdapter {
        if (adapter == null) {
            val context = requireContext()
            val entrance = arguments?.getString("entrance")
            // A missing argument and a missing bundle both resolve to -1.
            val column_collection_custom_position = arguments?.getInt("column_collection_custom_position", -1) ?: -1
            adapter = SubjectAdapter(context, viewModel, fillterViewModel, entrance, isColumnCollection, column_collection_custom_position, columnCollectionId, columnCollectionName, columnCollectionStyle)
        }
        return adapter!!
    }

    private var maxSize = ""
    private var minSize = ""
    /**
     * Sent to the view model as the tag list on every refreshPage call.
     */
    var filterTags = ArrayList<String>()

    override fun getRealLayoutId2(): Int {
        return R.layout.fragment_subject_list
    }

    override fun getStubLayoutId2(): Int {
        return R.layout.fragment_list_base_skeleton_stub
    }

    private val downloadStatusListener: DataWatcher = object : DataWatcher() {
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            adapter?.onDownloadProgress(downloadEntity)
            // An unzip status of FAILURE in the entity's meta also triggers the visible-item check
            // in onUnzipFailed.
            if (downloadEntity.getMeta().get("unzip_status") == "FAILURE") {
                onUnzipFailed(downloadEntity)
            }
        }

        override fun onDataInit(downloadEntity: DownloadEntity) {
            adapter?.onDownloadProgress(downloadEntity)
        }
    }

    /**
     * Prevents the base class from loading at creation; the first load is the REFRESH request at
     * the end of onFirstVisible.
     */
    override fun shouldLoadOnCreate(): Boolean = false

    override fun createViewModel(): SubjectListViewModel {
        val bottom_tab_name = arguments?.getString("bottom_tab_name", "") ?: ""
        val bottom_tab_index = arguments?.getInt("bottom_tab_index", -1) ?: -1
        val tab_index = arguments?.getInt("tab_index", -1) ?: -1
        val tab_name = arguments?.getString("tab_name", "") ?: ""
        val multi_tab_nav_id = arguments?.getString("multi_tab_nav_id", "") ?: ""
        val multi_tab_nav_name = arguments?.getString("multi_tab_nav_name", "") ?: ""
        val pageLevelProvider = activity as? PageLevelProvider
        var pageLevel = pageLevelProvider?.getPageLevel()
        // Stamps the bottom-tab and tab indices into the page level; if the activity is not a
        // PageLevelProvider, the path label ends up empty.
        pageLevel = pageLevel?.copyWithPositions(bottom_tab_index, tab_index)
        val pagePathLabel = pageLevel?.buildLabel(true) ?: ""

        val factory = SubjectListViewModel.Factory(
            HaloApp.getInstance().application,
            arguments?.getParcelable<SubjectData>("subject_data")!!,
            PageLocation(bottom_tab_name, bottom_tab_index, pagePathLabel, multi_tab_nav_name, multi_tab_nav_id, tab_index, tab_name),
            arguments?.getParcelableArrayList("exposure_source_list"),
            columnCollectionId
        )

        // The shared filter view model is created only inside SubjectActivity, when that
        // activity's intent carries subject_data and an ancestor SubjectFragment exists.
        if (requireContext() is SubjectActivity) {
            val subjectData = requireActivity().intent.getParcelableExtra<SubjectData>("subject_data")
            if (subjectData != null) {
                val subjectViewModelFactory = SubjectViewModel.Factory(HaloApp.getInstance().application, subjectData)
                val fragment = findParentFilterFragment()
                if (fragment != null) {
                    fillterViewModel = ViewModelProvider(fragment, subjectViewModelFactory).get(SubjectViewModel::class.java)
                }
            }
        }

        // The list view model is scoped to this fragment, so the factory is used only the first
        // time and later calls return the same instance.
        return ViewModelProviders.of(this, factory).get(SubjectListViewModel::class.java)
    }

    override fun onFirstVisible() {
        isColumnCollection = arguments?.getBoolean("is_column_collection", false) ?: false
        columnCollectionId = arguments?.getString("column_collection_id", "") ?: ""
        columnCollectionName = arguments?.getString("column_collection_name", "") ?: ""
        columnCollectionStyle = arguments?.getString("column_collection_style", "") ?: ""
        super.onFirstVisible()
        // Any last_page_data map is passed to the view model before the first load; a missing
        // value or one of another type gives null.
        viewModel.setParams(arguments?.get("last_page_data") as? HashMap<String, String>)
        // A preset size from arguments is applied as a Size with null min and max and only its
        // third field set.
        arguments?.getString("subject_sort_size")?.let {
            viewModel.setSize(SubjectSettingEntity.Size(null, null, it))
        }
        contentView?.run { setBackgroundColor(getColorWithContext(R.color.ui_surface, requireContext())) }

        initFilterView()

        // subject_type picks the skeleton layout; for example "tab" selects the tab skeleton, and
        // a missing or unknown type falls back to the generic one.
        val skeletonId = when (arguments?.getString("subject_type") ?: "") {
            "detail" -> R.layout.fragment_subject_detail_skeleton
            "tab" -> R.layout.fragment_subject_tab_skeleton
            else -> R.layout.fragment_subject_skeleton
        }

        loadingHelper = Skeleton.bind(contentView.findViewById<View>(R.id.list_skeleton))
            .shimmer(true)
            .angle(18)
            .color(R.color.ui_skeleton_highlight)
            .duration(1200)
            .maskWidth(0.8f)
            .dropOff(0.1f)
            .load(skeletonId)
            .show()

        // Runs last, so the filter's default sort and the preset size are already in the view
        // model when the first page is requested.
        viewModel.loadData(LoadType.REFRESH)
    }

    private fun initFilterView() {
        // Without subject_setting_data or a filterView in the layout, no filter bar is configured.
        val subjectSetting = arguments?.getParcelable<SubjectSettingEntity>("subject_setting_data") ?: return
        // Captured once here, so each size choice rebuilds from the filter the subject started
        // with instead of stacking onto earlier size clauses.
        val originalFilter = viewModel.subjectData.filter
        val filter_view = contentView?.findViewById<ConfigFilterView>(R.id.filterView) ?: return

        // The filter bar's visibility follows isFilterOn; the block binds the settings and seeds
        // the view model's sort and DSP-ad-sort flag from the defaults.
        filter_view.setVisibleOrHide(!subjectSetting.isFilterOn) {
            filter_view.bindSubjectSetting(subjectSetting) { defaultSort, showDspAdSort ->
                viewModel.subjectData.sort = defaultSort
                viewModel.subjectData.showDspAdSort = showDspAdSort
            }

            filter_view.setOnConfigSetupListener(object : ConfigFilterView.OnConfigFilterSetupListener {
                override fun onSortTypeSelected(sortType: ConfigFilterView.SortType) {
                    val tempFilter: String
                    // The chosen sort type maps to one of the bar's TextViews, and that view's
                    // displayed text then picks the sort key; any other type falls back to the
                    // recommended view.
                    val sortTv: TextView = when (sortType) {
                        ConfigFilterView.SortType.RATING -> filter_view.ratingTv
                        ConfigFilterView.SortType.UPDATE -> filter_view.updateTv
                        ConfigFilterView.SortType.NEWEST -> filter_view.newestTv
                        else -> filter_view.recommendedTv
                    }

                    when {
                        // The label texts map to update_time, publish and star joined with -1; any
                        // other label gives position joined with 1.
                        sortTv.text == "更新" -> tempFilter = KeyValueJoiner.join("update_time", "-1")
                        sortTv.text == "最新" -> tempFilter = KeyValueJoiner.join("publish", "-1")
                        sortTv.text == "评分" -> tempFilter = KeyValueJoiner.join("star", "-1")
                        else -> tempFilter = KeyValueJoiner.join("position", "1")
                    }

                    // A reload happens only when the computed sort differs from the current one,
                    // so tapping the active sort does nothing.
                    if (viewModel.subjectData.sort != tempFilter) {
                        refreshPage(sort = tempFilter)
                    }
                }

                override fun onSizeSelected(sortSize: SubjectSettingEntity.Size) {
                    // Null bounds become empty strings, and both empty and -1 are treated as no
                    // bound below.
                    minSize = sortSize.min?.toString() ?: ""
                    maxSize = sortSize.max?.toString() ?: ""
                    // Example: with an empty original filter, min 50 and max -1, the result is the
                    // default type literal plus a comma and the joined min_size/50 pair, with no
                    // max_size part.
                    var tempFilter = if (originalFilter.isEmpty()) "type:全部" else originalFilter
                    if (minSize.isNotEmpty() && minSize != "-1") {
                        tempFilter += "," + KeyValueJoiner.join("min_size", minSize)
                    }
                    if (maxSize.isNotEmpty() && maxSize != "-1") {
                        tempFilter += "," + KeyValueJoiner.join("max_size", maxSize)
                    }
                    refreshPage(filter = tempFilter, size = sortSize)
                }

                override fun onSizePopupOpened() {
                }
            })
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        val recyclerView = this.recyclerView
        if (recyclerView != null) {
            // Exposure tracking and the scroll listener are attached on lazy load, and only when
            // the base class has created the RecyclerView.
            RecyclerViewExposureKt.attachExposureHelper(recyclerView, this, ExposureHandler())

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (pendingScrollToTop && firstCompletelyVisibleItemPosition == 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        pendingScrollToTop = false
                    }
                }
            })
        }
    }

    override fun onLoadMore() {
        viewModel.loadData(LoadType.NORMAL)
    }

    override fun getLoadMoreThreshold(): Int {
        // WECHAT_GAME_CPM subjects use a load-more threshold of 20; every other type keeps the
        // base value.
        return if (viewModel.subjectData.subjectType == SubjectData.SubjectType.WECHAT_GAME_CPM) 20 else super.getLoadMoreThreshold()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // Home placements get no decoration; otherwise 1dp, converted to pixels, is passed as the
        // decoration's last padding argument.
        return if (true == arguments?.getBoolean("isHome")) {
            null
        } else {
            PaddingItemDecoration(true, false, false, false, 0, 0, 0, DensityUtils.dpToPxWithContext(requireContext(), 1f))
        }
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Rebinds every item so the rows pick up the new theme colours.
        adapter?.run { notifyItemRangeChanged(0, itemCount) }
        contentView?.run {
            val filterView = findViewById<ConfigFilterView>(R.id.filterView)
            // The filter bar is re-themed only if it exists and the content view is visible.
            if (filterView != null && isVisible) {
                filterView.updateTheme()
            }
        }
    }

    override fun refresh() {
        // 回到列表顶部
        val layoutManager = layoutManager
        if (layoutManager != null) {
            val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            // Nothing happens when the list is empty or the first item is already fully visible.
            if (firstCompletelyVisibleItemPosition != 0 && getAdapter().itemCount != 0) {
                layoutManager.scrollToPosition(0)
                pendingScrollToTop = true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        // Only delete statuses reach the adapter; other download updates come through
        // downloadStatusListener.
        if ("delete" == status.status) {
            adapter?.onDownloadStatus(status)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        // Events from initialisation are ignored; a real install or uninstall redraws every row.
        if (!busFour.fromInit && busFour.isInstalledOrUninstalled) adapter?.notifyDataSetChanged()
    }

    /**
     * 解压失败后，检测列表中是否存在该游戏的可见条目
     */
    fun onUnzipFailed(downloadEntity: DownloadEntity) {
        // The order map keys are searched for the package name, and the values are item positions.
        // The dialog opens once, for the first matching item that currently has a laid-out view.
        if (adapter?.getOrderMap() != null) {
            for ((key, value) in adapter?.getOrderMap()!!) {
                if (key.contains(downloadEntity.getPackageName()) && layoutManager.findViewByPosition(value) != null) {
                    DialogHelper.showPermissionDialog(requireContext(), downloadEntity)
                    break
                }
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Paired with the unregister in onInvisible, so download callbacks arrive only while the
        // fragment is visible.
        DownloadManager.getManager().registerCallback(downloadStatusListener)
    }

    override fun onInvisible() {
        super.onInvisible()
        DownloadManager.getManager().unregisterCallback(downloadStatusListener)
    }

    private fun findParentFilterFragment(): Fragment? {
        // Walks up the parent chain and returns the nearest SubjectFragment, or null when there is
        // none.
        var parentFragmentVar = parentFragment
        while (parentFragmentVar != null) {
            if (parentFragmentVar is SubjectFragment) {
                return parentFragmentVar
            } else {
                parentFragmentVar = parentFragmentVar.parentFragment
            }
        }
        return null
    }

    /**
     * Arguments that are left out keep the current filter and sort and the view model's default
     * size. The tag list is always resent, and a REFRESH load is requested.
     */
    fun refreshPage(filter: String = viewModel?.subjectData?.filter ?: "", sort: String = viewModel?.subjectData?.sort ?: "", size: SubjectSettingEntity.Size = viewModel.getDefaultSize()) {
        viewModel?.setSize(size)
        viewModel?.setTagList(filterTags)
        viewModel?.subjectData?.filter = filter
        viewModel?.subjectData?.sort = sort
        viewModel?.loadData(LoadType.REFRESH)
    }
}
