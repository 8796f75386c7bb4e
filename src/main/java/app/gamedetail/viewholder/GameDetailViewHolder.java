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

import app.meta.i_2;

import gamedetail.GameDetailViewModel;

import annotations3.l_2;
import annotations3.m_2;

import zb0.l0_2;
import zb0.w_2;

/**
 * data stays null until bindData or setData runs, and every getter below falls back to "" or 0
 * when it is null.
 */
public abstract class GameDetailViewHolder extends RecyclerView.ViewHolder {

    /**
     * Refers to the same view as RecyclerView.ViewHolder.itemView; this field hides the inherited
     * one.
     */
    @l_2
    public final View itemView;

    @m_2
    public GameDetailData data;

    @l_2
    public final GameDetailViewModel viewModel;

    /**
     * Null when the item has no download button, in which case getButtonText resolves the label
     * from download status.
     */
    @m_2
    public final DownloadButton downloadButton;

    @l_2
    public final Context context;

    @l_2
    public static final Companion companion = new Companion(null);

    /**
     * @param itemView the view of this view holder
     */
    public GameDetailViewHolder(@l_2 View itemView,
                                @m_2 DownloadButton downloadButton,
                                @l_2 GameDetailViewModel viewModel) {
        super(itemView);
        l0_2.p(itemView, "itemView");
        l0_2.p(viewModel, "viewModel");
        this.itemView = itemView;

        this.downloadButton = downloadButton;
        // game detail viewModel
        this.viewModel = viewModel;
        // get Context
        Context context = itemView.getContext();
        l0_2.o(context, "getContext(...)");
        this.context = context;
    }


    /**
     * @param data data to bind
     */
    @i_2
    public void bindData(@l_2 GameDetailData data) {
        // An override that skips this call leaves data null, so getModuleType returns "" and
        // getSequence returns 0.
        l0_2.p(data, "data");
        this.data = data;
    }

    @l_2
    public final GameDetailModuleTrackData createTrackData() {
        // Mask 424 = 8 + 32 + 128 + 256, so gameStatus, moduleName and subModuleName become "" and
        // supSequence becomes 0, replacing the nulls and the 0 passed here.
        return new GameDetailModuleTrackData(getGameId(),
                getGameName(), getGameType(), null,
                getModuleType(), null, getSequence(),
                null, 0, 424, null);
    }

    // region Getter
    @l_2
    public final Context getContext23() {
        return this.context;
    }

    @m_2
    public final DownloadButton getDownloadButton() {
        return this.downloadButton;
    }

    @l_2
    public final String getGameId() {
        // Returns "" when no game is loaded or the game has no id, and never returns null.
        GameEntity entity = this.viewModel.getGame();
        if (entity != null) {
            String s = entity.getId();
            if (s != null) {
                return s;
            }
        }
        return "";
    }

    @l_2
    public final String getGameName() {
        // Uses the same fallback as getGameId: "" when the game or its name is null.
        GameEntity entity = this.viewModel.getGame();
        if (entity != null) {
            String s = entity.getName();
            if (s != null) {
                return s;
            }
        }
        return "";
    }

    @l_2
    public final String getButtonText() {
        Companion companionInstance = companion;
        DownloadButton button = this.downloadButton;
        // A missing button is treated like a null style, which is then resolved through download
        // status.
        return companionInstance.getButtonText(button != null ? button.getButtonStyle() : null, this.viewModel);
    }

    @l_2
    public final String getGameType() {
        // Uses the same fallback as getGameId: "" when the game or its category is null.
        GameEntity entity = this.viewModel.getGame();
        if (entity != null) {
            String s = entity.getCategory();
            if (s != null) {
                return s;
            }
        }
        return "";
    }

    @m_2
    public final GameDetailData getData() {
        return this.data;
    }

    @l_2
    public final View getItemView() {
        return this.itemView;
    }

    @l_2
    public final String getModuleType() {
        GameDetailData data = this.data;
        if (data != null) {
            String s = data.getType();
            if (s != null) {
                return s;
            }
        }
        return "";
    }

    public final int getSequence() {
        GameDetailData data = this.data;
        // The sequence is one-based, so position 0 gives 1; a value of 0 means no data is bound.
        return data != null ? data.getPosition() + 1 : 0;
    }

    /**
     * @return the [GameDetailViewModel]
     */
    @l_2
    public final GameDetailViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * set data, data may be null
     *
     * @param data new data
     */
    public final void setData(@m_2 GameDetailData data) {
        // Unlike bindData, this accepts null, which resets the module type to "" and the sequence
        // to 0.
        this.data = data;
    }
    // endregion

    public static final class Companion {
        public Companion() {
        }

