/*
 * Invoked with no arguments, it hides the follow button, has the player view show and load its
 * follow state with the same label, then requests the video title.
 */
package com.gh.gamecenter.video.detail

import android.view.View

class FollowUserAction(private val playerView: DetailPlayerView): () -> Unit {
    override fun invoke() {
        playerView.mBinding.followBtn.visibility = View.GONE
        playerView.showFollowStatus("关注用户")
        playerView.loadFollowPage("关注用户")
        playerView.getVideoTitle()
    }
}
