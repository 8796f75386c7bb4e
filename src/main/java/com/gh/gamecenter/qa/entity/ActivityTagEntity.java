/*
 * Holds an immutable tag made of an id, a name and an optional link, which Gson fills from JSON
 * (the id comes from the "_id" key) and which Android components pass to each other as a
 * Parcelable. Every instance goes through the checked three-argument constructor. writeToParcel
 * and Creator.createFromParcel must handle the fields in the same order: id, name, link.
 */
package com.gh.gamecenter.qa.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.google.gson.annotations.SerializedName;

import kotlinx.parcelize.Parcelize;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Parcelize
public final class ActivityTagEntity implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<ActivityTagEntity> CREATOR = new Creator();
    @NotNull
    @SerializedName("_id")
    private final String id;
    @NotNull
    private final String name;
    @Nullable
    private final LinkEntity link;

    /**
     * Throws on a null id or name before any field is assigned, so those two getters never return
     * null; link may be null.
     */
    public ActivityTagEntity(@NotNull String id, @NotNull String name, @Nullable LinkEntity link) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.link = link;
    }

    public final @NotNull String getId() {
        return this.id;
    }

    public final @Nullable LinkEntity getLink() {
        return this.link;
    }

    public final @NotNull String getName() {
        return this.name;
    }

    // Applies the default value of every argument whose bit is set in the mask
    public ActivityTagEntity(String id, String name, LinkEntity link, int mask, DefaultConstructorMarker marker) {
        // For example, the no-argument constructor passes mask 7 (bits 1, 2 and 4), so id and name
        // become empty strings and link becomes null.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? null : link);
    }

    public ActivityTagEntity() {
        this(null, null, null, 7, null);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order id, name, link must match the reads in createFromParcel; reordering only one
        // side would shift every value read back.
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeParcelable(this.link, flags);
    }

    public static final class Creator implements Parcelable.Creator<ActivityTagEntity> {
        @Override // android.os.Parcelable.Creator
        public final @NotNull ActivityTagEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The link is unparcelled with this class's class loader, and a null link written by
            // writeParcelable comes back as null, which the constructor accepts.
            return new ActivityTagEntity(parcel.readString(), parcel.readString(), (LinkEntity) parcel.readParcelable(ActivityTagEntity.class.getClassLoader()));
        }

        @Override // android.os.Parcelable.Creator
        public final @NotNull ActivityTagEntity[] newArray(int size) {
            return new ActivityTagEntity[size];
        }
    }
}
