/*
 * Holds one forum's id, display name and unread flag, parsed from JSON with the id under "_id" and
 * passed between Android components as a Parcelable. All three fields can be changed through
 * setters. equals, hashCode and toString all read every field, so changing any field also changes
 * equality and the hash. writeToParcel and the nested Creator must keep the same order: id, name,
 * then unread as an int.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Parcelize
public final class ForumUnreadEntity implements Parcelable {
    /**
     * The JSON key is "_id" while the field is named id; Gson maps one to the other through this
     * annotation.
     */
    @SerializedName("_id")
    @NotNull
    private String id;
    @NotNull
    private String name;
    private boolean unread;
    @NotNull
    public static final Parcelable.Creator<ForumUnreadEntity> CREATOR = new ForumUnreadEntity.Creator();

    /**
     * Rejects a null id or name, while the no-argument constructor supplies empty strings for
     * them.
     */
    public ForumUnreadEntity(@NotNull String id, @NotNull String name, boolean unread) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.unread = unread;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final boolean isUnread() {
        return this.unread;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setUnread(boolean unread) {
        this.unread = unread;
    }

    // Uses the default value for each argument whose bit is set in mask.
    public /* synthetic */ ForumUnreadEntity(String id, String name, boolean unread, int mask, DefaultConstructorMarker marker) {
        // Bit 1 covers id, bit 2 name and bit 4 unread; a skipped string becomes empty and a
        // skipped unread becomes false.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? false : unread);
    }

    public ForumUnreadEntity() {
        // Mask 7 sets all three bits, so every field takes its default and the null arguments are
        // never stored.
        this(null, null, false, 7, null);
    }

    // Keeps the current value for each argument whose bit is set in mask.
    public static /* synthetic */ ForumUnreadEntity copy$default(ForumUnreadEntity entity, String id, String name, boolean unread, int mask, Object marker) {
        // A set bit keeps the field from entity; for example, mask 5 (bits 1 and 4) keeps id and
        // unread and takes only the passed name.
        if ((mask & 1) != 0) {
            id = entity.id;
        }
        if ((mask & 2) != 0) {
            name = entity.name;
        }
        if ((mask & 4) != 0) {
            unread = entity.unread;
        }
        return entity.copy(id, name, unread);
    }

    @NotNull
    public final String component1() {
        return this.id;
    }

    @NotNull
    public final String component2() {
        return this.name;
    }

    public final boolean component3() {
        return this.unread;
    }

    @NotNull
    public final ForumUnreadEntity copy(@NotNull String id, @NotNull String name, boolean unread) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        return new ForumUnreadEntity(id, name, unread);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForumUnreadEntity)) {
            return false;
        }
        ForumUnreadEntity forumUnreadEntity = (ForumUnreadEntity) obj;
        if (!Intrinsics.areEqual(this.id, forumUnreadEntity.id) || !Intrinsics.areEqual(this.name, forumUnreadEntity.name) || this.unread != forumUnreadEntity.unread) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 and Boolean.hashCode, which gives 1231 for true
        // and 1237 for false; id "a", name "a" and unread true give (97*31+97)*31+1231 = 97455.
        return (((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + Boolean.hashCode(this.unread);
    }

    @Override
    @NotNull
    public String toString() {
        String id = this.id;
        String name = this.name;
        boolean unread = this.unread;
        return "ForumUnreadEntity(id=" + id + ", name=" + name + ", unread=" + unread + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.name);
        // The flag travels as 1 or 0, and the Creator reads any nonzero int back as true.
        out.writeInt(this.unread ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<ForumUnreadEntity> {
        @Override
        @NotNull
        public final ForumUnreadEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the values in the exact order writeToParcel wrote them; a null string read
            // here fails the constructor's null check.
            return new ForumUnreadEntity(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        @NotNull
        public final ForumUnreadEntity[] newArray(int size) {
            return new ForumUnreadEntity[size];
        }
    }
}
