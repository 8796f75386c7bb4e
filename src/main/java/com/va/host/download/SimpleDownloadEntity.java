/*
 * Holds one download's identity, file location, names, byte counts, progress, status, speed,
 * version and icon in final fields that are fixed at construction, with no behaviour beyond that.
 */
package com.va.host.download;

/**
 * A download as the host reports it to a GlobalStatusChangeListener.
 */
public class SimpleDownloadEntity {
    public final String id;
    public final String desc;
    public final String url;
    public final String dirPath;
    public final String fileName;
    public final String displayName;
    public final String packageName;
    /**
     * Stored as given. The constructor does not derive progress from these counts.
     */
    public final long downloadedBytes;
    public final long totalBytes;
    public final float progress;
    public final DownloadStatus status;
    public final float speed;
    public final String version;
    public final String icon;

    /**
     * Nine of the fourteen arguments are Strings, so a swapped pair still compiles. Callers must
     * follow this order exactly, because no value is checked.
     */
    public SimpleDownloadEntity(String id, String desc, String url, String dirPath, String fileName,
                                String displayName, String packageName, long downloadedBytes,
                                long totalBytes, float progress, DownloadStatus status, float speed,
                                String version, String icon) {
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
}
