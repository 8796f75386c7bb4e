/*
 * For a logged-in user, logs an entry click, opens the article editor for the current forum with
 * request code 200, and then dismisses the confirm dialog that offered the option.
 */
package forum.detail

import app.analytics.GameBbsTracker
import app.crash.ConfirmDialog
import app.tracking.runIfLoggedIn
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.qa.article.edit.ArticleEditActivity

class ArticleEntryAction(
    private val fragment: ForumDetailFragment,
    private val entrance: String,
    private val dialog: ConfirmDialog,
) : () -> Unit {
    override fun invoke() {
        fragment.runIfLoggedIn {
            GameBbsTracker.trackBbsEntryClick(entrance, fragment.forumId, fragment.forumName)
            val cc = fragment.requireContext()
            // If forum details are missing, the id, name and description fall back to empty
            // strings, while the icon, subscript and game stay null.
            val communityId = fragment.forumDetail?.id ?: ""
            val communityName = fragment.forumDetail?.name ?: ""
            val communityIcon = fragment.forumDetail?.game?.rawIconOrIcon
            val communityUrl = fragment.forumDetail?.game?.iconSubscript
            // Of the three entry actions, this is the only one that passes the forum's game into
            // the CommunityEntity.
            val communityGameEntity = fragment.forumDetail?.game?.toCommunityGameEntity()
            val communityEntity = CommunityEntity(
                communityId,
                communityName,
                null,
                communityIcon,
                communityUrl,
                null,
                communityGameEntity,
            )
            val description = fragment.forumDetail?.description ?: ""
            val editText = "论坛详情页"
            // Request code 200 differs from the 201 and 202 used by the question and video
            // entries, so their results can be told apart.
            val requestCode = 200
            fragment.startActivityForResult(
                ArticleEditActivity.createBbsIntent(cc, communityEntity, description, editText),
                requestCode
            )
            // The dialog is dismissed inside the logged-in block, so it stays open if that block
            // does not run.
            dialog.dismiss()
        }
    }
}
