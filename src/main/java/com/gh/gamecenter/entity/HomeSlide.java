/*
 * Holds one slide entry read from JSON through Gson. Its data is link information (type, id, text,
 * optional LinkEntity, game and community), presentation strings (recommend type, image, title,
 * text, placeholder color) and three optional dsp_game-prefixed values. The eight required strings
 * are null-checked in the main constructor and again in copy. The no-argument constructor goes
 * through the mask constructor with every bit set, so JSON keys that are absent keep empty
 * strings, nulls, or the placeholder color "#5C9599". isDspGame classifies an entry by its link
 * type alone. linkGame can change after construction through setLinkGame, and like every field it
 * takes part in equals and hashCode.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeSlide {

    /**
     * Serialized names map fields to snake_case JSON keys. image, link, text and title carry no
     * annotation and are read under their own field names.
     */
    @SerializedName("link_community")
    @Nullable
    private final CommunityEntity community;

    /**
     * The three dsp fields are nullable and no getter substitutes a value for them. isDspGame
     * checks only linkType, so these can still be null when it returns true.
     */
    @SerializedName("dsp_game_big_img")
    @Nullable
    private final String dspGameBigImg;

    @SerializedName("dsp_game_carousel_img")
    @Nullable
    private final String dspGameCarouselImg;

    @SerializedName("dsp_game_package")
    @Nullable
    private final String dspGamePackage;

    @NonNull
    private final String image;

    @Nullable
    private final LinkEntity link;

    /**
     * The only non-final field. It can be filled in or replaced after parsing through setLinkGame.
     */
    @SerializedName("link_game")
    @Nullable
    private GameEntity linkGame;

    @SerializedName("link_id")
    @NonNull
    private final String linkId;

    @SerializedName("link_text")
    @NonNull
    private final String linkText;

    @SerializedName("link_type")
    @NonNull
    private final String linkType;

    /**
     * The mask path gives the string "#5C9599" here rather than an empty string. The constructors
     * check only that the value is non-null, never its format.
     */
    @SerializedName("placeholder_color")
    @NonNull
    private final String placeholderColor;

    @SerializedName("recommend_type")
    @NonNull
    private final String recommendType;

    @NonNull
    private final String text;

    @NonNull
    private final String title;

    public HomeSlide() {
        // 16383 is 2^14 − 1, which sets all fourteen bits from 1 to 8192, so every argument takes
        // its default and none of the nulls passed here reach a field. Gson then overwrites only
        // the keys present in the JSON.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null);
    }

    public HomeSlide(@NonNull String linkType, @NonNull String linkId, @NonNull String linkText, @Nullable GameEntity linkGame, @NonNull String recommendType, @NonNull String image, @NonNull String title, @NonNull String text, @NonNull String placeholderColor, @Nullable CommunityEntity community, @Nullable LinkEntity link, @Nullable String dspGamePackage, @Nullable String dspGameBigImg, @Nullable String dspGameCarouselImg) {
        // The eight required strings are checked before any assignment, so a null among them
        // throws before a partial object exists. The six nullable references are stored as given.
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(recommendType, "recommendType");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(placeholderColor, "placeholderColor");
        this.linkType = linkType;
        this.linkId = linkId;
        this.linkText = linkText;
        this.linkGame = linkGame;
        this.recommendType = recommendType;
        this.image = image;
        this.title = title;
        this.text = text;
        this.placeholderColor = placeholderColor;
        this.community = community;
        this.link = link;
        this.dspGamePackage = dspGamePackage;
        this.dspGameBigImg = dspGameBigImg;
        this.dspGameCarouselImg = dspGameCarouselImg;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public HomeSlide(String linkType, String linkId, String linkText, GameEntity linkGame, String recommendType,
                     String image, String title, String text, String placeholderColor, CommunityEntity community, LinkEntity link, String dspGamePackage,
                     String dspGameBigImg, String dspGameCarouselImg, int mask, DefaultConstructorMarker marker) {
        // Example: mask 256 alone keeps every argument but replaces placeholderColor with
        // "#5C9599". Mask 1 gives an empty linkType, for which isDspGame returns false. Bits 128
        // and 8192 are tested with == 0, but they behave like the rest: set means default.
        this((mask & 1) != 0 ? "" : linkType, (mask & 2) != 0 ? "" : linkId, (mask & 4) != 0 ? "" : linkText, (mask & 8) != 0 ? null : linkGame, (mask & 16) != 0 ? "" : recommendType, (mask & 32) != 0 ? "" : image, (mask & 64) != 0 ? "" : title, (mask & 128) == 0 ? text : "", (mask & 256) != 0 ? "#5C9599" : placeholderColor, (mask & 512) != 0 ? null : community, (mask & 1024) != 0 ? null : link, (mask & 2048) != 0 ? null : dspGamePackage, (mask & 4096) != 0 ? null : dspGameBigImg, (mask & 8192) == 0 ? dspGameCarouselImg : null);
    }

    // Each set bit in mask takes the matching value from the given instance instead of the argument.
    public static HomeSlide copy$default(HomeSlide homeSlide, String linkType, String linkId, String linkText, GameEntity linkGame, String recommendType, String image, String title, String text, String placeholderColor, CommunityEntity community, LinkEntity link, String dspGamePackage, String dspGameBigImg, String dspGameCarouselImg, int mask, Object marker) {
        // Example: mask 8 takes linkGame from homeSlide and the other thirteen values from the
        // arguments, while mask 16383 copies everything and yields an object equal to homeSlide.
        // copy then checks the required values again.
        return homeSlide.copy((mask & 1) != 0 ? homeSlide.linkType : linkType, (mask & 2) != 0 ? homeSlide.linkId : linkId, (mask & 4) != 0 ? homeSlide.linkText : linkText, (mask & 8) != 0 ? homeSlide.linkGame : linkGame, (mask & 16) != 0 ? homeSlide.recommendType : recommendType, (mask & 32) != 0 ? homeSlide.image : image, (mask & 64) != 0 ? homeSlide.title : title, (mask & 128) != 0 ? homeSlide.text : text, (mask & 256) != 0 ? homeSlide.placeholderColor : placeholderColor, (mask & 512) != 0 ? homeSlide.community : community, (mask & 1024) != 0 ? homeSlide.link : link, (mask & 2048) != 0 ? homeSlide.dspGamePackage : dspGamePackage, (mask & 4096) != 0 ? homeSlide.dspGameBigImg : dspGameBigImg, (mask & 8192) != 0 ? homeSlide.dspGameCarouselImg : dspGameCarouselImg);
    }

    @NonNull
    public final String getLinkType() {
        // Each field has a plain getter and a Value getter that return the same stored reference.
        // Neither substitutes defaults.
        return this.linkType;
    }

    @NonNull
    public final String getLinkTypeValue() {
        return this.linkType;
    }

    @NonNull
    public final String getLinkId() {
        return this.linkId;
    }

    @NonNull
    public final String getLinkIdValue() {
        return this.linkId;
    }

    @NonNull
    public final String getLinkText() {
        return this.linkText;
    }

    @NonNull
    public final String getLinkTextValue() {
        return this.linkText;
    }

    @Nullable
    public final GameEntity getLinkGame() {
        return this.linkGame;
    }

    @Nullable
    public final GameEntity getLinkGameValue() {
        return this.linkGame;
    }

    @NonNull
    public final String getRecommendType() {
        return this.recommendType;
    }

    @NonNull
    public final String getRecommendTypeValue() {
        return this.recommendType;
    }

    @NonNull
    public final String getImage() {
        return this.image;
    }

    @NonNull
    public final String getImageValue() {
        return this.image;
    }

    @NonNull
    public final String getTitle() {
        return this.title;
    }

    @NonNull
    public final String getTitleValue() {
        return this.title;
    }

    @NonNull
    public final String getText() {
        return this.text;
    }

    @NonNull
    public final String getTextValue() {
        return this.text;
    }

    @NonNull
    public final String getPlaceholderColor() {
        return this.placeholderColor;
    }

    @NonNull
    public final String getPlaceholderColorValue() {
        return this.placeholderColor;
    }

    @Nullable
    public final CommunityEntity getCommunity() {
        return this.community;
    }

    @Nullable
    public final CommunityEntity getCommunityValue() {
        return this.community;
    }

    @Nullable
    public final LinkEntity getLink() {
        return this.link;
    }

    @Nullable
    public final LinkEntity getLinkValue() {
        return this.link;
    }

    @Nullable
    public final String getDspGamePackage() {
        // Returns null when the JSON lacked this key. The same holds for the two image getters
        // below.
        return this.dspGamePackage;
    }

    @Nullable
    public final String getDspGamePackageValue() {
        return this.dspGamePackage;
    }

    @Nullable
    public final String getDspGameBigImg() {
        return this.dspGameBigImg;
    }

    @Nullable
    public final String getDspGameBigImgValue() {
        return this.dspGameBigImg;
    }

    @Nullable
    public final String getDspGameCarouselImg() {
        return this.dspGameCarouselImg;
    }

    @Nullable
    public final String getDspGameCarouselImgValue() {
        return this.dspGameCarouselImg;
    }

    public final boolean isDspGame() {
        // An exact, case-sensitive comparison with the literal dsp_game. linkType is never null
        // here, so the empty default simply yields false.
        return Intrinsics.areEqual(this.linkType, "dsp_game");
    }

    @NonNull
    public final HomeSlide copy(@NonNull String linkType, @NonNull String linkId, @NonNull String linkText, @Nullable GameEntity linkGame, @NonNull String recommendType, @NonNull String image, @NonNull String title, @NonNull String text, @NonNull String placeholderColor, @Nullable CommunityEntity community, @Nullable LinkEntity link, @Nullable String dspGamePackage, @Nullable String dspGameBigImg, @Nullable String dspGameCarouselImg) {
        // Rejects nulls exactly as the main constructor does. The new object shares the referenced
        // GameEntity, CommunityEntity and LinkEntity with the arguments.
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(recommendType, "recommendType");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(placeholderColor, "placeholderColor");
        return new HomeSlide(linkType, linkId, linkText, linkGame, recommendType, image, title, text, placeholderColor, community, link, dspGamePackage, dspGameBigImg, dspGameCarouselImg);
    }

    @Override
    @NonNull
    public String toString() {
        return "HomeSlide(linkType=" + this.linkType + ", linkId=" + this.linkId + ", linkText=" + this.linkText + ", linkGame=" + this.linkGame + ", recommendType=" + this.recommendType + ", image=" + this.image + ", title=" + this.title + ", text=" + this.text + ", placeholderColor=" + this.placeholderColor + ", community=" + this.community + ", link=" + this.link + ", dspGamePackage=" + this.dspGamePackage + ", dspGameBigImg=" + this.dspGameBigImg + ", dspGameCarouselImg=" + this.dspGameCarouselImg + ")";
    }

    @Override
    public int hashCode() {
        // A 31-based fold over all fourteen fields in constructor order, in which each partial sum
        // is multiplied by 31 before the next field is added. A null field adds 0, and the last
        // field ends the chain without * 31.
        int linkTextHash = ((((this.linkType.hashCode() * 31) + this.linkId.hashCode()) * 31) + this.linkText.hashCode()) * 31;
        GameEntity linkGame = this.linkGame;
        int textHash = (((((((((linkTextHash + (linkGame == null ? 0 : linkGame.hashCode())) * 31) + this.recommendType.hashCode()) * 31) + this.image.hashCode()) * 31) + this.title.hashCode()) * 31) + this.text.hashCode()) * 31;
        // placeholderColor is guaranteed non-null by the constructor checks, so it is hashed
        // without a null test.
        int placeholderColorCode = this.placeholderColor.hashCode();
        int placeholderColorHash = (textHash + placeholderColorCode) * 31;
        CommunityEntity community = this.community;
        int communityHash = (placeholderColorHash + (community == null ? 0 : community.hashCode())) * 31;
        LinkEntity link = this.link;
        int linkHash = (communityHash + (link == null ? 0 : link.hashCode())) * 31;
        String dspGamePackage = this.dspGamePackage;
        int dspGamePackageHash = (linkHash + (dspGamePackage == null ? 0 : dspGamePackage.hashCode())) * 31;
        String dspGameBigImg = this.dspGameBigImg;
        int dspGameBigImgHash = (dspGamePackageHash + (dspGameBigImg == null ? 0 : dspGameBigImg.hashCode())) * 31;
        String dspGameCarouselImg = this.dspGameCarouselImg;
        return dspGameBigImgHash + (dspGameCarouselImg != null ? dspGameCarouselImg.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Compares the same fourteen fields that hashCode folds, in the same order, so equal
        // objects always hash alike.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeSlide)) {
            return false;
        }
        HomeSlide homeSlide = (HomeSlide) obj;
        // Intrinsics.areEqual treats two nulls as equal, and the first differing field returns
        // false.
        if (!Intrinsics.areEqual(this.linkType, homeSlide.linkType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkId, homeSlide.linkId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkText, homeSlide.linkText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkGame, homeSlide.linkGame)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recommendType, homeSlide.recommendType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, homeSlide.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, homeSlide.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, homeSlide.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeholderColor, homeSlide.placeholderColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.community, homeSlide.community)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, homeSlide.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dspGamePackage, homeSlide.dspGamePackage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dspGameBigImg, homeSlide.dspGameBigImg)) {
            return false;
        }
        return Intrinsics.areEqual(this.dspGameCarouselImg, homeSlide.dspGameCarouselImg);
    }

    public final void setLinkGame(@Nullable GameEntity linkGame) {
        // Because linkGame is hashed and compared, this call changes hashCode and equals results
        // for an instance already stored in a hash-based collection.
        this.linkGame = linkGame;
    }
}
