/*
 * Shows the comments under a forum video with an oldest/latest order switch and a total comment
 * count. The fragment reads the video and BBS ids from its arguments into its own
 * VideoCommentViewModel. It also shares an activity-scoped ForumVideoDetailViewModel with the
 * detail screen. The first comment load waits until that shared model delivers the video. New
 * comments come back through onActivityResult, which updates the count in both models and
 * broadcasts it through SyncManager.
 */
package app.comment

import account.UserSession
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.analytics.GameBbsTracker
import app.article.detail.DetailPayload
import app.article.detail2.BaseCommentViewModel
import app.forum.video.ForumVideoDetailViewModel
import app.paging.BaseListAdapter
import app.paging.LoadType
import app.tracking.checkReviewStatus
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.observeLiveData
import app.ui.widget.DividerDecoration
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.common.syncpage.SyncDataEntity
import com.gh.gamecenter.common.view.SegmentedFilterView
import com.gh.gamecenter.databinding.FragmentVideoCommentListBinding
import com.gh.gamecenter.feature.entity.ForumVideoEntity
import com.gh.gamecenter.qa.comment.CommentActivity
import sync.SyncManager
import resource.Status

class VideoCommentListFragment : ListFragment<DetailPayload, VideoCommentViewModel>() {
	private lateinit var mBinding: FragmentVideoCommentListBinding
	private lateinit var mVideoDetailViewModel: ForumVideoDetailViewModel

	private var adapter: CommentAdapter? = null
	private var videoId: String = ""
	private var bbsId: String = ""

	override fun onViewInflated(inflatedView: View) {
		mBinding = FragmentVideoCommentListBinding.bind(inflatedView)
	}


	override fun getRealLayoutId2(): Int = R.layout.fragment_video_comment_list

	override fun createAdapter() = adapter

	override val shouldSubscribeSync: Boolean
		get() = true

	/**
	 * createViewModel passes these ids to the factory, so they must be filled before the view
	 * model is built.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		videoId = arguments?.getString("video_id") ?: ""
		bbsId = arguments?.getString("bbs_id") ?: ""
		super.onCreate(savedInstanceState)
	}

	override fun createViewModel(): VideoCommentViewModel {
		val topCommentId = arguments?.getString("top_comment_id") ?: ""
		return ViewModelProvider(
			this,
			VideoCommentViewModel.VideoCommentViewModelFactory(videoId, bbsId, topCommentId)
		).get(VideoCommentViewModel::class.java)
	}

	/**
	 * Builds the adapter once and caches it. createAdapter only returns the cached field, which
	 * stays null until this has run.
	 */
	override fun getAdapter(): BaseListAdapter<*> =
		adapter ?: CommentAdapter(requireContext(), mListViewModel, mEntrance).also {
			adapter = it
		}


