/*
 * A click action that flips a shared mute flag, then updates the mute icon and mutes or unmutes
 * the video to match.
 */
package com.gh.gamecenter.wrapper

import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.FragmentToolbarWrapperBinding
import kotlin.jvm.internal.Ref

class MuteToggleAction(
        private val videoVoiceStatus: Ref.BooleanRef,
        private val binding: FragmentToolbarWrapperBinding
) : Function0<Unit> {
    override fun invoke() {
        // The flag is the BooleanRef that VideoSetup creates, so each click sees the last toggle;
        // true means muted and shows the off-sound icon.
        videoVoiceStatus.element = !videoVoiceStatus.element
        binding.muteIv.setImageResource(if (videoVoiceStatus.element) R.drawable.ic_basic_offsound else R.drawable.ic_basic_onsound)
        if (videoVoiceStatus.element) {
            binding.autoVideoView.mute()
        } else {
            binding.autoVideoView.unmute()
        }
    }
}
