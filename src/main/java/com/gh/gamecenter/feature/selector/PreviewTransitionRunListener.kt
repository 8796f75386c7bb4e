/*
 * Drives the preview fragment around a transition. It hides the top and bottom bars once the
 * transition starts. When it ends, it either posts the given runnable to the container view or
 * pops the back stack.
 */
package com.gh.gamecenter.feature.selector

import android.view.View
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

internal class PreviewTransitionRunListener(
    private val fragment: LocalMediaPreviewFragment, private val runnable: Runnable
) : TransitionListenerAdapter() {

    override fun onTransitionStart(transition: Transition) {
        fragment.isTransitionRunning = true
        fragment.topBar.setVisibility(View.GONE)
        fragment.bottomBar.setVisibility(View.GONE)
    }

    override fun onTransitionEnd(transition: Transition) {
        if (!fragment.isDestroyed) return
        fragment.isTransitionRunning = false
        // postOnTransitionEnd picks the path: run the runnable after the next layout pass, or
        // leave the screen.
        if (fragment.postOnTransitionEnd) {
            fragment.containerView?.post(runnable)
        } else {
            fragment.parentFragmentManager.popBackStack()
        }
    }
}
