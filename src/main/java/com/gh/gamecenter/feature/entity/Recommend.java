/*
 * Holds a subscript string and a description string and carries them through Android parcels.
 * writeToParcel writes subscript then description, and Creator reads them back in that same order
 * into the constructor, whose parameter order differs from the order in which the fields are
 * declared.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Recommend implements Parcelable {

    @NotNull
    private final String description;

    @NotNull
    private final String subscript;

    @NotNull
    public static final Parcelable.Creator<Recommend> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<Recommend> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final Recommend createFromParcel(@NotNull Parcel parcel) {
            // The first string read is the subscript and the second is the description, matching
            // the write order, because Java evaluates the two readString calls left to right.
            return new Recommend(parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final Recommend[] newArray(int size) {
            return new Recommend[size];
        }
    }

    public Recommend(@NotNull String subscript, @NotNull String description) {
        this.subscript = subscript;
        this.description = description;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    @NotNull
    public final String getSubscript() {
        return this.subscript;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeString(this.subscript);
        parcel.writeString(this.description);
    }

    // Each set bit in mask replaces the matching argument with an empty string.
    public Recommend(String subscript, String description, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps the given subscript and sets description to an empty string.
        this((mask & 1) != 0 ? "" : subscript, (mask & 2) != 0 ? "" : description);
    }

    public Recommend() {
        // Mask 3 sets both bits, so both strings start empty.
        this(null, null, 3, null);
    }
}
