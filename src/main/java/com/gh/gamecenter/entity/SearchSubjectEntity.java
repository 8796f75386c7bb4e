/*
 * Holds one game column of the search results as Gson maps it from JSON and hands it to the search
 * list through getters. The full constructor stores all seventeen values as given; the mask
 * constructor swaps in defaults for the chosen arguments and then calls it, and the no-argument
 * constructor calls the mask one with every bit set. copy$default builds a new column from an
 * existing one in the same bitwise way, keeping the fields whose bits are set. The string and list
 * getters turn null into "" or a new empty list, so callers need no null checks. Only games and
 * the two column flags have setters; every other field changes only through construction or JSON
 * mapping.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A game column among the search results: a plain column ("link_column" of SearchGameUnionEntity),
 * a DSP or WeChat CPM column whose games are loaded afterwards (size of them), or the game-zone ad
 * column built from an owner ad.
 */
public final class SearchSubjectEntity {
    @SerializedName("name")
    @NotNull
    private String name;

    @SerializedName("games")
    @NotNull
    private List<GameEntity> games;

    /**
     * For a column whose games come later, this count may be above zero while games is still
     * empty; getSize returns it unchanged.
     */
    @SerializedName("size")
    private int size;

    @SerializedName("type")
    @NotNull
    private String type;

    @SerializedName("ad_id")
    @NotNull
    private String adId;

    /**
     * Mapped from the "code_id" key; a non-empty value alone makes isDsp true, even when
     * isDspGameColumn is false.
     */
    @SerializedName("code_id")
    @NotNull
    private String dspCodeId;

    @SerializedName("ad_icon_active")
    private boolean adIconActive;

    /**
     * Neither flag carries a SerializedName, so Gson can only fill them under their field names;
     * the search list sets them through setDspGameColumn and setWechatGameCpm.
     */
    private boolean isDspGameColumn;

    private boolean isWechatGameCpm;

    @SerializedName("_id")
    @NotNull
    private String id;

    @SerializedName("column_id")
    @NotNull
    private String columnId;

    @SerializedName("show_download")
    private boolean showDownload;

    @SerializedName("order")
    private int order;

    @SerializedName("column_name")
    @NotNull
    private String columnName;

    @SerializedName("action_text")
    @Nullable
    private String actionText;

    @SerializedName("action_type")
    @Nullable
    private String actionType;

    @SerializedName("link")
    @Nullable
    private LinkEntity link;

    public SearchSubjectEntity(@NotNull String name, @NotNull List<GameEntity> games, int size, @NotNull String type,
            @NotNull String adId, @NotNull String dspCodeId, boolean adIconActive, boolean isDspGameColumn,
            boolean isWechatGameCpm, @NotNull String id, @NotNull String columnId, boolean showDownload, int order,
            @NotNull String columnName, @Nullable String actionText, @Nullable String actionType, @Nullable LinkEntity link) {
        // The fields are stored as passed, nulls included; the getters below are what turn null
        // into "" or an empty list.
        this.name = name;
        this.games = games;
        this.size = size;
        this.type = type;
        this.adId = adId;
        this.dspCodeId = dspCodeId;
        this.adIconActive = adIconActive;
        this.isDspGameColumn = isDspGameColumn;
        this.isWechatGameCpm = isWechatGameCpm;
        this.id = id;
        this.columnId = columnId;
        this.showDownload = showDownload;
        this.order = order;
        this.columnName = columnName;
        this.actionText = actionText;
        this.actionType = actionType;
        this.link = link;
    }

