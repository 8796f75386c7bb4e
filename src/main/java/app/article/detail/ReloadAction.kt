/*
 * Calls cancelTop on the fragment's view model when invoked.
 */
package app.article.detail

class ReloadAction(private val fragment: ArticleDetailFragment) : () -> Unit {

    override fun invoke() {
        fragment.mViewModel.cancelTop()
    }
}
