/*
 * Tracks the preview fragment's transition: it marks the transition as running when it starts, and
 * when it ends it clears that flag and pops the fragment off the back stack.
 */
package com.gh.gamecenter.feature.selector

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

class PreviewTransitionListener(private val fragment: LocalMediaPreviewFragment) :
    TransitionListenerAdapter() {

    override fun onTransitionStart(transition: Transition) {
        fragment.isTransitionRunning = true
    }

    override fun onTransitionEnd(transition: Transition) {
        if (!fragment.isDestroyed) return
        fragment.isTransitionRunning = false
        fragment.parentFragmentManager.popBackStack()
    }
}
