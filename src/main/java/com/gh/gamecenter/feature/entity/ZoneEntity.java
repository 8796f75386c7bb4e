/*
 * Describes a zone: its style, link, status, custom name and an ordered list of ZoneContentEntity
 * blocks. Gson fills it from JSON by the serialized names, and Android passes it as a Parcelable.
 * Getters hide nulls: strings become "", except status, which becomes "off", and content becomes a
 * new empty list. Setters accept only non-null values. writeToParcel writes the four strings, then
 * a presence flag, a size and each block through ZoneContentEntity.writeToParcel. Creator reads
 * back in the same order and rebuilds each block through ZoneContentEntity.CREATOR.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class ZoneEntity implements Parcelable {
    /**
     * Android finds the rebuilder by this static name; reading is done by the nested Creator.
     */
    @NotNull
    public static final Parcelable.Creator<ZoneEntity> CREATOR = new Creator();

    /**
     * The underscored fields hold raw, possibly null JSON values; the public getters apply the
     * defaults.
     */
    @SerializedName("style")
    @Nullable
    private String _style;

    @SerializedName("link")
    @Nullable
    private String _link;

    @SerializedName("status")
    @Nullable
    private String _status;

    @SerializedName("custom_name")
    @Nullable
    private String _customName;

    @SerializedName("content")
    @Nullable
    private ArrayList<ZoneContentEntity> _content;

    public ZoneEntity() {
        // Mask 31 is 1+2+4+8+16, so all five fields start null.
        this(null, null, null, null, null, 31, null);
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this._style);
        out.writeString(this._link);
        out.writeString(this._status);
        out.writeString(this._customName);
        ArrayList<ZoneContentEntity> _content = this._content;
        if (_content == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        out.writeInt(_content.size());
        Iterator<ZoneContentEntity> iterator = _content.iterator();
        while (iterator.hasNext()) {
            // Blocks are written inline without a class name, so the reader must rebuild each one
            // with ZoneContentEntity.CREATOR.
            iterator.next().writeToParcel(out, flags);
        }
    }

    public ZoneEntity(@Nullable String _style, @Nullable String _link, @Nullable String _status, @Nullable String _customName, @Nullable ArrayList<ZoneContentEntity> _content) {
        this._style = _style;
        this._link = _link;
        this._status = _status;
        this._customName = _customName;
        this._content = _content;
    }

    public ZoneEntity(String _style, String _link, String _status, String _customName, ArrayList _content, int mask, DefaultConstructorMarker marker) {
        // Set bits in mask null the matching argument: 1 style, 2 link, 4 status, 8 custom name, 16
        // content.
        this((mask & 1) != 0 ? null : _style, (mask & 2) != 0 ? null : _link, (mask & 4) != 0 ? null : _status, (mask & 8) != 0 ? null : _customName, (mask & 16) != 0 ? null : _content);
    }

    /**
     * A set mask bit keeps the receiver's value for that field. For example, mask 30 keeps
     * everything but the style, which takes the argument.
     */
    public static ZoneEntity copy$default(ZoneEntity zoneEntity, String _style, String _link, String _status, String _customName, ArrayList _content, int mask, Object marker) {
        if ((mask & 1) != 0) {
            _style = zoneEntity._style;
        }
        if ((mask & 2) != 0) {
            _link = zoneEntity._link;
        }
        if ((mask & 4) != 0) {
            _status = zoneEntity._status;
        }
        if ((mask & 8) != 0) {
            _customName = zoneEntity._customName;
        }
        if ((mask & 16) != 0) {
            _content = zoneEntity._content;
        }
        return zoneEntity.copy(_style, _link, _status, _customName, _content);
    }

    /**
     * The componentN methods return the raw nullable fields, unlike the getters.
     */
    public final String component1() {
        return this._style;
    }

    public final String component2() {
        return this._link;
    }

    public final String component3() {
        return this._status;
    }

    public final String component4() {
        return this._customName;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final ArrayList<ZoneContentEntity> component5() {
        return this._content;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZoneEntity)) {
            return false;
        }
        ZoneEntity zoneEntity = (ZoneEntity) obj;
        // Compares all five fields, null-aware; content is compared element by element through
        // ZoneContentEntity.equals.
        if (!Intrinsics.areEqual(this._style, zoneEntity._style) || !Intrinsics.areEqual(this._link, zoneEntity._link) || !Intrinsics.areEqual(this._status, zoneEntity._status) || !Intrinsics.areEqual(this._customName, zoneEntity._customName) || !Intrinsics.areEqual(this._content, zoneEntity._content)) {
            return false;
        }
        return true;
    }

    @NotNull
    public final ZoneEntity copy(@Nullable String _style, @Nullable String _link, @Nullable String _status, @Nullable String _customName, @Nullable ArrayList<ZoneContentEntity> _content) {
        return new ZoneEntity(_style, _link, _status, _customName, _content);
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31, counting null as 0, over the same fields equals
        // uses.
        String _style = this._style;
        int hashCode = (_style == null ? 0 : _style.hashCode()) * 31;
        String _link = this._link;
        int hashCode2 = (hashCode + (_link == null ? 0 : _link.hashCode())) * 31;
        String _status = this._status;
        int hashCode3 = (hashCode2 + (_status == null ? 0 : _status.hashCode())) * 31;
        String _customName = this._customName;
        int hashCode4 = (hashCode3 + (_customName == null ? 0 : _customName.hashCode())) * 31;
        ArrayList<ZoneContentEntity> _content = this._content;
        return hashCode4 + (_content != null ? _content.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "ZoneEntity(_style=" + this._style + ", _link=" + this._link + ", _status=" + this._status + ", _customName=" + this._customName + ", _content=" + this._content + ')';
    }

    @NotNull
    public final ArrayList<ZoneContentEntity> getContent() {
        // When content is null, each call returns a new empty list that is not stored, so items
        // added to it are lost. Use setContent to attach a list.
        ArrayList<ZoneContentEntity> _content = this._content;
        return _content == null ? new ArrayList<>() : _content;
    }

    @NotNull
    public final String getCustomName() {
        String _customName = this._customName;
        return _customName == null ? "" : _customName;
    }

    @NotNull
    public final String getLink() {
        String _link = this._link;
        return _link == null ? "" : _link;
    }

    @NotNull
    public final String getStatus() {
        String _status = this._status;
        // A missing status reads as "off" rather than "".
        return _status == null ? "off" : _status;
    }

    @NotNull
    public final String getStyle() {
        String _style = this._style;
        return _style == null ? "" : _style;
    }

    public final void setContent(@NotNull ArrayList<ZoneContentEntity> value) {
        // Throws on null, so a null value can only come from a constructor, copy, JSON or a
        // Parcel.
        Intrinsics.checkNotNullParameter(value, "value");
        this._content = value;
    }

    public final void setCustomName(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._customName = value;
    }

    public final void setLink(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._link = value;
    }

    public final void setStatus(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._status = value;
    }

    public final void setStyle(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._style = value;
    }

    public static final class Creator implements Parcelable.Creator<ZoneEntity> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final ZoneEntity createFromParcel(@NotNull Parcel parcel) {
            // Reads in exactly the order writeToParcel wrote: the four strings, then the content
            // flag.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            // Stays null when the flag read next is 0, so a null list round-trips as null, not
            // empty.
            ArrayList _content = null;
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(readInt);
                int i11 = 0;
                // Rebuilds exactly the written number of blocks; each read moves the Parcel
                // forward past one block.
                while (i11 != readInt) {
                    i11++;
                    arrayList2.add(ZoneContentEntity.CREATOR.createFromParcel(parcel));
                }
                _content = arrayList2;
            }
            return new ZoneEntity(readString, readString2, readString3, readString4, _content);
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final ZoneEntity[] newArray(int size) {
            // Returns an array of nulls for Android's array reading.
            return new ZoneEntity[size];
        }
    }
}
