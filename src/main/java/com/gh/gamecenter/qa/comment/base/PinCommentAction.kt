/*
 * Pins a comment when confirmed by calling CommentItemViewHolder.updateCommentStatus with the
 * view's context and false as the last argument; PinCommentConfirmAction makes the same call with
 * true.
 */
package com.gh.gamecenter.qa.comment.base

import android.view.View
import com.gh.gamecenter.feature.entity.CommentEntity

class PinCommentAction(
    private val view: View,
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity
) : () -> Unit {
    override fun invoke() {
        BaseCommentAdapter.CommentItemViewHolder.updateCommentStatus(
            view.context,
            viewModel,
            comment,
            false
        )
    }
}
