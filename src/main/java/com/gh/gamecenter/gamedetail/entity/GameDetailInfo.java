/*
 * Holds a titled list of game info rows that Android can pass between components as a Parcelable.
 * GameDetailInfo carries a name, a description and a list of InfoItem rows; each row carries
 * display strings, a first flag, an order number and an optional list of Permission objects.
 * writeToParcel and the matching Creator.createFromParcel must write and read the same values in
 * the same order. The outer object writes its name, the row count, each row inline and then des,
 * and each row writes its own fields followed by a flagged permission list. Mask constructors
 * supply defaults, and copyWithDefaults keeps an original's value wherever a mask bit is set.
 */
package com.gh.gamecenter.gamedetail.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.feature.entity.Permission;

import com.google.gson.annotations.SerializedName;

import kotlinx.parcelize.Parcelize;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class GameDetailInfo implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a parcel; it
     * points to the nested Creator below.
     */
    @NotNull
    public static final Parcelable.Creator<com.gh.gamecenter.gamedetail.entity.GameDetailInfo> CREATOR = new GameDetailInfo.Creator();
    @NotNull
    private final String name;
    /**
     * Defaults to an empty list, not null, through the mask constructor; writeToParcel calls
     * size() on it directly.
     */
    @NotNull
    private final List<com.gh.gamecenter.gamedetail.entity.GameDetailInfo.InfoItem> fields;
    @NotNull
    private final String des;

    public GameDetailInfo(@NotNull String name, @NotNull List<com.gh.gamecenter.gamedetail.entity.GameDetailInfo.InfoItem> fields, @NotNull String des) {
        super();
        this.name = name;
        this.fields = fields;
        this.des = des;
    }

    @NotNull
    public final java.lang.String getDes() {
        return des;
    }

    @NotNull
    public final List<com.gh.gamecenter.gamedetail.entity.GameDetailInfo.InfoItem> getFields() {
        return fields;
    }

    @NotNull
    public final java.lang.String getName() {
        return name;
    }

    // A set bit in mask makes the matching parameter take its default value.
    public GameDetailInfo(String name, List fields, String des, int mask, DefaultConstructorMarker marker) {
        // Bit 0 covers name, bit 1 fields (an empty list from CollectionsKt.emptyList) and bit 2
        // des; the no-argument constructor passes 7 to set all three.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? CollectionsKt.emptyList() : fields, (mask & 4) != 0 ? "" : des);
    }

    public GameDetailInfo() {
        this(null, null, null, 7, null);
    }

    @NotNull
    public final java.lang.String component1() {
        return name;
    }

    @NotNull
    public final List<com.gh.gamecenter.gamedetail.entity.GameDetailInfo.InfoItem> component2() {
        return fields;
    }

    @NotNull
    public final java.lang.String component3() {
        return des;
    }

    @NotNull
    public final com.gh.gamecenter.gamedetail.entity.GameDetailInfo copy(@NotNull String name, @NotNull List<com.gh.gamecenter.gamedetail.entity.GameDetailInfo.InfoItem> fields, @NotNull String des) {
        // The list is passed by reference, so the copy and the original share the same fields list
        // object.
        return new GameDetailInfo(name, fields, des);
    }

    // A set bit in mask keeps the matching value of original.
    public static com.gh.gamecenter.gamedetail.entity.GameDetailInfo copyWithDefaults(com.gh.gamecenter.gamedetail.entity.GameDetailInfo original, java.lang.String name, java.util.List fields, java.lang.String des, int mask, Object marker) {
        // Mask 5 (bits 0 and 2) keeps name and des from original and takes fields from the
        // argument.
        return original.copy((mask & 1) != 0 ? original.name : name, (mask & 2) != 0 ? original.fields : fields, (mask & 4) != 0 ? original.des : des);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof com.gh.gamecenter.gamedetail.entity.GameDetailInfo)) return false;
        com.gh.gamecenter.gamedetail.entity.GameDetailInfo o = (com.gh.gamecenter.gamedetail.entity.GameDetailInfo) other;
        if (!Intrinsics.areEqual(name, o.name)) return false;
        // List equality compares rows element by element and in order through InfoItem.equals, so
        // the same rows in a different order are not equal.
        if (!Intrinsics.areEqual(fields, o.fields)) return false;
        if (!Intrinsics.areEqual(des, o.des)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = result * 31 + fields.hashCode();
        result = result * 31 + des.hashCode();
        return result;
    }

    @NotNull
    @Override
    public java.lang.String toString() {
        return ("GameDetailInfo(name=" + name + ", fields=" + fields + ", des=" + des + ')');
    }

    @Override
    public int describeContents() {
        // Reports 0, meaning no special content flags for the outer object.
        int result = 0;
        return result;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // Writes each row inline through its own writeToParcel rather than writeParcelable, so no
        // class name comes before a row, and Creator must read rows back with InfoItem.CREATOR
        // directly. For two rows the layout is: name, 2, row one's fields, row two's fields, des.
        parcel.writeString(name);
        java.util.List items = fields;
        parcel.writeInt(items.size());
        for (Object element : items) {
            com.gh.gamecenter.gamedetail.entity.GameDetailInfo.InfoItem item = (com.gh.gamecenter.gamedetail.entity.GameDetailInfo.InfoItem) element;
            item.writeToParcel(parcel, flags);
        }
        parcel.writeString(des);
    }

    @Parcelize
    public static final class InfoItem implements Parcelable {
        @NotNull
        public static final Parcelable.Creator<com.gh.gamecenter.gamedetail.entity.GameDetailInfo.InfoItem> CREATOR = new InfoItem.Creator();
        @NotNull
        private final String name;
        @NotNull
        private final String type;
        /**
         * When reading JSON, Gson accepts the value from either the text key or the compatible_des
         * key; when writing, it uses text.
         */
        @NotNull
        @SerializedName(alternate = "compatible_des", value = "text")
        private final String text;
        @NotNull
        private final String key;
        @NotNull
        private final String value;
        /**
         * Through the mask constructor isFirst defaults to true and order defaults to -1.
         */
        @SerializedName("is_first")
        private final boolean isFirst;
        private final int order;
        /**
         * Null and empty are kept apart: the parcel records null as a single 0 flag, while an
         * empty list writes 1 and then a count of 0.
         */
        @Nullable
        private final List<Permission> permissions;
        // Whether the row is listed and the link its action opens (plain server data, outside the parcel).
        @SerializedName("is_visible")
        private boolean isVisible;
        @Nullable
        private String link;

        /**
         * No constructor assigns isVisible, so it stays false unless deserialization sets it. A
         * copy or a parcel round trip yields false again.
         */
        public final boolean isVisible() {
            return isVisible;
        }

        @NotNull
        public final String getLink() {
            // Turns a null link into an empty string so callers never receive null; after a copy
            // or parcel round trip this returns "".
            return link == null ? "" : link;
        }

        public InfoItem(@NotNull String name, @NotNull String type, @NotNull String text, @NotNull String key, @NotNull String value, boolean isFirst, int order, @Nullable List<Permission> permissions) {
            super();
            this.name = name;
            this.type = type;
            this.text = text;
            this.key = key;
            this.value = value;
            this.isFirst = isFirst;
            this.order = order;
            this.permissions = permissions;
        }

        public final int getOrder() {
            return order;
        }

        @NotNull
        public final java.lang.String getKey() {
            return key;
        }

        @NotNull
        public final java.lang.String getName() {
            return name;
        }

        @Nullable
        public final List<Permission> getPermissions() {
            return permissions;
        }

        @NotNull
        public final java.lang.String getText() {
            return text;
        }

        @NotNull
        public final java.lang.String getType() {
            return type;
        }

        @NotNull
        public final java.lang.String getValue() {
            return value;
        }

        public final boolean isFirst() {
            return isFirst;
        }

        // A set bit in mask makes the matching parameter take its default value.
        public InfoItem(String name, String type, String text, String key, String value, boolean isFirst, int order, List permissions, int mask, DefaultConstructorMarker marker) {
            // Bits 0–4 default the five strings to "", bit 5 sets isFirst to true, bit 6 sets
            // order to -1 and bit 7 sets permissions to null. The no-argument constructor passes
            // 255 to set all eight bits.
            this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : type, (mask & 4) != 0 ? "" : text, (mask & 8) != 0 ? "" : key, (mask & 16) != 0 ? "" : value, (mask & 32) != 0 ? true : isFirst, (mask & 64) != 0 ? -1 : order, (mask & 128) != 0 ? null : permissions);
        }

        public InfoItem() {
            this(null, null, null, null, null, false, 0, null, 255, null);
        }

        @NotNull
        public final java.lang.String component1() {
            return name;
        }

        @NotNull
        public final java.lang.String component2() {
            return type;
        }

        @NotNull
        public final java.lang.String component3() {
            return text;
        }

        @NotNull
        public final java.lang.String component4() {
            return key;
        }

        @NotNull
        public final java.lang.String component5() {
            return value;
        }

        public final boolean component6() {
            return isFirst;
        }

        public final int component7() {
            return order;
        }

        @Nullable
        public final List<Permission> component8() {
            return permissions;
        }

        @NotNull
        public final com.gh.gamecenter.gamedetail.entity.GameDetailInfo.InfoItem copy(@NotNull String name, @NotNull String type, @NotNull String text, @NotNull String key, @NotNull String value, boolean isFirst, int order, @Nullable List<Permission> permissions) {
            // Builds a new row from the eight constructor values only; isVisible and link are not
            // carried over.
            return new InfoItem(name, type, text, key, value, isFirst, order, permissions);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) return true;
            if (!(other instanceof com.gh.gamecenter.gamedetail.entity.GameDetailInfo.InfoItem)) return false;
            com.gh.gamecenter.gamedetail.entity.GameDetailInfo.InfoItem o = (com.gh.gamecenter.gamedetail.entity.GameDetailInfo.InfoItem) other;
            if (!Intrinsics.areEqual(name, o.name)) return false;
            if (!Intrinsics.areEqual(type, o.type)) return false;
            if (!Intrinsics.areEqual(text, o.text)) return false;
            if (!Intrinsics.areEqual(key, o.key)) return false;
            if (!Intrinsics.areEqual(value, o.value)) return false;
            if (isFirst != o.isFirst) return false;
            if (order != o.order) return false;
            if (!Intrinsics.areEqual(permissions, o.permissions)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = name.hashCode();
            result = result * 31 + type.hashCode();
            result = result * 31 + text.hashCode();
            result = result * 31 + key.hashCode();
            result = result * 31 + value.hashCode();
            // Boolean.hashCode gives 1231 for true and 1237 for false; order is added as its raw
            // int, and a null permission list adds 0.
            result = result * 31 + Boolean.hashCode(isFirst);
            result = result * 31 + order;
            result = result * 31 + (permissions == null ? 0 : permissions.hashCode());
            return result;
        }

        // A set bit in mask keeps the matching value of original.
        public static com.gh.gamecenter.gamedetail.entity.GameDetailInfo.InfoItem copyWithDefaults(com.gh.gamecenter.gamedetail.entity.GameDetailInfo.InfoItem original, java.lang.String name, java.lang.String type, java.lang.String text, java.lang.String key, java.lang.String value, boolean isFirst, int order, java.util.List permissions, int mask, Object marker) {
            // Mask 64 keeps only order from original and takes the other seven values from the
            // arguments.
            return original.copy((mask & 1) != 0 ? original.name : name, (mask & 2) != 0 ? original.type : type, (mask & 4) != 0 ? original.text : text, (mask & 8) != 0 ? original.key : key, (mask & 16) != 0 ? original.value : value, (mask & 32) != 0 ? original.isFirst : isFirst, (mask & 64) != 0 ? original.order : order, (mask & 128) != 0 ? original.permissions : permissions);
        }

        @NotNull
        @Override
        public java.lang.String toString() {
            return ("InfoItem(name=" + name + ", type=" + type + ", text=" + text + ", key=" + key + ", value=" + value + ", isFirst=" + isFirst + ", order=" + order + ", permissions=" + permissions + ')');
        }

        @Override
        public int describeContents() {
            int result = 0;
            return result;
        }

        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            parcel.writeString(name);
            parcel.writeString(type);
            parcel.writeString(text);
            parcel.writeString(key);
            parcel.writeString(value);
            // The boolean is written as an int, 1 or 0, and createFromParcel turns it back with !=
            // 0.
            parcel.writeInt(isFirst ? 1 : 0);
            parcel.writeInt(order);
            // A leading 0/1 flag marks whether the permission list is present.
            if (permissions == null) parcel.writeInt(0); else {
                // A list of three permissions writes 1, then 3, then the three Permission
                // parcelables. writeParcelable records each one's class so that readParcelable can
                // rebuild it.
                parcel.writeInt(1);
                parcel.writeInt(permissions.size());
                java.util.List items = permissions;
                for (Object element : items) {
                    Permission permission = (Permission) element;
                    parcel.writeParcelable(permission, flags);
                }
            }
        }

        public static final class Creator implements Parcelable.Creator<com.gh.gamecenter.gamedetail.entity.GameDetailInfo.InfoItem> {
            @NotNull
            @Override
            public final com.gh.gamecenter.gamedetail.entity.GameDetailInfo.InfoItem createFromParcel(@NotNull Parcel in) {
                // Reads in exactly the order writeToParcel wrote: five strings, isFirst, order,
                // then the permission presence flag.
                java.util.ArrayList permissions;
                String name = in.readString();
                String type = in.readString();
                String text = in.readString();
                String key = in.readString();
                String value = in.readString();
                boolean isFirst = (in.readInt() != 0);
                int order = in.readInt();
                // A 0 flag restores null rather than an empty list, so the difference between null
                // and empty survives the round trip.
                if (in.readInt() == 0) permissions = null; else {
                    int size = in.readInt();
                    java.util.ArrayList list = new java.util.ArrayList(size);
                    int i = 0;
                    // Reads exactly size permissions and stops when i reaches size; with size 0 it
                    // exits at once with an empty list.
                    while (true) {
                        if (i == size) {
                            permissions = list;
                            break;
                        }
                        // Passes InfoItem's class loader so that readParcelable can load the
                        // Permission class named in the parcel.
                        Object permission = (Permission) in.readParcelable(com.gh.gamecenter.gamedetail.entity.GameDetailInfo.InfoItem.class.getClassLoader());
                        list.add(permission);
                        i++;
                    }
                }
                return new GameDetailInfo.InfoItem(name, type, text, key, value, isFirst, order, permissions);
            }

            @NotNull
            @Override
            public final com.gh.gamecenter.gamedetail.entity.GameDetailInfo.InfoItem[] newArray(int size) {
                // Supplies typed arrays for Android's parcel array helpers.
                return new GameDetailInfo.InfoItem[size];
            }
        }
    }

    public static final class Creator implements Parcelable.Creator<com.gh.gamecenter.gamedetail.entity.GameDetailInfo> {
        @NotNull
        @Override
        public final com.gh.gamecenter.gamedetail.entity.GameDetailInfo createFromParcel(@NotNull Parcel in) {
            // Mirrors writeToParcel: it reads the name, then the row count, then each row inline
            // through InfoItem.CREATOR.
            java.lang.String name = in.readString();
            int size = in.readInt();
            java.util.ArrayList items = new java.util.ArrayList(size);
            int i = 0;
            while (i != size) {
                Object item = com.gh.gamecenter.gamedetail.entity.GameDetailInfo.InfoItem.CREATOR.createFromParcel(in);
                items.add(item);
                i++;
            }
            // The in.readString() for des runs only after the loop, so it reads the last value
            // written, after all the rows.
            return new GameDetailInfo(name, items, in.readString());
        }

        @NotNull
        @Override
        public final com.gh.gamecenter.gamedetail.entity.GameDetailInfo[] newArray(int size) {
            return new GameDetailInfo[size];
        }
    }
}
