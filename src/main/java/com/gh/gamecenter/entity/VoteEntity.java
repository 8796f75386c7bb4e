package com.gh.gamecenter.entity;

import iu.c_2;

import annotations3.m_2;

import zb0.w_2;

public final class VoteEntity {
    @m_2
    private Integer vote;

    @c_2("is_guide_follow")
    private boolean isGuideFollow;

    public VoteEntity(@m_2 Integer vote, boolean isGuideFollow) {
        this.vote = vote;
        this.isGuideFollow = isGuideFollow;
    }

    @m_2
    public final Integer getVote() {
        return vote;
    }

    public final boolean getGuideFollow() {
        return isGuideFollow;
    }

    public final void setGuideFollow(boolean isGuideFollow) {
        this.isGuideFollow = isGuideFollow;
    }

    public final void setVote(@m_2 Integer vote) {
        this.vote = vote;
    }

    public VoteEntity(Integer vote, boolean isGuideFollow, int mask, w_2 marker) {
        // Bit 0 of mask replaces vote with 0, and bit 1 replaces isGuideFollow with false.
        this((mask & 1) != 0 ? Integer.valueOf(0) : vote, (mask & 2) != 0 ? false : isGuideFollow);
    }

    public VoteEntity() {
        // Mask 3 makes vote 0, not null, even though vote is nullable.
        this(null, false, 3, null);
    }
}
