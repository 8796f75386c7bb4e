/*
 * Holds one avatar-border category: an id, a display name and a free flag, read from JSON through
 * Gson and passed between Android components as a Parcelable. Instances come from the
 * three-argument constructor, from the mask constructor that fills in empty strings and false, or
 * from copy. The nested Creator rebuilds an instance by reading the parcel in the same field order
 * that writeToParcel writes it. equals, hashCode and toString all cover the same three fields.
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

/**
 * 头像框分类实体
 */
@Parcelize
public final class AvatarBorderCategoryEntity implements Parcelable {
    /**
     * Android finds this static field by name when it unparcels an instance, and it hands the work
     * to the nested Creator.
     */
    @NotNull
    public static final Parcelable.Creator<AvatarBorderCategoryEntity> CREATOR = new AvatarBorderCategoryEntity.Creator();

    /**
     * Filled from the JSON key "_id". The constructor and setter both reject null, so code in this
     * class never sees a null id.
     */
    @SerializedName("_id")
    @NotNull
    private String id;

    @NotNull
    private String name;

    /**
     * Filled from the JSON key "is_free".
     */
    @SerializedName("is_free")
    private boolean isFree;

    public AvatarBorderCategoryEntity(@NotNull String id, @NotNull String name, boolean isFree) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.isFree = isFree;
    }

    @NotNull
    public final String getId() {
        return id;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final boolean isFree() {
        return isFree;
    }

    public final void setFree(boolean z) {
        isFree = z;
    }

    // Bits of mask mark the arguments that take their default values
    public AvatarBorderCategoryEntity(String id, String name, boolean isFree, int mask, DefaultConstructorMarker marker) {
        // Example: the no-argument constructor passes mask 7, which sets bits 1, 2 and 4, so id
        // and name become "" and isFree becomes false, and the null arguments are never read.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? false : isFree);
    }

    public AvatarBorderCategoryEntity() {
        this(null, null, false, 7, null);
    }

    /**
     * Each set bit keeps the source instance's field instead of the argument. For example, mask 6
     * takes only the new id and copies name and isFree from the source. The result always goes
     * through copy, so a new object is returned.
     */
    public static /* synthetic */ AvatarBorderCategoryEntity copy$default(AvatarBorderCategoryEntity avatarBorderCategoryEntity, String id, String name, boolean isFree, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = avatarBorderCategoryEntity.id;
        }
        if ((mask & 2) != 0) {
            name = avatarBorderCategoryEntity.name;
        }
        if ((mask & 4) != 0) {
            isFree = avatarBorderCategoryEntity.isFree;
        }
        return avatarBorderCategoryEntity.copy(id, name, isFree);
    }

    @NotNull
    public final String component1() {
        return this.id;
    }

    @NotNull
    public final String component2() {
        return this.name;
    }

    public final boolean component3() {
        return this.isFree;
    }

    @NotNull
    public final AvatarBorderCategoryEntity copy(@NotNull String id, @NotNull String name, boolean isFree) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        return new AvatarBorderCategoryEntity(id, name, isFree);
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
        if (!(obj instanceof AvatarBorderCategoryEntity)) {
            return false;
        }
        AvatarBorderCategoryEntity avatarBorderCategoryEntity = (AvatarBorderCategoryEntity) obj;
        return Intrinsics.areEqual(this.id, avatarBorderCategoryEntity.id) && Intrinsics.areEqual(this.name, avatarBorderCategoryEntity.name) && this.isFree == avatarBorderCategoryEntity.isFree;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with a factor of 31, using the same fields as equals, so equal
        // instances get equal hashes.
        return (((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + Boolean.hashCode(this.isFree);
    }

    @Override
    @NotNull
    public String toString() {
        return "AvatarBorderCategoryEntity(id=" + this.id + ", name=" + this.name + ", isFree=" + this.isFree + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // The label "out" only names the parameter in the exception raised when parcel is null.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        // The flag is written as the int 1 or 0 because createFromParcel reads it with readInt and
        // treats any non-zero value as true.
        parcel.writeInt(this.isFree ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<AvatarBorderCategoryEntity> {
        @Override
        @NotNull
        public final AvatarBorderCategoryEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads must follow the order of writeToParcel: id, then name, then the flag.
            // Swapping the two readString calls would put the name into id.
            return new AvatarBorderCategoryEntity(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        @NotNull
        public final AvatarBorderCategoryEntity[] newArray(int size) {
            return new AvatarBorderCategoryEntity[size];
        }
    }
}
