/*
 * Shows the user's installed games in a RecyclerView. The installs list from
 * PackageFilterViewModel is filtered to installed entries, deduplicated and passed to
 * InstalledGameViewModel.prepareInstalls, whose liveGames then drives either the list or an
 * empty-state panel. Download changes reach rows through packageIndexMap, which maps a package
 * name to list positions, and only while the fragment is resumed. EventBus handlers react to
 * deletes, installs or uninstalls, account records and refresh requests, while the accelerator and
 * VIP listeners repaint the adapter. The empty-state panel is rebuilt on every resume, depending
 * on whether installed-apps permission is still needed.
 */
package app.download

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import com.gh.gamecenter.R
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import com.gh.gamecenter.databinding.FragmentMyGameBinding
import com.gh.gamecenter.eventbus.EBAcctRecordChanged
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.GameInstall
import callback.AccelerateState
import callback.OnAccelerateListener
import accelerator2.AcceleratorDataHolder
import app.fragment.tabs.ToolbarHostFragment
import app.bridge2.DialogService
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import com.gh.download.DownloadStatus
import app.download4.DownloadManager
import app.exposure.ExposureListener
import app.tracking.getColorWithContext
import app.tracking.hasSimulatorGame
import app.data.GameInstallCache
import app.analytics.DownloadItemUtils
import app.analytics.GameRouter
import app.tracking.PermissionHelper
import app.packagefilter.PackageFilterViewModel
import com.gh.gamecenter.download.InstalledGameViewModel
import com.therouter.TheRouter
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.Skeleton
import app.utils.DensityUtils
import com.gh.gamecenter.common.view.VerticalItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InstalledGameFragment : ToolbarHostFragment() {

    private lateinit var binding: FragmentMyGameBinding

    private var installedViewModel: PackageFilterViewModel? = null
    private var itemDecoration: VerticalItemDecoration? = null
    private var adapter: NewInstalledGameAdapter? = null
    private lateinit var installGameViewModel: InstalledGameViewModel
    private var scrollListener: ExposureListener? = null
    private var skeleton: SkeletonScreen? = null
    /**
     * Resolved through TheRouter when the fragment is constructed; it is nullable, so listener
     * registration and removal are skipped when nothing is resolved.
     */
    private var installManager: DialogService? = TheRouter.get(DialogService::class.java)

    /**
     * Takes one of two paths. A finished simulator-game download is first stored in
     * DownloadManager's per-name map under its platform, then the whole list is rebuilt from
     * installs. Any other change only refreshes the rows listed under the entity's package name.
     */
    private val downloadListener: DataWatcher = object : DataWatcher() {
        override fun onDataChanged(entity: DownloadEntity) {
            if (entity.status == DownloadStatus.done && entity.hasSimulatorGame()) {
                DownloadManager.getManager().getDownloadsByName(entity.name)?.put(entity.platform, entity)
                installedViewModel?.installs?.let { liveData ->
                    val installs = liveData.value
                    // If installs has no value yet, nothing is rebuilt here; the observer set up
                    // in onCreate handles the value when it arrives.
                    if (installs != null) {
                        installGameViewModel.prepareInstalls(
                            GameInstallCache.deduplicate(
                                GameInstallCache.filterInstalled(installs as MutableList<GameInstall>)
                            )
                        )
                    }
                }
            } else {
                val indices = installGameViewModel.packageIndexMap[entity.packageName]
                if (indices == null || indices.size == 0) return
                
                for (index in indices) {
                    val gameList = installGameViewModel.liveGames.value
                    // Stored positions can outrun the current list, so they are bounds-checked.
                    // For example, index 5 with 3 games is skipped, and a null list counts as size
                    // 0, which skips every index.
                    if (index >= (gameList?.size ?: 0)) continue
                    
                    val game = installGameViewModel.liveGames.value?.get(index)
                    if (game != null) {
                        DownloadItemUtils.refreshDownloadEntity(game, entity, adapter, index)
                    }
                }
            }
        }
    }

    private val stateListener: OnAccelerateListener = object : OnAccelerateListener {
        override fun onStateChanged(state: AccelerateState) {
            // Only the Success and Normal states refresh highlights; every other state is ignored.
            if (state is AccelerateState.Success || state is AccelerateState.Normal) {
                adapter?.refreshHighlight()
            }
        }

        override fun onAccelerate(plusStatus: Int, jsonData: String?, gamePackage: String?) = Unit
    }

    private val refreshListener = object : AcceleratorDataHolder.VipListener {
        override fun onVipChanged() {
            // A VIP change can affect any row, so the adapter rebinds everything.
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * No layout id is given; the view comes from FragmentMyGameBinding in createContentView.
     */
    override fun getLayoutRes(): Int = 0

    override fun createContentView(): LinearLayout {
        binding = FragmentMyGameBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Theme colors are reapplied to the root and the empty panel, because the views keep the
     * colors they were given earlier.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        binding.root.setBackgroundColor(
            getColorWithContext(R.color.ui_background, requireContext())
        )
        val emptyView = binding.reuseNoneData
        emptyView.layoutNoneMessage.setBackgroundColor(
            getColorWithContext(R.color.ui_surface, requireContext())
        )
        emptyView.tvEmptyData.setTextColor(
            getColorWithContext(R.color.text_primary, requireContext())
        )
        emptyView.tvHint.setTextColor(
            getColorWithContext(R.color.text_tertiary, requireContext())
        )
        emptyView.ivCat.setImageResource(R.drawable.ic_empty_data)
        val gameAdapter = adapter
        // Rebinds every row so that the holders redraw with the current theme colors.
        gameAdapter?.notifyItemRangeChanged(0, gameAdapter.itemCount)
        with(binding.fmInstallRvShow) {
            // The old decoration is removed before the new one is added, so only one
            // VerticalItemDecoration stays attached; the new one is built from the current
            // context.
            itemDecoration?.let { removeItemDecoration(it) }
            itemDecoration = VerticalItemDecoration(requireContext(), 8f, true).also { addItemDecoration(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installGameViewModel = ViewModelProvider(this).get(InstalledGameViewModel::class.java)
        // The empty panel stays hidden while the skeleton shows; the first liveGames emission
        // hides the skeleton.
        binding.reuseNoneData.layoutNoneMessage.visibility = View.GONE

        skeleton = Skeleton.bind(binding.listSkeleton)
            .shimmer(false)
            .load(R.layout.activity_install_skeleton)
            .show()

        with(binding.fmInstallRvShow) {
            layoutManager = FixLinearLayoutManager(requireContext())
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = NewInstalledGameAdapter(requireContext(), installGameViewModel).also {
                this@InstalledGameFragment.adapter = it
            }
            // ExposureListener needs the adapter, so it is created only after the also block above
            // has assigned it; the !! depends on that order.
            scrollListener = ExposureListener(this@InstalledGameFragment, this@InstalledGameFragment.adapter!!)
            itemDecoration = VerticalItemDecoration(requireContext(), 8f, true)
            itemDecoration?.let { addItemDecoration(it) }
            addOnScrollListener(scrollListener!!)
        }

        installedViewModel = ViewModelProvider(
            this,
            PackageFilterViewModel.PackageFilterViewModelFactory()
        ).get(PackageFilterViewModel::class.java)

        val installsLiveData = installedViewModel?.installs
        // When installs is empty or not loaded yet, an empty list goes to prepareInstalls at once;
        // later values go through the observer below.
        if (installsLiveData?.value.isNullOrEmpty()) {
            installGameViewModel.prepareInstalls(arrayListOf())
        }
        // Each emission goes through the same filterInstalled-then-deduplicate pipeline used by
        // downloadListener and the EBPackage handler.
        installsLiveData?.observe(this) { installs ->
            installGameViewModel.prepareInstalls(
                GameInstallCache.deduplicate(
                    GameInstallCache.filterInstalled(installs as MutableList<GameInstall>?)
                )
            )
        }

        installGameViewModel.liveGames.observe(this) { entities ->
            skeleton?.hide()
            // A null or empty list hides the RecyclerView and shows the empty panel with the
            // surface color; otherwise the list shows and the adapter receives the entities.
            if (entities != null && entities.isNotEmpty()) {
                binding.fmInstallRvShow.visibility = View.VISIBLE
                binding.reuseNoneData.layoutNoneMessage.visibility = View.GONE
                adapter?.setData(entities)
            } else {
                binding.fmInstallRvShow.visibility = View.GONE
                binding.reuseNoneData.layoutNoneMessage.visibility = View.VISIBLE
                binding.reuseNoneData.layoutNoneMessage.setBackgroundColor(
                    getColorWithContext(R.color.ui_surface, requireContext())
                )
            }
        }

        // Registered here in onCreate, and removed in onDestroyView together with the VIP
        // listener.
        installManager?.registerListener("", stateListener)
        AcceleratorDataHolder.getInstance().addListener(refreshListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        installManager?.unregisterListener(stateListener)
        AcceleratorDataHolder.getInstance().removeListener(refreshListener)
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EBReuse) {
        // Any other event type is ignored; both of these types rebind every row.
        if ("Refresh" == event.type || "PlatformChanged" == event.type) {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        super.onPause()
        // Download callbacks are removed while the fragment is paused, so changes that arrive then
        // never reach the rows.
        DownloadManager.getManager().unregisterCallback(downloadListener)
    }

    override fun onResume() {
        super.onResume()
        DownloadManager.getManager().registerCallback(downloadListener)
        // Rebuilds the empty panel on each resume, so a permission granted elsewhere shows up when
        // the user returns.
        showEmptyView()
    }

    /**
     * Sets default texts and a button first, then overrides them according to the permission
     * check. When permission is needed, the image is hidden and the button requests the
     * permission; on a grant, this method runs again to rebuild the panel.
     */
    private fun showEmptyView() {
        val emptyView = binding.reuseNoneData
        // Fixes the button width at 150dp, converted to pixels for the layout params.
        emptyView.btnRefresh.layoutParams = emptyView.btnRefresh.layoutParams.apply {
            width = DensityUtils.dpToPx(150f)
        }
        emptyView.btnRefresh.visibility = View.VISIBLE
        emptyView.tvEmptyData.text = getString(R.string.game_no_data)
        emptyView.tvHint.visibility = View.VISIBLE
        emptyView.tvHint.text = getString(R.string.game_no_data_desc)
        emptyView.btnRefresh.text = "去首页看看"
        emptyView.btnRefresh.setOnClickListener {
            GameRouter.openPermissionSettings(requireContext())
        }

        if (PermissionHelper.needsInstalledAppsPermission(requireContext())) {
            emptyView.ivCat.visibility = View.GONE
            emptyView.tvEmptyData.text = "开启应用列表权限"
            emptyView.tvHint.text = " 及时获悉游戏最新的更新消息"
            emptyView.btnRefresh.text = "去开启"
            emptyView.btnRefresh.setOnClickListener {
                PermissionHelper.requestInstalledAppsPermission(requireActivity()) { granted ->
                    if (granted) {
                        showEmptyView()
                    }
                }
            }
        } else {
            emptyView.ivCat.visibility = View.VISIBLE
            emptyView.tvEmptyData.text = getString(R.string.game_no_data)
            emptyView.tvHint.text = getString(R.string.game_no_data_desc)
            emptyView.btnRefresh.setOnClickListener {
                GameRouter.openPermissionSettings(requireContext())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EBDownloadStatus) {
        // Any status other than "delete" is ignored.
        if ("delete" == event.status) {
            DownloadManager.getManager().removeFromQueue(event.name, event.platform)
            val indices = installGameViewModel.packageIndexMap[event.packageName]
            if (indices == null || indices.size == 0) return
            
            val gameList = installGameViewModel.liveGames.value
            for (index in indices) {
                // getOrNull skips positions past the end of the list; each matching game loses its
                // entry for the deleted platform.
                gameList?.getOrNull(index)?.entryMap?.remove(event.platform)
            }
            // The same list, changed in place, is posted back so that the liveGames observer runs
            // again and calls setData.
            installGameViewModel.liveGames.postValue(gameList)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EBPackage) {
        // Events raised during initialization, and events that are neither install nor uninstall,
        // are skipped; otherwise the list is rebuilt from the current installs value, even when
        // that value is null.
        if (!event.fromInit && event.isInstalledOrUninstalled) {
            val installs = installedViewModel?.installs?.value
            installGameViewModel.prepareInstalls(
                GameInstallCache.deduplicate(
                    GameInstallCache.filterInstalled(installs as MutableList<GameInstall>?)
                )
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EBAcctRecordChanged) {
        // Passes account-record changes straight to the adapter, which decides which rows they
        // affect.
        adapter?.onAcctRecordChanged(event)
    }
}
