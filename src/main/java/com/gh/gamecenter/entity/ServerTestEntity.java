/*
 * Holds a server-supplied schedule that Gson fills from JSON: a Settings block of display strings
 * and numbers, a remark string, and a list of SliceData entries, each pairing a time value and
 * time-type label with two lists of GameEntity. @SerializedName maps the snake_case JSON keys onto
 * the Java fields, and fields without the annotation use their own names. Every constructor checks
 * its non-null arguments with Kotlin's Intrinsics before storing them. The mask constructors
 * substitute empty strings, zeros, nulls or new lists for selected arguments. The classes only
 * hold data: each getter returns the stored reference, and only remark and the two game lists can
 * be replaced after construction.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * settings and sliceData are final references, but getSliceData hands out the stored ArrayList
 * itself, so callers can still add to or remove from it in place.
 */
public final class ServerTestEntity {

    @NotNull
    private final Settings settings;

    @NotNull
    private String remark;

    /**
     * The JSON array under key "data" fills this list, and each element becomes one SliceData.
     */
    @SerializedName("data")
    @NotNull
    private final ArrayList<SliceData> sliceData;

    /**
     * All three arguments are null-checked before any field is assigned, so a null argument throws
     * and no partly built object is returned.
     */
    public ServerTestEntity(@NotNull Settings settings, @NotNull String remark, @NotNull ArrayList<SliceData> sliceData) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(remark, "remark");
        Intrinsics.checkNotNullParameter(sliceData, "sliceData");
        this.settings = settings;
        this.remark = remark;
        this.sliceData = sliceData;
    }

    @NotNull
    public final String getRemark() {
        return this.remark;
    }

    @NotNull
    public final Settings getSettings() {
        return this.settings;
    }

    @NotNull
    public final ArrayList<SliceData> getSliceData() {
        return this.sliceData;
    }

    public final void setRemark(@NotNull String remark) {
        Intrinsics.checkNotNullParameter(remark, "<set-?>");
        this.remark = remark;
    }

    // Uses the default value for each argument whose bit is set in mask.
    public ServerTestEntity(Settings settings, String remark, ArrayList sliceData, int mask, DefaultConstructorMarker marker) {
        // Only bits 2 and 4 are read. Bit 2 replaces remark with "" and bit 4 replaces sliceData
        // with a new empty ArrayList. settings passes through unchanged under every mask, so it
        // must already be non-null. Example: mask 6 yields remark "" and an empty list whatever
        // remark and list were passed.
        this(settings, (mask & 2) != 0 ? "" : remark, (mask & 4) != 0 ? new ArrayList() : sliceData);
    }

    /**
     * One element of the "data" array. testTime and timeType are fixed at construction, while
     * either game list can be swapped through its setter.
     */
    public static final class SliceData {

        @SerializedName("start_midnight")
        private final long testTime;

        @SerializedName("time_type")
        @NotNull
        private final String timeType;

        @SerializedName("games")
        @NotNull
        private ArrayList<GameEntity> gameList;

        @SerializedName("put_away_games")
        @NotNull
        private ArrayList<GameEntity> collapsedGameList;

        public SliceData() {
            // Mask 15 sets bits 1, 2, 4 and 8, so testTime becomes 0, timeType "" and both lists
            // new empty ArrayLists; the null arguments are never read. Gson builds objects through
            // a no-argument constructor when one exists, so keys missing from the JSON keep these
            // defaults.
            this(0L, null, null, null, 15, null);
        }

        /**
         * The lists are stored by reference, not copied, so later changes made through the
         * caller's list show up here too.
         */
        public SliceData(long testTime, @NotNull String timeType, @NotNull ArrayList<GameEntity> gameList, @NotNull ArrayList<GameEntity> collapsedGameList) {
            Intrinsics.checkNotNullParameter(timeType, "timeType");
            Intrinsics.checkNotNullParameter(gameList, "gameList");
            Intrinsics.checkNotNullParameter(collapsedGameList, "collapsedGameList");
            this.testTime = testTime;
            this.timeType = timeType;
            this.gameList = gameList;
            this.collapsedGameList = collapsedGameList;
        }

        @NotNull
        public final ArrayList<GameEntity> getCollapsedGameList() {
            return this.collapsedGameList;
        }

        @NotNull
        public final ArrayList<GameEntity> getGameList() {
            return this.gameList;
        }

        public final long getTestTime() {
            return this.testTime;
        }

        @NotNull
        public final String getTimeType() {
            return this.timeType;
        }

        public final void setCollapsedGameList(@NotNull ArrayList<GameEntity> collapsedGameList) {
            Intrinsics.checkNotNullParameter(collapsedGameList, "<set-?>");
            this.collapsedGameList = collapsedGameList;
        }

        public final void setGameList(@NotNull ArrayList<GameEntity> gameList) {
            Intrinsics.checkNotNullParameter(gameList, "<set-?>");
            this.gameList = gameList;
        }

        // Uses the default value for each argument whose bit is set in mask.
        public SliceData(long testTime, String timeType, ArrayList gameList, ArrayList collapsedGameList, int mask, DefaultConstructorMarker marker) {
            // Bit 1 gives 0L, bit 2 gives "", and bits 4 and 8 each create their own ArrayList, so
            // two defaulted lists are never the same object. Example: mask 12 keeps testTime and
            // timeType and supplies two separate empty lists.
            this((mask & 1) != 0 ? 0L : testTime, (mask & 2) != 0 ? "" : timeType, (mask & 4) != 0 ? new ArrayList() : gameList, (mask & 8) != 0 ? new ArrayList() : collapsedGameList);
        }
    }

    public static final class Settings {

        @SerializedName("index_show")
        @NotNull
        private final String indexShow;

        @SerializedName("index_right_top")
        @NotNull
        private final String indexRightTop;

        @SerializedName("index_date_format")
        @NotNull
        private final String indexDateFormat;

        @SerializedName("game_info")
        @NotNull
        private final String gameInfo;

        @SerializedName("game_tag")
        @NotNull
        private final String gameTag;

        @SerializedName("ad_game_info")
        @NotNull
        private final String adGameInfo;

        @SerializedName("ad_game_tag")
        @NotNull
        private final String adGameTag;

        @SerializedName("index_show_newest_count")
        private final long indexShowNewestCount;

        /**
         * The only nullable field: the constructor does not check it and getIndexRightTopLink can
         * return null, so callers must test it before use.
         */
        @SerializedName("index_right_top_link")
        @Nullable
        private final LinkEntity indexRightTopLink;

        @SerializedName("test_time_range")
        private final int testTimeRange;

        /**
         * The seven String arguments are null-checked in declaration order. The long, the int and
         * the nullable link are stored without checks.
         */
        public Settings(@NotNull String indexShow, @NotNull String indexRightTop, @NotNull String indexDateFormat, @NotNull String gameInfo, @NotNull String gameTag, @NotNull String adGameInfo, @NotNull String adGameTag, long indexShowNewestCount, @Nullable LinkEntity indexRightTopLink, int testTimeRange) {
            Intrinsics.checkNotNullParameter(indexShow, "indexShow");
            Intrinsics.checkNotNullParameter(indexRightTop, "indexRightTop");
            Intrinsics.checkNotNullParameter(indexDateFormat, "indexDateFormat");
            Intrinsics.checkNotNullParameter(gameInfo, "gameInfo");
            Intrinsics.checkNotNullParameter(gameTag, "gameTag");
            Intrinsics.checkNotNullParameter(adGameInfo, "adGameInfo");
            Intrinsics.checkNotNullParameter(adGameTag, "adGameTag");
            this.indexShow = indexShow;
            this.indexRightTop = indexRightTop;
            this.indexDateFormat = indexDateFormat;
            this.gameInfo = gameInfo;
            this.gameTag = gameTag;
            this.adGameInfo = adGameInfo;
            this.adGameTag = adGameTag;
            this.indexShowNewestCount = indexShowNewestCount;
            this.indexRightTopLink = indexRightTopLink;
            this.testTimeRange = testTimeRange;
        }

        @NotNull
        public final String getAdGameInfo() {
            return this.adGameInfo;
        }

        @NotNull
        public final String getAdGameTag() {
            return this.adGameTag;
        }

        @NotNull
        public final String getGameInfo() {
            return this.gameInfo;
        }

        @NotNull
        public final String getGameTag() {
            return this.gameTag;
        }

        @NotNull
        public final String getIndexDateFormat() {
            return this.indexDateFormat;
        }

        @NotNull
        public final String getIndexRightTop() {
            return this.indexRightTop;
        }

        @Nullable
        public final LinkEntity getIndexRightTopLink() {
            return this.indexRightTopLink;
        }

        @NotNull
        public final String getIndexShow() {
            return this.indexShow;
        }

        public final long getIndexShowNewestCount() {
            return this.indexShowNewestCount;
        }

        public final int getTestTimeRange() {
            return this.testTimeRange;
        }

        // Uses the default value for each argument whose bit is set in mask.
        public Settings(String indexShow, String indexRightTop, String indexDateFormat, String gameInfo, String gameTag, String adGameInfo, String adGameTag, long indexShowNewestCount, LinkEntity indexRightTopLink, int testTimeRange, int mask, DefaultConstructorMarker marker) {
            // Only bits 128, 256 and 512 are read, covering the last three arguments: 128 gives
            // count 0, 256 gives a null link, and 512 gives range 0. The seven strings pass
            // through for any mask and are still null-checked by the main constructor. Example:
            // mask 896 (128+256+512) gives 0, null and 0.
            this(indexShow, indexRightTop, indexDateFormat, gameInfo, gameTag, adGameInfo, adGameTag, (mask & 128) != 0 ? 0L : indexShowNewestCount, (mask & 256) != 0 ? null : indexRightTopLink, (mask & 512) != 0 ? 0 : testTimeRange);
        }
    }
}
