/*
 * Deletes a reply when confirmed, using the same deleteComment call as for comments;
 * ReplyDeleteCallbackAction forwards the reply to the optional callback.
 */
package com.gh.gamecenter.qa.comment.base

import com.gh.gamecenter.feature.entity.CommentEntity

class ReplyDeleteAction(
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity,
    private val deleteCallBack: ((comment: CommentEntity) -> Unit)? = null
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteComment(comment, ReplyDeleteCallbackAction(deleteCallBack, comment))
    }
}
