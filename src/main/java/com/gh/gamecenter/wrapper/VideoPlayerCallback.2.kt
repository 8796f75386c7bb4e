/*
 * A player callback that, on the c event, sends message 123 to the fragment's handler and detaches
 * itself from the video view.
 */
package com.gh.gamecenter.wrapper

import com.gh.gamecenter.databinding.FragmentToolbarWrapperBinding
import hz.b_2

class VideoPlayerCallback(
        private val fragment: ToolbarWrapperFragment,
        private val binding: FragmentToolbarWrapperBinding,
) : b_2() {
    override fun c(url: String?, vararg objects: Any?) {
        super.c(url, *objects)
        // The safe call skips the message when the fragment has no handler.
        fragment.handler?.sendEmptyMessage(123)
        // Removing the callback makes this fire at most once per registration.
        binding.autoVideoView.setVideoAllCallBack(null)
    }
}
