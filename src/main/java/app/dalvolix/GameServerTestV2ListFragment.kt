/*
 * Shows one tab of game test entries grouped by day, and keeps three things in step with
 * scrolling: a floating date header, the parent's day filter and auto-playing video. onCreate
 * takes an activity-scoped shared view model keyed by the parent fragment's identity, and
 * createViewModel passes it with entityId to the list view model. Loading waits for onLazyLoad,
 * and the first non-empty result jumps to today's row. The scroll listener added in onFirstVisible
 * redraws the header, writes the visible day back to the shared filter unless a user-chosen jump
 * is pending, and feeds visible positions to the video helper. Download callbacks and EventBus
 * events refresh rows through the list view model's package-to-position map.
 */
package app.dalvolix

import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import com.gh.gamecenter.common.exposure.ExposureSource
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DialogHelper
import app.analytics.DownloadItemUtils
import app.analytics.EventLogUtils
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import app.download4.DownloadManager
import app.exposure.ExposureListener
import pagelevel.PageLevelProvider
import app.paging.BaseListAdapter
import app.paging.LoadType
import app.tracking.dpToPxFloat
import app.tracking.getDrawableWithContext
import com.gh.gamecenter.common.utils.safelyGet
import app.utils.Md5Utils
import app.utils.SharedPrefsHelper
import com.gh.gamecenter.home.video.AutomaticVideoView
import scroll.ScrollCalculatorHelper
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.databinding.FragmentGameServerTestV2ListBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.entity.PageLocation
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.ethanhua.skeleton.Skeleton
import kotlin.math.abs

class GameServerTestV2ListFragment : ListFragment<GameServerTestV2ListViewModel.ItemData, GameServerTestV2ListViewModel>() {

    companion object {
        /**
         * Negative offset, converted with dpToPxFloat in scrollToEntity, so a jumped-to row that
         * is neither first nor top-games ends with its top 16dp above the list top.
         */
        const val TOP_OFFSET_DP = -16f
    }

    /**
     * Null until onViewInflated, so every use goes through safe calls.
     */
    private var binding: FragmentGameServerTestV2ListBinding? = null
    /**
     * Read from the "id" argument in onCreate, defaulting to "none", before createViewModel needs
     * it.
     */
    private var entityId: String = ""
    private var adapter: GameServerTestV2ListAdapter? = null
    private var listViewModel: GameServerTestViewModel? = null
    /**
     * Non-null while a jump started by onDayFilterChanged is in progress; onScrolled skips writing
     * the day filter then, so the jump cannot feed a different day back. An idle state clears it
     * only when non-empty, while a drag clears it in every case.
     */
    private var pendingScrollId: String? = null
    /**
     * Created only in onLazyLoad; pauseVideo, restoreVideoPlayback, updateVisibleRange and the
     * scroll listener use it unchecked, so they expect lazy load to have run.
     */
    private lateinit var mScrollCalculatorHelper: ScrollCalculatorHelper
    private lateinit var exposureListener: ExposureListener

    /**
     * Registered in onVisible and unregistered in onInvisible, so rows only track download
     * progress while this tab is visible.
     */
    private val downloadListener = object : DataWatcher() {
        override fun onDataInit(downloadEntity: DownloadEntity) {
            // The initial state is handled the same way as a change.
            onDataChanged(downloadEntity)
        }

        override fun onDataChanged(downloadEntity: DownloadEntity) {
            // gameIndexMap maps a package name to every row position showing it; a package with no
            // entry is not in this list and is ignored.
            val positions = viewModel?.gameIndexMap?.get(downloadEntity.packageName) ?: return
            positions.forEach { pos ->
                viewModel.idList?.value?.safelyGet(pos)?.game?.let {
                    // safelyGet skips stale positions that lie outside the current list.
                    DownloadItemUtils.refreshDownloadEntity(it, downloadEntity, adapter, pos)
                }
            }
            if ("FAILURE" == downloadEntity.meta["unzip_status"]) {
                // 仅当相关条目在列表中可见时才弹窗
                val hasVisibleItem = positions.any { pos ->
                    recyclerView?.layoutManager?.findViewByPosition(pos) != null
                }
                if (hasVisibleItem) {
                    DialogHelper.showPermissionDialog(requireContext(), downloadEntity)
                }
            }
        }
    }

