package com.gh.gamecenter.forum.detail

import com.gh.gamecenter.entity.ForumEntity
import com.gh.gamecenter.eventbus.EBForumFollowChange
import toast.ToastUtils
import zc0.c_2

class UnfollowForumAction(private val fragment: ForumDetailFragment, private val forumEntity: ForumEntity) :
    () -> Unit {

    override fun invoke() {
        with(fragment) {
            // Cleared before updateFollowView so the refresh shows the unfollowed state. Skipped
            // when detailEntity or meEntity is null.
            detailEntity?.meEntity?.isFollowing = false
            ToastUtils.show("取消成功")
            updateFollowView()
            c_2.f().o(EBForumFollowChange(forumEntity, false))
        }
    }
}
