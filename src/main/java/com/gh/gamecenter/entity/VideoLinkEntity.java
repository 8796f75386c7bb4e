package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import id0.d_2;

import annotations3.l_2;
import annotations3.m_2;

import zb0.l0_2;
import zb0.w_2;

/**
 * Every field is nullable and stored as passed; only the no-arg constructor turns them into empty
 * strings.
 */
@d_2
public final class VideoLinkEntity implements Parcelable {
    @m_2
    private final String title;

    @m_2
    private final String categoryId;

    @m_2
    private final String link;

    @m_2
    private final String tagActivityId;

    @m_2
    private final String tagActivityName;

    @m_2
    public final String getCategoryId() {
        return this.categoryId;
    }

    @m_2
    public final String getLink() {
        return this.link;
    }

    @m_2
    public final String getTagActivityId() {
        return this.tagActivityId;
    }

    @m_2
    public final String getTagActivityName() {
        return this.tagActivityName;
    }

    @m_2
    public final String getTitle() {
        return this.title;
    }

    public VideoLinkEntity(@m_2 String title, @m_2 String categoryId, @m_2 String link, @m_2 String tagActivityId, @m_2 String tagActivityName) {
        this.title = title;
        this.categoryId = categoryId;
        this.link = link;
        this.tagActivityId = tagActivityId;
        this.tagActivityName = tagActivityName;
    }

    public VideoLinkEntity(String title, String categoryId, String link, String tagActivityId, String tagActivityName, int mask, w_2 marker) {
        // Bits 0 to 4 of mask replace title, categoryId, link, tagActivityId and tagActivityName
        // with "", in that order.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : categoryId, (mask & 4) != 0 ? "" : link, (mask & 8) != 0 ? "" : tagActivityId, (mask & 16) != 0 ? "" : tagActivityName);
    }

    public VideoLinkEntity() {
        // Mask 31 sets all five bits, so every field becomes "" rather than null.
        this(null, null, null, null, null, 31, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@l_2 Parcel out, int flags) {
        l0_2.p(out, "out");

        // createFromParcel reads the five strings back in this same order.
        out.writeString(title);
        out.writeString(categoryId);
        out.writeString(link);
        out.writeString(tagActivityId);
        out.writeString(tagActivityName);
    }

    public static final class Creator implements Parcelable.Creator<VideoLinkEntity> {
        @Override
        @l_2
        public final VideoLinkEntity createFromParcel(@l_2 Parcel parcel) {
            l0_2.p(parcel, "parcel");
            return new VideoLinkEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        @l_2
        public final VideoLinkEntity[] newArray(int size) {
            return new VideoLinkEntity[size];
        }
    }

    @l_2
    public static final Parcelable.Creator<VideoLinkEntity> CREATOR = new VideoLinkEntity.Creator();
}
