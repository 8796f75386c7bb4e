/*
 * Holds a section id, read from the JSON key _id, and a name, and carries them through Android
 * parcels. writeToParcel writes id then name, and Creator reads them back in that order.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class SectionEntity implements Parcelable {

    @SerializedName("_id")
    @NotNull
    private final String id;

    @NotNull
    private final String name;

    @NotNull
    public static final Parcelable.Creator<SectionEntity> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<SectionEntity> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final SectionEntity createFromParcel(@NotNull Parcel parcel) {
            // The first readString becomes id and the second becomes name, since Java evaluates
            // arguments left to right. Swapping the writes would swap the values.
            return new SectionEntity(parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final SectionEntity[] newArray(int size) {
            return new SectionEntity[size];
        }
    }

    public SectionEntity(@NotNull String id, @NotNull String name) {
        this.id = id;
        this.name = name;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
    }

    // Each set bit in mask replaces the matching argument with an empty string.
    public SectionEntity(String id, String name, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1 sets id to an empty string and keeps the given name.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name);
    }

    public SectionEntity() {
        // Mask 3 sets both bits, so id and name both start as empty strings.
        this(null, null, 3, null);
    }
}
