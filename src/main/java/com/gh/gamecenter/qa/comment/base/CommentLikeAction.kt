/*
 * Toggles a like on a comment through the view model, using the voted state captured when the
 * action was built. Only a new like is logged to analytics, tagged with the author id, content
 * type, comment id and forum id and type.
 */
package com.gh.gamecenter.qa.comment.base

import com.gh.gamecenter.feature.entity.CommentEntity
import com.gh.gamecenter.qa.article.detail.ArticleDetailViewModel
import helper.AnalyticsTracker

class CommentLikeAction(
    private val isVoted: Boolean,
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity,
    private val contentType: String,
    private val bbsId: String,
    private val bbsType: String
) : () -> Unit {
    override fun invoke() {
        // isVoted is fixed at construction, so the direction of the toggle is decided by the state
        // when the action was built.
        if (isVoted) {
            viewModel.unvoteComment(comment)
        } else {
            viewModel.voteComment(comment)

            val isArticleDetail = viewModel is ArticleDetailViewModel
            // Null user or comment ids are logged as empty strings.
            AnalyticsTracker.logCommentAreaClick(
                "click_comment_area_like",
                comment.user.id ?: "",
                contentType,
                comment.id ?: "",
                bbsId,
                bbsType
            )
        }
    }
}
