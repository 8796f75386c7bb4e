/*
 * Describes one game row of the server calendar: display fields, its server entries with a
 * separate total, and a notify status, mostly filled from the JSON keys in @SerializedName. The
 * full constructor rejects null for the non-null fields. The mask constructor and the no-argument
 * constructor fill defaults, and copy and copy$default build altered copies. equals, hashCode,
 * toString and copy cover the sixteen constructor fields only. startMidnight is set afterwards and
 * is left out of all four. toGameEntity hands the display fields to a GameEntity.
 */
package com.gh.gamecenter.feature.entity;

import com.gh.gamecenter.common.entity.IconFloat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServerCalendarGame {
    @NotNull
    private final String brief;
    @NotNull
    private final String category;
    @NotNull
    private final String icon;
    /**
     * May be null; toGameEntity passes it on unchanged.
     */
    @SerializedName("icon_float")
    @Nullable
    private final IconFloat iconFloat;
    /**
     * Mutable, like subtitle, subtitleStyle and startMidnight; setIconSubscript keeps it non-null.
     */
    @SerializedName("icon_subscript")
    @NotNull
    private String iconSubscript;
    @SerializedName("_id")
    @NotNull
    private final String id;
    /**
     * Defaults to "off" in the mask constructor, as mirrorStatus2 does, while the other non-null
     * strings default to "".
     */
    @SerializedName("mirror_status")
    @NotNull
    private final String mirrorStatus;

    @SerializedName("mirror_status2")
    @NotNull
    private final String mirrorStatus2;
    @NotNull
    private final String name;
    @SerializedName("notify_status")
    @Nullable
    private final String notifyStatus;
    @SerializedName("ori_icon")
    @Nullable
    private final String oriIcon;
    /**
     * Read from the JSON key "_seq" and passed to GameEntity as its sequence.
     */
    @SerializedName("_seq")
    private final int seq;

    /**
     * Defaults to an empty list, not null, in the mask constructor. serversTotal is a separate
     * value and is not computed from this list's size.
     */
    @NotNull
    private final List<ServerCalendarEntity> servers;
    /**
     * Stored as given; nothing in this class checks it against servers.size().
     */
    @SerializedName("servers_total")
    private final int serversTotal;
    /**
     * Not a constructor parameter, so it is set through setStartMidnight. It is excluded from
     * equals, hashCode, toString and copy, and any copy starts with 0.
     */
    private long startMidnight;
    @Nullable
    private String subtitle;
    @SerializedName("subtitle_style")
    @Nullable
    private TagStyleEntity subtitleStyle;

    /**
     * Every non-null parameter is checked before any assignment, so passing null for one of them
     * throws before the object is usable. oriIcon, iconFloat, subtitle, subtitleStyle and
     * notifyStatus may be null.
     */
    public ServerCalendarGame(@NotNull String id, @NotNull String name, @NotNull String category, @NotNull String brief, @NotNull String icon, @Nullable String oriIcon, @NotNull String mirrorStatus, int seq, @Nullable IconFloat iconFloat, @NotNull String mirrorStatus2, @NotNull String iconSubscript, @Nullable String subtitle, @Nullable TagStyleEntity subtitleStyle, @NotNull List<ServerCalendarEntity> servers, int serversTotal, @Nullable String notifyStatus) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(brief, "brief");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(mirrorStatus, "mirrorStatus");
        Intrinsics.checkNotNullParameter(mirrorStatus2, "mirrorStatus2");
        Intrinsics.checkNotNullParameter(iconSubscript, "iconSubscript");
        Intrinsics.checkNotNullParameter(servers, "servers");
        this.id = id;
        this.name = name;
        this.category = category;
        this.brief = brief;
        this.icon = icon;
        this.oriIcon = oriIcon;
        this.mirrorStatus = mirrorStatus;
        this.seq = seq;
        this.iconFloat = iconFloat;
        this.mirrorStatus2 = mirrorStatus2;
        this.iconSubscript = iconSubscript;
        this.subtitle = subtitle;
        this.subtitleStyle = subtitleStyle;
        this.servers = servers;
        this.serversTotal = serversTotal;
        this.notifyStatus = notifyStatus;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getNotifyStatus() {
        return this.notifyStatus;
    }

    @Nullable
    public final String getOriIcon() {
        return this.oriIcon;
    }

    public final int getSeq() {
        return this.seq;
    }

    @NotNull
    public final List<ServerCalendarEntity> getServers() {
        return this.servers;
    }

    public final int getServersTotal() {
        return this.serversTotal;
    }

    public final long getStartMidnight() {
        return this.startMidnight;
    }

    @Nullable
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Nullable
    public final TagStyleEntity getSubtitleStyle() {
        return this.subtitleStyle;
    }

    public final void setIconSubscript(@NotNull String iconSubscript) {
        Intrinsics.checkNotNullParameter(iconSubscript, "<set-?>");
        this.iconSubscript = iconSubscript;
    }

    public final void setStartMidnight(long value) {
        this.startMidnight = value;
    }

    public final void setSubtitle(@Nullable String value) {
        this.subtitle = value;
    }

    public final void setSubtitleStyle(@Nullable TagStyleEntity value) {
        this.subtitleStyle = value;
    }

    /**
     * Creates a GameEntity from id and name, then copies the display fields one by one. servers,
     * serversTotal, notifyStatus and startMidnight are not carried over.
     */
    @NotNull
    public final GameEntity toGameEntity() {
        GameEntity gameEntity = new GameEntity(this.id, this.name);
        gameEntity.setSequence(this.seq);
        gameEntity.setIcon(this.icon);
        gameEntity.setRawIcon(this.oriIcon);
        gameEntity.setIconSubscript(this.iconSubscript);
        gameEntity.setMirrorStatus(this.mirrorStatus);
        gameEntity.setMirrorStatus2(this.mirrorStatus2);
        // A null subtitle is passed as "", so the GameEntity always receives a string.
        String str = this.subtitle;
        if (str == null) {
            str = "";
        }
        gameEntity.setSubtitle(str);
        gameEntity.setSubtitleStyle(this.subtitleStyle);
        gameEntity.setIconFloat(this.iconFloat);
        gameEntity.setBrief(this.brief);
        gameEntity.setCategory(this.category);
        return gameEntity;
    }

    @NotNull
    public final String getBrief() {
        return this.brief;
    }

    @NotNull
    public final String getCategory() {
        return this.category;
    }

    @NotNull
    public final String getIcon() {
        return this.icon;
    }

    @Nullable
    public final IconFloat getIconFloat() {
        return this.iconFloat;
    }

    @NotNull
    public final String getIconSubscript() {
        return this.iconSubscript;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getMirrorStatus() {
        return this.mirrorStatus;
    }

    @NotNull
    public final String getMirrorStatus2() {
        return this.mirrorStatus2;
    }

    /**
     * Each set bit in mask replaces the matching argument, in parameter order from bit 1 for id up
     * to bit 32768 for notifyStatus, with its default. The defaults are "" for the non-null
     * strings, "off" for both mirror statuses, null for nullable fields, 0 for ints and an empty
     * servers list. For example, mask 576 (64 plus 512) sets only the two mirror statuses to
     * "off". The marker is ignored.
     */
    public ServerCalendarGame(String id, String name, String category, String brief, String icon, String oriIcon, String mirrorStatus, int seq, IconFloat iconFloat, String mirrorStatus2, String iconSubscript, String subtitle, TagStyleEntity subtitleStyle, List servers, int serversTotal, String notifyStatus, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : category, (mask & 8) != 0 ? "" : brief, (mask & 16) != 0 ? "" : icon, (mask & 32) != 0 ? null : oriIcon, (mask & 64) != 0 ? "off" : mirrorStatus, (mask & 128) != 0 ? 0 : seq, (mask & 256) != 0 ? null : iconFloat, (mask & 512) != 0 ? "off" : mirrorStatus2, (mask & 1024) != 0 ? "" : iconSubscript, (mask & 2048) != 0 ? "" : subtitle, (mask & 4096) != 0 ? null : subtitleStyle, (mask & 8192) != 0 ? CollectionsKt.emptyList() : servers, (mask & 16384) != 0 ? 0 : serversTotal, (mask & 32768) != 0 ? null : notifyStatus);
    }

    /**
     * Mask 65535 sets all sixteen bits, so every field takes its default and the null arguments
     * are never used.
     */
    public ServerCalendarGame() {
        this(null, null, null, null, null, null, null, 0, null, null, null, null, null, null, 0, null, 65535, null);
    }

    /**
     * Works the opposite way to the mask constructor: a set bit keeps the current field of
     * serverCalendarGame instead of the argument. For example, mask 65533 (every bit except 2)
     * copies everything but name, which takes the name argument. The marker is ignored.
     */
    public static ServerCalendarGame copy$default(ServerCalendarGame serverCalendarGame, String id, String name, String category, String brief, String icon, String oriIcon, String mirrorStatus, int seq, IconFloat iconFloat, String mirrorStatus2, String iconSubscript, String subtitle, TagStyleEntity subtitleStyle, List servers, int serversTotal, String notifyStatus, int mask, Object marker) {
        return serverCalendarGame.copy((mask & 1) != 0 ? serverCalendarGame.id : id, (mask & 2) != 0 ? serverCalendarGame.name : name, (mask & 4) != 0 ? serverCalendarGame.category : category, (mask & 8) != 0 ? serverCalendarGame.brief : brief, (mask & 16) != 0 ? serverCalendarGame.icon : icon, (mask & 32) != 0 ? serverCalendarGame.oriIcon : oriIcon, (mask & 64) != 0 ? serverCalendarGame.mirrorStatus : mirrorStatus, (mask & 128) != 0 ? serverCalendarGame.seq : seq, (mask & 256) != 0 ? serverCalendarGame.iconFloat : iconFloat, (mask & 512) != 0 ? serverCalendarGame.mirrorStatus2 : mirrorStatus2, (mask & 1024) != 0 ? serverCalendarGame.iconSubscript : iconSubscript, (mask & 2048) != 0 ? serverCalendarGame.subtitle : subtitle, (mask & 4096) != 0 ? serverCalendarGame.subtitleStyle : subtitleStyle, (mask & 8192) != 0 ? serverCalendarGame.servers : servers, (mask & 16384) != 0 ? serverCalendarGame.serversTotal : serversTotal, (mask & 32768) != 0 ? serverCalendarGame.notifyStatus : notifyStatus);
    }

    /**
     * This and the other alias getters, such as getMirrorStatus2Text and getServerList, return the
     * same fields as the plain getters with no conversion.
     */
    @NotNull
    public final String getGameId() {
        return this.id;
    }

    @NotNull
    public final String getMirrorStatus2Text() {
        return this.mirrorStatus2;
    }

    @NotNull
    public final String getIconSubscriptText() {
        return this.iconSubscript;
    }

    @Nullable
    public final String getSubtitleText() {
        return this.subtitle;
    }

    @Nullable
    public final TagStyleEntity getSubtitleStyleTag() {
        return this.subtitleStyle;
    }

    /**
     * Compares the sixteen constructor fields in order and returns at the first difference;
     * startMidnight is not compared.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerCalendarGame)) {
            return false;
        }
        ServerCalendarGame serverCalendarGame = (ServerCalendarGame) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, which matters
        // for the nullable fields.
        if (!Intrinsics.areEqual(this.id, serverCalendarGame.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, serverCalendarGame.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, serverCalendarGame.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brief, serverCalendarGame.brief)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, serverCalendarGame.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oriIcon, serverCalendarGame.oriIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mirrorStatus, serverCalendarGame.mirrorStatus)) {
            return false;
        }
        // seq and serversTotal are primitives, so they are compared with != instead of areEqual.
        if (this.seq != serverCalendarGame.seq) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconFloat, serverCalendarGame.iconFloat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mirrorStatus2, serverCalendarGame.mirrorStatus2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconSubscript, serverCalendarGame.iconSubscript)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, serverCalendarGame.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitleStyle, serverCalendarGame.subtitleStyle)) {
            return false;
        }
        // The lists are compared element by element through the elements' own equals.
        if (!Intrinsics.areEqual(this.servers, serverCalendarGame.servers)) {
            return false;
        }
        if (this.serversTotal != serverCalendarGame.serversTotal) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notifyStatus, serverCalendarGame.notifyStatus)) {
            return false;
        }
        return true;
    }

    @NotNull
    public final List<ServerCalendarEntity> getServerList() {
        return this.servers;
    }

    public final int getServersCount() {
        return this.serversTotal;
    }

    @Nullable
    public final String getNotifyStatusText() {
        return this.notifyStatus;
    }

    /**
     * Folds the same sixteen fields as equals with multiplier 31, so equal objects get equal
     * hashes.
     */
    @Override
    public int hashCode() {
        // Each step is h = h * 31 + fieldHash. A null field adds 0, and the ints add their value,
        // e.g. id hash 1 and name hash 2 give 1 * 31 + 2 = 33 after the first step. Overflow wraps
        // silently.
        int iHashCode = ((((((((((((((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.category.hashCode()) * 31 + this.brief.hashCode()) * 31 + this.icon.hashCode()) * 31 + (this.oriIcon == null ? 0 : this.oriIcon.hashCode())) * 31 + this.mirrorStatus.hashCode()) * 31 + this.seq) * 31 + (this.iconFloat == null ? 0 : this.iconFloat.hashCode())) * 31 + this.mirrorStatus2.hashCode()) * 31 + this.iconSubscript.hashCode()) * 31 + (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 31 + (this.subtitleStyle == null ? 0 : this.subtitleStyle.hashCode())) * 31 + this.servers.hashCode()) * 31 + this.serversTotal) * 31;
        String notifyStatus = this.notifyStatus;
        // notifyStatus is added without another multiply because the final * 31 was already
        // applied above.
        return iHashCode + (notifyStatus != null ? notifyStatus.hashCode() : 0);
    }

    @NotNull
    public final String getGameName() {
        return this.name;
    }

    @NotNull
    public final String getCategoryName() {
        return this.category;
    }

    @NotNull
    public final String getBriefText() {
        return this.brief;
    }

    @NotNull
    public final String getIconUrl() {
        return this.icon;
    }

    @Nullable
    public final String getOriIconUrl() {
        return this.oriIcon;
    }

    @NotNull
    public final String getMirrorStatusText() {
        return this.mirrorStatus;
    }

    public final int getSeqNumber() {
        return this.seq;
    }

    @Nullable
    public final IconFloat getIconFloatValue() {
        return this.iconFloat;
    }

    /**
     * Runs the same null checks as the constructor, then builds a new instance. The servers list
     * object is passed as is, so the copy and this object hold the same list.
     */
    @NotNull
    public final ServerCalendarGame copy(@NotNull String id, @NotNull String name, @NotNull String category, @NotNull String brief, @NotNull String icon, @Nullable String oriIcon, @NotNull String mirrorStatus, int seq, @Nullable IconFloat iconFloat, @NotNull String mirrorStatus2, @NotNull String iconSubscript, @Nullable String subtitle, @Nullable TagStyleEntity subtitleStyle, @NotNull List<ServerCalendarEntity> servers, int serversTotal, @Nullable String notifyStatus) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(brief, "brief");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(mirrorStatus, "mirrorStatus");
        Intrinsics.checkNotNullParameter(mirrorStatus2, "mirrorStatus2");
        Intrinsics.checkNotNullParameter(iconSubscript, "iconSubscript");
        Intrinsics.checkNotNullParameter(servers, "servers");
        return new ServerCalendarGame(id, name, category, brief, icon, oriIcon, mirrorStatus, seq, iconFloat, mirrorStatus2, iconSubscript, subtitle, subtitleStyle, servers, serversTotal, notifyStatus);
    }

    /**
     * Lists the sixteen constructor fields in order; servers prints through each element's
     * toString.
     */
    @Override
    @NotNull
    public String toString() {
        return "ServerCalendarGame(id=" + this.id + ", name=" + this.name + ", category=" + this.category + ", brief=" + this.brief + ", icon=" + this.icon + ", oriIcon=" + this.oriIcon + ", mirrorStatus=" + this.mirrorStatus + ", seq=" + this.seq + ", iconFloat=" + this.iconFloat + ", mirrorStatus2=" + this.mirrorStatus2 + ", iconSubscript=" + this.iconSubscript + ", subtitle=" + this.subtitle + ", subtitleStyle=" + this.subtitleStyle + ", servers=" + this.servers + ", serversTotal=" + this.serversTotal + ", notifyStatus=" + this.notifyStatus + ")";
    }
}
