/*
 * Holds the per-game settings of a game detail page, which Gson fills from keys such as _seq,
 * detail_dialogs and dsp_game_package, plus a list of GameDetailItemSetting entries that each pair
 * a type string with an Order. Most fields are final, while appointmentSwitchStatus,
 * smoothRelatedGame and detailDialogs have setters. Both no-arg constructors go through mask
 * constructors that fill in defaults, so when a key is missing, shortId, detailDialogs and item
 * still hold non-null empty values. Neither class here overrides equals or hashCode, so instances
 * compare by identity.
 */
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
    public static final class GameDetailItemSetting {
        public GameDetailItemSetting(String type, Order order, int mask, DefaultConstructorMarker marker) {
            // Bit 1 gives type ""; bit 2 builds a new Order through its own mask constructor with
            // mask 7, so each default item gets its own Order instance.
            this((mask & 1) != 0 ? "" : type, (mask & 2) != 0 ? new Order(0, 0, 0, 7, (DefaultConstructorMarker) null) : order);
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

        /**
         * Throws if type or order is null.
         */
        public GameDetailItemSetting(@NotNull String type, @NotNull Order order) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(order, "order");
            this.type = type;
            this.order = order;
        }

        public GameDetailItemSetting() {
            this((String) null, (Order) null, 3, (DefaultConstructorMarker) null);
        }
    }

    @SerializedName("download_position_link")
    @Nullable
    private final LinkEntity downloadPositionLink;

    @SerializedName("update_download_position_link")
    @Nullable
    private final LinkEntity updateDownloadPositionLink;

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
    /**
     * Final with no setter; getItem returns this list itself.
     */
    @NotNull
    private final List<GameDetailItemSetting> item;

    @SerializedName("dsp_game_package")
    @Nullable
    private final String dspGamePackage;

    /**
     * Throws if shortId, detailDialogs or item is null; the other reference arguments may be null.
     */
    public GameDetailSetting(@Nullable LinkEntity downloadPositionLink, @Nullable LinkEntity updateDownloadPositionLink, @NotNull String shortId, boolean appointmentSwitchStatus, @Nullable SimpleGame smoothRelatedGame, @NotNull ArrayList<GameEntity.Dialog> detailDialogs, @NotNull List<GameDetailItemSetting> item, @Nullable String dspGamePackage) {
        Intrinsics.checkNotNullParameter(shortId, "shortId");
        Intrinsics.checkNotNullParameter(detailDialogs, "detailDialogs");
        Intrinsics.checkNotNullParameter(item, "item");
        this.downloadPositionLink = downloadPositionLink;
        this.updateDownloadPositionLink = updateDownloadPositionLink;
        this.shortId = shortId;
        this.appointmentSwitchStatus = appointmentSwitchStatus;
        this.smoothRelatedGame = smoothRelatedGame;
        this.detailDialogs = detailDialogs;
        this.item = item;
        this.dspGamePackage = dspGamePackage;
    }

    public final boolean getAppointmentSwitchStatus() {
        return this.appointmentSwitchStatus;
    }

    public final void setAppointmentSwitchStatus(boolean appointmentSwitchStatus) {
        this.appointmentSwitchStatus = appointmentSwitchStatus;
    }

    @NotNull
    public final ArrayList<GameEntity.Dialog> getDetailDialogs() {
        return this.detailDialogs;
    }

    public final void setDetailDialogs(@NotNull ArrayList<GameEntity.Dialog> detailDialogs) {
        Intrinsics.checkNotNullParameter(detailDialogs, "<set-?>");
        this.detailDialogs = detailDialogs;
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

    public final void setSmoothRelatedGame(@Nullable SimpleGame smoothRelatedGame) {
        this.smoothRelatedGame = smoothRelatedGame;
    }

    @Nullable
    public final LinkEntity getUpdateDownloadPositionLink() {
        return this.updateDownloadPositionLink;
    }

    public GameDetailSetting() {
        // Mask 255 sets all eight bits, so every field takes its default.
        this((LinkEntity) null, (LinkEntity) null, (String) null, false, (SimpleGame) null, (ArrayList) null, (List) null, (String) null, 255, (DefaultConstructorMarker) null);
    }

    public GameDetailSetting(LinkEntity downloadPositionLink, LinkEntity updateDownloadPositionLink, String shortId, boolean appointmentSwitchStatus, SimpleGame smoothRelatedGame, ArrayList detailDialogs, List item, String dspGamePackage, int mask, DefaultConstructorMarker marker) {
        // detailDialogs defaults to a new ArrayList for each instance, so adding dialogs to one
        // default setting does not affect another; item defaults to Kotlin's empty list, which
        // rejects additions.
        this((mask & 1) != 0 ? null : downloadPositionLink, (mask & 2) != 0 ? null : updateDownloadPositionLink, (mask & 4) != 0 ? "" : shortId, (mask & 8) != 0 ? false : appointmentSwitchStatus, (mask & 16) != 0 ? null : smoothRelatedGame, (mask & 32) != 0 ? new ArrayList() : detailDialogs, (mask & 64) != 0 ? CollectionsKt.emptyList() : item, (mask & 128) != 0 ? null : dspGamePackage);
    }
}