    override fun createViewModel(): GameServerTestV2ListViewModel {
        // Relies on onCreate having set listViewModel and entityId before it calls super.onCreate.
        return ViewModelProvider(this, GameServerTestV2ListViewModel.Factory(listViewModel, entityId))
            .get(GameServerTestV2ListViewModel::class.java)
    }

    override fun shouldLoadOnCreate(): Boolean {
        // Nothing loads on creation; the first load starts through onLazyLoad.
        return false
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        swipeRefreshLayout?.isEnabled = false
        recyclerView?.let {
            // The helper exists only once a recycler view is present, which is why several callers
            // guard it with isInitialized.
            mScrollCalculatorHelper = ScrollCalculatorHelper(it, R.id.autoVideoView, 0)
        }
    }

    override fun getRealLayoutId2(): Int {
        return R.layout.fragment_game_server_test_v2_list
    }

    /**
     * Called when the user picks a day. It stops the current video, logs a manual tap with the new
     * filter value, then jumps to that day's first row.
     */
    fun onDayFilterChanged() {
        if (::mScrollCalculatorHelper.isInitialized) {
            mScrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.release()
        }
        EventLogUtils.INSTANCE.logTabActionTestEvent("", "手动点击", listViewModel?.dayFilter?.value ?: "")
        // Set before scrolling so that onScrolled, called by the jump itself, does not overwrite
        // the filter the user just chose.
        pendingScrollId = listViewModel?.dayFilterName ?: ""
        scrollToEntity(pendingScrollId!!)
    }

    /**
     * 重新加载列表数据
     */
    fun resetFilterState() {
        viewModel?.loadData(LoadType.NORMAL)
    }

