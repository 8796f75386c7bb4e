/*
 * Holds one recommendation column of a game detail page as Gson reads it from JSON through the
 * @SerializedName keys on its fields, with a nested Display that pairs a home string with an
 * optional more link. The raw nullable fields _limit, _type, _dspConfigs, _onlyFee and _codeId
 * keep whatever was parsed, and their public getters turn null into a fixed fallback, so callers
 * reading through those getters never see null. The no-arg constructors go through mask
 * constructors that fill every field with a default, and copy$default uses the same bit scheme to
 * keep chosen fields from an existing instance. equals and hashCode work on the raw fields, not on
 * the getter fallbacks.
 */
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

public final class GameDetailRecommendColumn {

    /**
     * Pairs a non-null home string with a nullable moreLink read from the more_link key; both
     * fields have setters, so an instance can change after parsing, and its hashCode changes with
     * it.
     */
    public static final class Display {
        /**
         * Bit 1 of mask replaces home with "" and bit 2 replaces moreLink with null; for a set bit
         * the passed value is ignored.
         */
        public Display(String home, LinkEntity moreLink, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : home, (mask & 2) != 0 ? null : moreLink);
        }

        @NotNull
        public final String getHome() {
            return this.home;
        }

        public final void setHome(@NotNull String home) {
            Intrinsics.checkNotNullParameter(home, "<set-?>");
            this.home = home;
        }

        @Nullable
        public final LinkEntity getMoreLink() {
            return this.moreLink;
        }

        public final void setMoreLink(@Nullable LinkEntity moreLink) {
            this.moreLink = moreLink;
        }

        @NotNull
        private String home;
        @SerializedName("more_link")
        @Nullable
        private LinkEntity moreLink;

        /**
         * Main constructor; throws if home is null, while moreLink may be null.
         */
        public Display(@NotNull String home, @Nullable LinkEntity moreLink) {
            Intrinsics.checkNotNullParameter(home, "home");
            this.home = home;
            this.moreLink = moreLink;
        }

        /**
         * Mask 3 sets both bits, so the nulls passed here are discarded and the result is home ""
         * with moreLink null; Gson runs a no-arg constructor when one exists before it fills
         * fields, so a key missing from the JSON keeps these values.
         */
        public Display() {
            this((String) null, (LinkEntity) null, 3, (DefaultConstructorMarker) null);
        }

        /**
         * Bit 1 of mask keeps this display's home and bit 2 keeps its moreLink in place of the
         * passed values; for example mask 2 with home "x" yields a Display of "x" and the original
         * moreLink. The marker argument is never read.
         */
        public static /* synthetic */ Display copy$default(Display display, String home, LinkEntity moreLink, int mask, Object marker) {
            if ((mask & 1) != 0) {
                home = display.home;
            }
            if ((mask & 2) != 0) {
                moreLink = display.moreLink;
            }
            return display.copy(home, moreLink);
        }

        @NotNull
        public final String component1() {
            return this.home;
        }

        @Nullable
        public final LinkEntity component2() {
            return this.moreLink;
        }

        /**
         * Builds a new Display and leaves this one unchanged; the LinkEntity reference is shared
         * with the new instance.
         */
        @NotNull
        public final Display copy(@NotNull String home, @Nullable LinkEntity moreLink) {
            Intrinsics.checkNotNullParameter(home, "home");
            return new Display(home, moreLink);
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
            // Null-aware comparison of both fields, so two displays with the same home and a null
            // moreLink are equal.
            return Intrinsics.areEqual(this.home, display.home) && Intrinsics.areEqual(this.moreLink, display.moreLink);
        }

