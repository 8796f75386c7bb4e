/*
 * Shows one comment and its replies. The view model is built from fragment arguments and starts
 * loading the conversation in onCreate. observeViewModel then switches between the list, a failure
 * screen and a deleted screen according to the view model's result state. Replying opens
 * CommentActivity for result with request code 8123. onActivityResult reads the returned
 * comment_count, updates the header, refreshes the list and posts a sync event. mViewModel is
 * lateinit and is assigned first in onCreate, before the base class's own creation runs, because
 * getAdapter, initView and the observers all read it.
 */
package com.gh.gamecenter.qa.comment.conversation

import account.UserSession
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import com.ethanhua.skeleton.Skeleton
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.common.syncpage.SyncDataEntity
import com.gh.gamecenter.common.utils.invokeIfNotThrottled
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.setDebouncedClickListener
import com.gh.gamecenter.common.utils.setRoundedBackgroundRes
import com.gh.gamecenter.databinding.FragmentArticleDetailCommentBinding
import com.gh.gamecenter.feature.entity.CommentEntity
import com.gh.gamecenter.qa.article.detail.ArticleCommentEntity
import com.gh.gamecenter.qa.comment.CommentActivity
import com.gh.gamecenter.qa.comment.base.BaseCommentAdapter
import com.gh.gamecenter.qa.comment.base.BaseCommentFragment
import com.gh.gamecenter.qa.comment.base.BaseCommentViewModel
import com.fenrovio.assistant.HaloApp
import com.gh.common.syncpage.SyncPageRepository
import core.AppExecutors
import app.paging.LoadType

class CommentConversationFragment : BaseCommentFragment<ArticleCommentEntity, CommentConversationViewModel>() {

    /**
     * Cached so repeated getAdapter calls return the same adapter instance instead of building a
     * new one.
     */
    private var adapter: CommentConversationAdapter? = null
    private lateinit var mViewModel: CommentConversationViewModel

    private lateinit var mBinding: FragmentArticleDetailCommentBinding

    /**
     * Read from the arguments in onCreate and used only by initView, which then hides the toolbar
     * and zeroes the container margins.
     */
    private var useAlternativeLayout: Boolean = false


    /**
     * Returns 0 because the content is inflated through view binding in createContentView instead.
     */
    override fun getLayoutRes(): Int {
        return 0
    }

    /**
     * The reply callback compares the comment author's id with the session user id. Your own
     * comment gives a toast; anyone else's opens the reply page.
     */
    override fun getAdapter(): ListAdapter<*> {
        val adapter = this.adapter ?: CommentConversationAdapter(requireContext(), mViewModel, BaseCommentAdapter.CommentType.SUB_COMMENT, entrance) { commentEntity ->
            if (commentEntity.user.id == UserSession.getInstance().userId) {
                showToast("不能回复自己")
            } else {
                openReplyPage(commentEntity)
            }
        }
        this.adapter = adapter
        return adapter
    }

    override fun onMenuItemSelected(item: MenuItem?) {
        super.onMenuItemSelected(item)
        // Acts only after currentComment has loaded and the host is a ToolBarActivity with a menu
        // view; otherwise the click does nothing.
        if (item?.itemId == R.id.menu_more) {
            val commentConversationViewModel = mViewModel
            val toolbar = (requireActivity() as? ToolBarActivity)?.menuView
            if (commentConversationViewModel.currentComment != null && toolbar != null) {
                // The label follows the first non-empty id in the order article, question, video.
                // For example, if both articleId and videoId are set, the article label wins.
                val entrance = when {
                    commentConversationViewModel.articleId.isNotEmpty() -> {
                        "帖子详情"
                    }
                    commentConversationViewModel.questionId.isNotEmpty() -> {
                        "问题详情"
                    }
                    commentConversationViewModel.videoId.isNotEmpty() -> {
                        "视频详情"
                    }
                    else -> ""
                }

                // currentComment was checked non-null just above. The callback passed here
                // finishes the hosting activity.
                BaseCommentAdapter.CommentItemViewHolder.handleMoreClick(commentConversationViewModel, toolbar, commentConversationViewModel.currentComment!!, entrance) {
                    requireActivity().finish()
                }
            }
        }
    }

