/*
 * Applies a mute change to the fragment's mute icon and to its auto-play video view.
 */
package app.wrapper

import com.gh.gamecenter.R
import volume.VolumeChangeListener

class BindingStateListener(private val fragment: SearchToolbarTabWrapperFragment) : VolumeChangeListener {

    override fun onMuteChanged(isMute: Boolean) {
        fragment.getBinding()?.muteIv?.setImageResource(if (isMute) R.drawable.ic_basic_offsound else R.drawable.ic_basic_onsound)
        // Muted shows the off-sound icon and mutes the video. A missing binding or video view just
        // skips that step.
        if (isMute) {
            fragment.getAutoVideoView()?.mute()
        } else {
            fragment.getAutoVideoView()?.unmute()
        }
    }

}
