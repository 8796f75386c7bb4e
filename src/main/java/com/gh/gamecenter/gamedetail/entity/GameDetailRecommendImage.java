package com.gh.gamecenter.gamedetail.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.common.entity.LinkEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Image entry with no setters; after construction, title and img are never null.
 */
public final class GameDetailRecommendImage {
    @NotNull
    private final String title;
    @NotNull
    private final String img;
    @Nullable
    private final LinkEntity link;

    /**
     * Throws if title or img is null; link may be null.
     */
    public GameDetailRecommendImage(@NotNull String str, @NotNull String str2, @Nullable LinkEntity linkEntity) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "img");
        this.title = str;
        this.img = str2;
        this.link = linkEntity;
    }

    @NotNull
    public final String getImg() {
        return this.img;
    }

    @Nullable
    public final LinkEntity getLink() {
        return this.link;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public GameDetailRecommendImage(String str, String str2, LinkEntity linkEntity, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 defaults title to "", bit 2 defaults img to "", and bit 4 defaults link to null.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? null : linkEntity);
    }

    public GameDetailRecommendImage() {
        // Mask 7 sets all three bits: title and img become "" and link becomes null.
        this((String) null, (String) null, (LinkEntity) null, 7, (DefaultConstructorMarker) null);
    }

    /**
     * A set bit keeps the source's value; for example, mask 4 keeps link and replaces title and
     * img.
     */
    public static /* synthetic */ GameDetailRecommendImage copy$default(GameDetailRecommendImage gameDetailRecommendImage, String str, String str2, LinkEntity linkEntity, int i, Object obj) {
        if ((i & 1) != 0) {
            str = gameDetailRecommendImage.title;
        }
        if ((i & 2) != 0) {
            str2 = gameDetailRecommendImage.img;
        }
        if ((i & 4) != 0) {
            linkEntity = gameDetailRecommendImage.link;
        }
        return gameDetailRecommendImage.copy(str, str2, linkEntity);
    }

    @NotNull
    public final String component1() {
        return this.title;
    }

    @NotNull
    public final String component2() {
        return this.img;
    }

    @Nullable
    public final LinkEntity component3() {
        return this.link;
    }

    @NotNull
    public final GameDetailRecommendImage copy(@NotNull String str, @NotNull String str2, @Nullable LinkEntity linkEntity) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "img");
        return new GameDetailRecommendImage(str, str2, linkEntity);
    }

    @NotNull
    public String toString() {
        return "GameDetailRecommendImage(title=" + this.title + ", img=" + this.img + ", link=" + this.link + ')';
    }

    public int hashCode() {
        int hashCode = ((this.title.hashCode() * 31) + this.img.hashCode()) * 31;
        LinkEntity linkEntity = this.link;
        return hashCode + (linkEntity == null ? 0 : linkEntity.hashCode());
    }

    /**
     * Equality covers all three fields, so two images with equal title and img but different links
     * are not equal.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameDetailRecommendImage)) {
            return false;
        }
        GameDetailRecommendImage gameDetailRecommendImage = (GameDetailRecommendImage) obj;
        return Intrinsics.areEqual(this.title, gameDetailRecommendImage.title) && Intrinsics.areEqual(this.img, gameDetailRecommendImage.img) && Intrinsics.areEqual(this.link, gameDetailRecommendImage.link);
    }
}
