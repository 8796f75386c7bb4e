/*
 * Shows a paged list of games for one category, with a horizontal strip of sibling categories and
 * a sort and size filter bar above it. Values read from the arguments in onCreate seed the view
 * model. After the lazy load, filter-bar choices go to the view model, and its filterChanged
 * signal calls onRefresh to reload the list. Download changes reach the adapter through a
 * DataWatcher that is registered only between onResume and onPause, and event-bus messages about
 * installs and deleted downloads update rows. The adapter's index map links package keys to list
 * positions; it is cleared on each refresh and decides whether an unzip failure dialog appears.
 */
package com.gh.gamecenter.category

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ethanhua.skeleton.Skeleton
import com.gh.common.exposure.ExposureListener
import com.gh.common.view.ConfigFilterView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.baselist.LazyListFragment
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.databinding.FragmentTagsBinding
import com.gh.gamecenter.entity.CategoryEntity
import com.gh.gamecenter.entity.SubjectSettingEntity
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.common.util.DialogUtils
import com.gh.download.DataWatcher
import com.gh.download.DownloadEntity
import app.download4.DownloadManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewCategoryListFragment : LazyListFragment<GameEntity, NewCategoryListViewModel>() {

    private lateinit var mViewModel: NewCategoryListViewModel

    var category: CategoryEntity? = null
    /**
     * Sibling categories shown in the horizontal strip, taken from the data of the category
     * argument.
     */
    var categories: ArrayList<CategoryEntity> = arrayListOf()

    /**
     * Created on the first getAdapter call and reused after that; other members reach it through
     * safe calls.
     */
    private var adapter: NewCategoryListAdapter? = null

    var exposureListener: ExposureListener? = null

    private val mBinding by lazy {
        FragmentTagsBinding.inflate(layoutInflater)
    }

    /**
     * Forwards every download change to the adapter; an entity whose unzip_status meta is FAILURE
     * also goes to handleUnzipFailure.
     */
    private val downloadStatusListener = object : DataWatcher() {
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            adapter?.updateDownload(downloadEntity)
            if (downloadEntity.meta["unzip_status"] == "FAILURE") {
                handleUnzipFailure(downloadEntity)
            }
        }

        override fun onDataInit(downloadEntity: DownloadEntity) {
            adapter?.updateDownload(downloadEntity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model fields and entrance are set before super.onCreate, so they already hold
        // the argument values when the base onCreate runs.
        mViewModel = createViewModel()
        mViewModel.name = arguments?.getString("name") ?: ""
        mViewModel.categoryTitle = arguments?.getString("category_title") ?: ""
        entrance = arguments?.getString("entrance") ?: "(unknown)"

        category = arguments?.getParcelable("data")
        // With no category argument, or data that is not an ArrayList, the strip gets an empty
        // list.
        categories = category?.data as? ArrayList<CategoryEntity> ?: arrayListOf()
        // Preselects the sibling whose name equals the category_init_title argument; with no
        // match, an empty CategoryEntity is selected.
        mViewModel.selectedCategory = categories.find { it.name == arguments?.getString("category_init_title")} ?: CategoryEntity()
        super.onCreate(savedInstanceState)
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        mBinding.root.setBackgroundColor(toColor(R.color.ui_background, requireContext()))
        mBinding.tagsRecyclerView.setBackgroundColor(toColor(R.color.ui_surface, requireContext()))
        (mBinding.tagsRecyclerView.adapter)?.apply { notifyItemRangeChanged(0, itemCount) }


        mBinding.configContainer.setBackgroundColor(toColor(R.color.ui_surface, requireContext()))
        mBinding.configContainer.setSortType(mViewModel.sortType)
        mBinding.configContainer.refreshStyle()
    }

    override fun createViewModel(): NewCategoryListViewModel {
        // Repeated calls for this fragment return the same view model instance, so the values set
        // in onCreate persist.
        return ViewModelProviders.of(this, null).get(NewCategoryListViewModel::class.java)
    }

    /**
     * The layout comes from the view binding that createCustomView returns, not from a layout id.
     */
    override fun getRealLayoutId2(): Int {
        return 0
    }

    override fun createCustomView(): LinearLayout {
        return mBinding.root
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun onAfterLazyLoad() {
        super.onAfterLazyLoad()
        setToolbarTitle(mViewModel.name)
        // Each change posted by setCategory or updateSort calls onRefresh, which clears the
        // adapter index before the base refresh.
        observeNonNull(mViewModel.filterChanged, this) {
            onRefresh()
        }
        mBinding.configContainer.visibility = View.VISIBLE
        mBinding.configContainer.setSortType(mViewModel.sortType)
        mBinding.configContainer.setOnConfigSetupListener(object : ConfigFilterView.OnConfigFilterSetupListener {
            override fun onSizeSelected(sortSize: SubjectSettingEntity.Size) {
                mViewModel.updateSort(sortSize = sortSize)
            }

            override fun onSortTypeSelected(sortType: ConfigFilterView.SortType) {
                mViewModel.updateSort(sortType = sortType)
            }

            override fun onSizePopupOpened() { }

        })
        // Relies on getAdapter having already created the adapter before this point.
        exposureListener = ExposureListener(this, adapter!!)
        exposureListener?.let { recyclerView?.addOnScrollListener(it) }
        setupHorizontalList(categories)
        // The skeleton placeholder is kept in the inherited loadingDialog field.
        loadingDialog = Skeleton.bind(mBinding.listSkeleton)
            .shimmer(false)
            .load(R.layout.fragment_subject_skeleton)
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed, so download updates reach the adapter only while the
        // fragment is in the foreground.
        DownloadManager.getManager().registerCallback(downloadStatusListener)
    }

    override fun onPause() {
        super.onPause()
        DownloadManager.getManager().unregisterCallback(downloadStatusListener)
    }

    override fun getAdapter(): ListAdapter<GameEntity> {
        if (adapter == null) {
            adapter = NewCategoryListAdapter(requireContext(), mViewModel, entrance)
        }
        return adapter!!
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        // An install or uninstall redraws all rows instead of finding the one that changed.
        if (busFour.isInstalledOrUninstalled()) {
            adapter?.notifyDataSetChanged()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        // Only the delete status is handled; every other status is ignored.
        when (status.status) {
            "delete" -> {
                adapter?.onDownloadStatusChanged(status)
            }
        }
    }

    override fun onRefresh() {
        // Clearing the index before the reload keeps handleUnzipFailure from matching positions
        // from the previous list.
        adapter?.clearIndex()
        super.onRefresh()
    }

    /**
     * Shows the dialog only when an index key contains the package name and its position has a
     * laid-out view. It returns after the first such match, so a call shows at most one dialog.
     */
    fun handleUnzipFailure(downloadEntity: DownloadEntity) {
        adapter?.getIndexMap()?.let { it ->
            it.entries.forEach {
                if (it.key.contains(downloadEntity.packageName)) {
                    val found = layoutManager.findViewByPosition(it.value)
                    if (found != null) {
                        DialogUtils.showUnzipFailureDialog(requireContext(), downloadEntity)
                        return
                    }
                }
            }
        }
    }

    private fun setupHorizontalList(list: ArrayList<CategoryEntity>) {
        mBinding.tagsRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // The adapter's callback scrolls the strip to the position it passes in.
        mBinding.tagsRecyclerView.adapter =
            NewCategoryHorizontalAdapter(
                requireContext(),
                mViewModel,
                list
            ) { mBinding.tagsRecyclerView.smoothScrollToPosition(it) }
        for (i in list.indices) {
            if (list[i].name == mViewModel.selectedCategory.name) {
                // 滚动到当前选中项
                mBinding.tagsRecyclerView.postDelayed({
                    scrollToPositionSafely(i)
                }, 200) //做一做延时

                // Stops at the first name match, so only one delayed scroll is posted.
                break
            }
        }
    }

    private fun scrollToPositionSafely(position: Int) {
        // Any exception from the delayed scroll is swallowed by runCatching instead of reaching
        // the caller.
        runCatching {
            mBinding.tagsRecyclerView.smoothScrollToPosition(position)
        }
    }

}
