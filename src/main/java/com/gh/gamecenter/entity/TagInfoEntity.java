/*
 * Holds a tag's id, mapped from the JSON key "_id", and its name, as a value object that compares
 * by content and travels in a Parcel. equals, hashCode, component1/component2 and copy all work on
 * the same two fields, so instances with equal id and name can stand in for each other as set
 * members or map keys. The Parcel format is just id then name, and Creator reads them back in that
 * order.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class TagInfoEntity implements Parcelable {
    @NotNull
    @SerializedName("_id")
    private String id;
    @NotNull
    private String name;

    public TagInfoEntity(@NotNull String id, @NotNull String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    @NotNull
    public final String getId() {
        return id;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    /**
     * Bit 1 of mask replaces id with "" and bit 2 replaces name with "". The no-arg constructor
     * passes 3 to get both.
     */
    public /* synthetic */ TagInfoEntity(String id, String name, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name);
    }

    public TagInfoEntity() {
        this(null, null, 3, null);
    }

    /**
     * Before calling copy, fills each argument whose mask bit is set from the existing instance.
     * Example: mask 1 with name "x" keeps the old id and returns a new instance named "x".
     */
    public static /* synthetic */ TagInfoEntity copy$default(TagInfoEntity tagInfoEntity, String id, String name, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = tagInfoEntity.id;
        }
        if ((mask & 2) != 0) {
            name = tagInfoEntity.name;
        }
        return tagInfoEntity.copy(id, name);
    }

    @NotNull
    public final String component1() {
        return id;
    }

    @NotNull
    public final String component2() {
        return name;
    }

    @NotNull
    public final TagInfoEntity copy(@NotNull String id, @NotNull String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        return new TagInfoEntity(id, name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof TagInfoEntity)) {
            return false;
        }
        TagInfoEntity tagInfoEntity = (TagInfoEntity) obj;
        if (!Intrinsics.areEqual(id, tagInfoEntity.id)) {
            return false;
        }
        return Intrinsics.areEqual(name, tagInfoEntity.name);
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes as id.hashCode() * 31 + name.hashCode(). It uses only the
        // fields that equals compares, so equal instances always share a hash.
        return (id.hashCode() * 31) + name.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "TagInfoEntity(id=" + id + ", name=" + name + ')';
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(id);
        out.writeString(name);
    }

    public static final class Creator implements Parcelable.Creator<TagInfoEntity> {
        @Override
        @NotNull
        public final TagInfoEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the first readString is the id, matching
            // the write order.
            return new TagInfoEntity(parcel.readString(), parcel.readString());
        }

        @Override
        @NotNull
        public final TagInfoEntity[] newArray(int size) {
            return new TagInfoEntity[size];
        }
    }

    @NotNull
    public static final Parcelable.Creator<TagInfoEntity> CREATOR = new Creator();
}
