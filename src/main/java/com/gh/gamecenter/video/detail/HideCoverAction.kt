/*
 * When invoked, hides the cover, shows and sends the same tip text, then calls followUser on the
 * player view.
 */
package com.gh.gamecenter.video.detail

import android.view.View

class HideCoverAction(private val playerView: DetailPlayerView) : () -> Unit {
    override fun invoke() {
        playerView.mBinding.coverView.visibility = View.GONE
        playerView.showTip("关注用户")
        playerView.sendTip("关注用户")
        playerView.followUser()
    }
}
