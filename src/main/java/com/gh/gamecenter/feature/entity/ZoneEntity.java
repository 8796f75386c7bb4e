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

/**
 * Describes a zone: display style, link, on/off status, a custom name and its content blocks. The
 * getters replace null with defaults, while equals, hashCode, toString and the parcel all use the
 * raw fields.
 */
@Parcelize
public final class ZoneEntity implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<ZoneEntity> CREATOR = new Creator();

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
        // Mask 31 is 1+2+4+8+16, so all five fields start as null.
        this(null, null, null, null, null, 31, null);
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int i11) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order is style, link, status, custom name, content, and it must match
        // Creator.createFromParcel. Strings carry their own null marker.
        out.writeString(this._style);
        out.writeString(this._link);
        out.writeString(this._status);
        out.writeString(this._customName);
        ArrayList<ZoneContentEntity> arrayList = this._content;
        // Content uses flag 0 for null, and otherwise flag 1, the size, then the items. An empty
        // list therefore survives the round trip as empty rather than null.
        if (arrayList == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        out.writeInt(arrayList.size());
        Iterator<ZoneContentEntity> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            // Each block is written inline, so elements must be non-null.
            iterator.next().writeToParcel(out, i11);
        }
    }

    public ZoneEntity(@Nullable String style, @Nullable String str, @Nullable String status, @Nullable String customName, @Nullable ArrayList<ZoneContentEntity> arrayList) {
        this._style = style;
        this._link = str;
        this._status = status;
        this._customName = customName;
        this._content = arrayList;
    }

    public ZoneEntity(String str, String str2, String str3, String str4, ArrayList arrayList, int i11, DefaultConstructorMarker defaultConstructorMarker) {
        // Set bits in i11 null the matching argument: 1 style, 2 link, 4 status, 8 custom name, 16
        // content.
        this((i11 & 1) != 0 ? null : str, (i11 & 2) != 0 ? null : str2, (i11 & 4) != 0 ? null : str3, (i11 & 8) != 0 ? null : str4, (i11 & 16) != 0 ? null : arrayList);
    }

    public static ZoneEntity copy$default(ZoneEntity zoneEntity, String str, String str2, String str3, String str4, ArrayList arrayList, int i11, Object obj) {
        // A set bit keeps this object's current value. For example, 20 (4+16) keeps status and
        // content and takes the passed style, link and custom name.
        if ((i11 & 1) != 0) {
            str = zoneEntity._style;
        }
        if ((i11 & 2) != 0) {
            str2 = zoneEntity._link;
        }
        String str5 = str2;
        if ((i11 & 4) != 0) {
            str3 = zoneEntity._status;
        }
        String str6 = str3;
        if ((i11 & 8) != 0) {
            str4 = zoneEntity._customName;
        }
        String str7 = str4;
        if ((i11 & 16) != 0) {
            arrayList = zoneEntity._content;
        }
        return zoneEntity.copy(str, str5, str6, str7, arrayList);
    }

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
        // Raw fields are compared, so a null status and "off" are unequal even though getStatus
        // returns "off" for both.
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
        String str = this._style;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this._link;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this._status;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this._customName;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        ArrayList<ZoneContentEntity> arrayList = this._content;
        return hashCode4 + (arrayList != null ? arrayList.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "ZoneEntity(_style=" + this._style + ", _link=" + this._link + ", _status=" + this._status + ", _customName=" + this._customName + ", _content=" + this._content + ')';
    }

    @NotNull
    public final ArrayList<ZoneContentEntity> getContent() {
        ArrayList<ZoneContentEntity> arrayList = this._content;
        // When content is null, a fresh empty list is returned on each call. Adding to it does not
        // change this entity, so use setContent to store items.
        return arrayList == null ? new ArrayList<>() : arrayList;
    }

    @NotNull
    public final String getCustomName() {
        String str = this._customName;
        return str == null ? "" : str;
    }

    @NotNull
    public final String getLink() {
        String str = this._link;
        return str == null ? "" : str;
    }

    @NotNull
    public final String getStatus() {
        String str = this._status;
        // A missing status reads as "off", unlike the other strings, which default to "".
        return str == null ? "off" : str;
    }

    @NotNull
    public final String getStyle() {
        String str = this._style;
        return str == null ? "" : str;
    }

    public final void setContent(@NotNull ArrayList<ZoneContentEntity> value) {
        // Only non-null values are accepted here. Fields can still be null when set by a
        // constructor or read from a parcel.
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
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            ArrayList arrayList = null;
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                // The size comes from the parcel. A negative value makes the ArrayList constructor
                // throw IllegalArgumentException.
                ArrayList arrayList2 = new ArrayList(readInt);
                int i11 = 0;
                while (i11 != readInt) {
                    i11++;
                    arrayList2.add(ZoneContentEntity.CREATOR.createFromParcel(parcel));
                }
                arrayList = arrayList2;
            }
            return new ZoneEntity(readString, readString2, readString3, readString4, arrayList);
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final ZoneEntity[] newArray(int i11) {
            return new ZoneEntity[i11];
        }
    }
}
