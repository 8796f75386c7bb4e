/*
 * Applies a like or unlike to a comment through the view model, chosen by the isVoted flag fixed
 * when the action was built. Only new likes are tracked: after voteComment an interaction event is
 * sent, and cancelling sends nothing.
 */
package app.article.detail2

import app.analytics.GameBbsTracker
import com.gh.gamecenter.qa.article.detail.ArticleDetailViewModel
import com.gh.gamecenter.feature.entity.CommentEntity

class VoteCommentAction(
    private val isVoted: Boolean,
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity,
    private val contentType: String,
    private val bbsId: String,
    private val bbsType: String
) : () -> Unit {
    override fun invoke() {
        if (isVoted) {
            viewModel.cancelVoteComment(comment)
        } else {
            viewModel.voteComment(comment)

            val isArticleDetail = viewModel is ArticleDetailViewModel

            // Null user or comment ids are reported as empty strings, contentType becomes the
            // article type, and the forum id and type fill the gb fields.
            GameBbsTracker.INSTANCE.trackContentInteraction(
                eventName = "click_comment_area_like",
                publisherId = comment.user.id ?: "",
                articleType = contentType,
                articleId = comment.id ?: "",
                gbid = bbsId,
                gbType = bbsType
            )
        }
    }
}
