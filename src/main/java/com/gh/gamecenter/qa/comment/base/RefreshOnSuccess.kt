/*
 * Result callback that refreshes the view model only when success is true; the index argument is
 * ignored.
 */
package com.gh.gamecenter.qa.comment.base

class RefreshOnSuccess(private val viewModel: BaseCommentViewModel) :
    (Boolean, Int) -> Unit {
    override fun invoke(success: Boolean, index: Int) {
        if (success) {
            viewModel.refresh()
        }
    }
}
