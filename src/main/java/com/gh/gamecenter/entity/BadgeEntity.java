/*
 * Describes one badge record: its id, icon, image and name, two int values expire and time,
 * whether it is worn, an optional list of BadgeAction entries and an optional BadgeReceive record.
 * Every field except wear can be changed through a setter; wear is final, so it can only be
 * changed by building a new instance with copy or copy$default. The no-argument constructor goes
 * through the mask constructor with all nine bits set. That gives empty strings, zero ints, a
 * false wear and null references. equals, hashCode and toString cover all nine fields.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.entity.BadgeAction;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BadgeEntity {
    /**
     * Filled from the JSON key "_id". The constructor, setId and copy all reject null.
     */
    @SerializedName("_id")
    @NotNull
    private String id;
    /**
     * expire and time are plain ints with no range check, and both default to 0.
     */
    private int expire;
    @NotNull
    private String icon;
    @NotNull
    private String name;
    private int time;

    /**
     * There is no setter for this flag, so a changed value needs copy, which returns a new
     * BadgeEntity.
     */
    private final boolean wear;// 是否佩戴

    @NotNull
    private String image;
    /**
     * Both actions and receive may be null. equals treats two nulls as equal, and hashCode counts
     * a null as 0.
     */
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

    public final void setReceive(@Nullable BadgeReceive receive){
        this.receive = receive;
    }

    public final void setTime(int time){
        this.time = time;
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

    public final void setActions(@Nullable List<BadgeAction> actions) {
        this.actions = actions;
    }

    public final void setExpire(int expire) {
        this.expire = expire;
    }

    public final void setIcon(@NotNull String icon) {
        Intrinsics.checkNotNullParameter(icon, "<set-?>");
        this.icon = icon;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setImage(@NotNull String image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    // Bits of mask mark the arguments that take their default values
    public BadgeEntity(String id, int expire, String icon, String name, int time, boolean wear, String image, List actions, BadgeReceive receive, int mask, DefaultConstructorMarker marker) {
        // Example: mask 511 sets every bit from 1 to 256, so each argument is replaced by its
        // default. The wear, image and receive branches test for a zero bit rather than a set bit,
        // but they pick the same values as the other branches.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? 0 : expire, (mask & 4) != 0 ? "" : icon, (mask & 8) != 0 ? "" : name, (mask & 16) != 0 ? 0 : time, (mask & 32) == 0 ? wear : false, (mask & 64) == 0 ? image : "", (mask & 128) != 0 ? null : actions, (mask & 256) == 0 ? receive : null);
    }

    public BadgeEntity() {
        this(null, 0, null, null, 0, false, null, null, null, 511, null);
    }

    public static /* synthetic */ BadgeEntity copy$default(BadgeEntity badgeEntity, String id, int expire, String icon, String name, int time, boolean wear, String image, List actions, BadgeReceive receive, int mask, Object marker) {
        // Each set bit takes the source's current field in place of the argument. With mask 256,
        // for instance, only receive is copied from badgeEntity, and the other eight values come
        // from the arguments.
        return badgeEntity.copy((mask & 1) != 0 ? badgeEntity.id : id, (mask & 2) != 0 ? badgeEntity.expire : expire, (mask & 4) != 0 ? badgeEntity.icon : icon, (mask & 8) != 0 ? badgeEntity.name : name, (mask & 16) != 0 ? badgeEntity.time : time, (mask & 32) != 0 ? badgeEntity.wear : wear, (mask & 64) != 0 ? badgeEntity.image : image, (mask & 128) != 0 ? badgeEntity.actions : actions, (mask & 256) != 0 ? badgeEntity.receive : receive);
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
        // ints and booleans are compared with ==. Strings, the list and receive are compared with
        // Intrinsics.areEqual, which accepts null on either side.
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
        // Folds the seven non-null fields in constructor order, multiplying by 31 at each step.
        // The trailing multiplication makes room for actions to be added next.
        int hashCode = ((((((((((((this.id.hashCode() * 31) + this.expire) * 31) + this.icon.hashCode()) * 31) + this.name.hashCode()) * 31) + this.time) * 31) + Boolean.hashCode(this.wear)) * 31) + this.image.hashCode()) * 31;
        List<BadgeAction> actions = this.actions;
        // A null actions or receive adds 0, which keeps the hash consistent with equals when both
        // sides hold null.
        return ((hashCode + (actions == null ? 0 : actions.hashCode())) * 31) + (this.receive == null ? 0 : this.receive.hashCode());
    }

    @Nullable
    public final BadgeReceive component9() {
        return this.receive;
    }

    @NotNull
    public final BadgeEntity copy(@NotNull String id, int expire, @NotNull String icon, @NotNull String name, int time, boolean wear, @NotNull String image, @Nullable List<BadgeAction> actions, @Nullable BadgeReceive receive) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(image, "image");
        // The null checks run before construction, so copy throws instead of building a badge with
        // a null id, icon, name or image.
        return new BadgeEntity(id, expire, icon, name, time, wear, image, actions, receive);
    }

    @Override
    @NotNull
    public String toString() {
        return "BadgeEntity(id=" + this.id + ", expire=" + this.expire + ", icon=" + this.icon + ", name=" + this.name + ", time=" + this.time + ", wear=" + this.wear + ", image=" + this.image + ", actions=" + this.actions + ", receive=" + this.receive + ")";
    }
}
