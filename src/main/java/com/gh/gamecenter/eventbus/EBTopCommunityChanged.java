package com.gh.gamecenter.eventbus;

import annotations3.l_2;

import zb0.l0_2;

/**
 * 置顶某个社区时发送的事件
 */
public final class EBTopCommunityChanged {
    /**
     * Set once in the constructor, so an event keeps the id it was sent with.
     */
    @l_2
    private final String communityId;

    public EBTopCommunityChanged(@l_2 String communityId) {
        l0_2.p(communityId, "communityId");
        this.communityId = communityId;
    }

    @l_2
    public final String getCommunityId() {
        return this.communityId;
    }
}
