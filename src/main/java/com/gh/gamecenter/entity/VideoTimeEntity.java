/*
 * Holds a create time and an update time as two longs and carries them as a Parcelable.
 * writeToParcel writes create then update, and Creator.createFromParcel reads them back in that
 * order.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class VideoTimeEntity implements Parcelable {
    private final long create;

    private final long update;

    public final long getCreate() {
        return this.create;
    }

    public final long getUpdate() {
        return this.update;
    }

    public VideoTimeEntity(long create, long update) {
        this.create = create;
        this.update = update;
    }

    /**
     * Bit 0 of mask sets create to 0 and bit 1 sets update to 0. With mask 2, for example, create
     * keeps its value and update becomes 0.
     */
    public VideoTimeEntity(long create, long update, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : create, (mask & 2) != 0 ? 0L : update);
    }

    public VideoTimeEntity() {
        // Mask 3 sets both bits, so both times are 0.
        this(0L, 0L, 3, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        // The order is fixed: create first, then update, matching the two readLong calls in
        // createFromParcel.
        out.writeLong(create);
        out.writeLong(update);
    }

    public static final class Creator implements Parcelable.Creator<VideoTimeEntity> {
        @Override
        @NotNull
        public final VideoTimeEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new VideoTimeEntity(parcel.readLong(), parcel.readLong());
        }

        @Override
        @NotNull
        public final VideoTimeEntity[] newArray(int size) {
            return new VideoTimeEntity[size];
        }
    }

    @NotNull
    public static final Parcelable.Creator<VideoTimeEntity> CREATOR = new VideoTimeEntity.Creator();
}
