/*
 * Size callback for the full-screen video. When the video entity lacks a width or height,
 * AdDelegateHelper resizes the ad within rootView from the dimensions the player currently
 * reports.
 */
package com.gh.ad

import android.view.ViewGroup
import com.gh.gamecenter.databinding.LayoutDspFullScreenAdBinding
import com.gh.gamecenter.feature.entity.SimpleVideoEntity

class DspFullScreenVideoSizeAction(
    private val video: SimpleVideoEntity,
    private val binding: LayoutDspFullScreenAdBinding,
    private val rootView: ViewGroup
) : () -> Unit {
    override fun invoke() {
        // If both dimensions are set, nothing changes here.
        if (video.width == 0 || video.height == 0) {
            AdDelegateHelper.adjustFullScreenAdSize(
                binding,
                rootView,
                binding.adVideo.currentVideoWidth,
                binding.adVideo.currentVideoHeight
            )
        }
    }
}
