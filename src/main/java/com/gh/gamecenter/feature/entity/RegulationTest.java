/*
 * Holds a mutable status string and an integer rank and carries them through Android parcels. They
 * are written as status then rank and read back in that order by Creator. Setters let callers
 * change both values after construction.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RegulationTest implements Parcelable {
    private int rank;

    @NotNull
    private String status;

    @NotNull
    public static final Parcelable.Creator<RegulationTest> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<RegulationTest> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final RegulationTest createFromParcel(@NotNull Parcel parcel) {
            // readString runs before readInt because Java evaluates arguments left to right, which
            // matches writeToParcel writing status first. Swapping either side would misread both
            // values.
            return new RegulationTest(parcel.readString(), parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final RegulationTest[] newArray(int size) {
            return new RegulationTest[size];
        }
    }

    public RegulationTest(@NotNull String status, int rank) {
        this.status = status;
        this.rank = rank;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final int getRank() {
        return this.rank;
    }

    @NotNull
    public final String getStatus() {
        return this.status;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    public final void setStatus(@NotNull String status) {
        this.status = status;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeString(this.status);
        parcel.writeInt(this.rank);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public RegulationTest(String status, int rank, int mask, DefaultConstructorMarker marker) {
        // Status defaults to an empty string and rank to 0. For example, mask 2 alone keeps the
        // given status but sets rank to 0.
        this((mask & 1) != 0 ? "" : status, (mask & 2) != 0 ? 0 : rank);
    }

    public RegulationTest() {
        // Mask 3 gives the default pair: an empty status and rank 0.
        this(null, 0, 3, null);
    }
}
