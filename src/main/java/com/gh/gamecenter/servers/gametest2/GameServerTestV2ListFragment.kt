/*
 * Shows a lazily loaded list of game test entries grouped by day, with a sticky date header,
 * autoplaying videos and live download state. List data comes from GameServerTestV2ListViewModel
 * through listLiveData into the adapter. The scroll listener reads the first visible position to
 * update the header and the parent filter, and writes the current day label into
 * GameServerTestV2ViewModel. That parent view model is taken from the activity, so its state is
 * shared with the enclosing GameServerTestV2Fragment. scrollCalculatorHelper is created in
 * onAfterLazyLoad, and every video and visible-range call depends on it existing.
 */
package com.gh.gamecenter.servers.gametest2

import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pagelevel.PageLevelProvider
import com.ethanhua.skeleton.Skeleton
import com.gh.common.exposure.ExposureListener
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.LazyListFragment
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.databinding.FragmentGameServerTestV2ListBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.entity.PageLocation
import com.gh.gamecenter.servers.gametest2.GameServerTestV2ListViewModel.ItemData
import com.gh.gamecenter.servers.gametest2.GameServerTestV2ViewModel.DayFilter
import download.DownloadManager
import com.gh.download.DownloadEntity
import com.gh.download.DownloadListener
import helper.DownloadHelper
import helper.AnalyticsTracker
import com.gh.common.util.DialogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.gh.common.util.MD5Utils
import utils.PreferenceHelper
import scroll.ScrollCalculatorHelper
import kotlin.math.abs

class GameServerTestV2ListFragment : LazyListFragment<ItemData, GameServerTestV2ListViewModel>() {

    /**
     * Assigned in onViewInflated, so it is null until then; every use goes through a safe call.
     */
    private var binding: FragmentGameServerTestV2ListBinding? = null

    /**
     * Created in onFirstVisible from the cached adapter, so getAdapter must already have run by
     * then.
     */
    private var exposureListener: ExposureListener? = null

    /**
     * Assigned only in onAfterLazyLoad, and only when recyclerView exists. The release paths check
     * isInitialized, but savePlaybackPosition, scheduleVideoResume, notifyVisibleRange and the
     * onChanged callback expect it to be set already.
     */
    private lateinit var scrollCalculatorHelper: ScrollCalculatorHelper
    /**
     * Cached so that repeated getAdapter calls return the same instance that the exposure listener
     * and the download callbacks update.
     */
    private var adapter: GameServerTestV2ListAdapter? = null

    /**
     * Set in onCreate before super.onCreate runs. It is passed into both the list view model
     * factory and the adapter.
     */
    private var parentViewModel: GameServerTestV2ViewModel? = null

    /** 用户手动选择的标签 */
    private var selectedTag: String? = null

