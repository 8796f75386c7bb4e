/*
 * Maps the sort filter's checked index to the adapter's view model sort type: index 0 selects
 * oldest first, 1 latest first, and any other index leaves the sort unchanged.
 */
package app.article.detail2

import com.gh.gamecenter.common.view.SegmentedFilterView
import com.gh.gamecenter.qa.entity.ArticleDetailEntity

class SortSelectListener(
    private val adapter: BaseCommentAdapter,
    private val entity: ArticleDetailEntity
) : SegmentedFilterView.OnItemCheckedListener {
    override fun onChecked(index: Int) {
        when (index) {
            0 -> adapter.viewModel.setSortType(BaseCommentViewModel.SortType.OLDEST)
            1 -> adapter.viewModel.setSortType(BaseCommentViewModel.SortType.LATEST)
        }
    }
}
