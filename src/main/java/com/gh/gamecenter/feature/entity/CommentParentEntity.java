/*
 * Holds the display data of a parent comment (icon, id, a UserEntity, three text fields, an active
 * flag, a Badge and a MeEntity) as a mutable value that Gson can fill and that can be written to
 * an Android Parcel. Every instance is built by the nine-argument constructor: the mask
 * constructor and the no-argument constructor feed it defaults, and copy and copy$default feed it
 * values taken from another instance. writeToParcel and Creator.createFromParcel share one field
 * order, with a 0/1 int in front of each nullable nested object. equals, hashCode and toString all
 * cover the same nine fields.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class CommentParentEntity implements Parcelable {
    @Nullable
    private String icon;

    /**
     * Gson maps the JSON key "_id" onto this field.
     */
    @SerializedName("_id")
    @Nullable
    private String id;

    @Nullable
    private UserEntity user;

    @Nullable
    private String content;

    @Nullable
    private String name;

    @Nullable
    private String comment;

    /**
     * The no-argument constructor starts this at true, through mask bit 64, not at the boolean
     * default of false.
     */
    private boolean active;

    @Nullable
    private Badge badge;

    @Nullable
    private MeEntity me;

    /**
     * Android looks up a static field with exactly this name to rebuild instances from a Parcel.
     */
    @NotNull
    public static final Parcelable.Creator<CommentParentEntity> CREATOR = new Creator();

    /**
     * Stores each argument as given, with no null checks; the other constructors and copy all end
     * up here.
     */
    public CommentParentEntity(@Nullable String icon, @Nullable String id, @Nullable UserEntity user, @Nullable String content, @Nullable String name, @Nullable String comment, boolean active, @Nullable Badge badge, @Nullable MeEntity me) {
        this.icon = icon;
        this.id = id;
        this.user = user;
        this.content = content;
        this.name = name;
        this.comment = comment;
        this.active = active;
        this.badge = badge;
        this.me = me;
    }

    @Nullable
    public final String getIcon() {
        return this.icon;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final UserEntity getUser() {
        return this.user;
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getComment() {
        return this.comment;
    }

    @Nullable
    public final Badge getBadge() {
        return this.badge;
    }

    @Nullable
    public final MeEntity getMe() {
        return this.me;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setMe(@Nullable MeEntity me) {
        this.me = me;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setUser(@Nullable UserEntity user) {
        this.user = user;
    }

    // 按 mask 中置位的参数使用默认值
    public CommentParentEntity(String icon, String id, UserEntity user, String content, String name, String comment, boolean active, Badge badge, MeEntity me, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask (1, 2, 4 … 256) picks the default for the n-th parameter: "" for icon and
        // id, true for active, null for the rest; marker is not read. Example: mask 3 gives icon
        // "" and id "" and keeps the passed user and everything after it.
        this((mask & 1) != 0 ? "" : icon,
                (mask & 2) != 0 ? "" : id,
                (mask & 4) != 0 ? null : user,
                (mask & 8) != 0 ? null : content,
                (mask & 16) != 0 ? null : name,
                (mask & 32) != 0 ? null : comment,
                (mask & 64) != 0 ? true : active,
                (mask & 128) != 0 ? null : badge,
                (mask & 256) != 0 ? null : me);
    }

    public CommentParentEntity() {
        // Mask 511 sets all nine bits, so every passed value is replaced: icon and id become "",
        // active becomes true and the other six fields null.
        this((String) null, (String) null, (UserEntity) null, (String) null, (String) null, (String) null, false, (Badge) null, (MeEntity) null, 511, (DefaultConstructorMarker) null);
    }

    @NotNull
    public final CommentParentEntity copy(@Nullable String icon, @Nullable String id, @Nullable UserEntity user, @Nullable String content, @Nullable String name, @Nullable String comment, boolean active, @Nullable Badge badge, @Nullable MeEntity me) {
        // Nested objects are stored by reference, so the copy shares its UserEntity, Badge and
        // MeEntity with whatever was passed in.
        return new CommentParentEntity(icon, id, user, content, name, comment, active, badge, me);
    }

    public static CommentParentEntity copy$default(CommentParentEntity entity, String icon, String id, UserEntity user, String content, String name, String comment, boolean active, Badge badge, MeEntity me, int mask, Object marker) {
        // Here a set bit means keep the value from entity instead of the argument, unlike the mask
        // constructor, where a set bit means use the default. Example: mask 509 (511 minus 2)
        // takes every field from entity except id, which takes the passed value.
        if ((mask & 1) != 0) {
            icon = entity.icon;
        }

        if ((mask & 2) != 0) {
            id = entity.id;
        }

        if ((mask & 4) != 0) {
            user = entity.user;
        }

        if ((mask & 8) != 0) {
            content = entity.content;
        }

        if ((mask & 16) != 0) {
            name = entity.name;
        }

        if ((mask & 32) != 0) {
            comment = entity.comment;
        }

        if ((mask & 64) != 0) {
            active = entity.active;
        }

        if ((mask & 128) != 0) {
            badge = entity.badge;
        }

        if ((mask & 256) != 0) {
            me = entity.me;
        }

        // The result is always a new object, even when mask keeps every field of entity.
        return entity.copy(icon, id, user, content, name, comment, active, badge, me);
    }

    @Override
    @NotNull
    public String toString() {
        return "CommentParentEntity(icon=" + this.icon + ", id=" + this.id + ", user=" + this.user + ", content=" + this.content + ", name=" + this.name + ", comment=" + this.comment + ", active=" + this.active + ", badge=" + this.badge + ", me=" + this.me + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 at each step and counting a
        // null field as 0, so it stays consistent with equals, which reads the same nine fields.
        String icon = this.icon;
        int result = (icon != null ? icon.hashCode() : 0) * 31;
        String id = this.id;
        result = (result + (id != null ? id.hashCode() : 0)) * 31;
        UserEntity user = this.user;
        result = (result + (user != null ? user.hashCode() : 0)) * 31;
        String content = this.content;
        result = (result + (content != null ? content.hashCode() : 0)) * 31;
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        String comment = this.comment;
        result = (result + (comment != null ? comment.hashCode() : 0)) * 31;

        // Boolean.hashCode adds 1231 for true and 1237 for false.
        result = (result + Boolean.hashCode(this.active)) * 31;
        Badge badge = this.badge;
        result = (result + (badge != null ? badge.hashCode() : 0)) * 31;
        MeEntity me = this.me;
        return result + (me != null ? me.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // A reference to the same object returns true before any field is compared.
        if (this != other) {
            if (other instanceof CommentParentEntity) {
                CommentParentEntity entity = (CommentParentEntity) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
                // nested UserEntity, Badge and MeEntity compare through their own equals.
                if (Intrinsics.areEqual(this.icon, entity.icon) && Intrinsics.areEqual(this.id, entity.id) && Intrinsics.areEqual(this.user, entity.user) && Intrinsics.areEqual(this.content, entity.content) && Intrinsics.areEqual(this.name, entity.name) && Intrinsics.areEqual(this.comment, entity.comment) && this.active == entity.active && Intrinsics.areEqual(this.badge, entity.badge) && Intrinsics.areEqual(this.me, entity.me)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Nullable
    public final String getIconValue() {
        // Returns the same field as getIcon; every …Value accessor in this class mirrors a plain
        // getter or isActive.
        return icon;
    }

    public final void setIcon(@Nullable String icon) {
        this.icon = icon;
    }

    @Nullable
    public final String getIdValue() {
        return id;
    }

    @Nullable
    public final UserEntity getUserValue() {
        return user;
    }

    @Nullable
    public final String getContentValue() {
        return content;
    }

    @Nullable
    public final String getNameValue() {
        return name;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    @Nullable
    public final String getCommentValue() {
        return comment;
    }

    public final void setComment(@Nullable String comment) {
        this.comment = comment;
    }

    public final boolean isActive() {
        return active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final boolean isActiveValue() {
        return active;
    }

    @Nullable
    public final Badge getBadgeValue() {
        return badge;
    }

    public final void setBadge(@Nullable Badge badge) {
        this.badge = badge;
    }

    @Nullable
    public final MeEntity getMeValue() {
        return me;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        // Fails at once if out is null, before anything is written.
        Intrinsics.checkNotNullParameter(out, "out");
        // writeString also carries null, so the nullable strings need no presence marker.
        out.writeString(this.icon);
        out.writeString(this.id);
        UserEntity user = this.user;
        // A nested object is preceded by 1 when present or 0 when null, and the reader checks this
        // int before calling the nested CREATOR.
        if (user == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            user.writeToParcel(out, flags);
        }

        out.writeString(this.content);
        out.writeString(this.name);
        out.writeString(this.comment);
        // Written as int 1 or 0; the reader treats any non-zero value as true.
        out.writeInt(this.active ? 1 : 0);
        Badge badge = this.badge;
        if (badge == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            badge.writeToParcel(out, flags);
        }

        MeEntity me = this.me;
        if (me == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            me.writeToParcel(out, flags);
        }

    }

    public static final class Creator implements Parcelable.Creator<CommentParentEntity> {
        @Override
        @NotNull
        public final CommentParentEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the reads happen in exactly the order
            // writeToParcel wrote them, and each marker int is consumed just before its nested
            // object; any change to the write order must be repeated here.
            return new CommentParentEntity(
                parcel.readString(),
                parcel.readString(),

                (parcel.readInt() == 0) ? null : ((UserEntity) UserEntity.CREATOR
                    .createFromParcel(parcel)),

                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,

                parcel.readInt() == 0 ? null : ((Badge) Badge.CREATOR
                    .createFromParcel(parcel)),

                parcel.readInt() == 0 ? null : ((MeEntity) MeEntity.CREATOR
                    .createFromParcel(parcel))
            );
        }

        @Override
        @NotNull
        public final CommentParentEntity[] newArray(int size) {
            // The array slots start out null; the platform fills them when reading a typed array.
            return new CommentParentEntity[size];
        }

    }
}
