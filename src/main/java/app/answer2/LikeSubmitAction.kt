/*
 * Toggles the upvote on the fragment's answer: upvotes when the detail is loaded and not yet
 * voted, and otherwise cancels the upvote.
 */
package app.answer2

import app.analytics.CommonMeta

class LikeSubmitAction(private val fragment: AnswerDetailFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.viewModel.answerDetail != null) {
            val detail = fragment.viewModel.answerDetail!!
            if (!detail.me.isVoted) {
                fragment.viewModel.upvoteAnswer(getAnswerId(fragment))
                if ("(启动弹窗)" == getEntrance(fragment)) {
                    CommonMeta.logStartupDialogVote()
                }
                return
            }
        }
        // Also reached when the detail is null, so a missing detail cancels instead of upvoting.
        fragment.viewModel.cancelUpvoteAnswer(getAnswerId(fragment))
    }
}
