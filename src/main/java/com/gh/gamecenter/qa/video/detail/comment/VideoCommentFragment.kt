package com.gh.gamecenter.qa.video.detail.comment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.common.syncpage.SyncDataEntity
import app.tracking.checkReviewStatus as checkAuditStatus
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.view.CustomDividerItemDecoration
import com.gh.gamecenter.common.view.SegmentedFilterView
import com.gh.gamecenter.databinding.FragmentVideoCommentListBinding
import com.gh.gamecenter.feature.entity.ForumVideoEntity
import com.gh.gamecenter.qa.article.detail.ArticleCommentEntity
import com.gh.gamecenter.qa.comment.CommentActivity
import com.gh.gamecenter.qa.comment.base.BaseCommentViewModel
import com.gh.gamecenter.qa.video.detail.ForumVideoDetailViewModel
import app.paging.LoadType
import resource.Status
import account.UserSession
import sync.SyncManager
import helper.AnalyticsTracker

class VideoCommentFragment :
    ListFragment<ArticleCommentEntity, VideoCommentViewModel>() {

    private lateinit var mVideoDetailViewModel: ForumVideoDetailViewModel
    private lateinit var mBinding: FragmentVideoCommentListBinding

    private var adapter: VideoCommentAdapter? = null
    private var videoId = ""
    private var bbsId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        videoId = arguments?.getString("videoId").orEmpty()
        bbsId = arguments?.getString("bbs_id").orEmpty()
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId2(): Int {
        return R.layout.fragment_video_comment_list
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_content)
        val itemDecoration = CustomDividerItemDecoration(requireContext(), false, false, true, false, false, false)
        itemDecoration.setDrawable(drawable!!)
        this.itemDecoration = itemDecoration
        return itemDecoration
    }

    override fun onViewInflated(inflatedView: View) {
        mBinding = FragmentVideoCommentListBinding.bind(inflatedView)
    }

    override fun createViewModel(): VideoCommentViewModel {
        return ViewModelProviders.of(
            this,
            VideoCommentViewModel.Factory(videoId, bbsId, arguments?.getString("top_comment_id") ?: "")
        ).get(VideoCommentViewModel::class.java)
    }

    override fun onFirstVisible() {
        // Set before anything else here because bindViewModelObservers reads this lateinit field,
        // which would throw if unset. It is scoped to the activity, so the video detail screen and
        // this list share one instance.
        mVideoDetailViewModel = ViewModelProviders.of(requireActivity()).get(ForumVideoDetailViewModel::class.java)
        super.onFirstVisible()
        // Pull-to-refresh is turned off. The list reloads only when the video result arrives,
        // after commenting, or when the sort changes.
        swipeRefreshLayout?.isEnabled = false

        // Index 0 starts checked, and the callback maps 0 to OLDEST and 1 to LATEST, so this list
        // order must match that mapping.
        mBinding.orderSfv.setItems(listOf("正序", "倒序"), 0)
        mBinding.orderSfv.setOnCheckedCallback(object : SegmentedFilterView.OnItemCheckedListener {
            override fun onChecked(position: Int) {
                when(position) {
                    0 -> {
                        viewModel.changeSortType(BaseCommentViewModel.SortType.OLDEST)
                        refreshAfterFilter()
                    }
                    1 -> {
                        viewModel.changeSortType(BaseCommentViewModel.SortType.LATEST)
                        refreshAfterFilter()
                    }
                }
            }
        })
        bindViewModelObservers()
    }

    private fun refreshAfterFilter() {
        // Only accesses the binding, which fails if the view has not been inflated
        mBinding
    }

    fun openCommentInput() {
        // Does nothing while the fragment is not shown.
        if (!isShown()) return
        // An empty status is passed when the video has not loaded yet.
        val auth = viewModel.getForumVideoEntity()?.status ?: ""
        checkAuditStatus(auth) {
            viewModel.getForumVideoEntity()?.let { forumVideoEntity ->
                startActivityForResult(CommentActivity.createVideoIntent(requireContext(),
                    forumVideoEntity.id, forumVideoEntity.count.comment,
                    forumVideoEntity.user.id == UserSession.getInstance().userId,
                    true, true, false
                ), 8123)
                val bbsType = if (viewModel.getForumVideoEntity()?.type == "game_bbs") "游戏论坛" else "综合论坛"
                val originUserId = viewModel.getForumVideoEntity()?.user?.id ?: ""
                val entranceId = viewModel.getForumVideoEntity()?.id.orEmpty()
                val bbsId = viewModel.getForumVideoEntity()?.bbs?.id ?: ""
                val page = "视频帖"
                AnalyticsTracker.logForumEvent(
                    eventId = "click_comment_area_comment_input_box",
                    entranceUserId = originUserId,
                    entranceSection = page,
                    entranceId = entranceId,
                    bbsId = bbsId,
                    bbsType = bbsType
                )
            }
        }
    }

    private fun bindViewModelObservers() {
        mVideoDetailViewModel.getForumVideoResult().observeNonNull(this) {
            if (it.status == Status.SUCCESS) {
                // Only successful results update the entity. Each one triggers a full reload of
                // the comments.
                viewModel.setForumVideoEntity(it.data as ForumVideoEntity)
                mBinding.allCommentCountTv.text = viewModel.getForumVideoEntity()?.count?.comment.toString()
                onRefresh()
            }
        }
        mVideoDetailViewModel.getForumVideo().observeNonNull(this) { forumVideoEntity ->
            viewModel.setForumVideoEntity(forumVideoEntity)
            mBinding.allCommentCountTv.text = forumVideoEntity.count.comment.toString()
        }

        viewModel.getCommentCountChanged().observeNonNull(this) {
            val count = viewModel.getForumVideoEntity()?.count?.comment
            mBinding.allCommentCountTv.text = count.toString()
            // The updated entity is posted back to the shared view model so the detail screen sees
            // the new count. The getForumVideo observer above then receives this same entity.
            mVideoDetailViewModel.getForumVideo().postValue(viewModel.getForumVideoEntity())
        }

    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()

        // This can run before onViewInflated has assigned the binding, so the check avoids
        // touching an unset lateinit.
        if (::mBinding.isInitialized) {
            mBinding.orderSfv.run {
                setContainerBackground(getDrawableByIdWithContext(R.drawable.bg_mvp_flitered_segmented, requireContext()))
                setIndicatorBackground(getDrawableByIdWithContext(R.drawable.bg_game_collection_sfv_indicator, requireContext()))
                setColors(getColorByIdWithContext(R.color.text_555555, requireContext()), getColorByIdWithContext(R.color.text_4d000000, requireContext()))
            }
        }
    }

    override fun showList() {
        failedLayout?.visibility = View.GONE
        emptyLayout?.visibility = View.GONE
        loadingView?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
        hideRefresh()
        // The scroll is delayed 50 ms so that it runs after the new items have been laid out.
        recyclerView?.postDelayed({
            recyclerView?.scrollToPosition(0)
        }, 50)
        recyclerView?.postDelayed({
            // If a page is shorter than preloadThreshold, the list cannot scroll far enough to
            // trigger paging, so the next page is loaded directly.
            if (getAdapter().itemCount < loadMoreThreshold) {
                onLoadMore()
            }
        }, retryDelay.toLong())
    }

    /**
     * The empty state keeps the list visible and hides noDataView.
     */
    override fun showEmpty() {
        setLoading(false)
        failedLayout?.visibility = View.GONE
        emptyLayout?.visibility = View.GONE
        loadingView?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
        hideRefresh()
    }

    override fun showLoading() {
        setLoading(true)
    }

    override fun getAdapter(): ListAdapter<*> {
        // Created once and reused, so getSyncAdapter returns null until the first call here.
        if (adapter == null) {
            adapter = VideoCommentAdapter(requireContext(), viewModel, entrance)
        }
        return adapter!!
    }

    override fun getSyncAdapter(): VideoCommentAdapter? {
        return adapter
    }

    override fun needsSyncObserver(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == 8123) {
            // A count of 0 is treated as missing, and the stored count is left unchanged.
            val commentCount = data.getIntExtra("comment_count", 0)
            val newCommentId = data.getStringExtra("comment_id")
            if (commentCount != 0) {
                viewModel.getForumVideoEntity()?.let { forumVideoEntity ->
                    forumVideoEntity.count.comment = commentCount
                    mBinding.allCommentCountTv.text = forumVideoEntity.count.comment.toString()
                    mVideoDetailViewModel.getForumVideo().postValue(forumVideoEntity)
                    // Other pages keyed by videoId receive the new count through the sync channel.
                    SyncManager.postSyncData(
                        SyncDataEntity(videoId, "ARTICLE_COMMENT_COUNT", forumVideoEntity.count.comment, checkFieldEntity = true)
                    )
                }
            }
            // A returned comment id loads just that comment. Without one, the whole list is
            // refreshed.
            if (!newCommentId.isNullOrEmpty()) {
                viewModel.loadCommentById(newCommentId)
            } else {
                viewModel.loadData(LoadType.REFRESH)
            }
        }
    }
}
