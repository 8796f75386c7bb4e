/*
 * Shows a paged list of games for one catalog, with a filter bar for size, sort order and
 * sub-catalog. onCreate copies the fragment arguments into the view model before the base class's
 * onCreate runs; once the lazy load finishes, it wires up the filter bar, exposure tracking and a
 * skeleton placeholder. Each filter pick goes to the view model's applyFilter, whose
 * refreshLiveData calls onRefresh here. Download progress reaches the adapter through a watcher
 * registered only between onResume and onPause, and bus events for deletions and package installs
 * update the rows.
 */
package com.gh.gamecenter.catalog

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import com.ethanhua.skeleton.Skeleton
import com.gh.common.exposure.ExposureListener
import com.gh.common.view.CatalogFilterView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.LazyListFragment
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.databinding.FragmentCatalogListBinding
import com.gh.gamecenter.entity.CatalogEntity
import com.gh.gamecenter.entity.CatalogEntity.SubCatalogEntity
import com.gh.gamecenter.entity.SubjectSettingEntity.Size
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.GameEntity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.download4.DownloadManager
import com.gh.download.DataWatcher
import com.gh.download.DownloadEntity
import com.gh.common.util.DialogUtils

class NewCatalogListFragment : LazyListFragment<GameEntity, NewCatalogListViewModel>() {

    private var adapter: NewCatalogListAdapter? = null
    /**
     * Assigned in onCreate; any access before that throws because the property is lateinit.
     */
    private lateinit var mViewModel: NewCatalogListViewModel
    private var catalogEntity: CatalogEntity? = null
    private var primaryCatalogName: String = ""
    private var primaryCatalogId: String = ""
    private var subCatalogs = arrayListOf<SubCatalogEntity>()

    // 目录筛选配置 UI 应该点击哪一项分类
    private var initTitle = ""

    private var mBinding: FragmentCatalogListBinding? = null
    private var exposureListener: ExposureListener? = null

    override fun getRealLayoutId2() = R.layout.fragment_catalog_list

    override fun createViewModel(): NewCatalogListViewModel {
        // A null factory means the default provider factory, and the view model is scoped to this
        // fragment, so repeated calls return the same instance.
        return ViewModelProviders.of(this, null).get(NewCatalogListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model and its filter state are filled before super.onCreate, so that state is
        // in place when the base class's onCreate runs.
        mViewModel = createViewModel()
        mViewModel.catalogName = arguments?.getString("name") ?: ""
        mViewModel.catalogTitle = arguments?.getString("catalog_title") ?: ""

        entrance = arguments?.getString("entrance") ?: "(unknown)"
        catalogEntity = arguments?.getParcelable("data")
        // The safe cast yields null when the list is missing or not an ArrayList, so the fallback
        // is an empty list.
        subCatalogs = catalogEntity?.subCatalog as? ArrayList<SubCatalogEntity> ?: arrayListOf()
        initTitle = arguments?.getString("catalog_init_title") ?: ""
        primaryCatalogName = arguments?.getString("primaryCatalogName") ?: ""
        primaryCatalogId = arguments?.getString("primaryCatalogId") ?: ""
        // Chooses the sub-catalog whose name equals initTitle; if none matches, a default
        // SubCatalogEntity is used and the filter starts with no sub-catalog selected.
        mViewModel.subCatalog = subCatalogs.find { it.name == initTitle } ?: SubCatalogEntity()
        mViewModel.primaryCatalogId = primaryCatalogId
        // This must run after catalogEntity is read above, because the default sort comes from its
        // switch.
        applyDefaultSort()
        super.onCreate(savedInstanceState)
    }

    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        mBinding = FragmentCatalogListBinding.bind(inflatedView)
    }

    override fun onAfterLazyLoad() {
        super.onAfterLazyLoad()

        setToolbarTitle(mViewModel.catalogName)
        initCatalogFilter()

        // applyFilter posts to this LiveData only when a value actually changed, so each post
        // means one reload.
        mViewModel.refreshLiveData.observeNonNull(this) {
            onRefresh()
        }
        
        // The base class must already have created the adapter through getAdapter; the non-null
        // assertion throws otherwise.
        exposureListener = ExposureListener(this, adapter!!)
        recyclerView?.addOnScrollListener(exposureListener!!)

        loadingDialog = Skeleton.bind(mBinding?.listSkeleton)
            .shimmer(true)
            .angle(18)
            .color(R.color.ui_skeleton_highlight)
            .duration(1200)
            .n(0.8f)
            .l(0.1f)
            .load(R.layout.fragment_tags_skeleton)
            .show()
    }

