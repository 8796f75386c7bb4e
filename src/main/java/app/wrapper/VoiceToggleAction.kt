/*
 * Flips a shared mute flag and applies the new value to the mute icon and to the auto-play video
 * view.
 */
package app.wrapper

import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.FragmentSearchToolbarTabWrapperBinding
import kotlin.jvm.internal.Ref

class VoiceToggleAction(
        private val voiceStatus: Ref.BooleanRef,
        private val binding: FragmentSearchToolbarTabWrapperBinding,
        private val fragment: SearchToolbarTabWrapperFragment) : () -> Unit {

    override fun invoke() {
        // The flag lives in a BooleanRef shared with the creator, so it persists across taps. True
        // means muted, the same mapping BindingStateListener uses.
        voiceStatus.element = !voiceStatus.element

        binding.muteIv.setImageResource(if (voiceStatus.element) R.drawable.ic_basic_offsound else R.drawable.ic_basic_onsound)
        if (voiceStatus.element) {
            fragment.getAutoVideoView()?.mute()
        } else {
            fragment.getAutoVideoView()?.unmute()
        }
    }

}
