/*
 * Asks the view model to unpin the stored comment, with cancel false, and refreshes the list when
 * the update succeeds.
 */
package app.article.detail2

import com.gh.gamecenter.feature.entity.CommentEntity

class UnpinCommentAction(
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity
) : () -> Unit {
    override fun invoke() {
        // Positional arguments follow the order commentId, isTop, cancel, callback.
        viewModel.updateCommentTop(
            comment.id ?: "",
            false,
            false,
            ReloadOnSuccessCallback(viewModel)
        )
    }
}
