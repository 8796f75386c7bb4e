/*
 * Calls the view model's likeComment with the current article id.
 */
package app.article.detail

class HighlightSyncAction(private val fragment: ArticleDetailFragment) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.mViewModel
        viewModel.likeComment(viewModel.getArticleId())
    }
}