	override fun createItemDecoration(): RecyclerView.ItemDecoration {
		val divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_item_line_space_16)
		// The drawable is asserted non-null. The decoration is also kept in itemDecoration.
		return DividerDecoration(requireContext(), hasSideEdge = true).apply {
			setDrawable(divider!!)
		}.also { itemDecoration = it }
	}


	override fun onFirstVisible() {
		// Activity scope makes this the same instance the video detail screen uses. It must be
		// assigned before observeViewModels reads it.
		mVideoDetailViewModel = ViewModelProvider(requireActivity()).get(ForumVideoDetailViewModel::class.java)
		super.onFirstVisible()
		swipeRefreshLayout?.isEnabled = false

		mBinding.orderSfv.apply {
			// Index 0 is selected at start and maps to OLDEST. Index 1 maps to LATEST.
			setItems(listOf("正序", "倒序"), 0)

			setOnCheckedCallback(object : SegmentedFilterView.OnItemCheckedListener {
				override fun onChecked(index: Int) {
					when (index) {
						0 -> {
							mListViewModel.sortType = BaseCommentViewModel.SortType.OLDEST
							checkBinding()
						}
						1 -> {
							mListViewModel.sortType = BaseCommentViewModel.SortType.LATEST
							checkBinding()
						}
					}
				}

			})
		}

		observeViewModels()
	}

	override fun onNightModeChanged() {
		super.onNightModeChanged()
		// Night mode can change before the view is bound, so the restyle is skipped until mBinding
		// exists.
		if (::mBinding.isInitialized) {
			mBinding.orderSfv.apply {
				setContainerBackground(R.drawable.button_round_f5f5f5.getDrawableWithContext(requireContext()))
				setIndicatorBackground(R.drawable.bg_game_collection_sfv_indicator.getDrawableWithContext(requireContext()))
				setColors(
					R.color.text_secondary.getColorWithContext(requireContext()),
					R.color.text_tertiary.getColorWithContext(requireContext())
				)
			}
		}
	}

	private fun observeViewModels() {
		// Only a successful detail load fills the list's video, shows its count and triggers
		// onRefresh, so comments load after the video arrives.
		mVideoDetailViewModel.videoLiveData.observeLiveData(this) {
			if (it.status == Status.SUCCESS) {
				mListViewModel.video = it.data as ForumVideoEntity
				val commentCount = mListViewModel.video?.count?.comment
				mBinding.allCommentCountTv.text = "${commentCount}"
				onRefresh()
			}
		}
		mVideoDetailViewModel.updatedVideoLiveData.observeLiveData(this) { video ->
			mListViewModel.video = video
			mBinding.allCommentCountTv.text = "${video.count.comment}"
		}

		// Pushes the list model's video back into the shared model so the detail screen sees the
		// new count. This also re-fires the observer above with the same video.
		mListViewModel.countUpdated.observeLiveData(this) {
			mBinding.allCommentCountTv.text = "${mListViewModel.video?.count?.comment}"
			mVideoDetailViewModel.updatedVideoLiveData.value = mListViewModel.video
		}
	}

	private fun checkBinding() {
		mBinding

	}

	/**
	 * Hides the fragment's empty layout and keeps the list visible instead, so the empty state is
	 * drawn by the adapter's own empty row.
	 */
	override fun showEmpty() {
		setLoading(false)

		failedLayout?.visibility = View.GONE
		emptyLayout?.visibility = View.GONE
		loadingView?.visibility = View.GONE
		recyclerView?.visibility = View.VISIBLE
		hideRefresh()
	}

	override fun showList() {
		failedLayout?.visibility = View.GONE
		emptyLayout?.visibility = View.GONE
		loadingView?.visibility = View.GONE
		recyclerView?.visibility = View.VISIBLE
		hideRefresh()
		// Jumps back to the top shortly after the list is shown.
		recyclerView?.postDelayed({ recyclerView?.scrollToPosition(0) }, 50L)

		// After retryDelay, a page with fewer rows than loadMoreThreshold gets another load. For
		// example, a threshold of 10 and 4 rows calls onLoadMore.
		recyclerView?.postDelayed({
			if (getAdapter().itemCount < loadMoreThreshold) {
				onLoadMore()
			}
		}, retryDelay)
	}

	override fun showLoading() {
		setLoading(true)
	}

	@SuppressLint("SetTextI18n")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// 8123 is the request code used by openCommentInput.
		if (data != null && Activity.RESULT_OK == resultCode && requestCode == 8123) {
			val commentCount = data.getIntExtra("comment_count", 0)
			val replyId = data.getStringExtra("comment_id")

			// A count of 0 is treated as no change. Otherwise the new count goes to the view, the
			// shared model and other pages through the video id.
			if (commentCount != 0) {
				val videoEntity = mListViewModel.video
				if (videoEntity != null) {
					videoEntity.count.comment = commentCount
					mBinding.allCommentCountTv.text = "${videoEntity.count.comment}"
					mVideoDetailViewModel.updatedVideoLiveData.value = videoEntity
					SyncManager.postSyncData(
						SyncDataEntity(
							videoId,
							"ARTICLE_COMMENT_COUNT",
							videoEntity.count.comment
						)
					)
				}
			}

			// Without a returned comment id, the whole list reloads. With one, only that comment
			// is inserted.
			if (replyId.isNullOrEmpty()) {
				mListViewModel.loadData(LoadType.REFRESH)
			} else {
				mListViewModel.insertComment(replyId)
			}
		}
	}

	fun openCommentInput() {
		// Nothing opens when interaction is not allowed. The review check gets an empty status
		// when no video is loaded, and the block does nothing without a video.
		if (!isInteractionAllowed()) {
			return
		}
		checkReviewStatus(mListViewModel.video?.status ?: "") {
			mListViewModel.video?.apply {
				startActivityForResult(
					CommentActivity.createVideoIntent(
						context = requireContext(),
						videoId = id,
						commentCount = count.comment,
						isAuthor = user.id == UserSession.getInstance().userId,
						isFromVideoList = true,
						isFromForumVideo = true,
						false
					), 8123
				)
				// Only type "game_bbs" picks the first label. Every other type, including null,
				// gets the second.
				val forumName = if (mListViewModel.video?.type == "game_bbs") "游戏论坛" else "综合论坛"
				GameBbsTracker.INSTANCE.trackContentInteraction(
					"click_comment_area_comment_input_box",
					mListViewModel.video?.user?.id ?: "",
					"视频帖",
					mListViewModel.video?.id ?: "",
					mListViewModel.video?.bbs?.id ?: "",
					forumName
				)

			}
		}
	}
}
