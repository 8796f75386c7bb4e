/*
 * Logs a list-scroll analytics event whenever an attached RecyclerView starts being dragged.
 * Settling and idle changes log nothing.
 */
package com.gh.gamecenter.forum.detail

import androidx.recyclerview.widget.RecyclerView
import helper.AnalyticsTracker

// 分区模块：列表滑动监听
class ForumSectionScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            AnalyticsTracker.trackListScroll()
        }
    }
}
