package com.gh.gamecenter.gamedetail.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SimpleGame;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class GameDetailSetting {
    /**
     * One entry of item: a type string paired with its Order.
     */
    public static final class GameDetailItemSetting {
        public GameDetailItemSetting(String str, Order order, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 defaults type to "". Bit 2 builds a new Order on every call, so defaulted
            // entries never share one Order instance.
            this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? new Order(0, 0, 0, 7, (DefaultConstructorMarker) null) : order);
        }

        @NotNull
        public final Order getOrder() {
            return this.order;
        }

        @NotNull
        public final String getType() {
            return this.type;
        }

        @NotNull
        private final String type;
        @NotNull
        private final Order order;

        public GameDetailItemSetting(@NotNull String str, @NotNull Order order2) {
            Intrinsics.checkNotNullParameter(str, "type");
            Intrinsics.checkNotNullParameter(order2, "order");
            this.type = str;
            this.order = order2;
        }

        public GameDetailItemSetting() {
            // Mask 3 applies both defaults.
            this((String) null, (Order) null, 3, (DefaultConstructorMarker) null);
        }
    }

    @SerializedName("download_position_link")
    @Nullable
    private final LinkEntity downloadPositionLink;

    @SerializedName("update_download_position_link")
    @Nullable
    private final LinkEntity updateDownloadPositionLink;

    /**
     * The JSON key is _seq, not shortId.
     */
    @SerializedName("_seq")
    @NotNull
    private final String shortId;

    @SerializedName("appointment_switch_status")
    private boolean appointmentSwitchStatus;

    @SerializedName("smooth_relation_game")
    @Nullable
    private SimpleGame smoothRelatedGame;

    @SerializedName("detail_dialogs")
    @NotNull
    private ArrayList<GameEntity.Dialog> detailDialogs;
    @NotNull
    private final List<GameDetailItemSetting> item;

    @SerializedName("dsp_game_package")
    @Nullable
    private final String dspGamePackage;

    /**
     * shortId, detailDialogs and item must be non-null or this throws; the other arguments may be
     * null.
     */
    public GameDetailSetting(@Nullable LinkEntity linkEntity, @Nullable LinkEntity linkEntity2, @NotNull String str, boolean z, @Nullable SimpleGame simpleGame, @NotNull ArrayList<GameEntity.Dialog> arrayList, @NotNull List<GameDetailItemSetting> list, @Nullable String str2) {
        Intrinsics.checkNotNullParameter(str, "shortId");
        Intrinsics.checkNotNullParameter(arrayList, "detailDialogs");
        Intrinsics.checkNotNullParameter(list, "item");
        this.downloadPositionLink = linkEntity;
        this.updateDownloadPositionLink = linkEntity2;
        this.shortId = str;
        this.appointmentSwitchStatus = z;
        this.smoothRelatedGame = simpleGame;
        this.detailDialogs = arrayList;
        this.item = list;
        this.dspGamePackage = str2;
    }

    public final boolean getAppointmentSwitchStatus() {
        return this.appointmentSwitchStatus;
    }

    public final void setAppointmentSwitchStatus(boolean z) {
        this.appointmentSwitchStatus = z;
    }

    @NotNull
    public final ArrayList<GameEntity.Dialog> getDetailDialogs() {
        return this.detailDialogs;
    }

    public final void setDetailDialogs(@NotNull ArrayList<GameEntity.Dialog> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.detailDialogs = arrayList;
    }

    @Nullable
    public final LinkEntity getDownloadPositionLink() {
        return this.downloadPositionLink;
    }

    @Nullable
    public final String getDspGamePackage() {
        return this.dspGamePackage;
    }

    @NotNull
    public final List<GameDetailItemSetting> getItem() {
        return this.item;
    }

    @NotNull
    public final String getShortId() {
        return this.shortId;
    }

    @Nullable
    public final SimpleGame getSmoothRelatedGame() {
        return this.smoothRelatedGame;
    }

    public final void setSmoothRelatedGame(@Nullable SimpleGame simpleGame) {
        this.smoothRelatedGame = simpleGame;
    }

    @Nullable
    public final LinkEntity getUpdateDownloadPositionLink() {
        return this.updateDownloadPositionLink;
    }

    public GameDetailSetting() {
        // Mask 255 sets all eight bits, so every field takes its default. Gson builds instances
        // through this constructor, so keys absent from the JSON keep these defaults.
        this((LinkEntity) null, (LinkEntity) null, (String) null, false, (SimpleGame) null, (ArrayList) null, (List) null, (String) null, 255, (DefaultConstructorMarker) null);
    }

    public GameDetailSetting(LinkEntity linkEntity, LinkEntity linkEntity2, String str, boolean z, SimpleGame simpleGame, ArrayList arrayList, List list, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // detailDialogs defaults to a fresh mutable ArrayList for each instance. item defaults to
        // Kotlin's read-only empty list, which rejects additions.
        this((i & 1) != 0 ? null : linkEntity, (i & 2) != 0 ? null : linkEntity2, (i & 4) != 0 ? "" : str, (i & 8) != 0 ? false : z, (i & 16) != 0 ? null : simpleGame, (i & 32) != 0 ? new ArrayList() : arrayList, (i & 64) != 0 ? CollectionsKt.emptyList() : list, (i & 128) != 0 ? null : str2);
    }
}
