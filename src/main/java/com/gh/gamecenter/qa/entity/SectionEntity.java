/*
 * Holds a JSON-mapped id and name pair that can travel through an Android parcel; the no-argument
 * constructor sets both to empty strings.
 */
package com.gh.gamecenter.qa.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SectionEntity implements Parcelable {
    public static final Parcelable.Creator<SectionEntity> CREATOR = new Creator();
    @SerializedName("_id")
    private final String id;
    private final String name;

    public SectionEntity(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    // Each bit set in the mask replaces the matching argument with an empty string.
    public SectionEntity(String id, String name, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name);
    }

    public SectionEntity() {
        // Mask 3 sets both bits, so id and name both become empty strings.
        this(null, null, 3, null);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The id is written before the name and createFromParcel reads in the same order; changing
        // only one side would swap the two values.
        out.writeString(this.id);
        out.writeString(this.name);
    }

    public static final class Creator implements Parcelable.Creator<SectionEntity> {
        public final SectionEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Both reads feed the checked constructor, so a null string from the parcel is
            // rejected there rather than stored.
            return new SectionEntity(parcel.readString(), parcel.readString());
        }

        public final SectionEntity[] newArray(int size) {
            return new SectionEntity[size];
        }
    }
}
