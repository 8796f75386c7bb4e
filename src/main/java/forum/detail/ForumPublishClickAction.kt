/*
 * Handles the follow button on the forum detail page. It first reports the click with the forum's
 * identifiers and the button's current text. It then uses launchEntranceFragment to have the view
 * model either follow or unfollow the forum. On success it updates the cached forumDetail flag,
 * shows a toast, calls onDetailLoaded and posts an EBForumFollowChange event that carries a
 * ForumEntity snapshot and the new state.
 */
package forum.detail

import account.UserSession
import app.analytics.GameBbsTracker
import app.tracking.SensorsBridge
import app.tracking.launchEntranceFragment
import com.gh.gamecenter.entity.ForumEntity
import com.gh.gamecenter.eventbus.EBForumFollowChange
import com.gh.gamecenter.feature.entity.SimpleGame
import eventbus.EventBus
import app.utils.ToastUtils2

class ForumPublishClickAction(private val fragment: ForumDetailFragment) : () -> Unit {
    override fun invoke() {
        val gameBbsId = fragment.forumId
        val gameBbsName = fragment.forumDetail?.name ?: ""
        val bbsCode = fragment.forumDetail?.forumCode ?: ""
        // The status sent to analytics is the text the button shows right now, so it reflects the
        // state before this click.
        val followStatus = fragment.mBinding.followTv.text.toString()
        val gameCategory = fragment.forumDetail?.game?.categoryName ?: ""
        // The report is sent before launchEntranceFragment runs, so it does not depend on that
        // block running.
        SensorsBridge.reportFollowForumClick(gameBbsId, gameBbsName, bbsCode, gameCategory, followStatus)
        fragment.launchEntranceFragment(fragment.mEntrance) {
            val detail = fragment.forumDetail ?: return@launchEntranceFragment
            val communityId = detail?.id ?: ""
            // Returns without acting if forumDetail is null; a forum without a game gets an empty
            // game.
            val community = detail.game ?: SimpleGame()
            val communityName = detail.name ?: ""
            val communityIcon = detail.icon ?: ""
            val description = detail.description ?: ""
            val forumHeat = detail.heat
            // The entity is built once from the detail as it was before the request, and both
            // success callbacks reuse it.
            val forumEntity = ForumEntity(
                id = communityId,
                game = community,
                name = communityName,
                icon = communityIcon,
                description = description,
                heat = forumHeat
            )
            // Already followed: unfollow, otherwise follow
            if (detail.me?.isFollowed == true) {
                fragment.viewModel?.followForum {
                    // The flag is changed before onDetailLoaded, so that call sees the new follow
                    // state.
                    fragment.forumDetail?.me?.isFollowed = false
                    ToastUtils2.show("取消成功")
                    fragment.onDetailLoaded()
                    EventBus.getDefault().post(EBForumFollowChange(forumEntity, false))
                }
            } else {
                // Only the join path sends the extra forum-detail tracking event, which includes
                // the current user's id.
                fragment.viewModel?.joinForum {
                    GameBbsTracker.trackForumDetailClick(
                        "click_forum_detail_follow",
                        fragment.forumId,
                        fragment.forumName,
                        UserSession.getInstance().userId!!
                    )
                    fragment.forumDetail?.me?.isFollowed = true
                    ToastUtils2.show("关注成功")
                    fragment.onDetailLoaded()
                    // The posted boolean gives the new follow state: true here and false in the
                    // unfollow branch.
                    EventBus.getDefault().post(EBForumFollowChange(forumEntity, true))
                }
            }
        }
    }
}
