/*
 * For a logged-in user, logs a forum entrance view, opens the question editor for the current
 * forum with request code 201, and then dismisses the confirm dialog.
 */
package forum.detail

import app.analytics.GameBbsTracker
import app.crash.ConfirmDialog
import app.tracking.runIfLoggedIn
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.qa.questions.edit.QuestionEditActivity

class QuestionEntryAction(
    private val fragment: ForumDetailFragment,
    private val entrance: String,
    private val dialog: ConfirmDialog,
) : () -> Unit {
    override fun invoke() {
        fragment.runIfLoggedIn {
            GameBbsTracker.trackBbsEntranceView(entrance, fragment.forumId, fragment.forumName)
            val cc = fragment.requireContext()
            val communityId = fragment.forumDetail?.id ?: ""
            val communityName = fragment.forumDetail?.name ?: ""
            val communityIcon = fragment.forumDetail?.game?.rawIconOrIcon
            val communityUrl = fragment.forumDetail?.game?.iconSubscript
            // Unlike the article entry, this passes null as the last argument, so no game entity
            // is sent; a missing id, name or description becomes an empty string.
            val communityEntity = CommunityEntity(
                communityId,
                communityName,
                null,
                communityIcon,
                communityUrl,
                null,
                null,
            )
            val description = fragment.forumDetail?.description ?: ""
            val editText = "论坛详情页"
            // Request code 201 keeps this result distinct from the article (200) and video (202)
            // editors.
            val requestCode = 201
            fragment.startActivityForResult(
                QuestionEditActivity.createBbsIntent(cc, communityEntity, description, editText),
                requestCode
            )
            // The dialog is closed only after the editor is launched, inside the logged-in block.
            dialog.dismiss()
        }
    }
}
