package com.gh.gamecenter.qa.comment.base

import android.view.View
import com.gh.gamecenter.feature.entity.CommentEntity

class PinCommentAction(
    private val view: View,
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity
) : () -> Unit {
    /**
     * Calls the same helper as PinCommentCallback with the same false flag.
     */
    override fun invoke() {
        // The context is looked up at call time.
        val context = view.getContext()
        BaseCommentAdapter.CommentItemViewHolder.Companion.updateCommentStatus(context, viewModel, comment, false)
    }
}
