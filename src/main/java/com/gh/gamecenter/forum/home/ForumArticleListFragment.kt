/*
 * Shows a vertical feed of forum articles with a horizontal strip of recently visited forums above
 * it and inline videos that autoplay while the list scrolls. The view model supplies the articles,
 * a videoList kept index-aligned with the adapter rows, and the recent-forum list.
 * VideoAutoPlayHelper is bound to the visible row range, and its playing position is used to save
 * and restore playback, keyed by the poster's MD5, as the fragment hides and shows. EventBus
 * handlers patch adapter items in place for deletions, follows and forum visits. The helper only
 * exists after onFirstVisible, so video calls made before that do nothing.
 */
package com.gh.gamecenter.forum.home

import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import account.UserInfoViewModel
import app.analytics.GameBbsTracker
import app.analytics.LoginChecker
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.databinding.FragmentForumListBinding
import com.gh.gamecenter.entity.ForumEntity
import com.gh.gamecenter.eventbus.EBDeleteDetail
import com.gh.gamecenter.eventbus.EBForumRecordChange
import com.gh.gamecenter.eventbus.EBUserFollow
import com.gh.gamecenter.feature.entity.ArticleEntity
import com.google.android.material.appbar.AppBarLayout
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import app.community.CommunityAnswerAdapter
import app.community.CommunityHomeFragment
import app.community.ForumArticleListViewModel
import app.community.ForumRecordsAdapter
import core.AppExecutors
import com.gh.gamecenter.common.utils.dpToPx
import app.tracking.getOrNull
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.common.iinterface.IScrollable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.paging.LoadState
import com.ethanhua.skeleton.Skeleton
import app.utils.Md5Utils
import app.adapter2.VideoPlaybackHelper
import kotlin.math.abs

/**
 * 帖子列表
 */
class ForumArticleListFragment() : ListFragment<ArticleEntity, ForumArticleListViewModel>(), IScrollable {
    /**
     * Set by createViewModel, which also returns this same instance, so the rest of the fragment
     * reaches that view model through this nullable field.
     */
    private var forumViewModel: ForumArticleListViewModel? = null
    private var userViewModel: UserInfoViewModel? = null

    private var binding: FragmentForumListBinding? = null
    private var adapter: CommunityAnswerAdapter? = null
    private var videoHelper: VideoAutoPlayHelper? = null

    /**
     * Login snapshots: this one is taken in showList, and isLoggedInOnResume on the first
     * onVisible only; the user-info observer compares them to decide whether a refresh is needed.
     */
    private var isLoggedInOnStart = false
    private var isLoggedInOnResume = false
    /**
     * True while the recent-forums strip is being dragged or flung; while it is set, the app bar
     * listener cannot mark the bar as expanded, so pull-to-refresh stays off.
     */
    private var isRecyclerScrolling = false
    private var forumList: List<ForumEntity> = emptyList()
    /**
     * Read from the "path" argument in onFirstVisible and passed to the adapter when it is
     * created.
     */
    private var path: String = ""
    private var isFirstResume = true
    private var isAppBarExpanded = true

    override fun getLayoutRes() = R.layout.fragment_forum_list

    override fun shouldSubscribeSync() = true

    private fun initSkeleton() {
        // Stored in loadingHelper; onNightModeChanged calls this again so the skeleton picks up
        // the current theme colours.
        loadingHelper = Skeleton.bind(binding?.listSkeleton)
                .shimmer(true)
                .angle(18)
                .color(R.color.ui_skeleton_highlight)
                .duration(1200)
                .maskWidth(0.8f)
                .gradientCenterColorWidth(0.1f)
                .load(R.layout.fragment_forum_list_skeleton)
                .show()
    }

