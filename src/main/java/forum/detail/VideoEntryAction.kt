/*
 * For a logged-in user, logs an entrance click, opens the video publish screen for the current
 * forum with request code 202, and then dismisses the confirm dialog.
 */
package forum.detail

import app.analytics.GameBbsTracker
import app.crash.ConfirmDialog
import app.tracking.runIfLoggedIn
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.qa.video.publish.VideoPublishActivity

class VideoEntryAction(
    private val fragment: ForumDetailFragment,
    private val entrance: String,
    private val dialog: ConfirmDialog,
) : () -> Unit {
    override fun invoke() {
        fragment.runIfLoggedIn {
            GameBbsTracker.trackBbsEntranceClick(entrance, fragment.forumId, fragment.forumName)
            val communityId = fragment.forumDetail?.id ?: ""
            val communityName = fragment.forumDetail?.name ?: ""
            val communityIcon = fragment.forumDetail?.game?.rawIconOrIcon
            val communityUrl = fragment.forumDetail?.game?.iconSubscript
            // As in the question entry, no game entity is passed, and a missing id or name becomes
            // an empty string.
            val community = CommunityEntity(communityId, communityName, null, communityIcon, communityUrl, null, null)
            val cc = fragment.requireContext()
            val description = fragment.forumDetail?.description ?: ""
            // This local shadows the constructor's entrance: tracking uses the value passed in,
            // while the publish intent gets the fragment's mEntrance.
            val entrance = fragment.mEntrance
            // This label differs from the one that the article and question entries pass.
            val editText = "论坛详情"
            val requestCode = 202
            fragment.startActivityForResult(
                VideoPublishActivity.createCommunityIntent(cc, community, null, null, description, true, entrance, editText),
                requestCode
            )
            dialog.dismiss()
        }
    }
}
