/*
 * Invoked as a callback, sends thankAnswer for the fragment's answer id.
 */
package app.answer2

class RemoveAnswerAction(private val fragment: AnswerDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.thankAnswer(getAnswerId(fragment))
    }
}