    override fun createContentView(): FrameLayout {
        mBinding = FragmentArticleDetailCommentBinding.inflate(LayoutInflater.from(requireContext()), null, false)

        return mBinding.root
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // On SUCCESS the overlays are hidden and the header shows the root comment's author and
        // reply count. If "show_key_board_if_needed" is true, the reply box is clicked to open the
        // reply page at once.
        mViewModel.resultLiveData.observeNonNull(this) { state ->
            when (state) {
                BaseCommentViewModel.OperationState.SUCCESS -> {
                    failedLayout?.isVisible = false
                    loadingView?.isVisible = false
                    exceptionLayout?.isVisible = false

                    if (arguments?.getBoolean("show_key_board_if_needed") == true) {
                        mBinding.inputContainer.replyTv.performClick()
                    }
                    mBinding.inputContainer.replyTv.text = "回复 @${mViewModel.currentComment?.user?.name}"
                    mBinding.toolbarContainer.countText.text = "${mViewModel.currentComment?.reply}条回复"
                    // After 100 ms the list scrolls to position 1, but only when it holds more
                    // than two entries; with 3 entries it scrolls, with 2 it stays put.
                    AppExecutors.mainExecutor().postDelayed({
                        if ((adapter?.entityList?.size ?: 0) > 2)
                            recyclerView?.smoothScrollToPosition(1)
                    }, 100)
                }
                else -> {
                    // DELETED shows the exception layout with a toast. Every other non-success
                    // state shows the failure layout instead, whose click reloads the conversation
                    // and shows loading again.
                    if (state == BaseCommentViewModel.OperationState.DELETED) {
                        failedLayout?.isVisible = false
                        emptyLayout?.isVisible = false
                        exceptionLayout?.isVisible = true
                        showToastRes(com.gh.gamecenter.common.R.string.content_delete_toast)
                    } else {
                        failedLayout?.isVisible = true
                        emptyLayout?.isVisible = false
                        exceptionLayout?.isVisible = false

                        failedLayout?.setOnClickListener {
                            mViewModel.loadConversation()
                            failedLayout?.isVisible = false
                            setLoading(true)
                        }
                    }

                    // Both non-success branches hide the bottom input bar and its shadow, so no
                    // reply can be started on a missing comment.
                    loadingView?.isVisible = false
                    mBinding.inputContainer.bottomContainer.isVisible = false
                    mBinding.bottomShadowView.isVisible = false
                    setLoading(false)
                }
            }
        }
    }

