/*
 * Shows the description tab of a forum video detail page as a lazily started list backed by
 * VideoDescAdapter. On first visibility it takes the activity-scoped ForumVideoDetailViewModel and
 * observes it: a successful forumVideoResult seeds this fragment's VideoDescViewModel and starts
 * loading, while changes to the video, its count or the like result rebind only the header at
 * position 0. A video share event leads to voteVideo for the current video.
 */
package com.gh.gamecenter.qa.video.detail.desc

import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.baselist.LazyListFragment
import com.gh.gamecenter.common.eventbus.EBShare
import app.tracking.ShareHelper
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.entity.VideoDescItemEntity
import com.gh.gamecenter.feature.entity.ForumVideoEntity
import com.gh.gamecenter.qa.video.detail.ForumVideoDetailViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import resource.Status
import helper.AnalyticsTracker

class VideoDescFragment: LazyListFragment<VideoDescItemEntity, VideoDescViewModel>() {

    var mAdapter: VideoDescAdapter? = null
    lateinit var mVideoDetailViewModel: ForumVideoDetailViewModel

    /**
     * Rebinds the header at position 0; the passed value is not used, as in the two handlers
     * below.
     */
    private fun onVideoUpdated(it: ForumVideoEntity?) {
        mAdapter?.notifyItemChanged(0)
    }

    private fun onCountChanged(it: Int?) {
        mAdapter?.notifyItemChanged(0)
    }

    private fun onLikeStateChanged(isLiked: Boolean?) {
        mAdapter?.notifyItemChanged(0)
    }

    private fun onShareEvent(share: EBShare?) {
        // Only shares from the video entrance vote, and only while this fragment is shown.
        if (share?.shareEntrance == ShareHelper.ShareType.video && isShown()) {
            mVideoDetailViewModel.voteVideo(viewModel.forumVideo)
        }
    }

    override fun getAdapter(): ListAdapter<VideoDescItemEntity> {
        // Created once and reused, so the observers notify the same adapter the list holds.
        if (mAdapter == null) {
            mAdapter = VideoDescAdapter(requireContext(), mVideoDetailViewModel, viewModel)
        }
        return mAdapter!!
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun shouldAutoLoad(): Boolean {
        return false
    }

    fun observeViewModels() {
        // With auto-loading off, this branch starts the list: it stores the video, rebuilds the
        // items, hides the loading view and calls onRefresh. The cast throws if data is null or
        // another type.
        mVideoDetailViewModel.forumVideoResult.observeNonNull(this) {
            if (it.status == Status.SUCCESS) {
                viewModel.setForumVideo(it.data as ForumVideoEntity)
                viewModel.updateItems(viewModel.listData.value)
                loadingView?.visibility = View.GONE
                onRefresh()
            }
        }

        mVideoDetailViewModel.forumVideo.observe(this) {
            onVideoUpdated(it)
        }

        mVideoDetailViewModel.count.observe(this) {
            onCountChanged(it)
        }

        viewModel.resultLiveData.observe(this) {
            onLikeStateChanged(it)
        }
    }

    override fun onFirstVisible() {
        // getAdapter and observeViewModels read this lateinit, so it is assigned first; reading it
        // earlier throws.
        mVideoDetailViewModel = ViewModelProviders.of(requireActivity(), null).get(ForumVideoDetailViewModel::class.java)
        super.onFirstVisible()
        refreshLayout?.isEnabled = false

        recyclerView?.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The last fully visible position is reported once each time scrolling stops, not
                // on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = layoutManager.findLastCompletelyVisibleItemPosition()
                    AnalyticsTracker.trackScrollPosition(position)
                }
            }
        })
        observeViewModels()
    }

    override fun getRealLayoutId2() = R.layout.fragment_video_desc

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(share: EBShare?) {
        postDelayed2({ onShareEvent(share) }, 200)
    }
}
