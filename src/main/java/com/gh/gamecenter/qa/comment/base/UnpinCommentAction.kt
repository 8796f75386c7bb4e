/*
 * Zero-argument action that unpins the stored comment and refreshes through RefreshOnSuccess when
 * updateCommentTop reports success.
 */
package com.gh.gamecenter.qa.comment.base

import com.gh.gamecenter.feature.entity.CommentEntity

class UnpinCommentAction(
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity
) : () -> Unit {
    override fun invoke() {
        // A null comment id is passed on as an empty string.
        val commentId = comment.id
        viewModel.updateCommentTop(if (commentId != null) commentId else "", false, false, RefreshOnSuccess(viewModel))
    }
}
