/*
 * Toggles following the answer's author: the literal "关注" button label sends follow and any other
 * label sends unfollow; a null detail or user id throws.
 */
package app.answer2

class FollowToggleAction(private val fragment: AnswerDetailFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.binding.followBtn.text == "关注") {
            fragment.viewModel.followUser(fragment.viewModel.answerDetail!!.user.id!!)
        } else {
            fragment.viewModel.unfollowUser(fragment.viewModel.answerDetail!!.user.id!!)
        }
    }
}
