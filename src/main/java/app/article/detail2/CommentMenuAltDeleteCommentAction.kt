/*
 * Asks the view model to delete the stored comment, passing an action that later hands the same
 * comment to the optional delete callback.
 */
package app.article.detail2

import com.gh.gamecenter.feature.entity.CommentEntity

class CommentMenuAltDeleteCommentAction(
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity,
    private val deleteCallBack: ((CommentEntity) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteComment(comment, CommentMenuAltDeleteCallbackAction(deleteCallBack, comment))
    }
}
