package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import annotations3.l_2;
import annotations3.m_2;

import xb0.f_2;

import zb0.l0_2;
import zb0.w_2;

/**
 * Type plus a list of urls. Both may be null and are returned as stored.
 */
public final class ThumbnailEntity implements Parcelable {
    @m_2
    private String type;
    @m_2
    private List<String> url;

    public ThumbnailEntity() {
    }

    @m_2
    public final String getType() {
        return this.type;
    }

    public final void setType(@m_2 String type) {
        this.type = type;
    }

    @m_2
    public final List<String> getUrl() {
        return this.url;
    }

    public final void setUrl(@m_2 List< String > url) {
        this.url = url;
    }

    @l_2
    @f_2
    public static final Creator<ThumbnailEntity> CREATOR = new Creator<ThumbnailEntity>() {
        @Override
        @l_2
        public ThumbnailEntity createFromParcel(@l_2 Parcel source) {
            l0_2.p(source, "source");
            return new ThumbnailEntity(source);
        }

        @Override
        @l_2
        public ThumbnailEntity[] newArray(int size) {
            return new ThumbnailEntity[size];
        }
    };
    @l_2
    public static final ThumbnailEntity.Companion Companion = new ThumbnailEntity.Companion(null);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@l_2 Parcel dest, int flags) {
        l0_2.p(dest, "dest");
        dest.writeString(this.type);
        // type comes first, then the list. The Parcel constructor reads them in this order.
        dest.writeStringList(this.url);
    }

    public ThumbnailEntity(@l_2 Parcel in) {
        l0_2.p(in, "in");
        this.type = in.readString();
        // createStringArrayList builds a fresh list, so the restored object never shares the
        // written list instance. A null list written by writeStringList comes back as null.
        this.url = in.createStringArrayList();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 marker) {
            this();
        }
    }
}
