/*
 * Updates the given fragment when sound turns on or off: it swaps the toolbar sound icon when a
 * binding exists, then mutes or unmutes the auto video view, if any.
 */
package com.gh.gamecenter.wrapper

import com.gh.gamecenter.R
import sound.SoundChangeCallback

class SoundChangeListener(
    private val fragment: SearchToolbarTabWrapperFragment,
) : SoundChangeCallback {
    override fun onSoundChanged(soundOff: Boolean) {
        fragment.binding?.let {
            it.soundIcon.setImageResource(if (soundOff) R.drawable.ic_basic_offsound else R.drawable.ic_basic_onsound)
        }
        if (soundOff) {
            fragment.autoVideoView?.mute()
        } else {
            fragment.autoVideoView?.unmute()
        }
    }
}
