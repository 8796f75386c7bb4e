/*
 * Toggles the upvote on the fragment's answer: it upvotes when the loaded answer is not yet
 * upvoted and cancels otherwise.
 */
package com.gh.gamecenter.qa.answer.detail

import helper.AnalyticsTracker

class UpvoteLoginAction(val fragment: AnswerDetailFragment) : () -> Unit {

    override fun invoke() {
        // A missing answer detail falls to the else branch, so a cancel request is sent.
        if (fragment.viewModel.getAnswerDetailEntity() != null && !fragment.viewModel.getAnswerDetailEntity()!!.getUserState().isUpvoted()) {
            fragment.viewModel.upvoteAnswer(AnswerDetailFragment.answerIdOf(fragment))
            // Only upvotes from this source label report the popup analytics event.
            if ("(启动弹窗)" == AnswerDetailFragment.sourceOf(fragment))
                AnalyticsTracker.trackPopupShown()
        } else {
            fragment.viewModel.cancelUpvoteAnswer(AnswerDetailFragment.answerIdOf(fragment))
        }
    }
}
