/*
 * Builds a new scale pulse on the pulse view at each call and keeps it in
 * playerView.shareAnimator, replacing any earlier set.
 */
package com.gh.gamecenter.video.detail

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator

// Starts an endless pulsing scale animation on the pulse view
class PulseAnimationStarter(private val playerView: DetailPlayerView) : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
        // The values 1, 0.9, 1 shrink the view by a tenth and restore it in each cycle.
        val scaleXAnimator = ObjectAnimator.ofFloat(playerView.mBinding.pulseView, "scaleX", 1f, 0.9f, 1f)
        scaleXAnimator.repeatCount = ValueAnimator.INFINITE
        val scaleYAnimator = ObjectAnimator.ofFloat(playerView.mBinding.pulseView, "scaleY", 1f, 0.9f, 1f)
        scaleYAnimator.repeatCount = ValueAnimator.INFINITE
        playerView.shareAnimator = AnimatorSet()
        playerView.shareAnimator?.play(scaleXAnimator)?.with(scaleYAnimator)
        // Set on the AnimatorSet, this duration applies to both children, so each cycle lasts 1500
        // ms.
        playerView.shareAnimator?.duration = 1500L
        playerView.shareAnimator?.start()
    }
}
