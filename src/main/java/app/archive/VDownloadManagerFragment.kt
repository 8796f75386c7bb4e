/*
 * Lists games on a download-management screen, filtered by the "type" argument read in onCreate
 * into viewModel.filterType. While the view is at least STARTED, each emission of
 * viewModel.vGameList becomes a list of package names that goes through filterByPackages to
 * submitApks. Between onResume and onPause, download-task changes reach the adapter through
 * downloadObserver. The header switch flips a shared boolean preference that both the click
 * handler and onNightModeChanged read back to set the animation state.
 */
package app.archive

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventLogUtils
import app.download4.DownloadManager
import app.exposure.ExposureListener
import app.paging.BaseListAdapter
import app.tracking.getColorWithContext
import app.tracking.setSwitchAnimation
import app.tracking.setVisible
import app.utils.SharedPrefsHelper
import app.utils.ToastUtils2
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.BaseListFragment
import com.gh.gamecenter.databinding.FragmentVdownloadManagerBinding
import com.gh.gamecenter.feature.entity.GameEntity
import history.ManageOption
import history.ManageOptionListener
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import com.gh.download.DownloadStatus

class VDownloadManagerFragment : BaseListFragment<GameEntity, VDownloadManagerViewModel>(), ManageOptionListener {

    /**
     * Built lazily, so it reads viewModel only on first use, even though viewModel is declared
     * further down.
     */
    private val downloadTabAdapter by lazy {
        DownloadManagerAdapter(requireContext(), childFragmentManager, viewModel)
    }

    override fun getAdapter(): BaseListAdapter<*> {
        return downloadTabAdapter
    }

    private val viewModel by lazy {
        ViewModelProviders.of(this, null)[VDownloadManagerViewModel::class.java]
    }

    private val binding by lazy {
        FragmentVdownloadManagerBinding.inflate(layoutInflater)
    }

    /**
     * Wraps the adapter as a scroll listener. It is attached only for the downloaded filter.
     */
    private val gameAdapter by lazy {
        ExposureListener(this, downloadTabAdapter)
    }

    override fun createContentView(): ConstraintLayout {
        return binding.root
    }

    /**
     * Reapplies the stored switch state to the animation and the adapter's theme after a
     * night-mode change.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()

        binding.headerContainer.lottieView.setSwitchAnimation(SharedPrefsHelper.getBooleanOrDefault(
            "home_vgame_area_enabled",
            true
        )
        )
        downloadTabAdapter.applyTheme()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun isAutoRefresh(): Boolean {
        return false
    }

    /**
     * Returns 0 because the content view comes from createContentView and the binding.
     */
    override fun getLayoutRes(): Int = 0

    override fun isLoadMoreEnabled(): Boolean = false

    override fun createViewModel(): VDownloadManagerViewModel {
        return viewModel
    }

    /**
     * Every change of a task, its removal included, goes to the adapter refresh.
     */
    private val downloadObserver = object : DataWatcher() {
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            downloadTabAdapter.onDownloadUpdated(downloadEntity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The "type" argument is required: the non-null cast fails if it is absent.
        viewModel.filterType = arguments?.get("type") as String
        viewModel.setSelectAll(arguments?.getBoolean("is_from_home_recent") ?: false)
        super.onCreate(savedInstanceState)
    }

    /**
     * Unregistering here pairs with the registration in onResume, so adapter updates only arrive
     * while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        DownloadManager.getManager().unregisterCallback(downloadObserver)
    }

    override fun onResume() {
        super.onResume()
        DownloadManager.getManager().registerCallback(downloadObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout?.setBackgroundColor(getColorWithContext(R.color.ui_surface, requireContext()))

        // The header is hidden for the downloaded filter and shown for any other.
        binding.headerContainer.let { header ->
            header.setVisible(viewModel.filterType != "type_downloaded")
            header.switchIv.isVisible = false
            header.hintTv.text = "首页展示“最近在玩”板块"

            header.lottieView.setSwitchAnimation(
                SharedPrefsHelper.getBooleanOrDefault(
                    "home_vgame_area_enabled",
                    true
                )
            )

            // The stored value is read before it is changed. If it holds true, the animation is
            // set from true and played, false is stored and logged, and then the list is
            // persisted.
            header.lottieView.setOnClickListener {
                val lottieView = header.lottieView
                // Ignore clicks while the switch animation is still running
                if (lottieView.isAnimating) return@setOnClickListener

                val switchState = SharedPrefsHelper.getBooleanOrDefault(
                    "home_vgame_area_enabled",
                    true
                )

                lottieView.setSwitchAnimation(switchState)
                header.lottieView.playAnimation()
                SharedPrefsHelper.putBoolean2(
                    "home_vgame_area_enabled",
                    switchState.not()
                )
                EventLogUtils.logRecentGameSwitch(switchState.not())
                DownloadManager.getManager().persistListAsync()
            }
        }

        if (viewModel.isDownloadedType()) {
            recyclerView.addOnScrollListener(gameAdapter)
        }

        // repeatOnLifecycle starts collecting each time the view reaches STARTED and cancels it
        // when the view drops below that state. An error shows its message, or empty text, as a
        // toast.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.vGameList
                    .catch {
                        ToastUtils2.show(it.message .orEmpty())
                    }
                    .collect {
                        // For the downloaded filter, the emitted entities give the package names.
                        // For the downloading filter, the emission is only a trigger: the packages
                        // come from the manager's tasks whose status is not done. Any other filter
                        // value does nothing.
                        when (viewModel.filterType) {
                            "type_downloaded" -> {
                                filterByPackages(it.map { entity -> entity.packageName })
                            }

                            "type_downloading" -> {
                                // Packages of download tasks that have not finished yet
                                val list = DownloadManager.getManager().getSmoothGames()
                                val packages = list.filter {
                                    it.status != DownloadStatus.done
                                }.map { status ->
                                    status.packageName
                                }
                                filterByPackages(packages)
                            }
                        }
                    }
            }
        }
    }

    /**
     * The chosen manage option goes straight to the adapter.
     */
    override fun onOptionChanged(option: ManageOption) {
        downloadTabAdapter.setOption(option)
    }

    private fun filterByPackages(packages: List<String>) {
        // The empty layout is hidden before the new packages are submitted.
        emptyLayout?.isGone = true
        viewModel.submitApks(packages)
    }
}
