/*
 * Base type for the entries of a game detail list; subclasses report a type number and may refine
 * how two entries of that type are matched.
 */
package com.gh.gamecenter.gamedetail.entity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class DspGameDetailItem {

    /**
     * 标记Item类型
     */
    public abstract int getItemType();

    /**
     * Entries of different types are never the same item; only when the types match does
     * isItemMatch decide.
     */
    public final boolean isItemTheSame(@NotNull DspGameDetailItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return this.getItemType() == other.getItemType() && this.isItemMatch(other);
    }

    /**
     * Same type gate as isItemTheSame, so an isContentMatch reached through here only sees an
     * entry with the same type number.
     */
    public final boolean isContentTheSame(@NotNull DspGameDetailItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return this.getItemType() == other.getItemType() && this.isContentMatch(other);
    }

    /**
     * 同类型Item是否为同一项，默认比较两者是否相等
     */
    public boolean isItemMatch(@NotNull DspGameDetailItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return Intrinsics.areEqual((Object) this, (Object) other);
    }

    /**
     * 同类型Item内容是否相同，默认为相同
     */
    public boolean isContentMatch(@NotNull DspGameDetailItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return true;
    }
}
