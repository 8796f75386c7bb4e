/*
 * Holds one linked entry read from JSON through Gson: link type, id and text, icon, name and
 * display, which are required, plus an optional link, image, community and guide. The six required
 * fields are null-checked in the main constructor and again in copy, so no path through this class
 * stores a null in them. The no-argument constructor goes through the mask constructor to the main
 * one. copy$default goes through copy to the main constructor. getImageOrEmpty and getGuide
 * substitute empty values when read, while the raw getters return what was parsed. exposureEvent
 * is the only field that can change after construction, and it takes part in equals and hashCode.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.Display;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeRecommend {

    /**
     * Serialized names map these fields to snake_case JSON keys. Fields without the annotation,
     * such as link, icon, name and display, are read under their own field names.
     */
    @SerializedName("link_type")
    @NonNull
    private final String linkType;

    @SerializedName("link_id")
    @NonNull
    private final String linkId;

    @SerializedName("link_text")
    @NonNull
    private final String linkText;

    /**
     * Nullable, and no getter substitutes a value for it, so callers of getLink and getLinkValue
     * must handle null.
     */
    @Nullable private final LinkEntity link;

    @NonNull private final String icon;
    @NonNull private final String name;
    /**
     * Required like the text fields. When mask bit 64 is set, the mask constructor gives it a
     * newly built Display instead of null.
     */
    @NonNull private final Display display;

    /**
     * _image and _guide keep the possibly null JSON values. getImageOrEmpty and getGuide
     * substitute values at read time and never write back.
     */
    @SerializedName("image")
    @Nullable
    private final String _image;

    @SerializedName("link_community")
    @Nullable
    private final CommunityEntity community;

    @SerializedName("guide")
    @Nullable
    private final Guide _guide;

    /**
     * The only non-final field. The no-argument path leaves it null through bit 1024, and
     * setExposureEvent attaches it later.
     */
    @Nullable
    private ExposureEvent exposureEvent;

    /**
     * When a class has a no-argument constructor, Gson calls it and then overwrites fields from
     * the JSON, so any key missing from the JSON keeps the value chosen here.
     */
    public HomeRecommend() {
        // 2047 is binary 11111111111, which covers bits 1 through 1024. Every one of the eleven
        // arguments is therefore replaced by its default, and the nulls passed here are never
        // used.
        this(null, null, null, null, null, null, null, null, null, null, null, 2047, null);
    }

    public HomeRecommend(@NonNull String linkType, @NonNull String linkId, @NonNull String linkText, @Nullable LinkEntity link, @NonNull String icon, @NonNull String name, @NonNull Display display, @Nullable String _image, @Nullable CommunityEntity community, @Nullable Guide _guide, @Nullable ExposureEvent exposureEvent) {
        // The six required parameters are checked before any field is assigned, so a null among
        // them throws and no half-built object results. The five nullable ones are stored as
        // given.
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(display, "display");
        this.linkType = linkType;
        this.linkId = linkId;
        this.linkText = linkText;
        this.link = link;
        this.icon = icon;
        this.name = name;
        this.display = display;
        this._image = _image;
        this.community = community;
        this._guide = _guide;
        this.exposureEvent = exposureEvent;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public HomeRecommend(String linkType, String linkId, String linkText, LinkEntity link, String icon, String name, 
                               Display display, String _image, CommunityEntity community, Guide _guide, ExposureEvent exposureEvent, int mask, DefaultConstructorMarker marker) {
        // Example: mask 8 keeps every argument except link, which becomes null. Mask 72 (8 + 64)
        // also swaps display for a new Display. Bit 1024 is tested with == 0, but it behaves like
        // the others: set means null.
        this((mask & 1) != 0 ? "" : linkType, (mask & 2) != 0 ? "" : linkId, (mask & 4) != 0 ? "" : linkText, (mask & 8) != 0 ? null : link, (mask & 16) != 0 ? "" : icon, (mask & 32) != 0 ? "" : name, (mask & 64) != 0 ? new Display(null, null, null, null, 15, null) : display, (mask & 128) != 0 ? null : _image, (mask & 256) != 0 ? null : community, (mask & 512) != 0 ? null : _guide, (mask & 1024) == 0 ? exposureEvent : null);
    }

    // Each set bit in mask takes the matching value from the given instance instead of the argument.
    public static HomeRecommend copy$default(HomeRecommend homeRecommend, String linkType, String linkId, String linkText, LinkEntity link, String icon, String name, 
                                                            Display display, String _image, CommunityEntity community, Guide _guide, ExposureEvent exposureEvent, int mask, Object marker) {
        // Example: mask 2047 takes all eleven values from homeRecommend and yields an object equal
        // to it, while mask 0 uses only the arguments. The result still passes through copy, so a
        // required value that ends up null is rejected there.
        return homeRecommend.copy((mask & 1) != 0 ? homeRecommend.linkType : linkType, (mask & 2) != 0 ? homeRecommend.linkId : linkId, (mask & 4) != 0 ? homeRecommend.linkText : linkText, (mask & 8) != 0 ? homeRecommend.link : link, (mask & 16) != 0 ? homeRecommend.icon : icon, (mask & 32) != 0 ? homeRecommend.name : name, (mask & 64) != 0 ? homeRecommend.display : display, (mask & 128) != 0 ? homeRecommend._image : _image, (mask & 256) != 0 ? homeRecommend.community : community, (mask & 512) != 0 ? homeRecommend._guide : _guide, (mask & 1024) != 0 ? homeRecommend.exposureEvent : exposureEvent);
    }

    @NonNull
    public final String getLinkTypeValue() {
        return this.linkType;
    }

    @NonNull
    public final String getLinkType() {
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
    public final LinkEntity getLink() {
        return this.link;
    }

    @Nullable
    public final LinkEntity getLinkValue() {
        return this.link;
    }

    @NonNull
    public final String getIcon() {
        return this.icon;
    }

    @NonNull
    public final String getIconValue() {
        return this.icon;
    }

    @NonNull
    public final String getName() {
        return this.name;
    }

    @NonNull
    public final String getNameValue() {
        return this.name;
    }

    @NonNull
    public final Display getDisplay() {
        return this.display;
    }

    @NonNull
    public final Display getDisplayValue() {
        return this.display;
    }

    @NonNull
    public final String getImageOrEmpty() {
        // Returns the empty string when no image was parsed. getImage returns the raw, possibly
        // null value.
        String image = this._image;
        return image != null ? image : "";
    }

    @Nullable
    public final String getImage() {
        return this._image;
    }

    @Nullable
    public final CommunityEntity getCommunity() {
        return this.community;
    }

    @NonNull
    public final Guide getGuide() {
        // Never returns null. When no guide was parsed, it builds a new Guide with mask bit 1 set,
        // which leaves its text null, so getText on it returns "". Each such call creates a fresh
        // object, though all of them are equal.
        Guide _guide = this._guide;
        return _guide != null ? _guide : new Guide(null, 1, null);
    }

    public final Guide getGuideValue() {
        // Raw accessor that may return null, unlike getGuide.
        return this._guide;
    }

    public final boolean hasGuide() {
        // Tells a missing guide apart from one present with empty text, which getGuide cannot do
        // since both read as "".
        return this._guide != null;
    }

    @Nullable
    public final ExposureEvent getExposureEventOrNull() {
        return exposureEvent;
    }

    @Nullable
    public final ExposureEvent getExposureEvent() {
        return exposureEvent;
    }

    /**
     * Because this field is hashed and compared, an instance already used as a key in a hash-based
     * collection will hash differently after this call.
     */
    public final void setExposureEvent(@Nullable ExposureEvent exposureEvent) {
        this.exposureEvent = exposureEvent;
    }

    @NonNull
    public final HomeRecommend copy(@NonNull String linkType, @NonNull String linkId, @NonNull String linkText, @Nullable LinkEntity link, @NonNull String icon, @NonNull String name, @NonNull Display display, @Nullable String _image, @Nullable CommunityEntity community, @Nullable Guide _guide, @Nullable ExposureEvent exposureEvent) {
        // Repeats the main constructor's checks because the new object is built from the arguments
        // alone. The copy holds the same references to link, display, community, guide and
        // exposureEvent as the caller passed.
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(display, "display");
        return new HomeRecommend(linkType, linkId, linkText, link, icon, name, display, _image, community, _guide, exposureEvent);
    }

    @Override
    @NonNull
    public String toString() {
        return "HomeRecommend(linkType=" + this.linkType + ", linkId=" + this.linkId + ", linkText=" + this.linkText + ", link=" + this.link + ", icon=" + this.icon + ", name=" + this.name + ", display=" + this.display + ", _image=" + this._image + ", community=" + this.community + ", _guide=" + this._guide + ", exposureEvent=" + this.exposureEvent + ")";
    }

    @Override
    public int hashCode() {
        // A 31-based fold over all eleven fields in constructor order, where each partial sum is
        // multiplied by 31 before the next field is added and a null field adds 0. For fields a,
        // b, c this gives ((a*31)+b)*31+c.
        int textHash = ((((this.linkType.hashCode() * 31) + this.linkId.hashCode()) * 31) + this.linkText.hashCode()) * 31;
        LinkEntity link = this.link;
        int displayHash = (((((((textHash + (link == null ? 0 : link.hashCode())) * 31) + this.icon.hashCode()) * 31) + this.name.hashCode()) * 31) + this.display.hashCode()) * 31;
        String image = this._image;
        int imageHash = (displayHash + (image == null ? 0 : image.hashCode())) * 31;
        CommunityEntity community = this.community;
        int communityHash = (imageHash + (community == null ? 0 : community.hashCode())) * 31;
        Guide _guide = this._guide;
        int guideHash = (communityHash + (_guide == null ? 0 : _guide.hashCode())) * 31;
        ExposureEvent exposureEvent = this.exposureEvent;
        // The last field is added without a trailing * 31, which ends the chain.
        return guideHash + (exposureEvent != null ? exposureEvent.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Compares the same eleven fields that hashCode folds, so equal objects always hash alike.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here.
        if (!(obj instanceof HomeRecommend)) {
            return false;
        }
        HomeRecommend homeRecommend = (HomeRecommend) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals. The first
        // mismatch stops the comparison.
        if (!Intrinsics.areEqual(this.linkType, homeRecommend.linkType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkId, homeRecommend.linkId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkText, homeRecommend.linkText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, homeRecommend.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, homeRecommend.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, homeRecommend.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.display, homeRecommend.display)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._image, homeRecommend._image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.community, homeRecommend.community)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._guide, homeRecommend._guide)) {
            return false;
        }
        return Intrinsics.areEqual(this.exposureEvent, homeRecommend.exposureEvent);
    }

    /**
     * Wraps one optional text read from the JSON key text.
     */
    public static final class Guide {

        @SerializedName("text")
        @Nullable
        private final String _text;

        public Guide() {
            // Mask 1 sets the only bit, so _text defaults to null, the same as calling
            // Guide(null).
            this(null, 1, null);
        }

        public Guide(@Nullable String _text) {
            this._text = _text;
        }

        // A set bit 1 in mask replaces the text with its default value.
        public Guide(String _text, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : _text);
        }

        /**
         * When bit 1 of mask is set, the text comes from guide; otherwise the argument is used.
         * copy does no null check, since a null text is allowed.
         */
        public static Guide copy$default(Guide guide, String _text, int mask, Object marker) {
            return guide.copy((mask & 1) != 0 ? guide._text : _text);
        }

        @NonNull
        public final String getText() {
            // A missing text reads as "", while component1 returns the raw value.
            String text = this._text;
            return text != null ? text : "";
        }

        @Nullable
        public final String component1() {
            return this._text;
        }

        @NonNull
        public final Guide copy(@Nullable String _text) {
            return new Guide(_text);
        }

        @Override
        @NonNull
        public String toString() {
            return "Guide(_text=" + this._text + ")";
        }

        @Override
        public int hashCode() {
            // A null text hashes to 0, matching equals, where two null texts count as equal.
            String text = this._text;
            if (text == null) {
                return 0;
            }
            return text.hashCode();
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Guide)) {
                return false;
            }
            return Intrinsics.areEqual(this._text, ((Guide) obj)._text);
        }
    }
}
