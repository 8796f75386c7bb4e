/*
 * Opens the local media picker for a single video from the publish fragment, so the result arrives
 * in the fragment's onActivityResult, and records a media-view analytics event.
 */
package com.gh.gamecenter.qa.video.publish

import com.gh.gamecenter.feature.selector.LocalMediaActivity
import com.gh.gamecenter.qa.editor.LocalMediaActivity.MediaType
import helper.AnalyticsTracker

class PickVideoAction(private val fragment: VideoPublishFragment) : () -> Unit {
    override fun invoke() {
        val activityContext = fragment.requireContext()
        val intent = LocalMediaActivity.getIntent(activityContext, MediaType.VIDEO, 1, "")
        fragment.startActivityForResult(intent, 121)
        AnalyticsTracker.trackEvent("view_media", "", "")
    }
}
