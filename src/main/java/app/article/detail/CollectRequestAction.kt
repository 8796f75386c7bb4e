/*
 * Asks the view model to flip collection and passes the target state, which is true only when the
 * detail explicitly says not collected.
 */
package app.article.detail

class CollectRequestAction(private val fragment: ArticleDetailFragment) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.mViewModel
        var isCollected = viewModel.getArticleDetail()?.me?.isCollected == false
        viewModel.toggleCollection(isCollected = isCollected, callback = CollectResultCallback(fragment))
    }
}
