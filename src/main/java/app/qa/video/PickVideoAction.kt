/*
 * Opens the local media picker for videos and logs a view_media publish event.
 */
package app.qa.video

import app.analytics.GameBbsTracker
import com.gh.gamecenter.qa.editor.LocalMediaActivity.MediaType
import com.gh.gamecenter.feature.selector.LocalMediaActivity

internal class PickVideoAction(
  private val fragment: VideoPublishFragment
) : () -> Unit {
  override operator fun invoke() {
    // The picked video comes back to the fragment's onActivityResult under request code 121.
    fragment.startActivityForResult(
        LocalMediaActivity.createIntent(
            fragment.requireContext(), MediaType.VIDEO, 1, ""
        ), 121
    )
    GameBbsTracker.INSTANCE.trackPublish("view_media", "", "")
  }
}
