/*
 * Invoked as a callback, marks the fragment's answer as commentable again.
 */
package app.answer2

class EnableStateAction(private val fragment: AnswerDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setCommentable(getAnswerId(fragment), true)
    }
}
