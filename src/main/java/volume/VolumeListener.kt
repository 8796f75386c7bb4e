package volume

/**
 * Told by [VolumeObserver] whenever the music stream volume changes: true when it is now 0.
 */
interface VolumeListener {
    fun onVolumeChanged(isMuted: Boolean)
}
