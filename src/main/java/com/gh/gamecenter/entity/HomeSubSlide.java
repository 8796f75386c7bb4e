/*
 * Holds one sub-slide entry parsed from JSON by Gson, carrying two alternative targets: a link
 * group (link_type, link_id, link_text, an optional prebuilt link and a community) and a card
 * group (card_type, card_id, card_text, card_desc, card_data). getResolvedLink chooses between
 * them: a non-empty link type selects the link group, otherwise a LinkEntity is assembled from the
 * card fields. All parsed fields are final, and only sequence and repeatCount can change after
 * construction, through their setters. The mask constructor and copy$default supply per-parameter
 * defaults, while equals, hashCode and toString cover all fifteen fields.
 */
package com.gh.gamecenter.entity;

import com.google.gson.annotations.SerializedName;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.entity.ToolBoxEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeSubSlide {
    @SerializedName("_id")
    @NotNull
    private final String id;
    @SerializedName("link_type")
    @NotNull
    private final String linkType;
    @SerializedName("link_id")
    @NotNull
    private final String linkId;
    @SerializedName("link_text")
    @NotNull
    private final String linkText;
    /**
     * Optional prebuilt link; when it is present and linkType is non-empty, getResolvedLink
     * returns it unchanged, so linkId and linkText are then not used by that method.
     */
    @SerializedName("link")
    @Nullable
    private final LinkEntity _link;

    @SerializedName("card_type")
    @NotNull
    private final String cardType;
    @SerializedName("card_id")
    @NotNull
    private final String cardId;
    @SerializedName("card_text")
    @NotNull
    private final String cardText;
    @SerializedName("card_desc")
    @NotNull
    private final String cardDesc;
    @SerializedName("card_data")
    @NotNull
    private final CardData cardData;
    /**
     * There is no SerializedName here, so Gson reads this field and title under their own field
     * names.
     */
    @NotNull
    private final String image;
    @NotNull
    private final String title;
    /**
     * Gson fills this from either link_community or community when reading, and uses
     * link_community when writing JSON.
     */
    @SerializedName(value = "link_community", alternate = {"community"})
    @Nullable
    private final CommunityEntity community;
    /**
     * Unannotated, so Gson maps these to keys named sequence and repeatCount; unlike every other
     * field they are mutable, and the mask constructor defaults both to -1.
     */
    private int sequence;
    private int repeatCount;

    /**
     * Passes mask 32767 (0x7FFF, bits 0 to 14 set), so each of the fifteen parameters takes its
     * default from the mask constructor: empty strings, a null link, fresh CommunityEntity and
     * CardData objects, and -1 for sequence and repeatCount. Gson can build through this no-arg
     * constructor, so keys absent from the JSON keep these values.
     */
    public HomeSubSlide() {
        this(null, null, null, null, null, null, null, null, null,
                null, null, null, null, 0, 0, 32767, null);
    }

    @NotNull
    public final String getLinkId() {
        return this.linkId;
    }

    @NotNull
    public final String getLinkText() {
        return this.linkText;
    }

    @NotNull
    public final String getLinkType() {
        return this.linkType;
    }

    public final int getRepeatCount() {
        return this.repeatCount;
    }

    public final int getSequence() {
        return this.sequence;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public final void setSequence(int sequence) {
        this.sequence = sequence;
    }

    @NotNull
    public final CardData getCardData() {
        return this.cardData;
    }

    @NotNull
    public final String getCardDesc() {
        return this.cardDesc;
    }

    @NotNull
    public final String getCardId() {
        return this.cardId;
    }

    @NotNull
    public final String getCardText() {
        return this.cardText;
    }

    @NotNull
    public final String getCardType() {
        return this.cardType;
    }

    @Nullable
    public final CommunityEntity getCommunity() {
        return this.community;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getImage() {
        return this.image;
    }

    // Uses the link fields when a link type is set, otherwise builds a link from the card fields
    @NotNull
    public final LinkEntity getResolvedLink() {
        // Only the length is tested, so a linkType made of a single space still counts as set and
        // selects the link group, while an empty one falls through to the card group.
        if (this.linkType.length() > 0) {
            // When _link is null, a new LinkEntity is assembled from linkId, linkType, linkText
            // and this.community, with a new ToolBoxEntity and empty or null values in the
            // remaining slots.
            return this._link != null ? this._link : new LinkEntity("", "", "", this.linkId, this.linkType, null, "", "", this.linkText, "", "",
                    "", this.community, null, null, null, new ToolBoxEntity(), null,
                    "", null, null, null, null, null,
                    null, null, "", 0, "", null, null);
        }
        // Card branch: cardId, cardType and cardText go into the slots the link branch uses for
        // linkId, linkType and linkText, but a new empty CommunityEntity is passed instead of
        // this.community, and a new object is built on every call.
        return new LinkEntity("", "", "", this.cardId, this.cardType, null,
                "", null, this.cardText, "", "", "", new CommunityEntity(),
                null, null, null, new ToolBoxEntity(), null,
                "", null, null, null, null, null, null,
                null, "", 0, "", null, null);
    }

    /**
     * Every parameter except _link and community goes through Intrinsics.checkNotNullParameter,
     * which throws when given null, so on this path only those two fields can end up null.
     */
    public HomeSubSlide(@NotNull String id, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText, @Nullable LinkEntity _link, @Nullable CommunityEntity community, @NotNull String cardType, @NotNull String cardId, @NotNull String cardText, @NotNull String cardDesc, @NotNull CardData cardData, @NotNull String image, @NotNull String title, int sequence, int repeatCount) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        Intrinsics.checkNotNullParameter(cardText, "cardText");
        Intrinsics.checkNotNullParameter(cardDesc, "cardDesc");
        Intrinsics.checkNotNullParameter(cardData, "cardData");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.linkType = linkType;
        this.linkId = linkId;
        this.linkText = linkText;
        this._link = _link;
        this.community = community;
        this.cardType = cardType;
        this.cardId = cardId;
        this.cardText = cardText;
        this.cardDesc = cardDesc;
        this.cardData = cardData;
        this.image = image;
        this.title = title;
        this.sequence = sequence;
        this.repeatCount = repeatCount;
    }

    /**
     * Bit n of mask, counted from 0 in parameter order, replaces parameter n with its default and
     * ignores the passed value; for example mask 0x2000 keeps everything as given except sequence,
     * which becomes -1, and mask 0x20 swaps in a new CommunityEntity.
     */
    public HomeSubSlide(String id, String linkType, String linkId, String linkText, LinkEntity linkEntity, CommunityEntity communityEntity, String cardType, String cardId, String cardText, String cardDesc, CardData cardData, String image, String title, int sequence, int repeatCount, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "" : id,
                (mask & 2) != 0 ? "" : linkType,
                (mask & 4) != 0 ? "" : linkId,
                (mask & 8) != 0 ? "" : linkText,
                (mask & 0x10) != 0 ? null : linkEntity,
                (mask & 0x20) != 0 ? new CommunityEntity(null, null, 3, null) : communityEntity,
                (mask & 0x40) != 0 ? "" : cardType,
                (mask & 0x80) != 0 ? "" : cardId,
                (mask & 0x100) != 0 ? "" : cardText,
                (mask & 0x200) != 0 ? "" : cardDesc,
                (mask & 0x400) != 0 ? new CardData(null, null, null, 7, null) : cardData,
                (mask & 0x800) != 0 ? "" : image,
                (mask & 0x1000) != 0 ? "" : title,
                (mask & 0x2000) != 0 ? -1 : sequence,
                (mask & 0x4000) != 0 ? -1 : repeatCount);
    }

    /**
     * Copies homeSubSlide with selected values replaced: a set bit takes the field from
     * homeSubSlide, a clear bit takes the argument. For example mask 0x5FFF (every bit but 0x2000)
     * returns a copy identical to the source except for sequence, which takes the passed value.
     * The result is built through copy, so the same null checks apply.
     */
    public static HomeSubSlide copy$default(HomeSubSlide homeSubSlide, String id, String linkType, String linkId, String linkText, LinkEntity linkEntity, CommunityEntity communityEntity, String cardType, String cardId, String cardText, String cardDesc, CardData cardData, String image, String title, int sequence, int repeatCount, int mask, Object object) {
        if ((mask & 1) != 0) {
            id = homeSubSlide.id;
        }
        if ((mask & 2) != 0) {
            linkType = homeSubSlide.linkType;
        }
        if ((mask & 4) != 0) {
            linkId = homeSubSlide.linkId;
        }
        if ((mask & 8) != 0) {
            linkText = homeSubSlide.linkText;
        }
        if ((mask & 0x10) != 0) {
            linkEntity = homeSubSlide._link;
        }
        if ((mask & 0x20) != 0) {
            communityEntity = homeSubSlide.community;
        }
        if ((mask & 0x40) != 0) {
            cardType = homeSubSlide.cardType;
        }
        if ((mask & 0x80) != 0) {
            cardId = homeSubSlide.cardId;
        }
        if ((mask & 0x100) != 0) {
            cardText = homeSubSlide.cardText;
        }
        if ((mask & 0x200) != 0) {
            cardDesc = homeSubSlide.cardDesc;
        }
        if ((mask & 0x400) != 0) {
            cardData = homeSubSlide.cardData;
        }
        if ((mask & 0x800) != 0) {
            image = homeSubSlide.image;
        }
        if ((mask & 0x1000) != 0) {
            title = homeSubSlide.title;
        }
        if ((mask & 0x2000) != 0) {
            sequence = homeSubSlide.sequence;
        }
        if ((mask & 0x4000) != 0) {
            repeatCount = homeSubSlide.repeatCount;
        }
        return homeSubSlide.copy(id, linkType, linkId, linkText, linkEntity, communityEntity, cardType, cardId, cardText, cardDesc, cardData, image, title, sequence, repeatCount);
    }

    /**
     * Returns id, the same value as getId; the getters that follow likewise return the same fields
     * as getCardDesc, getCardData, getImage and getTitle.
     */
    @NotNull
    public final String getSlideId() {
        return this.id;
    }

    @NotNull
    public final String getCardDescription() {
        return this.cardDesc;
    }

    @NotNull
    public final CardData getCardDataEntry() {
        return this.cardData;
    }

    @NotNull
    public final String getImageUrl() {
        return this.image;
    }

    @NotNull
    public final String getTitleText() {
        return this.title;
    }

    /**
     * Compares the same fifteen fields that hashCode mixes, in constructor order;
     * Intrinsics.areEqual lets two null _link or community values count as equal, and sequence and
     * repeatCount are compared as plain ints.
     */
    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HomeSubSlide)) {
            return false;
        }
        HomeSubSlide homeSubSlide = (HomeSubSlide) object;
        if (!Intrinsics.areEqual(this.id, homeSubSlide.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkType, homeSubSlide.linkType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkId, homeSubSlide.linkId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkText, homeSubSlide.linkText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._link, homeSubSlide._link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.community, homeSubSlide.community)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardType, homeSubSlide.cardType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardId, homeSubSlide.cardId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardText, homeSubSlide.cardText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardDesc, homeSubSlide.cardDesc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardData, homeSubSlide.cardData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, homeSubSlide.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, homeSubSlide.title)) {
            return false;
        }
        if (this.sequence != homeSubSlide.sequence) {
            return false;
        }
        return this.repeatCount == homeSubSlide.repeatCount;
    }

    /**
     * Same value as getSequence; getRepeatNumber below returns the same value as getRepeatCount.
     */
    public final int getSequenceNumber() {
        return this.sequence;
    }

    public final int getRepeatNumber() {
        return this.repeatCount;
    }

    @NotNull
    public final String getLinkTypeName() {
        return this.linkType;
    }

    /**
     * Uses the usual 31-based accumulation over the fields in constructor order, with a null _link
     * or community contributing 0 and int overflow simply wrapping. Because sequence and
     * repeatCount have setters, changing them after an instance is stored in a hash-based
     * collection changes its hash and its equality.
     */
    @Override
    public int hashCode() {
        int hash = this.id.hashCode();
        // Splitting the work across hash, linkHash and communityHash still gives ((id*31 +
        // linkType)*31 + linkId)*31 + linkText, then *31 + link, then *31 + community, and so on
        // through repeatCount.
        hash = (hash * 31 + this.linkType.hashCode()) * 31 + this.linkId.hashCode();
        hash = (hash * 31 + this.linkText.hashCode()) * 31;
        int communityHash = 0;
        int linkHash = this._link == null ? 0 : this._link.hashCode();
        linkHash = (hash + linkHash) * 31;
        CommunityEntity communityEntity = this.community;
        if (communityEntity != null) {
            communityHash = communityEntity.hashCode();
        }
        return (((((((((linkHash + communityHash) * 31 + this.cardType.hashCode()) * 31 + this.cardId.hashCode()) * 31 + this.cardText.hashCode()) * 31 + this.cardDesc.hashCode()) * 31 + this.cardData.hashCode()) * 31 + this.image.hashCode()) * 31 + this.title.hashCode()) * 31 + this.sequence) * 31 + this.repeatCount;
    }

    /**
     * This getter and the Value getters after it return the same fields as the plain getters
     * above.
     */
    @NotNull
    public final String getLinkIdValue() {
        return this.linkId;
    }

    @NotNull
    public final String getLinkTextValue() {
        return this.linkText;
    }

    /**
     * Unlike getResolvedLink, this returns the raw _link, which may be null; the method carries no
     * nullability annotation.
     */
    public final LinkEntity getLink() {
        return this._link;
    }

    @Nullable
    public final CommunityEntity getCommunityEntity() {
        return this.community;
    }

    @NotNull
    public final String getCardTypeValue() {
        return this.cardType;
    }

    @NotNull
    public final String getCardIdValue() {
        return this.cardId;
    }

    @NotNull
    public final String getCardTextValue() {
        return this.cardText;
    }

    /**
     * Builds a new instance with the same null checks as the primary constructor; the CardData,
     * community and link objects are passed on by reference, so the copy shares them with the
     * caller's arguments.
     */
    @NotNull
    public final HomeSubSlide copy(@NotNull String id, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText, @Nullable LinkEntity linkEntity, @Nullable CommunityEntity communityEntity, @NotNull String cardType, @NotNull String cardId, @NotNull String cardText, @NotNull String cardDesc, @NotNull CardData cardData, @NotNull String image, @NotNull String title, int sequence, int repeatCount) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        Intrinsics.checkNotNullParameter(cardText, "cardText");
        Intrinsics.checkNotNullParameter(cardDesc, "cardDesc");
        Intrinsics.checkNotNullParameter(cardData, "cardData");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(title, "title");
        return new HomeSubSlide(id, linkType, linkId, linkText, linkEntity, communityEntity, cardType, cardId, cardText, cardDesc, cardData, image, title, sequence, repeatCount);
    }

    @Override
    @NotNull
    public String toString() {
        // Lists every field, and nested objects appear through their own toString.
        return "HomeSubSlide(id=" + this.id + ", linkType=" + this.linkType + ", linkId=" + this.linkId + ", linkText=" + this.linkText + ", _link=" + this._link + ", community=" + this.community + ", cardType=" + this.cardType + ", cardId=" + this.cardId + ", cardText=" + this.cardText + ", cardDesc=" + this.cardDesc + ", cardData=" + this.cardData + ", image=" + this.image + ", title=" + this.title + ", sequence=" + this.sequence + ", repeatCount=" + this.repeatCount + ")";
    }
}
