/*
 * Parcelable tag-group record filled by Gson, whose serialized names map "_id" to id and
 * "description" to des, and passed between Android components through a Parcel. writeToParcel and
 * the Parcel constructor must handle the five fields in the same sequence. CREATOR is the entry
 * point Android uses to rebuild instances.
 */
package com.gh.gamecenter.qa.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class AskTagGroupsEntity implements Parcelable {

    @SerializedName("_id")
    private String id;

    private String name;

    private String icon;

    @SerializedName("description")
    private String des;

    /**
     * The default of 1000 stays whenever parsed data has no order value, because the no-argument
     * constructor runs this initializer. A parcelled object always replaces it with the written
     * value.
     */
    private int order = 1000;

    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Creator<AskTagGroupsEntity> {
        private CREATOR() {

        }

        @Override
        public AskTagGroupsEntity createFromParcel(final Parcel parcel) {
            return new AskTagGroupsEntity(parcel);
        }

        @Override
        public AskTagGroupsEntity[] newArray(final int i) {
            return new AskTagGroupsEntity[i];
        }
    }

    public AskTagGroupsEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(final String id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final void setIcon(final String icon) {
        this.icon = icon;
    }

    public final String getDes() {
        return this.des;
    }

    public final void setDes(final String des) {
        this.des = des;
    }

    public final int getOrder() {
        return this.order;
    }

    public final void setOrder(final int order) {
        this.order = order;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // Written in the order id, name, icon, des, order. Any change here needs the same change
        // in the Parcel constructor, or fields will receive each other's values.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.icon);
        parcel.writeString(this.des);
        parcel.writeInt(this.order);
    }

    public AskTagGroupsEntity(final Parcel parcel) {
        this();
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.icon = parcel.readString();
        this.des = parcel.readString();
        this.order = parcel.readInt();
    }
}
