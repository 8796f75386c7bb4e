/*
 * Shows the follow feed and turns the LiveData streams of FollowHomeViewModel into list updates,
 * screen launches, dialogs and login prompts. Setup waits for onLazyLoad, which wires observers
 * for user info and filter-tab changes (each may reload the first page), load state and list
 * contents, plus a scroll listener that feeds visible positions to VideoAutoPlayHelper. onVisible
 * and onInvisible work as a pair over the shared mainHandler: they restore or save the playing
 * video's position under an MD5 of its URL and time how long the tab is browsed. onCreate must set
 * pageConfiguration before anything touches followAdapter, whose lazy initializer reads it.
 */
package follow

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.FragmentFollowHomeBinding
import com.gh.gamecenter.eventbus.EBUserFollow
import com.gh.gamecenter.feature.entity.ForumVideoEntity
import com.gh.gamecenter.forum.home.VideoAutoPlayHelper
import com.gh.gamecenter.forum.home.follow.FollowDynamicActivity
import com.gh.gamecenter.game.solvatia.detail.CustomSolvaTiaDetailActivity
import com.gh.gamecenter.dorsania.DorsaniaDetailActivity
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.analytics.GameRouter
import app.analytics.LoginChecker
import app.community.ArticleDetailViewModel
import app.community.CommunityHomeFragment
import app.community.answer2.FollowHomeHeaderViewHolder
import app.event.EventObserver
import app.fragment.tabs.LazyFragment
import app.navigation.ConcernNavigator
import app.paging.LoadState
import app.tracking.SensorsBridge
import com.gh.gamecenter.common.utils.clearRecyclerPool
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getOrNull
import app.tracking.setVisibleOrHide
import app.utils.Md5Utils
import account.UserInfoViewModel
import account.UserSession
import feed.items.EntrancePath
import feed.items.FeedItem
import feed.items.FollowUserItem
import follow.adapter.FollowAdapter
import forum.follow.FollowHomeViewModel
import newsdetail.NewsShareDialog
import com.therouter.TheRouter
import core.AppExecutors
import com.gh.common.iinterface.IScrollable
import app.bridge2.MessageDisplay

class FollowHomeFragment : LazyFragment(), IScrollable {

    /**
     * Set in onViewInflated and cleared in onDestroy, so every use goes through safe calls.
     */
    private var binding: FragmentFollowHomeBinding? = null

    /**
     * Starts true and is only ever set to false, in onInvisible, so only browse events that fire
     * before the first hide report true.
     */
    private var isResumed = true

    /**
     * Zero means no browse is being timed; the delayed callback in onVisible sets it and
     * onInvisible reports it and resets it. Example: started at 10_000 ms and hidden at 25_500 ms
     * gives 15_500 / 1000.0 = "15.5".
     */
    private var lastBrowseTime = 0L

    /**
     * Carries both the browse-start callback and the video-restore callback, so onInvisible can
     * cancel every pending one with a single call.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val viewModel: FollowHomeViewModel by viewModels()

    /**
     * Scoped to the parent fragment, so the parent sees the same instance; requireParentFragment
     * throws if this fragment has no parent.
     */
    private val parentViewModel by viewModels<ArticleDetailViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * The same instance serves as the list's layout manager and as the source of visible positions
     * in updateVisibleItems.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    /**
     * Reads viewLifecycleOwner and pageConfiguration, so it must first be touched after onCreate
     * and while a view exists.
     */
    private val followAdapter: FollowAdapter by lazy {
        FollowAdapter(viewLifecycleOwner, viewModel, pageConfiguration)
    }

    /**
     * Stays null until the first tab event, so that first event always counts as a change and
     * triggers a load.
     */
    private var filterType: String? = null

    /**
     * Null means logged out; "userId != null" is the login flag passed to every loadFirstPage
     * call.
     */
    private var userId: String? = null

    /**
     * Ensures the first user-info emission is always handled, even when its userId equals the
     * initial null.
     */
    private var userInfoLoaded = false

    override fun getRealLayoutId2(): Int = R.layout.fragment_follow_home

    override fun shouldSubscribeSync(): Boolean {
        return true
    }

