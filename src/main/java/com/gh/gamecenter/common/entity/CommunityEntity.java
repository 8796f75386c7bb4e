/*
 * Models a community that arrives through Gson and moves between Android components as a
 * Parcelable, with a nested CommunityGameEntity for its game. The raw nullable fields keep
 * whatever the server sent. The public getters turn missing values into defaults: an empty id and
 * name, a refresh sort of "choiceness" and a type of "game_bbs". Equality, hashing, copying and
 * the component accessors cover only the seven constructor fields. Parcelling writes six strings,
 * an int presence flag and, when present, the game, which writes its own IconFloat the same way.
 */
package com.gh.gamecenter.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class CommunityEntity implements Parcelable {

    @NotNull
    public static final String SORT_TIME = "time";

    /**
     * Gson fills this one field from either the "icon" or the "ori_icon" key. The nested game
     * class keeps those two keys in separate fields instead.
     */
    @Nullable
    @SerializedName(alternate = {"ori_icon"}, value = "icon")
    private String icon;

    @Nullable
    @SerializedName("icon_subscript")
    private String iconSubscript;

    @Nullable
    private CommunityGameEntity game;

    /**
     * Filled from "_id" or "id". Read it through getId, which turns null into an empty string.
     */
    @Nullable
    @SerializedName(alternate = {"id"}, value = "_id")
    private String _id;

    @Nullable
    @SerializedName("name")
    private String _name;

    /**
     * Stays null when the server omits it. getRefreshSort and getType substitute defaults, so
     * callers of those getters never see null.
     */
    @Nullable
    @SerializedName("refreshSort")
    private String _refreshSort;

    @Nullable
    @SerializedName("type")
    private String _type;

    // The community's category (plain server data, outside the constructor and the parcel).
    @Nullable
    @SerializedName("category")
    private String category;

    @Nullable
    public final String getCategory() {
        return this.category;
    }

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public static final Parcelable.Creator<CommunityEntity> CREATOR = new Creator();

    /**
     * Game attached to a community. It keeps the "icon" and "ori_icon" keys apart and chooses
     * between them in getDisplayIcon. It is parcelled inside CommunityEntity, right after that
     * class's presence flag.
     */
    @Keep
    public static final class CommunityGameEntity implements Parcelable {

        @Nullable
        private String category;

        @Nullable
        @SerializedName("_id")
        private String id;

        @Nullable
        @SerializedName("icon")
        private String mIcon;

        @Nullable
        @SerializedName("name")
        private String mName;

        @Nullable
        @SerializedName("ori_icon")
        private String mRawIcon;

        @Nullable
        @SerializedName("icon_float")
        private IconFloat iconFloat;

        @Nullable
        @SerializedName("icon_subscript")
        private String iconSubscript;

        @NotNull
        public static final Parcelable.Creator<CommunityGameEntity> CREATOR = new Creator();

        public static final class Creator implements Parcelable.Creator<CommunityGameEntity> {
            @Override // android.os.Parcelable.Creator
            @NotNull
            public final CommunityGameEntity createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads in write order: five strings, then an int flag, then category. A flag of 0
                // means no IconFloat; any other value hands the parcel to IconFloat's creator.
                // That nested read has to consume exactly what IconFloat wrote, or category is
                // read from the wrong position.
                return new CommunityGameEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : IconFloat.CREATOR.createFromParcel(parcel), parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            @NotNull
            public final CommunityGameEntity[] newArray(int size) {
                return new CommunityGameEntity[size];
            }
        }

        public CommunityGameEntity() {
            // Mask 127 sets all seven bits. The result has a null id, icons, subscript and float,
            // but an empty-string name and category.
            this(null, null, null, null, null, null, null, 127, null);
        }

        public CommunityGameEntity(@Nullable String id, @Nullable String mName, @Nullable String mIcon, @Nullable String mRawIcon, @Nullable String iconSubscript, @Nullable IconFloat iconFloat, @Nullable String category) {
            this.id = id;
            this.mName = mName;
            this.mIcon = mIcon;
            this.mRawIcon = mRawIcon;
            this.iconSubscript = iconSubscript;
            this.iconFloat = iconFloat;
            this.category = category;
        }

        public CommunityGameEntity(String id, String mName, String mIcon, String mRawIcon, String iconSubscript, IconFloat iconFloat, String category, int mask, DefaultConstructorMarker marker) {
            // Bits 2 (name) and 64 (category) default to an empty string; the other five bits
            // default to null.
            this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? "" : mName, (mask & 4) != 0 ? null : mIcon, (mask & 8) != 0 ? null : mRawIcon, (mask & 16) != 0 ? null : iconSubscript, (mask & 32) != 0 ? null : iconFloat, (mask & 64) != 0 ? "" : category);
        }

        // Holder for the annotations of the categoryLabel property.
        public static void getCategoryLabel$annotations() {
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Nullable
        public final String getCategory() {
            return this.category;
        }

        @NotNull
        public final String getCategoryLabel() {
            // A switch on a String calls hashCode on it, so this null check has to run before the
            // switch.
            String category = this.category;
            if (category != null) {
                // Maps the four known category codes to fixed labels. Any other code is returned
                // unchanged, and a null category gives an empty string. Example: "local" yields
                // its label, "vr" yields "vr".
                switch (category) {
                    case "simulator":
                        return "\u6a21\u62df\u5668";
                    case "online":
                        return "\u7f51\u7edc";
                    case "local":
                        return "\u5355\u673a";
                    case "welfare":
                        return "\u798f\u5229";
                    default:
                        break;
                }
            }
            String fallback = this.category;
            return fallback == null ? "" : fallback;
        }

        @NotNull
        public final String getDisplayIcon() {
            // Prefers the ori_icon value, then icon, then an empty string. Only null falls
            // through, so an empty raw icon still wins over a non-empty icon.
            String displayIcon = this.mRawIcon;
            if (displayIcon == null) {
                displayIcon = this.mIcon;
                if (displayIcon == null) {
                    displayIcon = "";
                }
            }
            return displayIcon;
        }

        @Nullable
        public final IconFloat getIconFloat() {
            return this.iconFloat;
        }

        @Nullable
        public final String getIconSubscript() {
            return this.iconSubscript;
        }

        @Nullable
        public final String getId() {
            return this.id;
        }

        @Nullable
        public final String getIcon() {
            return this.mIcon;
        }

        @Nullable
        public final String getName() {
            return this.mName;
        }

        @Nullable
        public final String getRawIcon() {
            return this.mRawIcon;
        }

        @Nullable
        public final String getShortName() {
            String name = this.mName;
            // removeSuffix drops at most one trailing dot: "Game." becomes "Game", "Game.."
            // becomes "Game.", and a name with no trailing dot comes back unchanged.
            return name != null ? StringsKt.removeSuffix(name, ".") : null;
        }

        // Holder for the annotations of the shortName property.
        public static void getShortName$annotations() {
        }

        public final void setCategory(@Nullable String category) {
            this.category = category;
        }

        public final void setIconFloat(@Nullable IconFloat iconFloat) {
            this.iconFloat = iconFloat;
        }

        public final void setIconSubscript(@Nullable String iconSubscript) {
            this.iconSubscript = iconSubscript;
        }

        public final void setId(@Nullable String id) {
            this.id = id;
        }

        public final void setIcon(@Nullable String icon) {
            this.mIcon = icon;
        }

        public final void setName(@Nullable String name) {
            this.mName = name;
        }

        public final void setRawIcon(@Nullable String rawIcon) {
            this.mRawIcon = rawIcon;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // Write order must match createFromParcel: id, name, icon, raw icon, subscript, float
            // flag and float, then category.
            parcel.writeString(this.id);
            parcel.writeString(this.mName);
            parcel.writeString(this.mIcon);
            parcel.writeString(this.mRawIcon);
            parcel.writeString(this.iconSubscript);
            IconFloat iconFloat = this.iconFloat;
            // The int flag lets the reader tell an absent IconFloat from one that is present; 1 is
            // followed by the object's own fields.
            if (iconFloat == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                iconFloat.writeToParcel(parcel, flags);
            }
            parcel.writeString(this.category);
        }
    }

    public static final class Companion {
        /**
         * Holds no state. The constructor taking a marker only delegates to the no-argument one.
         */
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class Creator implements Parcelable.Creator<CommunityEntity> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final CommunityEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads six strings, then the game's presence flag, then the game itself when the flag
            // is not 0. An instance rebuilt this way always has a null category, because nothing
            // here restores it.
            return new CommunityEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : CommunityGameEntity.CREATOR.createFromParcel(parcel));
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final CommunityEntity[] newArray(int size) {
            return new CommunityEntity[size];
        }
    }

    public CommunityEntity() {
        // Mask 127 gives an empty-string icon and null everywhere else. The getters then supply
        // their defaults for id, name, refresh sort and type.
        this(null, null, null, null, null, null, null, 127, null);
    }

    public CommunityEntity(@Nullable String _id, @Nullable String _name, @Nullable String _refreshSort, @Nullable String icon, @Nullable String iconSubscript, @Nullable String _type, @Nullable CommunityGameEntity game) {
        this._id = _id;
        this._name = _name;
        this._refreshSort = _refreshSort;
        this.icon = icon;
        this.iconSubscript = iconSubscript;
        this._type = _type;
        this.game = game;
    }

    /**
     * A set mask bit keeps the current field in place of the argument; bit 1 is _id and bit 64 is
     * game. Example: mask 126 (2 + 4 + 8 + 16 + 32 + 64) takes only _id from the arguments and
     * copies the other six fields from communityEntity.
     */
    public static CommunityEntity copy$default(CommunityEntity communityEntity, String _id, String _name, String _refreshSort, String icon, String iconSubscript, String _type, CommunityGameEntity game, int mask, Object marker) {
        if ((mask & 1) != 0) {
            _id = communityEntity._id;
        }
        if ((mask & 2) != 0) {
            _name = communityEntity._name;
        }
        if ((mask & 4) != 0) {
            _refreshSort = communityEntity._refreshSort;
        }
        if ((mask & 8) != 0) {
            icon = communityEntity.icon;
        }
        if ((mask & 16) != 0) {
            iconSubscript = communityEntity.iconSubscript;
        }
        if ((mask & 32) != 0) {
            _type = communityEntity._type;
        }
        if ((mask & 64) != 0) {
            game = communityEntity.game;
        }
        return communityEntity.copy(_id, _name, _refreshSort, icon, iconSubscript, _type, game);
    }

    /**
     * Component accessors follow constructor order, _id to game, and return the raw fields without
     * the getters' defaults.
     */
    public final String component1() {
        return this._id;
    }

    public final String component2() {
        return this._name;
    }

    public final String component3() {
        return this._refreshSort;
    }

    @Nullable
    public final String component4() {
        return this.icon;
    }

    @Nullable
    public final String component5() {
        return this.iconSubscript;
    }

    public final String component6() {
        return this._type;
    }

    @Nullable
    public final CommunityGameEntity component7() {
        return this.game;
    }

    @NotNull
    public final CommunityEntity copy(@Nullable String _id, @Nullable String _name, @Nullable String _refreshSort, @Nullable String icon, @Nullable String iconSubscript, @Nullable String _type, @Nullable CommunityGameEntity game) {
        // The copy is shallow: the new instance holds the same CommunityGameEntity object, so
        // changes made through that object's setters show in both.
        return new CommunityEntity(_id, _name, _refreshSort, icon, iconSubscript, _type, game);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommunityEntity)) {
            return false;
        }
        CommunityEntity communityEntity = (CommunityEntity) obj;
        // Compares raw fields, not the defaulted getters. An instance with a null _type therefore
        // differs from one holding "game_bbs", even though getType returns the same value for
        // both. Category takes no part in the comparison.
        return Intrinsics.areEqual(this._id, communityEntity._id) && Intrinsics.areEqual(this._name, communityEntity._name) && Intrinsics.areEqual(this._refreshSort, communityEntity._refreshSort) && Intrinsics.areEqual(this.icon, communityEntity.icon) && Intrinsics.areEqual(this.iconSubscript, communityEntity.iconSubscript) && Intrinsics.areEqual(this._type, communityEntity._type) && Intrinsics.areEqual(this.game, communityEntity.game);
    }

    @Nullable
    public final CommunityGameEntity getGame() {
        return this.game;
    }

    @Nullable
    public final String getIcon() {
        return this.icon;
    }

    @Nullable
    public final String getIconSubscript() {
        return this.iconSubscript;
    }

    @NotNull
    public final String getId() {
        String id = this._id;
        return id == null ? "" : id;
    }

    @NotNull
    public final String getName() {
        String name = this._name;
        return name == null ? "" : name;
    }

    @NotNull
    public final String getRefreshSort() {
        String refreshSort = this._refreshSort;
        // A missing refresh sort reads as "choiceness", the same value the two-argument
        // constructor stores explicitly.
        return refreshSort == null ? "choiceness" : refreshSort;
    }

    @NotNull
    public final String getType() {
        String type = this._type;
        return type == null ? "game_bbs" : type;
    }

    @NotNull
    public final String getTypeText() {
        // Goes through getType, so a null type counts as "game_bbs" and gets the first label.
        // Every other type gets the second label.
        return Intrinsics.areEqual(getType(), "game_bbs") ? "\u6e38\u620f\u8bba\u575b" : "\u7efc\u5408\u8bba\u575b";
    }

    @Override
    public int hashCode() {
        String id = this._id;
        // Builds ((((((id·31 + name)·31 + refreshSort)·31 + icon)·31 + subscript)·31 + type)·31 +
        // game), with null counting as 0 and int overflow wrapping. All fields null gives 0.
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        String name = this._name;
        int nameHash = (idHash + (name == null ? 0 : name.hashCode())) * 31;
        String refreshSort = this._refreshSort;
        int refreshSortHash = (nameHash + (refreshSort == null ? 0 : refreshSort.hashCode())) * 31;
        String iconValue = this.icon;
        int iconHash = (refreshSortHash + (iconValue == null ? 0 : iconValue.hashCode())) * 31;
        String iconSubscriptValue = this.iconSubscript;
        int iconSubscriptHash = (iconHash + (iconSubscriptValue == null ? 0 : iconSubscriptValue.hashCode())) * 31;
        String type = this._type;
        int typeHash = (iconSubscriptHash + (type == null ? 0 : type.hashCode())) * 31;
        CommunityGameEntity game = this.game;
        return typeHash + (game != null ? game.hashCode() : 0);
    }

    public final void setGame(@Nullable CommunityGameEntity game) {
        this.game = game;
    }

    public final void setIcon(@Nullable String icon) {
        this.icon = icon;
    }

    public final void setIconSubscript(@Nullable String iconSubscript) {
        this.iconSubscript = iconSubscript;
    }

    /**
     * These setters accept only non-null values. Once one is called, its getter returns the stored
     * value instead of a default.
     */
    public final void setId(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._id = value;
    }

    public final void setName(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._name = value;
    }

    public final void setRefreshSort(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._refreshSort = value;
    }

    public final void setType(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._type = value;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints the raw fields, so unset values show as null rather than as their getter
        // defaults; category is not included.
        return "CommunityEntity(_id=" + this._id + ", _name=" + this._name + ", _refreshSort=" + this._refreshSort + ", icon=" + this.icon + ", iconSubscript=" + this.iconSubscript + ", _type=" + this._type + ", game=" + this.game + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Write order is the parcel format read back by Creator.createFromParcel; category is not
        // written.
        parcel.writeString(this._id);
        parcel.writeString(this._name);
        parcel.writeString(this._refreshSort);
        parcel.writeString(this.icon);
        parcel.writeString(this.iconSubscript);
        parcel.writeString(this._type);
        CommunityGameEntity game = this.game;
        if (game == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            game.writeToParcel(parcel, flags);
        }
    }

    public CommunityEntity(String _id, String _name, String _refreshSort, String icon, String iconSubscript, String _type, CommunityGameEntity game, int mask, DefaultConstructorMarker marker) {
        // Only bit 8 (icon) defaults to an empty string; every other masked argument becomes null.
        this((mask & 1) != 0 ? null : _id, (mask & 2) != 0 ? null : _name, (mask & 4) != 0 ? null : _refreshSort, (mask & 8) != 0 ? "" : icon, (mask & 16) != 0 ? null : iconSubscript, (mask & 32) != 0 ? null : _type, (mask & 64) != 0 ? null : game);
    }

    public CommunityEntity(@NotNull String id, @NotNull String name) {
        // Mask 120 is 8 + 16 + 32 + 64. It keeps id, name and the explicit "choiceness", blanks
        // icon to "", and leaves subscript, type and game null. The null checks on id and name run
        // only after this delegation.
        this(id, name, "choiceness", null, null, null, null, 120, null);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
    }

    public CommunityEntity(String _id, String _name, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces id and bit 2 replaces name with an empty string before the null-checked
        // constructor runs.
        this((mask & 1) != 0 ? "" : _id, (mask & 2) != 0 ? "" : _name);
    }
}
