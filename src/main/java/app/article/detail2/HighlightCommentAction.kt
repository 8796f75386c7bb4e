/*
 * Adds or removes the comment's elite mark through the view model, chosen by the isHighlight flag
 * fixed at construction rather than read at invoke time.
 */
package app.article.detail2

import com.gh.gamecenter.feature.entity.CommentEntity

class HighlightCommentAction(
    private val isHighlight: Boolean,
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity
) : () -> Unit {
    override fun invoke() {
        if (isHighlight) {
            viewModel.addElite(comment)
        } else {
            viewModel.cancelElite(comment)
        }
    }
}
