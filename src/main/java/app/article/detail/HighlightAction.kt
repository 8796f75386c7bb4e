/*
 * Acts on the current article id, with the constructor flag choosing the action: true reports the
 * article through the view model, false blocks it.
 */
package app.article.detail

class HighlightAction(private val isHighlight: Boolean,
                      private val fragment: ArticleDetailFragment) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.mViewModel
        if (isHighlight) {
            viewModel.reportArticle(viewModel.getArticleId())
        } else {
            viewModel.blockArticle(viewModel.getArticleId())
        }
    }
}
