/*
 * Keeps the activity's isTransitionRunning flag in step with a transition through b and d, and d
 * acts only while isExitPending is set.
 */
package com.gh.gamecenter

import android.view.View
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

/**
 * 过渡开始时隐藏指示器，结束时执行回调或关闭页面。
 */
class TransitionEndCallbackListener(
    private val activity: ImageViewerActivity,
    private val runnable: Runnable
) : TransitionListenerAdapter() {

    override fun b(transition: Transition) {
        // 标记过渡动画开始运行，并隐藏 IndicatorMask
        activity.isTransitionRunning = true
        activity.mIndicatorMask.visibility = View.GONE
    }

    override fun d(transition: Transition) {
        // With no pending exit, d returns early and isTransitionRunning stays true.
        if (!activity.isExitPending) return

        // 标记过渡动画结束
        activity.isTransitionRunning = false
        if (activity.shouldUseEnterExitAnimation()) {
            // If the container is null, the runnable never runs and the activity stays open.
            activity.getTransitionContainer()?.post(runnable)
        } else {
            activity.finish()
            // Passing 0, 0 suppresses the default finish animation.
            activity.overridePendingTransition(0, 0)
        }
    }
}
