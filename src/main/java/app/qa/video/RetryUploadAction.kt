/*
 * Passes the stored upload URL, which may be null, back to the fragment's onUploadedVideoSet.
 */
package app.qa.video

internal class RetryUploadAction(
  private val fragment: VideoPublishFragment,
  private val url: String?
) : () -> Unit {
  override operator fun invoke() {
    fragment.onUploadedVideoSet(url)
  }
}
