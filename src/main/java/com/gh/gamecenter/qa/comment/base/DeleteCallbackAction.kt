/*
 * Zero-argument action that passes the stored comment to the delete callback; a null callback
 * makes it a no-op.
 */
package com.gh.gamecenter.qa.comment.base

import com.gh.gamecenter.feature.entity.CommentEntity

class DeleteCallbackAction(
    private val deleteCallBack: ((CommentEntity) -> Unit)?,
    private val comment: CommentEntity
) : () -> Unit {
    override fun invoke() {
        deleteCallBack?.invoke(comment)
    }
}
