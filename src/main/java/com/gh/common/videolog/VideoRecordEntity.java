/*
 * Room entity for the VideoRecord table that pairs a video id with a time value under its own
 * string primary key, and that can also be passed through a Parcel. The parcel form writes id,
 * video id and time in that order, and the creator reads them back in the same order, so both
 * sides must change together. The no-argument form fills every field with its default.
 */
package com.gh.common.videolog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;

@Parcelize
@Keep
@Entity(tableName = "VideoRecord")
public final class VideoRecordEntity implements Parcelable {
    /**
     * Primary key; the no-argument and masked constructors fill it with a new random UUID string,
     * so each such record gets a distinct key.
     */
    @PrimaryKey
    @NotNull
    private String id;
    private long time;
    @NotNull
    private String videoId;
    @NotNull
    public static final Parcelable.Creator<VideoRecordEntity> CREATOR = new ParcelCreator();

    public VideoRecordEntity() {
        // Mask 7 is 1 | 2 | 4, so all three fields take their defaults.
        this(null, null, 0L, 7, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final long getTime() {
        return this.time;
    }

    @NotNull
    public final String getVideoId() {
        return this.videoId;
    }

    // Bits of mask select which arguments fall back to their defaults: a random id, an empty video id, time 0.
    public VideoRecordEntity(String id, String videoId, long time, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? UUID.randomUUID().toString() : id, (mask & 2) != 0 ? "" : videoId, (mask & 4) != 0 ? 0L : time);
    }

    public final void setId(@NotNull String id) {
        this.id = id;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setVideoId(@NotNull String videoId) {
        this.videoId = videoId;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    public VideoRecordEntity(@NotNull String id, @NotNull String videoId, long time) {
        this.id = id;
        this.videoId = videoId;
        this.time = time;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        // The field order here is the format that ParcelCreator.createFromParcel reads back.
        out.writeString(this.id);
        out.writeString(this.videoId);
        out.writeLong(this.time);
    }

    public static final class ParcelCreator implements Parcelable.Creator<VideoRecordEntity> {
        @Override
        @NotNull
        public final VideoRecordEntity createFromParcel(@NotNull Parcel parcel) {
            String id = parcel.readString();
            String videoId = parcel.readString();
            return new VideoRecordEntity(id, videoId, parcel.readLong());
        }

        @Override
        @NotNull
        public final VideoRecordEntity[] newArray(int size) {
            return new VideoRecordEntity[size];
        }
    }
}
