/*
 * Mutable parcelable description of a tag's id, name, style, color, background and column, filled
 * by Gson or through its setters. Gson accepts the style value under either the style or the type
 * key. The parcel holds six strings written in the order id, name, style, color, background,
 * column. Creator passes six reads in that same order to the six-argument constructor, so
 * reordering only one side would shift values into the wrong fields.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TagStyleEntity implements Parcelable {
    public static final Parcelable.Creator<TagStyleEntity> CREATOR = new Creator();
    private String background;
    private String column;
    @SerializedName("_id")
    private String id;
    private String name;
    /**
     * value is the key used when serializing; alternate only widens which keys deserialization
     * accepts.
     */
    @SerializedName(alternate = {"type"}, value = "style")
    private String style;
    private String color;

    public static final class Creator implements Parcelable.Creator<TagStyleEntity> {
        @Override
        public final TagStyleEntity createFromParcel(Parcel parcel) {
            // The reads run left to right, matching both the write order in writeToParcel and the
            // constructor's parameter order.
            return new TagStyleEntity(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final TagStyleEntity[] newArray(int size) {
            return new TagStyleEntity[size];
        }
    }

    public final String getBackground() {
        return this.background;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getColumn() {
        return this.column;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getStyle() {
        return this.style;
    }

    public final void setBackground(String background) {
        this.background = background;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final void setColumn(String column) {
        this.column = column;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setStyle(String style) {
        this.style = style;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.style);
        out.writeString(this.color);
        out.writeString(this.background);
        out.writeString(this.column);
    }

    public TagStyleEntity(String id, String name, String style, String color, String background, String column) {
        this.id = id;
        this.name = name;
        this.style = style;
        this.color = color;
        this.background = background;
        this.column = column;
    }

    // Each bit of mask marks an argument that falls back to an empty string
    public TagStyleEntity(String id, String name, String style, String color, String background, String column, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : style,
                (mask & 8) != 0 ? "" : color, (mask & 16) != 0 ? "" : background, (mask & 32) != 0 ? "" : column);
    }

    public TagStyleEntity() {
        // Mask 63 is binary 111111, one bit per argument, so every field starts as an empty
        // string. For example, mask 5 would empty only id and style and pass the other arguments
        // through.
        this(null, null, null, null, null, null, 63, null);
    }
}
