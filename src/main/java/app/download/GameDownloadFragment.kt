/*
 * Shows the download manager list and keeps it in step with the download engine. `bindNavButtons`
 * reads the launch extras, builds the RecyclerView with `GameDownloadAdapter` and
 * `GameDownloadScrollListener`, and may open an install dialog; `onViewCreated` then feeds
 * `viewModel.items` into that adapter, so it relies on `listAdapter` already existing. While the
 * fragment is resumed, `downloadListener` gets every entity change and either redraws one row,
 * moves, stores or adds an entity in the view model, or posts `EBDownloadChanged` with a count.
 * EventBus subscribers handle package installs, plugin install pushes and tab switches. A url
 * passed in the intent marks its row until the first touch and is scrolled to once.
 */
package app.download

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment.tabs.BaseListFragment
import com.gh.ad.AdDelegateHelper
import com.gh.gamecenter.R
import com.gh.gamecenter.common.eventbus.EBMiPush
import com.gh.gamecenter.databinding.DownloadmanagerBinding
import com.gh.gamecenter.eventbus.EBDownloadChanged
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.eventbus.EBUISwitch
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import com.gh.download.DownloadStatus
import app.event.EventObserver
import app.exposure2.RecyclerViewExposureKt.attachExposureHelper
import app.exposure.ExposureHandler
import app.download4.DownloadManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.tracking.DialogHelper
import app.tracking.NetworkUtils2
import app.tracking.getColorWithContext
import app.tracking.hasSimulatorGame
import com.gh.gamecenter.common.utils.isSilentUpdate
import app.tracking.isSmoothGame
import app.tracking.observeLiveData
import com.gh.gamecenter.common.utils.getGameCategory
import app.xapk2.XapkDialogHelper

/**
 * 下载管理界面
 *
 */
class GameDownloadFragment : BaseListFragment<Any>(), View.OnClickListener {
    /**
     * Created on first use and scoped to this fragment; the adapter and
     * `GameDownloadScrollListener` read this same instance.
     */
    internal val viewModel by lazy { ViewModelProviders.of(this, null).get(GameDownloadViewModel::class.java) }
    /**
     * Set in `setupRecyclerView`; any use before `bindNavButtons` has run throws
     * `UninitializedPropertyAccessException`.
     */
    internal lateinit var listAdapter: GameDownloadAdapter
    /**
     * Set in `createContentView` and read by the scroll listener as well.
     */
    internal lateinit var binding: DownloadmanagerBinding

    /**
     * Url taken from the launch intent; while non-null it is the target of `scrollToPendingUrl`,
     * and the first touch on the list clears it.
     */
    private var pendingUrl: String? = null

    /**
     * True once `scrollToPendingUrl` has found and scrolled to the row, so later resumes don't
     * jump again; reset each time `bindNavButtons` reads the intent.
     */
    private var urlHandled = false

    /**
     * The header's own params object, kept so `GameDownloadScrollListener` can change `topMargin`
     * and reassign it to slide the header.
     */
    internal lateinit var rparams: RelativeLayout.LayoutParams

    // Ad subject ViewModel, scoped to the hosting activity
    private var adViewModel: AdGameViewModel? = null

    /**
     * Touch hook for the list: the first `ACTION_DOWN` after a url was passed drops it and clears
     * the view model keyword; later touches find `pendingUrl` null and do nothing.
     */
    private fun clearUrlOnTouch(
        view: View,
        event: MotionEvent,
    ) {
        if (pendingUrl != null && event.action == MotionEvent.ACTION_DOWN) {
            pendingUrl = null
            viewModel.setSearchKeyword(null)
        }
    }

