/*
 * Holds one download record, which Room stores as a row of the SimpleDownloadEntity table and
 * Android can pass between components as a Parcelable. id is the caller-supplied primary key, and
 * status is kept as an integer column through the database's type converter. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, because a parcel carries no
 * field names; status travels as its enum name.
 */
package com.lg.download.simple;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.parcelize.Parcelize;

import com.va.host.download.DownloadStatus;

@Keep
@Parcelize
@Entity(tableName = "SimpleDownloadEntity")
public final class SimpleDownloadEntity implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild instances from a parcel.
     */
    @NonNull
    public static final Parcelable.Creator<SimpleDownloadEntity> CREATOR = new Creator();

    @PrimaryKey(autoGenerate = false)
    @NonNull
    private String id;

    @NonNull
    private String desc;

    @NonNull
    private String url;

    @NonNull
    private String dirPath;

    @NonNull
    private String fileName;

    @NonNull
    private String displayName;

    @NonNull
    private String packageName;

    private long downloadedBytes;

    private long totalBytes;

    private float progress;

    /**
     * Stored as an INTEGER column through DownloadStatusMapper; the mask constructor defaults it
     * to DownloadStatus.UNKNOWN.
     */
    @NonNull
    private DownloadStatus status;

    private float speed;

    @NonNull
    private String version;

    @NonNull
    private String icon;

    /**
     * Takes the fields in table column order, and writeToParcel follows the same sequence.
     */
    public SimpleDownloadEntity(
        @NonNull String id,
        @NonNull String desc,
        @NonNull String url,
        @NonNull String dirPath,
        @NonNull String fileName,
        @NonNull String displayName,
        @NonNull String packageName,
        long downloadedBytes,
        long totalBytes,
        float progress,
        @NonNull DownloadStatus status,
        float speed,
        @NonNull String version,
        @NonNull String icon
    ) {
        this.id = id;
        this.desc = desc;
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.displayName = displayName;
        this.packageName = packageName;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.progress = progress;
        this.status = status;
        this.speed = speed;
        this.version = version;
        this.icon = icon;
    }

    @NonNull
    public final String getDesc() {
        return this.desc;
    }

    @NonNull
    public final String getDirPath() {
        return this.dirPath;
    }

    @NonNull
    public final String getDisplayName() {
        return this.displayName;
    }

    public final long getDownloadedBytes() {
        return this.downloadedBytes;
    }

    @NonNull
    public final String getFileName() {
        return this.fileName;
    }

    @NonNull
    public final String getIcon() {
        return this.icon;
    }

    @NonNull
    public final String getId() {
        return this.id;
    }

    @NonNull
    public final String getPackageName() {
        return this.packageName;
    }

    public final float getProgress() {
        return this.progress;
    }

    public final float getSpeed() {
        return this.speed;
    }

    @NonNull
    public final DownloadStatus getStatus() {
        return this.status;
    }

    public final long getTotalBytes() {
        return this.totalBytes;
    }

    @NonNull
    public final String getUrl() {
        return this.url;
    }

    @NonNull
    public final String getVersion() {
        return this.version;
    }

    public final void setDesc(@NonNull String desc) {
        this.desc = desc;
    }

    public final void setDirPath(@NonNull String dirPath) {
        this.dirPath = dirPath;
    }

    public final void setDisplayName(@NonNull String displayName) {
        this.displayName = displayName;
    }

    public final void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public final void setFileName(@NonNull String fileName) {
        this.fileName = fileName;
    }

    public final void setIcon(@NonNull String icon) {
        this.icon = icon;
    }

    /**
     * Changing the id makes later writes of this object address a different row, because id is the
     * primary key.
     */
    public final void setId(@NonNull String id) {
        this.id = id;
    }

    public final void setPackageName(@NonNull String packageName) {
        this.packageName = packageName;
    }

    public final void setProgress(float progress) {
        this.progress = progress;
    }

    public final void setSpeed(float speed) {
        this.speed = speed;
    }

    public final void setStatus(@NonNull DownloadStatus status) {
        this.status = status;
    }

    public final void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public final void setUrl(@NonNull String url) {
        this.url = url;
    }

    public final void setVersion(@NonNull String version) {
        this.version = version;
    }

    // Uses the default value for each parameter whose bit is set in mask.
    public SimpleDownloadEntity(String id, String desc, String url, String dirPath, String fileName, String displayName, String packageName, long downloadedBytes, long totalBytes, float progress, DownloadStatus status, float speed, String version, String icon, int mask, DefaultConstructorMarker marker) {
        // Bit 1, for id, is never tested, so id always passes through. Bits 2 to 8192 each swap in
        // an empty string, zero or DownloadStatus.UNKNOWN. For example, a mask of 1026 (2 + 1024)
        // blanks desc and sets status to UNKNOWN.
        this(id, (mask & 2) != 0 ? "" : desc, (mask & 4) != 0 ? "" : url, (mask & 8) != 0 ? "" : dirPath, (mask & 16) != 0 ? "" : fileName, (mask & 32) != 0 ? "" : displayName, (mask & 64) != 0 ? "" : packageName, (mask & 128) != 0 ? 0L : downloadedBytes, (mask & 256) != 0 ? 0L : totalBytes, (mask & 512) != 0 ? 0.0f : progress, (mask & 1024) != 0 ? DownloadStatus.UNKNOWN : status, (mask & 2048) != 0 ? 0.0f : speed, (mask & 4096) != 0 ? "" : version, (mask & 8192) != 0 ? "" : icon);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Field order here must stay identical to the read order in createFromParcel; adding or
        // moving a field in only one place shifts every later value.
        parcel.writeString(this.id);
        parcel.writeString(this.desc);
        parcel.writeString(this.url);
        parcel.writeString(this.dirPath);
        parcel.writeString(this.fileName);
        parcel.writeString(this.displayName);
        parcel.writeString(this.packageName);
        parcel.writeLong(this.downloadedBytes);
        parcel.writeLong(this.totalBytes);
        parcel.writeFloat(this.progress);
        // Written by enum name, so the value does not depend on ordinals; a name missing from the
        // reader's DownloadStatus makes valueOf throw IllegalArgumentException.
        parcel.writeString(this.status.name());
        parcel.writeFloat(this.speed);
        parcel.writeString(this.version);
        parcel.writeString(this.icon);
    }

    public static final class Creator implements Parcelable.Creator<SimpleDownloadEntity> {
        @Override
        public final @NonNull SimpleDownloadEntity createFromParcel(@NonNull Parcel in) {
            // Reads in the exact order writeToParcel wrote and passes the values straight to the
            // 14-argument constructor.
            return new SimpleDownloadEntity(
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readLong(),
                in.readLong(),
                in.readFloat(),
                DownloadStatus.valueOf(in.readString()),
                in.readFloat(),
                in.readString(),
                in.readString()
            );
        }

        @Override
        public final @NonNull SimpleDownloadEntity[] newArray(int size) {
            return new SimpleDownloadEntity[size];
        }
    }
}
