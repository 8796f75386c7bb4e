/*
 * Base view holder for one module of a game detail page. It keeps the bound GameDetailData, the
 * shared view model and an optional download button, and derives reporting fields from them.
 * Module type and sequence come from the bound data, so bind must run first. Game id, name and
 * status come from the view model's game entity, with empty strings for anything missing.
 * createTrackData packs these values into a GameDetailModuleTrackData. getDownloadStatusText turns
 * the button style, or failing that the download task state, into a label through the shared
 * DownloadStatusHelper.
 */
package com.gh.gamecenter.gamedetail.detail.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.gamedetail.GameDetailViewModel;
import com.gh.gamecenter.gamedetail.entity.GameDetailData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.download4.DownloadManager;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;

public abstract class BaseGameDetailItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * The helper has no fields, so one instance serves every holder without carrying per-item
     * state.
     */
    @NotNull
    public static final DownloadStatusHelper statusHelper = new DownloadStatusHelper(null);

    @NotNull
    public final View itemView;

    /**
     * Null when the module has no download button. getDownloadStatusText then passes a null style
     * and the label comes from the download task instead.
     */
    @Nullable
    public final DownloadButton downloadButton;

    @NotNull
    public final GameDetailViewModel viewModel;

    /**
     * Read once from the item view at construction and non-null after the check below.
     */
    @NotNull
    public final Context context;

    /**
     * Null until the first bind. While it is null, getModuleType returns an empty string and
     * getSequence returns 0.
     */
    @Nullable
    public GameDetailData gameDetail;

    public BaseGameDetailItemViewHolder(@NotNull View itemView, @Nullable DownloadButton downloadButton, @NotNull GameDetailViewModel viewModel) {
        super(itemView);
        this.itemView = itemView;
        this.downloadButton = downloadButton;
        this.viewModel = viewModel;
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.context = context;
    }

    /**
     * Subclasses that override bind must call this first, because getModuleType and getSequence
     * read the field it sets.
     */
    @CallSuper
    public void bind(@NotNull GameDetailData gameDetail) {
        Intrinsics.checkNotNullParameter(gameDetail, "data");
        this.gameDetail = gameDetail;
    }

    /**
     * Builds a new record on each call, so a caller can change fields such as supSequence on its
     * copy without affecting records built for other cards.
     */
    @NotNull
    public final GameDetailModuleTrackData createTrackData() {
        // 424 leaves gameStatus, moduleName, subModuleName and supSequence at their defaults
        return new GameDetailModuleTrackData(getGameId(), getGameName(), getGameId(), null, getModuleType(), null, getSequence(), null, 0, 424, null);
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @Nullable
    public final DownloadButton getDownloadButton() {
        return this.downloadButton;
    }

    /**
     * Falls back to an empty string when the entity is unset or its id is null, so the track data
     * never receives null. getGameName and getGameStatus below follow the same rule.
     */
    @NotNull
    public final String getGameId() {
        String gameId;
        GameEntity gameEntity = this.viewModel.getGameEntity();
        return (gameEntity == null || (gameId = gameEntity.getId()) == null) ? "" : gameId;
    }

    @NotNull
    public final String getGameName() {
        String gameName;
        GameEntity gameEntity = this.viewModel.getGameEntity();
        return (gameEntity == null || (gameName = gameEntity.getName()) == null) ? "" : gameName;
    }

    /**
     * Uses the button's style when a button is present. With no button the style is null and the
     * helper reads the download task state instead.
     */
    @NotNull
    public final String getDownloadStatusText() {
        return statusHelper.getButtonText(this.downloadButton != null ? this.downloadButton.getButtonStyle() : null, this.viewModel);
    }

    @NotNull
    public final String getGameStatus() {
        String gameStatus;
        GameEntity gameEntity = this.viewModel.getGameEntity();
        return (gameEntity == null || (gameStatus = gameEntity.getStatus()) == null) ? "" : gameStatus;
    }

    @Nullable
    public final GameDetailData getGameDetail() {
        return this.gameDetail;
    }

    @NotNull
    public final View getItemView() {
        return this.itemView;
    }

    /**
     * The bound module's type label. It is an empty string before bind or when the label is null.
     */
    @NotNull
    public final String getModuleType() {
        String moduleType;
        GameDetailData gameDetailData = this.gameDetail;
        return (gameDetailData == null || (moduleType = gameDetailData.getTypeLabel()) == null) ? "" : moduleType;
    }

    /**
     * One-based: a module at position 2 reports 3. A holder that has not been bound reports 0.
     */
    public final int getSequence() {
        GameDetailData gameDetailData = this.gameDetail;
        if (gameDetailData != null) {
            return gameDetailData.getPosition() + 1;
        }
        return 0;
    }

    @NotNull
    public final GameDetailViewModel getViewModel() {
        return this.viewModel;
    }

    public final void setGameDetail(@Nullable GameDetailData gameDetailData) {
        this.gameDetail = gameDetailData;
    }

    /**
     * Maps download and reservation state to the Chinese labels for downloading, installed,
     * awaiting install, not downloaded, reserve and reserved.
     */
    public static final class DownloadStatusHelper {
        public DownloadStatusHelper() {
        }

        public DownloadStatusHelper(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * checkUpdate runs before isHasUpdate is read. When an update is reported, the result is
         * the installed label and no download task is looked up.
         */
        public final String getStatusText(GameDetailViewModel gameDetailViewModel) {
            gameDetailViewModel.checkUpdate();
            if (gameDetailViewModel.isHasUpdate()) {
                return "已安装";
            }
            // The task is looked up by the game's package name. When no task is found the status
            // stays null, which gives the not-downloaded label.
            DownloadEntity downloadEntity = DownloadManager.getManager().getTaskByPackage(gameDetailViewModel.getPackageName());
            DownloadStatus status = null;
            if (downloadEntity != null) {
                status = downloadEntity.getStatus();
            }

            if (status == null) {
                return "未下载";
            }
            // A finished download reads as awaiting install. Cancel and the six blocking statuses
            // listed read as not downloaded. Every other status reads as downloading.
            switch (status) {
                case done:
                    return "待安装";
                case cancel:
                case hijack:
                case notfound:
                case uncertificated:
                case unqualified:
                case unavailable:
                case banned:
                    return "未下载";
                default:
                    return "下载中";
            }
        }

        @NotNull
        public final String getButtonText(@Nullable DownloadButton.ButtonStyle buttonStyle, @NotNull GameDetailViewModel gameDetailViewModel) {
            Intrinsics.checkNotNullParameter(gameDetailViewModel, "viewModel");
            if (buttonStyle == null) {
                return getStatusText(gameDetailViewModel);
            }
            switch (buttonStyle) {
                case WAITING:
                case UPDATING:
                case PAUSE:
                case FAILURE:
                case DOWNLOADING_NORMAL:
                case DOWNLOADING_PLUGIN:
                    return "下载中";
                case LAUNCH_OR_OPEN:
                    return "已安装";
                case RESERVABLE:
                    return "预约";
                case RESERVED:
                    return "已预约";
                default:
                    return getStatusText(gameDetailViewModel);
            }
        }
    }

    /**
     * Mutable record of the fields reported for one module. equals, hashCode, copy, toString and
     * the component accessors all cover the nine fields in declaration order.
     */
    public static final class GameDetailModuleTrackData {

        @NotNull
        public String gameId;

        @NotNull
        public String gameName;

        @NotNull
        public String gameType;

        @NotNull
        public String gameStatus;

        @NotNull
        public String moduleType;

        @NotNull
        public String moduleName;

        public int sequence;

        @NotNull
        public String subModuleName;

        public int supSequence;

        /**
         * Every string field rejects null here and in its setter, so the strings held are never
         * null. The two ints are stored as given.
         */
        public GameDetailModuleTrackData(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String gameStatus, @NotNull String moduleType, @NotNull String moduleName, int sequence, @NotNull String subModuleName, int supSequence) {
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(gameName, "gameName");
            Intrinsics.checkNotNullParameter(gameType, "gameType");
            Intrinsics.checkNotNullParameter(gameStatus, "gameStatus");
            Intrinsics.checkNotNullParameter(moduleType, "moduleType");
            Intrinsics.checkNotNullParameter(moduleName, "moduleName");
            Intrinsics.checkNotNullParameter(subModuleName, "subModuleName");
            this.gameId = gameId;
            this.gameName = gameName;
            this.gameType = gameType;
            this.gameStatus = gameStatus;
            this.moduleType = moduleType;
            this.moduleName = moduleName;
            this.sequence = sequence;
            this.subModuleName = subModuleName;
            this.supSequence = supSequence;
        }

        // Each set bit in mask replaces the matching argument with its default value
        public GameDetailModuleTrackData(String gameId, String gameName, String gameType, String gameStatus, String moduleType, String moduleName, int sequence, String subModuleName, int supSequence, int mask, DefaultConstructorMarker marker) {
            // Bits follow parameter order, from 1 for gameId up to 256 for supSequence. A set bit
            // gives an empty string for a string field and 0 for an int field.
            this((mask & 1) != 0 ? "" : gameId, (mask & 2) != 0 ? "" : gameName, (mask & 4) != 0 ? "" : gameType, (mask & 8) != 0 ? "" : gameStatus, (mask & 16) != 0 ? "" : moduleType, (mask & 32) != 0 ? "" : moduleName, (mask & 64) != 0 ? 0 : sequence, (mask & 128) != 0 ? "" : subModuleName, (mask & 256) != 0 ? 0 : supSequence);
        }

        public GameDetailModuleTrackData() {
            // 511 is 1+2+...+256, so all nine bits are set and every field takes its default.
            this(null, null, null, null, null, null, 0, null, 0, 511, null);
        }

        // Each set bit in mask keeps the current value of the matching property
        public static GameDetailModuleTrackData copy$default(GameDetailModuleTrackData trackData, String gameId, String gameName, String gameType, String gameStatus, String moduleType, String moduleName, int sequence, String subModuleName, int supSequence, int mask, Object marker) {
            // For example, a mask of 256 takes eight values from the arguments and keeps
            // supSequence from trackData. The result is always a new object built by copy.
            return trackData.copy((mask & 1) != 0 ? trackData.gameId : gameId, (mask & 2) != 0 ? trackData.gameName : gameName, (mask & 4) != 0 ? trackData.gameType : gameType, (mask & 8) != 0 ? trackData.gameStatus : gameStatus, (mask & 16) != 0 ? trackData.moduleType : moduleType, (mask & 32) != 0 ? trackData.moduleName : moduleName, (mask & 64) != 0 ? trackData.sequence : sequence, (mask & 128) != 0 ? trackData.subModuleName : subModuleName, (mask & 256) != 0 ? trackData.supSequence : supSequence);
        }

        @NotNull
        public final String component1() {
            return this.gameId;
        }

        @NotNull
        public final String component2() {
            return this.gameName;
        }

        @NotNull
        public final String component3() {
            return this.gameType;
        }

        @NotNull
        public final String component4() {
            return this.gameStatus;
        }

        @NotNull
        public final String component5() {
            return this.moduleType;
        }

        @NotNull
        public final String component6() {
            return this.moduleName;
        }

        public final int component7() {
            return this.sequence;
        }

        @NotNull
        public final String component8() {
            return this.subModuleName;
        }

        public final int component9() {
            return this.supSequence;
        }

        /**
         * Returns a new instance and leaves this one unchanged. Like the constructor, it rejects
         * null strings.
         */
        @NotNull
        public final GameDetailModuleTrackData copy(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String gameStatus, @NotNull String moduleType, @NotNull String moduleName, int sequence, @NotNull String subModuleName, int supSequence) {
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(gameName, "gameName");
            Intrinsics.checkNotNullParameter(gameType, "gameType");
            Intrinsics.checkNotNullParameter(gameStatus, "gameStatus");
            Intrinsics.checkNotNullParameter(moduleType, "moduleType");
            Intrinsics.checkNotNullParameter(moduleName, "moduleName");
            Intrinsics.checkNotNullParameter(subModuleName, "subModuleName");
            return new GameDetailModuleTrackData(gameId, gameName, gameType, gameStatus, moduleType, moduleName, sequence, subModuleName, supSequence);
        }

        /**
         * Compares the strings with null-tolerant equality and the ints directly, in declaration
         * order, stopping at the first field that differs.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GameDetailModuleTrackData)) {
                return false;
            }
            GameDetailModuleTrackData gameDetailModuleTrackData = (GameDetailModuleTrackData) obj;
            if (!Intrinsics.areEqual(this.gameId, gameDetailModuleTrackData.gameId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameName, gameDetailModuleTrackData.gameName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameType, gameDetailModuleTrackData.gameType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameStatus, gameDetailModuleTrackData.gameStatus)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.moduleType, gameDetailModuleTrackData.moduleType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.moduleName, gameDetailModuleTrackData.moduleName)) {
                return false;
            }
            if (this.sequence != gameDetailModuleTrackData.sequence) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subModuleName, gameDetailModuleTrackData.subModuleName)) {
                return false;
            }
            return this.supSequence == gameDetailModuleTrackData.supSequence;
        }

        @NotNull
        public final String getGameId() {
            return this.gameId;
        }

        @NotNull
        public final String getGameName() {
            return this.gameName;
        }

        @NotNull
        public final String getGameStatus() {
            return this.gameStatus;
        }

        @NotNull
        public final String getGameType() {
            return this.gameType;
        }

        @NotNull
        public final String getModuleName() {
            return this.moduleName;
        }

        @NotNull
        public final String getModuleType() {
            return this.moduleType;
        }

        public final int getSequence() {
            return this.sequence;
        }

        @NotNull
        public final String getSubModuleName() {
            return this.subModuleName;
        }

        public final int getSupSequence() {
            return this.supSequence;
        }

        @Override
        public int hashCode() {
            // Folds the field hashes in declaration order with a multiplier of 31, adding the ints
            // as they are. Instances that are equal under equals therefore hash the same.
            return (((((((((((((((this.gameId.hashCode() * 31) + this.gameName.hashCode()) * 31) + this.gameType.hashCode()) * 31) + this.gameStatus.hashCode()) * 31) + this.moduleType.hashCode()) * 31) + this.moduleName.hashCode()) * 31) + this.sequence) * 31) + this.subModuleName.hashCode()) * 31) + this.supSequence;
        }

        public final void setGameId(@NotNull String value) {
            // A null value is rejected, which keeps the non-null guarantee the constructor sets
            // up. The other string setters do the same.
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.gameId = value;
        }

        public final void setGameName(@NotNull String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.gameName = value;
        }

        public final void setGameStatus(@NotNull String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.gameStatus = value;
        }

        public final void setGameType(@NotNull String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.gameType = value;
        }

        public final void setModuleName(@NotNull String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.moduleName = value;
        }

        public final void setModuleType(@NotNull String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.moduleType = value;
        }

        public final void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public final void setSubModuleName(@NotNull String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.subModuleName = value;
        }

        public final void setSupSequence(int supSequence) {
            this.supSequence = supSequence;
        }

        @Override
        @NotNull
        public String toString() {
            // Lists every field as name=value in declaration order.
            return "GameDetailModuleTrackData(gameId=" + this.gameId + ", gameName=" + this.gameName + ", gameType=" + this.gameType + ", gameStatus=" + this.gameStatus + ", moduleType=" + this.moduleType + ", moduleName=" + this.moduleName + ", sequence=" + this.sequence + ", subModuleName=" + this.subModuleName + ", supSequence=" + this.supSequence + ")";
        }
    }
}
