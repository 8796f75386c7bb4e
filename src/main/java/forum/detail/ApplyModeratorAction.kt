/*
 * Records an analytics event for the forum's type, then opens the moderator application screen for
 * this forum with the fragment's current moderator status.
 */
package forum.detail

import android.content.Context
import app.analytics.GameBbsTracker
import com.gh.gamecenter.forum.moderator.ApplyModeratorActivity

class ApplyModeratorAction(
    private val fragment: ForumDetailFragment,
) : () -> Unit {
    override fun invoke() {
        // The type label depends only on whether forumName equals "game_bbs"; any other name gets
        // the second label.
        GameBbsTracker.trackBbsIdTypeEvent(
            fragment.forumId,
            if (fragment.forumName == "game_bbs") "游戏论坛" else "综合论坛"
        )
        val context: Context = fragment.requireContext()
        val intent = ApplyModeratorActivity.createIntent(
            fragment.requireContext(),
            fragment.forumId,
            fragment.moderatorStatus
        )
        context.startActivity(intent)
    }
}
