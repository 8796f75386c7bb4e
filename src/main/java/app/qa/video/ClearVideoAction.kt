/*
 * Clears the fragment's selected video, then redraws the video view to match.
 */
package app.qa.video

internal class ClearVideoAction(
  private val fragment: VideoPublishFragment
) : () -> Unit {
  override operator fun invoke() {
    fragment.selectedVideo = null
    fragment.refreshVideoView()
  }
}
