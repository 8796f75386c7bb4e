/*
 * Sends the loaded video's status to the view model's updateState, or an empty string when no
 * entity is loaded.
 */
package com.gh.gamecenter.qa.video.detail

internal class UpdateVideoStateAction(private val fragment: ForumVideoDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.mViewModel.updateState(fragment.forumVideoEntity?.status ?: "")
    }
}
