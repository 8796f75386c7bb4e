/*
 * Shows a feed of content from followed users and games in a RecyclerView, autoplays its videos
 * through VideoAutoPlayHelper, and turns FollowHomeViewModel signals into screen launches. Login
 * results from UserViewModel and tab events from the parent's CommunityHomeViewModel call
 * followViewModel.loadData. The resulting feed goes either to the header and empty-state views or
 * to the adapter, and list-state updates drive the refresh spinner, the loading view and the
 * adapter's footer state. onCreate must assign pageConfiguration and register the launcher before
 * the lazy adapter is first read, and onAfterLazyLoad wires every view observer after
 * onViewInflated has set the binding. onShown and onHidden resume or pause video and time how long
 * the page stays visible.
 */
package com.gh.gamecenter.forum.home.follow.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.LazyFragment
import com.gh.gamecenter.common.utils.clearRecycler
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.FragmentFollowHomeBinding
import com.gh.gamecenter.entity.FollowUserEntity
import com.gh.gamecenter.eventbus.EBUserFollow
import com.gh.gamecenter.forum.home.VideoAutoPlayHelper
import com.gh.gamecenter.forum.home.CommunityHomeFragment
import com.gh.gamecenter.forum.home.CommunityHomeViewModel
import com.gh.gamecenter.forum.home.follow.AllFollowActivity
import com.gh.gamecenter.forum.home.follow.FollowDynamicActivity
import com.gh.gamecenter.forum.home.follow.adapter.FollowHomeAdapter
import com.gh.gamecenter.forum.home.follow.viewholder.FollowHomeHeaderViewHolder
import com.gh.gamecenter.forum.home.follow.viewmodel.FollowHomeViewModel
import com.gh.gamecenter.game.solvatia.detail.CustomSolvaTiaDetailActivity
import com.gh.gamecenter.dorsania.DorsaniaDetailActivity
import com.gh.gamecenter.livedata.EventObserver
import com.gh.gamecenter.login.user.UserViewModel
import newsdetail.NewsShareDialog
import core.AppExecutors
import feed.items.FeedItem
import feed.FollowHeaderItem
import feed.PageConfiguration
import forum.ForumServiceProvider
import com.gh.common.iinterface.IScrollable
import com.gh.common.util.MD5Utils
import app.analytics.DialogHelper
import app.analytics.GameRouter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import share.ShareService
import app.paging.LoadState
import helper.AnalyticsTracker
import com.therouter.TheRouter
import account.UserSession as UserManager

/**
 * refreshCurrentPage only scrolls the list back to the top; it does not reload data.
 */
class FollowHomeFragment : LazyFragment(), IScrollable {
    private lateinit var userViewModel: UserViewModel
    /**
     * Set from the login result; whether it is null is the logged-in flag passed to every loadData
     * call.
     */
    private var userId: String? = null
    /**
     * Last tab filter sent to loadData; it starts as null, so the first tab event always differs
     * from it and triggers a load.
     */
    private var filterType: String? = null
    /**
     * Set in onViewInflated and cleared in onDestroy, so every access goes through a null-safe
     * call.
     */
    private var binding: FragmentFollowHomeBinding? = null
    /**
     * False until the first login result arrives; together with userId it lets the observer skip
     * repeated results for the same user.
     */
    private var userInfoReady = false
    /**
     * Assigned in onCreate; the lazy adapter reads it, so the adapter must not be created earlier.
     */
    private lateinit var pageConfiguration: PageConfiguration

    override fun needsSyncObserver() = true

    private val followViewModel: FollowHomeViewModel by viewModels()
    /**
     * Scoped to the parent fragment so tab selection and login status are shared with it;
     * requireParentFragment throws if there is no parent.
     */
    private val communityViewModel: CommunityHomeViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Reading the lazy adapter here creates it on first call, which needs pageConfiguration and
     * the view lifecycle owner to exist.
     */
    override fun getSyncAdapter(): RecyclerView.Adapter<*> {
        return adapter
    }

    // 视频相关
    private var videoManager: VideoAutoPlayHelper? = null
    /**
     * Cleared in onHidden and passed to the show-logging task; nothing in this class sets it back
     * to true.
     */
    private var isPageActive = true
    /**
     * Holds the delayed show-logging task so onHidden can cancel it if the page is hidden within
     * POST_DELAY_MILLIS.
     */
    private val delayHandler = Handler(Looper.getMainLooper())

