/*
 * Shows one comment on a game collection together with its replies, and lays out the page from a
 * view model's load state. onCreate builds the view model from the fragment arguments and starts
 * loading before the view exists; onViewCreated then sets up the views and observes stateLiveData,
 * which switches between content, a retry layout and a deleted state. Replies go through
 * startCommentActivity, opened from the reply bar or from an adapter item. The reply count
 * returned to onActivityResult refreshes the list, the toolbar count and a sync record. When a top
 * comment id is present, the toolbar menu offers deletion, which finishes the activity once the
 * delete callback runs.
 */
package app.gamecollection.conversation

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import app.analytics.CommentMenu
import app.article.detail.DetailPayload
import app.article.detail2.BaseCommentAdapter
import app.article.detail2.BaseCommentFragment
import app.article.detail2.BaseCommentViewModel
import app.comment2.CommentActionListener
import core.AppExecutors
import app.paging.BaseListAdapter
import app.paging.LoadType
import com.ethanhua.skeleton.Skeleton
import sync.SyncManager
import app.tracking.DialogHelper
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.invokeIfNotRecent
import app.tracking.observeLiveData
import com.gh.gamecenter.common.utils.setDebouncedClickListener as setOnClickAction
import app.extensions.setRoundedBackground
import account.UserSession
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.common.syncpage.SyncDataEntity
import com.gh.gamecenter.databinding.FragmentArticleDetailCommentBinding
import com.gh.gamecenter.feature.entity.CommentEntity
import com.gh.gamecenter.gamecollection.detail.conversation.GameCollectionCommentConversationViewModel
import com.gh.gamecenter.qa.comment.CommentActivity
import com.fenrovio.assistant.HaloApp

/**
 * 合集评论详情页面
 */
class CommentConversationFragment : BaseCommentFragment<DetailPayload, GameCollectionCommentConversationViewModel>() {

    /**
     * Assigned in onCreate before super.onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: GameCollectionCommentConversationViewModel

    /**
     * Created on the first getAdapter call and reused after that; the delayed scroll after SUCCESS
     * also reads it to count items.
     */
    private var commentAdapter: GameCollectionCommentConversationAdapter? = null

    /**
     * Set only in createContentView, so onNightModeChanged checks isInitialized first and does
     * nothing if the view has not been inflated yet.
     */
    private lateinit var mBinding: FragmentArticleDetailCommentBinding

    override fun getLayoutRes(): Int = 0

    override fun createViewModel(): GameCollectionCommentConversationViewModel {
        // Missing arguments become empty strings, so the factory never gets null ids; an empty or
        // blank top_comment_id makes initViews skip the menu and keep the in-page toolbar.
        return ViewModelProviders.of(this, GameCollectionCommentConversationViewModel.Factory(
            HaloApp.getInstance().application,
            arguments?.getString("game_collection_id") ?: "",
            arguments?.getString("comment_id") ?: "",
            arguments?.getString("top_comment_id") ?: "")).get(GameCollectionCommentConversationViewModel::class.java)
    }

    override fun showContent() {
        setLoading(false)
        super.showContent()
    }


    override fun getAdapter(): BaseListAdapter<*> {
        if (commentAdapter == null) {
            // The item callback compares the comment author's id with the signed-in user's id: a
            // match only shows a toast, and any other author opens the reply screen.
            commentAdapter = GameCollectionCommentConversationAdapter(requireContext(), mViewModel, BaseCommentAdapter.CommentType.SUB_COMMENT, entrance, { comment ->
                if (comment.user.id == UserSession.getInstance().userId) {
                    showToast("不能回复自己")
                } else {
                    startCommentActivity(comment)
                }
            })
        }
        return commentAdapter!!
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Returns early when the view has not been inflated, because every step below touches
        // views in the binding.
        if (!this::mBinding.isInitialized) return

        mBinding.container.background =
                getDrawableWithContext(R.drawable.game_detail_more_dialog_background, requireContext())
        mBinding.toolbarContainer.countText.setTextColor(
            getColorWithContext(R.color.text_primary, requireContext())
        )

        val inputView = mBinding.inputContainer

        inputView.container.setBackgroundColor(
            getColorWithContext(R.color.ui_surface, requireContext())
        )

        // Uses the same colour and 19f radius as initViews, so the reply bar keeps the same
        // rounded shape after a theme change.
        inputView.replyTv.setRoundedBackground(R.color.ui_container_2, 19f)
        inputView.replyTv.setTextColor(
            getColorWithContext(R.color.text_instance, requireContext())
        )

        inputView.bottomShareTv.setTextColor(
            getColorWithContext(R.color.text_secondary, requireContext())
        )
        inputView.bottomLikeTv.setTextColor(
            getColorWithContext(R.color.text_secondary, requireContext())
        )
        inputView.bottomStarTv.setTextColor(
            getColorWithContext(R.color.text_secondary, requireContext())
        )
        inputView.bottomCommentTv.setTextColor(
            getColorWithContext(R.color.text_secondary, requireContext())
        )

        val fixedTopFilter = mBinding.fixedTopFilterView

        fixedTopFilter.container.setBackgroundColor(
            getColorWithContext(R.color.ui_surface, requireContext())
        )
        fixedTopFilter.divider.setBackgroundColor(
            getColorWithContext(R.color.ui_divider, requireContext())
        )
        fixedTopFilter.commentHintTv.setTextColor(
            getColorWithContext(R.color.text_primary, requireContext())
        )
        fixedTopFilter.commentHintCountTv.setTextColor(
            getColorWithContext(R.color.text_tertiary, requireContext())
        )

        val sfv = fixedTopFilter.orderSfv
        sfv.setContainerBackground(
            getDrawableWithContext(
                R.drawable.button_round_f5f5f5,
                requireContext()
            )
        )
        sfv.setIndicatorBackground(
            getDrawableWithContext(
                R.drawable.bg_game_collection_sfv_indicator,
                requireContext()
            )
        )
        sfv.setColors(
            getColorWithContext(R.color.text_secondary, requireContext()),
            getColorWithContext(
                R.color.text_tertiary,
                requireContext()
            )
        )
    }

