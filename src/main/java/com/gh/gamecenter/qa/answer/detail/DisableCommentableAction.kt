/*
 * Turns commenting off for the fragment's current answer when run as a callback.
 */
package com.gh.gamecenter.qa.answer.detail

class DisableCommentableAction(val fragment: AnswerDetailFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.setAnswerCommentable(AnswerDetailFragment.answerIdOf(fragment), false)
    }
}
