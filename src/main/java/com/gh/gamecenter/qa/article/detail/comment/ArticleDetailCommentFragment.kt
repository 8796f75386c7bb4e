/*
 * Shows one article comment with its replies and lets the user reply to it. In onCreate the
 * fragment builds a view model from its arguments and starts loading the parent comment. The base
 * list machinery loads the replies through the adapter given by provideListAdapter. initObserver
 * then switches the screen between deleted, loaded and error states as LoadResult values arrive.
 * Replies are written in CommentActivity, opened for a result. When it returns a nonzero count,
 * the fragment updates the count and refreshes the reply list.
 */
package com.gh.gamecenter.qa.article.detail.comment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.ethanhua.skeleton.Skeleton
import com.gh.common.AppExecutor
import com.gh.common.util.MtaHelper
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.setDebouncedClickListener
import com.gh.common.util.setRoundedColorBackground
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.BaseListViewModel
import com.gh.gamecenter.baselist.ListAdapter
import com.gh.gamecenter.baselist.LoadType
import com.gh.gamecenter.feature.entity.CommentEntity
import account.UserSession as UserManager
import com.gh.gamecenter.qa.article.detail.BaseArticleDetailCommentAdapter
import com.gh.gamecenter.qa.article.detail.BaseArticleDetailCommentFragment
import com.gh.gamecenter.qa.article.detail.BaseArticleDetailCommentViewModel.LoadResult
import com.gh.gamecenter.qa.comment.CommentActivity
import com.fenrovio.assistant.HaloApp
import kotlinx.android.synthetic.main.fragment_article_detail_comment.*

class ArticleDetailCommentFragment : BaseArticleDetailCommentFragment() {

    // Set in onCreate before super.onCreate; provideListAdapter and the click handlers read it, so
    // nothing may use it earlier.
    private lateinit var mViewModel: ArticleDetailCommentViewModel
    private var adapter: ArticleDetailCommentAdapter? = null

    // ViewModelProviders scopes the model to this fragment, so this call and the one in onCreate
    // return the same instance.
    override fun getListViewModel(): BaseListViewModel = createViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // provideListAdapter passes mViewModel to the adapter, so the lateinit field must be set
        // before the base class can ask for the adapter.
        mViewModel = createViewModel()
        super.onCreate(savedInstanceState)
        mViewModel.loadComment()
        // With no "position" argument the floor is -1; onSuccess in loadComment copies this value
        // onto the loaded comment.
        mViewModel.floor = arguments?.getInt("position") ?: -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The extra is not tied to request code 8123, so any result carrying "comment_count" is
        // handled here.
        val replyCount = data?.getIntExtra("comment_count", 0)
        // A null intent gives a null count, and a count of 0 is treated as no change; both leave
        // the screen as it is.
        if (replyCount == null || replyCount == 0) return

