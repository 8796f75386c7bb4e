/*
 * Runs a lazily built list of game blocks with autoplaying videos, a loading skeleton, a button
 * that refreshes the visible items, exposure tracking, and handling for download and package
 * events. onFirstVisible creates viewModel and homeGameTestV2ViewModel before calling
 * super.onFirstVisible, because onLazyLoad reads both. The observers registered afterwards use
 * binding, listAdapter and skeleton, which onLazyLoad assigns. layoutManager and
 * scrollCalculatorHelper are shared by the scroll listeners, updateVisibleRange and the video save
 * and restore methods. onVisible and onInvisible register and unregister the download callback and
 * switch the adapter between active and inactive.
 */
package game

import android.app.Application
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DialogHelper
import app.download4.DownloadManager
import app.exposure.ExposureListener
import app.fragment.tabs.LazyFragment
import app.paging.LoadState
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.setAnimatedVisibility
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import app.utils.Md5Utils
import app.utils.SharedPrefsHelper
import com.gh.gamecenter.R
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import com.gh.gamecenter.databinding.FragmentGameBinding
import com.gh.gamecenter.entity.SubjectRecommendEntity
import com.gh.gamecenter.eventbus.EBDiscoverChanged
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.fenrovio.assistant.HaloApp
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import core.AppExecutors
import home.testv2.ExposureTimer
import home.testv2.HomeGameTestViewModel
import home.testv2.HomeItemGameTestV2ViewHolder
import home.testv2.OnViewHolderVisibleChangeListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.Skeleton
import scroll.ScrollCalculatorHelper
import com.gh.gamecenter.home.video.AutomaticVideoView
import com.gh.gamecenter.game.GameViewModel

open class GameFragment : LazyFragment() {

    /**
     * Assigned in onLazyLoad, so callbacks that can arrive earlier check isInitialized before
     * touching this or the other lateinit fields.
     */
    private lateinit var binding: FragmentGameBinding
    /**
     * Tracks the autoplay video inside gameList by the autoVideoView id. It is fed visible ranges
     * and scroll states, and the video save and restore methods ask it for the current video.
     */
    private lateinit var scrollCalculatorHelper: ScrollCalculatorHelper

    private lateinit var listAdapter: GameFragmentAdapter

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var exposureListener: ExposureListener

    /**
     * Built by createViewModel in onFirstVisible; the package and reuse event handlers cast it to
     * GameViewModel.
     */
    private lateinit var viewModel: BaseGameViewModel

    private lateinit var skeleton: SkeletonScreen

    /**
     * Fetched in onFirstVisible with the page title and block subject set, then used both as the
     * view model's download helper and as an adapter argument.
     */
    private lateinit var homeGameTestV2ViewModel: HomeGameTestViewModel

