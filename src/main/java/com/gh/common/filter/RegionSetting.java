/*
 * Holds settings parsed from JSON by Gson, each field mapped to its key through @SerializedName:
 * string sets under "game_mirror", "game_mirror2", "game_block" and "dsp_game_block", a
 * channel-control object, per-game H5 and special download entries, and optional IP info. The
 * nested classes are plain holders for those object and list entries. Getters return the stored
 * collections themselves, so a caller that mutates a returned set changes this object, except for
 * the dsp block set when its field is null. Setters for non-null fields reject null, and the
 * mask-taking constructors fill chosen parameters with defaults.
 */
package com.gh.common.filter;

import androidx.annotation.Keep;

import com.gh.gamecenter.feature.entity.IpInfo;

import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class RegionSetting {

    /**
     * A HashSet gives constant-time membership checks on id strings; duplicates in the JSON array
     * collapse to one entry.
     */
    @SerializedName("game_mirror")
    @NotNull
    private HashSet<String> mirrorGameIdSet;

    /**
     * Unlike the first set this one may be null, and its setter accepts null, so callers must
     * check before use.
     */
    @SerializedName("game_mirror2")
    @Nullable
    private HashSet<String> mirrorGameIdSet2;

    @SerializedName("game_block")
    @NotNull
    private HashSet<String> filterGameIdSet;

    /**
     * Final and without a setter; it is read only through getDspGameBlockPkgNameSet, which
     * replaces null with an empty set.
     */
    @SerializedName("dsp_game_block")
    @Nullable
    private final HashSet<String> _dspGameBlockPkgNameSet;

    @SerializedName("channel_control")
    @NotNull
    private ChannelControl channelControl;

    @SerializedName("game_h5_download")
    @NotNull
    private List<GameH5Download> gameH5DownloadList;

    @SerializedName("game_special_download")
    @NotNull
    private List<GameSpecialDownloadInfo> gameSpecialDownloadInfoList;

    /**
     * Stays null when it is absent from the JSON or passed as null.
     */
    @SerializedName("ip_info")
    @Nullable
    private IpInfo ipInfo;

    /**
     * Checks the five non-null parameters and stores every argument by reference; the second
     * mirror set, the dsp set and ipInfo are stored unchecked.
     */
    public RegionSetting(@NotNull HashSet<String> mirrorGameIdSet, @Nullable HashSet<String> mirrorGameIdSet2, @NotNull HashSet<String> filterGameIdSet, @Nullable HashSet<String> dspGameBlockPkgNameSet, @NotNull ChannelControl channelControl, @NotNull List<GameH5Download> gameH5DownloadList, @NotNull List<GameSpecialDownloadInfo> gameSpecialDownloadInfoList, @Nullable IpInfo ipInfo) {
        Intrinsics.checkNotNullParameter(mirrorGameIdSet, "mirrorGameIdSet");
        Intrinsics.checkNotNullParameter(filterGameIdSet, "filterGameIdSet");
        Intrinsics.checkNotNullParameter(channelControl, "channelControl");
        Intrinsics.checkNotNullParameter(gameH5DownloadList, "gameH5DownloadList");
        Intrinsics.checkNotNullParameter(gameSpecialDownloadInfoList, "gameSpecialDownloadInfoList");
        this.mirrorGameIdSet = mirrorGameIdSet;
        this.mirrorGameIdSet2 = mirrorGameIdSet2;
        this.filterGameIdSet = filterGameIdSet;
        this._dspGameBlockPkgNameSet = dspGameBlockPkgNameSet;
        this.channelControl = channelControl;
        this.gameH5DownloadList = gameH5DownloadList;
        this.gameSpecialDownloadInfoList = gameSpecialDownloadInfoList;
        this.ipInfo = ipInfo;
    }

    @NotNull
    public final ChannelControl getChannelControl() {
        return this.channelControl;
    }

    @NotNull
    public final HashSet<String> getDspGameBlockPkgNameSet() {
        // When the field is null a new empty set is returned on each call, so items added to it
        // are not kept: two calls yield two distinct empty sets.
        HashSet<String> dspGameBlockPkgNameSet = this._dspGameBlockPkgNameSet;
        return dspGameBlockPkgNameSet == null ? new HashSet<>() : dspGameBlockPkgNameSet;
    }

    @NotNull
    public final HashSet<String> getFilterGameIdSet() {
        return this.filterGameIdSet;
    }

    @NotNull
    public final List<GameH5Download> getGameH5DownloadList() {
        return this.gameH5DownloadList;
    }

    @NotNull
    public final List<GameSpecialDownloadInfo> getGameSpecialDownloadInfoList() {
        return this.gameSpecialDownloadInfoList;
    }

    @Nullable
    public final IpInfo getIpInfo() {
        return this.ipInfo;
    }

    @NotNull
    public final HashSet<String> getMirrorGameIdSet() {
        // Returns the live set, so adding or removing ids here changes this setting.
        return this.mirrorGameIdSet;
    }

    @Nullable
    public final HashSet<String> getMirrorGameIdSet2() {
        return this.mirrorGameIdSet2;
    }

    public final void setChannelControl(@NotNull ChannelControl channelControl) {
        // The "<set-?>" label is the parameter name reported in the exception thrown when null is
        // passed.
        Intrinsics.checkNotNullParameter(channelControl, "<set-?>");
        this.channelControl = channelControl;
    }

    public final void setFilterGameIdSet(@NotNull HashSet<String> filterGameIdSet) {
        Intrinsics.checkNotNullParameter(filterGameIdSet, "<set-?>");
        this.filterGameIdSet = filterGameIdSet;
    }

    public final void setGameH5DownloadList(@NotNull List<GameH5Download> gameH5DownloadList) {
        Intrinsics.checkNotNullParameter(gameH5DownloadList, "<set-?>");
        this.gameH5DownloadList = gameH5DownloadList;
    }

    public final void setGameSpecialDownloadInfoList(@NotNull List<GameSpecialDownloadInfo> gameSpecialDownloadInfoList) {
        Intrinsics.checkNotNullParameter(gameSpecialDownloadInfoList, "<set-?>");
        this.gameSpecialDownloadInfoList = gameSpecialDownloadInfoList;
    }

    public final void setIpInfo(@Nullable IpInfo ipInfo) {
        this.ipInfo = ipInfo;
    }

    public final void setMirrorGameIdSet(@NotNull HashSet<String> mirrorGameIdSet) {
        Intrinsics.checkNotNullParameter(mirrorGameIdSet, "<set-?>");
        this.mirrorGameIdSet = mirrorGameIdSet;
    }

    public final void setMirrorGameIdSet2(@Nullable HashSet<String> mirrorGameIdSet2) {
        this.mirrorGameIdSet2 = mirrorGameIdSet2;
    }

    /**
     * Pairs a game_category string with an effect flag; both can be replaced through setters.
     */
    @Keep
    public static final class ChannelControl {
        @SerializedName("game_category")
        @NotNull
        private String gameCategory;

        /**
         * A primitive, so it can never be null and reads false unless the JSON sets it to true.
         */
        @SerializedName("effect")
        private boolean effect;

        public ChannelControl(@NotNull String gameCategory, boolean effect) {
            Intrinsics.checkNotNullParameter(gameCategory, "gameCategory");
            this.gameCategory = gameCategory;
            this.effect = effect;
        }

        public final boolean getEffect() {
            return this.effect;
        }

        @NotNull
        public final String getGameCategory() {
            return this.gameCategory;
        }

        public final void setEffect(boolean effect) {
            this.effect = effect;
        }

        public final void setGameCategory(@NotNull String gameCategory) {
            Intrinsics.checkNotNullParameter(gameCategory, "<set-?>");
            this.gameCategory = gameCategory;
        }
    }

    /**
     * Four string fields read from game_id, bbs_id, top_id and hint_text; unlike its siblings this
     * class has a no-arg constructor.
     */
    public static final class GameSpecialDownloadInfo {
        @SerializedName("game_id")
        @NotNull
        private String gameId;

        @SerializedName("bbs_id")
        @NotNull
        private String bbsId;

        @SerializedName("top_id")
        @NotNull
        private String topId;

        @SerializedName("hint_text")
        @NotNull
        private String hintText;

        public GameSpecialDownloadInfo() {
            // Mask 15 sets bits 1, 2, 4 and 8, so all four nulls are replaced and every field
            // starts as an empty string; Gson can use this constructor, leaving an empty string
            // for any key missing from the JSON.
            this(null, null, null, null, 15, null);
        }

        public GameSpecialDownloadInfo(@NotNull String gameId, @NotNull String bbsId, @NotNull String topId, @NotNull String hintText) {
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(bbsId, "bbsId");
            Intrinsics.checkNotNullParameter(topId, "topId");
            Intrinsics.checkNotNullParameter(hintText, "hintText");
            this.gameId = gameId;
            this.bbsId = bbsId;
            this.topId = topId;
            this.hintText = hintText;
        }

        @NotNull
        public final String getBbsId() {
            return this.bbsId;
        }

        @NotNull
        public final String getGameId() {
            return this.gameId;
        }

        @NotNull
        public final String getHintText() {
            return this.hintText;
        }

        @NotNull
        public final String getTopId() {
            return this.topId;
        }

        public final void setBbsId(@NotNull String bbsId) {
            Intrinsics.checkNotNullParameter(bbsId, "<set-?>");
            this.bbsId = bbsId;
        }

        public final void setGameId(@NotNull String gameId) {
            Intrinsics.checkNotNullParameter(gameId, "<set-?>");
            this.gameId = gameId;
        }

        public final void setHintText(@NotNull String hintText) {
            Intrinsics.checkNotNullParameter(hintText, "<set-?>");
            this.hintText = hintText;
        }

        public final void setTopId(@NotNull String topId) {
            Intrinsics.checkNotNullParameter(topId, "<set-?>");
            this.topId = topId;
        }

        public GameSpecialDownloadInfo(String gameId, String bbsId, String topId, String hintText, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Each set bit swaps its parameter for an empty string: 1 gameId, 2 bbsId, 4 topId, 8
            // hintText. For example, mask 5 blanks gameId and topId but keeps bbsId and hintText;
            // a clear bit passes the argument through, where a null would fail the checks in the
            // four-argument constructor.
            this((mask & 1) != 0 ? "" : gameId, (mask & 2) != 0 ? "" : bbsId, (mask & 4) != 0 ? "" : topId, (mask & 8) != 0 ? "" : hintText);
        }
    }

    /**
     * Describes one per-game entry with an H5 link, a download link and button text, each mapped
     * from the JSON key in its annotation.
     */
    @Keep
    public static final class GameH5Download {
        @SerializedName("game_id")
        @NotNull
        private String gameId;

        @SerializedName("h5_link")
        @NotNull
        private String h5Link;

        @SerializedName("download_link")
        @NotNull
        private String downloadLink;

        @SerializedName("button_text")
        @NotNull
        private String buttonText;

        /**
         * Every argument must be non-null; there is no no-arg form, so each field is set only from
         * these four values or the setters.
         */
        public GameH5Download(@NotNull String gameId, @NotNull String h5Link, @NotNull String downloadLink, @NotNull String buttonText) {
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(h5Link, "h5Link");
            Intrinsics.checkNotNullParameter(downloadLink, "downloadLink");
            Intrinsics.checkNotNullParameter(buttonText, "buttonText");
            this.gameId = gameId;
            this.h5Link = h5Link;
            this.downloadLink = downloadLink;
            this.buttonText = buttonText;
        }

        @NotNull
        public final String getButtonText() {
            return this.buttonText;
        }

        @NotNull
        public final String getDownloadLink() {
            return this.downloadLink;
        }

        @NotNull
        public final String getGameId() {
            return this.gameId;
        }

        @NotNull
        public final String getH5Link() {
            return this.h5Link;
        }

        public final void setButtonText(@NotNull String buttonText) {
            Intrinsics.checkNotNullParameter(buttonText, "<set-?>");
            this.buttonText = buttonText;
        }

        public final void setDownloadLink(@NotNull String downloadLink) {
            Intrinsics.checkNotNullParameter(downloadLink, "<set-?>");
            this.downloadLink = downloadLink;
        }

        public final void setGameId(@NotNull String gameId) {
            Intrinsics.checkNotNullParameter(gameId, "<set-?>");
            this.gameId = gameId;
        }

        public final void setH5Link(@NotNull String h5Link) {
            Intrinsics.checkNotNullParameter(h5Link, "<set-?>");
            this.h5Link = h5Link;
        }
    }

    /**
     * Only bits 8 and 128 are honoured: bit 8 replaces dspGameBlockPkgNameSet with null and bit
     * 128 replaces ipInfo with null, and other bits are ignored, so mask 136 nulls both while mask
     * 1 changes nothing. The last parameter is unused.
     */
    public RegionSetting(HashSet mirrorGameIdSet, HashSet mirrorGameIdSet2, HashSet filterGameIdSet, HashSet dspGameBlockPkgNameSet, ChannelControl channelControl, List gameH5DownloadList, List gameSpecialDownloadInfoList, IpInfo ipInfo, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(mirrorGameIdSet, mirrorGameIdSet2, filterGameIdSet, (mask & 8) != 0 ? null : dspGameBlockPkgNameSet, channelControl, gameH5DownloadList, gameSpecialDownloadInfoList, (mask & 128) != 0 ? null : ipInfo);
    }
}
