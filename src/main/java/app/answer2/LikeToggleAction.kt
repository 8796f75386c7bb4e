/*
 * Toggles the collected state of the fragment's answer with collect or cancel-collect; does
 * nothing while the answer detail is null.
 */
package app.answer2

class LikeToggleAction(private val fragment: AnswerDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.answerDetail?.let { detail ->
            if (!detail.me.isCollected) {
                fragment.viewModel.collectAnswer(getAnswerId(fragment))
            } else {
                fragment.viewModel.cancelCollectAnswer(getAnswerId(fragment))
            }
        }
    }
}
