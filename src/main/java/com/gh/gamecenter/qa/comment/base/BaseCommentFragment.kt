/*
 * Comment list screen built on the shared list fragment. It binds a pinned copy of the filter bar
 * and a snapping layout manager once the view exists. A scroll listener shows that pinned bar when
 * the adapter's own filter row scrolls off the top, then copies that row's hint, count and order
 * selection into it. The pinned order control passes its choices back to the row. After a list is
 * shown, a short delayed check pulls the next page if the list is still short.
 */
package com.gh.gamecenter.qa.comment.base

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.common.view.CustomDividerItemDecoration
import com.gh.gamecenter.common.view.SegmentedFilterView
import com.gh.gamecenter.common.view.vertical_recycler.SnappingLinearLayoutManager
import com.gh.gamecenter.qa.comment.conversation.CommentConversationFragment

abstract class BaseCommentFragment<T, VM : BaseCommentViewModel>: ListFragment<T, VM>() {

    /**
     * Holds the decoration returned by createItemDecoration so the night mode switch can remove
     * it. It is null until the first call.
     */
    var itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * These views are assigned in initViews from contentView. Reading any of them before
     * onViewCreated throws.
     */
    lateinit var fixedTopFilterView: View
    lateinit var orderSfv: SegmentedFilterView
    lateinit var commentHintTv: TextView
    lateinit var commentHintCountTv: TextView
    lateinit var skeletonView: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initLayoutManager()
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        recyclerView?.let {
            // The old decoration is removed first so dividers do not stack up.
            // createItemDecoration then stores the new one in itemDecoration.
            itemDecoration?.let { decoration -> it.removeItemDecoration(decoration) }
            it.addItemDecoration(createItemDecoration())
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_article_detail_comment)
        val cur: DividerItemDecoration = when {
            // A conversation screen with a blank topCommentId takes the three-flag divider. Every
            // other case takes the four-flag one.
            this is CommentConversationFragment && viewModel.topCommentId.isBlank() -> CustomDividerItemDecoration(requireContext(), false, true, true)
            else -> CustomDividerItemDecoration(requireContext(), false, false, true, true)
        }
        // The non-null assertion throws if the divider drawable cannot be loaded.
        cur.setDrawable(divider!!)
        // Remembered so it can be swapped out when the night mode changes
        itemDecoration = cur
        return cur
    }

    override fun initViews() {
        fixedTopFilterView = contentView.findViewById(R.id.fixedTopFilterView)
        orderSfv = contentView.findViewById(R.id.orderSfv)
        commentHintTv = contentView.findViewById(R.id.commentHintTv)
        commentHintCountTv = contentView.findViewById(R.id.commentHintCountTv)
        skeletonView = contentView.findViewById(R.id.skeleton)
    }

    /**
     * This must run after initViews, because it uses orderSfv. onViewCreated keeps that order.
     */
    private fun initLayoutManager() {
        layoutManager = SnappingLinearLayoutManager(requireContext())
        recyclerView?.layoutManager = layoutManager
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Conversation screens never pin the filter bar, so scrolling
                // leaves it untouched there.
                if(this@BaseCommentFragment is CommentConversationFragment) {
                    return
                }
                val completelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                // The position is -1 when no item is fully visible, such as while the list is
                // empty.
                if(-1 == completelyVisibleItemPosition){
                    return
                }
                // Pin the filter bar on top once the list's own filter row (position 1) scrolls past the top
                val secondVisibleView = layoutManager.findViewByPosition(1)
                when {
                    // Example: the first fully visible item is at position 3 and position 1 is no
                    // longer laid out, so the row is off screen and the pinned bar is shown.
                    completelyVisibleItemPosition >= 2 && secondVisibleView == null -> {
                        fixedTopFilterView.visibility = View.VISIBLE
                        updateHeaderTexts()
                    }
                    // The GONE check means the bar is shown and synced once, not on every scroll
                    // event while the row sits at or above the top.
                    secondVisibleView != null && secondVisibleView.top <= 0 && fixedTopFilterView.visibility == View.GONE -> {
                        fixedTopFilterView.visibility = View.VISIBLE
                        updateHeaderTexts()

                    }
                    // Once the row is back below the top, the pinned bar hides.
                    secondVisibleView != null && secondVisibleView.top > 0 && fixedTopFilterView.visibility == View.VISIBLE -> {
                        fixedTopFilterView.visibility = View.GONE
                    }
                    else -> {

                    }
                }
            }
        })
        // Starts at index 0. The callback mirrors each choice onto the filter row, so both
        // controls stay in step.
        orderSfv.setItems(arrayListOf("正序", "倒序"), 0)
        orderSfv.setOnCheckedCallback { position: Int ->
            commentFilterViewHolder?.binding?.orderSfv?.selectPosition(position)
        }
    }

    /**
     * If no filter holder is bound, the pinned hint and count get null text and the order resets
     * to index 0.
     */
    fun updateHeaderTexts() {
        commentFilterViewHolder?.binding?.commentHintCountTv?.text = viewModel.totalCount.toString()
        if (commentFilterViewHolder?.binding?.orderSfv?.currentPosition != orderSfv.currentPosition) {
            orderSfv.selectPosition(commentFilterViewHolder?.binding?.orderSfv?.currentPosition ?: 0)
        }
        commentHintTv.text = commentFilterViewHolder?.binding?.commentHintTv?.text
        commentHintCountTv.text = commentFilterViewHolder?.binding?.commentHintCountTv?.text
    }

    override fun onRefresh() {
        // Only sets the loading flag here.
        setLoading(true)
    }

    // Loads the next page right away when the list is still shorter than the preload threshold
    private fun checkLoadMore() {
        // Example: with a threshold of 10 and 4 items, onLoadMore runs at once.
        if (adapter.itemCount < loadMoreThreshold) {
            onLoadMore()
        }
    }

    override fun showList() {
        setLoading(false)
        failedLayout?.visibility = View.GONE
        emptyLayout?.visibility = View.GONE
        loadingView?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
        hideRefresh()

        // The delay lets the new items reach the adapter before the count is checked.
        recyclerView?.postDelayed({checkLoadMore()}, retryDelay.toLong())
    }

    override fun showEmpty() {
        // Only clears the loading flag. The layouts keep their current visibility.
        setLoading(false)
    }

    /**
     * The cast throws if the adapter is not a BaseCommentAdapter. The value is null while the
     * filter row has not been bound.
     */
    val commentFilterViewHolder: BaseCommentAdapter.CommentFilterViewHolder?
        get() = (adapter as BaseCommentAdapter).filterViewHolder
}
