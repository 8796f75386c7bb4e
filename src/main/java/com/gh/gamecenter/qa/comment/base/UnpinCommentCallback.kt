/*
 * Sends the same unpin request as UnpinCommentAction, but the result goes to RefreshAfterUnpin,
 * which likewise refreshes only on success.
 */
package com.gh.gamecenter.qa.comment.base

import com.gh.gamecenter.feature.entity.CommentEntity

class UnpinCommentCallback(
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity
) : () -> Unit {
    override fun invoke() {
        // A null comment id is passed on as an empty string.
        val commentId = comment.id
        viewModel.updateCommentTop(
            if (commentId != null) commentId else "",
            false,
            false,
            RefreshAfterUnpin(viewModel)
        )
    }
}
