/*
 * Invoked as a callback, marks the fragment's answer as not commentable.
 */
package app.answer2

class DisableStateAction(private val fragment: AnswerDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setCommentable(getAnswerId(fragment), false)
    }
}
