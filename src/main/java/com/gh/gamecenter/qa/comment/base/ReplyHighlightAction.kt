/*
 * Calls acceptAnswer with the view model's question id, this reply and true.
 */
package com.gh.gamecenter.qa.comment.base

import com.gh.gamecenter.feature.entity.CommentEntity

class ReplyHighlightAction(
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity
) : () -> Unit {
    override fun invoke() {
        viewModel.run { acceptAnswer(getQuestionId(), comment, true) }
    }
}