        /**
         * Order matters: updates are checked first, and if one exists the download task is never
         * consulted.
         */
        public final String getStatusText(GameDetailViewModel viewModel) {
            viewModel.checkUpdates();
            if (viewModel.hasUpdate()) return "已安装";

            DownloadEntity task = DownloadManager.getManager().getTaskByIdOrUrl("", viewModel.getGameId());
            DownloadStatus status = null;
            if (task != null) {
                status = task.getStatus();
            }
            // This check must come before the switch, because switching on a null enum throws
            // NullPointerException; a missing task counts the same as no status.
            if (status == null) {
                return "未下载";
            }
            return switch (status) {
                case done -> "待安装";
                case cancel, hijack, notfound, uncertificated, unqualified, unavailable, banned ->
                        "未下载";
                // Any status not listed above, including ones added later, gets the label "下载中".
                default -> "下载中";
            };
        }

        @l_2
        public final String getButtonText(@m_2 DownloadButton.ButtonStyle style, @l_2 GameDetailViewModel viewModel) {
            l0_2.p(viewModel, "viewModel");
            // This check must come before the switch, because switching on a null enum throws
            // NullPointerException.
            if (style == null) {
                return getStatusText(viewModel);
            }
            return switch (style) {
                // FAILURE shares the label used for downloading.
                case WAITING, PAUSE, UPDATING, DOWNLOADING_PLUGIN, DOWNLOADING_NORMAL,
                        FAILURE -> "下载中";
                case LAUNCH_OR_OPEN -> "已安装";
                case RESERVABLE -> "预约";
                case RESERVED -> "已预约";
                // Styles not listed above defer to download status rather than to a fixed label.
                default -> getStatusText(viewModel);
            };
        }

        /**
         * Delegates to the no-argument constructor, and the argument is ignored.
         */
        public Companion(w_2 marker) {
            this();
        }
    }

    /**
     * Tracking data of a game detail module.
     */
    public static final class GameDetailModuleTrackData {

        public int supSequence;

        @l_2
        public String gameId;

        @l_2
        public String gameName;

        @l_2
        public String gameType;

        @l_2
        public String gameStatus;


        @l_2
        public String moduleType;

        @l_2
        public String moduleName;

        // module sequence
        public int sequence;

        @l_2
        public String subModuleName;

        public GameDetailModuleTrackData() {
            // 511 sets all nine mask bits, so every string becomes "" and both ints become 0.
            this(null, null, null, null,
                    null, null, 0, null,
                    0, 511, null);
        }