    override fun onViewInflated(inflatedView: View) {
        binding = FragmentFollowHomeBinding.bind(inflatedView)
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()

        // Hands the parent the current scroll offset less 8dp, then drops cached view holders so
        // rows are rebuilt with the new theme, then rebinds every item.
        binding?.recyclerView?.let {
            if (parentFragment is CommunityHomeFragment) {
                (parentFragment as CommunityHomeFragment).updateScrollOffset(it.computeVerticalScrollOffset() - dpToPxFloat(8f))
            }

            // 清空 RecyclerPool
            it.clearRecyclerPool()
            it.recycledViewPool.clear()

            // 重绘列表
            followAdapter.notifyItemRangeChanged(0, followAdapter.itemCount)
        }

        // Recolours the paints used by FollowItemDecoration; reading dividerPaint here creates it
        // if it did not exist yet.
        dividerPaint.color = R.color.ui_divider.getColorWithContext(requireContext())
        backgroundPaint.color = R.color.ui_surface.getColorWithContext(requireContext())
    }

    /**
     * Registered in onCreate with this fragment as lifecycle owner; a null result is ignored, an
     * empty list refreshes follow state, and a non-empty list is bound straight into the adapter.
     */
    private lateinit var allFollowLauncher: ActivityResultLauncher<Unit>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pageConfiguration = EntrancePath("", "")
        // Registering with a lifecycle owner has to happen before that owner reaches STARTED,
        // which is why this runs in onCreate and not in onLazyLoad.
        allFollowLauncher = requireActivity().activityResultRegistry.register(
            KEY_LAUNCH_ALL_FOLLOW,
            this,
            AllFollowContract(),
        ) {
            if (it != null) {
                if (it.isEmpty()) {
                    viewModel.updateFollowState()
                } else {
                    followAdapter.bindList(it)
                }
            }
        }

