/*
 * Immutable value pairing a time-type string with a count, with copy, equality and hashing over
 * both fields.
 */
package com.gh.gamecenter.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DataCount {
    private @NotNull final String timeType;
    private final int count;

    public DataCount(@NotNull String timeType, int count) {
        Intrinsics.checkNotNullParameter(timeType, "timeType");
        this.timeType = timeType;
        this.count = count;
    }

    public final int getCount() {
        return count;
    }

    @NotNull
    public final String getTimeType() {
        return timeType;
    }

    // Copy where a set bit in the mask keeps the current value of that field
    public static DataCount copyWithDefaults(DataCount dataCount, String timeType, int count, int mask, Object marker) {
        // Bit 1 keeps timeType and bit 2 keeps count; for example mask 2 with count 9 returns a
        // copy holding the old count and the passed timeType, which must then be non-null for copy
        // to accept it.
        return dataCount.copy((mask & 1) != 0 ? dataCount.timeType : timeType, (mask & 2) != 0 ? dataCount.count : count);
    }

    @NotNull
    public final String getTimeTypeValue() {
        return timeType;
    }

    public final int getCountValue() {
        return count;
    }

    @NotNull
    public final DataCount copy(@NotNull String timeType, int count) {
        Intrinsics.checkNotNullParameter(timeType, "timeType");
        return new DataCount(timeType, count);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) is false.
        if (!(other instanceof DataCount)) return false;

        DataCount dataCount = (DataCount) other;
        if (!Intrinsics.areEqual(this.timeType, dataCount.timeType)) return false;
        if (this.count != dataCount.count) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal instances hash alike; timeType "a" (hash 97)
        // with count 5 gives 97 * 31 + 5 = 3012.
        return (this.timeType.hashCode() * 31) + this.count;
    }

    @Override
    @NotNull
    public String toString() {
        return "DataCount(timeType=" + this.timeType + ", count=" + this.count + ')';
    }
}
