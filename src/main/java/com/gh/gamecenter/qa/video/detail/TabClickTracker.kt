/*
 * Logs a tab click to analytics: position 0 sends the detail tab event, and any other position
 * sends the comment tab event.
 */
package com.gh.gamecenter.qa.video.detail

import helper.AnalyticsTracker

internal object TabClickTracker : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (position == 0) {
            AnalyticsTracker.trackEvent("click_detail_tab")
        } else {
            AnalyticsTracker.trackEvent("click_comment_tab")
        }
    }
}
