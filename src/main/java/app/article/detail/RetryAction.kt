/*
 * Upvotes the current article through the fragment's view model.
 */
package app.article.detail

class RetryAction(private val fragment: ArticleDetailFragment) : () -> Unit {

    override fun invoke() {
        fragment.mViewModel.upvoteArticle()
    }
}
