/*
 * Mutable bookkeeping for one popup: its id, a show time and a count, each replaceable through a
 * setter.
 */
package com.gh.gamecenter.entity;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecommendRecord {
    private int count;
    @NonNull
    private String popupId;
    private long showTime;

    public RecommendRecord() {
        // Mask 7 sets all three bits, giving an empty popupId, showTime 0 and count 0.
        this(null, 0, 0, 7, null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public RecommendRecord(String popupId, long showTime, int count, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : popupId, (mask & 2) != 0 ? 0 : showTime, (mask & 4) != 0 ? 0 : count);
    }

    public final int getCount() {
        return this.count;
    }

    @NonNull
    public final String getPopupId() {
        return this.popupId;
    }

    public final long getShowTime() {
        return this.showTime;
    }

    /**
     * There is no range check, so any int, including a negative value, is stored as is.
     */
    public final void setCount(int count) {
        this.count = count;
    }

    public final void setPopupId(@NonNull String popupId) {
        // Rejects null; "<set-?>" is only the parameter label in the exception message.
        Intrinsics.checkNotNullParameter(popupId, "<set-?>");
        this.popupId = popupId;
    }

    public final void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public RecommendRecord(@NonNull String popupId, long showTime, int count) {
        // This follows the same non-null rule as the setter, so popupId is never null once set.
        Intrinsics.checkNotNullParameter(popupId, "popupId");
        this.popupId = popupId;
        this.showTime = showTime;
        this.count = count;
    }
}
