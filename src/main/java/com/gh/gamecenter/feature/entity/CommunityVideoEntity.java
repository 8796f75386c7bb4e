/*
 * Holds a video's id, url, duration, status and poster strings, its width and height, and a muted
 * flag, and can be written to an Android Parcel. id, url, duration and poster are fixed after
 * construction, while status, width, height and the muted flag have setters. The eight-argument
 * constructor stores every field; the mask constructor supplies "", 0 or false for masked
 * parameters, and the no-argument constructor masks all eight. The Parcel form carries the five
 * strings and the two ints but not the muted flag, which Creator rebuilds as false through mask
 * bit 128.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommunityVideoEntity implements Parcelable {
    @NotNull
    private final String id;

    @NotNull
    private final String url;

    @NotNull
    private final String duration;

    @NotNull
    private String status;

    @NotNull
    private final String poster;

    private int width;

    private int height;

    /**
     * Not written to the Parcel, so an instance read back from a Parcel always has this set to
     * false.
     */
    private  boolean videoIsMuted;

    @NotNull
    public static final Parcelable.Creator<CommunityVideoEntity> CREATOR = new Creator();

    public static void noOp(){

    }


    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    @NotNull
    public final String getDuration() {
        return this.duration;
    }

    @NotNull
    public final String getStatus() {
        return this.status;
    }

    @NotNull
    public final String getPoster() {
        return this.poster;
    }

    /**
     * Stores each value as given. hashCode dereferences all five strings, so they are expected to
     * be non-null.
     */
    public CommunityVideoEntity(@NotNull String id, @NotNull String url, @NotNull String duration, @NotNull String status, @NotNull String poster, int width, int height, boolean videoIsMuted) {
        super();
        this.id = id;
        this.url = url;
        this.duration = duration;
        this.status = status;
        this.poster = poster;
        this.width = width;
        this.height = height;
        this.videoIsMuted = videoIsMuted;
    }

    // 按 mask 中置位的参数使用默认值
    public CommunityVideoEntity(String id, String url, String duration, String status, String poster, int width, int height, boolean videoIsMuted, int mask, DefaultConstructorMarker marker) {
        // Bit values 1 to 128 map to the parameters in order: the strings default to "", width and
        // height to 0, and videoIsMuted to false; marker is not read. Example: mask 96 (32 + 64)
        // keeps the strings and the muted flag and sets both sizes to 0.
        this((mask & 1) != 0 ? "" : id,
                (mask & 2) != 0 ? "" : url,
                (mask & 4) != 0 ? "" : duration,
                (mask & 8) != 0 ? "" : status,
                (mask & 16) != 0 ? "" : poster,
                (mask & 32) != 0 ? 0 : width,
                (mask & 64) != 0 ? 0 : height,
                (mask & 128) != 0 ? false : videoIsMuted);
    }

    public CommunityVideoEntity() {
        // Mask 255 sets all eight bits, giving five empty strings, zero width and height, and a
        // flag that is not muted.
        this(null, null, null, null, null, 0, 0, false, 255, null);
    }

    @NotNull
    public final CommunityVideoEntity copy(@NotNull String id, @NotNull String url, @NotNull String duration, @NotNull String status, @NotNull String poster, int width, int height, boolean videoIsMuted) {
        return new CommunityVideoEntity(id, url, duration, status, poster, width, height, videoIsMuted);
    }

    public static CommunityVideoEntity copy$default(CommunityVideoEntity entity, String id, String url, String duration, String status, String poster, int width, int height, boolean videoIsMuted, int mask, Object marker) {
        // A set bit keeps entity's value instead of the argument. Example: mask 127 (bits 1 to 64)
        // keeps every field of entity except videoIsMuted, which takes the passed value.
        if ((mask & 1) != 0) {
            id = entity.id;
        }

        if ((mask & 2) != 0) {
            url = entity.url;
        }

        if ((mask & 4) != 0) {
            duration = entity.duration;
        }

        if ((mask & 8) != 0) {
            status = entity.status;
        }

        if ((mask & 16) != 0) {
            poster = entity.poster;
        }

        if ((mask & 32) != 0) {
            width = entity.width;
        }

        if ((mask & 64) != 0) {
            height = entity.height;
        }

        if ((mask & 128) != 0) {
            videoIsMuted = entity.videoIsMuted;
        }

        return entity.copy(id, url, duration, status, poster, width, height, videoIsMuted);
    }

    @Override
    @NotNull
    public String toString() {
        return "CommunityVideoEntity(id=" + this.id + ", url=" + this.url + ", duration=" + this.duration + ", status=" + this.status + ", poster=" + this.poster + ", width=" + this.width + ", height=" + this.height + ", videoIsMuted=" + this.videoIsMuted + ")";
    }

    @Override
    public int hashCode() {
        // Seven multiply-by-31-and-add steps in field order; width and height are added as their
        // raw int values.
        int result = ((((((this.id.hashCode() * 31 + this.url.hashCode()) * 31 + this.duration.hashCode()) * 31 + this.status.hashCode()) * 31 + this.poster.hashCode()) * 31 + this.width) * 31 + this.height) * 31;

        // Boolean.hashCode adds 1231 when muted and 1237 when not.
        return result + Boolean.hashCode(this.videoIsMuted);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof CommunityVideoEntity) {
                CommunityVideoEntity entity = (CommunityVideoEntity)other;
                // Strings compare through Intrinsics.areEqual, while the ints and the boolean
                // compare with ==.
                if (Intrinsics.areEqual(this.id, entity.id) && Intrinsics.areEqual(this.url, entity.url) && Intrinsics.areEqual(this.duration, entity.duration) && Intrinsics.areEqual(this.status, entity.status) && Intrinsics.areEqual(this.poster, entity.poster) && this.width == entity.width && this.height == entity.height && this.videoIsMuted == entity.videoIsMuted) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the same field as getId; each …Value accessor here mirrors a plain getter or
     * isVideoIsMuted.
     */
    @NotNull
    public final String getIdValue() {
        return this.id;
    }

    @NotNull
    public final String getUrlValue() {
        return this.url;
    }

    @NotNull
    public final String getDurationValue() {
        return this.duration;
    }

    @NotNull
    public final String getStatusValue() {
        return this.status;
    }

    public final void setStatus(@NotNull String status) {
        // Throws if status is null, so the @NotNull contract on this field holds for updates made
        // through the setter.
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    @NotNull
    public final String getPosterValue() {
        return this.poster;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final int getWidthValue() {
        return this.width;
    }

    public final int getHeightValue() {
        return this.height;
    }

    public final boolean isVideoIsMuted() {
        return this.videoIsMuted;
    }

    public final boolean isVideoIsMutedValue() {
        return this.videoIsMuted;
    }

    public final void setVideoIsMuted(boolean videoIsMuted) {
        this.videoIsMuted = videoIsMuted;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        // Writes id, url, duration, status, poster, width and height in that order; Creator reads
        // them back in the same order.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.url);
        out.writeString(this.duration);
        out.writeString(this.status);
        out.writeString(this.poster);
        out.writeInt(this.width);
        out.writeInt(this.height);
    }

    public static final class Creator implements Parcelable.Creator<CommunityVideoEntity> {
        @Override
        @NotNull
        public final CommunityVideoEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Five readString calls and then two readInt calls run left to right, matching the
            // write order. Mask 128 affects only videoIsMuted, so every value read from the Parcel
            // is kept and the flag becomes false.
            return new CommunityVideoEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), false, 128, (DefaultConstructorMarker)null);
        }

        @Override
        @NotNull
        public final CommunityVideoEntity[] newArray(int size) {
            return new CommunityVideoEntity[size];
        }
    }
}