    // Every bit set in mask replaces the matching argument (bit n: argument n) with its default.
    public SearchSubjectEntity(String name, List<GameEntity> games, int size, String type, String adId, String dspCodeId,
            boolean adIconActive, boolean isDspGameColumn, boolean isWechatGameCpm, String id, String columnId,
            boolean showDownload, int order, String columnName, String actionText, String actionType, LinkEntity link,
            int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 sets bits 2 and 4, so games becomes a new empty ArrayList and size
        // becomes 0, while every other argument passes through unchanged.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? new ArrayList<>() : games, (mask & 4) != 0 ? 0 : size,
                (mask & 8) != 0 ? "" : type, (mask & 16) != 0 ? "" : adId, (mask & 32) != 0 ? "" : dspCodeId,
                (mask & 64) != 0 ? false : adIconActive, (mask & 128) != 0 ? false : isDspGameColumn,
                (mask & 256) != 0 ? false : isWechatGameCpm, (mask & 512) != 0 ? "" : id,
                (mask & 1024) != 0 ? "" : columnId, (mask & 2048) != 0 ? false : showDownload,
                (mask & 4096) != 0 ? 0 : order, (mask & 8192) != 0 ? "" : columnName,
                (mask & 16384) != 0 ? null : actionText, (mask & 32768) != 0 ? null : actionType,
                (mask & 65536) != 0 ? null : link);
    }

    public SearchSubjectEntity() {
        // 131071 is 2^17 - 1, which sets all seventeen bits, so the nulls passed here never reach
        // the fields: a fresh column starts with "" strings, an empty game list, zeros, false
        // flags and a null action text, action type and link.
        this(null, null, 0, null, null, null, false, false, false, null, null, false, 0, null, null, null, null, 131071, null);
    }

    // Every bit set in mask keeps the matching field of entity instead of the argument.
    public static SearchSubjectEntity copy$default(SearchSubjectEntity entity, String name, List<GameEntity> games,
            int size, String type, String adId, String dspCodeId, boolean adIconActive, boolean isDspGameColumn,
            boolean isWechatGameCpm, String id, String columnId, boolean showDownload, int order, String columnName,
            String actionText, String actionType, LinkEntity link, int mask, Object marker) {
        // Example: mask 65535 sets bits 1 through 32768 but not 65536, so the copy keeps every
        // field of entity and takes only the link argument.
        return new SearchSubjectEntity((mask & 1) != 0 ? entity.name : name, (mask & 2) != 0 ? entity.games : games,
                (mask & 4) != 0 ? entity.size : size, (mask & 8) != 0 ? entity.type : type,
                (mask & 16) != 0 ? entity.adId : adId, (mask & 32) != 0 ? entity.dspCodeId : dspCodeId,
                (mask & 64) != 0 ? entity.adIconActive : adIconActive,
                (mask & 128) != 0 ? entity.isDspGameColumn : isDspGameColumn,
                (mask & 256) != 0 ? entity.isWechatGameCpm : isWechatGameCpm, (mask & 512) != 0 ? entity.id : id,
                (mask & 1024) != 0 ? entity.columnId : columnId,
                (mask & 2048) != 0 ? entity.showDownload : showDownload, (mask & 4096) != 0 ? entity.order : order,
                (mask & 8192) != 0 ? entity.columnName : columnName,
                (mask & 16384) != 0 ? entity.actionText : actionText,
                (mask & 32768) != 0 ? entity.actionType : actionType, (mask & 65536) != 0 ? entity.link : link);
    }

    @NotNull
    public final String getName() {
        // A null name, for example from a JSON null, reads as "", so the list can show it without
        // a check.
        return name == null ? "" : name;
    }

    @NotNull
    public final List<GameEntity> getGames() {
        // When games is null, each call returns a different empty list; anything added to it is
        // lost unless setGames stores that list.
        return games == null ? new ArrayList<>() : games;
    }

    public final void setGames(@NotNull List<GameEntity> games) {
        this.games = games;
    }

    public final int getSize() {
        return size;
    }

    @NotNull
    public final String getType() {
        return type == null ? "" : type;
    }

    @NotNull
    public final String getAdId() {
        return adId == null ? "" : adId;
    }

    @NotNull
    public final String getDspCodeId() {
        return dspCodeId == null ? "" : dspCodeId;
    }

    public final boolean isAdIconActive() {
        return adIconActive;
    }

    public final boolean isDspGameColumn() {
        return isDspGameColumn;
    }

    public final void setDspGameColumn(boolean isDspGameColumn) {
        this.isDspGameColumn = isDspGameColumn;
    }

    public final boolean isWechatGameCpm() {
        return isWechatGameCpm;
    }

    public final void setWechatGameCpm(boolean isWechatGameCpm) {
        this.isWechatGameCpm = isWechatGameCpm;
    }

    /** A DSP column: one the search list marked so, or one that names a DSP code to load games from. */
    public final boolean isDsp() {
        // Going through getDspCodeId means a null code id counts as empty, so only the flag can
        // make such a column DSP.
        return isDspGameColumn || getDspCodeId().length() > 0;
    }

    @NotNull
    public final String getId() {
        return id == null ? "" : id;
    }

    @NotNull
    public final String getColumnId() {
        return columnId == null ? "" : columnId;
    }

    public final boolean getShowDownload() {
        return showDownload;
    }

    @NotNull
    public final String getColumnName() {
        return columnName == null ? "" : columnName;
    }

    @Nullable
    public final String getActionText() {
        return actionText;
    }

    @Nullable
    public final String getActionType() {
        return actionType;
    }

    @Nullable
    public final LinkEntity getLink() {
        return link;
    }

    // Where the subject goes in the result list (1-based) and the DSP source it loads its games from.
    @SerializedName("position")
    private int position;

    /**
     * Neither this field nor dspSlotId has a setter, so both come only from the "dsp_source" and
     * "dsp_slot_id" keys and stay null when the JSON lacks them.
     */
    @SerializedName("dsp_source")
    @Nullable
    private String dspSource;

    @SerializedName("dsp_slot_id")
    @Nullable
    private String dspSlotId;

    /**
     * Stays 0 when the JSON has no "position" key, since no constructor or setter writes it.
     */
    public final int getPosition() {
        return this.position;
    }

    @Nullable
    public final String getDspSource() {
        return this.dspSource;
    }

    @Nullable
    public final String getDspSlotId() {
        return this.dspSlotId;
    }
}
