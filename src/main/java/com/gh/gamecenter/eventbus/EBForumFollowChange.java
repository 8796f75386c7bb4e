package com.gh.gamecenter.eventbus;

import com.gh.gamecenter.entity.ForumEntity;

/**
 * The user followed (isFollow) or unfollowed a forum; forum lists add or drop it.
 */
public class EBForumFollowChange {

    private final ForumEntity forumEntity;
    private final boolean isFollow;

    public EBForumFollowChange(ForumEntity forumEntity, boolean isFollow) {
        this.forumEntity = forumEntity;
        this.isFollow = isFollow;
    }

    public ForumEntity getForumEntity() {
        return forumEntity;
    }

    public boolean isFollow() {
        return isFollow;
    }
}
