package player

/**
 * A page's video player that the preview pager pauses when another page is shown and releases
 * when it is done with it.
 */
interface PausablePlayer {
    fun pause()

    fun releaseResources()
}
