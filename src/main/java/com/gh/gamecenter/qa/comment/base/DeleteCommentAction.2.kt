package com.gh.gamecenter.qa.comment.base

import com.gh.gamecenter.feature.entity.CommentEntity

class DeleteCommentAction(
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity,
    private val deleteCallBack: ((CommentEntity) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // The callback is wrapped so the view model receives a plain action, whether or not the
        // caller gave one.
        viewModel.deleteComment(comment, DeleteCallbackAction(deleteCallBack, comment))
    }
}
