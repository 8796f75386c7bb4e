/*
 * Shows one comment and its reply thread for a game collection, with a bottom reply bar that opens
 * the comment editor. The arguments passed in become the view model's ids. The view model loads
 * the comment, and its result state decides which of the list, the empty view or the retry view is
 * shown. When the editor returns a nonzero reply count, the fragment writes that count into the
 * cached comment, refreshes the list and posts the count through SyncPageRepository so that other
 * pages can update. The reply header and the options menu both read the comment that the view
 * model holds.
 */
package com.gh.gamecenter.gamecollection.detail.conversation

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProviders
import callback.CommentOptionCallback
import com.ethanhua.skeleton.Skeleton
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.common.syncpage.SyncDataEntity
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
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
import app.tracking.DialogHelper
import core.AppExecutors
import helper.CommentMenuHelper
import app.paging.LoadType
import com.gh.common.syncpage.SyncPageRepository
import account.UserSession

/**
 * Reuses the article-comment layout and base comment list, and hides the parts that do not apply
 * to a collection conversation.
 */
class GameCollectionCommentConversationFragment :
    BaseCommentFragment<ArticleCommentEntity, GameCollectionCommentConversationViewModel>() {

    /**
     * Set by createCustomView; onNightModeChanged checks isInitialized before touching it.
     */
    private lateinit var mBinding: FragmentArticleDetailCommentBinding

    /**
     * Assigned in onCreate before super.onCreate, and read by getAdapter and every observer.
     */
    private lateinit var mViewModel: GameCollectionCommentConversationViewModel

    /**
     * Cached so repeated getAdapter calls return the same instance instead of building a new one.
     */
    private var adapter: GameCollectionCommentConversationAdapter? = null

    /**
     * Returns zero because the view comes from the binding that createCustomView inflates.
     */
    override fun getLayoutId() = 0

    /**
     * Inflates with a null parent and attachToParent false, leaving it to the caller to attach the
     * returned root.
     */
    override fun createCustomView(): FrameLayout {
        mBinding = FragmentArticleDetailCommentBinding.inflate(
            LayoutInflater.from(requireContext()), null, false
        )
        return mBinding.root
    }

    override fun createViewModel(): GameCollectionCommentConversationViewModel {
        val app = HaloApp.getInstance().application
        // A missing argument becomes an empty string; an empty topCommentId later switches
        // initView to the toolbar-menu layout.
        val gameCollectionId = arguments?.getString("game_collection_id") ?: ""
        val commentId = arguments?.getString("comment_id") ?: ""
        val topCommentId = arguments?.getString("top_comment_id") ?: ""
        return ViewModelProviders.of(
            this,
            GameCollectionCommentConversationViewModel.Factory(
                app,
                gameCollectionId,
                commentId,
                topCommentId
            )
        ).get(GameCollectionCommentConversationViewModel::class.java)
    }

    override fun getAdapter(): ListAdapter<*> {
        // The trailing lambda handles a reply tap on an item and receives that item's
        // CommentEntity.
        adapter = adapter ?: GameCollectionCommentConversationAdapter(
            requireContext(), mViewModel, BaseCommentAdapter.CommentType.SUB_COMMENT, entrance
        ) {
            // A tap on the signed-in user's own comment only shows a "cannot reply to yourself"
            // toast; any other author opens the editor.
            if (it.user.id == UserSession.getInstance().userId) {
                showToast("不能回复自己")
            } else {
                startCommentActivity(it)
            }
        }
        return adapter!!
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        mViewModel.resultLiveData.observeNonNull(this) {
            when (it) {
                BaseCommentViewModel.OperationState.SUCCESS -> {
                    noConnectionView?.visibility = View.GONE
                    loadingView?.visibility = View.GONE
                    // Clicking the reply bar opens the editor straight away when the caller asked
                    // for the keyboard.
                    if (arguments?.getBoolean("show_key_board_if_needed") == true) {
                        mBinding.inputContainer.replyTv.performClick()
                    }

                    // Fills the reply hint and the reply count from the loaded comment; if the
                    // comment is null, its name and count are interpolated as the text "null".
                    mBinding.inputContainer.replyTv.text = "回复 @${mViewModel.comment?.user?.name}"
                    mBinding.toolbarContainer.countText.text = "${mViewModel.comment?.reply}条回复"
                    // The scroll waits 100 ms so the list can lay out first. It runs only when the
                    // list has more than two entries: with 3 entries it scrolls to position 1,
                    // with 2 it does nothing.
                    AppExecutors.mainExecutor().postDelayed({
                        if ((adapter?.entityList?.size ?: 0) > 2) {
                            recyclerView.smoothScrollToPosition(1)
                        }
                    }, 100)
                }

                else -> {
                    // DELETED shows the empty view and a toast; any other non-success state shows
                    // a retry view instead.
                    if (it == BaseCommentViewModel.OperationState.DELETED) {
                        noConnectionView?.visibility = View.GONE
                        noDataView?.visibility = View.VISIBLE
                        showToastRes(com.gh.gamecenter.common.R.string.content_delete_toast)
                    } else {
                        noConnectionView?.visibility = View.VISIBLE
                        noDataView?.visibility = View.GONE
                        // Retry reloads the comment and shows the skeleton until the next state
                        // arrives.
                        noConnectionView?.setOnClickListener {
                            mViewModel.loadComment()
                            noConnectionView?.visibility = View.GONE
                            setLoadingDialogVisible(true)
                        }
                    }
                    loadingView?.visibility = View.GONE
                    // In every failure state, the input bar and bottom bar are hidden so no reply
                    // can be started.
                    mBinding.inputContainer.bgInput.visibility = View.GONE
                    mBinding.bottomContainer.visibility = View.GONE
                    setLoadingDialogVisible(false)
                }
            }
        }
    }

    /**
     * Must run after the view exists, because it binds the skeleton and edits the views inside the
     * binding.
     */
    private fun initView() {
        // The skeleton stays up until onLoadDone or a failure state hides it.
        loadingDialog = Skeleton.bind(skeletonView)
            .shimmer(false)
            .load(R.layout.fragment_article_detail_comment_skeleton).show()

        // Hides the extra input tools and leaves only the plain reply prompt.
        mBinding.inputContainer.inputShadow.visibility = View.GONE
        mBinding.inputContainer.atIcon.visibility = View.GONE
        mBinding.inputContainer.imgIcon.visibility = View.GONE
        mBinding.inputContainer.popkaIcon.visibility = View.GONE
        mBinding.inputContainer.pointsTaskTv.visibility = View.GONE
        mBinding.inputContainer.atEmojiDivider.visibility = View.GONE

        // The reply bar always replies to the top-level comment that the view model holds, and
        // does nothing before that comment loads.
        mBinding.inputContainer.replyTv.apply {
            setRoundedBackgroundRes(com.gh.gamecenter.common.R.color.ui_container_2, 19f)
            setDebouncedClickListener {
                mViewModel.comment?.let { entity ->
                    startCommentActivity(entity)
                }
            }
        }

        // With a top comment id, the host toolbar carries a menu and the in-page header is hidden,
        // with its top margin removed. Without one, the header's close button ends the activity.
        if (mViewModel.topCommentId.isNotBlank()) {
            inflateToolbarMenu(R.menu.menu_comment_detail)
            mBinding.listContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = 0
            }
            mBinding.toolbarContainer.root.visibility = View.GONE
        } else {
            mBinding.toolbarContainer.closeImage.setOnClickListener {
                requireActivity().finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Creating the view model first means base-class code that calls getAdapter finds
        // mViewModel set, since the adapter takes it as a constructor argument.
        mViewModel = createViewModel()
        super.onCreate(savedInstanceState)
        mViewModel.loadComment()
        // A missing position is passed as -1.
        mViewModel.setReplyIndex(arguments?.getInt("position", -1) ?: -1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    /**
     * Ends the hosting activity, then still returns the base result.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().finish()
        return super.onBackPressed()
    }

    /**
     * Only the more item is handled here; it opens the comment option menu anchored to the
     * activity's menu view.
     */
    override fun onMenuItemClick(item: MenuItem?) {
        super.onMenuItemClick(item)
        if (item?.itemId == R.id.menu_more) {
            mViewModel.run {
                val menuView = (requireActivity() as? ToolBarActivity)?.getMenuView()
                // Both the loaded comment and a ToolBarActivity host are needed; otherwise the tap
                // does nothing.
                if (comment != null && menuView != null) {
                    CommentMenuHelper.showCommentOptions(menuView, comment!!, mViewModel.gameCollectionId, object : CommentOptionCallback {
                        override fun onCommentOptionClick(entity: CommentEntity, option: String) {
                            // Only the delete option is acted on; it asks for confirmation first,
                            // warning that all replies go with the comment.
                            if (option == "删除评论") {
                                DialogHelper.buildAlertDialog(
                                    requireContext(),
                                    "提示",
                                    "删除评论后，评论下所有的回复都将被删除",
                                    "删除",
                                    "取消",
                                    {
                                        // The activity closes only in the callback given to
                                        // deleteComment, after the deletion completes.
                                        mViewModel.deleteComment(comment!!) {
                                            requireActivity().finish()
                                        }
                                    },
                                    config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
                                )
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Reads the reply count that the comment editor returns.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val commentCount = data?.getIntExtra("comment_count", 0)
        invokeIfNotThrottled(-1) {
            // A missing or zero count leaves the page as it is, so a cancelled editor does not
            // reset the count.
            if (commentCount == null || commentCount == 0) return@invokeIfNotThrottled
            val comment = mViewModel.comment
            comment?.reply = commentCount
            // The same count updates the cached comment, the total and the header before the list
            // refreshes, and is then posted as a reply-count sync keyed by commentId.
            mViewModel.setTotalCount(commentCount)
            mViewModel.loadData(LoadType.REFRESH)
            mBinding.toolbarContainer.countText.text = "${mViewModel.comment?.reply}条回复"
            SyncPageRepository.postSyncData(
                SyncDataEntity(mViewModel.commentId, "ARTICLE_COMMENT_REPLY_COUNT", commentCount)
            )
        }
    }

    /**
     * Hides the skeleton before the base class finishes its load handling.
     */
    override fun onLoadDone() {
        setLoadingDialogVisible(false)
        super.onLoadDone()
    }

    /**
     * Passes the current totalCount and the tapped entity to the editor; the result comes back
     * through onActivityResult.
     */
    private fun startCommentActivity(entity: CommentEntity) {
        startActivityForResult(
            CommentActivity.getIntent(
                requireContext(),
                mViewModel.gameCollectionId,
                arguments?.getString("comment_id") ?: "",
                mViewModel.totalCount,
                entity
            ), 8123
        )
    }
    /**
     * Reapplies theme colours and drawables to every re-themed view, since views inflated earlier
     * keep the old values.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Night mode can change before the view is inflated, and reading an unset lateinit binding
        // would throw.
        if (!::mBinding.isInitialized) return
        val context = requireContext()
        mBinding.listContainer.background = R.drawable.game_detail_more_dialog_background.getDrawableByIdWithContext(context)
        mBinding.toolbarContainer.countText.setTextColor(R.color.text_primary.getColorByIdWithContext(context))
        mBinding.inputContainer.apply {
            bgInput.setBackgroundColor(R.color.separator_primary.getColorByIdWithContext(context))
            replyTv.apply {
                setRoundedBackgroundRes(com.gh.gamecenter.common.R.color.ui_container_2, 19f)
                setTextColor(R.color.text_secondary.getColorByIdWithContext(context))
            }
            emojiIcon.setTextColor(2131100638.getColorByIdWithContext(context))
            popkaIcon.setTextColor(2131100638.getColorByIdWithContext(context))
            atEmojiDivider.setTextColor(2131100638.getColorByIdWithContext(context))
            atIcon.setTextColor(2131100638.getColorByIdWithContext(context))
        }

        // Also re-themes the segment filter and header inside the empty-indicator container.
        mBinding.emptyIndicatorContainer.apply {
            segmentFilterContainer.setBackgroundColor(R.color.separator_primary.getColorByIdWithContext(context))
            stickBorder.setBackgroundColor(R.color.separator.getColorByIdWithContext(context))
            title.setTextColor(R.color.text_primary.getColorByIdWithContext(context))
            subtitle.setTextColor(R.color.text_disabled.getColorByIdWithContext(context))
            segmentFilterView.apply {
                setContainerBackground(R.drawable.segmented_filter_view_container_background.getDrawableByIdWithContext(context))
                setIndicatorBackground(R.drawable.bg_game_collection_sfv_indicator.getDrawableByIdWithContext(context))
                setTextColors(
                    2131100638.getColorByIdWithContext(context),
                    R.color.text_disabled.getColorByIdWithContext(context)
                )
            }
        }
    }

}
