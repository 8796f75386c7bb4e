/*
 * Logs the video entrance, starts the video publisher for a result with a community entity built
 * from the loaded forum detail, then dismisses the dialog.
 */
package com.gh.gamecenter.forum.detail

import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.qa.video.publish.VideoPublishActivity
import com.gh.common.dialog.TrackableDialog
import helper.AnalyticsTracker

class VideoPostAction(
    private val entrance: String,
    private val fragment: ForumDetailFragment,
    private val dialog: TrackableDialog
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            AnalyticsTracker.trackVideoEntrance(entrance, forumName, bbsType)
            val communityEntity = CommunityEntity(
                forumDetailEntity?.id ?: "",
                forumDetailEntity?.name ?: ""
            ).apply {
                // Only the forum game's icon and name are copied, and both stay null when no game
                // is loaded.
                game = CommunityEntity.CommunityGameEntity().apply {
                    icon = forumDetailEntity?.game?.icon
                    name = forumDetailEntity?.game?.name
                }
            }
            // Request code 202 keeps this result apart from the article (200) and question (201)
            // editors.
            startActivityForResult(
                VideoPublishActivity.createCommunityIntent(
                    requireContext(),
                    communityEntity,
                    null,
                    null,
                    forumDetailEntity?.icon ?: "",
                    true,
                    fragment.entrance,
                    "论坛详情"
                ), 202
            )
            // The dialog closes only after the publisher has been started.
            dialog.dismiss()
        }
    }
}
