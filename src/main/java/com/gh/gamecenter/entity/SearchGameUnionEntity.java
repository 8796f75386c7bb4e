/*
 * Holds one search result entry that Gson fills: a type string and seven nullable link fields
 * pointing to games, columns, an ad space or a DSP game config. It behaves like a value object.
 * The constructors, componentN accessors, copy, copy$default, equals, hashCode and toString all
 * cover the same eight fields in the same order. Only getType maps a null raw type to an empty
 * string; equality, hashing, component1 and toString use the raw value.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.feature.entity.DspGameConfig;
import com.gh.gamecenter.feature.entity.GameEntity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is final, so a changed entry is made with copy rather than by mutating this one.
 */
public final class SearchGameUnionEntity {
    @SerializedName("type")
    private final String _type;

    @SerializedName("link_game")
    private final GameEntity linkGame;

    @SerializedName("link_wechat_game_cpm_column")
    private final SearchSubjectEntity linkWechatGameCpmColumn;

    @SerializedName("link_dsp_game_column")
    private final SearchSubjectEntity linkDspGameColumn;

    @SerializedName("link_wechat_game")
    private final GameEntity linkWechatGame;

    /**
     * The serialized key is link_column, even though the field name is spelled linkColum.
     */
    @SerializedName("link_column")
    private final SearchSubjectEntity linkColum;

    @SerializedName("link_ad_space")
    private final AdConfig linkAdSpace;

    @SerializedName("link_dsp_game")
    private final DspGameConfig linkDspGame;

    /**
     * Stores each argument by reference without copying, so linked objects are shared with the
     * caller.
     */
    public SearchGameUnionEntity(
            @Nullable String type,
            @Nullable GameEntity linkGame,
            @Nullable SearchSubjectEntity linkWechatGameCpmColumn,
            @Nullable SearchSubjectEntity linkDspGameColumn,
            @Nullable GameEntity linkWechatGame,
            @Nullable SearchSubjectEntity linkColum,
            @Nullable AdConfig linkAdSpace,
            @Nullable DspGameConfig linkDspGame
    ) {
        _type = type;
        this.linkGame = linkGame;
        this.linkWechatGameCpmColumn = linkWechatGameCpmColumn;
        this.linkDspGameColumn = linkDspGameColumn;
        this.linkWechatGame = linkWechatGame;
        this.linkColum = linkColum;
        this.linkAdSpace = linkAdSpace;
        this.linkDspGame = linkDspGame;
    }

    // Every bit set in mask replaces the matching argument with null.
    public SearchGameUnionEntity(
            String type,
            GameEntity linkGame,
            SearchSubjectEntity linkWechatGameCpmColumn,
            SearchSubjectEntity linkDspGameColumn,
            GameEntity linkWechatGame,
            SearchSubjectEntity linkColum,
            AdConfig linkAdSpace,
            DspGameConfig linkDspGame,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // Each bit drops one argument. For example, mask 0x81 nulls type and linkDspGame. The last
        // line tests its bit the other way round, but it still nulls the argument when bit 0x80 is
        // set.
        this(
                (mask & 1) != 0 ? null : type,
                (mask & 2) != 0 ? null : linkGame,
                (mask & 4) != 0 ? null : linkWechatGameCpmColumn,
                (mask & 8) != 0 ? null : linkDspGameColumn,
                (mask & 0x10) != 0 ? null : linkWechatGame,
                (mask & 0x20) != 0 ? null : linkColum,
                (mask & 0x40) != 0 ? null : linkAdSpace,
                (mask & 0x80) == 0 ? linkDspGame : null
        );
    }