    /**
     * Prepends the article to the adapter items and to videoList together so their indices stay
     * aligned for the video helper; if the list was empty, the list is shown and the empty and
     * failed layouts are hidden first.
     */
    fun insertArticle(entity: ArticleEntity) {
        val adapter = adapter ?: return
        val entityList = adapter.items ?: return
        if (entityList.size == 0) {
            recyclerView?.visibility = View.VISIBLE
            failedLayout?.visibility = View.GONE
            emptyLayout?.visibility = View.GONE
        }
        entityList.add(0, entity)
        adapter.notifyDataSetChanged()
        forumViewModel?.videoList?.add(0, entity.toForumVideoEntity())
        scrollToTop()
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        initSkeleton()
        forumViewModel?.getResultLiveData()?.observeNonNull(viewLifecycleOwner) {
            forumList = it.first
            // forumList is stored in every case so showList can bind it later; the strip is bound
            // here only when the second value is false.
            if (!it.second) {
                bindForumList(it.first)
            }
        }

        binding?.run {
            // Treats an offset within 2 px of zero as expanded: an offset of -2 counts as expanded
            // and -3 as collapsed. Pull-to-refresh is enabled only while the bar is expanded and
            // the strip is not scrolling.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                isAppBarExpanded = abs(verticalOffset) <= 2 && !isRecyclerScrolling
                this@ForumArticleListFragment.swipeRefreshLayout?.isEnabled = isAppBarExpanded
            })
            recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    videoHelper?.onScrollStateChanged(this@ForumArticleListFragment.recyclerView, newState)

