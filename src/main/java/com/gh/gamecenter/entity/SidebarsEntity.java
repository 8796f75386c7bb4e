/*
 * Models a named group of sidebar links that Gson fills from JSON and that Android components pass
 * around as a Parcelable. SidebarsEntity holds an id, a name, a flag and a list of SidebarEntity
 * items, and each item holds three link strings, a recommended flag and a parent id. The outer
 * writeToParcel writes its own values, then an item count, then each item's fields inline. The
 * outer Creator reads them back in that order by calling the inner CREATOR directly, so writer and
 * reader must change together. The default constructors fill empty strings, false and an empty
 * list.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class SidebarsEntity implements Parcelable {

    /**
     * Android finds this static field by name when it rebuilds a SidebarsEntity from a Parcel, so
     * it has to stay public and static.
     */
    @NotNull
    public static final Parcelable.Creator<SidebarsEntity> CREATOR = new Creator();

    @SerializedName("_id")
    @NotNull
    private String id;

    @NotNull
    private String name;

    @SerializedName("has_choiceness")
    private boolean hasSpecial;

    @NotNull
    private List<SidebarEntity> sidebars;

    /**
     * Mask 15 sets all four bits: id "", name "", hasSpecial false, and a read-only empty list
     * from CollectionsKt.emptyList. Adding to that list fails, so replace it with setSidebars
     * instead. Gson can use this constructor, so keys absent from the JSON keep these defaults.
     */
    public SidebarsEntity() {
        this(null, null, false, null, 15, null);
    }

    public SidebarsEntity(@NotNull String id, @NotNull String name, boolean hasSpecial, @NotNull List<SidebarEntity> sidebars) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(sidebars, "sidebars");
        this.id = id;
        this.name = name;
        this.hasSpecial = hasSpecial;
        this.sidebars = sidebars;
    }

    public final boolean getHasSpecial() {
        return this.hasSpecial;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final List<SidebarEntity> getSidebars() {
        return this.sidebars;
    }

    public final void setHasSpecial(boolean hasSpecial) {
        this.hasSpecial = hasSpecial;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setSidebars(@NotNull List<SidebarEntity> sidebars) {
        Intrinsics.checkNotNullParameter(sidebars, "<set-?>");
        this.sidebars = sidebars;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is id, name, hasSpecial as 1 or 0, the item count, then each item's own
     * fields with no class name between them. Creator.createFromParcel reads exactly this
     * sequence, so inserting or reordering a write shifts every later read. Example: with two
     * items the int 2 is followed by two runs of five values.
     */
    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeInt(this.hasSpecial ? 1 : 0);
        List<SidebarEntity> list = this.sidebars;
        parcel.writeInt(list.size());
        Iterator<SidebarEntity> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(parcel, flags);
        }
    }

    // Uses the default value for each argument whose bit is set in mask.
    public SidebarsEntity(String id, String name, boolean hasSpecial, List sidebars, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 (bits 1 and 4) replaces id with "" and hasSpecial with false, and keeps
        // name and sidebars as passed.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? false : hasSpecial, (mask & 8) != 0 ? CollectionsKt.emptyList() : sidebars);
    }

    /**
     * One sidebar link. Every field can be replaced through a setter, and each String setter
     * rejects null.
     */
    @Parcelize
    public static final class SidebarEntity implements Parcelable {

        @NotNull
        public static final Parcelable.Creator<SidebarEntity> CREATOR = new Creator();

        @NotNull
        private String name;

        @SerializedName("link_type")
        @NotNull
        private String type;

        @SerializedName("link_category")
        @NotNull
        private String categoryId;

        private boolean recommended;

        @SerializedName("parent_id")
        @NotNull
        private String parentId;

        public SidebarEntity() {
            // Mask 31 sets all five bits, so name, type, categoryId and parentId become "" and
            // recommended becomes false.
            this(null, null, null, false, null, 31, null);
        }

        public SidebarEntity(@NotNull String name, @NotNull String type, @NotNull String categoryId, boolean recommended, @NotNull String parentId) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(categoryId, "categoryId");
            Intrinsics.checkNotNullParameter(parentId, "parentId");
            this.name = name;
            this.type = type;
            this.categoryId = categoryId;
            this.recommended = recommended;
            this.parentId = parentId;
        }

        @NotNull
        public final String getCategoryId() {
            return this.categoryId;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        @NotNull
        public final String getParentId() {
            return this.parentId;
        }

        public final boolean getRecommended() {
            return this.recommended;
        }

        @NotNull
        public final String getType() {
            return this.type;
        }

        public final void setCategoryId(@NotNull String categoryId) {
            Intrinsics.checkNotNullParameter(categoryId, "<set-?>");
            this.categoryId = categoryId;
        }

        public final void setName(@NotNull String name) {
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            this.name = name;
        }

        public final void setParentId(@NotNull String parentId) {
            Intrinsics.checkNotNullParameter(parentId, "<set-?>");
            this.parentId = parentId;
        }

        public final void setRecommended(boolean recommended) {
            this.recommended = recommended;
        }

        public final void setType(@NotNull String type) {
            Intrinsics.checkNotNullParameter(type, "<set-?>");
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes five values in field order, with recommended stored as 1 or 0.
         * SidebarEntity.Creator reads them in the same order, and the outer SidebarsEntity writer
         * calls this method directly for each item.
         */
        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.name);
            parcel.writeString(this.type);
            parcel.writeString(this.categoryId);
            parcel.writeInt(this.recommended ? 1 : 0);
            parcel.writeString(this.parentId);
        }

        // Uses the default value for each argument whose bit is set in mask.
        public SidebarEntity(String name, String type, String categoryId, boolean recommended, String parentId, int mask, DefaultConstructorMarker marker) {
            // Example: mask 9 (bits 1 and 8) gives name "" and recommended false, and keeps the
            // other three values.
            this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : type, (mask & 4) != 0 ? "" : categoryId, (mask & 8) != 0 ? false : recommended, (mask & 16) != 0 ? "" : parentId);
        }

        public static final class Creator implements Parcelable.Creator<SidebarEntity> {
            @Override
            @NotNull
            public final SidebarEntity createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the reads happen in the order the
                // fields were written. readInt() != 0 turns the stored 1 or 0 back into a boolean.
                // A null string read here fails the constructor's null check.
                return new SidebarEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString());
            }

            @Override
            @NotNull
            public final SidebarEntity[] newArray(int size) {
                // Returns an array of the requested length filled with nulls, for Parcel to
                // populate.
                return new SidebarEntity[size];
            }
        }
    }

    public static final class Creator implements Parcelable.Creator<SidebarsEntity> {
        @Override
        @NotNull
        public final SidebarsEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            String name = parcel.readString();
            boolean hasSpecial = parcel.readInt() != 0;
            // The count written by writeToParcel sizes the list. A count of 0 skips the loop and
            // gives an empty ArrayList, which, unlike the default constructor's list, can be added
            // to.
            int size = parcel.readInt();
            ArrayList sidebars = new ArrayList(size);
            for (int index = 0; index != size; index++) {
                // Items were written with no class header, so they are rebuilt by calling the
                // inner CREATOR directly rather than through readParcelable.
                sidebars.add(SidebarEntity.CREATOR.createFromParcel(parcel));
            }
            return new SidebarsEntity(id, name, hasSpecial, sidebars);
        }

        @Override
        @NotNull
        public final SidebarsEntity[] newArray(int size) {
            return new SidebarsEntity[size];
        }
    }
}
