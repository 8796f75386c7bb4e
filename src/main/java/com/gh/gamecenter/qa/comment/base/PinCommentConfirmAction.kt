/*
 * Runs when the user confirms in the already-pinned dialog. It makes the pin request again through
 * CommentItemViewHolder.updateCommentStatus, this time passing true and a plain Context instead of
 * a View.
 */
package com.gh.gamecenter.qa.comment.base

import android.content.Context
import com.gh.gamecenter.feature.entity.CommentEntity

class PinCommentConfirmAction(
    private val context: Context,
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity
) : () -> Unit {
    override fun invoke() {
        BaseCommentAdapter.CommentItemViewHolder.updateCommentStatus(
            context,
            viewModel,
            comment,
            true
        )
    }
}
