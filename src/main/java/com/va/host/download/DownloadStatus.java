/*
 * Host-side download states; unrecognised library states become UNKNOWN.
 */
package com.va.host.download;

public enum DownloadStatus {
    COMPLETED,
    CANCELLED,
    PAUSED,
    AUTOPAUSED,
    WAITINGWIFI,
    DOWNLOADING,
    QUEUED,
    UNKNOWN,
}
