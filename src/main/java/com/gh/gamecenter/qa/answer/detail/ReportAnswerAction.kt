/*
 * Asks the fragment's view model to report the fragment's answer when run.
 */
package com.gh.gamecenter.qa.answer.detail

class ReportAnswerAction(val fragment: AnswerDetailFragment) : () -> Unit {

    override fun invoke() {
        fragment.mViewModel.reportAnswer(fragment.answerId)
    }
}