                    if (newState == 0) { // report the furthest item reached once scrolling stops
                        // Despite its name, this first holds the last fully visible position, and
                        // the value reported is that position + 1. For example, if row 4 is the
                        // last fully visible row, 5 is reported; if no row is fully visible and
                        // the last visible is 6, it becomes 5 and 6 is reported.
                        var firstInvisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                        if (firstInvisiblePosition == -1) { // if completely visible item not found
                            firstInvisiblePosition = layoutManager.findLastVisibleItemPosition() - 1
                        }

                        GameBbsTracker.INSTANCE.trackCountEvent(firstInvisiblePosition + 1)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only vertical movement rebinds the video helper; purely horizontal scroll
                    // events skip it.
                    if (dy != 0) {
                        updateVisibleVideos()
                    }
                    // The parent receives the list's scroll offset less 8dp.
                    if (parentFragment is CommunityHomeFragment) {
                        (parentFragment as CommunityHomeFragment).updateScrollOffset(
                                recyclerView.computeVerticalScrollOffset() - 8F.dpToPx())
                    }
                }
            })
        }
    }

    fun onFilterChanged(filter: String) {
        // Any label other than the one compared here selects comment-time ordering.
        val order = if (filter == "最新发布") "time.edit" else "time.comment"
        forumViewModel?.sortOrder = order
        refreshData()
    }

    /**
     * Also expands the app bar so the header is shown again along with the first row.
     */
    override fun scrollToTop() {
        binding?.run {
            recyclerView?.scrollToPosition(0)
            appBar.setExpanded(true)
        }
    }

    /**
     * Pauses the current video only when its position is a valid index into videoList, then saves
     * the playback time under the poster's MD5 so restoreVideoPlayback can find it.
     */
    fun pauseVideo() {
        videoHelper?.run {
            val playingPosition = playingPosition
            if (playingView != null && playingPosition >= 0 && playingPosition < forumViewModel?.videoList?.size ?: 0) {
                playingView?.onVideoPause()
                val playPosition = playingView?.currentPosition ?: 0L
                val video = forumViewModel?.videoList?.getOrNull(playingPosition)
                if (video != null) {
                    VideoAutoPlayHelper.recordStore.savePlayedPosition(Md5Utils.stringMd5(video.poster), playPosition)
                }
            }
        }
    }


    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        binding = FragmentForumListBinding.bind(view)
    }

    override fun getAdapter(): CommunityAnswerAdapter? = createAdapter()

    override fun createViewModel(): ForumArticleListViewModel {
        // A null factory makes ViewModelProviders use its default factory.
        forumViewModel = ViewModelProviders.of(this, null).get(ForumArticleListViewModel::class.java)
        return forumViewModel!!
    }

    /**
     * Looks up the saved time for the video at the helper's playing position and acts on it 50 ms
     * later on the UI handler.
     */
    private fun restoreVideoPlayback() {
        videoHelper?.run {
            val playingPosition = playingPosition
            if (playingView != null && playingPosition >= 0 && playingPosition < forumViewModel?.videoList?.size ?: 0) {
                val video = forumViewModel?.videoList?.getOrNull(playingPosition)
                if (video != null) {
                    val playbackPosition = VideoAutoPlayHelper.recordStore.getPlayedPosition(Md5Utils.stringMd5(video.poster))
                    uiHandler.postDelayed({ releaseOrResumeVideo(playbackPosition) }, 50)
                }
            }
        }
    }

    /**
     * A non-zero saved time resumes the view only if it is in the paused state; a saved time of 0
     * releases the player. Any exception thrown during this is swallowed.
     */
    private fun releaseOrResumeVideo(playbackPosition: Long) {
        try {
            if (playbackPosition != 0L) {
                videoHelper?.run {
                    if (playingView?.currentState == GSYVideoView.CURRENT_STATE_PAUSE) {
                        playingView?.startPlay(true)
                    }
                }

            } else {
                videoHelper?.playingView?.release()
            }
        } catch (ex: Throwable) {
        }
    }

    /**
     * Passes the visible range first..last, together with videoList, so the helper can match rows
     * to video entries.
     */
    private fun updateVisibleVideos() {
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        videoHelper?.bind(forumViewModel?.videoList, first, last)
    }

    /**
     * The adapter is built once and cached, and getAdapter also goes through here, so every call
     * returns the same instance.
     */
    override fun createAdapter(): CommunityAnswerAdapter {
        var adapter = adapter
        if (adapter == null) {
            adapter = CommunityAnswerAdapter(requireContext(), entrance, path, forumViewModel ?: createViewModel())
            this.adapter = adapter
        }
        return adapter
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    /**
     * Releases and resets the player before reloading so no stale playing index points into the
     * new list, and hides the recent-forums strip until the view model delivers forum results
     * again.
     */
    override fun refreshData() {
        videoHelper?.run {
            playingView?.release()
        }
        videoHelper?.reset()
        super.refreshData()
        binding?.run {
            recordForumsContainer.visibility = View.GONE
        }
        forumViewModel?.observeVisitList()
    }


    /**
     * Rebuilds what holds theme colours: the parent's scroll offset, the skeleton, and every row
     * of both lists via notifyItemRangeChanged.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        if (parentFragment is CommunityHomeFragment) {
            recyclerView?.run {
                (parentFragment as CommunityHomeFragment).updateScrollOffset(
                        computeVerticalScrollOffset() - 8F.dpToPx())
            }
        }

        binding?.run {
            initSkeleton()
            // The skeleton is shown again only if the initial load is still in progress.
            setLoading(viewModel.loadState.value == LoadState.INIT_LOADING)
            recordForumsRv.run {
                adapter?.notifyItemRangeChanged(0, adapter!!.itemCount)
            }
            recyclerView?.run {
                adapter?.notifyItemRangeChanged(0, adapter!!.itemCount)
            }
        }
    }

    /**
     * Binds the forum list stored by the observer, snapshots the login state, and after 100 ms
     * refreshes the videos so row layout has finished first.
     */
    override fun showList() {
        super.showList()
        bindForumList(forumList)
        isLoggedInOnStart = LoginChecker.isLoggedIn()
        AppExecutors.mainExecutor().postDelayed({
            refreshVisibleVideos()
        }, 100)
    }

    /**
     * Rebinds the visible range and reports an idle scroll state so the helper can choose a video
     * to autoplay; any error is ignored.
     */
    private fun refreshVisibleVideos() {
        try {
            updateVisibleVideos()
            videoHelper?.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE)
        } catch (ignore: Throwable) {
        }
    }

    /**
     * When a video view exists but is not fullscreen, this returns false rather than the base
     * value; only a fullscreen view defers to backFromWindowFull with its key.
     */
    override fun hasToolbar(): Boolean {
        val video = videoHelper?.playingView
        return if (video != null) {
            video.isIfCurrentIsFullscreen && VideoPlaybackHelper.backFromWindowFull(requireActivity(), video.key)
        } else super.hasToolbar()
    }

    /**
     * Releases the player so it does not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoHelper?.run {
            playingView?.release()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(detail: EBDeleteDetail) {
        // Finds the deleted article by id, removes it from the items and notifies the removal at
        // its former index.
        adapter?.run {
            val article = items?.firstOrNull { it.id == detail.id }
            val index = items?.indexOf(article) ?: 0
            items?.remove(article)
            notifyItemRemoved(index)
        }
    }


    /**
     * 更新最近访问版块
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForumRecordChange(change: EBForumRecordChange) {
        // While the strip is visible, the view model's forum list is edited in place. A visit to
        // the forum already first only clears its follow flag. Any other forum is moved to the
        // front, with its earlier entry removed so it is not listed twice. While the strip is
        // hidden, the list is replaced by this forum alone.
        binding?.run {
            if (recordForumsContainer.visibility == View.VISIBLE) {
                forumViewModel?.forumList?.run {
                    val lastVisit = getOrNull(0)
                    if (lastVisit?.id == change.forumEntity.id) {
                        if (lastVisit.isFollow) {
                            lastVisit.isFollow = false
                        }
                    } else {
                        val isLastVisitByMore = firstOrNull { it.id == change.forumEntity.id }

                        if (isLastVisitByMore != null) remove(isLastVisitByMore)
                        add(0, change.forumEntity)
                    }
                }
            } else {
                forumViewModel?.forumList = arrayListOf(change.forumEntity)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserFollow(change: EBUserFollow) {
        // Sets isFollowed on every article by the followed user; the adapter is redrawn only when
        // the number of matches exceeds one.
        adapter?.run {
            var count = 0
            for (item in items) {
                if (item.user.id == change.userId) {
                    count += 1
                    item.me.isFollowed = change.isFollow
                }
            }
            if (count > 1) {
                notifyDataSetChanged()
            }
        }
    }

    override fun onFirstVisible() {
        path = arguments?.getString("path") ?: ""
        val viewModel = ViewModelProviders.of(this, UserInfoViewModel.ViewModelFactory(requireActivity().application)).get(UserInfoViewModel::class.java)
        this.userViewModel = viewModel
        viewModel?.getUserInfoResult()?.observe(this) {
            // Refreshes when user info appears while neither snapshot saw a login, or when it
            // disappears although the user was logged in at showList.
            if ((it?.data != null && !isLoggedInOnStart && !isLoggedInOnResume) || (it?.data == null && isLoggedInOnStart)) {
                refreshData()
            }
        }
        super.onFirstVisible()
        // The helper is created with the two video view ids and 0, after super.onFirstVisible
        // returns.
        videoHelper = VideoAutoPlayHelper(R.id.horizontalVideoView, R.id.verticalVideoView, 0)
    }

    override fun onInvisible() {
        super.onInvisible()
        pauseVideo()
    }

    /**
     * Playback is restored before super.onVisible. The first call snapshots the login state; later
     * calls clear that snapshot and pass false to updateUnreadStatus.
     */
    override fun onVisible() {
        restoreVideoPlayback()
        super.onVisible()
        if (isFirstResume) {
            isLoggedInOnResume = LoginChecker.isLoggedIn()
            isFirstResume = false
        } else {
            isLoggedInOnResume = false
            forumViewModel?.updateUnreadStatus(false)
        }

        GameBbsTracker.INSTANCE.trackBbsAction("view_for_you_feed")
    }

    /**
     * An empty list returns without changing anything, so the strip keeps its current visibility.
     * On the first bind it sets up a horizontal layout manager, the adapter and a scroll listener;
     * later binds only pass the new list to the existing adapter. "More" switches the parent to
     * tab 2.
     */
    private fun bindForumList(it: List<ForumEntity>) {
        if (it.isEmpty()) {
            return
        }
        binding?.run {
            recordForumsContainer.visibility = View.VISIBLE
            recordForumsMore.setOnClickListener {
                GameBbsTracker.INSTANCE.trackBbsAction("click_recent_more")
                (parentFragment as? CommunityHomeFragment)?.setCurrentTab(2)
            }

            if (recordForumsRv.adapter != null) {
                (recordForumsRv.adapter as? ForumRecordsAdapter)?.updateData(it)
            } else {
                recordForumsRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                recordForumsRv.adapter = ForumRecordsAdapter(requireContext(), "社区-推荐-最近浏览", it)
                recordForumsRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // listRefresh is disabled while the strip is moving and, once it is idle,
                        // restored to match the app bar's expanded state.
                        isRecyclerScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                            listRefresh.isEnabled = false
                        } else {
                            listRefresh.isEnabled = isAppBarExpanded
                        }
                    }
                })
            }
        }
    }
}