    override fun createContentView(): FrameLayout {
        mBinding = FragmentArticleDetailCommentBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return mBinding.root
    }

    override fun hasToolbar(): Boolean {
        return super.hasToolbar()
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // SUCCESS shows the content, DELETED shows the exception layout and hides input, and every
        // other state shows a tappable empty layout for retrying.
        mViewModel.stateLiveData.observeLiveData(this) { state ->
            when (state) {
                BaseCommentViewModel.LoadState.SUCCESS -> {
                    emptyLayout?.visibility = View.GONE
                    placeholderView?.visibility = View.GONE

                    // 打开键盘
                    if (arguments?.getBoolean("show_key_board_if_needed") ?: false) {
                        // 虚拟点击回复按钮，会弹出键盘
                        mBinding.inputContainer.replyTv.performClick()
                    }

                    mBinding.inputContainer.replyTv.text = "回复 @${mViewModel.comment?.user?.name}"

                    // ToolBar的标题显示"${子评论条数}条回复"
                    mBinding.toolbarContainer.countText.text = "${mViewModel.comment?.reply}条回复"

                    // 对于上一个页面传入的评论，在回复信息很多时定位到回复的顶部
                    AppExecutors.mainExecutor().postDelayed({
                        // Runs 100 ms after SUCCESS is handled, once the adapter may hold its
                        // items. With 3 or more items the list scrolls to position 1. With 2 or
                        // fewer, for example one comment and one reply, it stays at the top.
                        if (commentAdapter != null) {
                            val count = commentAdapter!!.items?.size ?: 0
                            // 对于只含有一条评论和回复的合集，不需要进行定位
                            if (count > 2) {
                                // 下面一个item是评论对应的内容视图
                                recyclerView.scrollToPosition(1)
                            }
                        }
                    }, 100)
                }
                // A deleted comment hides the empty layout, the placeholder, the input bar and its
                // shadow, and shows a toast, so the page cannot be replied to.
                BaseCommentViewModel.LoadState.DELETED -> {
                    emptyLayout?.visibility = View.GONE
                    exceptionLayout?.visibility = View.VISIBLE
                    showToastRes(R.string.content_delete_toast)
                    placeholderView?.visibility = View.GONE
                    mBinding.inputContainer.container.visibility = View.GONE
                    mBinding.bottomShadowView.visibility = View.GONE
                    setLoading(false)
                }
                else -> {
                    emptyLayout?.visibility = View.VISIBLE
                    exceptionLayout?.visibility = View.GONE
                    // Tapping the empty layout reloads the comment and turns loading back on. The
                    // listener is set again each time a non-success, non-deleted state arrives.
                    emptyLayout?.setOnClickListener {
                        mViewModel.loadComment()
                        emptyLayout?.visibility = View.GONE
                        setLoading(true)
                    }
                    placeholderView?.visibility = View.GONE
                    mBinding.inputContainer.container.visibility = View.GONE
                    mBinding.bottomShadowView.visibility = View.GONE
                    setLoading(false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // mViewModel is assigned before super.onCreate, so any base-class step during creation
        // that reads it finds it set.
        mViewModel = createViewModel()
        super.onCreate(savedInstanceState)
        mViewModel.loadComment()
        // A missing "position" argument gives -1.
        mViewModel.replyIndex = arguments?.getInt("position", -1) ?: -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        observeViewModel()
    }

    private fun initViews() {
        // The skeleton layout is bound over skeletonView with shimmer turned off, and the result
        // is stored in loadingHelper.
        loadingHelper = Skeleton.bind(skeletonView)
            .shimmer(false)
            .load(R.layout.fragment_article_detail_comment_skeleton)
            .show()

        // Hides the comment, like and star actions in the input bar; the share text stays visible.
        mBinding.inputContainer.bottomCommentIv.visibility = View.GONE
        mBinding.inputContainer.bottomCommentTv.visibility = View.GONE
        mBinding.inputContainer.bottomLikeIv.visibility = View.GONE
        mBinding.inputContainer.bottomLikeTv.visibility = View.GONE
        mBinding.inputContainer.bottomStarIv.visibility = View.GONE
        mBinding.inputContainer.bottomStarTv.visibility = View.GONE

        mBinding.inputContainer.replyTv.setRoundedBackground(R.color.ui_container_2, 19f)
        mBinding.inputContainer.replyTv.setOnClickAction {
            val comment = mViewModel.comment ?: return@setOnClickAction
            startCommentActivity(comment)
        }

        // 有topCommentId时显示菜单，并隐藏页面内的标题栏
        if (mViewModel.topCommentId.isNotBlank()) {
            // With a top comment id, the menu is set and the in-page toolbar is hidden. The
            // container's top margin is then set to zero so no gap is left above the content.
            setMenuRes(R.menu.menu_comment_detail)
            // 调整布局的topMargin
            val mlp = mBinding.container.layoutParams as ViewGroup.MarginLayoutParams
            mlp.topMargin = 0
            mBinding.container.layoutParams = mlp
            mBinding.toolbarContainer.root.visibility = View.GONE
        } else {
            // Without a top comment id, the in-page toolbar stays visible and its close button
            // finishes the host activity.
            mBinding.toolbarContainer.closeImage.setOnClickListener {
                requireActivity().finish()
            }
        }
    }

    override fun onMenuItemSelected(item: MenuItem?) {
        super.onMenuItemSelected(item)
        // Acts only on menu_more, and only when the comment has loaded and the host is a
        // ToolBarActivity with a menu view; otherwise selecting the item does nothing more here.
        if (item?.itemId == R.id.menu_more) {
            val data = mViewModel
            val view = (requireActivity() as? ToolBarActivity)?.menuView
            if (data.comment != null && view != null) {
                CommentMenu.showGameCollectionCommentMenu(view, data.comment!!, mViewModel.gameCollectionId, object : CommentActionListener {
                    override fun onCommentAction(comment: CommentEntity, option: String) {
                        // Only the delete option is handled. It first asks for confirmation in a
                        // dialog with centred title and content, warning that all replies go with
                        // it.
                        when (option) {
                            "删除评论" -> {
                                DialogHelper.buildAlertDialog(
                                    context = requireContext(),
                                    title = "提示",
                                    content = "删除评论后，评论下所有的回复都将被删除",
                                    confirmText = "删除",
                                    cancelText = "取消",
                                    confirmClickCallback = {
                                        mViewModel.deleteComment(data.comment!!) {
                                            requireActivity().finish()
                                        }
                                    },
                                    config = DialogHelper.DialogConfig(
                                        titleCentered = true,
                                        contentCentered = true
                                    )
                                )
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * 跳转到回复界面
     * @param comment 评论实体
     */
    private fun startCommentActivity(comment: CommentEntity?) {
        // Opens the reply screen with request code 8123. The comment id is taken from the
        // arguments rather than the view model. mViewModel.totalCount is passed along, so the
        // updates in onActivityResult affect the next reply.
        startActivityForResult(
            CommentActivity.createGameCollectionReplyIntent(
                requireContext(),
                mViewModel.gameCollectionId,
                arguments?.getString("comment_id") ?: "",
                mViewModel.totalCount,
                comment
            ), 8123
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Null when no result intent comes back, and 0 when the intent lacks the extra; the guard
        // below treats both as nothing to update.
        val commentCount = data?.getIntExtra("comment_count", 0)
        invokeIfNotRecent(-1) {
            // Returning here means a cancelled or empty result leaves the shown count and the list
            // unchanged.
            if (commentCount == null || commentCount == 0) return@invokeIfNotRecent

            // Both the comment's reply count and totalCount are updated before the refresh, so the
            // toolbar text below and later reply intents use the returned count. For example, a
            // result of 5 gives "5条回复".
            mViewModel.comment?.reply = commentCount
            mViewModel.totalCount = commentCount
            mViewModel.loadData(LoadType.REFRESH)

            mBinding.toolbarContainer.countText.text = "${mViewModel.comment?.reply}条回复"

            // 同步评论的回复数
            SyncManager.submit(SyncDataEntity(mViewModel.commentId, "ARTICLE_COMMENT_REPLY_COUNT", commentCount))
        }
    }
}