    /**
     * 暂停当前视频并记录播放进度
     */
    fun pauseVideo() {
        // Progress is stored under the MD5 of the video URL, the same key restoreVideoPlayback
        // reads.
        val current = mScrollCalculatorHelper.currentVideo<AutomaticVideoView>()
        current?.let {
            it.cancelDetailBtn()
            it.onVideoPause()
            val currentPositionWhenPlaying = it.currentPosition
            // Without a URL there is no key, so no progress is saved.
            if (it.url.isNotEmpty()) {
                val url = Md5Utils.stringMd5(it.url)
                ScrollCalculatorHelper.saveProgress(url, currentPositionWhenPlaying)
            }
        }
    }

    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        binding = FragmentGameServerTestV2ListBinding.bind(inflatedView)
    }

    override fun getAdapter(): BaseListAdapter<*> {
        // A single "exposure_source" is wrapped in a one-element list; otherwise the
        // "exposure_source_list" argument is used, which may be null.
        val exposureSourceParcelable = requireArguments().getParcelable<ExposureSource>("exposure_source")
        val exposureSource =
            if (exposureSourceParcelable != null) {
                listOf(requireArguments().getParcelable<ExposureSource>("exposure_source")!!)
            } else {
                requireArguments().getParcelableArrayList<ExposureSource>("exposure_source_list")
            }
        val exposureEvent = requireArguments().getInt("position")
        val entrancePath = requireArguments().getString("name", "")

        // Both indices default to -1 when the arguments are absent.
        val tabIndex = requireArguments().getInt("tab_index", -1)
        val bottomTabIndex = requireArguments().getInt("bottom_tab_index", -1)
        // Empty when the hosting activity does not implement PageLevelProvider.
        val pageLevel = (activity as? PageLevelProvider)?.pageLevel?.copyWithPositions(bottomTabIndex, tabIndex)?.buildLabel(true) ?: ""
        val bottomTabName = requireArguments().getString("bottom_tab_name", "")
        val multiTabNavName = requireArguments().getString("multi_tab_nav_name", "")
        val multiTabNavId = requireArguments().getString("multi_tab_nav_id", "")
        val tabName = requireArguments().getString("tab_name", "")

        val detailLocation = PageLocation(bottomTabName, bottomTabIndex, pageLevel, multiTabNavName, multiTabNavId, tabIndex, tabName, "", "")
        // The adapter is built once and cached, so later calls return the same instance and ignore
        // any changed arguments.
        return adapter
            ?: GameServerTestV2ListAdapter(requireContext(), this, listViewModel, exposureSource, exposureEvent, entrancePath, detailLocation)
                .also { adapter = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        entityId = arguments?.getString("id", "none") ?: "none"

        val factory = GameServerTestViewModel.GameServerTestViewModelFactory(entityId)
        // The parent fragment's identity hash keys the shared view model in the activity store, so
        // sibling list fragments under one parent share an instance while another parent gets its
        // own.
        val tabKey = System.identityHashCode(parentFragment).toString()
        listViewModel =
            if (tabKey.isEmpty()) {
                ViewModelProvider(requireActivity(), factory).get(GameServerTestViewModel::class.java)
            } else {
                ViewModelProvider(requireActivity(), factory).get(tabKey, GameServerTestViewModel::class.java)
            }
        // super.onCreate comes last because view model creation reads entityId and listViewModel.
        super.onCreate(savedInstanceState)
    }

    override fun onChanged(data: List<GameServerTestV2ListViewModel.ItemData>?) {
        super.onChanged(data)
        // viewModel.loading is true only until scrollToEntity finishes its first jump, so only the
        // first non-empty result jumps to today.
        if (!data.isNullOrEmpty() && viewModel.loading) {
            scrollToEntity(GameServerTestViewModel.DayFilter.TodayDay.INSTANCE.value)
            // After 200 ms, visible positions are pushed to the video helper and an idle state is
            // simulated, letting it choose a video without any user scroll.
            recyclerView?.postDelayed({
                updateVisibleRange()
                mScrollCalculatorHelper.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
            }, 200)
        }
    }

    override fun showEmpty() {
        super.showEmpty()
        // Hides the floating date header and tells the parent to hide its cover.
        binding?.topDateContainer?.visibility = View.GONE
        notifyParentFragment(false)
    }

    override fun showFailed() {
        super.showFailed()
        binding?.topDateContainer?.visibility = View.GONE
        notifyParentFragment(false)
    }

    /**
     * Does nothing unless the parent is a GameServerTestV2Fragment.
     */
    private fun notifyParentFragment(success: Boolean) {
        val parent = parentFragment
        if (parent is GameServerTestV2Fragment) {
            parent.setCoverVisible(success)
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // Returning null adds no divider decoration.
        return null
    }

    override fun initViews() {
        // If binding is null, this returns without assigning loadingHelper.
        loadingHelper = Skeleton.bind(binding?.skeleton ?: return)
            .shimmer(true)
            .angle(18)
            .color(R.color.ui_skeleton_highlight)
            .duration(1200)
            .n(0.8f)
            .l(0.1f)
            .load(R.layout.fragment_game_server_test_v2_skeleton)
            .show()
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Reloads the header gradient so it follows the new theme.
        binding?.topDate?.root?.background =
            getDrawableWithContext(R.drawable.bg_game_server_test_v2_filter_gradient_bottom, requireContext())
    }

    /**
     * Every status removes its download from the manager's queue. A "delete" also drops that
     * platform's entry from the game in each matching row and redraws those rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        DownloadManager.getManager().removeFromQueue(status.name, status.platform)
        if (status.status == "delete") {
            viewModel?.gameIndexMap?.get(status.packageName)?.forEach { pos ->
                viewModel?.idList?.value
                    ?.safelyGet(pos)
                    ?.game
                    ?.entryMap
                    ?.remove(status.platform)
                adapter?.notifyItemChanged(pos)
            }
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Padding in dp: 16 left, 4 top, 16 right, 12 bottom.
        binding?.topDate?.root?.setPadding(dpToPxFloat(16f), dpToPxFloat(4f), dpToPxFloat(16f), dpToPxFloat(12f))
        binding?.topDate?.root?.background =
            getDrawableWithContext(R.drawable.bg_game_server_test_v2_filter_gradient_bottom, requireContext())
        binding?.topDate?.bigTimeTv?.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/d_din_bold_only_number.ttf")
        // Clearing earlier listeners keeps repeated calls from stacking duplicate exposure and
        // scroll listeners.
        recyclerView?.clearOnScrollListeners()
        // Expects getAdapter to have already created the adapter.
        exposureListener = ExposureListener(this@GameServerTestV2ListFragment, adapter!!)
        recyclerView?.addOnScrollListener(exposureListener)
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE && pendingScrollId?.isNotEmpty() == true) {
                    pendingScrollId = null
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    pendingScrollId = null
                }
                // Every state change is forwarded so the helper can start or stop playback.
                mScrollCalculatorHelper.onScrollStateChanged(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val lm = recyclerView.layoutManager
                val idList = viewModel.idList.value
                // Header rules depend on the first visible row and its neighbours, and need a
                // LinearLayoutManager and a non-empty list.
                if (lm is LinearLayoutManager && !idList.isNullOrEmpty()) {
                    val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
                    val firstVisibleItem = idList.getOrNull(firstVisibleItemPosition)
                    val firstVisibleItemView = lm.findViewByPosition(firstVisibleItemPosition) ?: return
                    // A top-games row carries its own gradient, so the floating header is hidden
                    // while it leads the list.
                    if (firstVisibleItem?.isTopGames == true) {
                        binding?.topDateContainer?.visibility = View.GONE
                        firstVisibleItemView.findViewById<View>(R.id.gradientBgIv)?.visibility = View.VISIBLE
                    } else {
                        // Despite its name, this is the row before the first visible one.
                        val secondVisibleItem = if (firstVisibleItemPosition - 1 >= 0) idList.getOrNull(firstVisibleItemPosition - 1) else null
                        val nextFirstVisibleItem = if (firstVisibleItemPosition + 1 < idList.size) idList.getOrNull(firstVisibleItemPosition + 1) else null
                        val topContainerParams = binding?.topDateContainer?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
                        when {
                            secondVisibleItem?.isTopGames == true -> {
                                topContainerParams.topMargin = 0
                                // For example, with row 4 as top games and row 5 first visible,
                                // the header shows only once row 5's top has moved at least 16dp
                                // above the list top.
                                binding?.topDateContainer?.visibility = if (abs(firstVisibleItemView.top) >= dpToPxFloat(16f)) View.VISIBLE else View.GONE
                            }
                            nextFirstVisibleItem?.isTopGames == true -> {
                                val topY = firstVisibleItemView.bottom
                                val topDateHeight = binding?.topDateContainer?.height ?: 0
                                val nextVisibleItemView = lm.findViewByPosition(firstVisibleItemPosition + 1) ?: return
                                // Pushes the header up as the top-games row arrives. With a header
                                // 40px high, a row bottom at 30px gives a margin of -10; a bottom
                                // at 50px gives 0.
                                topContainerParams.topMargin = if (topY <= topDateHeight) topY - topDateHeight else 0
                                binding?.topDateContainer?.visibility = View.VISIBLE
                                // The next row's gradient is hidden while the header overlaps it.
                                nextVisibleItemView.findViewById<View>(R.id.gradientBgIv)?.visibility = View.GONE
                            }
                            // Otherwise the header is forced visible with no margin. It is left
                            // untouched when it is already visible with no margin.
                            binding?.topDateContainer?.visibility != View.VISIBLE || topContainerParams.topMargin != 0 -> {
                                topContainerParams.topMargin = 0
                                binding?.topDateContainer?.layoutParams = topContainerParams
                                binding?.topDateContainer?.visibility = View.VISIBLE
                            }
                        }
                        val topDateVB = binding?.topDate
                        topDateVB?.root?.visibility = View.VISIBLE
                        // The header text always describes the first visible row.
                        topDateVB?.bigTimeTv?.text = viewModel?.getBigTimeAt(firstVisibleItemPosition)
                        topDateVB?.timeTv?.text = viewModel?.getTimeAt(firstVisibleItemPosition)
                        topDateVB?.gameCountTv?.text = viewModel?.getGameCountText(firstVisibleItemPosition)
                    }

                    // The first visible row's day offset becomes a filter name. It is written to
                    // the shared filter and logged as an automatic change only when no jump is
                    // pending and the value differs.
                    val dayFilter = listViewModel?.toDayFilterName(viewModel.getDaysOffsetAt(firstVisibleItemPosition))
                    if (pendingScrollId == null && !dayFilter.isNullOrEmpty() && listViewModel?.dayFilter?.value != dayFilter) {
                        EventLogUtils.INSTANCE.logTabActionTestEvent("", "自动定位", dayFilter)
                        listViewModel?.dayFilter?.value = dayFilter
                    }
                    // Once the first load has finished, any scroll tells the parent to hide its
                    // cover.
                    if (!viewModel.loading) {
                        notifyParentFragment(false)
                    }
                    updateVisibleRange()
                }
            }
        })
    }

    override fun onInvisible() {
        // Progress is saved and the download watcher removed before super runs. Time on the tab is
        // then logged in whole seconds since lastResumeTime, tagged with the first visible row's
        // testTime.
        pauseVideo()
        DownloadManager.getManager().unregisterCallback(downloadListener)
        super.onInvisible()
        val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
        if (firstVisibleItemPosition >= 0) {
            // Falls back to 0 when the row is missing.
            val entranceId = viewModel.idList.value?.safelyGet(firstVisibleItemPosition)?.testTime ?: 0L
            val duration = (System.currentTimeMillis() - lastResumeTime) / 1000
            EventLogUtils.INSTANCE.logTabTimeTestEvent("", duration, entranceId, listViewModel?.dayFilter?.value ?: "")
        }
    }

    override fun onVisible() {
        // Playback is restored before the download watcher is registered again.
        restoreVideoPlayback()
        DownloadManager.getManager().registerCallback(downloadListener)
        super.onVisible()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::mScrollCalculatorHelper.isInitialized) {
            mScrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.release()
        }
    }

    /**
     * Stops the current video and shows the loading state; the caller is left to start the reload.
     */
    fun releaseVideoAndReload() {
        if (::mScrollCalculatorHelper.isInitialized) {
            mScrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.release()
        }
        showLoading()
    }

    fun onCategoryChanged() {
        if (::mScrollCalculatorHelper.isInitialized) {
            mScrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.release()
        }
        showLoading()
        // Logs the category change with the shared view model's current label and day filter.
        EventLogUtils.INSTANCE.logTabGameTestEvent("", listViewModel?.categoryLabel ?: "", listViewModel?.dayFilter?.value ?: "", true)
    }

    private fun scrollToEntity(key: String) {
        // A negative index means the key matches no row, and the jump is skipped.
        val index = viewModel!!.indexOfFilter(key)
        if (index < 0) return
        val item = viewModel.getItem(index)
        // The first row and top-games rows are placed flush; other rows use TOP_OFFSET_DP so their
        // own date line sits under the floating header.
        val topOffset = if (item?.isTopGames == true || index == 0) 0 else dpToPxFloat(TOP_OFFSET_DP)
        // The header is hidden for a top-games row or when the row is missing.
        binding?.topDateContainer?.visibility = if (item?.isTopGames == true || item == null) View.GONE else View.VISIBLE
        layoutManager.scrollToPositionWithOffset(index, topOffset)
        // The scroll is repeated on the next frame so the position still holds after layout.
        // During the first load, one more post tells the parent to show its cover only if the list
        // did not land on row 0, and then clears loading.
        recyclerView?.post {
            layoutManager.scrollToPositionWithOffset(index, topOffset)
            if (viewModel.loading) {
                recyclerView?.post {
                    notifyParentFragment(layoutManager.findFirstVisibleItemPosition() > 0)
                    viewModel.loading = false
                }
            }
        }
    }

    private fun updateVisibleRange() {
        // Both casts assume the list uses a LinearLayoutManager.
        val first = (recyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val last = (recyclerView?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        mScrollCalculatorHelper.onScroll(first, last)
    }

    /**
     * Reads saved progress by URL MD5. After 50 ms, non-zero progress seeks the current video,
     * resumes it and applies the "video_play_mute" preference (missing or true mutes). Zero
     * progress releases the player instead.
     */
    private fun restoreVideoPlayback() {
        val current = mScrollCalculatorHelper.currentVideo<AutomaticVideoView>()
        current?.let {
            if (it.url.isNotEmpty()) {
                val md5 = Md5Utils.stringMd5(it.url)
                val seekOnStart = ScrollCalculatorHelper.getProgress(md5)
                uiHandler.postDelayed({
                    if (seekOnStart != 0L) {
                        mScrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.seekTo(seekOnStart)
                        mScrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.onVideoResume(false)
                        val isOpenVoice = SharedPrefsHelper.getBooleanOrDefault("video_play_mute", true)
                        if (isOpenVoice) {
                            mScrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.mute()
                        } else {
                            mScrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.unmute()
                        }
                    } else {
                        mScrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.release()
                    }
                }, 50)
            }
        }
    }
}
