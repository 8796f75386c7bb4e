/*
 * Delegates to the fragment to refresh the shown article.
 */
package app.article.detail

class RefreshAction(private val fragment: ArticleDetailFragment) : () -> Unit {

    override fun invoke() {
        fragment.refreshArticle()
    }
}
