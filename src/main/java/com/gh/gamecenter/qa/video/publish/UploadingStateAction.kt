/*
 * Passes the url to the fragment's uploading-state handler when invoked.
 */
package com.gh.gamecenter.qa.video.publish

class UploadingStateAction(
    private val fragment: VideoPublishFragment,
    private val url: String
) : () -> Unit {
    override fun invoke() {
        fragment.onUploadingStateRequested(url)
    }
}
