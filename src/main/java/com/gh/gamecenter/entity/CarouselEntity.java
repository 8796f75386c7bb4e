/*
 * A LinkEntity subtype that adds its own id, filled from JSON "_id", and a url. Both are non-null
 * strings that default to "". Instances come from the two-argument constructor, from the mask
 * constructor or from copy. equals, hashCode and toString use only these two fields, so any state
 * inherited from LinkEntity has no effect on equality or hashing.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.common.entity.LinkEntity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CarouselEntity extends LinkEntity {
    @SerializedName("_id")
    @NotNull
    private String id;
    @NotNull
    private String url;

    // Bits of mask mark the arguments that take their default values
    public CarouselEntity(String id, String url, int mask, DefaultConstructorMarker marker) {
        // Example: the no-argument constructor passes mask 3, so both id and url become "" and the
        // null arguments are ignored.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : url);
    }

    public CarouselEntity(@NotNull String id, @NotNull String url) {
        // LinkEntity's no-argument constructor runs first, so the null checks on id and url happen
        // only after the parent part has been built.
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.url = url;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setUrl(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    public CarouselEntity() {
        this(null, null, 3, null);
    }

    /**
     * Bit 1 keeps the source's id and bit 2 keeps its url. For example, mask 2 with a new id gives
     * a copy that has the new id and the old url.
     */
    public static /* synthetic */ CarouselEntity copy$default(CarouselEntity carouselEntity, String id, String url, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = carouselEntity.id;
        }
        if ((mask & 2) != 0) {
            url = carouselEntity.url;
        }
        return carouselEntity.copy(id, url);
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
    public final CarouselEntity copy(@NotNull String id, @NotNull String url) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        return new CarouselEntity(id, url);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarouselEntity)) {
            return false;
        }
        CarouselEntity carouselEntity = (CarouselEntity) obj;
        return Intrinsics.areEqual(this.id, carouselEntity.id) && Intrinsics.areEqual(this.url, carouselEntity.url);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, combined with a factor of 31.
        return (this.id.hashCode() * 31) + this.url.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "CarouselEntity(id=" + this.id + ", url=" + this.url + ")";
    }
}
