/*
 * Runs when a comment deletion completes and hands the deleted comment to the caller's callback;
 * with a null callback it does nothing.
 */
package com.gh.gamecenter.qa.comment.base

import com.gh.gamecenter.feature.entity.CommentEntity

class DeleteCommentCallbackAction(
    private val deleteCallBack: ((comment: CommentEntity) -> Unit)? = null,
    private val comment: CommentEntity
) : () -> Unit {
    override fun invoke() {
        deleteCallBack?.invoke(comment)
    }
}
