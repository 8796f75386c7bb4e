/*
 * Sets or clears a comment's featured state on the view model: true calls featureComment and false
 * calls cancelFeatured.
 */
package com.gh.gamecenter.qa.comment.base

import com.gh.gamecenter.feature.entity.CommentEntity

class HighlightCommentAction(
    private val isHighlight: Boolean,
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity
) : () -> Unit {
    override fun invoke() {
        if (isHighlight) {
            viewModel.featureComment(comment)
        } else {
            viewModel.cancelFeatured(comment)
        }
    }
}
