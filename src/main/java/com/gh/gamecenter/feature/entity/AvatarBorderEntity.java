/*
 * Holds an avatar border record: an item id and a category id, a name, an image URL, an int energy
 * and an optional expiry, which Gson reads from JSON and Android carries as a Parcelable. The only
 * nullable field, expire, is written to a Parcel behind an int presence flag.
 * Creator.createFromParcel reads fields back in the exact order writeToParcel writes them. The
 * mask constructor and copyWithDefaults fill in fields a caller leaves out, and every field has a
 * setter, so equals and hashCode reflect the current values.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class AvatarBorderEntity implements Parcelable {

    @NotNull
    public static final Parcelable.Creator<AvatarBorderEntity> CREATOR = new Creator();

    /**
     * Gson maps commodity_category_id to this field and commodity_id to commodityId below.
     */
    @SerializedName("commodity_category_id")
    @NotNull
    private String categoryId;

    @SerializedName("commodity_id")
    @NotNull
    private String commodityId;
    private int energy;

    @Nullable
    private Long expire;

    @SerializedName("_id")
    @NotNull
    private String id;

    @NotNull
    private String name;

    /**
     * Gson writes this as icon_border_url and, when reading, also accepts a url key, so either
     * JSON name fills the field.
     */
    @SerializedName(alternate = {"url"}, value = "icon_border_url")
    @NotNull
    private String url;

    public static final class Creator implements Parcelable.Creator<AvatarBorderEntity> {
        @Override
        @NotNull
        public final AvatarBorderEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The fourth value is a presence flag: 0 means expire is null and no long follows, and
            // any other value means the next long is the expiry. For example, flag 1 followed by
            // 42 gives Long 42. energy is the last readInt.
            return new AvatarBorderEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        @NotNull
        public final AvatarBorderEntity[] newArray(int size) {
            return new AvatarBorderEntity[size];
        }
    }

    /**
     * All strings must be non-null; expire may be null and energy takes any int.
     */
    public AvatarBorderEntity(@NotNull String id, @NotNull String url, @NotNull String name, @Nullable Long expire, @NotNull String commodityId, @NotNull String categoryId, int energy) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(commodityId, "commodityId");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        this.id = id;
        this.url = url;
        this.name = name;
        this.expire = expire;
        this.commodityId = commodityId;
        this.categoryId = categoryId;
        this.energy = energy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NotNull
    public final String getCategoryId() {
        return this.categoryId;
    }

    @NotNull
    public final String getCommodityId() {
        return this.commodityId;
    }

    public final int getEnergy() {
        return this.energy;
    }

    @Nullable
    public final Long getExpire() {
        return this.expire;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    public final void setCategoryId(@NotNull String categoryId) {
        Intrinsics.checkNotNullParameter(categoryId, "<set-?>");
        this.categoryId = categoryId;
    }

    public final void setCommodityId(@NotNull String commodityId) {
        Intrinsics.checkNotNullParameter(commodityId, "<set-?>");
        this.commodityId = commodityId;
    }

    public final void setEnergy(int energy) {
        this.energy = energy;
    }

    public final void setExpire(@Nullable Long expire) {
        this.expire = expire;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setUrl(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public AvatarBorderEntity(String id, String url, String name, Long expire, String commodityId, String categoryId, int energy, int mask, DefaultConstructorMarker marker) {
        // Bits 1 to 64 cover id, url, name, expire, commodityId, categoryId and energy in that
        // order. For example, mask 8 sets expire to null and keeps every other argument.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : url, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? null : expire, (mask & 16) != 0 ? "" : commodityId, (mask & 32) != 0 ? "" : categoryId, (mask & 64) != 0 ? 0 : energy);
    }

    public AvatarBorderEntity() {
        // Mask 127 sets all seven bits, giving empty strings, a null expire and energy 0 whatever
        // nulls are passed here.
        this(null, null, null, null, null, null, 0, 127, null);
    }

    // Each set bit in mask keeps the matching value of the given instance.
    public static AvatarBorderEntity copyWithDefaults(AvatarBorderEntity entity, String id, String url, String name, Long expire, String commodityId, String categoryId, int energy, int mask, Object ignored) {
        // Set bits take the value from entity and clear bits take the argument. Mask 63 keeps all
        // but energy, so only energy changes in the copy, while mask 0 uses every argument. copy's
        // null checks apply to any string still taken from the arguments.
        return entity.copy((mask & 1) != 0 ? entity.id : id, (mask & 2) != 0 ? entity.url : url, (mask & 4) != 0 ? entity.name : name, (mask & 8) != 0 ? entity.expire : expire, (mask & 16) != 0 ? entity.commodityId : commodityId, (mask & 32) != 0 ? entity.categoryId : categoryId, (mask & 64) != 0 ? entity.energy : energy);
    }

    @NotNull
    public final String component1() {
        return this.id;
    }

    @NotNull
    public final String component2() {
        return this.url;
    }

    @NotNull
    public final String component3() {
        return this.name;
    }

    @Nullable
    public final Long component4() {
        return this.expire;
    }

    @NotNull
    public final String component5() {
        return this.commodityId;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AvatarBorderEntity)) {
            return false;
        }
        AvatarBorderEntity entity = (AvatarBorderEntity) other;
        if (!Intrinsics.areEqual(this.id, entity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, entity.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, entity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expire, entity.expire)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commodityId, entity.commodityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, entity.categoryId)) {
            return false;
        }
        // energy compares as a primitive int, while expire went through areEqual above, which
        // treats two nulls as equal.
        return this.energy == entity.energy;
    }

    @NotNull
    public final String component6() {
        return this.categoryId;
    }

    public final int component7() {
        return this.energy;
    }

    @NotNull
    public final AvatarBorderEntity copy(@NotNull String id, @NotNull String url, @NotNull String name, @Nullable Long expire, @NotNull String commodityId, @NotNull String categoryId, int energy) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(commodityId, "commodityId");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        return new AvatarBorderEntity(id, url, name, expire, commodityId, categoryId, energy);
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in constructor order, adding 0 for a null expire and
        // adding energy as its raw int.
        int result = ((this.id.hashCode() * 31 + this.url.hashCode()) * 31 + this.name.hashCode()) * 31;
        Long expire = this.expire;
        return (((result + (expire == null ? 0 : expire.hashCode())) * 31 + this.commodityId.hashCode()) * 31 + this.categoryId.hashCode()) * 31 + this.energy;
    }

    @Override
    @NotNull
    public String toString() {
        return "AvatarBorderEntity(id=" + this.id + ", url=" + this.url + ", name=" + this.name + ", expire=" + this.expire + ", commodityId=" + this.commodityId + ", categoryId=" + this.categoryId + ", energy=" + this.energy + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.url);
        out.writeString(this.name);
        Long expire = this.expire;
        // A 0 flag alone marks a null expire; otherwise flag 1 and the long follow, matching the
        // check in createFromParcel.
        if (expire == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(expire);
        }
        out.writeString(this.commodityId);
        out.writeString(this.categoryId);
        // energy goes last, so the final readInt in createFromParcel reads it.
        out.writeInt(this.energy);
    }
}
