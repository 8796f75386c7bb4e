/*
 * Holds an id and an integer order as an immutable pair, with data-class members. component1 and
 * copy take the id first and the order second, and equals, hashCode and toString cover both
 * fields. Both the constructor and copy throw on a null id.
 */
package com.gh.gamecenter.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FollowOperateTopRequest {

    private final int order;

    @NotNull
    private final String _id;

    public final int getOrder() {
        return this.order;
    }

    @NotNull
    public final String getId() {
        return this._id;
    }

    @NotNull
    public final String component1() {
        return this._id;
    }

    public final int component2() {
        return this.order;
    }

    @NotNull
    public final FollowOperateTopRequest copy(@NotNull String id, int order) {
        // The failure message names _id, the same name the constructor's check uses.
        Intrinsics.checkNotNullParameter(id, "_id");
        return new FollowOperateTopRequest(id, order);
    }

    // Each set bit in mask keeps the current value of the matching property.
    public static FollowOperateTopRequest copy$default(FollowOperateTopRequest request, String id, int order, int mask, Object marker) {
        // Example: mask 2 keeps the current order and takes the id that was passed.
        return request.copy((mask & 1) != 0 ? request._id : id, (mask & 2) != 0 ? request.order : order);
    }

    @Override
    @NotNull
    public String toString() {
        return "FollowOperateTopRequest(_id=" + this._id + ", order=" + this.order + ")";
    }

    @Override
    public int hashCode() {
        // Example: id "a" (hash 97) with order 2 gives 97 * 31 + 2 = 3009. Larger values wrap
        // around as ordinary int arithmetic.
        return this._id.hashCode() * 31 + this.order;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FollowOperateTopRequest)) {
            return false;
        } else {
            FollowOperateTopRequest request = (FollowOperateTopRequest)other;
            if (!Intrinsics.areEqual(this._id, request._id)) {
                return false;
            } else if (this.order != request.order) {
                return false;
            } else {
                return true;
            }
        }
    }

    public FollowOperateTopRequest(@NotNull String id, int order) {
        Intrinsics.checkNotNullParameter(id, "_id");
        this._id = id;
        this.order = order;
    }
}