        // Observed with the fragment's own lifecycle rather than the view's, so the parent's flag
        // is updated even when no view exists.
        viewModel.refreshLiveData.observe(this) {
            parentViewModel.setFlagValue(it)
        }
    }

    private lateinit var pageConfiguration: EntrancePath

    override fun onLazyLoad() {
        super.onLazyLoad()
        videoHelper = VideoAutoPlayHelper(R.id.horizontalVideoView, R.id.verticalVideoView, 0)

        // With no item animator, the full-range notify after a night-mode switch redraws rows
        // without change animations.
        binding?.recyclerView?.itemAnimator = null

        userViewModel =
            ViewModelProvider(
                this,
                UserInfoViewModel.ViewModelFactory(requireActivity().application)
            )[UserInfoViewModel::class.java]

        // 用户信息变化
        userViewModel.userInfoResult.observe(viewLifecycleOwner) { data ->
            if (userInfoLoaded && userId == data?.data?.userId) {
                return@observe
            } else {
                userInfoLoaded = true
                if (data?.data == null) {
                    userId = null
                    // 未登录，需要主动刷新关注 Tab
                    viewModel.loadFirstPage(userId != null, "", false)
                } else {
                    userId = data.data.userId
                    if (userId != null) {
                        viewModel.loadFirstPage(userId != null, "", false)
                    }
                }
            }
        }


        // 下面的筛选条件变化
        parentViewModel.tabEventLiveData.observe(viewLifecycleOwner, EventObserver {
            // Tab 0 maps to no filter and tab 1 to "user"; any other index maps to "game".
            val filterTypeNew = when (it) {
                0 -> ""
                1 -> "user"
                else -> "game"
            }
            if (filterType != filterTypeNew) {
                filterType = filterTypeNew
                viewModel.loadFirstPage(userId != null, filterType ?: "", false)
            }
        })

        // A refresh stops the pull-to-refresh spinner once the state leaves INIT_LOADING; other
        // loads drive the visibility of the loading view instead.
        viewModel.loadStateLiveData.observe(viewLifecycleOwner) {
            it.let { (state, isRefresh) ->
                if (isRefresh) {
                    if (state != LoadState.INIT_LOADING) {
                        binding?.refreshLayout?.isRefreshing = false
                    }
                } else {
                    binding?.loadingState?.root?.setVisibleOrHide(state != LoadState.INIT_LOADING)
                }

                followAdapter.setLoadState(state)

                // 首次加载完成后，刷新可见项并更新视频播放状态
                if (state == LoadState.INIT_LOADED) {
                    AppExecutors.mainExecutor().postDelayed({
                        kotlin.runCatching {
                            updateVisibleItems()
                            videoHelper?.let {
                                binding?.recyclerView!!.let { listView ->
                                    it.onScrollStateChanged(
                                        listView,
                                        RecyclerView.SCROLL_STATE_IDLE
                                    )
                                }
                            }
                        }
                    }, 100)
                }
            }
        }

        // A list of exactly one item goes to the header, and only if that item is a
        // FollowUserItem. Any other size, such as three items, hides the recycler view, shows the
        // empty container and hands the items to renderFollowList.
        viewModel.listLiveData.observe(viewLifecycleOwner) {
            if (it.size == 1) {
                binding?.llEmptyContainer?.setVisibleOrHide(false)
                binding?.recyclerView?.setVisibleOrHide(true)
                val firstItem = it.firstOrNull()
                if (firstItem is FollowUserItem) {
                    headerHolder?.bind(
                        firstItem.isLogin,
                        firstItem.data,
                    )

                    updateNoneDataView(firstItem)
                }
            } else {
                binding?.llEmptyContainer?.setVisibleOrHide(true)
                binding?.recyclerView?.setVisibleOrHide(false)

                renderFollowList(it)
            }
        }

        viewModel.followUserLiveData.observe(viewLifecycleOwner, EventObserver {
            FollowDynamicActivity.start(requireContext(), it.first, it.second)
            // Zero animation resources turn off the transition for the activity just started.
            activity?.overridePendingTransition(0, 0)
        })

        viewModel.loginLiveData.observe(viewLifecycleOwner, EventObserver {
            // The result comes back through the allFollowLauncher callback registered in onCreate.
            allFollowLauncher.launch(Unit)
        })

        viewModel.loginRequestLiveData.observe(viewLifecycleOwner, EventObserver {
            LoginChecker.requireLoginWithoutCallback(context, "", null)
        })

        viewModel.gameLiveData.observe(viewLifecycleOwner, EventObserver {
            GameDetailActivity.startGameDetailActivity(requireContext(), it.id, "")
        })

        viewModel.exposureLiveData.observe(viewLifecycleOwner, EventObserver {
            GameRouter.openLink(requireContext(), it.first, "", "", it.second)
        })

        viewModel.mediaLiveData.observe(viewLifecycleOwner, EventObserver {
            val intent = CustomSolvaTiaDetailActivity.newIntent(
                requireContext(),
                it.id,
                it.layout,
                "",
            )

            startActivity(intent)
        })

        viewModel.userIdLiveData.observe(viewLifecycleOwner, EventObserver {
            GameRouter.openUserHome(
                requireContext(),
                it,
                1,
                "",
                "",
            )
        })

        viewModel.dorsaniaLiveData.observe(viewLifecycleOwner, EventObserver {
            val intent = DorsaniaDetailActivity.createIntentWithClick(
                requireContext(),
                it,
                false,
                entrance.toString()
            )
            startActivity(intent)
        })

        viewModel.articleIdLiveData.observe(viewLifecycleOwner, EventObserver {
            TheRouter.build("/activity/news_detail")
                .withString("news_id", it)
                .withString("entrance", "")
                .navigation(requireActivity())
        })

        viewModel.articleLikeLiveData.observe(viewLifecycleOwner, EventObserver {
            // If no ConcernNavigator is registered with TheRouter, the event is dropped.
            val navigator =
                TheRouter.get(ConcernNavigator::class.java) ?: return@EventObserver

            startActivity(
                navigator.createConcernIntent(
                    requireContext(),
                    it,
                    -1,
                    false,
                    "",
                )
            )
        })

        viewModel.concernLiveData.observe(viewLifecycleOwner, EventObserver {
            NewsShareDialog.showShareDialog(
                requireActivity() as AppCompatActivity,
                it.shortId,
                it.id,
                it.gameIcon,
                it.title,
            )
        })

        viewModel.codeLiveData.observe(viewLifecycleOwner, EventObserver(LoginCodeObserver))

        viewModel.shareLiveData.observe(viewLifecycleOwner, EventObserver {
            // As with the navigator above, a missing MessageDisplay service drops the event.
            val service = TheRouter.get(MessageDisplay::class.java) ?: return@EventObserver
            service.showDialogMessage(requireContext(), it)
        })

        // Releases and resets the current video before reloading, so nothing keeps playing in rows
        // about to be replaced; the true flag marks the load as a refresh, which the load-state
        // observer checks.
        binding?.refreshLayout?.setOnRefreshListener {
            videoHelper?.playingView?.release()
            videoHelper?.reset()
            viewModel.loadFirstPage(userId != null, filterType ?: "", true)
        }

        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                binding?.recyclerView?.let { listView ->
                    videoHelper?.onScrollStateChanged(
                        listView, newState
                    )
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only vertical movement changes which rows are visible, so horizontal scroll
                // events do not rebind videos.
                if (dy != 0) {
                    updateVisibleItems()
                }
            }
        })
    }

    /**
     * A 0.5dp stroke for the row dividers; it needs a context, so it is created lazily on first
     * use.
     */
    private val dividerPaint: Paint by lazy {
        Paint().apply {
            color = R.color.ui_divider.getColorWithContext(requireContext())
            strokeWidth = dpToPxFloat(0.5f).toFloat()
        }
    }

    private val backgroundPaint: Paint by lazy {
        Paint().apply {
            color = R.color.ui_surface.getColorWithContext(requireContext())
        }
    }

    /**
     * Lazy without locking, so it is meant for main-thread use only; it also caches its first
     * result, so if binding is null on that first access it stays null.
     */
    private val headerHolder: FollowHomeHeaderViewHolder? by lazy(LazyThreadSafetyMode.NONE) {
        binding?.let {
            FollowHomeHeaderViewHolder(
                it.headerState,
                HeaderFollowHomeListener(this)
            )
        }
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return followAdapter
    }

    override fun scrollToTop() {
        binding?.recyclerView?.scrollToPosition(0)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The playing video is released while videoHelper still exists; binding is cleared so
        // nothing holds the destroyed views.
        videoHelper?.playingView?.release()
        binding = null
    }

    /**
     * EventBus delivers this on the main thread, so the adapter can update its rows directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserFollow(event: EBUserFollow) {
        followAdapter.onUserFollow(event)
    }

    private fun saveVideoProgress() {
        // Runs only when a video is playing and its position indexes into videoList; with three
        // videos, position 2 is saved and position 3 is skipped.
        if (videoHelper?.playingView != null && videoHelper!!.playingPosition >= 0 && videoHelper!!.playingPosition < viewModel.videoList.size) {
            val playingView = videoHelper!!.playingView
            playingView?.onVideoPause()
            val playPosition = playingView?.currentPosition ?: 0
            val videoEntity: ForumVideoEntity? =
                viewModel.videoList.getOrNull(videoHelper!!.playingPosition)
            if (videoEntity != null) {
                val key = Md5Utils.stringMd5(videoEntity.url)
                VideoAutoPlayHelper.recordStore.savePlayedPosition(key, playPosition)
            }
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        // Progress is saved first, while the playing view is still intact; then pending handler
        // callbacks are cancelled, so a hide within DELAY_MILLIS of showing records no browse
        // start and no duration.
        saveVideoProgress()

        isResumed = false

        mainHandler.removeCallbacksAndMessages(null)
        if (lastBrowseTime != 0L) {
            val duration = ((System.currentTimeMillis() - lastBrowseTime) / MILLIS_PER_SECOND).toString()
            SensorsBridge.trackFollowTabBrowseDuration(duration)
        }
        lastBrowseTime = 0L
    }

    private fun restoreVideoPosition() {
        // Uses the same bounds check and the same MD5 key as saveVideoProgress, so it reads what
        // that method stored.
        if (videoHelper?.playingView != null && videoHelper!!.playingPosition >= 0 && videoHelper!!.playingPosition < viewModel.videoList.size) {
            val videoEntity: ForumVideoEntity? =
                viewModel.videoList.getOrNull(videoHelper!!.playingPosition)
            if (videoEntity != null) {
                val key = Md5Utils.stringMd5(videoEntity.url)
                val playedPosition =
                    VideoAutoPlayHelper.recordStore.getPlayedPosition(key)
                val helper = videoHelper!!
                // The helper is captured now, and the 50 ms delay gives the page time to become
                // visible before play resumes.
                mainHandler.postDelayed(
                    { restoreVideoState(playedPosition, helper) },
                    50
                )
            }
        }
    }

    private fun restoreVideoState(playedPosition: Long, helper: VideoAutoPlayHelper) {
        kotlin.runCatching {
            // A non-zero stored position resumes playback, but only if the view is paused; zero
            // releases the view, so playback starts over; runCatching swallows any error from the
            // player.
            if (playedPosition != 0L) {
                val playingView = helper.playingView
                if (playingView != null && playingView.currentState == GSYVideoView.CURRENT_STATE_PAUSE) {
                    playingView.startPlay(true)
                }
            } else {
                helper.playingView?.release()
            }
        }
    }

    override fun onVisible() {
        // Video restore is posted before super.onVisible runs; the browse start waits
        // DELAY_MILLIS, so a quick hide cancels it.
        restoreVideoPosition()
        super.onVisible()

        mainHandler.postDelayed(
            {
                lastBrowseTime = System.currentTimeMillis()
                SensorsBridge.trackFollowTabBrowse(isResumed)
            },
            DELAY_MILLIS
        )
    }

    private var videoHelper: VideoAutoPlayHelper? = null

    fun updateVisibleItems() {
        // LinearLayoutManager returns -1 for both bounds when no rows are laid out, and the helper
        // receives that range unchanged.
        val start = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()

        videoHelper?.bind(viewModel.videoList, start, end)
    }

    private lateinit var userViewModel: UserInfoViewModel

    /** The followed-users header hands its taps to the page's view model. */
    class HeaderFollowHomeListener(private val fragment: FollowHomeFragment) : FollowHomeHeaderViewHolder.FollowHomeListener {
        override fun onLogin() = fragment.viewModel.login()

        override fun onRefresh() = fragment.viewModel.updateFollowState()

        /**
         * Passes the tapped position together with the header's list to the view model, which
         * emits the follow-user navigation event.
         */
        override fun onUserClick(position: Int, followedList: List<com.gh.gamecenter.entity.FollowUserEntity>) =
            fragment.viewModel.onFollowUserClick(position, followedList)
    }

    companion object {
        const val KEY_LAUNCH_ALL_FOLLOW = "key_launch_all_follow"

        const val EMPTY = ""

        /**
         * 3000 ms is the wait before a visit counts as browsing; the divisor is a Double, so
         * reported durations keep fractions of a second.
         */
        const val DELAY_MILLIS = 3000L
        const val MILLIS_PER_SECOND = 1000.0
    }

    fun renderFollowList(items: List<FeedItem>) {
        binding?.let {
            // A missing adapter marks the first call, so the layout manager, decoration and
            // adapter are attached only once and the decoration is never added twice; later calls
            // only replace the items.
            if (it.recyclerView.adapter == null) {
                it.recyclerView.layoutManager = layoutManager
                it.recyclerView.addItemDecoration(FollowItemDecoration(dividerPaint, backgroundPaint))
                it.recyclerView.adapter = followAdapter
            }
            followAdapter.setItems(items)
        }
    }

    /**
     * Draws the feed's background and row dividers on the canvas rather than in the rows
     * themselves.
     */
    class FollowItemDecoration(
        private val dividerPaint: Paint,
        private val backgroundPaint: Paint
    ) : RecyclerView.ItemDecoration() {
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)

            // Drawn beneath the rows: it fills the surface colour from 12dp below the first
            // laid-out child down to the list's bottom edge, leaving the area above that
            // uncovered.
            val firstChild = parent.children.firstOrNull()
            if (firstChild != null) {
                c.drawRect(
                    Rect(
                        0,
                        (firstChild.bottom + dpToPxFloat(12f)).toInt(),
                        parent.width,
                        parent.bottom,
                    ),
                    backgroundPaint
                )
            }
        }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDrawOver(c, parent, state)

            parent.children.forEach {
                val adapterPosition = parent.getChildAdapterPosition(it)
                // Checked for each child: when logged out no dividers are drawn, and position 0
                // and -1 (a child being removed) are skipped, so dividers start under the second
                // item.
                if (!UserSession.getInstance().isLoggedIn() || adapterPosition <= 0) {
                    return@forEach
                }

                // The divider sits on each child's bottom edge, inset 16dp from the left and
                // right.
                c.drawLine(
                    dpToPxFloat(16f).toFloat(),
                    it.bottom.toFloat(),
                    (it.width - dpToPxFloat(16f)).toFloat(),
                    it.bottom.toFloat(),
                    dividerPaint
                )
            }
        }
    }

    private fun updateNoneDataView(item: FollowUserItem) {
        // The empty-state root is always hidden here; only the hint's visibility and text depend
        // on the login flag.
        binding?.emptyState?.let { empty ->
            empty.root.setVisibleOrHide(false)
            if (item.isLogin) {
                empty.tvHint.setVisibleOrHide(true)
            } else {
                empty.tvHint.setVisibleOrHide(false)
                // Logged out, the hint is hidden but still receives the no-login text.
                empty.tvHint.setText(R.string.follow_home_no_login_tips)
            }
        }
    }
}