    override fun getRealLayoutId2(): Int {
        return R.layout.fragment_game_server_test_v2_list
    }

    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)

        binding = FragmentGameServerTestV2ListBinding.bind(inflatedView)

    }

    override fun onInitView() {
        // With no binding or skeleton view, no placeholder is shown and loadingDialog stays as the
        // base class left it.
        if (binding == null || binding?.skeleton == null) {
            return
        }
        // Puts a shimmering skeleton layout over the skeleton view and stores it in the base
        // class's loadingDialog field.
        loadingDialog = Skeleton.bind(binding!!.skeleton)
                .shimmer(true)
                .angle(18)
                .color(com.gh.gamecenter.common.R.color.ui_skeleton_highlight)
                .duration(1200)
                .n(0.8f)
                .l(0.1f)
                .load(R.layout.fragment_game_server_test_v2_skeleton)
                .show()
    }

    override fun onChanged(list: MutableList<ItemData>?) {
        super.onChanged(list)
        // Acts only on a non-empty list while viewModel.loading is true. restoreScrollPosition
        // clears that flag, so later list updates do not jump back to today.
        if (!list.isNullOrEmpty() && viewModel.loading) {
            scrollToTag(DayFilter.TODAY.value)
            // The 200 ms delay lets the jump and layout settle. After it, the visible range is
            // reported and an idle state is faked so the video helper can pick a player without
            // any user scroll.
            recyclerView?.postDelayed({
                notifyVisibleRange()
                scrollCalculatorHelper.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
            }, 200L)
        }
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // The gradient is reapplied because drawable resources resolve differently after a night
        // mode switch.
        binding?.topDate?.root?.background = getDrawableByIdWithContext(
            R.drawable.bg_game_server_test_v2_filter_gradient_bottom, requireContext()
        )
    }

    override fun showNoDataView() {
        super.showNoDataView()
        // An empty list hides both the sticky header and the parent's filter bar. The
        // no-connection case below does the same.
        binding?.topDateContainer?.visibility = View.GONE
        setFilterVisible(false)
    }

    override fun showNoConnectionView() {
        super.showNoConnectionView()
        binding?.topDateContainer?.visibility = View.GONE
        setFilterVisible(false)
    }

    override fun createViewModel(): GameServerTestV2ListViewModel {
        // Falls back to "none" when the id argument is missing or null.
        val id = arguments?.getString("id", "none") ?: "none"
        return ViewModelProviders.of(this, GameServerTestV2ListViewModel.Factory(parentViewModel, id))
            .get(GameServerTestV2ListViewModel::class.java)
    }

    override fun getAdapter(): ListAdapter<out Any?> {
        // A single exposure_source parcelable is wrapped in a list; otherwise exposure_source_list
        // is used, and that may be null.
        val exposureSource = requireArguments().getParcelable<Parcelable>("exposure_source")?.let {
            listOf(it)
        } ?: requireArguments().getParcelableArrayList<Parcelable>("exposure_source_list")
        val exposurePosition = requireArguments().getInt("position")
        val entrance = requireArguments().getString("name", "")
        val tabIndex = requireArguments().getInt("tab_index", -1)
        val bottomTabIndex = requireArguments().getInt("bottom_tab_index", -1)
        // The page-level label is built only when the activity is a PageLevelProvider, with tab
        // positions defaulting to -1; otherwise it is an empty string.
        val pageLevel = (activity as? PageLevelProvider)?.getPageLevel()?.copyWithPositions(tabIndex, bottomTabIndex)?.buildLabel(true) ?: ""

        val location = PageLocation(
            bottomTabName = requireArguments().getString("bottom_tab_name", ""),
            bottomTabPosition = bottomTabIndex,
            pageLevel = pageLevel,
            multiTabNavName = requireArguments().getString("multi_tab_nav_name", ""),
            multiTabNavId = requireArguments().getString("multi_tab_nav_id", ""),
            tabPosition = tabIndex,
            tabName = requireArguments().getString("tab_name", ""))

        // Reuses the existing adapter so a second call does not detach the callbacks that hold the
        // first one.
        adapter = adapter ?: GameServerTestV2ListAdapter(requireContext(), this, parentViewModel, exposureSource, exposurePosition, entrance, location)
        return adapter!!
    }

    /**
     * 初始化时间吸顶栏，并注册曝光与滚动监听
     */
    override fun onFirstVisible() {
        super.onFirstVisible()

        if (binding != null) {
            binding?.topDate?.let {
                // Padding values are given in dp; for example, 16 dp becomes 32 px at density 2.
                it.root.setPadding(16F.dpToPx(), 4F.dpToPx(), 16F.dpToPx(), 12F.dpToPx())
                it.root.background = getDrawableByIdWithContext(
                    R.drawable.bg_game_server_test_v2_filter_gradient_bottom, requireContext()
                )
                it.bigTimeTv.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/d_din_bold_only_number.ttf")
            }
        }

        // Clears earlier listeners so repeated calls do not stack duplicate exposure or header
        // listeners.
        recyclerView?.clearOnScrollListeners()
        exposureListener = ExposureListener(this, adapter!!)
        recyclerView?.addOnScrollListener(exposureListener!!)
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // selectedTag blocks automatic day switching only during the programmatic scroll
                // started by a manual pick. Settling to idle or a user drag clears it, and
                // auto-tracking resumes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!selectedTag.isNullOrEmpty()) {
                        selectedTag = null
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    selectedTag = null
                }
                // Every scroll state is passed on so the video helper can start or stop playback.
                scrollCalculatorHelper.onScrollStateChanged(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                val list = viewModel.listLiveData.value
                if (layoutManager is LinearLayoutManager) {
                    if (!list.isNullOrEmpty()) {
                        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                        val firstItem = list.getOrNull(firstVisiblePosition)
                        // Stops if the first visible position has no attached view yet, such as
                        // during a layout pass.
                        val firstVisibleItemView = layoutManager.findViewByPosition(firstVisiblePosition) ?: return

                        // When the top-games block is at the top, the sticky header is hidden and
                        // the block shows its own gradient background instead.
                        if (firstItem?.isTopGames == true) {
                            binding?.topDateContainer?.visibility = View.GONE
                            firstVisibleItemView.findViewById<View>(R.id.gradientBgIv)?.visibility = View.VISIBLE
                        } else {
                            val previousPosition = firstVisiblePosition - 1
                            val nextPosition = firstVisiblePosition + 1

                            val previousItem = if (previousPosition >= 0) list.getOrNull(previousPosition) else null
                            val nextItem = if (nextPosition < list.size) list.getOrNull(nextPosition) else null

                            val layoutParams = (binding?.topDateContainer?.layoutParams as? ViewGroup.MarginLayoutParams)
                                ?: return

                            // The first day row sits right after the top games. The header stays
                            // hidden until the row has scrolled at least 16 dp. For example, at
                            // density 2 (32 px), a top of -20 hides it and a top of -40 shows it.
                            if (previousItem?.isTopGames == true) {
                                layoutParams.topMargin = 0
                                binding?.topDateContainer?.visibility = if (abs(firstVisibleItemView.top) < 16F.dpToPx()) View.GONE else View.VISIBLE

                            } else if (nextItem?.isTopGames == true) {
                                val bottom = firstVisibleItemView.bottom
                                val height = binding?.topDateContainer?.height ?: 0
                                val nextItemView = layoutManager.findViewByPosition(nextPosition) ?: return
                                layoutParams.topMargin = if (bottom > height) 0 else bottom - height
                                binding?.topDateContainer?.visibility = View.VISIBLE
                                nextItemView.findViewById<View>(R.id.gradientBgIv)?.visibility = View.GONE
                            } else {
                                // Layout params are changed only on the transition to visible or
                                // when a leftover margin must be cleared.
                                // This avoids a re-layout on every scroll event.
                                if (binding?.topDateContainer != null && (binding?.topDateContainer?.visibility != View.VISIBLE || layoutParams.topMargin != 0)) {
                                    layoutParams.topMargin = 0
                                    binding?.topDateContainer?.layoutParams = layoutParams
                                    binding?.topDateContainer?.visibility = View.VISIBLE
                                }
                            }
                            // Header texts are looked up by the first visible position, so they
                            // always describe the topmost row.
                            binding?.topDate?.apply {
                                root.visibility = View.VISIBLE
                                bigTimeTv.text = viewModel.getBigTimeAt(firstVisiblePosition)
                                timeTv.text = viewModel.getTimeAt(firstVisiblePosition)
                                gameCountTv.text = viewModel.getGameCountText(firstVisiblePosition)
                            }
                        }

                        // The parent's selectedDay is updated and logged as an automatic switch
                        // only when no manual tag is pending, the label is non-empty, and it
                        // differs from the current value. This keeps the value from being
                        // rewritten on every scroll pixel.
                        val dayOffset = viewModel.getReadableDaysOffsetAt(firstVisiblePosition)
                        val dayName = parentViewModel?.dayFilterToLabel(dayOffset)
                        if (selectedTag == null && !dayName.isNullOrEmpty() && parentViewModel?.selectedDay?.value != dayName) {
                            AnalyticsTracker.logDayFilterSwitch("", "自动定位" , dayName)
                            parentViewModel?.selectedDay?.value = dayName
                        }

                        // After the initial jump has finished, any scroll hides the parent filter
                        // bar.
                        if (!viewModel.loading) {
                            setFilterVisible(false)
                        }

                        notifyVisibleRange()
                    }
                }
            }
        })
    }

    /**
     * Does nothing unless the parent fragment is GameServerTestV2Fragment.
     */
    fun setFilterVisible(isVisible: Boolean) {
        if (parentFragment is GameServerTestV2Fragment) {
            (parentFragment as GameServerTestV2Fragment).updateFilterVisibility(isVisible)
        }
    }

    fun scrollToTag(tag: String?) {
        // A negative position means the tag matches no row, and nothing happens.
        val targetPosition = viewModel.getFilterPosition(tag)
        if (targetPosition < 0) return

        val item = viewModel.getItemAt(targetPosition)
        // Top games and the first row align flush. Other rows use SCROLL_OFFSET_DP, for example
        // -32 px at density 2, which places the row's top 32 px above the list edge.
        val offset = if (item?.isTopGames == true || targetPosition == 0) 0 else SCROLL_OFFSET_DP.dpToPx()

        // Shows the header only when the target is a real day row.
        binding?.topDateContainer?.visibility = if (item == null || item.isTopGames) View.GONE else View.VISIBLE

        layoutManager.scrollToPositionWithOffset(
            targetPosition,
            offset
        )

        // Scrolls again after the next layout pass, because rows measured during the first scroll
        // can shift the target.
        recyclerView?.post {
            restoreScrollPosition(targetPosition, offset)
        }
    }

    /**
     * Applies the scroll a second time. If this is still the initial load, it waits one more frame
     * and then sets the filter's visibility: shown only when the first visible row is past index
     * 0. It then clears loading, which ends the first-load handling in onChanged and onScrolled.
     */
    private fun restoreScrollPosition(targetPosition: Int, offset: Int) {
        layoutManager.scrollToPositionWithOffset(targetPosition, offset)
        if (viewModel.loading) {
            recyclerView?.post {
                setFilterVisible(
                    layoutManager.findFirstVisibleItemPosition() > 0
                )
                viewModel.loading = false
            }
        }
    }

    /**
     * packageIndexes maps a package name to list positions. Each matching game row is refreshed.
     * On an unzip failure, at most one dialog is shown, and only if one of those rows currently
     * has a view attached.
     */
    private val downloadListener = object : DownloadListener {

        override fun onUpdate(downloadEntity: DownloadEntity) {
            val indexes = viewModel.packageIndexes[downloadEntity.packageName] ?: return
            for (i in indexes) {
                viewModel.listLiveData.value?.getListItemSafely(i)?.game?.let {
                    DownloadHelper.updateItem(it, downloadEntity, adapter, i)
                }
            }

            if ("FAILURE" == downloadEntity.meta["unzip_status"]) {
                for (packageIndex in indexes) {
                    if (recyclerView?.layoutManager?.findViewByPosition(packageIndex) != null) {
                      DialogUtils.showUnzipFailureDialog(requireContext(), downloadEntity)
                        return
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        DownloadManager.getInstance().handleDownloadStatus(status.name, status.platform)
        if ("delete" == status.status) {
            viewModel.packageIndexes[status.packageName]?.let { indexes ->
                for (i in indexes) {
                    viewModel.listLiveData.value?.getListItemSafely(i)?.let {
                        it.game?.entryMap?.remove(status.platform)
                    }
                    adapter?.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Paired with onHidden, so the download listener is attached only while the page is shown, and
     * the video resumes from the saved position.
     */
    override fun onShown() {
        scheduleVideoResume()
        DownloadManager.getInstance().addObserver(downloadListener)
        super.onShown()
    }

    override fun onHidden() {
        savePlaybackPosition()
        DownloadManager.getInstance().removeObserver(downloadListener)
        super.onHidden()

        // Stay time is in seconds since resumeTime; for example, 95,000 ms gives 95. testTime is
        // taken from the first visible row, or 0 when there is none.
        val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
        if (firstVisiblePosition >= 0) {
            val item = viewModel.listLiveData.value?.getListItemSafely(firstVisiblePosition)
            val testTime = item?.testTime ?: 0L
            val playingDuration = (System.currentTimeMillis() - resumeTime) / 1000
            AnalyticsTracker.logPageStayDuration("", playingDuration, testTime,  parentViewModel?.selectedDay?.value ?: "" )
        }

    }

    /**
     * 释放正在播放的视频并刷新列表
     */
    fun releaseVideo() {
        // Releases the player before startRefresh so a video does not keep playing over the
        // rebuilt list.
        if (::scrollCalculatorHelper.isInitialized) {
            scrollCalculatorHelper.getCurrentPlayer()?.release()
        }
        startRefresh()
    }

    /** 释放视频并刷新列表，同时上报当前筛选条件 */
    fun reloadData() {
        if (::scrollCalculatorHelper.isInitialized) {
            scrollCalculatorHelper.getCurrentPlayer()?.release()
        }
        startRefresh()
        // Same as releaseVideo, and it also logs the refresh with the parent's current category
        // and day labels.
        AnalyticsTracker.logRefresh("", parentViewModel?.selectedCategoriesLabel ?: "", parentViewModel?.selectedDay?.value ?: "", true)
    }

    /**
     * 手动点击日期筛选：记录所选日期并滚动到对应位置
     *
     * `selectedTag` 不为空时，`onScrolled` 不会自动更新日期标签
     */
    fun onManualRefresh() {
        if (::scrollCalculatorHelper.isInitialized) {
            scrollCalculatorHelper.getCurrentPlayer()?.release()
        }
        AnalyticsTracker.logDayFilterSwitch("", "手动点击" , parentViewModel?.selectedDay?.value ?: "")
        // Sets selectedTag before scrolling, so onScrolled does not overwrite the manual choice
        // with a label derived from position. If the parent is null, an empty tag is passed.
        selectedTag = parentViewModel?.dayFilterValue ?: ""
        scrollToTag(selectedTag)
    }

    fun savePlaybackPosition() {
        // Needs scrollCalculatorHelper to be initialized. The position is stored under the MD5 of
        // the URL, and scheduleVideoResume reads it back by the same key.
        val videoView = scrollCalculatorHelper.getCurrentPlayer() ?: return
        videoView.prepareToPause()
        videoView.onVideoPause()
        val currentPosition = videoView.getCurrentPosition()
        val url = videoView.getUrl()
        if (url.isNotEmpty()) {
            ScrollCalculatorHelper.savePlayPosition(MD5Utils.getContentMD5(url), currentPosition)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The parent view model is assigned before super.onCreate, so it is already set when
        // createViewModel or getAdapter read it.
        parentViewModel = ViewModelProviders.of(requireActivity(), null).get(GameServerTestV2ViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

        // 页面销毁时释放视频
        if (::scrollCalculatorHelper.isInitialized) {
            scrollCalculatorHelper.getCurrentPlayer()?.release()
        }
    }

    private fun resumeVideo(position: Long) {
        // A saved position of 0 is treated as nothing to resume, and the player is released.
        // Otherwise the player seeks, resumes, and applies the mute preference, which defaults to
        // muted.
        if (position != 0L) {
            scrollCalculatorHelper.getCurrentPlayer()?.seekTo(position)
            scrollCalculatorHelper.getCurrentPlayer()?.onVideoResume(false)
            if (PreferenceHelper.getBoolean("video_play_mute", true)) {
                scrollCalculatorHelper.getCurrentPlayer()?.mute()
            } else {
                scrollCalculatorHelper.getCurrentPlayer()?.unMute()
            }
        } else {
            scrollCalculatorHelper.getCurrentPlayer()?.release()
        }
    }

    fun scheduleVideoResume() {
        val videoView = scrollCalculatorHelper.getCurrentPlayer() ?: return
        val url = videoView.getUrl()
        if (url.isNotEmpty()) {
            val position = ScrollCalculatorHelper.getPlayPosition(MD5Utils.getContentMD5(url))
            // Resumption is delayed 50 ms through baseHandler, so it happens after the show
            // transition instead of inside it.
            baseHandler.postDelayed({
                resumeVideo(position)
            }, 50L)
        }
    }

    override fun onAfterLazyLoad() {
        super.onAfterLazyLoad()

        // Pull-to-refresh is turned off; reloadData and releaseVideo trigger refreshes instead.
        refreshLayout?.isEnabled = false
        // The helper tracks views with id autoVideoView inside the list's rows.
        recyclerView?.let { scrollCalculatorHelper = ScrollCalculatorHelper(it, R.id.autoVideoView, 0) }
    }

    fun notifyVisibleRange() {
        // Casts the layout manager to LinearLayoutManager and reports the first and last visible
        // positions to the video helper.
        val firstVisibleItemPosition =
                (recyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastVisibleItemPosition =
                (recyclerView?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        scrollCalculatorHelper.onScroll(firstVisibleItemPosition, lastVisibleItemPosition)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // Returning null adds no divider decoration between rows.
        return null
    }

    companion object {
        /**
         * A negative dp offset, converted to pixels in scrollToTag.
         */
        const val SCROLL_OFFSET_DP = -16f
    }

}
