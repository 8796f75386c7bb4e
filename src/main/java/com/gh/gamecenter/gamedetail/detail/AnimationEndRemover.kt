/*
 * Removes the fragment's guide view from the decor view when invoked and clears the fragment's
 * reference to it, ignoring the animator.
 */
package com.gh.gamecenter.gamedetail.detail

import android.animation.Animator
import android.widget.FrameLayout

class AnimationEndRemover(
    private val decorView: FrameLayout?,
    private val fragment: GameDetailFragment,
) : Function1<Animator?, Unit> {

    override fun invoke(animator: Animator?) {
        decorView?.removeView(fragment.guideView)
        fragment.guideView = null
    }
}
