/*
 * Lists virtual-space games for one list type, either "type_downloaded" or "type_downloading".
 * onCreate sets up the view model from the fragment arguments. onViewCreated then collects
 * vGameLiveData and turns each emission into package names, which go back to the view model
 * through emitApks. While the fragment is resumed, a download observer passes every change to the
 * adapter. A header switch flips a stored home-area flag and asks DownloadManager to refresh that
 * area.
 */
package com.gh.vspace

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.gh.common.exposure.ExposureListener
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.setSwitchAnimation
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.FragmentVdownloadManagerBinding
import com.gh.gamecenter.feature.entity.GameEntity
import helper.AnalyticsTracker
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import m8.DownloadManager
import utils.PreferenceHelper
import toast.ToastUtils
import option.ManageOptionHost
import history.ManageOption
import com.gh.download.DownloadEntity
import com.gh.download.DownloadListener
import com.gh.download.DownloadStatus

class VDownloadManagerFragment : ListFragment<GameEntity, VDownloadManagerViewModel>(), ManageOptionHost {

    /**
     * Lazy, so requireContext and childFragmentManager are read only when first used. The adapter
     * gets the same view model instance that createViewModel returns.
     */
    private val downloadAdapter by lazy {
        VDownloadManagerAdapter(
            requireContext(),
            childFragmentManager,
            createViewModel()
        )
    }

    /**
     * Scoped to this fragment. onCreate touches it before super.onCreate, so it exists before the
     * base list fragment sets up.
     */
    private val downloadViewModel by lazy {
        ViewModelProviders.of(this, null).get(VDownloadManagerViewModel::class.java)
    }

    private val binding by lazy {
        FragmentVdownloadManagerBinding.inflate(layoutInflater)
    }

    private val exposeListener by lazy { ExposureListener(this, downloadAdapter) }

    /**
     * Both callbacks pass the changed entity to the adapter's notifyDownloadChanged, whether
     * progress or status changed.
     */
    private val downloadListener = object : DownloadListener {
        override fun onDownloadChanged(download: DownloadEntity) {
            downloadAdapter.notifyDownloadChanged(download)
        }

        override fun onDownloadStateChanged(download: DownloadEntity) {
            downloadAdapter.notifyDownloadChanged(download)
        }
    }

    override fun getAdapter(): ListAdapter<*> {
        return downloadAdapter
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    /**
     * Automatic paging and the initial load of the base list are both off. Rows arrive only
     * through the flow collected in onViewCreated.
     */
    override fun isAutoLoadMoreEnabled(): Boolean {
        return false
    }

    override fun isInitialLoadEnabled(): Boolean {
        return false
    }

    override fun getLayoutId2(): Int {
        return 0
    }

    override fun createCustomView(): ConstraintLayout {
        return binding.root
    }

    /**
     * Re-applies the switch animation from the stored flag and restyles the adapter's option
     * popup, so both follow the new mode.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        binding.headerContainer.lottieView.setSwitchAnimation(
            PreferenceHelper.getBoolean("home_vgame_area_enabled", true)
        )
        downloadAdapter.refreshOptionPopupTheme()
    }

    override fun createViewModel(): VDownloadManagerViewModel {
        return downloadViewModel
    }

    /**
     * Hides the empty-state view before passing the names on, even when the list is empty.
     */
    private fun onPackageNamesLoaded(packageNames: List<String>) {
        noDataView?.visibility = View.GONE
        downloadViewModel.emitApks(packageNames)
    }

    override fun setOption(option: ManageOption) {
        downloadAdapter.setOption(option)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the list type and loading flag are set before the base
        // fragment starts.
        downloadViewModel.setListType(arguments?.get("type") as String)
        downloadViewModel.setLoading(arguments?.getBoolean("is_from_home_recent") ?: false)
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // The observer is added in onResume and removed here, so background download changes never
        // reach the adapter.
        DownloadManager.getInstance().removeObserver(downloadListener)
    }

    override fun onResume() {
        super.onResume()
        DownloadManager.getInstance().addObserver(downloadListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView.setBackgroundColor(getColorByIdWithContext(R.color.ui_background, requireContext()))

        // Header visibility depends only on whether the list type is "type_downloaded".
        binding.headerContainer.setViewGoneOrVisible(downloadViewModel.listType != "type_downloaded")
        binding.headerContainer.apply {
            switchIv.visibility = View.GONE
            hintTv.text = "首页展示“最近在玩”板块"
            lottieView.setSwitchAnimation(PreferenceHelper.getBoolean("home_vgame_area_enabled", true))
            // Returns early when lottieView.v() is true. Otherwise it stores, logs and refreshes
            // the inverse of the current flag: stored true writes and logs false.
            lottieView.setOnClickListener {
                if (lottieView.v()) return@setOnClickListener
                val vGameEnable = PreferenceHelper.getBoolean("home_vgame_area_enabled", true)
                lottieView.setSwitchAnimation(vGameEnable)
                lottieView.z()
                PreferenceHelper.putBoolean("home_vgame_area_enabled", !vGameEnable)
                AnalyticsTracker.logHomeVGameAreaSwitch(!vGameEnable)
                DownloadManager.getInstance().refreshVGameArea()
            }
        }

        // Exposure tracking is attached only for the downloaded list.
        if (downloadViewModel.isDownloadedType()) {
            recyclerView.addOnScrollListener(exposeListener)
        }

        // repeatOnLifecycle stops collecting when the view drops below STARTED and restarts it on
        // return. collectLatest cancels unfinished handling of an emission when a newer one
        // arrives. On an error, catch shows a toast and that run of the flow ends.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                downloadViewModel.vGameLiveData
                    .catch { ToastUtils.showToast(it.message ?: "") }
                    .collectLatest {
                        when(downloadViewModel.listType) {
                            "type_downloaded" -> {
                                // For the downloaded list, names come straight from the emitted
                                // items.
                                onPackageNamesLoaded(packageNames = it.map { detailMeta -> detailMeta.packageName })
                            }
                            "type_downloading" -> {
                                // For the downloading list, the emission only triggers the update.
                                // Names come from all task snapshots whose status is not done. Any
                                // other list type does nothing.
                                onPackageNamesLoaded(packageNames = DownloadManager.getInstance()
                                    .getAllVDownloadTaskSnapshots()
                                    .filter { download ->
                                        download.status != DownloadStatus.done
                                    }
                                    .map { entity ->
                                        entity.packageName
                                    })
                            }
                        }
                    }
            }
        }
    }
}
