/*
 * Resubmits acceptance of the stored comment for the view model's current question id, passing
 * true as the third argument.
 */
package app.article.detail2

import com.gh.gamecenter.feature.entity.CommentEntity

class ReloadCommentAction(
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity
) : () -> Unit {
    override fun invoke() {
        viewModel.acceptComment(viewModel.getQuestionId(), comment, true)
    }
}
