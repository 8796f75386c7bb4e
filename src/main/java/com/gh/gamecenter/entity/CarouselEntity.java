package com.gh.gamecenter.entity;

import com.gh.gamecenter.common.entity.LinkEntity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * id and url are declared here. equals, hashCode and toString use only these two fields and ignore
 * any LinkEntity state.
 */
public final class CarouselEntity extends LinkEntity {
    @SerializedName("_id")
    @NotNull
    private String id;
    @NotNull
    private String url;

    // Bits of i mark the arguments that take their default values
    public CarouselEntity(String id, String url, int i, DefaultConstructorMarker marker) {
        // Mask bit 1 defaults id to "" and bit 2 defaults url to "". The no-arg constructor passes
        // 3 to default both.
        this((i & 1) != 0 ? "" : id, (i & 2) != 0 ? "" : url);
    }

    public CarouselEntity(@NotNull String id, @NotNull String url) {
        // The superclass is always built from the same fixed arguments, none of which come from id
        // or url.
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

    public final void setId(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.id = str;
    }

    public final void setUrl(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.url = str;
    }

    public CarouselEntity() {
        this(null, null, 3, null);
    }

    /**
     * A set mask bit keeps this instance's id or url. For example, mask 1 copies id and takes url
     * from the argument.
     */
    public static /* synthetic */ CarouselEntity copy$default(CarouselEntity carouselEntity, String str, String str2, int i, Object obj) {
        if ((i & 1) != 0) {
            str = carouselEntity.id;
        }
        if ((i & 2) != 0) {
            str2 = carouselEntity.url;
        }
        return carouselEntity.copy(str, str2);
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
    public final CarouselEntity copy(@NotNull String str, @NotNull String str2) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "url");
        return new CarouselEntity(str, str2);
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
        return (this.id.hashCode() * 31) + this.url.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "CarouselEntity(id=" + this.id + ", url=" + this.url + ")";
    }
}
