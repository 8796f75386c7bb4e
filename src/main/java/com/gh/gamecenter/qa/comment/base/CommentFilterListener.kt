/*
 * Maps taps on the sort filter to the adapter's view model: segment 0 sorts oldest first and
 * segment 1 sorts newest first.
 */
package com.gh.gamecenter.qa.comment.base

import com.gh.gamecenter.common.view.SegmentedFilterView
import com.gh.gamecenter.qa.entity.ArticleDetailEntity

class CommentFilterListener(private val adapter: BaseCommentAdapter, private val entity: ArticleDetailEntity?) :
    SegmentedFilterView.OnItemCheckedListener {
    override fun onChecked(position: Int) {
        // Any other position is ignored and leaves the current sort type unchanged.
        when (position) {
            0 -> {
                adapter.viewModel.changeSortType(BaseCommentViewModel.SortType.OLDEST)
            }
            1 -> {
                adapter.viewModel.changeSortType(BaseCommentViewModel.SortType.LATEST)
            }
        }
    }
}