    override fun createContentView(): View {
        binding = DownloadmanagerBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Returns 0; the content view is inflated through `DownloadmanagerBinding` in
     * `createContentView` instead.
     */
    override fun getLayoutRes() = 0

    override fun bindNavButtons(view: View) {
        super.bindNavButtons(view)
        // Read intent extras
        val intent = requireActivity().intent
        val path = intent.getStringExtra("path")
        val gameId = intent.getStringExtra("game_id")
        val gameName = intent.getStringExtra("game_name")
        val gameType = intent.getStringExtra("game_type")
        val platform = intent.getStringExtra("platform")
        val pluginDesc = intent.getStringExtra("plugin_desc")
        pendingUrl = intent.getStringExtra("url")

        // Only a non-empty url is pushed as the search keyword for the adapter to mark.
        if (!pendingUrl.isNullOrEmpty()) {
            viewModel.setSearchKeyword(pendingUrl)
        }
        urlHandled = false

        // Needs `binding` inflated first; the scroll listener later mutates these same params.
        rparams = binding.headContainer.layoutParams as RelativeLayout.LayoutParams

        setupRecyclerView()
        binding.downloadingHintContainer.setOnClickListener(::onHintClick)

        // A path extra opens the install dialog at once with the other extras; this has to follow
        // `setupRecyclerView` because `listAdapter` is created there.
        if (path != null) {
            listAdapter.showInstallDialog(path, pluginDesc, gameId, gameName, gameType, platform)
        }

        binding.allStartView.setOnClickListener(this)
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        binding.recyclerView.setBackgroundColor(getColorWithContext(R.color.ui_background, requireContext()))
        binding.downloadingContainer.setBackgroundColor(getColorWithContext(R.color.ui_surface, requireContext()))
        binding.headContainer.setBackgroundColor(getColorWithContext(R.color.ui_surface, requireContext()))
        // Rebinds every row so items pick up the new theme colors.
        listAdapter.notifyItemRangeChanged(0, listAdapter.itemCount)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Each new list goes to the adapter, then the start-all label is recomputed from view
        // model state.
        viewModel.items.observe(viewLifecycleOwner) {
            listAdapter.submitList(it)
            updateStartAllButton()
        }

        // A non-empty url redraws only the row whose entity has that url, if present; an empty
        // value redraws all rows.
        viewModel.searchKeyword.observe(
            viewLifecycleOwner,
            EventObserver { url ->
                if (url.isNotEmpty()) {
                    val items = listAdapter.currentList
                    val index = items.indexOfFirst { item -> item.downloadEntity?.url == url }
                    if (index != -1) {
                        listAdapter.notifyItemChanged(index)
                    }
                } else {
                    listAdapter.notifyItemRangeChanged(0, listAdapter.itemCount)
                }
            },
        )

        observeAdSubject()
    }

    /**
     * Observe the ad subject from the activity-scoped AdGameViewModel.
     */
    private fun observeAdSubject() {
        // Returns early, leaving `adViewModel` null, when the ad is switched off or has no config.
        val adHelper = AdDelegateHelper.instance
        if (!adHelper.shouldShowDownloadManagerAd()) return

        val config = adHelper.downloadManagerConfig ?: return
        val factory = AdGameViewModel.AdGameViewModelFactory(config)
        val key = ""
        adViewModel =
            if (key.isEmpty()) {
                // Scoped to the activity, so every fragment of that activity asking for
                // `AdGameViewModel` gets this one instance.
                ViewModelProviders.of(requireActivity(), factory).get(AdGameViewModel::class.java)
            } else {
                ViewModelProviders.of(requireActivity(), factory).get(key, AdGameViewModel::class.java)
            }

        // Each subject value is handed to `viewModel.setSubject` for as long as the view lifecycle
        // lasts.
        adViewModel?.subjectLiveData?.observeLiveData(viewLifecycleOwner) { subject ->
            viewModel.setSubject(subject)
        }
    }

    private fun setupRecyclerView() {
        listAdapter = GameDownloadAdapter(requireContext(), binding.recyclerView, binding.allStartView, viewModel)
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.run {
            setHasFixedSize(true)
            adapter = listAdapter
            setLayoutManager(layoutManager)
            val itemAnimator = getItemAnimator()
            // Change animations are off so the frequent `notifyItemChanged` calls for progress
            // don't make rows flash.
            if (itemAnimator is DefaultItemAnimator) {
                itemAnimator.supportsChangeAnimations = false
            }
            attachExposureHelper(this, this@GameDownloadFragment, ExposureHandler())
            addOnScrollListener(GameDownloadScrollListener(layoutManager, this@GameDownloadFragment))
            // Every touch dispatched to the list passes through `clearUrlOnTouch`.
            setOnDispatchTouchListener(::clearUrlOnTouch)
        }
    }

    /**
     * Hides the hint when nothing is unfinished or when the last fully visible position is beyond
     * the finished count. For example, with 3 finished entries, position 3 keeps it visible and
     * position 4 hides it. A result of -1 (no fully visible row) also keeps it visible if work
     * remains. Called on resume and after each scroll.
     */
    internal fun updateDownloadingHint() {
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

        if (viewModel.unfinishedEntities.isEmpty() || viewModel.finishedEntities.size < lastCompletelyVisibleItemPosition) {
            binding.downloadingHintContainer.visibility = View.GONE
        } else {
            binding.downloadingHintContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Scrolls to the last row of type 2 in the adapter's list; does nothing if there is none.
     */
    private fun onHintClick(view: View) {
        val list = listAdapter.currentList
        // 2 is the item type of a download entry
        val lastIndex = list.indexOfLast { it.itemType == 2 }
        if (lastIndex != -1) {
            binding.recyclerView.scrollToPosition(lastIndex)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        // Events for packages with no mapped url, or urls with no stored index, are dropped.
        val url = viewModel.packageUrls[busFour.packageName] ?: return
        val index = viewModel.urlPositions[url] ?: return

        // The event is posted before removal: if the installed entry is the last one left (no
        // unfinished, exactly one finished), it posts `GONE`, otherwise `VISIBLE` with the
        // unfinished count. Then the finished entry at that index is removed.
        if ("安装" == busFour.type) {
            if (viewModel.unfinishedEntities.isEmpty() && viewModel.finishedEntities.size == 1) {
                EventBus.getDefault().post(EBDownloadChanged("download", View.GONE, 0))
            } else {
                EventBus.getDefault().post(EBDownloadChanged("download", View.VISIBLE, viewModel.unfinishedEntities.size))
            }
            viewModel.removeFinished(index)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(mipush: EBMiPush) {
        // The pushed `obj` must be a `DownloadEntity`; any other payload is ignored.
        if ("plugin_install" == mipush.from) {
            val downloadEntity = mipush.obj as? DownloadEntity ?: return
            listAdapter.showInstallDialog(
                downloadEntity.path,
                downloadEntity.pluginDesc,
                downloadEntity.gameId,
                downloadEntity.name,
                downloadEntity.getGameCategory(),
                downloadEntity.platform,
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busNine: EBUISwitch) {
        // Moving to a tab other than position 0 of that activity empties `removedUrls`, so
        // `downloadListener` may add those urls again later.
        if ("DownloadManagerActivity" == busNine.from && busNine.position != 0) {
            viewModel.removedUrls.clear()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with `registerCallback` in `onResume`, so entity callbacks arrive only while the
        // fragment is resumed.
        DownloadManager.getManager().unregisterCallback(downloadListener)
    }

    override fun onResume() {
        super.onResume()
        // `initMap` runs before the callback is registered, so the first lookups in `urlPositions`
        // follow it.
        viewModel.initMap()
        DownloadManager.getManager().registerCallback(downloadListener)
        updateDownloadingHint()
        // If the row isn't in the list yet, `urlHandled` stays false and the next resume tries
        // again.
        scrollToPendingUrl()
    }

    /**
     * Receives entity updates from `DownloadManager` and turns each one into row redraws, view
     * model edits or `EBDownloadChanged` posts; it is registered only between `onResume` and
     * `onPause`.
     */
    private val downloadListener =
        object : DataWatcher() {
            override fun onDataInit(downloadEntity: DownloadEntity) {
                listAdapter.updateAdSubjectItem(downloadEntity)
            }

            override fun onDataChanged(downloadEntity: DownloadEntity) {
                // A callback can still arrive while the fragment is detached; `requireContext`
                // further down would throw then.
                if (!isAdded) return
                listAdapter.updateAdSubjectItem(downloadEntity)
                // Index of this url in the view model's lists, or null when the url is not
                // tracked.
                val urlPositions = viewModel.urlPositions[downloadEntity.url]
                val unzipStatus = downloadEntity.meta["unzip_status"]

                // While unzipping, an equal finished entity only redraws its row, one past its
                // index (index 0 redraws row 1); a different entity replaces the stored one.
                // Nothing else is handled for this event.
                if (urlPositions != null && "UNZIPPING" == unzipStatus) {
                    if (downloadEntity == viewModel.finishedEntities.getOrNull(urlPositions)) {
                        listAdapter.notifyItemChanged(urlPositions + 1)
                    } else {
                        viewModel.updateFinished(urlPositions, downloadEntity)
                    }
                    return
                }

                // A finished simulator-game download rebuilds the maps and posts `GONE` with the
                // combined count of both lists.
                if (DownloadStatus.done == downloadEntity.status && downloadEntity.hasSimulatorGame()) {
                    viewModel.initMap()
                    EventBus.getDefault().post(
                        EBDownloadChanged(
                            "download",
                            View.GONE,
                            viewModel.unfinishedEntities.size + viewModel.finishedEntities.size,
                        ),
                    )
                }

                // Any active state refreshes the header and the start-all label, tracked or not.
                if (listOf(
                        DownloadStatus.downloading,
                        DownloadStatus.pause,
                        DownloadStatus.waiting,
                    ).contains(downloadEntity.status)
                ) {
                    listAdapter.notifyHeaderChanged()
                    updateStartAllButton()
                }

                if (urlPositions != null) {
                    when (downloadEntity.status) {
                        DownloadStatus.done -> {
                            // An entity that is done but still among the unfinished moves to the
                            // finished list; otherwise only its row is redrawn. Mapping the
                            // package name to the url lets a later `EBPackage` install event find
                            // and remove it.
                            if (viewModel.unfinishedEntities.any { it.url == downloadEntity.url }) {
                                viewModel.moveToFinished(urlPositions, downloadEntity)
                            } else {
                                listAdapter.notifyItemChanged(urlPositions + 1)
                            }
                            viewModel.packageUrls[downloadEntity.packageName] = downloadEntity.url
                            DownloadManager.getManager().applyDownloadedReadAsync()
                        }

                        DownloadStatus.cancel -> {
                            // After a cancel the maps are rebuilt, and the total picks `GONE` when
                            // nothing is left, or `VISIBLE` with the unfinished count.
                            viewModel.initMap()
                            val size = viewModel.unfinishedEntities.size + viewModel.finishedEntities.size
                            if (size == 0) {
                                EventBus.getDefault().post(EBDownloadChanged("download", View.GONE, size))
                            } else {
                                EventBus.getDefault().post(EBDownloadChanged("download", View.VISIBLE, viewModel.unfinishedEntities.size))
                            }
                        }

                        else -> {
                            // Unfinished rows come after `viewModel.getItemCount()` rows plus one:
                            // a count of 3 and index 1 gives row 5. An equal entity only redraws;
                            // a different one is stored.
                            if (downloadEntity == viewModel.unfinishedEntities.getOrNull(urlPositions)) {
                                listAdapter.notifyItemChanged(viewModel.getItemCount() + urlPositions + 1)
                            } else {
                                viewModel.updateUnfinished(urlPositions, downloadEntity)
                            }
                        }
                    }
                    // Error states refresh the header and button too, but only for tracked urls.
                    if (listOf(
                            DownloadStatus.neterror,
                            DownloadStatus.diskisfull,
                            DownloadStatus.diskioerror,
                        ).contains(downloadEntity.status)
                    ) {
                        listAdapter.notifyHeaderChanged()
                        updateStartAllButton()
                    }
                } else if (!viewModel.removedUrls.contains(downloadEntity.url)) {
                    when (downloadEntity.status) {
                        DownloadStatus.downloading,
                        DownloadStatus.waiting,
                        DownloadStatus.subscribe,
                        -> {
                            if (downloadEntity.isSilentUpdate ||
                                downloadEntity.hasSimulatorGame() ||
                                downloadEntity.isSmoothGame()
                            ) {
                                // Returning here also skips the unzip-failure check, which only
                                // applies to tracked urls anyway.
                                return
                            }
                            viewModel.addUnfinished(downloadEntity)
                            EventBus.getDefault().post(EBDownloadChanged("download", View.VISIBLE, viewModel.unfinishedEntities.size))
                        }

                        else -> Unit
                    }
                }

                if (urlPositions != null && "FAILURE" == downloadEntity.meta["unzip_status"]) {
                    XapkDialogHelper.showUnzipFailureDialog(requireContext(), downloadEntity, false)
                }
            }
        }

    override fun onClick(v: View) {
        // The label decides the action. After `showStartAllButton` it reads that same literal, so
        // a tap resumes everything: directly on Wi-Fi, otherwise after the mobile data dialog
        // confirms. Any other label pauses everything.
        if (v.id == R.id.downloadmanager_tv_allstart) {
            if ("全部开始" == (v as? TextView)?.text.toString()) {
                if (NetworkUtils2.isWifiConnected(activity)) {
                    startAll()
                } else {
                    DialogHelper.showMobileDataDownloadDialog(requireContext(), ::startAll)
                }
            } else {
                showStartAllButton()
            }
            listAdapter.notifyHeaderChanged()
        }
    }

    /**
     * Scrolls once to the first row whose entity url equals the intent url; does nothing without a
     * url or once it has been handled.
     */
    private fun scrollToPendingUrl() {
        val keyword = pendingUrl ?: return
        if (urlHandled) return
        val items = listAdapter.currentList
        val index = items.indexOfFirst { it.downloadEntity?.url == keyword }
        if (index != -1) {
            binding.recyclerView.scrollToPosition(index)
            urlHandled = true
        }
    }

    /**
     * Pauses every task and sets the literal label that `onClick` treats as the start state.
     */
    private fun showStartAllButton() {
        viewModel.pauseAll()
        binding.allStartView.text = "全部开始"
        binding.allStartView.setTextColor(getColorWithContext(R.color.text_theme, requireContext()))
    }

    /**
     * Resumes every task; also passed to the mobile data dialog as its confirm action.
     */
    private fun startAll() {
        viewModel.resumeAll()
        binding.allStartView.text = "全部暂停"
        binding.allStartView.setTextColor(getColorWithContext(R.color.btn_gray, requireContext()))
    }

    /**
     * Runs after every list update and active-state change, so it replaces labels set by
     * `startAll` or `showStartAllButton` with resource strings chosen by `viewModel.isIdle()`.
     */
    private fun updateStartAllButton() {
        if (viewModel.isIdle()) {
            binding.allStartView.setText(R.string.download_all_push)
            binding.allStartView.setTextColor(getColorWithContext(R.color.btn_gray, requireContext()))
        } else {
            binding.allStartView.setText(R.string.download_all_start)
            binding.allStartView.setTextColor(getColorWithContext(R.color.text_theme, requireContext()))
        }
    }
}
