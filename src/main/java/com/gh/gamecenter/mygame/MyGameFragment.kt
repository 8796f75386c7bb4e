/*
 * Shows the user's installed games as a list whose rows follow live download state. Install
 * records come from PackageViewModel's LiveData, are filtered and processed by PackagesManager,
 * and go to MyGameFragmentAdapter. While the page is resumed, a DataWatcher on DownloadManager
 * updates the rows found through the adapter's package-name index. On pause the watcher is
 * detached and mPendingRefresh is set, so the next onResume reloads every row's entry map before
 * reattaching it.
 */
package com.gh.gamecenter.mygame

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.gh.base.OnRequestCallBackListener
import com.gh.common.util.DownloadItemUtils
import com.gh.gamecenter.common.view.VerticalItemDecoration
import com.gh.download.DownloadManager
import com.gh.gamecenter.R
import com.gh.gamecenter.entity.GameInstall
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.eventbus.EBSkip
import com.gh.gamecenter.manager.PackagesManager
import com.gh.gamecenter.normal.NormalFragment
import com.gh.gamecenter.packagehelper.PackageViewModel
import com.gh.download.DataWatcher
import com.gh.download.DownloadEntity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyGameFragment : NormalFragment(), OnRequestCallBackListener<Any> {
    private var mSkeletonScreen: ViewSkeletonScreen? = null
    private var mAdapter: MyGameFragmentAdapter? = null
    /**
     * True from onPause until the next onResume; it starts false, so the first resume does no
     * reload.
     */
    private var mPendingRefresh = false

    private var packageViewModel: PackageViewModel? = null

    @BindView(R.id.list_skeleton)
    lateinit var mListSkeleton: View
    @BindView(R.id.install_rv)
    lateinit var mInstallRv: RecyclerView
    @BindView(R.id.no_data_skip)
    lateinit var mNoDataSkip: LinearLayout
    @BindView(R.id.no_data_skip_btn)
    lateinit var mNoDataSkipBtn: TextView
    @BindView(R.id.no_data_skip_hint)
    lateinit var mNoDataSkipHint: TextView

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_game
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavigationTitle(getString(R.string.personale_mygame))
        // The empty-state panel stays hidden until showNoData makes it visible and hides the list.
        mNoDataSkip.visibility = View.GONE
        mSkeletonScreen = Skeleton.bind(mListSkeleton)
                .shimmer(false)
                .load(R.layout.activity_install_skeleton)
                .show()
        mNoDataSkipHint.text = "暂无游戏"
        mNoDataSkipBtn.text = "查看精品推荐"
        mNoDataSkipBtn.setOnClickListener {
            EventBus.getDefault().d(EBSkip("GameFragment", 0))
            requireActivity().finish()
        }
        // The cast assumes the RecyclerView still has its default DefaultItemAnimator; turning off
        // change animations stops rows that are re-bound in place as download state changes from
        // crossfading.
        mInstallRv.layoutManager = LinearLayoutManager(requireContext())
        (mInstallRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mAdapter = MyGameFragmentAdapter(this)
        mInstallRv.addItemDecoration(VerticalItemDecoration(requireContext(), 8f, true))
        mInstallRv.adapter = mAdapter

        // Scoped to this fragment through the factory; the observer below uses the fragment as its
        // lifecycle owner.
        packageViewModel = ViewModelProviders.of(this, PackageViewModel.Factory())
                .get(PackageViewModel::class.java)
        packageViewModel?.let {
            it.getGameInstallLiveData()?.observe(this, object : Observer<List<GameInstall>> {
                override fun onChanged(installs: List<GameInstall>?) {
                    // Each emitted install list is filtered first and then processed, and the
                    // result replaces the adapter's installs.
                    mAdapter?.updateInstalls(PackagesManager.processInstalls(PackagesManager.filterInstalls(installs as MutableList<GameInstall>?)))
                }
            })
        }

    }

    override fun onResume() {
        super.onResume()
        // Entry maps may have changed while the page was paused
        if (mPendingRefresh) {
            // Download changes were not observed while paused, so each entity's entryMap is
            // re-read from DownloadManager by its name and the whole list is redrawn once.
            mAdapter!!.let {
                for (entity in it.getEntities()) {
                    entity.entryMap = DownloadManager.getInstance(requireContext()).getEntryMap(entity.name)
                }
                it.notifyDataSetChanged()
            }
        }
        mPendingRefresh = false

        // Registered after the reload and removed again in onPause, so mDataWatcher only receives
        // changes while the page is resumed.
        DownloadManager.getInstance(requireContext()).addObserver(mDataWatcher)

    }

    override fun onPause() {
        super.onPause()
        mPendingRefresh = true
        DownloadManager.getInstance(requireContext()).removeObserver(mDataWatcher)
    }

    override fun onDataLoaded(data: Any) {

    }

    override fun onFinish() {

    }

    override fun hideSkeleton() {
        mSkeletonScreen!!.hide()
    }

    override fun showNoData() {
        mSkeletonScreen?.hide()
        mInstallRv.visibility = View.GONE
        mNoDataSkip.visibility = View.VISIBLE
    }

    private val mDataWatcher = object : DataWatcher() {
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            // A package with no entry in the index, or an empty index list, means no row shows it
            // and nothing is updated.
            val indexes = mAdapter!!.getPackageIndex().get(downloadEntity.packageName) ?: return
            if (indexes.size == 0) {
                return
            }
            for (index in indexes) {
                // Indexes beyond the current entity list are skipped: with indexes [2, 5] and four
                // entities, only row 2 is updated.
                if (index >= mAdapter!!.getEntities().size) {
                    continue
                }
                val installEntity = mAdapter!!.getEntities().get(index)
                if (installEntity != null) {
                    DownloadItemUtils.updateItem(requireContext(), installEntity, downloadEntity, mAdapter, index)
                }
            }
        }
    }

    /**
     * Refresh and PlatformChanged are treated alike, over the full range from position 0 to the
     * current item count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        when (reuse.type) {
            "Refresh", "PlatformChanged" -> {
                mAdapter?.a(0, mAdapter!!.getItemCount())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(downloadStatus: EBDownloadStatus) {
        when (downloadStatus.status) {
            "delete" -> {
                // Runs before the index lookup, so the platform is removed from DownloadManager
                // even when no row holds the package.
                DownloadManager.getInstance(requireContext()).removePlatform(downloadStatus.name, downloadStatus.platform)
                val indexes = mAdapter!!.getPackageIndex().get(downloadStatus.packageName) ?: return
                if (indexes.size == 0) {
                    return
                }
                for (index in indexes) {
                    if (index >= mAdapter!!.getEntities().size) {
                        continue
                    }
                    val installEntity = mAdapter!!.getEntities().get(index)
                    // The row's own entryMap loses the platform too, so it matches DownloadManager
                    // without waiting for the resume reload.
                    if (installEntity != null && installEntity.entryMap != null) {
                        installEntity.entryMap.remove(downloadStatus.platform)
                    }
                    mAdapter!!.b_(index)
                }
            }
        }
    }
}
