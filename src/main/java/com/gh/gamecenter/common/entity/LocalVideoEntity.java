/*
 * Describes a video on the device by id, file path, poster string, optional content Uri, duration,
 * format and size, and carries it between Android components as a Parcelable. All fields are
 * mutable. The String fields are checked against null in the constructor and setters, so only
 * contentUri may be null. writeToParcel and the Creator must handle the seven fields in the same
 * order, with the Uri passed as a nested Parcelable.
 */
package com.gh.gamecenter.common.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Parcelize
public final class LocalVideoEntity implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<LocalVideoEntity> CREATOR = new Creator();
    @NotNull
    private String id;
    @NotNull
    private String filePath;
    @NotNull
    private String poster;
    @Nullable
    private Uri contentUri;
    private long duration;
    @NotNull
    private String format;
    private long size;

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public final Uri getContentUri() {
        return this.contentUri;
    }

    public final long getDuration() {
        return this.duration;
    }

    @NotNull
    public final String getFilePath() {
        return this.filePath;
    }

    @NotNull
    public final String getFormat() {
        return this.format;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getPoster() {
        return this.poster;
    }

    public final long getSize() {
        return this.size;
    }

    public final void setContentUri(@Nullable Uri contentUri) {
        this.contentUri = contentUri;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setFilePath(@NotNull String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "<set-?>");
        this.filePath = filePath;
    }

    public final void setFormat(@NotNull String format) {
        Intrinsics.checkNotNullParameter(format, "<set-?>");
        this.format = format;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setPoster(@NotNull String poster) {
        Intrinsics.checkNotNullParameter(poster, "<set-?>");
        this.poster = poster;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    /**
     * Writes id, filePath, poster, contentUri, duration, format and size in that order. When
     * contentUri is null, writeParcelable records that, and readParcelable returns null for it.
     */
    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.filePath);
        parcel.writeString(this.poster);
        parcel.writeParcelable(this.contentUri, flags);
        parcel.writeLong(this.duration);
        parcel.writeString(this.format);
        parcel.writeLong(this.size);
    }

    public static final class Creator implements android.os.Parcelable.Creator<LocalVideoEntity> {
        @Override
        @NotNull
        public final LocalVideoEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the exact order of writeToParcel. The Uri is loaded with this class's class
            // loader and cast back to Uri.
            return new LocalVideoEntity(parcel.readString(), parcel.readString(), parcel
                    .readString(), (Uri) parcel.readParcelable(LocalVideoEntity.class.getClassLoader()), parcel.readLong(), parcel
                    .readString(), parcel.readLong());
        }

        @Override
        @NotNull
        public final LocalVideoEntity[] newArray(int size) {
            return new LocalVideoEntity[size];
        }
    }

    /**
     * Checks the four String parameters, so a null one throws before any field is set. contentUri
     * is stored as given.
     */
    public LocalVideoEntity(@NotNull String id, @NotNull String filePath, @NotNull String poster, @Nullable Uri contentUri, long duration, @NotNull String format, long size) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(poster, "poster");
        Intrinsics.checkNotNullParameter(format, "format");
        this.id = id;
        this.filePath = filePath;
        this.poster = poster;
        this.contentUri = contentUri;
        this.duration = duration;
        this.format = format;
        this.size = size;
    }

    /**
     * Each set mask bit swaps its argument for a default: bits 1, 2, 4 and 32 give "" for id,
     * filePath, poster and format, bit 8 gives a null Uri, and bits 16 and 64 give 0 for duration
     * and size. Example: mask 24 clears only contentUri and duration.
     */
    public /* synthetic */ LocalVideoEntity(
            String id, String filePath, String poster, Uri contentUri, long duration, String format, long size, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : filePath, (mask & 4) != 0 ? "" : poster, (mask & 8) != 0 ? null : contentUri, (mask & 16) != 0 ? 0 : duration, (mask & 32) != 0 ? "" : format, (mask & 64) != 0 ? 0 : size);
    }

    /**
     * Mask 127 sets all seven bits, so the strings start as "", contentUri as null, and both longs
     * as 0.
     */
    public LocalVideoEntity() {
        this((String) null, (String) null, (String) null, (Uri) null, 0, (String) null, 0, 127, (DefaultConstructorMarker) null);
    }
}
