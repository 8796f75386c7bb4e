/*
 * When the dialog is confirmed, this asks the view model to unpin the comment, and
 * CancelPinResultHandler handles the outcome.
 */
package com.gh.gamecenter.qa.comment.base

import com.gh.gamecenter.feature.entity.CommentEntity

class CancelPinAction(
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity
) : () -> Unit {
    override fun invoke() {
        // A null comment id is sent as an empty string.
        viewModel.updateCommentTop(
            comment.id ?: "",
            top = false, missTopLimit = false, callback = CancelPinResultHandler(viewModel)
        )
    }
}
