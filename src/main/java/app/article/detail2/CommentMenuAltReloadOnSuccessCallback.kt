/*
 * Refreshes the view model only on success; the status code is ignored, so failures do nothing.
 */
package app.article.detail2

class CommentMenuAltReloadOnSuccessCallback(
    private val viewModel: BaseCommentViewModel
) : (Boolean, Int) -> Unit {
    override fun invoke(success: Boolean, status: Int) {
        if (success) {
            viewModel.refresh()
        }
    }
}
