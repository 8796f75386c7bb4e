/*
 * Clears the fragment's upload info, then restores its editing state.
 */
package com.gh.gamecenter.qa.video.publish

class ResetUploadAction(
    private val fragment: VideoPublishFragment
) : () -> Unit {
    override fun invoke() {
        fragment.setUploadInfo(null)
        fragment.restoreEditingState()
    }
}
