package com.gh.gamecenter.gamedetail.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.DspGameConfig;
import com.gh.gamecenter.feature.entity.GameEntity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommendation column read from JSON by Gson. The nullable fields whose names start with an
 * underscore are read through getters that substitute a default, so getType, getLimit,
 * getDspConfigs, getOnlyFee and getCodeId never return null.
 */
public final class GameDetailRecommendColumn {

    public static final class Display {
        /**
         * Bit 1 of i replaces home with "" and bit 2 replaces moreLink with null; for a set bit
         * the passed value is ignored.
         */
        public Display(String home, LinkEntity moreLink, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? "" : home, (i & 2) != 0 ? null : moreLink);
        }

        @NotNull
        public final String getHome() {
            return this.home;
        }

        public final void setHome(@NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.home = str;
        }

        @Nullable
        public final LinkEntity getMoreLink() {
            return this.moreLink;
        }

        public final void setMoreLink(@Nullable LinkEntity linkEntity) {
            this.moreLink = linkEntity;
        }

        @NotNull
        private String home;
        @SerializedName("more_link")
        @Nullable
        private LinkEntity moreLink;

        /**
         * home must be non-null: a null argument throws before any field is assigned.
         */
        public Display(@NotNull String str, @Nullable LinkEntity moreLink) {
            Intrinsics.checkNotNullParameter(str, "home");
            this.home = str;
            this.moreLink = moreLink;
        }

        public Display() {
            // Mask 3 sets both bits, giving home "" and moreLink null.
            this((String) null, (LinkEntity) null, 3, (DefaultConstructorMarker) null);
        }

        /**
         * A set bit keeps the source's value instead of the argument; for example, mask 2 keeps
         * moreLink and takes the new home.
         */
        public static /* synthetic */ Display copy$default(Display display, String str, LinkEntity linkEntity, int i, Object obj) {
            if ((i & 1) != 0) {
                str = display.home;
            }
            if ((i & 2) != 0) {
                linkEntity = display.moreLink;
            }
            return display.copy(str, linkEntity);
        }

        @NotNull
        public final String component1() {
            return this.home;
        }

        @Nullable
        public final LinkEntity component2() {
            return this.moreLink;
        }