        public GameDetailModuleTrackData(@l_2 String gameId, @l_2 String gameName,
                                         @l_2 String gameType, @l_2 String gameStatus,
                                         @l_2 String moduleType, @l_2 String moduleName,
                                         int sequence, @l_2 String subModuleName,
                                         int supSequence) {
            l0_2.p(gameId, "gameId");
            l0_2.p(gameName, "gameName");
            l0_2.p(gameType, "gameType");
            l0_2.p(gameStatus, "gameStatus");
            l0_2.p(moduleType, "moduleType");
            l0_2.p(moduleName, "moduleName");
            l0_2.p(subModuleName, "subModuleName");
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

        public GameDetailModuleTrackData(String str, String str2, String str3, String str4, String str5, String str6,
                                         int i, String str7, int i2, int i3,
                                         w_2 defaultConstructorMarker) {
            // Bit n of i3 (1, 2, 4, … 256) selects the default for the n-th parameter, and unset
            // bits keep the argument; the last parameter is unused.
            this((i3 & 1) != 0 ? "" : str,
                    (i3 & 2) != 0 ? "" : str2,
                    (i3 & 4) != 0 ? "" : str3,
                    (i3 & 8) != 0 ? "" : str4,
                    (i3 & 16) != 0 ? "" : str5,
                    (i3 & 32) != 0 ? "" : str6,
                    (i3 & 64) != 0 ? 0 : i, (i3 & 128) != 0 ? "" : str7,
                    (i3 & 256) != 0 ? 0 : i2);
        }

        public static GameDetailModuleTrackData copy$default(GameDetailModuleTrackData data, String str, String str2,
                                                             String str3, String str4, String str5, String str6,
                                                             int i, String str7, int i2, int i3, Object obj) {
            // Here a set bit keeps this instance's field instead of a default. For example, 447
            // (511 − 64) keeps everything except sequence, which takes i; obj is unused.
            return data.copy((i3 & 1) != 0 ? data.gameId : str,
                    (i3 & 2) != 0 ? data.gameName : str2,
                    (i3 & 4) != 0 ? data.gameType : str3,
                    (i3 & 8) != 0 ? data.gameStatus : str4,
                    (i3 & 16) != 0 ? data.moduleType : str5,
                    (i3 & 32) != 0 ? data.moduleName : str6,
                    (i3 & 64) != 0 ? data.sequence : i, (i3 & 128) != 0 ? data.subModuleName : str7,
                    (i3 & 256) != 0 ? data.supSequence : i2);
        }

        /**
         * component1 through component9 follow the constructor's parameter order, so reordering
         * parameters must keep them aligned.
         */
        @l_2
        public final String component1() {
            return this.gameId;
        }

        @l_2
        public final String component2() {
            return this.gameName;
        }

        @l_2
        public final String component3() {
            return this.gameType;
        }

        @l_2
        public final String component4() {
            return this.gameStatus;
        }

        @l_2
        public final String component5() {
            return this.moduleType;
        }

        @l_2
        public final String component6() {
            return this.moduleName;
        }

        public final int component7() {
            return this.sequence;
        }

        @l_2
        public final String component8() {
            return this.subModuleName;
        }

        public final int component9() {
            return this.supSequence;
        }

        // region Getter Setter
        @l_2
        public final String getGameId() {
            return this.gameId;
        }

        @l_2
        public final String getGameName() {
            return this.gameName;
        }

        @l_2
        public final String getGameStatus() {
            return this.gameStatus;
        }

        @l_2
        public final String getGameType() {
            return this.gameType;
        }

        @l_2
        public final String getModuleName() {
            return this.moduleName;
        }

        @l_2
        public final String getModuleType() {
            return this.moduleType;
        }

        public final int getSequence() {
            return this.sequence;
        }

        @l_2
        public final String getSubModuleName() {
            return this.subModuleName;
        }

        public final int getSupSequence() {
            return this.supSequence;
        }

        public final void setGameId(@l_2 String str) {
            l0_2.p(str, "<set-?>");
            this.gameId = str;
        }

        public final void setGameName(@l_2 String str) {
            l0_2.p(str, "<set-?>");
            this.gameName = str;
        }

        public final void setGameStatus(@l_2 String str) {
            l0_2.p(str, "<set-?>");
            this.gameStatus = str;
        }

        public final void setGameType(@l_2 String str) {
            l0_2.p(str, "<set-?>");
            this.gameType = str;
        }

        public final void setModuleName(@l_2 String str) {
            l0_2.p(str, "<set-?>");
            this.moduleName = str;
        }

        public final void setModuleType(@l_2 String str) {
            l0_2.p(str, "<set-?>");
            this.moduleType = str;
        }

        public final void setSequence(int i) {
            this.sequence = i;
        }

        public final void setSubModuleName(@l_2 String str) {
            l0_2.p(str, "<set-?>");
            this.subModuleName = str;
        }

        public final void setSupSequence(int i) {
            this.supSequence = i;
        }
        // endregion

        // region Copy, Equals, HashCode, toString
        @l_2
        public final GameDetailModuleTrackData copy(@l_2 String gameId, @l_2 String gameName,
                                                    @l_2 String gameType, @l_2 String gameStatus,
                                                    @l_2 String moduleType, @l_2 String moduleName,
                                                    int sequence, @l_2 String subModuleName,
                                                    int supSequence) {
            l0_2.p(gameId, "gameId");
            l0_2.p(gameName, "gameName");
            l0_2.p(gameType, "gameType");
            l0_2.p(gameStatus, "gameStatus");
            l0_2.p(moduleType, "moduleType");
            l0_2.p(moduleName, "moduleName");
            l0_2.p(subModuleName, "subModuleName");
            return new GameDetailModuleTrackData(gameId, gameName, gameType, gameStatus, moduleType, moduleName, sequence, subModuleName, supSequence);
        }

        @Override
        public boolean equals(@m_2 Object obj) {
            // Compares all nine fields, and hashCode must cover exactly the same set.
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GameDetailModuleTrackData)) {
                return false;
            }
            GameDetailModuleTrackData gameDetailModuleTrackData = (GameDetailModuleTrackData) obj;
            if (!l0_2.g(this.gameId, gameDetailModuleTrackData.gameId)) {
                return false;
            }
            if (!l0_2.g(this.gameName, gameDetailModuleTrackData.gameName)) {
                return false;
            }
            if (!l0_2.g(this.gameType, gameDetailModuleTrackData.gameType)) {
                return false;
            }
            if (!l0_2.g(this.gameStatus, gameDetailModuleTrackData.gameStatus)) {
                return false;
            }
            if (!l0_2.g(this.moduleType, gameDetailModuleTrackData.moduleType)) {
                return false;
            }
            if (!l0_2.g(this.moduleName, gameDetailModuleTrackData.moduleName) || this.sequence != gameDetailModuleTrackData.sequence || !l0_2.g(this.subModuleName, gameDetailModuleTrackData.subModuleName) || this.supSequence != gameDetailModuleTrackData.supSequence) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A 31-based fold over the same fields as equals, in constructor order; a null string
            // field would throw NullPointerException here.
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
        @l_2
        public String toString() {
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
