/*
 * Shows the user's installed games. The install list from PackageViewModel goes through the
 * blacklist filter and parseToAppInstalledList, then into InstalledGameViewModel.prepareInstalls,
 * and the liveGames it publishes fills the adapter or shows the empty view. Download progress
 * reaches rows through a DownloadListener that is registered only while the fragment is resumed.
 * It maps a package name to row positions through packageIndexMap. EventBus events for deletions,
 * package installs or uninstalls, and refresh requests rebuild or redraw the list. The empty view
 * is set up again on every resume, based on update-service and notification-permission state.
 */
package com.gh.gamecenter.download

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.gh.common.exposure.ExposureListener
import com.gh.gamecenter.R
import com.gh.gamecenter.common.R as CommonR
import com.gh.gamecenter.common.base.fragment.ToolbarFragment
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.isSimulatorGame
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import com.gh.gamecenter.common.view.VerticalItemDecoration
import com.gh.gamecenter.databinding.FragmentMyGameBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.GameInstall
import com.gh.gamecenter.packagehelper.PackageViewModel
import dialog.DialogHelper2
import app.utils.DensityUtils
import com.gh.download.DownloadEntity
import com.gh.download.DownloadListener
import com.gh.download.DownloadStatus
import filter.parseToAppInstalledList
import filter.toBlacklistFilteredList
import helper.DownloadHelper
import app.analytics.GameRouter
import helper.UpdateManager
import manager.DownloadManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewInstalledGameFragment : ToolbarFragment() {
    private lateinit var binding: FragmentMyGameBinding
    private var adapter: NewInstalledGameFragmentAdapter? = null
    private var exposureListener: ExposureListener? = null
    private var itemDecoration: VerticalItemDecoration? = null
    private var skeletonScreen: ViewSkeletonScreen? = null
    private var packageViewModel: PackageViewModel? = null
    private lateinit var mInstallGameViewModel: InstalledGameViewModel
    /**
     * A finished simulator game rebuilds the whole list, and any other status updates only the
     * rows indexed under its package name. For example, with packageIndexMap["p"] = [2, 5] and
     * four games, only row 2 is updated and 5 is skipped.
     */
    private val downloadListener = object : DownloadListener { // 下载状态监听
        override fun onDownloadStatusChanged(downloadEntity: DownloadEntity) {
            if (downloadEntity.status == DownloadStatus.done && downloadEntity.isSimulatorGame()) {
                DownloadManager.getInstance()
                    .getMapByOnlyStartName(downloadEntity.name)?.let {
                        // The finished entity is stored under its platform in the map found by
                        // name, so the rebuild below can see the completed download.
                        it[downloadEntity.platform] = downloadEntity
                    }
                packageViewModel?.installList?.value?.let {
                    mInstallGameViewModel.prepareInstalls(
                        (it as MutableList<GameInstall>).toBlacklistFilteredList().parseToAppInstalledList()
                    )
                }
                // The full rebuild already covers this entity, so the per-row update is skipped.
                return
            }
            (mInstallGameViewModel.packageIndexMap[downloadEntity.packageName] as ArrayList<Int>?)?.let { // 循环遍历key为包名所指向的数组中的索引
                // return@let leaves only this lambda, not the listener method.
                if (it.isEmpty()) return@let
                for (i in it) {
                    // The index may point past the current list, so it is checked against the
                    // size, which counts as 0 when there is no value.
                    if (i < (mInstallGameViewModel.liveGames.value?.size ?: 0)) {
                        mInstallGameViewModel.liveGames.value?.get(i)?.let { game ->
                            DownloadHelper.updateGameItem(
                                game,
                                downloadEntity,
                                adapter,
                                i
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Reapplies theme colours to the root and empty view, then rebinds every row so the adapter
     * picks up the new mode.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        binding.root.setBackgroundColor(getColorByIdWithContext(2131100675, requireContext()))
        binding.e.d.setBackgroundColor(getColorByIdWithContext(2131100687, requireContext()))
        binding.e.g.setTextColor(getColorByIdWithContext(2131100636, requireContext()))
        binding.e.e.setTextColor(getColorByIdWithContext(2131100642, requireContext()))
        binding.e.f.setImageResource(CommonR.drawable.ic_empty_data)
        adapter?.run { notifyItemRangeChanged(0, itemCount) }
        binding.b.apply {
            // The old decoration is removed before a new one is added, so decorations do not pile
            // up on each mode change.
            itemDecoration?.let { removeItemDecoration(it) }
            VerticalItemDecoration(requireContext(), 8f, true).apply {
                itemDecoration = this
                addItemDecoration(this)
            }
        }
    }

    // 布局由 createCustomView 创建，此处不指定布局
    override fun getLayoutId2(): Int {
        return 0
    }

    // 重写父类方法由此创建布局
    override fun createCustomView(): LinearLayout {
        binding = FragmentMyGameBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it lasts across configuration changes for
        // this fragment only.
        mInstallGameViewModel = ViewModelProvider(this)[InstalledGameViewModel::class.java]

        binding.e.d.visibility = View.GONE

        // The skeleton stays until the first liveGames emission hides it in the observer below.
        skeletonScreen =
            Skeleton.bind(binding.c).shimmer(false).load(R.layout.activity_install_skeleton).show()
        // RecyclerView设置布局样式
        binding.b.layoutManager = FixLinearLayoutManager(requireContext())
        (binding.b.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false // 取消局部刷新时的item闪烁
        // 已安装游戏列表数据
        adapter = NewInstalledGameFragmentAdapter(requireContext(), mInstallGameViewModel)

        // 列表滑动监听
        exposureListener = ExposureListener(this, adapter!!)
        // item间隔
        itemDecoration = VerticalItemDecoration(requireContext(), 8f, true)
        // The exposure listener is created with the adapter and follows scrolling of the same view
        // the adapter is set on.
        binding.b.addItemDecoration(itemDecoration!!)
        binding.b.addOnScrollListener(exposureListener!!)
        binding.b.adapter = adapter
        packageViewModel = ViewModelProvider(
            this,
            PackageViewModel.Factory()
        )[PackageViewModel::class.java]

        // When no install list exists yet, or it is empty, prepareInstalls gets an empty list at
        // once rather than waiting for the observer.
        if (packageViewModel?.installList?.value.isNullOrEmpty()) {
            mInstallGameViewModel.prepareInstalls(arrayListOf())
        }

        // Every new install list goes through the same filter-then-parse pipeline used by the
        // download listener and the EBPackage handler.
        packageViewModel?.installList?.observe(this) {
            mInstallGameViewModel.prepareInstalls(
                (it as MutableList<GameInstall>?).toBlacklistFilteredList().parseToAppInstalledList()
            )
        }

        // A null or empty list hides the list view and shows the empty container with its
        // background reapplied. Otherwise the adapter receives the games.
        mInstallGameViewModel.liveGames.observe(this) {
            skeletonScreen?.hide()
            if (it.isNullOrEmpty()) {
                binding.b.visibility = View.GONE
                binding.e.d.visibility = View.VISIBLE
                binding.e.d.setBackgroundColor(
                    getColorByIdWithContext(
                        2131100687,
                        requireContext()
                    )
                )
            } else {
                binding.b.visibility = View.VISIBLE
                binding.e.d.visibility = View.GONE
                adapter?.updateGameList(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onEventMainThread(reuse: EBReuse) {
        // Only the "Refresh" and "PlatformChanged" types redraw the list. Every other EBReuse type
        // is ignored.
        if ("Refresh" == reuse.type || "PlatformChanged" == reuse.type) {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        super.onPause()
        // This pairs with registration in onResume, so the listener is attached only while the
        // fragment is resumed.
        DownloadManager.getInstance().unregisterListener(downloadListener)
    }

    override fun onResume() {
        super.onResume()
        DownloadManager.getInstance().registerListener(downloadListener)
        // The empty view is rebuilt on each resume, so a permission granted outside the app shows
        // up when the user returns.
        refreshEmptyView()
    }

    /**
     * First sets the default empty state with a home button, then replaces it with a permission
     * prompt when the update service is unusable and notifications are not allowed.
     */
    private fun refreshEmptyView() {
        val layoutParams = binding.e.h.getLayoutParams()
        layoutParams.width = DensityUtils.dpToPx(150f)
        binding.e.h.setLayoutParams(layoutParams)
        binding.e.h.setVisibility(View.VISIBLE)
        binding.e.g.setText(getString(CommonR.string.game_no_data))
        binding.e.e.setVisibility(View.VISIBLE)
        binding.e.e.setText(getString(CommonR.string.game_no_data_desc))
        binding.e.h.setText("去首页看看")
        binding.e.h.setOnClickListener { view: View -> onHomeButtonClick(view) }

        // The service counts as usable only when it is enabled and not suppressed. For example,
        // enabled but suppressed, with no notification permission, gives false || false, so the
        // prompt is shown.
        val isUpdateServiceEnable = UpdateManager.isEnabled() && !UpdateManager.isSuppressed()
        val isShowNotification = DialogHelper2.hasNotificationPermission(requireContext())

        // If neither the update service is active nor notifications are allowed, a permission prompt
        // replaces the default empty view.
        if (!(isUpdateServiceEnable || isShowNotification)) {
            // The prompt hides the empty-data image and sends the button to the permission request
            // instead of the home page.
            binding.e.f.setVisibility(View.GONE)
            binding.e.g.setText("开启应用列表权限")
            binding.e.e.setText(" 及时获悉游戏最新的更新消息")
            binding.e.h.setText("去开启")
            binding.e.h.setOnClickListener { view: View -> onRequestPermissionClick(view) }
        } else {
            binding.e.f.setVisibility(View.VISIBLE)
            binding.e.g.setText(getString(CommonR.string.game_no_data))
            binding.e.e.setText(getString(CommonR.string.game_no_data_desc))
            binding.e.h.setOnClickListener { view: View -> onAppListEmptyClick(view) }
        }
    }

    private fun onHomeButtonClick(view: View) {
        GameRouter.openHome(requireContext())
    }

    /**
     * After the permission check, the empty view is rebuilt only when permission was granted. A
     * denial leaves the prompt in place.
     */
    private fun onRequestPermissionClick(view: View) {
        // 授权成功后刷新空页面
        UpdateManager.checkPermission(requireActivity()) { isGranted: Boolean ->
            if (isGranted) refreshEmptyView()
        }
    }

    /**
     * Both this handler and onHomeButtonClick open the home page.
     */
    private fun onAppListEmptyClick(view: View) {
        GameRouter.openHome(requireContext())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        // A "delete" status removes the entity from DownloadManager and drops that platform's
        // entry from every game indexed under the package. Other statuses are ignored.
        if ("delete" == status.status) {
            DownloadManager.getInstance().removeEntity(status.name, status.platform)

            (mInstallGameViewModel.packageIndexMap[status.packageName] as ArrayList<Int>?)?.let {
                // This return leaves the whole handler, not just the lambda, so nothing is posted
                // when the index list is empty.
                if (it.isEmpty()) return
                val temp = mInstallGameViewModel.liveGames.value
                for (i in it) {
                    temp?.get(i)?.entryMap?.remove(status.platform)
                }
                // The same list object is posted back after the in-place edits, so observers run
                // again with the cleared entries.
                mInstallGameViewModel.liveGames.postValue(temp)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(packageEb: EBPackage) {
        // Events marked fromInit are ignored, and the list is rebuilt from the current install
        // list only for install or uninstall events.
        if (!packageEb.fromInit) {
            if (packageEb.isInstalledOrUninstalled()) {
                mInstallGameViewModel.prepareInstalls(
                    (packageViewModel?.installList?.value as MutableList<GameInstall>?)
                        .toBlacklistFilteredList().parseToAppInstalledList()
                )
            }
        }
    }
}
