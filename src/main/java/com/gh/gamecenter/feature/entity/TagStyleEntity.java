/*
 * Holds one tag style record that Gson fills from JSON and that travels between Android components
 * as a Parcelable. Four string fields have getters with an OrEmpty suffix that map null to "",
 * background and column are returned raw, and the is_top flag is available both as
 * false-on-missing and as the raw Boolean. equals, hashCode, toString and copy use the raw values.
 * writeToParcel and Creator.createFromParcel must keep the same order of six strings followed by
 * the flag encoding.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class TagStyleEntity implements Parcelable {
    @SerializedName("_id")
    @Nullable
    private String _id;
    @SerializedName("name")
    @Nullable
    private String _name;
    /**
     * Gson fills this field from either the "style" key or the alternate "type" key.
     */
    @SerializedName(value = "style", alternate = "type")
    @Nullable
    private String _style;
    @SerializedName("color")
    @Nullable
    private String _color;
    /**
     * background and column have no SerializedName and are the only fields the defaulting
     * constructor sets to "" rather than null.
     */
    @Nullable
    private String background;
    @Nullable
    private String column;

    /**
     * The raw value is read through isTop(), which gives false when it is missing, or through
     * isTopField(), which keeps the null.
     */
    @Nullable
    @SerializedName("is_top")
    private Boolean _isTop;

    public TagStyleEntity() {
        // Mask 127 sets all seven bits, so id, name, style, color and isTop start null while
        // background and column start "". Such an instance is therefore not equal to one built
        // with seven explicit nulls.
        this(null, null, null, null, null, null, null, 127, null);
    }

    public TagStyleEntity(@Nullable String id, @Nullable String name, @Nullable String style,
                          @Nullable String color, @Nullable String background,
                          @Nullable String column, @Nullable Boolean isTop) {
        this._id = id;
        this._name = name;
        this._style = style;
        this._color = color;
        this.background = background;
        this.column = column;
        this._isTop = isTop;
    }

    // Each bit of mask set means the matching argument takes its default (null, or "" for background and column)
    public TagStyleEntity(String id, String name, String style, String color, String background, String column,
                          Boolean isTop, int mask, DefaultConstructorMarker marker) {
        // Example: mask 0x30 gives background "" and column "" and keeps the other five arguments.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : style,
                (mask & 8) != 0 ? null : color, (mask & 0x10) != 0 ? "" : background,
                (mask & 0x20) != 0 ? "" : column, (mask & 0x40) != 0 ? null : isTop);
    }

    @NotNull
    public static final Parcelable.Creator<TagStyleEntity> CREATOR = new TagStyleEntity.Creator();

    public static final class Creator implements Parcelable.Creator<TagStyleEntity> {
        @Override @NotNull
        @SuppressWarnings("ConstantConditions")
        public final TagStyleEntity createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Six strings are read in write order, then the flag: a 0 means null, otherwise a
            // second int gives the value.
            return new TagStyleEntity(in.readString(),
                    in.readString(), in.readString(),
                    in.readString(), in.readString(),
                    in.readString(), in.readInt() == 0 ? null : in.readInt() != 0);
        }

        @Override @NotNull
        public final TagStyleEntity[] newArray(int size) {
            return new TagStyleEntity[size];
        }
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(_id);
        out.writeString(_name);
        out.writeString(_style);
        out.writeString(_color);
        out.writeString(background);
        out.writeString(column);
        // Null writes a single 0 through the final writeInt. Non-null writes 1 and then 1 or 0, so
        // true comes out as 1,1 and false as 1,0, which matches the two-step read in Creator.
        int isTopValue;
        if (_isTop == null) {
            isTopValue = 0;
        } else {
            out.writeInt(1);
            isTopValue = _isTop ? 1 : 0;
        }
        out.writeInt(isTopValue);
    }

    @NotNull
    public final String getIdOrEmpty() {
        // The OrEmpty getters return "" for both null and empty, hiding which of the two was
        // stored.
        if (this._id == null) return "";
        return this._id;
    }

    public final void setId(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._id = value;
    }

    @NotNull
    public final String getNameOrEmpty() {
        if (this._name == null) return "";
        return this._name;
    }

    public final void setName(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._name = value;
    }

    @NotNull
    public final String getStyleOrEmpty() {
        if (this._style == null) return "";
        return this._style;
    }

    public final void setStyle(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._style = value;
    }

    @NotNull
    public final String getColorOrEmpty() {
        if (this._color == null) return "";
        return this._color;
    }

    public final void setColor(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._color = value;
    }

    /**
     * Unlike the OrEmpty getters, this gives the raw value, which may be null or the "" set by the
     * defaulting constructor.
     */
    @Nullable
    public final String getBackground() { return this.background; }

    public final void setBackground(@Nullable String value) { this.background = value; }

    @Nullable
    public final String getColumn() { return this.column; }

    public final void setColumn(@Nullable String value) { this.column = value; }

    public final boolean isTop() {
        return this._isTop == null ? false : this._isTop;
    }

    /**
     * Returns the stored Boolean unchanged, so callers can tell a missing flag from false.
     */
    public final Boolean isTopField() {
        return this._isTop;
    }

    /**
     * componentN return the raw fields, so component1 may be null where getIdOrEmpty gives "".
     */
    public final String component1() { return this._id; }

    public final String component2() { return this._name; }

    public final String component3() { return this._style; }

    public final String component4() { return this._color; }

    @Nullable
    public final String component5() { return this.background; }

    @Nullable
    public final String component6() { return this.column; }

    @NotNull
    public final TagStyleEntity copy(@Nullable String id, @Nullable String name, @Nullable String style, @Nullable String color,
                                     @Nullable String background, @Nullable String column, @Nullable Boolean isTop) {
        return new TagStyleEntity(id, name, style, color, background, column, isTop);
    }

    // Each bit of mask set means the matching argument is taken from entity
    public static TagStyleEntity copy$default(TagStyleEntity entity, String id, String name, String style,
                                              String color, String background, String column, Boolean isTop,
                                              int mask, Object marker) {
        // Example: mask 0x40 keeps the isTop of entity and takes the other six values from the
        // arguments as passed.
        return entity.copy((mask & 1) != 0 ? entity._id : id, (mask & 2) != 0 ? entity._name : name,
                (mask & 4) != 0 ? entity._style : style, (mask & 8) != 0 ? entity._color : color,
                (mask & 0x10) != 0 ? entity.background : background, (mask & 0x20) != 0 ? entity.column : column,
                (mask & 0x40) != 0 ? entity._isTop : isTop);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof TagStyleEntity)) return false;
        TagStyleEntity entity = (TagStyleEntity) o;
        // Equality is field by field on raw values, so a null color and a "" color make two
        // entities unequal.
        if (!Intrinsics.areEqual(_id, entity._id)) return false;
        if (!Intrinsics.areEqual(_name, entity._name)) return false;
        if (!Intrinsics.areEqual(_style, entity._style)) return false;
        if (!Intrinsics.areEqual(_color, entity._color)) return false;
        if (!Intrinsics.areEqual(background, entity.background)) return false;
        if (!Intrinsics.areEqual(column, entity.column)) return false;
        return Intrinsics.areEqual(_isTop, entity._isTop);
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a factor of 31 and a null adds 0, covering exactly the
        // fields that equals compares.
        int result = _id == null ? 0 : _id.hashCode();
        result = result * 31 + (_name == null ? 0 : _name.hashCode());
        result = result * 31 + (_style == null ? 0 : _style.hashCode());
        result = result * 31 + (_color == null ? 0 : _color.hashCode());
        result = result * 31 + (background == null ? 0 : background.hashCode());
        result = result * 31 + (column == null ? 0 : column.hashCode());
        return result * 31 + (_isTop == null ? 0 : _isTop.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        return "TagStyleEntity(_id=" + _id + ", _name=" + _name + ", _style=" + _style + ", _color=" + _color
                + ", background=" + background + ", column=" + column + ", _isTop=" + _isTop + ")";
    }
}
