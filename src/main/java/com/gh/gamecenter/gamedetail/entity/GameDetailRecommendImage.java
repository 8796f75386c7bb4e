/*
 * Holds an image recommendation made of a title, an image string and an optional LinkEntity. All
 * three fields are final and have only getters, so an instance never changes after construction.
 * The no-arg constructor passes mask 7, which makes title and img "" and link null, and
 * copy$default keeps a field from an existing instance for each set bit.
 */
package com.gh.gamecenter.gamedetail.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.common.entity.LinkEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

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
    public GameDetailRecommendImage(@NotNull String title, @NotNull String img, @Nullable LinkEntity link) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(img, "img");
        this.title = title;
        this.img = img;
        this.link = link;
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

    /**
     * Bits 1 and 2 of mask replace title and img with "", and bit 4 replaces link with null.
     */
    public GameDetailRecommendImage(String title, String img, LinkEntity link, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : img, (mask & 4) != 0 ? null : link);
    }

    public GameDetailRecommendImage() {
        this((String) null, (String) null, (LinkEntity) null, 7, (DefaultConstructorMarker) null);
    }

    /**
     * Bit 1 keeps the title, bit 2 the img and bit 4 the link of the given image; mask 0 uses
     * every passed value, and mask 7 returns an equal copy.
     */
    public static /* synthetic */ GameDetailRecommendImage copy$default(GameDetailRecommendImage gameDetailRecommendImage, String title, String img, LinkEntity link, int mask, Object marker) {
        if ((mask & 1) != 0) {
            title = gameDetailRecommendImage.title;
        }
        if ((mask & 2) != 0) {
            img = gameDetailRecommendImage.img;
        }
        if ((mask & 4) != 0) {
            link = gameDetailRecommendImage.link;
        }
        return gameDetailRecommendImage.copy(title, img, link);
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
    public final GameDetailRecommendImage copy(@NotNull String title, @NotNull String img, @Nullable LinkEntity link) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(img, "img");
        return new GameDetailRecommendImage(title, img, link);
    }

    @NotNull
    public String toString() {
        return "GameDetailRecommendImage(title=" + this.title + ", img=" + this.img + ", link=" + this.link + ')';
    }

    public int hashCode() {
        // Computes (title * 31 + img) * 31 + link, where a null link adds 0; the all-default image
        // hashes to 0 because "" hashes to 0.
        int hashCode = ((this.title.hashCode() * 31) + this.img.hashCode()) * 31;
        LinkEntity link = this.link;
        return hashCode + (link == null ? 0 : link.hashCode());
    }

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
