/*
 * Shows one comment and its sub-comment replies on top of the shared base comment fragment.
 * onCreate builds the view model from the fragment arguments and starts fetching the comment.
 * onViewCreated then sets up the views and observes the load state. Replies open a reply screen
 * chosen by whichever of the article, video, question or game collection ids is non-empty. The
 * reply count that comes back refreshes the list and is posted through SyncManager so other
 * screens can update.
 */
package comment.conversation

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import app.article.detail.DetailPayload
import app.article.detail2.BaseCommentAdapter
import app.article.detail2.BaseCommentFragment
import app.article.detail2.BaseCommentViewModel
import app.paging.BaseListAdapter
import app.paging.LoadType
import app.tracking.invokeIfNotRecent
import app.tracking.observeLiveData
import app.extensions.setRoundedBackground
import account.UserSession
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.common.syncpage.SyncDataEntity
import com.gh.gamecenter.databinding.FragmentArticleDetailCommentBinding
import com.gh.gamecenter.feature.entity.CommentEntity
import com.gh.gamecenter.qa.comment.CommentActivity
import com.fenrovio.assistant.HaloApp
import sync.SyncManager
import core.AppExecutors
import com.ethanhua.skeleton.Skeleton

class CommentConversationFragment :
    BaseCommentFragment<DetailPayload, CommentConversationViewModel>() {
    /**
     * Assigned in onCreate before super.onCreate, so it is already set while the base class's
     * onCreate runs.
     */
    private lateinit var mViewModel: CommentConversationViewModel
    private lateinit var mBinding: FragmentArticleDetailCommentBinding
    /**
     * Built lazily by getAdapter and cached there. It stays null until the base asks for an
     * adapter, which is why the item count below falls back to 0.
     */
    private var commentAdapter: CommentConversationAdapter? = null
    /**
     * When true, setupView hides the toolbar and zeroes the container margins. A missing argument
     * reads as false.
     */
    private var useAlternativeLayout = false

    override fun onCreate(savedInstanceState: Bundle?) {
        mViewModel = createViewModel()
        super.onCreate(savedInstanceState)
        useAlternativeLayout = arguments?.getBoolean("use_alternative_layout") ?: false
        mViewModel.fetchComment()
        // -1 is used only when arguments is null; a missing key yields 0 from Bundle.getInt.
        mViewModel.position = arguments?.getInt("position") ?: -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        observeState()
    }

    @SuppressLint("SetTextI18n")
    private fun observeState() {
        observeLiveData(mViewModel.stateLiveData, this) {
            when (it) {
                // On success the reply bar and bottom shadow are shown, and the failure,
                // placeholder and exception views are hidden.
                BaseCommentViewModel.LoadState.SUCCESS -> {
                    failedLayout?.visibility = View.GONE
                    placeholderView?.visibility = View.GONE
                    mBinding.inputContainer.replyTv.visibility = View.VISIBLE
                    mBinding.bottomShadowView.visibility = View.VISIBLE
                    exceptionLayout?.visibility = View.GONE
                    // The flag is read from the arguments on every SUCCESS emission, so each
                    // success with it set clicks the reply bar again and opens the reply screen.
                    val showKeyboard = arguments?.getBoolean("show_key_board_if_needed") ?: false
                    if (showKeyboard) {
                        mBinding.inputContainer.replyTv.performClick()
                    }
                    mBinding.inputContainer.replyTv.text = "回复 @${mViewModel.mCurrentComment?.user?.name}"
                    mBinding.toolbarContainer.countText.text = "${mViewModel.mCurrentComment?.reply}条回复"
                    // After a 100 ms delay, the list scrolls to index 1 only when it holds more
                    // than two items. With 3 items it scrolls; with 2 it stays put.
                    AppExecutors.mainExecutor().postDelayed({
                        val size = commentAdapter?.getItems()?.size ?: 0
                        if (size > 2) {
                            recyclerView.scrollToPosition(1)
                        }
                    }, 100)
                }

                else -> {
                    // DELETED shows the exception layout with a toast. Every other non-success
                    // state shows the failed layout with a tap-to-retry.
                    if (it == BaseCommentViewModel.LoadState.DELETED) {
                        failedLayout?.visibility = View.GONE
                        emptyLayout?.visibility = View.GONE
                        exceptionLayout?.visibility = View.VISIBLE
                        showToastRes(R.string.content_delete_toast)
                    } else {
                        failedLayout?.visibility = View.VISIBLE
                        emptyLayout?.visibility = View.GONE
                        exceptionLayout?.visibility = View.GONE
                        // The listener is set again on each failure. Tapping refetches the
                        // comment, hides the failed layout and shows the loading skeleton until
                        // the next state arrives.
                        failedLayout?.setOnClickListener {
                            mViewModel.fetchComment()
                            failedLayout?.visibility = View.GONE
                            setLoading(true)
                        }
                    }

                    // Both failure branches hide the reply bar and shadow and stop the loading
                    // skeleton.
                    placeholderView?.visibility = View.GONE
                    mBinding.inputContainer.replyTv.visibility = View.GONE
                    mBinding.bottomShadowView.visibility = View.GONE
                    setLoading(false)
                }
            }
        }
    }

    /**
     * Each of the seven ids defaults to an empty string when absent, so navigateToReply's
     * isNotEmpty checks skip the content types that were not passed. ViewModelProvider scoped to
     * this fragment returns the same instance for later calls.
     */
    override fun createViewModel(): CommentConversationViewModel {
        return ViewModelProvider(
            this, CommentConversationViewModel.Factory(
                HaloApp.getInstance().application,
                arguments?.getString("community_article_id") ?: "",
                arguments?.getString("video_id") ?: "",
                arguments?.getString("question_id") ?: "",
                arguments?.getString("community_id") ?: "",
                arguments?.getString("game_collection_id") ?: "",
                arguments?.getString("comment_id") ?: "",
                arguments?.getString("top_comment_id") ?: ""
            )
        )[CommentConversationViewModel::class.java]
    }


    /**
     * Neither requestCode nor resultCode is checked. Any result carrying a non-zero
     * "comment_count" updates the screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val commentCount = data?.getIntExtra("comment_count", 0)
        invokeIfNotRecent(id = -1) {
            // A null intent or a count of 0 changes nothing. For example, a returned count of 5
            // sets both reply and totalCount to 5, refreshes the list, shows "5条回复" and posts a
            // sync entity keyed by commentId.
            if (commentCount != null && commentCount != 0) {
                mViewModel.mCurrentComment?.reply = commentCount
                mViewModel.totalCount = commentCount
                mViewModel.loadData(LoadType.REFRESH)
                mBinding.toolbarContainer.countText.text = "${mViewModel.mCurrentComment?.reply}条回复"
                SyncManager.postSyncData(
                    SyncDataEntity(
                        syncId = mViewModel.commentId,
                        syncFieldName = "ARTICLE_COMMENT_REPLY_COUNT",
                        syncFieldValue = commentCount,
                    )
                )
            }
        }
    }

    /**
     * The adapter is created once and stored through also. Its click callback refuses replies to
     * the user's own comment by comparing the author id with the session user id; other comments
     * go to navigateToReply.
     */
    override fun getAdapter(): BaseListAdapter<*> {
        return commentAdapter ?: CommentConversationAdapter(
            requireContext(), mViewModel, BaseCommentAdapter.CommentType.SUB_COMMENT, entrance
        ) { comment ->
            if (comment.user?.id == UserSession.getInstance().userId) {
                showToast("不能回复自己")
            } else {
                navigateToReply(comment)
            }
        }.also { commentAdapter = it }
    }

    override fun hasToolbar(): Boolean {
        return super.hasToolbar()
    }

    private fun setupView() {
        // The skeleton is bound to skeletonView with shimmer off. showContent and the failure
        // branches hide it again through setLoading(false).
        loadingHelper = Skeleton.bind(skeletonView).shimmer(false)
            .load(R.layout.fragment_article_detail_comment_skeleton).show()

        // Like, star and share controls are hidden, so only the reply field stays in the bottom
        // bar.
        mBinding.inputContainer.bottomLikeIv.visibility = View.GONE
        mBinding.inputContainer.bottomLikeTv.visibility = View.GONE
        mBinding.inputContainer.bottomStarIv.visibility = View.GONE
        mBinding.inputContainer.bottomStarTv.visibility = View.GONE
        mBinding.inputContainer.bottomShareIv.visibility = View.GONE
        mBinding.inputContainer.bottomShareTv.visibility = View.GONE

        if (useAlternativeLayout) {
            mBinding.toolbarContainer.root.visibility = View.GONE

            // The cast requires the container's parent to lay it out with
            // FrameLayout.LayoutParams.
            val params = mBinding.container.layoutParams as FrameLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            mBinding.container.layoutParams = params
        }

        mBinding.inputContainer.replyTv.setRoundedBackground(R.color.ui_container_2, 19f)
        // The reply bar replies to the loaded top comment; it does nothing while mCurrentComment
        // is still null.
        mBinding.inputContainer.replyTv.setOnClickListener {
            mViewModel.mCurrentComment?.let { c -> navigateToReply(c) }
        }

        // With a top comment id, the menu is shown, the container's top margin is cleared and the
        // toolbar is hidden. Otherwise the toolbar's close button finishes the activity. Either
        // this branch or useAlternativeLayout can hide the toolbar.
        if (mViewModel.topCommentId.isNotBlank()) {
            setMenuRes(R.menu.menu_comment_detail)
            (mBinding.container as RelativeLayout).let {
                (it.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                    params.topMargin = 0
                    it.layoutParams = params
                }
            }
            mBinding.toolbarContainer.root.visibility = View.GONE
        } else {
            mBinding.toolbarContainer.closeImage.setOnClickListener {
                requireActivity().finish()
            }
        }
    }

    /**
     * The loading skeleton is stopped before the base shows the content.
     */
    override fun showContent() {
        setLoading(false)
        super.showContent()
    }

    /**
     * The first non-empty id wins, in the order article, video, question, game collection. If all
     * four are empty, no screen opens. Every branch uses REQUEST_REPLY, so the result comes back
     * through onActivityResult.
     */
    private fun navigateToReply(comment: CommentEntity) {
        when {
            mViewModel.articleId.isNotEmpty() -> {
                // Only the article branch passes the current comment's reply count; the other
                // branches pass totalCount.
                startActivityForResult(
                    CommentActivity.createArticleReplyIntent(
                        requireContext(),
                        mViewModel.articleId,
                        mViewModel.mCurrentComment?.reply,
                        true,
                        comment.id ?: "",
                        comment,
                        true
                    ), REQUEST_REPLY
                )
            }

            mViewModel.videoId.isNotEmpty() -> {
                // This passes whether the target's author is the current user. The reply-bar path
                // can reach here with the user's own comment, because only the adapter callback
                // blocks that case.
                startActivityForResult(
                    CommentActivity.createVideoReplyIntent(
                        requireContext(),
                        mViewModel.videoId,
                        mViewModel.totalCount,
                        comment.user?.id == UserSession.getInstance().userId,
                        true,
                        true,
                        comment,
                    ), REQUEST_REPLY
                )
            }

            mViewModel.questionId.isNotEmpty() -> {
                startActivityForResult(
                    CommentActivity.createQuestionReplyIntent(
                        requireContext(),
                        mViewModel.questionId,
                        "",
                        mViewModel.totalCount,
                        true,
                        true,
                        comment,
                    ), REQUEST_REPLY
                )
            }

            mViewModel.gameCollectionId.isNotEmpty() -> {
                // The reply is keyed by the "comment_id" argument rather than by the tapped
                // comment's id.
                startActivityForResult(
                    CommentActivity.createGameCollectionReplyIntent(
                        requireContext(),
                        mViewModel.gameCollectionId,
                        arguments?.getString("comment_id") ?: "",
                        mViewModel.totalCount,
                        comment,
                    ), REQUEST_REPLY
                )
            }
        }
    }

    override fun createContentView(): FrameLayout {
        // mBinding is lateinit and is first set here, so setupView and observeState work only
        // after the base has created the content view.
        mBinding = FragmentArticleDetailCommentBinding.inflate(
            LayoutInflater.from(requireContext()), null, false
        )
        return mBinding.root
    }

    /**
     * Returns 0; the view comes from createContentView.
     */
    override fun getLayoutRes(): Int = 0

    override fun onMenuItemSelected(item: MenuItem?) {
        super.onMenuItemSelected(item)
        item?.let {
            // The more menu needs both a loaded comment and the toolbar activity's menu view;
            // otherwise nothing happens.
            if (it.itemId == R.id.menu_more) {
                val menuView = (requireActivity() as? ToolBarActivity)?.getMenuView()
                val comment = mViewModel.mCurrentComment
                if (comment != null && menuView != null) {
                    // The source label follows the order article, question, video, which differs
                    // from navigateToReply. A game collection gets an empty label.
                    val from = when {
                        mViewModel.articleId.isNotEmpty() -> "帖子详情"
                        mViewModel.questionId.isNotEmpty() -> "问题详情"
                        mViewModel.videoId.isNotEmpty() -> "视频详情"
                        else -> ""
                    }

                    // The action callback finishes the activity without inspecting its argument.
                    BaseCommentAdapter.CommentItemViewHolder.Companion.showMoreActions(
                        mViewModel,
                        menuView,
                        comment,
                        from
                    ) { _ ->
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Used for every reply launch, although onActivityResult never compares it.
         */
        private const val REQUEST_REPLY = 8123
    }
}