    private fun initView() {
        // Skeleton placeholder over skeletonView, shown while the conversation loads.
        loadingHelper = Skeleton.bind(skeletonView).shimmer(false).load(R.layout.fragment_article_detail_comment_skeleton).show()

        // Like, star and share are hidden in this screen, so only the reply box remains in the
        // input bar.
        mBinding.inputContainer.bottomLikeIv.isVisible = false
        mBinding.inputContainer.bottomLikeTv.isVisible = false
        mBinding.inputContainer.bottomStarIv.isVisible = false
        mBinding.inputContainer.bottomStarTv.isVisible = false
        mBinding.inputContainer.bottomShareIv.isVisible = false
        mBinding.inputContainer.bottomShareTv.isVisible = false

        if (useAlternativeLayout) {
            mBinding.toolbarContainer.root.isVisible = false
            val layoutParams = mBinding.container.layoutParams as FrameLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            mBinding.container.layoutParams = layoutParams
        }

        mBinding.inputContainer.replyTv.setRoundedBackgroundRes(com.gh.gamecenter.common.R.color.ui_container_2, 19f)
        // Debounced, so quick repeated taps do not open several reply pages. It does nothing until
        // the root comment is loaded.
        mBinding.inputContainer.replyTv.setDebouncedClickListener {
            mViewModel.currentComment?.let { openReplyPage(it) }
        }

        // A non-blank topCommentId gives the menu with the more action, hides the built-in toolbar
        // and removes the container's top margin. Otherwise the toolbar's close button finishes
        // the activity.
        if (!mViewModel.topCommentId.isBlank()) {
            setMenuRes(R.menu.menu_comment_detail)

            val layoutParams = mBinding.container.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = 0
            mBinding.container.layoutParams = layoutParams
            mBinding.toolbarContainer.root.isVisible = false
        } else {
            mBinding.toolbarContainer.closeImage.setOnClickListener {
                requireActivity().finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Null when no result Intent came back, and 0 when the extra is absent. Both cases skip
        // the update below.
        val replyCommentCount = data?.getIntExtra("comment_count", 0)
        invokeIfNotThrottled(-1) {
            // Only a non-zero count takes effect. It sets the reply count on the root comment,
            // sets totalCount, refreshes the list and rewrites the header.
            if (replyCommentCount != null && replyCommentCount != 0) {
                mViewModel.currentComment?.setReply(replyCommentCount)
                mViewModel.totalCount = replyCommentCount
                mViewModel.loadData(LoadType.REFRESH)
                mBinding.toolbarContainer.countText.text = "${mViewModel.currentComment?.reply}条回复"
                // Publishes the new count keyed by commentId under "ARTICLE_COMMENT_REPLY_COUNT"
                // through SyncPageRepository.
                SyncPageRepository.postSyncData(SyncDataEntity(mViewModel.commentId, "ARTICLE_COMMENT_REPLY_COUNT", replyCommentCount))
            }
        }
    }

    /**
     * Finishes the activity; the press is not consumed (the list base declares no back handling).
     */
    override fun onBackPressed(): Boolean {
        requireActivity().finish()
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so that mViewModel is set before anything else in
        // creation reads it.
        mViewModel = createViewModel()

        super.onCreate(savedInstanceState)

        // getBoolean yields false when the key is missing, so the default layout applies.
        useAlternativeLayout = arguments?.getBoolean("use_alternative_layout") ?: false

        // Loading starts here, before the view exists. The result still reaches observeViewModel
        // later because LiveData delivers its latest value to a newly added observer.
        mViewModel.loadConversation()
        // When arguments exist but lack "position", getInt returns 0 rather than -1; -1 applies
        // only when there are no arguments at all.
        mViewModel.selectedIndex = arguments?.getInt("position") ?: -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        observeViewModel()
    }

    /**
     * Every id defaults to an empty string. Scoping the view model to this fragment lets the same
     * instance survive configuration changes.
     */
    override fun createViewModel(): CommentConversationViewModel {
        val communityArticleId = arguments?.getString("communityArticleId") ?: ""
        val videoId = arguments?.getString("video_id") ?: ""
        val questionId = arguments?.getString("question_id") ?: ""
        val communityId = arguments?.getString("community_id") ?: ""
        val gameCollectionId = arguments?.getString("game_collection_id") ?: ""
        val commentId = arguments?.getString("comment_id") ?: ""
        val topCommentId = arguments?.getString("top_comment_id") ?: ""

        val factory = CommentConversationViewModel.Factory(HaloApp.getInstance().getApplication(), communityArticleId, videoId, questionId, communityId, gameCollectionId, commentId, topCommentId)

        return ViewModelProviders.of(this, factory)[CommentConversationViewModel::class.java]
    }

    /**
     * The reply intent is chosen by the first non-empty id in the order article, video, question,
     * game collection; if all are empty, nothing opens. All branches use request code 8123, which
     * onActivityResult handles.
     */
    private fun openReplyPage(commentEntity: CommentEntity) {
        when {
            mViewModel.articleId.isNotEmpty() -> {
                // The article branch passes the root comment's reply count, while the other
                // branches pass totalCount.
                startActivityForResult(CommentActivity.createArticleIntent(requireContext(), mViewModel.articleId, mViewModel.currentComment?.reply, true, commentEntity.id
                        ?: "", commentEntity, true), 8123)
            }
            mViewModel.videoId.isNotEmpty() -> {
                startActivityForResult(
                        CommentActivity.createVideoReplyIntent(
                                requireContext(), mViewModel.videoId, mViewModel.totalCount,
                                commentEntity.user.id == UserSession.getInstance().userId, true, true, commentEntity)
                        , 8123)
            }
            mViewModel.questionId.isNotEmpty() -> {
                startActivityForResult(
                        CommentActivity.createQuestionReplyIntent(
                                requireContext(), mViewModel.questionId, "",
                                mViewModel.totalCount,
                                true, true,
                                commentEntity
                        )
                        , 8123)
            }
            mViewModel.gameCollectionId.isNotEmpty() -> {
                startActivityForResult(
                        CommentActivity.createGameCollectionReplyIntent(
                                requireContext(), mViewModel.gameCollectionId,
                                arguments?.getString("comment_id") ?: "",
                                mViewModel.totalCount,
                                commentEntity
                        )
                        , 8123)
            }
        }
    }

    /**
     * The loading state is cleared before the base class shows the list.
     */
    override fun showList() {
        setLoading(false)

        super.showList()
    }
}
