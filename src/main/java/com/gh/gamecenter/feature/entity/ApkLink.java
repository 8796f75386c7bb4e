/*
 * Holds one link entry parsed from JSON, where Gson maps each server key onto a nullable field and
 * the getters turn a missing value into an empty string or zero. Entries cross Android components
 * as a Parcel: writeToParcel emits the fields in a fixed order and Creator.createFromParcel reads
 * them back in that same order, so the two must change together. toLinkEntity converts an entry
 * into a LinkEntity carrying type, link, text, community and display.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.Display;
import com.gh.gamecenter.common.entity.LinkEntity;

import com.google.gson.annotations.SerializedName;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApkLink implements Parcelable {

    @NotNull
    public static final Parcelable.Creator<ApkLink> CREATOR = new Creator();

    @SerializedName("_id")
    private final String _id;

    @SerializedName("name")
    private final String _name;

    @SerializedName("new_icon")
    private final String _icon;

    @SerializedName("type")
    private final String _type;

    @SerializedName("link")
    private final String _link;

    @SerializedName("text")
    private final String _text;

    @SerializedName("sort")
    private final Integer _sort;

    @SerializedName("collection")
    private final String _collection;

    @SerializedName("remark")
    private final String _remark;

    /**
     * Gson fills this from the link_community key or its alternate community; it stays mutable so
     * a community can be attached after parsing through setCommunity.
     */
    @SerializedName(value = "link_community", alternate = {"community"})
    private CommunityEntity community;

    private Display display;

    @NotNull
    public final String getCollection() {
        // Each String getter in this class returns an empty string when the key was missing, so
        // callers never receive null from them.
        return _collection == null ? "" : _collection;
    }

    @Nullable
    public final CommunityEntity getCommunity() {
        return community;
    }

    @Nullable
    public final Display getDisplay() {
        return display;
    }

    @NotNull
    public final String getIcon() {
        return _icon == null ? "" : _icon;
    }

    @NotNull
    public final String getId() {
        return _id == null ? "" : _id;
    }

    @NotNull
    public final String getLink() {
        return _link == null ? "" : _link;
    }

    @NotNull
    public final LinkEntity toLinkEntity() {
        // Every LinkEntity argument takes its default value
        LinkEntity linkEntity = new LinkEntity();
        // Reading through the getters means a missing type, link or text reaches the LinkEntity as
        // an empty string; community and display are passed on as they are and may be null.
        linkEntity.setType(getType());
        linkEntity.setLink(getLink());
        linkEntity.setText(getText());
        linkEntity.setCommunity(community);
        linkEntity.setDisplay(display);
        return linkEntity;
    }

    @NotNull
    public final String getName() {
        return _name == null ? "" : _name;
    }

    @NotNull
    public final String getRemark() {
        return _remark == null ? "" : _remark;
    }

    public final int getSort() {
        // A missing sort counts as 0 here, so it ranks the same as an explicit 0; only the Parcel
        // form keeps null and 0 apart.
        return _sort == null ? 0 : _sort;
    }

    @NotNull
    public final String getText() {
        return _text == null ? "" : _text;
    }

    @NotNull
    public final String getType() {
        return _type == null ? "" : _type;
    }

    public final void setCommunity(@Nullable CommunityEntity communityEntity) {
        community = communityEntity;
    }

    public final void setDisplay(@Nullable Display display) {
        this.display = display;
    }

    public ApkLink(String _id, String _name, String _icon, String _type, String _link, String _text, Integer _sort, String _collection, String _remark, CommunityEntity community, Display display) {
        this._id = _id;
        this._name = _name;
        this._icon = _icon;
        this._type = _type;
        this._link = _link;
        this._text = _text;
        this._sort = _sort;
        this._collection = _collection;
        this._remark = _remark;
        this.community = community;
        this.display = display;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        out.writeString(_id);
        out.writeString(_name);
        out.writeString(_icon);
        out.writeString(_type);
        out.writeString(_link);
        out.writeString(_text);
        // The nullable Integer goes out as a presence flag then the value: null writes just 0,
        // while 7 writes 1 then 7, so the reader knows whether a second int follows.
        if (_sort == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(_sort);
        }
        out.writeString(_collection);
        out.writeString(_remark);
        // writeParcelable records the class along with the object, which lets createFromParcel
        // rebuild it with readParcelable and this class's loader.
        out.writeParcelable(community, flags);
        out.writeParcelable(display, flags);
    }

    public static final class Creator implements Parcelable.Creator<ApkLink> {
        @Override
        @NotNull
        public final ApkLink createFromParcel(@NotNull Parcel parcel) {
            // Reads must follow writeToParcel's order exactly; the sort ternary reads the flag
            // first and reads the value only when the flag is non-zero, matching the one-int or
            // two-int layout.
            return new ApkLink(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    (CommunityEntity) parcel.readParcelable(ApkLink.class.getClassLoader()),
                    (Display) parcel.readParcelable(ApkLink.class.getClassLoader())
            );
        }

        @Override
        @NotNull
        public final ApkLink[] newArray(int size) {
            return new ApkLink[size];
        }
    }

    // Arguments whose bit is set in mask take their default value
    public ApkLink(String _id, String _name, String _icon, String _type, String _link, String _text, Integer _sort, String _collection, String _remark, CommunityEntity community, Display display, int mask, DefaultConstructorMarker marker) {
        // Bits 1 through 1024 map to the eleven parameters in declaration order; every default is
        // null except community, which gets a fresh CommunityEntity.
        this((mask & 1) != 0 ? null : _id, (mask & 2) != 0 ? null : _name, (mask & 4) != 0 ? null : _icon, (mask & 8) != 0 ? null : _type, (mask & 16) != 0 ? null : _link, (mask & 32) != 0 ? null : _text, (mask & 64) != 0 ? null : _sort, (mask & 128) != 0 ? null : _collection, (mask & 256) != 0 ? null : _remark, (mask & 512) != 0 ? new CommunityEntity(null, null, 3, null) : community, (mask & 1024) != 0 ? null : display);
    }

    public ApkLink() {
        // Mask 2047 is 1+2+...+1024, so all eleven bits are set, every argument is ignored, and
        // the instance has null fields apart from a default community.
        this(null, null, null, null, null, null, null, null, null, null, null, 2047, null);
    }
}