    /**
     * Pauses the playing view and stores its position, keyed by the MD5 of the video URL, so
     * preloadVideo can pick up from it later; the bounds check keeps the playing index inside the
     * view model's video list.
     */
    private fun releaseCurrentVideo() {
        videoManager?.apply {
            if (getPlayingView() != null && getPlayingPosition() >= 0 && getPlayingPosition() < followViewModel.getVideoList().size) {
                getPlayingView()?.onVideoPause()
                val videoView = this.getPlayingView()
                // Falls back to 0 when the playing view is gone.
                val currentPosition =
                    videoView?.getCurrentPosition() ?: 0.toLong()

                val videoEntity = followViewModel.getVideoList().getListItemSafely(getPlayingPosition())

                videoEntity?.let {
                    val contentMD5 = MD5Utils.getContentMD5(it.getUrl())
                    VideoAutoPlayHelper.recordStore.savePlayedPosition(contentMD5, currentPosition)
                }
            }
        }
    }

    /**
     * The video is saved before the pending show log is cancelled and stay time is logged.
     */
    override fun onHidden() {
        super.onHidden()

        releaseCurrentVideo()

        isPageActive = false
        delayHandler.removeCallbacksAndMessages(null)

        // A zero stamp means the delayed show task never ran, so nothing is logged. Example: the
        // stamp is set 3000 ms after showing and the page is hidden 15000 ms later, giving 15000 /
        // 1000.0 = 15.0, logged as "15.0".
        if (resumeTimeMillis != 0L) {
            val timeMillis = (System.currentTimeMillis() - resumeTimeMillis) / MILLIS_TO_SECONDS
            AnalyticsTracker.logFollowPageStay(timeMillis.toString())
        }
        resumeTimeMillis = 0L
    }

    /**
     * Reads the stored position for the current video and, after 50 ms on mBaseHandler, resumes a
     * paused player when a position was stored or releases the player when the stored value is
     * zero; exceptions inside the task are caught and ignored.
     */
    fun preloadVideo() {
        videoManager?.apply {
            if (getPlayingView() != null && getPlayingPosition() >= 0 && getPlayingPosition() < followViewModel.getVideoList().size) {
                val videoEntity = followViewModel.getVideoList().getListItemSafely(getPlayingPosition())

                videoEntity?.let {
                    val contentMD5 = MD5Utils.getContentMD5(it.getUrl())
                    val position = VideoAutoPlayHelper.recordStore.getPlayedPosition(contentMD5)

                    mBaseHandler.postDelayed({
                        try {
                            if (position != 0L) {
                                // 5 为播放器的暂停状态
                                if (getPlayingView()?.currentState == 5) {
                                    getPlayingView()?.startPlay(true)
                                }
                            } else {
                                getPlayingView()?.release()
                            }
                        } catch (e: Throwable) {
                        }
                    }, 50)
                }
            }
        }
    }

    private var resumeTimeMillis = 0L
    override fun onShown() {
        // Take care of this order
        preloadVideo()
        super.onShown()

        // The stamp and show event are recorded only if the page stays visible for
        // POST_DELAY_MILLIS, because onHidden removes this callback.
        delayHandler.postDelayed({
            resumeTimeMillis = System.currentTimeMillis()
            AnalyticsTracker.logFollowPageShow(isPageActive)
        }, POST_DELAY_MILLIS)
    }

    /**
     * Passes the current visible range to the video helper; LinearLayoutManager reports
     * RecyclerView.NO_POSITION (-1) for both ends when no child is laid out.
     */
    fun notifyVisibleItems() {
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        videoManager?.bind(followViewModel.getVideoList(), first, last)
    }

    /**
     * Lazy because it needs a context; onNightModeChanged re-applies its color, and its stroke is
     * 0.5 dp.
     */
    private val dividerPaint by lazy {
        Paint().apply {
            color = getColorByIdWithContext(R.color.divider, requireContext())
            strokeWidth = 0.5f.dpToPx().toFloat()
        }
    }

    private val backgroundPaint by lazy {
        Paint().apply {
            color = getColorByIdWithContext(R.color.ui_background, requireContext())
        }
    }

    private val layoutManager by lazy {
        LinearLayoutManager(context)
    }

    /**
     * Created on first access with the view lifecycle owner, so it can only be read once the
     * fragment's view exists.
     */
    private val adapter by lazy {
        FollowHomeAdapter(
            viewLifecycleOwner,
            followViewModel,
            pageConfiguration,
        )
    }

