/*
 * Holds one link entry that Gson fills from JSON and that Android components pass around as a
 * Parcelable. The mask constructor supplies empty strings, zero, a fresh CommunityEntity or null
 * for any argument not given. getLinkEntity copies the routing fields into a LinkEntity.
 * writeToParcel and Creator.createFromParcel share a single field order, so a field added to one
 * must go in at the same position in the other.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.Display;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApkLink implements Parcelable {
    
    private final String collection;
    
    /**
     * Gson reads either JSON key into this field, while value is the key used when writing JSON.
     */
    @SerializedName(alternate = "community", value = "link_community")
    private CommunityEntity community;
    
    private Display display;
    
    @SerializedName("new_icon")
    private final String icon;
    
    @SerializedName("_id")
    private final String id;
    
    private final String name;
    
    private final String remark;
    
    private final int sort;
    
    private final String text;
    
    private final String type;
    
    private final String link;

    public static final Parcelable.Creator<ApkLink> CREATOR = new Creator();
    
    /**
     * Each String argument is checked and throws on null; sort can be any int, and community and
     * display may be null.
     */
    public ApkLink(String id, String name, String icon, String type, String link, String text, int sort, String collection, String remark, CommunityEntity community, Display display) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(collection, "collection");
        Intrinsics.checkNotNullParameter(remark, "remark");
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.type = type;
        this.link = link;
        this.text = text;
        this.sort = sort;
        this.collection = collection;
        this.remark = remark;
        this.community = community;
        this.display = display;
    }

    /**
     * Each set bit in mask replaces the matching argument with its default, from bit 1 for id up
     * to bit 1024 for display. Strings become empty, sort 0, community a new CommunityEntity and
     * display null. For example, mask 6 (2 | 4) keeps the given id but blanks name and icon.
     */
    public ApkLink(String id, String name, String icon, String type, String link, String text, int sort, String collection, String remark, CommunityEntity community, Display display, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : icon, (mask & 8) != 0 ? "" : type, (mask & 16) != 0 ? "" : link, (mask & 32) != 0 ? "" : text, (mask & 64) != 0 ? 0 : sort, (mask & 128) != 0 ? "" : collection, (mask & 256) == 0 ? remark : "", (mask & 512) != 0 ? new CommunityEntity(null, null, 3, null) : community, (mask & 1024) == 0 ? display : null);
    }

    public ApkLink() {
        // Mask 2047 sets all eleven bits, so every field takes its default: empty strings, sort 0,
        // a new CommunityEntity and a null display.
        this(null, null, null, null, null, null, 0, null, null, null, null, 2047, null);
    }

    public final String getCollection() {
        return this.collection;
    }

    public final CommunityEntity getCommunity() {
        return this.community;
    }

    public final Display getDisplay() {
        return this.display;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLink() {
        return this.link;
    }

    public final LinkEntity getLinkEntity() {
        // Builds a new LinkEntity on every call from type, link, text, community and display; id,
        // name, icon, sort, collection and remark are not carried over.
        LinkEntity entity = new LinkEntity();
        entity.setType(this.type);
        entity.setLink(this.link);
        entity.setText(this.text);
        entity.setCommunity(this.community);
        entity.setDisplay(this.display);
        return entity;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final int getSort() {
        return this.sort;
    }

    public final String getText() {
        return this.text;
    }

    public final String getType() {
        return this.type;
    }

    public final void setCommunity(CommunityEntity community) {
        this.community = community;
    }

    public final void setDisplay(Display display) {
        this.display = display;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.icon);
        out.writeString(this.type);
        out.writeString(this.link);
        out.writeString(this.text);
        out.writeInt(this.sort);
        out.writeString(this.collection);
        out.writeString(this.remark);
        // writeParcelable records the object's class along with it, and a null community or
        // display is written as null and read back as null.
        out.writeParcelable(community, flags);
        out.writeParcelable(this.display, flags);
    }

    public static final class Creator implements Parcelable.Creator<ApkLink> {
        @Override
        public final ApkLink createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            String name = parcel.readString();
            String icon = parcel.readString();
            String type = parcel.readString();
            String link = parcel.readString();
            String text = parcel.readString();
            int sort = parcel.readInt();
            String collection = parcel.readString();
            String remark = parcel.readString();
            // Reads follow the exact order of writeToParcel; the class loader of ApkLink is the
            // one used to find the CommunityEntity and Display classes.
            Object community = parcel.readParcelable(ApkLink.class.getClassLoader());
            Object display = parcel.readParcelable(ApkLink.class.getClassLoader());
            return new ApkLink(id, name, icon, type, link, text, sort, collection, remark, (CommunityEntity) community, (Display) display);
        }

        @Override
        public final ApkLink[] newArray(int size) {
            return new ApkLink[size];
        }
    }

}
