/*
 * Toggles following the answer's author, choosing follow or unfollow from the follow button's
 * current label.
 */
package com.gh.gamecenter.qa.answer.detail

class FollowClickAction(val fragment: AnswerDetailFragment) : () -> Unit {

    override fun invoke() {
        // Both branches assume the answer detail and its user id are loaded, since the !! calls
        // throw otherwise.
        if (fragment.binding.followButton.text == "关注") {
            fragment.viewModel.followUser(fragment.viewModel.getAnswerDetailEntity()!!.getUser().getId()!!)
        } else {
            fragment.viewModel.unfollowUser(fragment.viewModel.getAnswerDetailEntity()!!.getUser().getId()!!)
        }
    }
}
