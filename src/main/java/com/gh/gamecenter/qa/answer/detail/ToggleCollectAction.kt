/*
 * Toggles whether the current answer is collected, deciding from the collected flag in the loaded
 * answer's user state.
 */
package com.gh.gamecenter.qa.answer.detail

class ToggleCollectAction(val fragment: AnswerDetailFragment) : () -> Unit {

    override fun invoke() {
        val answerDetailEntity = fragment.viewModel.getAnswerDetailEntity()
        // While the answer detail is not loaded, the call does nothing at all.
        if (answerDetailEntity != null) {
            if (!answerDetailEntity.getUserState().isCollected()) {
                fragment.viewModel.collectAnswer(AnswerDetailFragment.answerIdOf(fragment))
            } else {
                fragment.viewModel.uncollectAnswer(AnswerDetailFragment.answerIdOf(fragment))
            }
        }
    }
}