    /**
     * Not synchronized, so it is meant for main-thread use; clicking the header launches the
     * all-follow screen through allFollowLauncher.
     */
    private val headerHolder by lazy(LazyThreadSafetyMode.NONE) {
        binding?.run { FollowHomeHeaderViewHolder(layoutHeader) { allFollowLauncher.launch(Unit) } }
    }

    private lateinit var allFollowLauncher: ActivityResultLauncher<Unit>

    /**
     * The adapter check makes the first call attach the layout manager, the divider decoration and
     * the adapter only once; later calls just submit the new list.
     */
    fun updateFollowList(list: List<FeedItem>) {
        binding?.run {
            if (recyclerView.adapter == null) {
                with(recyclerView) {
                    layoutManager = this@FollowHomeFragment.layoutManager
                    addItemDecoration(
                        FollowItemDecoration(
                            dividerPaint,
                            backgroundPaint,
                        )
                    )
                    adapter = this@FollowHomeFragment.adapter
                }
            }
            adapter.submitList(list)
        }
    }

    /**
     * 根据登录状态更新空数据提示
     */
    fun updateHeader(item: FollowHeaderItem) {
        // Returns early when the layout has no emptyState binding; the empty-state root gets the
        // same flag in both branches, and only the hint's flag and, when logged out, its text
        // differ.
        binding?.let {
            val headerBinding = it.emptyState ?: return

            setViewGoneOrVisible(headerBinding.root, false)

            if (item.isLogin()) {
                setViewGoneOrVisible(headerBinding.tvHint, true)
            } else {
                setViewGoneOrVisible(headerBinding.tvHint, false)
                headerBinding.tvHint.setText(R.string.follow_home_no_login_tips)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are empty strings; this must run before anything reads the lazy adapter.
        pageConfiguration = PageConfiguration("", "")

        // Registered on the activity's registry with a fixed key and this fragment as lifecycle
        // owner. A null result, when no intent comes back, is ignored, an empty list reloads the
        // follow list, and a non-empty list updates the adapter's follow users in place.
        allFollowLauncher =
            requireActivity().activityResultRegistry.register(
                LAUNCH_ALL_FOLLOW_KEY,
                this,
                object : ActivityResultContract<Unit, List<FollowUserEntity>?>() {
                    override fun createIntent(context: Context, input: Unit): Intent {
                        return Intent(context, AllFollowActivity::class.java)
                    }

                    override fun parseResult(resultCode: Int, intent: Intent?): List<FollowUserEntity>? {
                        // The list is read under the simple class name of FollowUserEntity, so a
                        // result sent under any other key parses as null.
                        return intent?.getParcelableArrayListExtra(FollowUserEntity::class.java.simpleName)
                    }
                },
            ) { list ->
                if (list != null) {
                    if (list.isEmpty()) {
                        followViewModel.refreshFollows()
                    } else {
                        adapter.updateFollowUsers(list)
                    }
                }
            }

        // Observed with the fragment's own lifecycle rather than the view's, so the parent keeps
        // getting login status while the view is torn down.
        followViewModel.getLoginStatus().observe(this) {
            communityViewModel.setLoginStatus(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        videoManager?.getPlayingView()?.release()
        binding = null
    }

    /**
     * Delivered on the main thread, so the adapter can update follow state directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserFollow(change: EBUserFollow) {
        adapter.notifyUserFollowChanged(change)
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        binding?.run {
            val recycler = recyclerView
            // Keeps the parent's top background aligned with the list scroll. Example: an offset
            // of 100 px with 8 dp equal to 16 px gives 84.
            if (parentFragment is CommunityHomeFragment) {
                val parentFragment = parentFragment as CommunityHomeFragment
                parentFragment.updateTopBgTranslation(
                    recycler.computeVerticalScrollOffset() - 8F.dpToPx(),
                )
            }
            // Clearing the attached views and the recycled pool forces view holders to be rebuilt
            // with the new theme's resources before every item is rebound.
            recycler.clearRecycler()
            recycler.recycledViewPool.clear()
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
        // The lazy paints keep their first colors, so they are set again here for the decoration.
        dividerPaint.color = getColorByIdWithContext(R.color.divider, requireContext())
        backgroundPaint.color = getColorByIdWithContext(R.color.ui_background, requireContext())
    }

    override fun onAfterLazyLoad() {
        super.onAfterLazyLoad()
        // Created here rather than in onCreate, so the video calls that run earlier are skipped
        // through the null-safe access.
        videoManager =
            VideoAutoPlayHelper(R.id.horizontalVideoView, R.id.verticalVideoView, 0)

        binding?.run {
            recyclerView.itemAnimator = null
        }

        userViewModel =
            ViewModelProviders.of(
                this,
                UserViewModel.Factory(requireActivity().application),
            ).get(
                UserViewModel::class.java,
            )

        // Skips a result once one has been handled and the user id is unchanged. Trace: no data
        // gives userId null and loadData(false); a second null result is skipped; a login with id
        // "a" gives loadData(true); data with a null id clears userId without loading.
        userViewModel.getLoginResult().observe(viewLifecycleOwner) { response ->
            if (userInfoReady && userId == response?.data?.getUserId()) {
                return@observe
            }
            userInfoReady = true
            if (response?.data == null) {
                userId = null
                followViewModel.loadData(userId != null, isRefresh = false)
            } else {
                userId = response.data.getUserId()
                if (userId != null) {
                    followViewModel.loadData(userId != null, isRefresh = false)
                }
            }
        }

        // Maps tab index 0 to "", 1 to "user" and any other index to "game", and reloads only when
        // the filter actually changes.
        communityViewModel.getTabs().observe(viewLifecycleOwner, EventObserver { index ->
            val type = when (index) {
                0 -> ""
                1 -> "user"
                else -> "game"
            }
            if (filterType != type) {
                filterType = type
                followViewModel.loadData(userId != null, filterType ?: "", false)
            }
        })

        // On a refresh the spinner stops once the state leaves INIT_LOADING; otherwise the loading
        // view's flag depends on whether the state is INIT_LOADING. Either way the adapter gets
        // the state for its footer.
        followViewModel.getListStateLiveData().observe(viewLifecycleOwner) { (state, isRefresh) ->
            if (isRefresh) {
                if (state != LoadState.INIT_LOADING) {
                    binding?.refreshLayout?.isRefreshing = false
                }
            } else {
                binding?.loadingState?.root?.let {
                    setViewGoneOrVisible(it, state != LoadState.INIT_LOADING)
                }
            }
            adapter.setLoadState(state)
            // After the first load, waits 100 ms so the visible positions are read after the new
            // items are laid out, then binds videos and reports an idle scroll state (0) to start
            // autoplay.
            if (state == LoadState.INIT_LOADED) {
                AppExecutors.mainThread.executeDelayed({
                    try {
                        notifyVisibleItems()
                        videoManager?.onScrollStateChanged(binding?.recyclerView!!, 0)
                    } catch (e: Throwable) {
                    }
                }, 100L)
            }
        }
        // A one-item list is handled as header only: its FollowHeaderItem is bound to the header
        // holder and the empty-state hint, and nothing is submitted. Longer lists go to
        // updateFollowList, with the container and recycler flags swapped.
        followViewModel.getFeedLiveData().observe(viewLifecycleOwner) { list ->
            if (list.size == 1) {
                binding?.llEmptyContainer?.let { setViewGoneOrVisible(it, false) }
                binding?.recyclerView?.let { setViewGoneOrVisible(it, true) }
                (list.firstOrNull() as? FollowHeaderItem)?.let {
                    headerHolder?.bindData(it.isLogin(), it.getFollowUsers())
                    updateHeader(it)
                }
            } else {
                binding?.llEmptyContainer?.let { setViewGoneOrVisible(it, true) }
                binding?.recyclerView?.let { setViewGoneOrVisible(it, false) }
                updateFollowList(list)
            }
        }
        // The remaining observers each turn a one-shot view-model event into navigation; this one
        // opens the dynamic screen with no transition animation.
        followViewModel.getFollowUsersLiveData().observe(viewLifecycleOwner, EventObserver { (position, users) ->
            FollowDynamicActivity.start(requireContext(), position, users)
            activity?.overridePendingTransition(0, 0)
        })
        followViewModel.getFollowSignal().observe(viewLifecycleOwner, EventObserver {
            allFollowLauncher.launch(Unit)
        })
        followViewModel.getLoginSignal().observe(viewLifecycleOwner, EventObserver {
            DialogHelper.showLoginDialog(context, "", null)
        })
        followViewModel.getExposureSignal().observe(viewLifecycleOwner, EventObserver { (link, exposureEvent) ->
            GameRouter.openLink(requireContext(), link, "", "", exposureEvent)
        })
        followViewModel.getGameLiveData().observe(viewLifecycleOwner, EventObserver {
            GameDetailActivity.startGameDetailActivity(requireContext(), it.getId(), "", it.getExposureEvent())
        })
        followViewModel.getCollectionSignal().observe(viewLifecycleOwner, EventObserver {
            startActivity(
                CustomSolvaTiaDetailActivity.getIntent(requireContext(), it.getCollectionId(), it.getTitle(), "")
            )
        })
        followViewModel.getUserSignal().observe(viewLifecycleOwner, EventObserver {
            GameRouter.openUserHome(requireContext(), it, 1, "", "")
        })
        followViewModel.getDorsaniaSignal().observe(viewLifecycleOwner, EventObserver {
            startActivity(DorsaniaDetailActivity.getIntent(requireContext(), it, false, entrance + ""))
        })
        followViewModel.getArticleLinkSignal().observe(viewLifecycleOwner, EventObserver {
            TheRouter.build("/app/newsDetailActivity")
                .withString("newsId", it)
                .withString("entrance", "")
                .navigation(requireActivity())
        })
        // When no ForumServiceProvider is registered with the router, the event does nothing.
        followViewModel.getCodeSignal().observe(viewLifecycleOwner, EventObserver { code ->
            val forumService = TheRouter.get(ForumServiceProvider::class.java)
            forumService?.let {
                val detailIntent =
                    forumService.getDetailIntent(requireContext(), code, -1, false, "")
                startActivity(detailIntent)
            }
        })
        followViewModel.getConcernSignal().observe(viewLifecycleOwner, EventObserver {
            NewsShareDialog.show(
                requireActivity() as AppCompatActivity,
                it.getLink(),
                it.getIcon(),
                it.getName(),
                it.getContent(),
            )
        })

        followViewModel.getConcernFlagLiveData().observe(viewLifecycleOwner, EventObserver {})

        // When no ShareService is registered, the share request is dropped.
        followViewModel.getCommentCodeSignal().observe(viewLifecycleOwner, EventObserver {
            val service = TheRouter.get(ShareService::class.java)
            if (service != null) {
                service.share(
                    requireContext(),
                    it,
                )
            }
        })

        // The player is released and the helper reset before reloading, and the true refresh flag
        // routes the list-state updates to the spinner branch.
        binding?.refreshLayout?.setOnRefreshListener {
            videoManager?.getPlayingView()?.release()
            videoManager?.reset()
            followViewModel.loadData(userId != null, filterType ?: "", true)
        }

        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                binding?.let {
                    videoManager?.onScrollStateChanged(it.recyclerView, newState)
                }
            }

            // Calls with dy equal to 0, such as those RecyclerView sends after a layout pass, do
            // not rebind videos.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy != 0) {
                    notifyVisibleItems()
                }
            }
        })
    }

    override fun onViewInflated(inflatedView: View) {
        binding = FragmentFollowHomeBinding.bind(inflatedView)
    }

    override fun refreshCurrentPage() {
        binding?.recyclerView?.scrollToPosition(0)
    }

    /**
     * Draws inset dividers between items when a user is logged in, and fills the area below the
     * first laid-out child with the page background.
     */
    class FollowItemDecoration(
        private val dividerPaint: Paint,
        private val backgroundPaint: Paint,
    ) : RecyclerView.ItemDecoration() {
        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDrawOver(c, parent, state)


            parent.children.forEach {
                val position = parent.getChildAdapterPosition(it)

                // Position 0 gets no divider, and neither do views whose adapter position is
                // NO_POSITION (-1).
                if (UserManager.getInstance().isLoggedIn() && position > 0) {
                    // The line runs along the child's bottom edge, inset 16 dp on both sides.
                    // Example: width 1080 px at 3x density runs from 48 to 1032.
                    c.drawLine(
                        16F.dpToPx().toFloat(),
                        it.bottom.toFloat(),
                        (it.width - 16F.dpToPx()).toFloat(),
                        it.bottom.toFloat(),
                        dividerPaint
                    )
                }
            }
        }

        /**
         * Drawn before the children so items paint over the fill, which starts 12 dp below the
         * first attached child; that child is the first one on screen, not necessarily adapter
         * position 0.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            parent.children.firstOrNull()?.let {
                val topRect =
                    Rect(0, it.bottom + 12F.dpToPx(), parent.width, parent.bottom)
                c.drawRect(topRect, backgroundPaint)
            }
        }
    }

    override fun getRealLayoutId2() = R.layout.fragment_follow_home

    companion object {
        /**
         * A Double, so the stay time keeps fractional seconds.
         */
        const val MILLIS_TO_SECONDS = 1000.0
        const val POST_DELAY_MILLIS = 3000L
        const val NO_TYPE = ""
        /**
         * The registration key must be unique within the activity's result registry.
         */
        const val LAUNCH_ALL_FOLLOW_KEY = "key_launch_all_follow"
    }
}
