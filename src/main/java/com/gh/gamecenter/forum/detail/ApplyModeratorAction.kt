/*
 * Logs the forum type, then opens the moderator application screen for this forum and the
 * fragment's moderator status.
 */
package com.gh.gamecenter.forum.detail

import com.gh.gamecenter.forum.moderator.ApplyModeratorActivity
import helper.AnalyticsTracker

/**
 * 跳转版主申请页面
 */
class ApplyModeratorAction(private val fragment: ForumDetailFragment) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            // bbsType "game_bbs" is reported as 游戏论坛 and any other value as 综合论坛.
            AnalyticsTracker.trackForumType(
                forumName,
                if (bbsType == "game_bbs") "游戏论坛" else "综合论坛"
            )
            // Passes "" as the forum id when viewModel is null.
            requireContext().startActivity(
                ApplyModeratorActivity.companion.createIntent(requireContext(), viewModel?.bbsId ?: "", moderatorStatus)
            )
        }
    }
}
