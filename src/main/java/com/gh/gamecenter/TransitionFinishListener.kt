/*
 * Sets isTransitionRunning in b, and when d fires with an exit pending, clears it and finishes the
 * activity without window animation. Otherwise the flag stays set.
 */
package com.gh.gamecenter

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

class TransitionFinishListener(private val activity: ImageViewerActivity) : TransitionListenerAdapter() {

    override fun b(transition: Transition) {
        activity.isTransitionRunning = true
    }

    override fun d(transition: Transition) {
        if (!activity.isExitPending) return
        activity.isTransitionRunning = false
        // 在这里再执行真正的 finish()
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }
}
