/*
 * Holds four immutable strings that briefly identify a game: id, name, icon and package name, with
 * id read from the JSON key _id. It behaves as a Kotlin data class. The componentN functions allow
 * destructuring, copy and copy$default build modified copies, and equals, hashCode and toString
 * use all four fields. As a Parcelable it writes the fields in declaration order, and its Creator
 * reads them back in that order.
 */
package com.gh.gamecenter.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class SimpleGameEntity implements Parcelable {
    @SerializedName("_id")
    @NotNull
    private final String id;

    @NotNull
    private final String name;

    @NotNull
    private final String icon;

    @NotNull
    private final String packageName;

    @NotNull
    public static final Parcelable.Creator<SimpleGameEntity> CREATOR = new Creator();

    public SimpleGameEntity(@NotNull String id, @NotNull String name, @NotNull String icon, @NotNull String packageName) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.packageName = packageName;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public SimpleGameEntity(String id, String name, String icon, String packageName, int mask, DefaultConstructorMarker marker) {
        // The bits follow the parameter order: 1 is id, 2 is name, 4 is icon and 8 is packageName.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : icon, (mask & 8) != 0 ? "" : packageName);
    }

    public SimpleGameEntity() {
        // Mask 15 sets all four bits, so the nulls passed here become empty strings and the
        // default object has four "" fields.
        this(null, null, null, null, 15, null);
    }

    @NotNull
    public final String getIcon() {
        return icon;
    }

    @NotNull
    public final String getId() {
        return id;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    @NotNull
    public final String getPackageName() {
        return packageName;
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
    public final String component3() {
        return icon;
    }

    @NotNull
    public final String component4() {
        return packageName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and there are no file descriptors.
        return 0;
    }

    @NotNull
    public final SimpleGameEntity copy(@NotNull String id, @NotNull String name, @NotNull String icon, @NotNull String packageName) {
        return new SimpleGameEntity(id, name, icon, packageName);
    }
    /**
     * Each set mask bit keeps the field from the given object instead of the argument. Mask 15
     * yields an equal copy, and mask 0 uses all four arguments.
     */
    public static SimpleGameEntity copy$default(SimpleGameEntity simpleGameEntity, String id, String name, String icon, String packageName, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = simpleGameEntity.id;
        }
        if ((mask & 2) != 0) {
            name = simpleGameEntity.name;
        }
        if ((mask & 4) != 0) {
            icon = simpleGameEntity.icon;
        }
        if ((mask & 8) != 0) {
            packageName = simpleGameEntity.packageName;
        }
        return simpleGameEntity.copy(id, name, icon, packageName);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleGameEntity)) {
            return false;
        }
        SimpleGameEntity simpleGameEntity = (SimpleGameEntity) obj;
        // Fields are compared by value in declaration order, and the first mismatch returns false
        // at once.
        if (!Intrinsics.areEqual(this.id, simpleGameEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, simpleGameEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, simpleGameEntity.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, simpleGameEntity.packageName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash is added after the running total is multiplied by 31. For the default
        // object all four hashes are 0, so the result is 0.
        return ((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.icon.hashCode()) * 31 + this.packageName.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "SimpleGameEntity(id=" + this.id + ", name=" + this.name + ", icon=" + this.icon + ", packageName=" + this.packageName + ')';
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        // createFromParcel passes the four strings it reads straight to the constructor, so this
        // write order must stay id, name, icon, packageName.
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.icon);
        out.writeString(this.packageName);
    }

    public static final class Creator implements android.os.Parcelable.Creator<SimpleGameEntity> {
        @Override
        @NotNull
        public final SimpleGameEntity createFromParcel(@NotNull Parcel parcel) {
            return new SimpleGameEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        @NotNull
        public final SimpleGameEntity[] newArray(int size) {
            return new SimpleGameEntity[size];
        }
    }
}
