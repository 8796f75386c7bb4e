/*
 * Callback that makes the banner layout follow the playing video's real size by passing the
 * player's current width and height to AdDelegateHelper.
 */
package com.gh.ad

import com.gh.gamecenter.databinding.LayoutDspBannerAdBinding
import com.gh.gamecenter.feature.entity.SimpleVideoEntity

class DspBannerVideoSizeAction(
    private val video: SimpleVideoEntity,
    private val binding: LayoutDspBannerAdBinding
) : () -> Unit {
    override fun invoke() {
        // 视频未提供宽高时，按实际播放的视频尺寸调整
        if (video.width == 0 || video.height == 0) {
            AdDelegateHelper.adjustBannerVideoHeight(
                binding,
                binding.adVideo.currentVideoWidth,
                binding.adVideo.currentVideoHeight
            )
        }
    }
}