    public SearchGameUnionEntity() {
        // 255 sets all eight mask bits, so every field starts null.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    @Nullable
    public final AdConfig getLinkAdSpace() {
        return linkAdSpace;
    }

    @Nullable
    public final SearchSubjectEntity getLinkColum() {
        return linkColum;
    }

    @Nullable
    public final DspGameConfig getLinkDspGame() {
        return linkDspGame;
    }

    @Nullable
    public final SearchSubjectEntity getLinkDspGameColumn() {
        return linkDspGameColumn;
    }

    @Nullable
    public final GameEntity getLinkGame() {
        return linkGame;
    }

    @Nullable
    public final GameEntity getLinkWechatGame() {
        return linkWechatGame;
    }

    @Nullable
    public final SearchSubjectEntity getLinkWechatGameCpmColumn() {
        return linkWechatGameCpmColumn;
    }

    @NotNull
    public final String getType() {
        // A missing type key reads as an empty string here, even though the field itself stays
        // null.
        return _type != null ? _type : "";
    }

    // Every argument whose bit is set in mask is taken from entity instead.
    public static SearchGameUnionEntity copy$default(
            SearchGameUnionEntity entity,
            String type,
            GameEntity linkGame,
            SearchSubjectEntity linkWechatGameCpmColumn,
            SearchSubjectEntity linkDspGameColumn,
            GameEntity linkWechatGame,
            SearchSubjectEntity linkColum,
            AdConfig linkAdSpace,
            DspGameConfig linkDspGame,
            int mask,
            Object marker
    ) {
        // For example, mask 0xFE takes every field except type from entity, giving a copy that
        // differs only in type.
        return entity.copy(
                (mask & 1) != 0 ? entity._type : type,
                (mask & 2) != 0 ? entity.linkGame : linkGame,
                (mask & 4) != 0 ? entity.linkWechatGameCpmColumn : linkWechatGameCpmColumn,
                (mask & 8) != 0 ? entity.linkDspGameColumn : linkDspGameColumn,
                (mask & 0x10) != 0 ? entity.linkWechatGame : linkWechatGame,
                (mask & 0x20) != 0 ? entity.linkColum : linkColum,
                (mask & 0x40) != 0 ? entity.linkAdSpace : linkAdSpace,
                (mask & 0x80) != 0 ? entity.linkDspGame : linkDspGame
        );
    }

    public final String component1() {
        // Unlike getType, this returns the raw field, so it can be null.
        return _type;
    }

    @Nullable
    public final GameEntity component2() {
        return linkGame;
    }

    @Nullable
    public final SearchSubjectEntity component3() {
        return linkWechatGameCpmColumn;
    }

    @Nullable
    public final SearchSubjectEntity component4() {
        return linkDspGameColumn;
    }

    @Nullable
    public final GameEntity component5() {
        return linkWechatGame;
    }

    @Nullable
    public final SearchSubjectEntity component6() {
        return linkColum;
    }

    @Nullable
    public final AdConfig component7() {
        return linkAdSpace;
    }

    @Nullable
    public final DspGameConfig component8() {
        return linkDspGame;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchGameUnionEntity)) {
            return false;
        }
        SearchGameUnionEntity entity = (SearchGameUnionEntity) other;
        // Intrinsics.areEqual compares null-safely, so two entries with null in the same field
        // match. A null type does not equal an empty type, even though getType returns the same
        // empty string for both.
        return Intrinsics.areEqual(_type, entity._type)
                && Intrinsics.areEqual(linkGame, entity.linkGame)
                && Intrinsics.areEqual(linkWechatGameCpmColumn, entity.linkWechatGameCpmColumn)
                && Intrinsics.areEqual(linkDspGameColumn, entity.linkDspGameColumn)
                && Intrinsics.areEqual(linkWechatGame, entity.linkWechatGame)
                && Intrinsics.areEqual(linkColum, entity.linkColum)
                && Intrinsics.areEqual(linkAdSpace, entity.linkAdSpace)
                && Intrinsics.areEqual(linkDspGame, entity.linkDspGame);
    }

    @Override
    public int hashCode() {
        // Folds each field into the result with multiplier 31, counting null as 0. An all-null
        // entry therefore hashes to 0, which stays consistent with equals.
        int result = _type == null ? 0 : _type.hashCode();
        result = result * 31 + (linkGame == null ? 0 : linkGame.hashCode());
        result = result * 31 + (linkWechatGameCpmColumn == null ? 0 : linkWechatGameCpmColumn.hashCode());
        result = result * 31 + (linkDspGameColumn == null ? 0 : linkDspGameColumn.hashCode());
        result = result * 31 + (linkWechatGame == null ? 0 : linkWechatGame.hashCode());
        result = result * 31 + (linkColum == null ? 0 : linkColum.hashCode());
        result = result * 31 + (linkAdSpace == null ? 0 : linkAdSpace.hashCode());
        result = result * 31 + (linkDspGame == null ? 0 : linkDspGame.hashCode());
        return result;
    }

    @NotNull
    public final SearchGameUnionEntity copy(
            @Nullable String type,
            @Nullable GameEntity linkGame,
            @Nullable SearchSubjectEntity linkWechatGameCpmColumn,
            @Nullable SearchSubjectEntity linkDspGameColumn,
            @Nullable GameEntity linkWechatGame,
            @Nullable SearchSubjectEntity linkColum,
            @Nullable AdConfig linkAdSpace,
            @Nullable DspGameConfig linkDspGame
    ) {
        // Builds a new entry that shares the linked objects by reference with the arguments.
        return new SearchGameUnionEntity(
                type,
                linkGame,
                linkWechatGameCpmColumn,
                linkDspGameColumn,
                linkWechatGame,
                linkColum,
                linkAdSpace,
                linkDspGame
        );
    }

    @Override
    @NotNull
    public String toString() {
        // Prints the raw _type, so an absent type appears as null rather than as an empty string.
        return "SearchGameUnionEntity(_type=" + _type + ", linkGame=" + linkGame + ", linkWechatGameCpmColumn=" + linkWechatGameCpmColumn + ", linkDspGameColumn=" + linkDspGameColumn + ", linkWechatGame=" + linkWechatGame + ", linkColum=" + linkColum + ", linkAdSpace=" + linkAdSpace + ", linkDspGame=" + linkDspGame + ')';
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public static final String TYPE_AD_SPACE = "ad_space";
    @NotNull
    public static final String TYPE_COLUMN = "column";
    @NotNull
    public static final String TYPE_DSP_GAME = "dsp_game";
    @NotNull
    public static final String TYPE_DSP_GAME_COLUMN = "dsp_game_column";
    @NotNull
    public static final String TYPE_GAME = "game";
    @NotNull
    public static final String TYPE_WECHAT_GAME = "wechat_game";
    @NotNull
    public static final String TYPE_WECHAT_GAME_CPM_COLUMN = "wechat_game_cpm_column";
}
