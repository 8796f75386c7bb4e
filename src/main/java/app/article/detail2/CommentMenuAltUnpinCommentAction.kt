/*
 * Asks the view model to unpin the stored comment with cancel false, then refreshes the list
 * through a reload callback once the update succeeds.
 */
package app.article.detail2

import com.gh.gamecenter.feature.entity.CommentEntity

class CommentMenuAltUnpinCommentAction(
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity
) : () -> Unit {
    override fun invoke() {
        viewModel.updateCommentTop(
            commentId = comment.id ?: "",
            isTop = false,
            cancel = false,
            callback = CommentMenuAltReloadOnSuccessCallback(viewModel)
        )
    }
}
