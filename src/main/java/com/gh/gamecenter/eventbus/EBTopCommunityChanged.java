/*
 * Event carrying the id of one community; the constructor rejects a null id, and the id cannot
 * change afterwards.
 */
package com.gh.gamecenter.eventbus;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 置顶某个社区时发送的事件
 */
public final class EBTopCommunityChanged {
    @NotNull
    private final String communityId;

    public EBTopCommunityChanged(@NotNull String communityId) {
        Intrinsics.checkNotNullParameter(communityId, "communityId");
        this.communityId = communityId;
    }

    @NotNull
    public final String getCommunityId() {
        return this.communityId;
    }
}
