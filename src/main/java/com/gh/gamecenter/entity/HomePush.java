/*
 * Holds one immutable record read from JSON: an id, a pop switch value, a description, an image
 * URL, and an optional video and game. Gson maps the underscored JSON keys through the
 * serialized-name annotations. The constructors keep the four strings non-null and let video and
 * game be null. equals, hashCode and toString each cover all six fields.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomePush {
    @SerializedName("_id")
    private final String id;
    @SerializedName("pop_switch")
    private final String popSwitch;
    private final String description;
    @SerializedName("img_url")
    private final String imgUrl;
    private final Video video;
    private final GameEntity game;

    /**
     * Each of the four string arguments is checked for null, while video and game may be null,
     * which is why hashCode guards only those two.
     */
    public HomePush(String id, String popSwitch, String description, String imgUrl, Video video, GameEntity game) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(popSwitch, "popSwitch");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        this.id = id;
        this.popSwitch = popSwitch;
        this.description = description;
        this.imgUrl = imgUrl;
        this.video = video;
        this.game = game;
    }

    public final String getDescription() {
        return description;
    }

    public final GameEntity getGame() {
        return game;
    }

    public final String getId() {
        return id;
    }

    public final String getImgUrl() {
        return imgUrl;
    }

    public final String getPopSwitch() {
        return popSwitch;
    }

    public final Video getVideo() {
        return video;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public HomePush(String id, String popSwitch, String description, String imgUrl, Video video, GameEntity game, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 sets bits 1 and 4, so id and description become empty while
        // popSwitch, imgUrl, video and game pass through unchanged.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : popSwitch, (mask & 4) != 0 ? "" : description, (mask & 8) != 0 ? "" : imgUrl, (mask & 16) != 0 ? null : video, (mask & 32) != 0 ? null : game);
    }

    public HomePush() {
        // Mask 63 sets all six bits (1+2+4+8+16+32), giving four empty strings and a null video
        // and game; the null arguments are never read.
        this(null, null, null, null, null, null, 63, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomePush)) {
            return false;
        }
        HomePush homePush = (HomePush) other;
        if (!Intrinsics.areEqual(this.id, homePush.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.popSwitch, homePush.popSwitch)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, homePush.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imgUrl, homePush.imgUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.video, homePush.video)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.game, homePush.game)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // This folds the four non-null strings with multiplier 31. If every string hashed to 1,
        // the running value would be ((1*31+1)*31+1)*31+1 = 30784, then 954304 after the multiply
        // for the video slot.
        int hashCode = ((((((this.id.hashCode() * 31) + this.popSwitch.hashCode()) * 31) + this.description.hashCode()) * 31) + this.imgUrl.hashCode()) * 31;
        Video video = this.video;
        int gameHash = 0;
        // A null video or game adds 0 instead of calling hashCode, which agrees with equals
        // treating two nulls as equal.
        int partialHash = (hashCode + (video == null ? 0 : video.hashCode())) * 31;
        GameEntity gameEntity = this.game;
        if (gameEntity != null) {
            gameHash = gameEntity.hashCode();
        }
        return partialHash + gameHash;
    }

    public String toString() {
        return "HomePush(id=" + this.id + ", popSwitch=" + this.popSwitch + ", description=" + this.description + ", imgUrl=" + this.imgUrl + ", video=" + this.video + ", game=" + this.game + ')';
    }
}
