/*
 * Finishes the hosting activity, which closes the article detail screen.
 */
package app.article.detail

class CloseAction(private val fragment: ArticleDetailFragment) : () -> Unit {

    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
