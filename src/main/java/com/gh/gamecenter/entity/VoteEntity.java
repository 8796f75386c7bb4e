/*
 * Holds a nullable vote value and a guide-follow flag, which Gson reads from the is_guide_follow
 * key. Both can be changed through setters.
 */
package com.gh.gamecenter.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VoteEntity {
    @Nullable
    private Integer vote;

    @SerializedName("is_guide_follow")
    private boolean isGuideFollow;

    public VoteEntity(@Nullable Integer vote, boolean isGuideFollow) {
        this.vote = vote;
        this.isGuideFollow = isGuideFollow;
    }

    @Nullable
    public final Integer getVote() {
        return vote;
    }

    public final boolean getGuideFollow() {
        return isGuideFollow;
    }

    public final void setGuideFollow(boolean isGuideFollow) {
        this.isGuideFollow = isGuideFollow;
    }

    public final void setVote(@Nullable Integer vote) {
        this.vote = vote;
    }

    public VoteEntity(Integer vote, boolean isGuideFollow, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of mask turns vote into Integer 0 and bit 1 turns isGuideFollow into false.
        this((mask & 1) != 0 ? Integer.valueOf(0) : vote, (mask & 2) != 0 ? false : isGuideFollow);
    }

    public VoteEntity() {
        // Passes mask 3, so vote starts as 0 rather than the null given here, and isGuideFollow
        // starts as false.
        this(null, false, 3, null);
    }
}
