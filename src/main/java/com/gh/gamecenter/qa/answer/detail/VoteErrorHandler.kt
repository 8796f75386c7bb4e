/*
 * Handles vote error codes for an answer, showing a hint for two known codes and returning false
 * for any other.
 */
package com.gh.gamecenter.qa.answer.detail

import com.gh.gamecenter.R
import com.gh.gamecenter.qa.entity.AnswerDetailEntity

class VoteErrorHandler(val fragment: AnswerDetailFragment, val answerDetail: AnswerDetailEntity) : (Int) -> Boolean {

    // Returns true when the error code was handled here
    override fun invoke(code: Int): Boolean {
        var handled = true
        when (code) {
            403036 -> fragment.showToastRes(R.string.ask_vote_limit_hint)
            // This code means the answer counts as already voted, so the local state is marked
            // voted and the vote UI is redrawn with the current count.
            403008 -> {
                fragment.showToastRes(R.string.ask_vote_hint)
                answerDetail.getUserState().voted = true
                AnswerDetailFragment.updateVoteUi(fragment, answerDetail.getUserState().isUpvoted(), answerDetail.getVoteCount())
            }

            else -> handled = false
        }

        return handled
    }
}
