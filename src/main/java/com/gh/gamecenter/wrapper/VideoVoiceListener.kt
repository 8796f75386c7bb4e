/*
 * Keeps the fragment's mute icon and video in step with voice-change events: isMute true gives the
 * off-sound icon and mute(), false gives the on-sound icon and unmute().
 */
package com.gh.gamecenter.wrapper

import com.gh.gamecenter.R
import listener.OnVideoVoiceChangeListener

class VideoVoiceListener(
        private val fragment: ToolbarWrapperFragment
) : OnVideoVoiceChangeListener {
    override fun onVoiceChanged(isMute: Boolean) {
        // Nothing happens when the fragment's binding is null.
        fragment.mBinding?.run {
            muteIv.setImageResource(if (isMute) R.drawable.ic_basic_offsound else R.drawable.ic_basic_onsound)
            if (isMute) {
                autoVideoView.mute()
            } else {
                autoVideoView.unmute()
            }
        }
    }
}
