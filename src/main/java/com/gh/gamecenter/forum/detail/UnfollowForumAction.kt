package com.gh.gamecenter.forum.detail

import com.gh.gamecenter.entity.ForumEntity
import com.gh.gamecenter.eventbus.EBForumFollowChange
import toast.ToastUtils
import org.greenrobot.eventbus.EventBus

class UnfollowForumAction(private val fragment: ForumDetailFragment, private val forumEntity: ForumEntity) :
    () -> Unit {

    override fun invoke() {
        with(fragment) {
            // Cleared before updateFollowView so the refresh shows the unfollowed state. Skipped
            // when forumDetailEntity or meEntity is null.
            forumDetailEntity?.me?.isFollowing = false
            ToastUtils.show("取消成功")
            updateFollowView()
            EventBus.getDefault().post(EBForumFollowChange(forumEntity, false))
        }
    }
}
