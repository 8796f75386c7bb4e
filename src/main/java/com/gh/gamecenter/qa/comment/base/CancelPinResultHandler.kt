/*
 * Handles the result of an unpin request. Success triggers a full refresh, and any failure,
 * whatever its code, does nothing.
 */
package com.gh.gamecenter.qa.comment.base

class CancelPinResultHandler(
    private val viewModel: BaseCommentViewModel
) : (Boolean, Int) -> Unit {
    override fun invoke(isSuccess: Boolean, code: Int) {
        if (isSuccess) {
            viewModel.refresh()
        }
    }
}
