/*
 * Refreshes the view model only when the result reports success; the status code is never read.
 */
package app.article.detail2

class ReloadOnSuccessCallback(
    private val viewModel: BaseCommentViewModel
) : (Boolean, Int) -> Unit {
    override fun invoke(success: Boolean, status: Int) {
        if (success) {
            viewModel.refresh()
        }
    }
}
