/*
 * Deletes a top-level comment when confirmed. It calls the view model's deleteComment with a
 * completion that forwards the comment to the optional delete callback.
 */
package com.gh.gamecenter.qa.comment.base

import com.gh.gamecenter.feature.entity.CommentEntity

class DeleteCommentAction(
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity,
    private val deleteCallBack: ((comment: CommentEntity) -> Unit)? = null
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteComment(comment, DeleteCommentCallbackAction(deleteCallBack, comment))
    }
}
