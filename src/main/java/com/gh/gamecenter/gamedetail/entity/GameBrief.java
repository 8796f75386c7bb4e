/*
 * Immutable value types for a game's brief: a name, a list of GameTag entries, a des string and a
 * list of AwardData entries, where each award may carry a LinkEntity. Gson reads the fields from
 * JSON keys. Keys named by @SerializedName are game_tags, award_data, award_type, _id, _seq and
 * is_top; every other field uses its own name. The outer type and both nested types share one
 * pattern. Public constructors reject null for non-null parameters, and a mask-driven constructor
 * supplies defaults. copy builds a new instance, and equals, hashCode and toString cover every
 * field in declaration order.
 */
package com.gh.gamecenter.gamedetail.entity;

import com.gh.gamecenter.common.entity.LinkEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameBrief {
    @NotNull
    private final String name;
    /**
     * Read from game_tags. The constructor stores the caller's list object as is, so getGameTags
     * and component2 return that same list.
     */
    @SerializedName("game_tags")
    @NotNull
    private final List<GameTag> gameTags;
    @NotNull
    private final String des;
    @SerializedName("award_data")
    @NotNull
    private final List<AwardData> awardData;

    /**
     * Every parameter is null-checked before any field is assigned, so a null argument throws and
     * no instance is created.
     */
    public GameBrief(@NotNull String name, @NotNull List<GameTag> gameTags, @NotNull String des, @NotNull List<AwardData> awardData) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(gameTags, "gameTags");
        Intrinsics.checkNotNullParameter(des, "des");
        Intrinsics.checkNotNullParameter(awardData, "awardData");
        this.name = name;
        this.gameTags = gameTags;
        this.des = des;
        this.awardData = awardData;
    }

    @NotNull
    public final List<AwardData> getAwardData() {
        return this.awardData;
    }

    @NotNull
    public final String getDes() {
        return this.des;
    }

    @NotNull
    public final List<GameTag> getGameTags() {
        return this.gameTags;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public GameBrief(String name, List gameTags, String des, List awardData, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 map to name, gameTags, des and awardData in that order. A set bit
        // ignores the argument, even a null one, and uses an empty string or an empty list
        // instead. Example: mask 6 (2+4) keeps the given name and awardData but uses an empty tag
        // list and an empty des.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? CollectionsKt.emptyList() : gameTags, (mask & 4) != 0 ? "" : des, (mask & 8) != 0 ? CollectionsKt.emptyList() : awardData);
    }

    /**
     * Mask 15 (1+2+4+8) sets all four bits, so every field takes its default. When Gson builds the
     * object through this no-argument constructor, keys missing from the JSON keep these defaults.
     */
    public GameBrief() {
        this(null, null, null, null, 15, null);
    }

    /**
     * Here a set bit means keep this instance's own value instead of the argument, the reverse of
     * the mask constructor, which swaps in defaults. Example: mask 11 (1+2+8) keeps name, gameTags
     * and awardData and takes only the given des. copy then null-checks the chosen values.
     */
    public static GameBrief copy$default(GameBrief gameBrief, String name, List gameTags, String des, List awardData, int mask, Object unused) {
        return gameBrief.copy((mask & 1) != 0 ? gameBrief.name : name, (mask & 2) != 0 ? gameBrief.gameTags : gameTags, (mask & 4) != 0 ? gameBrief.des : des, (mask & 8) != 0 ? gameBrief.awardData : awardData);
    }

    /**
     * component1 to component4 return the fields in constructor order, the same values the getters
     * return.
     */
    @NotNull
    public final String component1() {
        return this.name;
    }

    @NotNull
    public final List<GameTag> component2() {
        return this.gameTags;
    }

    @NotNull
    public final String component3() {
        return this.des;
    }

    @NotNull
    public final List<AwardData> component4() {
        return this.awardData;
    }

    @NotNull
    public final GameBrief copy(@NotNull String name, @NotNull List<GameTag> gameTags, @NotNull String des, @NotNull List<AwardData> awardData) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(gameTags, "gameTags");
        Intrinsics.checkNotNullParameter(des, "des");
        Intrinsics.checkNotNullParameter(awardData, "awardData");
        return new GameBrief(name, gameTags, des, awardData);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameBrief)) {
            return false;
        }
        GameBrief gameBrief = (GameBrief) other;
        if (!Intrinsics.areEqual(this.name, gameBrief.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameTags, gameBrief.gameTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.des, gameBrief.des)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.awardData, gameBrief.awardData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((((this.name.hashCode() * 31) + this.gameTags.hashCode()) * 31) + this.des.hashCode()) * 31) + this.awardData.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "GameBrief(name=" + this.name + ", gameTags=" + this.gameTags + ", des=" + this.des + ", awardData=" + this.awardData + ')';
    }

    /**
     * An award entry with non-null icon, award and awardType strings and a link that may be null.
     * awardType is read from the JSON key award_type.
     */
    public static final class AwardData {
        @NotNull
        private final String icon;
        @NotNull
        private final String award;
        @SerializedName("award_type")
        @NotNull
        private final String awardType;
        @Nullable
        private final LinkEntity link;

        /**
         * link is not checked, so a null link is accepted and stored.
         */
        public AwardData(@NotNull String icon, @NotNull String award, @NotNull String awardType, @Nullable LinkEntity link) {
            Intrinsics.checkNotNullParameter(icon, "icon");
            Intrinsics.checkNotNullParameter(award, "award");
            Intrinsics.checkNotNullParameter(awardType, "awardType");
            this.icon = icon;
            this.award = award;
            this.awardType = awardType;
            this.link = link;
        }

        @NotNull
        public final String getAward() {
            return this.award;
        }

        @NotNull
        public final String getAwardType() {
            return this.awardType;
        }

        @NotNull
        public final String getIcon() {
            return this.icon;
        }

        @Nullable
        public final LinkEntity getLink() {
            return this.link;
        }

        // Each set bit in mask replaces the matching argument with its default value
        public AwardData(String icon, String award, String awardType, LinkEntity link, int mask, DefaultConstructorMarker marker) {
            // Bits 1, 2, 4 and 8 map to icon, award, awardType and link. The three strings default
            // to an empty string and link defaults to null.
            this((mask & 1) != 0 ? "" : icon, (mask & 2) != 0 ? "" : award, (mask & 4) != 0 ? "" : awardType, (mask & 8) != 0 ? null : link);
        }

        /**
         * Mask 15 sets all four bits, so every field takes its default and link is null.
         */
        public AwardData() {
            this(null, null, null, null, 15, null);
        }

        /**
         * Each set bit replaces the argument with this award's own field before copy runs. Mask 0
         * takes every argument as given; mask 15 returns an instance equal to this one.
         */
        public static AwardData copy$default(AwardData awardData, String icon, String award, String awardType, LinkEntity link, int mask, Object unused) {
            if ((mask & 1) != 0) {
                icon = awardData.icon;
            }
            if ((mask & 2) != 0) {
                award = awardData.award;
            }
            if ((mask & 4) != 0) {
                awardType = awardData.awardType;
            }
            if ((mask & 8) != 0) {
                link = awardData.link;
            }
            return awardData.copy(icon, award, awardType, link);
        }

        @NotNull
        public final String component1() {
            return this.icon;
        }

        @NotNull
        public final String component2() {
            return this.award;
        }

        @NotNull
        public final String component3() {
            return this.awardType;
        }

        @Nullable
        public final LinkEntity component4() {
            return this.link;
        }

        @NotNull
        public final AwardData copy(@NotNull String icon, @NotNull String award, @NotNull String awardType, @Nullable LinkEntity link) {
            Intrinsics.checkNotNullParameter(icon, "icon");
            Intrinsics.checkNotNullParameter(award, "award");
            Intrinsics.checkNotNullParameter(awardType, "awardType");
            return new AwardData(icon, award, awardType, link);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AwardData)) {
                return false;
            }
            AwardData awardData = (AwardData) other;
            if (!Intrinsics.areEqual(this.icon, awardData.icon)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.award, awardData.award)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.awardType, awardData.awardType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.link, awardData.link)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = ((((this.icon.hashCode() * 31) + this.award.hashCode()) * 31) + this.awardType.hashCode()) * 31;
            LinkEntity linkEntity = this.link;
            return hashCode + (linkEntity == null ? 0 : linkEntity.hashCode());
        }

        @Override
        @NotNull
        public String toString() {
            return "AwardData(icon=" + this.icon + ", award=" + this.award + ", awardType=" + this.awardType + ", link=" + this.link + ')';
        }
    }

    /**
     * A tag with an _id string, a _seq int, the strings name, color, background and column, and an
     * is_top flag. seq and isTop are primitives, so they need no null check; their defaults are 0
     * and false.
     */
    public static final class GameTag {
        @SerializedName("_id")
        @NotNull
        private final String id;
        @SerializedName("_seq")
        private final int seq;
        @NotNull
        private final String name;
        @NotNull
        private final String color;
        @NotNull
        private final String background;
        @NotNull
        private final String column;
        @SerializedName("is_top")
        private final boolean isTop;

        /**
         * Only the five string parameters are null-checked; seq and isTop cannot be null.
         */
        public GameTag(@NotNull String id, int seq, @NotNull String name, @NotNull String color, @NotNull String background, @NotNull String column, boolean isTop) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(color, "color");
            Intrinsics.checkNotNullParameter(background, "background");
            Intrinsics.checkNotNullParameter(column, "column");
            this.id = id;
            this.seq = seq;
            this.name = name;
            this.color = color;
            this.background = background;
            this.column = column;
            this.isTop = isTop;
        }

        @NotNull
        public final String getBackground() {
            return this.background;
        }

        @NotNull
        public final String getColor() {
            return this.color;
        }

        @NotNull
        public final String getColumn() {
            return this.column;
        }

        @NotNull
        public final String getId() {
            return this.id;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        public final int getSeq() {
            return this.seq;
        }

        public final boolean isTop() {
            return this.isTop;
        }

        // Each set bit in mask replaces the matching argument with its default value
        public GameTag(String id, int seq, String name, String color, String background, String column, boolean isTop, int mask, DefaultConstructorMarker marker) {
            // Seven bits, 1 through 64, map to the seven parameters in order. Example: mask 34
            // (2+32) resets seq to 0 and column to an empty string and keeps the other five
            // arguments.
            this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? 0 : seq, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? "" : color, (mask & 16) != 0 ? "" : background, (mask & 32) != 0 ? "" : column, (mask & 64) != 0 ? false : isTop);
        }

        public GameTag() {
            // Mask 127 is 1+2+4+8+16+32+64, so every field takes its default. The 0 and false
            // passed here are therefore ignored.
            this(null, 0, null, null, null, null, false, 127, null);
        }

        /**
         * Set bits take this tag's field in place of the argument, from bit 1 for id up to bit 64
         * for isTop. copy then repeats the string null checks.
         */
        public static GameTag copy$default(GameTag gameTag, String id, int seq, String name, String color, String background, String column, boolean isTop, int mask, Object unused) {
            return gameTag.copy((mask & 1) != 0 ? gameTag.id : id, (mask & 2) != 0 ? gameTag.seq : seq, (mask & 4) != 0 ? gameTag.name : name, (mask & 8) != 0 ? gameTag.color : color, (mask & 16) != 0 ? gameTag.background : background, (mask & 32) != 0 ? gameTag.column : column, (mask & 64) != 0 ? gameTag.isTop : isTop);
        }

        @NotNull
        public final String component1() {
            return this.id;
        }

        public final int component2() {
            return this.seq;
        }

        @NotNull
        public final String component3() {
            return this.name;
        }

        @NotNull
        public final String component4() {
            return this.color;
        }

        @NotNull
        public final String component5() {
            return this.background;
        }

        @NotNull
        public final String component6() {
            return this.column;
        }

        public final boolean component7() {
            return this.isTop;
        }

        @NotNull
        public final GameTag copy(@NotNull String id, int seq, @NotNull String name, @NotNull String color, @NotNull String background, @NotNull String column, boolean isTop) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(color, "color");
            Intrinsics.checkNotNullParameter(background, "background");
            Intrinsics.checkNotNullParameter(column, "column");
            return new GameTag(id, seq, name, color, background, column, isTop);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GameTag)) {
                return false;
            }
            GameTag gameTag = (GameTag) other;
            if (!Intrinsics.areEqual(this.id, gameTag.id)) {
                return false;
            }
            if (this.seq != gameTag.seq) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, gameTag.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.color, gameTag.color)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.background, gameTag.background)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.column, gameTag.column)) {
                return false;
            }
            return this.isTop == gameTag.isTop;
        }

        @Override
        public int hashCode() {
            return (((((((((((this.id.hashCode() * 31) + this.seq) * 31) + this.name.hashCode()) * 31) + this.color.hashCode()) * 31) + this.background.hashCode()) * 31) + this.column.hashCode()) * 31) + Boolean.hashCode(this.isTop);
        }

        @Override
        @NotNull
        public String toString() {
            return "GameTag(id=" + this.id + ", seq=" + this.seq + ", name=" + this.name + ", color=" + this.color + ", background=" + this.background + ", column=" + this.column + ", isTop=" + this.isTop + ')';
        }
    }
}
