/*
 * Pairs a fixed timestamp with a user, and compares and hashes instances by both values. The user
 * can only be given at construction, and it must be non-null. The no-arg constructor yields time 0
 * and a new UserEntity.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.feature.entity.UserEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageFold {
    private final long time;
    private UserEntity user;

    public MessageFold() {
        // Mask 3 sets bits 1 and 2, so time becomes 0L and user becomes a new UserEntity.
        this(0L, null, 3, null);
    }

    public MessageFold(long time, UserEntity user) {
        // A null user throws here, and hashCode depends on this check because it dereferences user
        // directly.
        Intrinsics.checkNotNullParameter(user, "user");
        this.time = time;
        this.user = user;
    }

    public final long getTime() {
        return this.time;
    }
    public final UserEntity getUser() {
        return this.user;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageFold)) {
            return false;
        }
        MessageFold messageFold = (MessageFold) other;
        if (this.time == messageFold.time && Intrinsics.areEqual(this.user, messageFold.user)) {
            return true;
        }
        return false;
    }
    @Override
    public int hashCode() {
        // Mixes time and user with multiplier 31, matching the two fields that equals compares.
        return (Long.hashCode(this.time) * 31) + this.user.hashCode();
    }
    @Override
    public String toString() {
        return "MessageFold(time=" + this.time + ", user=" + this.user + ')';
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public MessageFold(long time, UserEntity user, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : time, (mask & 2) != 0 ? new UserEntity() : user);
    }
}
