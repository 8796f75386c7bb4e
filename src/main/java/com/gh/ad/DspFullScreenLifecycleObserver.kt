/*
 * Ties the full-screen ad's video player to a lifecycle owner. It switches the render type, pauses
 * or resumes playback, and releases the player with its cache on destroy.
 */
package com.gh.ad

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.gh.gamecenter.databinding.LayoutDspFullScreenAdBinding
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

class DspFullScreenLifecycleObserver(private val binding: LayoutDspFullScreenAdBinding) :
    DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        GSYVideoType.setRenderType(GSYVideoType.SUFRACE)
        // Resume restarts only a video already in a playing state. A video that never started
        // stays stopped.
        if (binding.adVideo.isInPlayingState) {
            binding.adVideo.onVideoResume(false)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        GSYVideoType.setRenderType(GSYVideoType.TEXTURE)
        binding.adVideo.onVideoPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        binding.adVideo.releaseAndClearCache()
    }
}
