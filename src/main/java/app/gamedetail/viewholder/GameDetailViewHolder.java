/*
 * Base for game-detail list rows: it holds the row view, an optional download button, the shared
 * GameDetailViewModel and the row's Context, and subclasses bind a GameDetailData through
 * bindData, which they must call via super. The getters turn nullable game and module values into
 * non-null strings that default to empty. createTrackData packs those values into a
 * GameDetailModuleTrackData for tracking. Companion maps the download button style, or the
 * download task status when no style decides, to a status label. Module type and sequence come
 * from data, so they stay "" and 0 until bindData or setData runs.
 */
package app.gamedetail.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.gamedetail.entity.GameDetailData;

import app.download4.DownloadManager;
import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;

import androidx.annotation.CallSuper;

import com.gh.gamecenter.gamedetail.GameDetailViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class GameDetailViewHolder extends RecyclerView.ViewHolder {

    /**
     * Separate non-null field set to the same view that RecyclerView.ViewHolder receives in the
     * constructor, so both refer to one view.
     */
    @NotNull
    public final View itemView;

    /**
     * Null until bindData or setData stores a value; getModuleType and getSequence return "" and 0
     * while it is null.
     */
    @Nullable
    public GameDetailData data;

    /**
     * Source of the game entity read by getGameId, getGameName and getGameType, and of the game id
     * used in the download-task lookup in Companion.getStatusText.
     */
    @NotNull
    public final GameDetailViewModel viewModel;

    /**
     * May be null for rows without a download button; getButtonText then passes a null style and
     * falls back to the download-task status.
     */
    @Nullable
    public final DownloadButton downloadButton;

    @NotNull
    public final Context context;

    @NotNull
    public static final Companion companion = new Companion(null);

    /**
     * @param itemView the view of this view holder
     */
    public GameDetailViewHolder(@NotNull View itemView,
                                @Nullable DownloadButton downloadButton,
                                @NotNull GameDetailViewModel viewModel) {
        // Java requires the super call first, so the null checks below run only after the base
        // constructor has received itemView.
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.itemView = itemView;

        // Stored without a null check because a row may have no download button.
        this.downloadButton = downloadButton;
        // game detail viewModel
        this.viewModel = viewModel;
        // get Context
        Context context = itemView.getContext();
        // The Context is read once here and kept in the field, so getContext23 does not query the
        // view again.
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.context = context;
    }


    /**
     * @param data data to bind
     */
    @CallSuper
    public void bindData(@NotNull GameDetailData data) {
        // Marked @CallSuper: an override that skips this call never stores data, so getModuleType,
        // getSequence and createTrackData keep reporting "" and 0.
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @NotNull
    public final GameDetailModuleTrackData createTrackData() {
        // Calls the defaulting constructor with mask 424 = 8 + 32 + 128 + 256, so gameStatus,
        // moduleName and subModuleName become "" and supSequence becomes 0, and the nulls passed
        // in those slots are dropped. Id, name, type, module type and sequence come from the
        // getters; for example, data at position 2 gives sequence 3.
        return new GameDetailModuleTrackData(getGameId(),
                getGameName(), getGameType(), null,
                getModuleType(), null, getSequence(),
                null, 0, 424, null);
    }

    // region Getter
    @NotNull
    public final Context getContext23() {
        return this.context;
    }

    @Nullable
    public final DownloadButton getDownloadButton() {
        return this.downloadButton;
    }

    @NotNull
    public final String getGameId() {
        // Reads the view model's current game on each call rather than caching it, so the value
        // follows the view model; returns "" when there is no game or it has no id.
        GameEntity entity = this.viewModel.getGame();
        if (entity != null) {
            String id = entity.getId();
            if (id != null) {
                return id;
            }
        }
        return "";
    }

    @NotNull
    public final String getGameName() {
        // Same fallback as getGameId, applied to the game's name.
        GameEntity entity = this.viewModel.getGame();
        if (entity != null) {
            String name = entity.getName();
            if (name != null) {
                return name;
            }
        }
        return "";
    }

    @NotNull
    public final String getButtonText() {
        // A missing button gives a null style, which Companion.getButtonText resolves from the
        // download-task status instead.
        Companion companionInstance = companion;
        DownloadButton button = this.downloadButton;
        return companionInstance.getButtonText(button != null ? button.getButtonStyle() : null, this.viewModel);
    }

    @NotNull
    public final String getGameType() {
        // Same fallback as getGameId, applied to the game's category.
        GameEntity entity = this.viewModel.getGame();
        if (entity != null) {
            String category = entity.getCategory();
            if (category != null) {
                return category;
            }
        }
        return "";
    }

    @Nullable
    public final GameDetailData getData() {
        return this.data;
    }

    @NotNull
    public final View getItemView() {
        return this.itemView;
    }

    @NotNull
    public final String getModuleType() {
        // Unlike the game values, the module type comes from the bound data, not from the view
        // model.
        GameDetailData data = this.data;
        if (data != null) {
            String type = data.getType();
            if (type != null) {
                return type;
            }
        }
        return "";
    }

    public final int getSequence() {
        GameDetailData data = this.data;
        // Turns the zero-based position into a one-based sequence: position 0 gives 1 and position
        // 4 gives 5; with no bound data the result is 0.
        return data != null ? data.getPosition() + 1 : 0;
    }

    /**
     * @return the [GameDetailViewModel]
     */
    @NotNull
    public final GameDetailViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * set data, data may be null
     *
     * @param data new data
     */
    public final void setData(@Nullable GameDetailData data) {
        // Unlike bindData, this only replaces the field, can set it to null, and runs no subclass
        // override.
        this.data = data;
    }
    // endregion

    public static final class Companion {
        public Companion() {
        }

        /**
         * checkUpdate runs first so that isHasUpdate reflects the latest check; when an update is
         * reported, "已安装" is returned before any download task is looked up.
         */
        public final String getStatusText(GameDetailViewModel viewModel) {
            viewModel.checkUpdate();
            if (viewModel.isHasUpdate()) return "已安装";

            // Looks up the download task by the view model's game id; when there is no task, or
            // the task has a null status, the result is "未下载".
            DownloadEntity task = DownloadManager.getManager().getTaskByIdOrUrl("", viewModel.getGameId());
            DownloadStatus status = null;
            if (task != null) {
                status = task.getStatus();
            }
            if (status == null) {
                return "未下载";
            }
            // done maps to "待安装", the seven statuses listed next map to "未下载" (the same label as a
            // missing task), and every other status maps to "下载中".
            return switch (status) {
                case done -> "待安装";
                case cancel, hijack, notfound, uncertificated, unqualified, unavailable, banned ->
                        "未下载";
                default -> "下载中";
            };
        }

        @NotNull
        public final String getButtonText(@Nullable DownloadButton.ButtonStyle style, @NotNull GameDetailViewModel viewModel) {
            // A null style skips the style mapping and defers entirely to getStatusText.
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            if (style == null) {
                return getStatusText(viewModel);
            }
            // The six styles listed first, including FAILURE, all map to "下载中"; LAUNCH_OR_OPEN
            // maps to "已安装"; RESERVABLE and RESERVED map to "预约" and "已预约"; any other style falls
            // through to the download-task status.
            return switch (style) {
                case WAITING, PAUSE, UPDATING, DOWNLOADING_PLUGIN, DOWNLOADING_NORMAL,
                        FAILURE -> "下载中";
                case LAUNCH_OR_OPEN -> "已安装";
                case RESERVABLE -> "预约";
                case RESERVED -> "已预约";
                default -> getStatusText(viewModel);
            };
        }

        /**
         * Ignores the marker and delegates to the no-argument constructor; the static companion
         * field is created through this constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Tracking data of a game detail module.
     */
    public static final class GameDetailModuleTrackData {

        /**
         * Declared first but the ninth constructor argument; the defaulting constructors set it to
         * 0 when bit 256 of the mask is set.
         */
        public int supSequence;

        @NotNull
        public String gameId;

        @NotNull
        public String gameName;

        @NotNull
        public String gameType;

        /**
         * createTrackData always leaves this as "", so it holds a value only after setGameStatus
         * or copy supplies one.
         */
        @NotNull
        public String gameStatus;


        @NotNull
        public String moduleType;

        @NotNull
        public String moduleName;

        // module sequence
        public int sequence;

        @NotNull
        public String subModuleName;

        /**
         * Mask 511 sets all nine bits (2^9 − 1), so every field takes its default of "" or 0 and
         * every null passed here is discarded.
         */
        public GameDetailModuleTrackData() {
            this(null, null, null, null,
                    null, null, 0, null,
                    0, 511, null);
        }

        public GameDetailModuleTrackData(@NotNull String gameId, @NotNull String gameName,
                                         @NotNull String gameType, @NotNull String gameStatus,
                                         @NotNull String moduleType, @NotNull String moduleName,
                                         int sequence, @NotNull String subModuleName,
                                         int supSequence) {
            // This constructor rejects null strings, so the defaulting constructor must replace
            // each null it passes on with "" through its mask.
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

        /**
         * Arguments whose mask bit is clear reach the checking constructor unchanged, so a null
         * string in such a slot still throws there.
         */
        public GameDetailModuleTrackData(String gameId, String gameName, String gameType, String gameStatus, String moduleType, String moduleName,
                                         int sequence, String subModuleName, int supSequence, int mask,
                                         DefaultConstructorMarker marker) {
            // Bit n of mask (1, 2, 4, … 256) selects the default for the n-th parameter, and unset
            // bits keep the argument; the last parameter is unused.
            this((mask & 1) != 0 ? "" : gameId,
                    (mask & 2) != 0 ? "" : gameName,
                    (mask & 4) != 0 ? "" : gameType,
                    (mask & 8) != 0 ? "" : gameStatus,
                    (mask & 16) != 0 ? "" : moduleType,
                    (mask & 32) != 0 ? "" : moduleName,
                    (mask & 64) != 0 ? 0 : sequence, (mask & 128) != 0 ? "" : subModuleName,
                    (mask & 256) != 0 ? 0 : supSequence);
        }

        /**
         * The result is a new object built through copy, so data itself is not modified; a null
         * string in a slot whose bit is clear makes copy throw.
         */
        public static GameDetailModuleTrackData copy$default(GameDetailModuleTrackData data, String gameId, String gameName,
                                                             String gameType, String gameStatus, String moduleType, String moduleName,
                                                             int sequence, String subModuleName, int supSequence, int mask, Object marker) {
            // Here a set bit keeps this instance's field instead of a default. For example, 447
            // (511 − 64) keeps everything except sequence, which takes the sequence argument; marker is unused.
            return data.copy((mask & 1) != 0 ? data.gameId : gameId,
                    (mask & 2) != 0 ? data.gameName : gameName,
                    (mask & 4) != 0 ? data.gameType : gameType,
                    (mask & 8) != 0 ? data.gameStatus : gameStatus,
                    (mask & 16) != 0 ? data.moduleType : moduleType,
                    (mask & 32) != 0 ? data.moduleName : moduleName,
                    (mask & 64) != 0 ? data.sequence : sequence, (mask & 128) != 0 ? data.subModuleName : subModuleName,
                    (mask & 256) != 0 ? data.supSequence : supSequence);
        }

        /**
         * component1 to component9 return the fields in constructor order, which Kotlin
         * destructuring relies on.
         */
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

        // region Getter Setter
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

        /**
         * Setters for string fields reject null, matching hashCode, which calls hashCode on every
         * string field without a null check.
         */
        public final void setGameId(@NotNull String gameId) {
            Intrinsics.checkNotNullParameter(gameId, "<set-?>");
            this.gameId = gameId;
        }

        public final void setGameName(@NotNull String gameName) {
            Intrinsics.checkNotNullParameter(gameName, "<set-?>");
            this.gameName = gameName;
        }

        public final void setGameStatus(@NotNull String gameStatus) {
            Intrinsics.checkNotNullParameter(gameStatus, "<set-?>");
            this.gameStatus = gameStatus;
        }

        public final void setGameType(@NotNull String gameType) {
            Intrinsics.checkNotNullParameter(gameType, "<set-?>");
            this.gameType = gameType;
        }

        public final void setModuleName(@NotNull String moduleName) {
            Intrinsics.checkNotNullParameter(moduleName, "<set-?>");
            this.moduleName = moduleName;
        }

        public final void setModuleType(@NotNull String moduleType) {
            Intrinsics.checkNotNullParameter(moduleType, "<set-?>");
            this.moduleType = moduleType;
        }

        /**
         * Int fields take any value, so their setters do no checking.
         */
        public final void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public final void setSubModuleName(@NotNull String subModuleName) {
            Intrinsics.checkNotNullParameter(subModuleName, "<set-?>");
            this.subModuleName = subModuleName;
        }

        public final void setSupSequence(int supSequence) {
            this.supSequence = supSequence;
        }
        // endregion

        // region Copy, Equals, HashCode, toString
        @NotNull
        public final GameDetailModuleTrackData copy(@NotNull String gameId, @NotNull String gameName,
                                                    @NotNull String gameType, @NotNull String gameStatus,
                                                    @NotNull String moduleType, @NotNull String moduleName,
                                                    int sequence, @NotNull String subModuleName,
                                                    int supSequence) {
            // Builds a new instance through the checking constructor; unlike copy$default, every
            // field must be given explicitly.
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(gameName, "gameName");
            Intrinsics.checkNotNullParameter(gameType, "gameType");
            Intrinsics.checkNotNullParameter(gameStatus, "gameStatus");
            Intrinsics.checkNotNullParameter(moduleType, "moduleType");
            Intrinsics.checkNotNullParameter(moduleName, "moduleName");
            Intrinsics.checkNotNullParameter(subModuleName, "subModuleName");
            return new GameDetailModuleTrackData(gameId, gameName, gameType, gameStatus, moduleType, moduleName, sequence, subModuleName, supSequence);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Returns early on the same reference; otherwise all nine fields must match, strings
            // through Intrinsics.areEqual and ints through !=.
            if (this == other) {
                return true;
            }
            if (!(other instanceof GameDetailModuleTrackData)) {
                return false;
            }
            GameDetailModuleTrackData gameDetailModuleTrackData = (GameDetailModuleTrackData) other;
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
            if (!Intrinsics.areEqual(this.moduleName, gameDetailModuleTrackData.moduleName) || this.sequence != gameDetailModuleTrackData.sequence || !Intrinsics.areEqual(this.subModuleName, gameDetailModuleTrackData.subModuleName) || this.supSequence != gameDetailModuleTrackData.supSequence) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the nine fields in constructor order as h = h * 31 + next, using ints directly
            // and string hash codes otherwise. It covers exactly the fields equals compares, so
            // equal objects hash alike, and int overflow simply wraps.
            return (((((((((((((((this.gameId.hashCode() * 31)
                    + this.gameName.hashCode()) * 31)
                    + this.gameType.hashCode()) * 31)
                    + this.gameStatus.hashCode()) * 31)
                    + this.moduleType.hashCode()) * 31)
                    + this.moduleName.hashCode()) * 31)
                    + this.sequence) * 31)
                    + this.subModuleName.hashCode()) * 31)
                    + this.supSequence;
        }

        @Override
        @NotNull
        public String toString() {
            // Lists all nine fields in constructor order, in the form
            // GameDetailModuleTrackData(gameId=…, …, supSequence=…).
            return "GameDetailModuleTrackData(gameId=" + this.gameId
                    + ", gameName=" + this.gameName
                    + ", gameType=" + this.gameType
                    + ", gameStatus=" + this.gameStatus
                    + ", moduleType=" + this.moduleType
                    + ", moduleName=" + this.moduleName
                    + ", sequence=" + this.sequence
                    + ", subModuleName=" + this.subModuleName
                    + ", supSequence=" + this.supSequence + ')';
        }
        // endregion
    }
}