        mViewModel.comment?.reply = replyCount
        mViewModel.replyCount = replyCount
        // REFRESH reloads the replies from the first page so new replies appear.
        mViewModel.load(LoadType.REFRESH)
        replyCountTv.text = "${mViewModel.comment?.reply}条回复"
    }

    protected fun createViewModel(): ArticleDetailCommentViewModel {
        val application = HaloApp.getInstance().application
        // A missing argument becomes an empty id rather than null.
        val articleId = arguments?.getString("communityArticleId") ?: ""
        val communityId = arguments?.getString("community_id") ?: ""
        val commentId = arguments?.getString("articleCommentId") ?: ""
        val factory = ArticleDetailCommentViewModel.Factory(application, articleId, communityId, commentId)
        return ViewModelProviders.of(this, factory).get(ArticleDetailCommentViewModel::class.java)
    }

    override fun provideListAdapter(): ListAdapter<*> {
        // The adapter is cached, so every later call returns the first instance.
        adapter?.let {
            return it
        }

        adapter = ArticleDetailCommentAdapter(requireContext(), mViewModel, BaseArticleDetailCommentAdapter.AdapterType.SUB_COMMENT, mEntrance, {
            val userId = it.user.id
            val myUserId = UserManager.getInstance().getUserId()
            // Tapping a reply written by the signed-in user shows a toast instead of opening the
            // reply screen.
            if (userId == myUserId) {
                toast("不能回复自己")
            } else {
                openCommentActivity(it)
            }
        })
        return adapter!!
    }

    private fun initView() {
        skeletonScreen = Skeleton.bind(getSkeletonView())
                .shimmer(false)
                .load(R.layout.fragment_skeleton_article_detail)
                .show()

        // This screen uses only the reply box, reply count and back button, so the comment, like
        // and star controls stay hidden.
        bottomCommentIv.visibility = View.GONE
        bottomCommentTv.visibility = View.GONE
        bottomLikeIv.visibility = View.GONE
        bottomLikeTv.visibility = View.GONE
        bottomStarIv.visibility = View.GONE
        bottomStarTv.visibility = View.GONE

        replyTv.setRoundedColorBackground(R.color.background, 19f)
        replyTv.setDebouncedClickListener {
            // Does nothing until loadComment has succeeded and set comment.
            mViewModel.comment?.let { openCommentActivity(it) }
        }
        backIv.setOnClickListener {
            requireActivity().finish()
        }
    }

    // The activity is finished first; the base result is still returned to the caller.
    override fun onBackPressed(): Boolean {
        requireActivity().finish()
        return super.onBackPressed()
    }

    override fun onHide() {
        // Clears any loading state before the base hides the fragment.
        setLoading(false)
        super.onHide()
    }

    private fun initObserver() {
        // observeNonNull skips null values, so only real LoadResult values change the layout.
        mViewModel.loadResultLiveData.observeNonNull(this) {
            when (it) {
                LoadResult.DELETED -> {
                    mReuseNoConn?.visibility = View.GONE
                    mReuseNoData?.visibility = View.VISIBLE
                    toast(R.string.community_question_delete_none)

                    mListLoading?.visibility = View.GONE
                    bottomContainer.visibility = View.GONE
                    bottomShadowView.visibility = View.GONE

                    setLoading(false)
                }

                LoadResult.SUCCESS -> {
                    mReuseNoConn?.visibility = View.GONE
                    mListLoading?.visibility = View.GONE

                    // When the caller asks for the keyboard, the reply click runs at once and
                    // opens CommentActivity for the parent comment.
                    if (arguments?.getBoolean("show_key_board_if_needed") == true) {
                        replyTv.performClick()
                    }
                    replyTv.text = "回复：${mViewModel.comment?.user?.name}"
                    replyCountTv.text = "${mViewModel.comment?.reply}条回复"

                    // Scroll past the header comment once the replies are shown
                    AppExecutor.uiExecutor
                            .executeWithDelay(Runnable {
                                // Runs 100 ms later on the UI executor and scrolls only when the
                                // adapter holds more than two items.
                                if ((adapter?.data?.size ?: 0) > 2) {
                                    mListRv.smoothScrollToPosition(1)
                                }
                            }, 100)
                }

                else -> {
                    mReuseNoConn?.visibility = View.VISIBLE
                    mReuseNoData?.visibility = View.GONE

                    mListLoading?.visibility = View.GONE
                    bottomContainer.visibility = View.GONE
                    bottomShadowView.visibility = View.GONE

                    // Retry reloads only the parent comment; the reply list is not reloaded here.
                    mReuseNoConn?.setOnClickListener {
                        mViewModel.loadComment()
                        mReuseNoConn?.visibility = View.GONE
                        setLoading(true)
                    }

                    setLoading(false)
                }
            }
        }
    }

    private fun openCommentActivity(abstractComment: CommentEntity) {
        // Sends an analytics event before the reply screen opens.
        MtaHelper.onEvent("帖子详情", *arrayOf("全部评论", "输入框"))
        // Passes the current reply count so CommentActivity can return an updated "comment_count"
        // to onActivityResult.
        startActivityForResult(CommentActivity.getArticleCommentReplyIntent(requireContext(),
                mViewModel.articleId, mViewModel.comment?.reply, true,
                abstractComment.id ?: "", abstractComment, true), 8123)
    }

    override fun getLayoutId(): Int = R.layout.fragment_article_detail_comment
}
