package com.gh.gamecenter.eventbus;

import com.gh.gamecenter.entity.ForumEntity;

/**
 * The user visited a forum; forum lists clear its unread flag or move it to the front of the
 * recently visited row.
 */
public class EBForumRecordChange {

    private final ForumEntity forumEntity;

    public EBForumRecordChange(ForumEntity forumEntity) {
        this.forumEntity = forumEntity;
    }

    public ForumEntity getForumEntity() {
        return forumEntity;
    }
}
