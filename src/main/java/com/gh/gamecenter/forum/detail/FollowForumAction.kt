/*
 * Applies the followed state: logs the follow click with the current user's id, sets the loaded
 * detail's following flag, shows a toast, refreshes the follow view, and broadcasts the change on
 * the default EventBus.
 */
package com.gh.gamecenter.forum.detail

import com.gh.gamecenter.entity.ForumEntity
import com.gh.gamecenter.eventbus.EBForumFollowChange
import toast.ToastUtils
import account.UserSession as UserManager
import org.greenrobot.eventbus.EventBus
import helper.AnalyticsTracker

class FollowForumAction(private val fragment: ForumDetailFragment, private val forumEntity: ForumEntity) :
    () -> Unit {

    override fun invoke() {
        with(fragment) {
            val userId = UserManager.getInstance().getUserId()
            AnalyticsTracker.logFollowClick(
                "click_forum_detail_follow",
                forumName,
                bbsType,
                userId!!
            )
            // Set before updateFollowView so the refresh reads the new flag. Nothing is set when
            // forumDetailEntity or meEntity is null.
            forumDetailEntity?.me?.isFollowing = true
            ToastUtils.show("关注成功")
            updateFollowView()
            // Subscribers receive the forum entity paired with true.
            EventBus.getDefault().post(EBForumFollowChange(forumEntity, true))
        }
    }
}
