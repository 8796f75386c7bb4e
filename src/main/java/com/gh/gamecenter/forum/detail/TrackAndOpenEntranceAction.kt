/*
 * Logs an entrance click with the forum name, subtitle, game id and the content input's text, then
 * opens mEntrance with FollowToggleAction as the callback.
 */
package com.gh.gamecenter.forum.detail

import com.gh.gamecenter.common.utils.openEntranceFromFragment
import logging.EntranceTracker

class TrackAndOpenEntranceAction(private val fragment: ForumDetailFragment) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            // Missing detail fields are logged as empty strings.
            EntranceTracker.trackClickEntrance(
                forumName,
                forumDetailEntity?.name ?: "",
                forumDetailEntity?.subtitle ?: "",
                forumDetailEntity?.game?.id ?: "",
                mBinding.contentInput.text.toString()
            )
            openEntranceFromFragment(mEntrance, FollowToggleAction(fragment))
        }
    }
}
