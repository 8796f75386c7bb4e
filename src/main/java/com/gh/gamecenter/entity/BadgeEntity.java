package com.gh.gamecenter.entity;

import com.gh.gamecenter.entity.BadgeAction;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Badge data. equals, hashCode and toString cover all nine fields. Only wear is final and has no
 * setter, so copy is the only way to get a badge with a different wear value.
 */
public final class BadgeEntity {
    @SerializedName("_id")
    @NotNull
    private String id;
    private int expire;
    @NotNull
    private String icon;
    @NotNull
    private String name;
    private int time;

    private final boolean wear;// 是否佩戴

    @NotNull
    private String image;
    @Nullable
    private List<BadgeAction> actions;
    @Nullable
    private BadgeReceive receive;// 领取记录

    public BadgeEntity(@NotNull String id, int expire, @NotNull String icon, @NotNull String name, int time, boolean wear, @NotNull String image, @Nullable List<BadgeAction> actions, @Nullable BadgeReceive receive) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(image, "image");
        this.id = id;
        this.expire = expire;
        this.icon = icon;
        this.name = name;
        this.time = time;
        this.wear = wear;
        this.image = image;
        this.actions = actions;
        this.receive = receive;
    }

    public final void setReceive(@Nullable BadgeReceive badgeReceive){
        this.receive = badgeReceive;
    }

    public final void setTime(int i){
        this.time = i;
    }

    @Nullable
    public final List<BadgeAction> getActions() {
        return this.actions;
    }

    public final int getExpire() {
        return this.expire;
    }

    @NotNull
    public final String getIcon() {
        return this.icon;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getImage() {
        return this.image;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final BadgeReceive getReceive() {
        return this.receive;
    }

    public final int getTime() {
        return this.time;
    }

    public final boolean isWear() {
        return this.wear;
    }

    public final void setActions(@Nullable List<BadgeAction> list) {
        this.actions = list;
    }

    public final void setExpire(int i) {
        this.expire = i;
    }

    public final void setIcon(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.icon = str;
    }

    public final void setId(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.id = str;
    }

    public final void setImage(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.image = str;
    }

    public final void setName(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.name = str;
    }

    // Bits of i mark the arguments that take their default values
    public BadgeEntity(String id, int expire, String icon, String name, int time, boolean wear, String image, List list, BadgeReceive receive, int i, DefaultConstructorMarker marker) {
        // Mask bits 1 to 256 stand for id, expire, icon, name, time, wear, image, actions and
        // receive, in that order. A set bit gives the default: "" for strings, 0 for ints, false
        // for wear and null for the list and receive. The "== 0" tests are written the other way
        // round but follow the same rule.
        this((i & 1) != 0 ? "" : id, (i & 2) != 0 ? 0 : expire, (i & 4) != 0 ? "" : icon, (i & 8) != 0 ? "" : name, (i & 16) != 0 ? 0 : time, (i & 32) == 0 ? wear : false, (i & 64) == 0 ? image : "", (i & 128) != 0 ? null : list, (i & 256) == 0 ? receive : null);
    }

    public BadgeEntity() {
        // 511 is 2^9 − 1 and sets all nine bits, so every field takes its default.
        this(null, 0, null, null, 0, false, null, null, null, 511, null);
    }

    public static /* synthetic */ BadgeEntity copy$default(BadgeEntity badgeEntity, String str, int i, String str2, String str3, int i2, boolean z, String str4, List list, BadgeReceive badgeReceive, int i3, Object obj) {
        // A set bit keeps this badge's value for that field. For example, mask 509 (511 without
        // bit 2) copies everything except expire, which comes from the argument.
        return badgeEntity.copy((i3 & 1) != 0 ? badgeEntity.id : str, (i3 & 2) != 0 ? badgeEntity.expire : i, (i3 & 4) != 0 ? badgeEntity.icon : str2, (i3 & 8) != 0 ? badgeEntity.name : str3, (i3 & 16) != 0 ? badgeEntity.time : i2, (i3 & 32) != 0 ? badgeEntity.wear : z, (i3 & 64) != 0 ? badgeEntity.image : str4, (i3 & 128) != 0 ? badgeEntity.actions : list, (i3 & 256) != 0 ? badgeEntity.receive : badgeReceive);
    }

    @NotNull
    public final String component1() {
        return this.id;
    }

    public final int component2() {
        return this.expire;
    }

    @NotNull
    public final String component3() {
        return this.icon;
    }

    @NotNull
    public final String component4() {
        return this.name;
    }

    public final int component5() {
        return this.time;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BadgeEntity)) {
            return false;
        }
        BadgeEntity badgeEntity = (BadgeEntity) obj;
        // actions is compared with List.equals and receive with BadgeReceive.equals. A null value
        // only equals another null.
        return Intrinsics.areEqual(this.id, badgeEntity.id) && this.expire == badgeEntity.expire && Intrinsics.areEqual(this.icon, badgeEntity.icon) && Intrinsics.areEqual(this.name, badgeEntity.name) && this.time == badgeEntity.time && this.wear == badgeEntity.wear && Intrinsics.areEqual(this.image, badgeEntity.image) && Intrinsics.areEqual(this.actions, badgeEntity.actions) && Intrinsics.areEqual(this.receive, badgeEntity.receive);
    }

    public final boolean component6() {
        return this.wear;
    }

    @NotNull
    public final String component7() {
        return this.image;
    }

    @Nullable
    public final List<BadgeAction> component8() {
        return this.actions;
    }

    @Override
    public int hashCode() {
        // The multiply order follows field order. Null actions or receive add 0, which matches
        // equals treating two nulls as equal.
        int hashCode = ((((((((((((this.id.hashCode() * 31) + this.expire) * 31) + this.icon.hashCode()) * 31) + this.name.hashCode()) * 31) + this.time) * 31) + Boolean.hashCode(this.wear)) * 31) + this.image.hashCode()) * 31;
        List<BadgeAction> list = this.actions;
        return ((hashCode + (list == null ? 0 : list.hashCode())) * 31) + (this.receive == null ? 0 : this.receive.hashCode());
    }

    @Nullable
    public final BadgeReceive component9() {
        return this.receive;
    }

    @NotNull
    public final BadgeEntity copy(@NotNull String str, int i, @NotNull String str2, @NotNull String str3, int i2, boolean z, @NotNull String str4, @Nullable List<BadgeAction> list, @Nullable BadgeReceive badgeReceive) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "icon");
        Intrinsics.checkNotNullParameter(str3, "name");
        Intrinsics.checkNotNullParameter(str4, "image");
        return new BadgeEntity(str, i, str2, str3, i2, z, str4, list, badgeReceive);
    }

    @Override
    @NotNull
    public String toString() {
        return "BadgeEntity(id=" + this.id + ", expire=" + this.expire + ", icon=" + this.icon + ", name=" + this.name + ", time=" + this.time + ", wear=" + this.wear + ", image=" + this.image + ", actions=" + this.actions + ", receive=" + this.receive + ")";
    }
}
