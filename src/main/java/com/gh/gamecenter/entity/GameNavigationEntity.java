/*
 * Holds one game navigation entry read from JSON through the Gson keys on its fields, together
 * with a nested Guide that turns a color string into translucent display colors. Values enter
 * through the full constructor, through copy, or through the no-argument constructor, which fills
 * every property with an empty string, false, zero or null. Setters then let callers change most
 * fields in place. Nullable raw values are exposed both as stored and through getters that
 * substitute defaults, such as getGuideOrDefault and Guide.getText. Equality, hashing and toString
 * cover all ten properties, so two entries are equal only when every field matches.
 */
package com.gh.gamecenter.entity;

import android.graphics.Color;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.Time;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameNavigationEntity {
    /**
     * Compared against the raw entry_name_status value in isEntryNameVisible; only this exact,
     * case-sensitive value hides the name.
     */
    @NotNull
    private static final String ENTRY_NAME_STATUS_HIDE = "hide";
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Filled from the JSON key "_id"; getId and getIdText return the same reference.
     */
    @SerializedName(value = "_id")
    @NotNull
    private String id;

    /**
     * Throws if passed null. Because id takes part in equals and hashCode, changing it on an entry
     * already stored in a hash-based collection leaves that entry filed under its old hash.
     */
    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    @NotNull
    public final String getIdText() {
        return this.id;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    /**
     * Read from the JSON key "link_type" into a LinkEntity and may stay null; getLinkEntity and
     * getLinkEntityValue both return it unchanged.
     */
    @SerializedName(value = "link_type")
    @Nullable
    private LinkEntity linkEntity;

    public final void setLinkEntity(@Nullable LinkEntity linkEntity) {
        this.linkEntity = linkEntity;
    }

    @Nullable
    public final LinkEntity getLinkEntity() {
        return this.linkEntity;
    }

    @Nullable
    public final LinkEntity getLinkEntityValue() {
        return this.linkEntity;
    }

    @NotNull
    public final String getEntryName() {
        return this.entryName;
    }

    /**
     * Display name from "entry_name"; whether it is shown is decided separately by
     * _entryNameStatus, not by this text being empty.
     */
    @SerializedName(value = "entry_name")
    @NotNull
    private String entryName;

    public final void setEntryName(@NotNull String entryName) {
        Intrinsics.checkNotNullParameter(entryName, "<set-?>");
        this.entryName = entryName;
    }

    @NotNull
    public final String getEntryNameValue() {
        return this.entryName;
    }

    @NotNull
    private String image;

    public final void setImage(@NotNull String image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    @NotNull
    public final String getImage() {
        return this.image;
    }

    @NotNull
    public final String getImageUrl() {
        return this.image;
    }

    /**
     * Read from the JSON key "hint" by field name; isHint and isHintSet both report it unchanged,
     * and neither consults hintStartTime or hintEndTime.
     */
    private boolean hint;

    public final void setHint(boolean hint) {
        this.hint = hint;
    }

    public final boolean isHint() {
        return this.hint;
    }

    public final boolean isHintSet() {
        return this.hint;
    }

    /**
     * Stored as a raw long with no unit conversion or range check; zero when the key is absent,
     * since the no-argument constructor sets it first.
     */
    @SerializedName(value = "hint_start_time")
    private long hintStartTime;

    public final void setHintStartTime(long hintStartTime) {
        this.hintStartTime = hintStartTime;
    }

    public final long getHintStartTime() {
        return this.hintStartTime;
    }

    /**
     * Nothing here checks that this value is not earlier than hintStartTime.
     */
    @SerializedName(value = "hint_end_time")
    private long hintEndTime;

    public final void setHintEndTime(long hintEndTime) {
        this.hintEndTime = hintEndTime;
    }

    public final long getHintEndTime() {
        return this.hintEndTime;
    }

    /**
     * Read from the JSON key "time" by field name; stays null unless supplied.
     */
    @Nullable
    private Time time;

    public final void setTime(@Nullable Time time) {
        this.time = time;
    }

    @Nullable
    public final Time getTimeValue() {
        return this.time;
    }

    /**
     * True exactly when a guide object was supplied, even one whose text and color are both null.
     */
    public final boolean hasGuide() {
        return this._guide != null;
    }

    /**
     * A null status counts as visible because areEqual("hide", null) is false; for example "hide"
     * gives false, while "HIDE" or "show" give true.
     */
    public final boolean isEntryNameVisible() {
        return !Intrinsics.areEqual(ENTRY_NAME_STATUS_HIDE, this._entryNameStatus);
    }

    /**
     * No setter exists for this field or _guide, so after construction only a new instance from
     * copy changes these two values.
     */
    @SerializedName(value = "entry_name_status")
    @Nullable
    private final String _entryNameStatus;

    @SerializedName(value = "guide")
    @Nullable
    private final Guide _guide;

    /**
     * Throws if id, entryName or image is null; the other seven values are stored as given,
     * including null references.
     */
    public GameNavigationEntity(@NotNull String id, @Nullable LinkEntity linkEntity, @NotNull String entryName, @NotNull String image, boolean hint, long hintStartTime, long hintEndTime, @Nullable Time time, @Nullable String entryNameStatus, @Nullable Guide guide) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(entryName, "entryName");
        Intrinsics.checkNotNullParameter(image, "image");
        this.id = id;
        this.linkEntity = linkEntity;
        this.entryName = entryName;
        this.image = image;
        this.hint = hint;
        this.hintStartTime = hintStartTime;
        this.hintEndTime = hintEndTime;
        this.time = time;
        this._entryNameStatus = entryNameStatus;
        this._guide = guide;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public GameNavigationEntity(String id, LinkEntity linkEntity, String entryName, String image, boolean hint, long hintStartTime, long hintEndTime, Time time, String entryNameStatus, Guide guide, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 9 (bits 1 and 8) replaces id and image with empty strings and keeps the
        // other eight arguments. The hintEndTime test is written with == 0 and its branches
        // swapped, which gives the same result as the other tests.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? null : linkEntity, (mask & 4) != 0 ? "" : entryName, (mask & 8) != 0 ? "" : image, (mask & 16) != 0 ? false : hint, (mask & 32) != 0 ? 0 : hintStartTime, (mask & 64) == 0 ? hintEndTime : 0L, (mask & 128) != 0 ? null : time, (mask & 256) != 0 ? null : entryNameStatus, (mask & 512) != 0 ? null : guide);
    }

    public GameNavigationEntity() {
        // Mask 1023 sets all ten bits (1 through 512), so every null or zero passed here is
        // replaced by a default and none reaches the null checks.
        this(null, null, null, null, false, 0L, 0L, null, null, null, 1023, null);
    }

    @NotNull
    public final Guide getGuideOrDefault() {
        Guide guide = this._guide;
        // A missing guide yields a fresh Guide with null text and color on each call, not a shared
        // instance, so identity comparisons between results fail although equals holds.
        return guide == null ? new Guide(null, null, 3, null) : guide;
    }

    @Nullable
    public final Guide getGuide() {
        return this._guide;
    }

    // Each set bit in mask keeps the current value of the matching property.
    public static GameNavigationEntity copyWithDefaults$default(GameNavigationEntity gameNavigationEntity, String id, LinkEntity linkEntity, String entryName, String image, boolean hint, long hintStartTime, long hintEndTime, Time time, String entryNameStatus, Guide guide, int mask, Object marker) {
        // Example: mask 3 keeps id and linkEntity from this instance and takes the other eight
        // values from the arguments; copy still rejects a null id, entryName or image taken from
        // the arguments.
        return gameNavigationEntity.copy((mask & 1) != 0 ? gameNavigationEntity.id : id, (mask & 2) != 0 ? gameNavigationEntity.linkEntity : linkEntity, (mask & 4) != 0 ? gameNavigationEntity.entryName : entryName, (mask & 8) != 0 ? gameNavigationEntity.image : image, (mask & 16) != 0 ? gameNavigationEntity.hint : hint, (mask & 32) != 0 ? gameNavigationEntity.hintStartTime : hintStartTime, (mask & 64) != 0 ? gameNavigationEntity.hintEndTime : hintEndTime, (mask & 128) != 0 ? gameNavigationEntity.time : time, (mask & 256) != 0 ? gameNavigationEntity._entryNameStatus : entryNameStatus, (mask & 512) != 0 ? gameNavigationEntity._guide : guide);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameNavigationEntity)) {
            return false;
        }
        GameNavigationEntity gameNavigationEntity = (GameNavigationEntity) other;
        // Compares fields in constructor order and stops at the first mismatch; object fields use
        // their own equals, with null equal only to null.
        return Intrinsics.areEqual(this.id, gameNavigationEntity.id) && Intrinsics.areEqual(this.linkEntity, gameNavigationEntity.linkEntity) && Intrinsics.areEqual(this.entryName, gameNavigationEntity.entryName) && Intrinsics.areEqual(this.image, gameNavigationEntity.image) && this.hint == gameNavigationEntity.hint && this.hintStartTime == gameNavigationEntity.hintStartTime && this.hintEndTime == gameNavigationEntity.hintEndTime && Intrinsics.areEqual(this.time, gameNavigationEntity.time) && Intrinsics.areEqual(this._entryNameStatus, gameNavigationEntity._entryNameStatus) && Intrinsics.areEqual(this._guide, gameNavigationEntity._guide);
    }

    @Override
    public int hashCode() {
        // Folds the ten fields with multiplier 31 in the same order as equals, counting a null
        // reference as 0, so equal entries always hash alike.
        return (((((((((((((((((this.id.hashCode() * 31) + (this.linkEntity == null ? 0 : this.linkEntity.hashCode())) * 31) + this.entryName.hashCode()) * 31) + this.image.hashCode()) * 31) + Boolean.hashCode(this.hint)) * 31) + Long.hashCode(this.hintStartTime)) * 31) + Long.hashCode(this.hintEndTime)) * 31) + (this.time == null ? 0 : this.time.hashCode())) * 31) + (this._entryNameStatus == null ? 0 : this._entryNameStatus.hashCode())) * 31) + (this._guide != null ? this._guide.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "GameNavigationEntity(id=" + this.id + ", linkEntity=" + this.linkEntity + ", entryName=" + this.entryName + ", image=" + this.image + ", hint=" + this.hint + ", hintStartTime=" + this.hintStartTime + ", hintEndTime=" + this.hintEndTime + ", time=" + this.time + ", _entryNameStatus=" + this._entryNameStatus + ", _guide=" + this._guide + ')';
    }

    @Nullable
    public final String getEntryNameStatus() {
        return this._entryNameStatus;
    }

    @NotNull
    public final GameNavigationEntity copy(@NotNull String id, @Nullable LinkEntity linkEntity, @NotNull String entryName, @NotNull String image, boolean hint, long hintStartTime, long hintEndTime, @Nullable Time time, @Nullable String entryNameStatus, @Nullable Guide guide) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(entryName, "entryName");
        Intrinsics.checkNotNullParameter(image, "image");
        // The new entry shares the given LinkEntity, Time and Guide references rather than copying
        // them.
        return new GameNavigationEntity(id, linkEntity, entryName, image, hint, hintStartTime, hintEndTime, time, entryNameStatus, guide);
    }

    /**
     * Guide label from the "guide" JSON object: optional text and a color string, whose three
     * color getters derive translucent variants of the same hue.
     */
    public static final class Guide {
        /**
         * Alpha on the 0–255 scale used by withAlpha: 26/255 is about 10% opacity for the
         * background, BORDER_ALPHA 77 about 30%, and TEXT_ALPHA 178 about 70%.
         */
        private static final int BACKGROUND_ALPHA = 26;
        private static final int BORDER_ALPHA = 77;

        @NotNull
        public static final Companion Companion = new Companion(null);

        @NotNull
        private static final String COLOR_BLUE = "blue";

        @NotNull
        private static final String COLOR_GREEN = "green";

        @NotNull
        private static final String COLOR_ORANGE = "orange";

        @NotNull
        private static final String COLOR_PURPLE = "purple";

        @NotNull
        private static final String COLOR_RED = "red";

        @NotNull
        private static final String COLOR_YELLOW = "yellow";
        private static final int TEXT_ALPHA = 178;

        @SerializedName(value = "color")
        @Nullable
        private final String _color;

        @SerializedName(value = "text")
        @Nullable
        private final String _text;

        public Guide(@Nullable String text, @Nullable String color) {
            this._text = text;
            this._color = color;
        }

        // Each set bit in mask replaces the matching argument with null.
        public Guide(String text, String color, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? null : color);
        }

        public Guide() {
            // Mask 3 sets both bits, so text and color both start as null.
            this(null, null, 3, null);
        }

        @NotNull
        public final String getText() {
            String text = this._text;
            // Null text becomes an empty string here, while getRawText keeps the null. Because
            // equals compares the raw value, Guides with null text and with empty text differ even
            // though getText matches.
            return text == null ? "" : text;
        }

        @Nullable
        public final String getRawText() {
            return this._text;
        }

        @NotNull
        public final String getColor() {
            String color = this._color;
            // Null color becomes an empty string, which then reaches withAlpha through the three
            // color getters.
            return color == null ? "" : color;
        }

        @Nullable
        public final String getRawColor() {
            return this._color;
        }

        /**
         * Bit 1 keeps the current text and bit 2 the current color; for example mask 2 replaces
         * only the text.
         */
        public static Guide copyWithDefaults$default(Guide guide, String text, String color, int mask, Object marker) {
            if ((mask & 1) != 0) {
                text = guide._text;
            }
            if ((mask & 2) != 0) {
                color = guide._color;
            }
            return guide.copy(text, color);
        }

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }

        @NotNull
        public final Guide copy(@Nullable String text, @Nullable String color) {
            return new Guide(text, color);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Guide)) {
                return false;
            }
            Guide guide = (Guide) other;
            return Intrinsics.areEqual(this._text, guide._text) && Intrinsics.areEqual(this._color, guide._color);
        }

        @Override
        public int hashCode() {
            // Null text or color contributes 0; text is weighted by 31, so swapping the text and
            // color values usually changes the hash.
            return ((this._text == null ? 0 : this._text.hashCode()) * 31) + (this._color != null ? this._color.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            return "Guide(_text=" + this._text + ", _color=" + this._color + ')';
        }

        // Parses the color and returns it with the given alpha; unparseable colors fall back to red.
        public final int withAlpha(int alpha, String colorText) {
            // -65536 equals 0xFFFF0000, opaque red in ARGB; it stays in place when parsing throws
            // either caught exception.
            int color = -65536;
            try {
                color = Color.parseColor(colorText);
            } catch (IllegalArgumentException | IndexOutOfBoundsException ignored) {
            }
            // Converting to HSV and back with the given alpha discards any alpha in the parsed
            // color; for example "#80FF0000" with alpha 26 yields the red hue at alpha 26, not
            // 0x80.
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            return Color.HSVToColor(alpha, hsv);
        }

        public final int getBorderColor() {
            // Uses BORDER_ALPHA, while the next two getters pass the literals 26 and 178, which
            // equal BACKGROUND_ALPHA and TEXT_ALPHA; each call parses the color again.
            return withAlpha(BORDER_ALPHA, getColor());
        }

        public final int getBackgroundColor() {
            return withAlpha(26, getColor());
        }

        public final int getTextColor() {
            return withAlpha(178, getColor());
        }
    }

    /**
     * These three return the sixth, seventh and eighth constructor values, in the positional order
     * used for destructuring.
     */
    public final long component6() {
        return this.hintStartTime;
    }

    public final long component7() {
        return this.hintEndTime;
    }

    @Nullable
    public final Time component8() {
        return this.time;
    }

    /**
     * Empty holder with no members; its second constructor ignores its marker argument.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
