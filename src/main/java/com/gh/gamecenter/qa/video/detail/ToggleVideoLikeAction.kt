/*
 * Calls the view model's likeVideo for the fragment's video when isHighlight is true, and
 * followVideo otherwise; the choice is fixed at construction.
 */
package com.gh.gamecenter.qa.video.detail

internal class ToggleVideoLikeAction(
        private val isHighlight: Boolean,
        private val fragment: ForumVideoDetailFragment
) : () -> Unit {
    override fun invoke() {
        if (isHighlight) {
            fragment.mViewModel.likeVideo(fragment.videoId)
        } else {
            fragment.mViewModel.followVideo(fragment.videoId)
        }
    }
}
