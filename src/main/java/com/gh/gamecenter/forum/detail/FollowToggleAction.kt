package com.gh.gamecenter.forum.detail

import com.gh.gamecenter.entity.ForumEntity

class FollowToggleAction(
    private val fragment: ForumDetailFragment
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            // Does nothing until forumDetailEntity has loaded. Other missing fields fall back to ""
            // or 0.
            val detail = forumDetailEntity ?: return
            val forumEntity = ForumEntity(
                forumDetailEntity?.id ?: "",
                detail.game,
                forumDetailEntity?.name ?: "",
                icon = forumDetailEntity?.icon ?: "",
                followerCount = forumDetailEntity?.followerCount ?: 0
            )
            // Picks unfollow or follow from the current flag. Nothing runs if viewModel is null.
            if (forumDetailEntity?.me?.isFollowing == true) { // 已关注,取消关注
                viewModel?.unfollowForum(UnfollowForumAction(fragment, forumEntity))
            } else { // 未关注
                viewModel?.followForum(FollowForumAction(fragment, forumEntity))
            }
        }
    }
}
