/*
 * Stores the returned collect state on the cached detail, then refreshes the favorite button with
 * it.
 */
package app.article.detail

class CollectResultCallback(private val fragment: ArticleDetailFragment) : (Boolean) -> Unit {

    override fun invoke(isCollected: Boolean) {
        fragment.mViewModel.getArticleDetail()?.me?.isCollected = isCollected
        fragment.refreshFavorite(isCollected)
    }
}
