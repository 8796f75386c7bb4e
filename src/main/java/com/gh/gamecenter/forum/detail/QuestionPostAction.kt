/*
 * Logs the question entrance, starts the question editor for a result with a community entity
 * built from the loaded forum detail, then dismisses the dialog.
 */
package com.gh.gamecenter.forum.detail

import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.qa.questions.edit.QuestionEditActivity
import com.gh.common.dialog.TrackableDialog
import helper.AnalyticsTracker

class QuestionPostAction(
    private val entrance: String,
    private val fragment: ForumDetailFragment,
    private val dialog: TrackableDialog
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            AnalyticsTracker.trackQuestionEntrance(entrance, forumName, bbsType)
            val communityEntity = CommunityEntity(
                forumDetailEntity?.id ?: "",
                forumDetailEntity?.name ?: ""
            ).apply {
                // The game is a new entity holding only the forum game's icon and name, and both
                // are null when no game is loaded.
                game = CommunityEntity.CommunityGameEntity().apply {
                    icon = forumDetailEntity?.game?.icon
                    name = forumDetailEntity?.game?.name
                }
            }
            // Request code 201 keeps this result apart from the article (200) and video (202)
            // editors.
            startActivityForResult(
                QuestionEditActivity.Companion().createCommunityIntent(
                    requireContext(),
                    communityEntity,
                    forumDetailEntity?.icon ?: "",
                    "论坛详情页"
                ),
                201
            )
            dialog.dismiss()
        }
    }
}
