/*
 * Runs when a reply deletion completes and passes the reply to the caller's callback, or does
 * nothing when no callback was given.
 */
package com.gh.gamecenter.qa.comment.base

import com.gh.gamecenter.feature.entity.CommentEntity

class ReplyDeleteCallbackAction(
    private val deleteCallBack: ((comment: CommentEntity) -> Unit)? = null,
    private val comment: CommentEntity
) : () -> Unit {
    override fun invoke() {
        deleteCallBack?.invoke(comment)
    }
}
