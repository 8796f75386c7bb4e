/*
 * Links a drag-to-dismiss gesture to the viewer: the backdrop fades as the drag goes on, the
 * indicator hides mid-drag, and the end of the drag lays out the current page and plays the exit
 * animation.
 */
package com.gh.gamecenter

import android.view.View
import app.ui.widget.SwipeListener
import com.gh.gamecenter.common.view.DraggableBigImageView

class ImageViewerDragListener(
    private val activity: ImageViewerActivity,
    private val dragImageView: DraggableBigImageView
) : SwipeListener {

    override fun onSwipeStart(triggerPercentage: Float) {
        activity.mBackgroundView.alpha = 1f
        // 非单图浏览或带有回答时，显示指示器
        if (activity.imageUrls?.size != 1 || activity.answerEntity != null) {
            activity.mIndicatorMask.visibility = View.VISIBLE
        }
    }

    override fun onSwipeProgress(triggerPercentage: Float) {
        // For example, at triggerPercentage 0.3 the backdrop alpha is 0.7, and at 1 it is fully
        // transparent.
        activity.mBackgroundView.alpha = 1 - triggerPercentage
        // 拖拽过程中隐藏指示器
        activity.mIndicatorMask.visibility = View.GONE
    }

    override fun onSwipeEnd(triggerPercentage: Float) {
        activity.updateLayoutForPage(activity.mViewPager.currentItem)
        activity.playExitAnimation(dragImageView, triggerPercentage, activity.isPageOutOfRange)
    }
}
