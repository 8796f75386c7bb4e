/*
 * Zero-argument action that, when run, takes the stored view's context and calls
 * updateCommentStatus on the stored comment with the flag false.
 */
package com.gh.gamecenter.qa.comment.base

import android.view.View
import com.gh.gamecenter.feature.entity.CommentEntity

class PinCommentCallback(
    private val view: View,
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity
) : () -> Unit {
    override fun invoke() {
        val context = view.getContext()
        BaseCommentAdapter.CommentItemViewHolder.Companion.updateCommentStatus(context, viewModel, comment, false)
    }
}
