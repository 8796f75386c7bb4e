/*
 * Works as a callback that takes an Animator and ignores it; each call builds a new scale
 * animation on the player view's share button, stores it there and starts it.
 */
package com.gh.gamecenter.video.detail

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator

class ScalePulseStarter(private val playerView: DetailPlayerView): (Animator?) -> Unit {
    // Pulses the share button by scaling it down and back up, repeating indefinitely
    override fun invoke(animator: Animator?) {
        val shareX = ObjectAnimator.ofFloat(playerView.mBinding.shareBtn, "scaleX", 1f, 0.9f, 1f)
        shareX.repeatCount = ObjectAnimator.INFINITE
        val shareY = ObjectAnimator.ofFloat(playerView.mBinding.shareBtn, "scaleY", 1f, 0.9f, 1f)
        shareY.repeatCount = ObjectAnimator.INFINITE
        playerView.shareAnimatorSet = AnimatorSet()
        // play().with() runs the X and Y scaling together, so the button shrinks evenly.
        playerView.shareAnimatorSet?.play(shareX)
            ?.with(shareY)
        // The set's duration applies to both child animators, so each 1 → 0.9 → 1 cycle takes 1500
        // ms.
        playerView.shareAnimatorSet?.duration = 1500
        playerView.shareAnimatorSet?.start()
    }
}