        public int hashCode() {
            // Computes 31 * home.hashCode() plus the link's hash, with a null moreLink counting as
            // 0; the default display, home "" (hash 0) and a null link, hashes to 0.
            int hashCode = this.home.hashCode() * 31;
            LinkEntity moreLink = this.moreLink;
            return hashCode + (moreLink == null ? 0 : moreLink.hashCode());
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
     * Gson matches size.index and size.limit as whole key names that contain a dot; gameCount is a
     * primitive int, so it stays 0 when its key is absent.
     */
    @SerializedName("size.index")
    private int gameCount;
    /**
     * Stays null when absent; read it through getLimit, which maps null to -1.
     */
    @SerializedName("size.limit")
    @Nullable
    private final Integer _limit;
    /**
     * Mutable through setColumnGames, and getColumnGames returns it without a copy, so every
     * caller shares this list.
     */
    @SerializedName("column_game")
    @Nullable
    private ArrayList<GameEntity> columnGames;
    /**
     * The underscore fields from here down are final and have no setters; each is exposed through
     * a getter that replaces null with a fallback.
     */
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
     * Throws if columnId or columnTitle is null; every other argument is stored as given, null
     * included.
     */
    public GameDetailRecommendColumn(@NotNull String columnId, @NotNull String columnTitle, @Nullable Display display, int gameCount, @Nullable Integer _limit, @Nullable ArrayList<GameEntity> columnGames, @Nullable String _type, @Nullable List<DspGameConfig> _dspConfigs, @Nullable Boolean _onlyFee, @Nullable String _codeId) {
        Intrinsics.checkNotNullParameter(columnId, "columnId");
        Intrinsics.checkNotNullParameter(columnTitle, "columnTitle");
        this.columnId = columnId;
        this.columnTitle = columnTitle;
        this.display = display;
        this.gameCount = gameCount;
        this._limit = _limit;
        this.columnGames = columnGames;
        this._type = _type;
        this._dspConfigs = _dspConfigs;
        this._onlyFee = _onlyFee;
        this._codeId = _codeId;
    }

    public GameDetailRecommendColumn(String columnId, String columnTitle, Display display, int gameCount, Integer _limit, ArrayList columnGames, String _type, List _dspConfigs, Boolean _onlyFee, String _codeId, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask (1, 2, 4 and so on up to 512) swaps the nth argument for its default: "" for
        // the two strings, 0 for gameCount, and null for the rest.
        this((mask & 1) != 0 ? "" : columnId, (mask & 2) != 0 ? "" : columnTitle, (mask & 4) != 0 ? null : display, (mask & 8) != 0 ? 0 : gameCount, (mask & 16) != 0 ? null : _limit, (mask & 32) != 0 ? null : columnGames, (mask & 64) != 0 ? null : _type, (mask & 128) != 0 ? null : _dspConfigs, (mask & 256) != 0 ? null : _onlyFee, (mask & 512) != 0 ? null : _codeId);
    }

    public GameDetailRecommendColumn() {
        // Mask 1023 has all ten low bits set (1 + 2 + … + 512), so none of the values passed here
        // reach the fields and the result is the all-default column.
        this((String) null, (String) null, (Display) null, 0, (Integer) null, (ArrayList) null, (String) null, (List) null, (Boolean) null, (String) null, 1023, (DefaultConstructorMarker) null);
    }

    /**
     * Returns "1" only when _codeId is null; an empty string from the JSON is returned unchanged.
     */
    @NotNull
    public final String getCodeId() {
        String _codeId = this._codeId;
        return _codeId == null ? "1" : _codeId;
    }

    public final int getGameCount() {
        return this.gameCount;
    }

    public final void setGameCount(int gameCount) {
        this.gameCount = gameCount;
    }

    /**
     * Unboxes _limit and uses -1 for null, so a result of -1 can come either from a missing value
     * or from an explicit -1.
     */
    public final int getLimit() {
        Integer _limit = this._limit;
        if (_limit == null) {
            return -1;
        }
        return _limit.intValue();
    }

    /**
     * A null type reads as "".
     */
    @NotNull
    public final String getType() {
        String _type = this._type;
        return _type == null ? "" : _type;
    }

    /**
     * Returns Kotlin's shared empty list for null, and that list rejects modification; a parsed
     * list is returned by reference.
     */
    @NotNull
    public final List<DspGameConfig> getDspConfigs() {
        List<DspGameConfig> _dspConfigs = this._dspConfigs;
        return _dspConfigs == null ? CollectionsKt.emptyList() : _dspConfigs;
    }

    /**
     * A null onlyFee reads as false.
     */
    public final boolean getOnlyFee() {
        Boolean _onlyFee = this._onlyFee;
        if (_onlyFee == null) {
            return false;
        }
        return _onlyFee.booleanValue();
    }

    @Nullable
    public final ArrayList<GameEntity> getColumnGames() {
        return this.columnGames;
    }

    public final void setColumnGames(@Nullable ArrayList<GameEntity> columnGames) {
        this.columnGames = columnGames;
    }

    @NotNull
    public final String getColumnId() {
        return this.columnId;
    }

    public final void setColumnId(@NotNull String columnId) {
        Intrinsics.checkNotNullParameter(columnId, "<set-?>");
        this.columnId = columnId;
    }

    @NotNull
    public final String getColumnTitle() {
        return this.columnTitle;
    }

    public final void setColumnTitle(@NotNull String columnTitle) {
        Intrinsics.checkNotNullParameter(columnTitle, "<set-?>");
        this.columnTitle = columnTitle;
    }

    @Nullable
    public final Display getDisplay() {
        return this.display;
    }

    public final void setDisplay(@Nullable Display display) {
        this.display = display;
    }

    /**
     * Each set bit of mask, from 1 for columnId up to 512 for _codeId, keeps that field from the
     * given instance in place of the passed argument; for example mask 1015 (1023 minus 8) keeps
     * every field except gameCount, which comes from the argument. Raw fields are carried over, so
     * a null _limit stays null rather than becoming -1.
     */
    public static /* synthetic */ GameDetailRecommendColumn copy$default(GameDetailRecommendColumn gameDetailRecommendColumn, String columnId, String columnTitle, Display display, int gameCount, Integer _limit, ArrayList columnGames, String _type, List _dspConfigs, Boolean _onlyFee, String _codeId, int mask, Object marker) {
        if ((mask & 1) != 0) {
            columnId = gameDetailRecommendColumn.columnId;
        }
        if ((mask & 2) != 0) {
            columnTitle = gameDetailRecommendColumn.columnTitle;
        }
        if ((mask & 4) != 0) {
            display = gameDetailRecommendColumn.display;
        }
        if ((mask & 8) != 0) {
            gameCount = gameDetailRecommendColumn.gameCount;
        }
        if ((mask & 16) != 0) {
            _limit = gameDetailRecommendColumn._limit;
        }
        if ((mask & 32) != 0) {
            columnGames = gameDetailRecommendColumn.columnGames;
        }
        if ((mask & 64) != 0) {
            _type = gameDetailRecommendColumn._type;
        }
        if ((mask & 128) != 0) {
            _dspConfigs = gameDetailRecommendColumn._dspConfigs;
        }
        if ((mask & 256) != 0) {
            _onlyFee = gameDetailRecommendColumn._onlyFee;
        }
        if ((mask & 512) != 0) {
            _codeId = gameDetailRecommendColumn._codeId;
        }
        return gameDetailRecommendColumn.copy(columnId, columnTitle, display, gameCount, _limit, columnGames, _type, _dspConfigs, _onlyFee, _codeId);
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
     * component5 through component10 return the raw fields, so they can yield null where the
     * matching getters return a fallback.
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
     * Checks the two strings again and builds a new column; the lists, the Display and the other
     * objects are shared by reference with the new instance.
     */
    @NotNull
    public final GameDetailRecommendColumn copy(@NotNull String columnId, @NotNull String columnTitle, @Nullable Display display, int gameCount, @Nullable Integer _limit, @Nullable ArrayList<GameEntity> columnGames, @Nullable String _type, @Nullable List<DspGameConfig> _dspConfigs, @Nullable Boolean _onlyFee, @Nullable String _codeId) {
        Intrinsics.checkNotNullParameter(columnId, "columnId");
        Intrinsics.checkNotNullParameter(columnTitle, "columnTitle");
        return new GameDetailRecommendColumn(columnId, columnTitle, display, gameCount, _limit, columnGames, _type, _dspConfigs, _onlyFee, _codeId);
    }

    @NotNull
    public String toString() {
        return "GameDetailRecommendColumn(columnId=" + this.columnId + ", columnTitle=" + this.columnTitle + ", display=" + this.display + ", gameCount=" + this.gameCount + ", _limit=" + this._limit + ", columnGames=" + this.columnGames + ", _type=" + this._type + ", _dspConfigs=" + this._dspConfigs + ", _onlyFee=" + this._onlyFee + ", _codeId=" + this._codeId + ')';
    }

    public int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + fieldHash, where a null field adds
        // 0 and gameCount adds its own int value; int overflow simply wraps around.
        int hashCode = ((this.columnId.hashCode() * 31) + this.columnTitle.hashCode()) * 31;
        Display display = this.display;
        int i = 0;
        int hashCode2 = (((hashCode + (display == null ? 0 : display.hashCode())) * 31) + this.gameCount) * 31;
        Integer _limit = this._limit;
        int hashCode3 = (hashCode2 + (_limit == null ? 0 : _limit.hashCode())) * 31;
        ArrayList<GameEntity> columnGames = this.columnGames;
        int hashCode4 = (hashCode3 + (columnGames == null ? 0 : columnGames.hashCode())) * 31;
        String _type = this._type;
        int hashCode5 = (hashCode4 + (_type == null ? 0 : _type.hashCode())) * 31;
        List<DspGameConfig> _dspConfigs = this._dspConfigs;
        int hashCode6 = (hashCode5 + (_dspConfigs == null ? 0 : _dspConfigs.hashCode())) * 31;
        Boolean _onlyFee = this._onlyFee;
        int hashCode7 = (hashCode6 + (_onlyFee == null ? 0 : _onlyFee.hashCode())) * 31;
        String _codeId = this._codeId;
        if (_codeId != null) {
            i = _codeId.hashCode();
        }
        return hashCode7 + i;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameDetailRecommendColumn)) {
            return false;
        }
        GameDetailRecommendColumn gameDetailRecommendColumn = (GameDetailRecommendColumn) obj;
        // Compares the raw fields, so a column whose _type is null and one whose _type is "" are
        // unequal, even though getType returns "" for both.
        return Intrinsics.areEqual(this.columnId, gameDetailRecommendColumn.columnId) && Intrinsics.areEqual(this.columnTitle, gameDetailRecommendColumn.columnTitle) && Intrinsics.areEqual(this.display, gameDetailRecommendColumn.display) && this.gameCount == gameDetailRecommendColumn.gameCount && Intrinsics.areEqual(this._limit, gameDetailRecommendColumn._limit) && Intrinsics.areEqual(this.columnGames, gameDetailRecommendColumn.columnGames) && Intrinsics.areEqual(this._type, gameDetailRecommendColumn._type) && Intrinsics.areEqual(this._dspConfigs, gameDetailRecommendColumn._dspConfigs) && Intrinsics.areEqual(this._onlyFee, gameDetailRecommendColumn._onlyFee) && Intrinsics.areEqual(this._codeId, gameDetailRecommendColumn._codeId);
    }
}