        @NotNull
        public final Display copy(@NotNull String str, @Nullable LinkEntity linkEntity) {
            Intrinsics.checkNotNullParameter(str, "home");
            return new Display(str, linkEntity);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Display)) {
                return false;
            }
            Display display = (Display) obj;
            return Intrinsics.areEqual(this.home, display.home) && Intrinsics.areEqual(this.moreLink, display.moreLink);
        }

        /**
         * Hashes the same two fields that equals compares, counting a null moreLink as 0, so equal
         * objects hash equally.
         */
        public int hashCode() {
            int hashCode = this.home.hashCode() * 31;
            LinkEntity linkEntity = this.moreLink;
            return hashCode + (linkEntity == null ? 0 : linkEntity.hashCode());
        }

        @NotNull
        public String toString() {
            return "Display(home=" + this.home + ", moreLink=" + this.moreLink + ')';
        }
    }

    @SerializedName("column_id")
    @NotNull
    private String columnId;
    @SerializedName("title")
    @NotNull
    private String columnTitle;
    @SerializedName("display")
    @Nullable
    private Display display;
    /**
     * Gson reads this as one JSON key named exactly size.index, and likewise size.limit below.
     */
    @SerializedName("size.index")
    private int gameCount;
    @SerializedName("size.limit")
    @Nullable
    private final Integer _limit;
    @SerializedName("column_game")
    @Nullable
    private ArrayList<GameEntity> columnGames;
    @SerializedName("type")
    @Nullable
    private final String _type;
    @SerializedName("dsp_game")
    @Nullable
    private final List<DspGameConfig> _dspConfigs;
    @SerializedName("onlyFee")
    @Nullable
    private final Boolean _onlyFee;
    @SerializedName("code_id")
    @Nullable
    private final String _codeId;

    /**
     * columnId and columnTitle must be non-null or this throws. Every other argument may be null
     * and is stored as given, so lists are shared with the caller, not copied.
     */
    public GameDetailRecommendColumn(@NotNull String str, @NotNull String str2, @Nullable Display display2, int i, @Nullable Integer num, @Nullable ArrayList<GameEntity> arrayList, @Nullable String str3, @Nullable List<DspGameConfig> list, @Nullable Boolean bool, @Nullable String str4) {
        Intrinsics.checkNotNullParameter(str, "columnId");
        Intrinsics.checkNotNullParameter(str2, "columnTitle");
        this.columnId = str;
        this.columnTitle = str2;
        this.display = display2;
        this.gameCount = i;
        this._limit = num;
        this.columnGames = arrayList;
        this._type = str3;
        this._dspConfigs = list;
        this._onlyFee = bool;
        this._codeId = str4;
    }

    public GameDetailRecommendColumn(String str, String str2, Display display2, int i, Integer num, ArrayList arrayList, String str3, List list, Boolean bool, String str4, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit n of i2 (1, 2, 4 and so on up to 512) swaps the nth argument for its default: "" for
        // the two strings, 0 for gameCount, and null for the rest.
        this((i2 & 1) != 0 ? "" : str, (i2 & 2) != 0 ? "" : str2, (i2 & 4) != 0 ? null : display2, (i2 & 8) != 0 ? 0 : i, (i2 & 16) != 0 ? null : num, (i2 & 32) != 0 ? null : arrayList, (i2 & 64) != 0 ? null : str3, (i2 & 128) != 0 ? null : list, (i2 & 256) != 0 ? null : bool, (i2 & 512) != 0 ? null : str4);
    }

    public GameDetailRecommendColumn() {
        // Mask 1023 has all ten bits set, so every field takes its default. Gson builds instances
        // through this constructor, so keys missing from the JSON keep these defaults.
        this((String) null, (String) null, (Display) null, 0, (Integer) null, (ArrayList) null, (String) null, (List) null, (Boolean) null, (String) null, 1023, (DefaultConstructorMarker) null);
    }

    /**
     * Falls back to "1" when code_id is absent or null.
     */
    @NotNull
    public final String getCodeId() {
        String str = this._codeId;
        return str == null ? "1" : str;
    }

    public final int getGameCount() {
        return this.gameCount;
    }

    public final void setGameCount(int i) {
        this.gameCount = i;
    }

    /**
     * -1 means no limit was given, which keeps it distinct from an explicit 0.
     */
    public final int getLimit() {
        Integer num = this._limit;
        if (num == null) {
            return -1;
        }
        return num.intValue();
    }

    @NotNull
    public final String getType() {
        String str = this._type;
        return str == null ? "" : str;
    }

    @NotNull
    public final List<DspGameConfig> getDspConfigs() {
        List<DspGameConfig> list = this._dspConfigs;
        return list == null ? CollectionsKt.emptyList() : list;
    }

    public final boolean getOnlyFee() {
        Boolean bool = this._onlyFee;
        if (bool == null) {
            return false;
        }
        return bool.booleanValue();
    }

    @Nullable
    public final ArrayList<GameEntity> getColumnGames() {
        return this.columnGames;
    }

    public final void setColumnGames(@Nullable ArrayList<GameEntity> arrayList) {
        this.columnGames = arrayList;
    }

    @NotNull
    public final String getColumnId() {
        return this.columnId;
    }

    public final void setColumnId(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.columnId = str;
    }

    @NotNull
    public final String getColumnTitle() {
        return this.columnTitle;
    }

    public final void setColumnTitle(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.columnTitle = str;
    }

    @Nullable
    public final Display getDisplay() {
        return this.display;
    }

    public final void setDisplay(@Nullable Display display2) {
        this.display = display2;
    }

    /**
     * A set bit keeps that field from the source object. For example, mask 2 | 8 = 10 keeps
     * columnTitle and gameCount and takes the other eight arguments.
     */
    public static /* synthetic */ GameDetailRecommendColumn copy$default(GameDetailRecommendColumn gameDetailRecommendColumn, String str, String str2, Display display2, int i, Integer num, ArrayList arrayList, String str3, List list, Boolean bool, String str4, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            str = gameDetailRecommendColumn.columnId;
        }
        if ((i2 & 2) != 0) {
            str2 = gameDetailRecommendColumn.columnTitle;
        }
        if ((i2 & 4) != 0) {
            display2 = gameDetailRecommendColumn.display;
        }
        if ((i2 & 8) != 0) {
            i = gameDetailRecommendColumn.gameCount;
        }
        if ((i2 & 16) != 0) {
            num = gameDetailRecommendColumn._limit;
        }
        if ((i2 & 32) != 0) {
            arrayList = gameDetailRecommendColumn.columnGames;
        }
        if ((i2 & 64) != 0) {
            str3 = gameDetailRecommendColumn._type;
        }
        if ((i2 & 128) != 0) {
            list = gameDetailRecommendColumn._dspConfigs;
        }
        if ((i2 & 256) != 0) {
            bool = gameDetailRecommendColumn._onlyFee;
        }
        if ((i2 & 512) != 0) {
            str4 = gameDetailRecommendColumn._codeId;
        }
        return gameDetailRecommendColumn.copy(str, str2, display2, i, num, arrayList, str3, list, bool, str4);
    }

    @NotNull
    public final String component1() {
        return this.columnId;
    }

    @NotNull
    public final String component2() {
        return this.columnTitle;
    }

    @Nullable
    public final Display component3() {
        return this.display;
    }

    public final int component4() {
        return this.gameCount;
    }

    /**
     * Unlike getLimit, the componentN accessors for the underscore fields return the raw value,
     * which may be null.
     */
    public final Integer component5() {
        return this._limit;
    }

    @Nullable
    public final ArrayList<GameEntity> component6() {
        return this.columnGames;
    }

    public final String component7() {
        return this._type;
    }

    public final List<DspGameConfig> component8() {
        return this._dspConfigs;
    }

    public final Boolean component9() {
        return this._onlyFee;
    }

    public final String component10() {
        return this._codeId;
    }

    /**
     * Shallow copy: the new object holds the same display, columnGames and DSP list references
     * that were passed in.
     */
    @NotNull
    public final GameDetailRecommendColumn copy(@NotNull String str, @NotNull String str2, @Nullable Display display2, int i, @Nullable Integer num, @Nullable ArrayList<GameEntity> arrayList, @Nullable String str3, @Nullable List<DspGameConfig> list, @Nullable Boolean bool, @Nullable String str4) {
        Intrinsics.checkNotNullParameter(str, "columnId");
        Intrinsics.checkNotNullParameter(str2, "columnTitle");
        return new GameDetailRecommendColumn(str, str2, display2, i, num, arrayList, str3, list, bool, str4);
    }

    @NotNull
    public String toString() {
        return "GameDetailRecommendColumn(columnId=" + this.columnId + ", columnTitle=" + this.columnTitle + ", display=" + this.display + ", gameCount=" + this.gameCount + ", _limit=" + this._limit + ", columnGames=" + this.columnGames + ", _type=" + this._type + ", _dspConfigs=" + this._dspConfigs + ", _onlyFee=" + this._onlyFee + ", _codeId=" + this._codeId + ')';
    }

    /**
     * Folds all ten fields in with the factor 31, counting null fields as 0. columnGames and the
     * setters are mutable, so the hash changes after mutation; don't mutate an instance while it
     * sits in a hashed collection.
     */
    public int hashCode() {
        int hashCode = ((this.columnId.hashCode() * 31) + this.columnTitle.hashCode()) * 31;
        Display display2 = this.display;
        int i = 0;
        int hashCode2 = (((hashCode + (display2 == null ? 0 : display2.hashCode())) * 31) + this.gameCount) * 31;
        Integer num = this._limit;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        ArrayList<GameEntity> arrayList = this.columnGames;
        int hashCode4 = (hashCode3 + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        String str = this._type;
        int hashCode5 = (hashCode4 + (str == null ? 0 : str.hashCode())) * 31;
        List<DspGameConfig> list = this._dspConfigs;
        int hashCode6 = (hashCode5 + (list == null ? 0 : list.hashCode())) * 31;
        Boolean bool = this._onlyFee;
        int hashCode7 = (hashCode6 + (bool == null ? 0 : bool.hashCode())) * 31;
        String str2 = this._codeId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode7 + i;
    }

    /**
     * Compares raw fields, not getter results. A column whose _codeId is null is not equal to one
     * whose _codeId is "1", even though getCodeId returns "1" for both.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameDetailRecommendColumn)) {
            return false;
        }
        GameDetailRecommendColumn gameDetailRecommendColumn = (GameDetailRecommendColumn) obj;
        return Intrinsics.areEqual(this.columnId, gameDetailRecommendColumn.columnId) && Intrinsics.areEqual(this.columnTitle, gameDetailRecommendColumn.columnTitle) && Intrinsics.areEqual(this.display, gameDetailRecommendColumn.display) && this.gameCount == gameDetailRecommendColumn.gameCount && Intrinsics.areEqual(this._limit, gameDetailRecommendColumn._limit) && Intrinsics.areEqual(this.columnGames, gameDetailRecommendColumn.columnGames) && Intrinsics.areEqual(this._type, gameDetailRecommendColumn._type) && Intrinsics.areEqual(this._dspConfigs, gameDetailRecommendColumn._dspConfigs) && Intrinsics.areEqual(this._onlyFee, gameDetailRecommendColumn._onlyFee) && Intrinsics.areEqual(this._codeId, gameDetailRecommendColumn._codeId);
    }
}
