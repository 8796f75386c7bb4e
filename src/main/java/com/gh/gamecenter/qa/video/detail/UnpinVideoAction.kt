/*
 * Asks the fragment's view model to unpin the video; it passes no arguments.
 */
package com.gh.gamecenter.qa.video.detail

internal class UnpinVideoAction(private val fragment: ForumVideoDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.mViewModel.unpinVideo()
    }
}
