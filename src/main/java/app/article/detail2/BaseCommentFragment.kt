/*
 * Hosts the comment list on top of BaseListFragment and keeps a pinned copy of the list's filter
 * header (title, count and sort selector) in step with the in-list one. onViewCreated binds the
 * pinned views, sets a snapping layout manager and, except in conversation and article detail
 * fragments, shows or hides the pinned header from the scroll position of row 1. The pinned
 * selector forwards its choice to the in-list filter, and updateCommentHint copies the in-list
 * state back, both through the adapter's filterHolder. The list divider is kept in itemDecoration2
 * so it can be swapped when night mode changes.
 */
package app.article.detail2

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.article.detail.ArticleDetailFragment
import app.ui.widget.DividerDecoration
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.BaseListFragment
import com.gh.gamecenter.common.view.SegmentedFilterView
import com.gh.gamecenter.common.view.vertical_recycler.SnappingLinearLayoutManager
import comment.conversation.CommentConversationFragment

abstract class BaseCommentFragment<T : Any, VM : BaseCommentViewModel> : BaseListFragment<T, VM>() {

    /**
     * These lateinit views are assigned by bindViews, which must run before the scroll listener or
     * updateCommentHint touch them.
     */
    lateinit var fixedTopFilterView: View
    lateinit var commentHintTv: TextView
    lateinit var commentHintCountTv: TextView

    lateinit var skeletonView: View
    lateinit var orderSfv: SegmentedFilterView
    var itemDecoration2: RecyclerView.ItemDecoration? = null

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_article_detail_comment)
        // 列表分割线
        val decoration = if (this is CommentConversationFragment && (this as CommentConversationFragment).viewModel.topCommentId.isBlank()) {
            DividerDecoration(requireContext(), false, false, true, true)
        } else {
            DividerDecoration(requireContext(), true, false, false, true)
        }
        decoration.setDrawable(drawable!!)
        // 保存下来，以便之后移除
        itemDecoration2 = decoration
        return decoration
    }

    override fun showContent() {
        setLoading(false)
        failedLayout?.visibility = View.GONE
        emptyLayout?.visibility = View.GONE
        placeholderView?.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        stopRefreshing()

        // 延迟检查列表条数，不足时继续加载
        recyclerView.postDelayed({
            // After refreshDelay ms, a list shorter than minItemCount calls onFewItemsLoaded to
            // fetch more.
            if (adapter.itemCount < minItemCount) {
                onFewItemsLoaded()
            }
        }, refreshDelay.toLong())
    }

    /**
     * Only the loading state is cleared; the empty layout is not made visible here.
     */
    override fun showEmpty() {
        setLoading(false)
    }

    override fun showLoading() {
        setLoading(true)
    }

    fun bindViews() {
        fixedTopFilterView = contentView.findViewById(R.id.fixedTopFilterView)
        orderSfv = contentView.findViewById(R.id.orderSfv)
        commentHintTv = contentView.findViewById(R.id.commentHintTv)
        commentHintCountTv = contentView.findViewById(R.id.commentHintCountTv)
        skeletonView = contentView.findViewById(R.id.skeleton)
    }

    /**
     * Returns null until the adapter has created its filter row; the cast requires a
     * BaseCommentAdapter.
     */
    fun getCommentAdapter(): BaseCommentAdapter.FilterViewHolder? {
        return (adapter as BaseCommentAdapter).filterHolder
    }

    /**
     * The old divider is removed before a new one is added, and createItemDecoration stores the
     * new one, so repeated theme changes never stack dividers.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        recyclerView?.run {
            itemDecoration2?.let { removeItemDecoration(it) }
            addItemDecoration(createItemDecoration())
        }
    }

    fun updateCommentHint() {
         getCommentAdapter()?.binding?.commentHintCountTv?.text = createViewModel().totalCount.toString()
        // The pinned selector is moved only when it differs from the in-list one.
        if (getCommentAdapter()?.binding?.orderSfv?.currentPosition != orderSfv.currentPosition) {
            orderSfv.setCheckedPosition(getCommentAdapter()?.binding?.orderSfv?.currentPosition ?: 0)
        }
        commentHintTv.text = getCommentAdapter()?.binding?.commentHintTv?.text
        commentHintCountTv.text = getCommentAdapter()?.binding?.commentHintCountTv?.text

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        layoutManager = SnappingLinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                when (this@BaseCommentFragment) {
                    is CommentConversationFragment -> {}
                    is  app.gamecollection.conversation.CommentConversationFragment -> {

                    }
                    is ArticleDetailFragment -> {

                    }
                    else -> {
                        val firstCompletelyVisible =
                            layoutManager.findFirstCompletelyVisibleItemPosition()
                        if (RecyclerView.NO_POSITION == firstCompletelyVisible) return
                        // Row 1 is the in-list filter row here. If it has scrolled off and the
                        // first fully visible row is 2 or later, the pinned header is shown; if
                        // row 1 is attached, the header is shown once its top reaches 0 or above
                        // the list and hidden again when its top is below 0. For example, top = -5
                        // shows it and top = 40 hides it.
                        val topView = layoutManager.findViewByPosition(1)
                        if (firstCompletelyVisible >= 2 && topView == null) {
                            fixedTopFilterView.visibility = View.VISIBLE
                            updateCommentHint()
                        } else if (topView != null) {
                            if (topView.top <= 0 && fixedTopFilterView.visibility == View.GONE) {
                                fixedTopFilterView.visibility = View.VISIBLE
                                updateCommentHint()
                            } else if (topView.top > 0 && fixedTopFilterView.visibility == View.VISIBLE) {
                                fixedTopFilterView.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        })
        // The pinned selector starts at position 0, matching the in-list selector's initial
        // position.
        orderSfv.setItems(listOf("正序", "倒序"), 0)
        // A choice on the pinned selector is forwarded to the in-list filter's selector so both
        // show the same position.
        orderSfv.setOnCheckedCallback {
            getCommentAdapter()?.binding?.orderSfv?.selectPosition(it)
        }
    }
}
