/*
 * When playback completes, posts empty message 123 to the fragment's video handler, then sets the
 * video view's all-callback to null.
 */
package com.gh.gamecenter.wrapper

import video.VideoCallback

class VideoPlayerCallback(
    private val fragment: SearchToolbarTabWrapperFragment
) : VideoCallback() {
    override fun onPlayComplete(s: String?, vararg objects: Any) {
        super.onPlayComplete(s, *objects)
        fragment.videoHandler?.sendEmptyMessage(123)
        fragment.autoVideoView?.setVideoAllCallBack(null)
    }
}
