/*
 * A value holder describing one local video picked for upload: its file path, format, duration,
 * size, a thumbnail and a poster. path and format are fixed at construction, and the other fields
 * can be changed through setters or direct field access.
 */
package app.video.upload;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoUpload {
    public long duration;
    public long fileSize;

    @NotNull
    public final String format;

    @NotNull
    public final String path;

    @NotNull
    public String poster;

    /**
     * May be null, unlike poster, which must always hold a string.
     */
    @Nullable
    public String thumbnail;

    /**
     * The address of the uploaded video; null until the upload has finished.
     */
    @Nullable
    public String url;

    public VideoUpload(@NotNull String path, @Nullable String thumbnail, @NotNull String poster, long duration, long fileSize, @NotNull String format) {
        this.path = path;
        this.thumbnail = thumbnail;
        this.poster = poster;
        this.duration = duration;
        this.fileSize = fileSize;
        this.format = format;
    }

    // Applies default values of duration (bit 8) and fileSize (bit 16)
    public VideoUpload(String path, String thumbnail, String poster, long duration, long fileSize, String format, int mask, DefaultConstructorMarker marker) {
        // Example: mask 24 has both the 8 and 16 flags set, so duration and fileSize become 0
        // whatever was passed. Mask 8 zeroes only duration. marker is never read.
        this(path, thumbnail, poster, (mask & 8) != 0 ? 0L : duration, (mask & 16) != 0 ? 0L : fileSize, format);
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }

    @Nullable
    public final String getThumbnail() {
        return this.thumbnail;
    }

    @NotNull
    public final String getPoster() {
        return this.poster;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final long getFileSize() {
        return this.fileSize;
    }

    @NotNull
    public final String getFormat() {
        return this.format;
    }

    public final void setThumbnail(@Nullable String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public final void setPoster(@NotNull String poster) {
        this.poster = poster;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