    override fun onLazyLoad() {
        super.onLazyLoad()

        binding = FragmentGameBinding.bind(contentView)
        scrollCalculatorHelper = ScrollCalculatorHelper(binding.gameList, R.id.autoVideoView, 0)
        binding.gameRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.primary_theme))

        layoutManager = FixLinearLayoutManager(context)

        //初始化view

        val exposureSource = mutableListOf<ExposureSource>()
        // Sources passed in the arguments come first: the single source, then the list, and
        // finally this block's own entry.
        val parcelableSource: ExposureSource? = arguments?.getParcelable("exposure_source")
        if (parcelableSource != null) {
            exposureSource.add(parcelableSource)
        }
        val parcelableSources: ArrayList<ExposureSource>? =
            arguments?.getParcelableArrayList("exposure_source_list")
        if (parcelableSources != null) {
            exposureSource.addAll(parcelableSources)
        }

        // The block entry is labelled with recommendEntity's text, or an empty string when the
        // entity or its text is null or empty.
        exposureSource.add(
            ExposureSource(
                "板块", viewModel.recommendEntity?.text.let {
                    if (it.isNullOrEmpty()) {
                        ""
                    } else {
                        viewModel.recommendEntity?.text!!
                    }
                }
            )
        )


        listAdapter =
            GameFragmentAdapter(requireContext(), viewModel,this,homeGameTestV2ViewModel, exposureSource, layoutManager, scrollCalculatorHelper)
        (binding.gameList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        binding.gameList.layoutManager = layoutManager
        binding.gameList.adapter = listAdapter
        binding.gameList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // This uses the last visible position, so a partly shown last row already counts
                // as reaching the end.
                val lastCompletePosition = layoutManager.findLastVisibleItemPosition()
                val totalItem: Int = listAdapter.itemCount

                // Loads more when the scroll settles with the last adapter item on screen. For
                // example, with 20 items and position 19 visible at SCROLL_STATE_IDLE, requestData
                // is called, and it is called again on each later idle at the bottom.
                if (lastCompletePosition == totalItem - 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.requestData()
                }

                // The replace button can be clicked only while the list is idle.
                binding.replaceDataButton.isEnabled = newState == RecyclerView.SCROLL_STATE_IDLE

                scrollCalculatorHelper.onScrollStateChanged(newState)
            }

            // Net signed scroll since this listener was added: scrolling back up subtracts from
            // it.
            private var totalDy = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 向上滚动，dy < 0，向下滚动，dy > 0
                totalDy += dy
                // The button shows only when the block's display.isRefresh is true and the net
                // scroll is past 100dp. For example, at density 3 the net scroll must exceed
                // 300px.
                binding.replaceDataButton.setAnimatedVisibility(
                    viewModel.recommendEntity?.display?.isRefresh == true &&
                            totalDy > 100F.dpToPxFloat()
                )

                // Keeps scrollCalculatorHelper's visible window current on every scroll step.
                updateVisibleRange()
            }
        })

        val exposureTimer = ExposureTimer()

        binding.replaceDataButton.apply {
            // Each visible position is passed to viewModel.handleItem, and only rows for which it
            // returns true are rebound. An empty list gives -1 positions, which the range check
            // skips.
            setOnClickListener {
                // 刷新可见区域的item

                val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition: Int = layoutManager.findLastVisibleItemPosition()

                if (firstVisibleItemPosition != -1 && lastVisibleItemPosition != -1 && firstVisibleItemPosition <= lastVisibleItemPosition) {
                    for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                        val itemData = listAdapter.itemAt(i)
                        if (itemData != null) {
                            val modifiedItem = viewModel.handleItem(itemData)
                            if (modifiedItem) {
                                listAdapter.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }
        }

        // exposureTimer receives the visibility reports, and the watcher runs on both scroll and
        // global layout. A layout without any scrolling, such as the first load, is therefore
        // reported too.
        val valueHolderWatcher = ViewHolderWatcher(HomeItemGameTestV2ViewHolder::class.java, exposureTimer)

        binding.gameList.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutWatcher(
                valueHolderWatcher,
                binding.gameList
            )
        )
        binding.gameList.addOnScrollListener(valueHolderWatcher)

        // Exposure tracking reads items through listAdapter as the list scrolls.
        exposureListener = ExposureListener(this, listAdapter)
        binding.gameList.addOnScrollListener(exposureListener)

        // Setting INIT first pushes a state through the uiStateLiveData observer, which also stops
        // the refresh indicator, before reload starts.
        binding.gameRefresh.setOnRefreshListener {
            viewModel.uiStateLiveData.value = LoadState.INIT
            viewModel.reload()
        }

        // Tapping the no-connection view retries the load without changing the state first.
        binding.reuseNoConnection.root.setOnClickListener {
            viewModel.reload()
        }


        // White shows behind the skeleton until the state observer switches the background to
        // transparent or ui_surface.
        binding.root.setBackgroundColor(Color.WHITE)
        val skeletonCompatBuilder = Skeleton
            .bind(binding.gameSkeletonContainer)
            .shimmer(true)
            .angle(18)
            .color(R.color.ui_skeleton_highlight)
            .duration(1200)
            .maskWidth(0.8f)
            .dropOff(0.1f)
            .maskWidth(0.8f)
            .dropOff(0.1f)

        // Game library blocks use their own skeleton layout; every other block uses the general
        // one.
        if (viewModel.isGameLibrary){
            skeletonCompatBuilder.load(R.layout.fragment_game_repo_skeleton)
        } else (
                skeletonCompatBuilder.load(R.layout.fragment_game_skeleton)

                )


        // The skeleton shows at once and stays until the observer receives a state other than
        // INIT_LOADING.
        skeleton = skeletonCompatBuilder.show()

    }


    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Night mode can change before onLazyLoad has run, so both fields are checked before every
        // row is rebound and the list is recoloured.
        if (this::listAdapter.isInitialized && this::binding.isInitialized) {
            listAdapter.notifyItemRangeChanged(0, listAdapter.itemCount)
            binding.gameList.setBackgroundColor(getColorWithContext(R.color.ui_surface, requireContext()))
        }
    }

    // 保存视频播放位置
    private fun saveVideoPosition() {
        // Returns when no video is current. Otherwise it pauses the video and stores its position
        // under the MD5 of its URL, which is the key restoreVideoPosition looks up. An empty URL
        // is not stored.
        val videoView = scrollCalculatorHelper.currentVideo<AutomaticVideoView>() ?: return
        videoView.cancelDetailBtn()
        videoView.onVideoPause()
        val videoPosition: Long = videoView.currentPosition
        val videoUrl = videoView.url
        if (videoUrl.isNotEmpty()) {
            ScrollCalculatorHelper.saveProgress(Md5Utils.getContentMD5(videoUrl), videoPosition)
        }
    }

    /**
     * Open so subclasses can supply another view model. Missing blockData gives a null entity, and
     * a missing isHome gives false. The factory's result is obtained under the BaseGameViewModel
     * class and is scoped to this fragment.
     */
    open fun createViewModel(): BaseGameViewModel {
        val application = HaloApp.getInstance().application
        val subjectRecommendEntity =
            arguments?.getParcelable<SubjectRecommendEntity>("blockData")
        val isHome = arguments?.getBoolean("isHome", false) ?: false
        return ViewModelProviders.of(
            this,
            GameViewModel.Factory(application, subjectRecommendEntity, isHome)
        ).get(BaseGameViewModel::class.java)
    }

    // 恢复视频播放位置
    private fun restoreVideoPosition() {
        // Looks up the saved progress for the current video's URL. After 50ms it fetches the
        // current video again on every call, because it may have changed or gone in the meantime.
        val videoView = scrollCalculatorHelper.currentVideo<AutomaticVideoView>() ?: return
        val videoUrl = videoView.url
        if (videoUrl.isNotEmpty()) {
            val videoPosition = ScrollCalculatorHelper.getProgress(Md5Utils.getContentMD5(videoUrl))
            uiHandler.postDelayed({
                // A non-zero saved position seeks and resumes, then applies the mute preference,
                // which defaults to muted. A zero position releases the player instead.
                if (videoPosition != 0L) {
                    // seek到保存的位置进行播放，恢复之前的播放位置
                    scrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.seekTo(videoPosition)
                    scrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.onVideoResume(false)
                    if (SharedPrefsHelper.getBooleanOrDefault("video_play_mute", true)) {
                        scrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.mute()
                    } else {
                        scrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.unmute()
                    }
                } else {
                    scrollCalculatorHelper.currentVideo<AutomaticVideoView>()?.release()
                }
            }, 50)
        }
    }


    /**
     * On each scroll, reports a visibility ratio for every visible holder whose class is exactly
     * HomeItemGameTestV2ViewHolder.
     */
    private class ViewHolderWatcher(
        private val holderClass: Class<HomeItemGameTestV2ViewHolder>,
        private val listener: OnViewHolderVisibleChangeListener<HomeItemGameTestV2ViewHolder>
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            checkVisibleHolders(recyclerView)
        }

        /**
         * Returns 0 for a view that is not shown or has no visible rectangle, and otherwise the
         * visible area divided by the full area. For example, a 1080x400 view with 1080x100
         * showing gives 0.25.
         */
        fun getVisibleRatio(view: View): Float {
            if (!view.isShown) {
                return 0f
            }

            val rect = Rect()
            if (!view.getLocalVisibleRect(rect)) {
                return 0f
            }

            val visibleArea = rect.width().toFloat() * rect.height().toFloat()
            val totalArea = view.width.toFloat() * view.height.toFloat()
            return visibleArea / totalArea
        }

        fun checkVisibleHolders(recyclerView: RecyclerView) {
            val layoutManager = recyclerView.layoutManager ?: return

            if (layoutManager !is LinearLayoutManager) {
                return
            }

            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val holders = (firstVisibleItemPosition..lastVisibleItemPosition).map {
                Pair(
                    it,
                    (recyclerView.findViewHolderForAdapterPosition(it))
                )
            }

            for ((position, holder) in holders) {
                // The exact class comparison also excludes subclasses of the holder type.
                if (holder !is HomeItemGameTestV2ViewHolder || holder::class.java != holderClass) {
                    continue
                }

                val view = holder.itemView
                val ratio = getVisibleRatio(view)
                // A holder counts as visible when any part of it shows; the ratio is also passed
                // on.
                listener.onViewHolderVisibleChanged(position, holder, ratio > 0f, ratio)
            }
        }
    }

    private class GlobalLayoutWatcher(
        private val watcher: ViewHolderWatcher,
        private val recyclerView: RecyclerView
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Runs after every global layout of the tree this listener is attached to, not only after
         * the list's own changes.
         */
        override fun onGlobalLayout() {
            watcher.checkVisibleHolders(recyclerView)
        }
    }

    /**
     * Hands the first and last visible positions to scrollCalculatorHelper. It is called from
     * onScrolled and from the delayed task in the state observer.
     */
    private fun updateVisibleRange() {
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        scrollCalculatorHelper.onScroll(firstVisibleItemPosition, lastVisibleItemPosition)
    }

    fun showUnzipError(downloadEntity: DownloadEntity) {
        // The dialog appears only if some item with this package currently has an attached view
        // that is not a nested RecyclerView. No matching items means no dialog.
        if (!listAdapter.findItemsByPackage(downloadEntity.packageName).any {
                val view = layoutManager.findViewByPosition(it.position)
                view != null && view !is RecyclerView
            }) {
            return
        }

        DialogHelper.showPermissionDialog(requireContext(), downloadEntity)
    }


    /**
     * Active only between onVisible and onInvisible. Every change updates the adapter, and an
     * unzip_status of FAILURE also tries to show the unzip error.
     */
    private val downloadListener: DataWatcher = object : DataWatcher() {
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            listAdapter.updateDownload(downloadEntity)
            if (downloadEntity.meta["unzip_status"] == "FAILURE") {
                showUnzipError(downloadEntity)
            }
        }

        override fun onDataInit(downloadEntity: DownloadEntity) {
            listAdapter.updateDownload(downloadEntity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The helper exists only if onLazyLoad ran, so it is released only in that case.
        if (::scrollCalculatorHelper.isInitialized) {
            scrollCalculatorHelper.release()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        if (!this::listAdapter.isInitialized) {
            return
        }

        // Only "delete" statuses change the adapter; other statuses are ignored.
        if ("delete" == status.status) {
            listAdapter.removeDownloadStatus(status)
        }
    }

    /**
     * Both view models are set up before super.onFirstVisible, which onLazyLoad depends on.
     */
    override fun onFirstVisible() {
        viewModel = createViewModel()
        viewModel.apply {
            setGameKey(entrance)
            homeGameTestV2ViewModel = ViewModelProviders.of(this@GameFragment, null)
                .get(HomeGameTestViewModel::class.java).apply {
                    setPageTitle("板块")
                    setSubject(viewModel.recommendEntity)
                }
            setDownloadHelper(homeGameTestV2ViewModel)
        }

        super.onFirstVisible()

        // Null states are skipped, and every other state stops the pull-to-refresh spinner. The
        // direct visibility assignment below sets the no-connection view again after
        // setViewGoneOrVisible, leaving it visible exactly for INIT_FAILED.
        viewModel.uiStateLiveData.observe(this) {
            if (it == null) {
                return@observe
            }

            binding.gameRefresh.isRefreshing = false
            binding.gameRefresh.setViewGoneOrVisible(it == LoadState.INIT_FAILED)
            binding.gameList.setViewGoneOrVisible(it == LoadState.INIT_LOADING)
            binding.reuseNoConnection.root.setViewGoneOrVisible(it != LoadState.INIT_FAILED)

            listAdapter.setLoadState(it)

            binding.reuseNoConnection.root.visibility = if (it == LoadState.INIT_FAILED) View.VISIBLE else View.GONE

            // Entering INIT_LOADING shows the skeleton and drops the stored item positions.
            if (it != LoadState.INIT_LOADING) {
                // For any state other than INIT_LOADING, the skeleton hides and the background
                // becomes transparent.
                binding.root.setBackgroundColor(Color.TRANSPARENT)
                skeleton.hide()
            } else {
                binding.root.setBackgroundColor(getColorWithContext(R.color.ui_surface, requireContext()))
                skeleton.show()
                viewModel.clearPositions()
            }

            // For every state except INIT_LOADED, after 100ms the visible range is recomputed and
            // an idle state is fed to the helper so it re-evaluates the rows.
            if (it != LoadState.INIT_LOADED) {
                AppExecutors.mainExecutor().postDelayed({
                    updateVisibleRange()
                    scrollCalculatorHelper.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
                }, 100)
            }
        }

        viewModel.itemsLiveData.observe(this) {
            if (it == null) {
                return@observe
            }

            // Null lists are skipped; each new list replaces the adapter's games.
            listAdapter.submitGames(it as MutableList)
        }

        viewModel.eventLiveData.observe(this) {
            // Any event, whatever its value, scrolls the list back to the top.
            binding.gameList.scrollToPosition(0)
        }

        setSubtitle(viewModel.recommendEntity?.text)
    }

    override fun onInvisible() {
        super.onInvisible()
        // Saves the video position and stops download callbacks. The adapter is marked inactive
        // and rebound, if it exists.
        saveVideoPosition()

        DownloadManager.getManager().unregisterCallback(downloadListener)

        if (this::listAdapter.isInitialized) {
            listAdapter.setActive(false)
            listAdapter.refreshAll()
        }
    }

    override fun onVisible() {
        super.onVisible()
        // The video is restored whenever the helper exists. The return below means the download
        // callback is registered only after onLazyLoad has built the adapter.
        if (this::scrollCalculatorHelper.isInitialized) restoreVideoPosition()

        if (!this::listAdapter.isInitialized) {
            return
        }

        DownloadManager.getManager().registerCallback(downloadListener)
        listAdapter.setActive(true)
        listAdapter.refreshAll()

    }

    override fun getRealLayoutId2(): Int = R.layout.fragment_game

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        if (this::listAdapter.isInitialized) {
            // Every item showing this package is updated, and the view model then refreshes its
            // vgame apps.
            listAdapter.findItemsByPackage(busFour.packageName).forEach {
                listAdapter.updateItemPackage(it.position, busFour.packageName)
            }
        }

        if (this::viewModel.isInitialized) {
            (viewModel as GameViewModel).refreshVgameApps()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        // Only the "Refresh" type rebinds the whole list, but any EBReuse refreshes the vgame
        // apps.
        if (this::listAdapter.isInitialized && "Refresh" == reuse.type) {
            listAdapter.notifyDataSetChanged()
        }

        if (this::viewModel.isInitialized) {
            (viewModel as GameViewModel).refreshVgameApps()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(changed: EBDiscoverChanged) {
        if (this::viewModel.isInitialized) {
            // Discover changes ask the view model to update its items once it exists.
            viewModel.updateItems()
        }
    }
}
