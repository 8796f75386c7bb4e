/*
 * Immutable pair of non-null strings, an ip and a region, passed between Android components as a
 * Parcelable. The primary constructor, copy and the parcel reader all reject null through
 * Intrinsics.checkNotNullParameter, and the defaulting constructor puts "" in place of any omitted
 * value. writeToParcel writes ip then region, and Creator reads them back in that same order.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SourceEntity implements Parcelable {
    @NotNull
    private final String ip;
    @NotNull
    private final String region;

    public SourceEntity(@NotNull String ip, @NotNull String region) {
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(region, "region");
        this.ip = ip;
        this.region = region;
    }

    // Each bit of mask set means the matching argument takes its default ("")
    public SourceEntity(String ip, String region, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1 replaces ip with "" and keeps the given region.
        this((mask & 1) != 0 ? "" : ip, (mask & 2) != 0 ? "" : region);
    }

    public SourceEntity() {
        // Mask 3 sets both bits, so the two nulls become "" before they reach the non-null checks,
        // which would otherwise throw.
        this(null, null, 3, null);
    }

    @NotNull
    public final String getIpAddress() {
        return this.ip;
    }

    @NotNull
    public final String getRegionName() {
        return this.region;
    }

    @NotNull
    public final String component1() {
        return this.ip;
    }

    @NotNull
    public final String component2() {
        return this.region;
    }

    @NotNull
    public final SourceEntity copy(@NotNull String ip, @NotNull String region) {
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(region, "region");
        return new SourceEntity(ip, region);
    }

    // Each bit of mask set means the matching argument is taken from entity
    public static SourceEntity copy$default(SourceEntity entity, String ip, String region, int mask, Object marker) {
        // Example: mask 2 keeps the region of entity and takes ip from the argument, which must
        // then be non-null.
        return entity.copy((mask & 1) != 0 ? entity.ip : ip, (mask & 2) != 0 ? entity.region : region);
    }

    @NotNull
    public static final Parcelable.Creator<SourceEntity> CREATOR = new SourceEntity.Creator();

    public static final class Creator implements Parcelable.Creator<SourceEntity> {
        @Override @NotNull
        public final SourceEntity createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // If the parcel yields a null string, the constructor's non-null check throws instead
            // of building the entity.
            return new SourceEntity(in.readString(), in.readString());
        }

        @Override @NotNull
        public final SourceEntity[] newArray(int size) {
            return new SourceEntity[size];
        }
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(ip);
        out.writeString(region);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof SourceEntity)) return false;
        SourceEntity entity = (SourceEntity) o;
        if (!Intrinsics.areEqual(ip, entity.ip)) return false;
        return Intrinsics.areEqual(region, entity.region);
    }

    @Override
    public int hashCode() {
        // No null guards are needed, because every constructor path ensures that both fields are
        // non-null.
        return ip.hashCode() * 31 + region.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "SourceEntity(ip=" + ip + ", region=" + region + ")";
    }
}
