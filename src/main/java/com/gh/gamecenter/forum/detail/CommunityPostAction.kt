/*
 * Logs the post entrance, builds a community entity from the loaded forum detail, starts the
 * article editor for a result, then dismisses the dialog.
 */
package com.gh.gamecenter.forum.detail

import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.qa.article.edit.ArticleEditActivity
import com.gh.common.dialog.TrackableDialog
import helper.AnalyticsTracker

class CommunityPostAction(
    private val entrance: String,
    private val fragment: ForumDetailFragment,
    private val dialog: TrackableDialog
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            AnalyticsTracker.trackPostEntrance(entrance, forumName, bbsType)
            // Without loaded forum detail, the entity has an empty id and name.
            val communityEntity = CommunityEntity(
                forumDetailEntity?.id ?: "",
                forumDetailEntity?.name ?: ""
            ).apply {
                game = forumDetailEntity?.game?.toCommunityGameEntity()
            }
            // The editor's result comes back to this fragment under request code 200.
            startActivityForResult(
                ArticleEditActivity.bbsIntent(
                    requireContext(),
                    communityEntity,
                    forumDetailEntity?.icon ?: "",
                    "论坛详情页"
                ),
                200
            )
            // The dialog closes only after the editor has been started.
            dialog.dismiss()
        }
    }
}
