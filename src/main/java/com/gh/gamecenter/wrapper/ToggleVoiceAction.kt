/*
 * Flips a shared mute flag held in a BooleanRef, then brings the voice button icon and the
 * fragment's video view in line with it. A true flag means muted.
 */
package com.gh.gamecenter.wrapper

import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.FragmentSearchToolbarTabWrapperBinding
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ToggleVoiceAction(
    private val videoVoiceStatus: Ref.BooleanRef,
    private val binding: FragmentSearchToolbarTabWrapperBinding,
    private val fragment: SearchToolbarTabWrapperFragment
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The flag is shared by reference, so every holder of the same ref sees the new value.
        videoVoiceStatus.element = !videoVoiceStatus.element
        binding.voiceButton.setImageResource(
            if (videoVoiceStatus.element) R.drawable.ic_basic_offsound else R.drawable.ic_basic_onsound
        )

        if (videoVoiceStatus.element) {
            // If the video view is null, only the flag and the icon change.
            fragment.autoVideoView?.mute()
        } else {
            fragment.autoVideoView?.unmute()
        }
    }
}