    /**
     * Each callback passes exactly one argument to applyFilter, so each selection changes one
     * filter dimension; picking the current value causes no reload.
     */
    fun initCatalogFilter() {
        mBinding?.filterContainer?.apply {
            visibility = View.VISIBLE
            setTypeList(catalogEntity?.switch ?: CatalogEntity.CatalogSwitch())
            setCatalogList(subCatalogs, initTitle)
            setOnConfigSetupListener(object : CatalogFilterView.OnCatalogFilterSetupListener {
                override fun onSizeSelected(sortSize: Size) {
                    mViewModel.applyFilter(size = sortSize)
                }

                override fun onTypeSelected(sortType: CatalogFilterView.SortType) {
                    mViewModel.applyFilter(sortType = sortType)
                }

                override fun onCatalogSelected(sortCatalog: SubCatalogEntity) {
                    mViewModel.applyFilter(subCatalog = sortCatalog)
                }

            })
        }
    }

    /**
     * The first switch set to "on" wins, in the order hot, new, star; with newSort and starSort
     * both "on" and hotSort off, the result is NEWEST. If none is on, or there is no
     * catalogEntity, the view model keeps RECOMMENDED.
     */
    fun applyDefaultSort() {
        catalogEntity?.switch?.apply {
            when {
                hotSort == "on" -> mViewModel.sortType = CatalogFilterView.SortType.RECOMMENDED
                newSort == "on" -> mViewModel.sortType = CatalogFilterView.SortType.NEWEST
                starSort == "on" -> mViewModel.sortType = CatalogFilterView.SortType.RATING
            }
        }
    }

    override fun getAdapter(): NewCatalogListAdapter {
        // Built once and cached in the field, so later calls and the nullable adapter reads
        // elsewhere refer to this same instance.
        return adapter ?: NewCatalogListAdapter(requireContext(), ExposureSource(primaryCatalogName), mViewModel, entrance).apply {
            adapter = this
        }
    }

    private val downloadListener = object : DataWatcher() {

        override fun onDataChanged(downloadEntity: DownloadEntity) {
            adapter?.updateDownload(downloadEntity)

            // On an unzip failure, the dialog appears only when a matching row is on screen.
            if (downloadEntity.meta["unzip_status"] == "FAILURE") {
                handleUnzipFailure(downloadEntity)
            }
        }

        override fun onDataInit(downloadEntity: DownloadEntity) {
            adapter?.updateDownload(downloadEntity)
        }
    }

    override fun onResume() {
        super.onResume()
        // This is paired with the unregister in onPause, so the adapter gets download updates only
        // while the fragment is resumed.
        DownloadManager.getManager().registerCallback(downloadListener)
    }

    override fun onPause() {
        super.onPause()
        DownloadManager.getManager().unregisterCallback(downloadListener)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        // Only deletions are handled; the adapter drops the stored status for that download.
        if ("delete" == status.status) {
            adapter?.removeDownloadStatus(status)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        if (busFour.isInstalledOrUninstalled()) {
            // Installing or uninstalling can change the state of any row, so the whole list is
            // redrawn.
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * keyPositions maps row keys to adapter positions. The first key that contains the package
     * name and whose position has a laid-out view shows one dialog; the return stops further
     * dialogs. If the row is scrolled off screen, nothing is shown.
     */
    fun handleUnzipFailure(downloadEntity: DownloadEntity) {
        adapter?.keyPositions?.forEach {
            if (it.key.contains(downloadEntity.packageName)) {
                if (layoutManager.findViewByPosition(it.value) != null) {
                    DialogUtils.showUnzipFailureDialog(requireContext(), downloadEntity)
                    return
                }
            }
        }
    }

    /**
     * 刷新前先清空 keyPositions
     */
    override fun onRefresh() {
        // Otherwise, positions recorded for the old rows could be matched by handleUnzipFailure
        // against the new list.
        adapter?.clearKeyPositions()
        super.onRefresh()
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()

        mBinding?.filterContainer?.apply {
            setRootBackgroundColor(R.color.ui_surface.toColor(requireContext()))
            setItemTextColor(R.color.text_secondary.toColor(requireContext()))
            // Closes any open popup, since it was drawn with the colors of the previous mode.
            dismissOpenPopup()
        }
    }
}
