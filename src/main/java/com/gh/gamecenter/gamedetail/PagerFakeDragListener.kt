/*
 * Begins a ViewPager2 fake drag when the animation starts and ends it when the animation ends.
 */
package com.gh.gamecenter.gamedetail

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

class PagerFakeDragListener(private val pager: ViewPager2) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        pager.beginFakeDrag()
    }

    override fun onAnimationEnd(animation: Animator) {
        pager.endFakeDrag()
    }

    /**
     * No endFakeDrag is needed here, since an Animator calls onAnimationEnd after a cancel.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
