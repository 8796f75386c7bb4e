/*
 * Describes a visitor by id, name and icon. Gson fills it, taking the id from "_id", and it passes
 * through a Parcel as three strings. All three fields are non-null: the constructor and setters
 * run Kotlin null checks, and the no-argument form starts them as "". The Parcel order is id,
 * name, icon on both sides.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LastVisitor implements Parcelable {
    @NonNull
    public static final Parcelable.Creator<LastVisitor> CREATOR = new Creator();

    @NonNull
    private String icon;

    @SerializedName("_id")
    @NonNull
    private String id;

    @NonNull
    private String name;

    /**
     * Each argument is null-checked before any field is set, and a null throws, which keeps the
     * fields' non-null rule.
     */
    public LastVisitor(@NonNull String id, @NonNull String name, @NonNull String icon) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    @NonNull
    public final String getIcon() {
        return this.icon;
    }

    @NonNull
    public final String getId() {
        return this.id;
    }

    @NonNull
    public final String getName() {
        return this.name;
    }

    public final void setIcon(@NonNull String icon) {
        Intrinsics.checkNotNullParameter(icon, "<set-?>");
        this.icon = icon;
    }

    public final void setId(@NonNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(@NonNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    // Fills in defaults for every argument whose bit is set in mask
    public LastVisitor(String id, String name, String icon, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 replace id, name and icon with "". The nulls passed by the no-argument
        // constructor never reach the checks, because its mask 7 sets all three bits.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : icon);
    }

    public LastVisitor() {
        this(null, null, null, 7, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.icon);
    }

    public static final class Creator implements Parcelable.Creator<LastVisitor> {
        @Override
        @NonNull
        public final LastVisitor createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The constructor throws if any readString returns null. writeToParcel only writes the
            // non-null fields, so a parcel written by this class reads back.
            return new LastVisitor(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        @NonNull
        public final LastVisitor[] newArray(int i) {
            return new LastVisitor[i];
        }
    }
}
