/*
 * Models a list of tags, a status string and an optional LinkEntity as immutable values read from
 * JSON, with keys named by Gson's SerializedName. The nested InfoTag carries four strings and can
 * also pass through an Android Parcel, which writes and reads them back in one fixed order. Every
 * constructor, including the mask-driven defaults, ends in a constructor that rejects null for
 * each non-null field. The same holds for copy$default and copy. Equality, hashing and text output
 * cover every field, so two instances built from equal values compare equal.
 */
package com.gh.gamecenter.gamedetail.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.google.gson.annotations.SerializedName;

import kotlinx.parcelize.Parcelize;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameDetailInfoTag {
    @SerializedName("info_tags")
    @NotNull
    private final List<InfoTag> infoTags;
    /**
     * The only nullable field here, and the only one the constructor leaves unchecked; equals,
     * hashCode and toString each handle it being null.
     */
    @SerializedName("plugin_tutorial_link")
    @Nullable
    private final LinkEntity link;
    /**
     * Stored as given from request_speed_status; nothing here checks or parses the text.
     */
    @SerializedName("request_speed_status")
    @NotNull
    private final String requestSpeedStatus;

    /**
     * The Parcelize annotation sits beside a hand-written CREATOR and writeToParcel, which must
     * keep writing and reading the four strings in the same order.
     */
    @Parcelize
    public static final class InfoTag implements Parcelable {
        /**
         * Android looks up this exact public static field by name when rebuilding an InfoTag from
         * a Parcel, so it must keep this name.
         */
        @NotNull
        public static final Parcelable.Creator<InfoTag> CREATOR = new Creator();
        @NotNull
        private final String color;
        @NotNull
        private final String des;
        @NotNull
        private final String icon;
        @NotNull
        private final String name;

        public static final class Creator implements Parcelable.Creator<InfoTag> {
            @Override // android.os.Parcelable.Creator
            @NotNull
            public final InfoTag createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the four reads land in name, des,
                // icon, color, matching the order writeToParcel writes them. Reordering either
                // side would swap fields without any error. A null read back is rejected by the
                // constructor's checks.
                return new InfoTag(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            @NotNull
            public final InfoTag[] newArray(int size) {
                return new InfoTag[size];
            }
        }

        // Arguments whose bit is set in mask are taken from the given tag.
        public static InfoTag copy$default(InfoTag infoTag, String name, String des, String icon, String color, int mask, Object unused) {
            // Example: mask 5 sets bits 1 and 4, so name and icon come from infoTag while des and
            // color keep the passed values; mask 0 uses all four arguments.
            if ((mask & 1) != 0) {
                name = infoTag.name;
            }
            if ((mask & 2) != 0) {
                des = infoTag.des;
            }
            if ((mask & 4) != 0) {
                icon = infoTag.icon;
            }
            if ((mask & 8) != 0) {
                color = infoTag.color;
            }
            // Goes through copy, so a null passed for a field whose bit is clear still fails the
            // non-null checks.
            return infoTag.copy(name, des, icon, color);
        }

        /**
         * The ...Value getters return the same fields as the plain getters further down.
         */
        @NotNull
        public final String getNameValue() {
            return this.name;
        }

        @NotNull
        public final String getDesValue() {
            return this.des;
        }

        @NotNull
        public final String getIconValue() {
            return this.icon;
        }

        @NotNull
        public final String getColorValue() {
            return this.color;
        }

        public InfoTag() {
            // 15 sets all four mask bits, so each null passed here becomes an empty string before
            // the checking constructor runs.
            this(null, null, null, null, 15, null);
        }

        /**
         * Throws on any null argument through Intrinsics.checkNotNullParameter, so every InfoTag
         * holds four non-null strings, which hashCode relies on.
         */
        public InfoTag(@NotNull String name, @NotNull String des, @NotNull String icon, @NotNull String color) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(des, "des");
            Intrinsics.checkNotNullParameter(icon, "icon");
            Intrinsics.checkNotNullParameter(color, "color");
            this.name = name;
            this.des = des;
            this.icon = icon;
            this.color = color;
        }

        @NotNull
        public final String getColor() {
            return this.color;
        }

        @NotNull
        public final String getDes() {
            return this.des;
        }

        @NotNull
        public final String getIcon() {
            return this.icon;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        // Arguments whose bit is set in mask fall back to an empty string.
        public InfoTag(String name, String des, String icon, String color, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 6 (bits 2 and 4) keeps name and color from the arguments and sets des
            // and icon to empty strings.
            this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : des, (mask & 4) != 0 ? "" : icon, (mask & 8) != 0 ? "" : color);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            // Zero because the parcel holds only strings and no file descriptors.
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(@NotNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Write order must match the read order in Creator.createFromParcel; both change
            // together.
            out.writeString(this.name);
            out.writeString(this.des);
            out.writeString(this.icon);
            out.writeString(this.color);
        }

        @NotNull
        public final InfoTag copy(@NotNull String name, @NotNull String des, @NotNull String icon, @NotNull String color) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(des, "des");
            Intrinsics.checkNotNullParameter(icon, "icon");
            Intrinsics.checkNotNullParameter(color, "color");
            return new InfoTag(name, des, icon, color);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof InfoTag)) {
                return false;
            }
            InfoTag infoTag = (InfoTag) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so tags
            // compare by string content, not by reference.
            return Intrinsics.areEqual(this.name, infoTag.name) && Intrinsics.areEqual(this.des, infoTag.des) && Intrinsics.areEqual(this.icon, infoTag.icon) && Intrinsics.areEqual(this.color, infoTag.color);
        }

        @Override
        public int hashCode() {
            // A 31-based fold in the same field order as equals. With string hashes 1, 2, 3, 4 it
            // gives ((1*31+2)*31+3)*31+4 = 31810. Larger values wrap around in int arithmetic.
            return (((((this.name.hashCode() * 31) + this.des.hashCode()) * 31) + this.icon.hashCode()) * 31) + this.color.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            String name = this.name;
            String des = this.des;
            String icon = this.icon;
            String color = this.color;
            return "InfoTag(name=" + name + ", des=" + des + ", icon=" + icon + ", color=" + color + ")";
        }
    }

    /**
     * Stores the list reference as given, so later changes to that list show up in the getters,
     * equals and hashCode. The link may be null and is not checked.
     */
    public GameDetailInfoTag(@NotNull List<InfoTag> infoTags, @NotNull String requestSpeedStatus, @Nullable LinkEntity linkEntity) {
        Intrinsics.checkNotNullParameter(infoTags, "infoTags");
        Intrinsics.checkNotNullParameter(requestSpeedStatus, "requestSpeedStatus");
        this.infoTags = infoTags;
        this.requestSpeedStatus = requestSpeedStatus;
        this.link = linkEntity;
    }

    /**
     * getInfoTags and getInfoTagList return the same stored list, not a copy.
     */
    @NotNull
    public final List<InfoTag> getInfoTags() {
        return this.infoTags;
    }

    @Nullable
    public final LinkEntity getLink() {
        return this.link;
    }

    @NotNull
    public final String getRequestSpeedStatus() {
        return this.requestSpeedStatus;
    }

    // Arguments whose bit is set in mask fall back to their defaults.
    public GameDetailInfoTag(List list, String requestSpeedStatus, LinkEntity linkEntity, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: the no-argument constructor passes mask 7, so all three bits are set and the
        // result holds an empty list, an empty status and a null link.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : list, (mask & 2) != 0 ? "" : requestSpeedStatus, (mask & 4) != 0 ? null : linkEntity);
    }

    // Arguments whose bit is set in mask are taken from the given tag.
    public static GameDetailInfoTag copy$default(GameDetailInfoTag gameDetailInfoTag, List list, String requestSpeedStatus, LinkEntity linkEntity, int mask, Object unused) {
        // Example: mask 2 takes only requestSpeedStatus from gameDetailInfoTag, while the list and
        // link come from the arguments.
        if ((mask & 1) != 0) {
            list = gameDetailInfoTag.infoTags;
        }
        if ((mask & 2) != 0) {
            requestSpeedStatus = gameDetailInfoTag.requestSpeedStatus;
        }
        if ((mask & 4) != 0) {
            linkEntity = gameDetailInfoTag.link;
        }
        return gameDetailInfoTag.copy(list, requestSpeedStatus, linkEntity);
    }

    public GameDetailInfoTag() {
        // When Gson creates the object through this constructor, keys missing from the JSON keep
        // these defaults.
        this(null, null, null, 7, null);
    }

    @NotNull
    public final List<InfoTag> getInfoTagList() {
        return this.infoTags;
    }

    @NotNull
    public final String getSpeedStatus() {
        return this.requestSpeedStatus;
    }

    @Nullable
    public final LinkEntity getLinkEntity() {
        return this.link;
    }

    /**
     * Builds a fresh instance rather than changing this one; the list and link are shared by
     * reference with the new object.
     */
    @NotNull
    public final GameDetailInfoTag copy(@NotNull List<InfoTag> infoTags, @NotNull String requestSpeedStatus, @Nullable LinkEntity linkEntity) {
        Intrinsics.checkNotNullParameter(infoTags, "infoTags");
        Intrinsics.checkNotNullParameter(requestSpeedStatus, "requestSpeedStatus");
        return new GameDetailInfoTag(infoTags, requestSpeedStatus, linkEntity);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameDetailInfoTag)) {
            return false;
        }
        GameDetailInfoTag gameDetailInfoTag = (GameDetailInfoTag) other;
        // The lists are compared element by element in order, each InfoTag by its own equals. A
        // null link equals only another null link.
        return Intrinsics.areEqual(this.infoTags, gameDetailInfoTag.infoTags) && Intrinsics.areEqual(this.requestSpeedStatus, gameDetailInfoTag.requestSpeedStatus) && Intrinsics.areEqual(this.link, gameDetailInfoTag.link);
    }

    @Override
    public int hashCode() {
        // Folds list and status with 31, then adds the link's hash, or 0 when the link is null.
        int hashCode = ((this.infoTags.hashCode() * 31) + this.requestSpeedStatus.hashCode()) * 31;
        LinkEntity linkEntity = this.link;
        return hashCode + (linkEntity == null ? 0 : linkEntity.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        List<InfoTag> list = this.infoTags;
        String requestSpeedStatus = this.requestSpeedStatus;
        LinkEntity linkEntity = this.link;
        return "GameDetailInfoTag(infoTags=" + list + ", requestSpeedStatus=" + requestSpeedStatus + ", link=" + linkEntity + ")";
    }
}
