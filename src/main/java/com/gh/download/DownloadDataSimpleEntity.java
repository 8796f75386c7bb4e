/*
 * Mutable holder for four nullable download figures: a start-up time, a speed time, a speed size
 * and a first-download flag, with getters and setters and no other logic. The no-argument
 * constructor goes through the default-argument bridge with every default applied, so the three
 * Long fields start as null and the flag starts as TRUE.
 */
package com.gh.download;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class DownloadDataSimpleEntity {
    @Nullable
    private Long downloadSpeedSize;

    @Nullable
    private Long downloadSpeedTime;

    @Nullable
    private Long downloadStartUpTime;

    /**
     * Null is a separate state from false; only the mask bridge supplies TRUE as a default.
     */
    @Nullable
    private Boolean isFirstTimeDownload;

    /**
     * Mask 15 is 1|2|4|8, so every argument takes its default: the three Longs become null and
     * isFirstTimeDownload becomes TRUE.
     */
    public DownloadDataSimpleEntity() {
        this(null, null, null, null, 15, null);
    }

    public DownloadDataSimpleEntity(@Nullable Long downloadStartUpTime, @Nullable Long downloadSpeedTime, @Nullable Long downloadSpeedSize, @Nullable Boolean isFirstTimeDownload) {
        this.downloadStartUpTime = downloadStartUpTime;
        this.downloadSpeedTime = downloadSpeedTime;
        this.downloadSpeedSize = downloadSpeedSize;
        this.isFirstTimeDownload = isFirstTimeDownload;
    }

    // Default-argument bridge: bits of mask mark the arguments to replace by their defaults
    public DownloadDataSimpleEntity(Long downloadStartUpTime, Long downloadSpeedTime, Long downloadSpeedSize, Boolean isFirstTimeDownload, int mask, DefaultConstructorMarker marker) {
        // For example, mask 8 keeps the three Long arguments as given and replaces only
        // isFirstTimeDownload with TRUE; mask 0 passes all four through unchanged.
        this((mask & 1) != 0 ? null : downloadStartUpTime,
                (mask & 2) != 0 ? null : downloadSpeedTime,
                (mask & 4) != 0 ? null : downloadSpeedSize,
                (mask & 8) != 0 ? Boolean.TRUE : isFirstTimeDownload);
    }

    @Nullable
    public final Long getDownloadSpeedSize() {
        return this.downloadSpeedSize;
    }

    @Nullable
    public final Long getDownloadSpeedTime() {
        return this.downloadSpeedTime;
    }

    @Nullable
    public final Long getDownloadStartUpTime() {
        return this.downloadStartUpTime;
    }

    /**
     * Returns the boxed value, so callers that unbox it must handle null.
     */
    @Nullable
    public final Boolean isFirstTimeDownload() {
        return this.isFirstTimeDownload;
    }

    public final void setDownloadSpeedSize(@Nullable Long downloadSpeedSize) {
        this.downloadSpeedSize = downloadSpeedSize;
    }

    public final void setDownloadSpeedTime(@Nullable Long downloadSpeedTime) {
        this.downloadSpeedTime = downloadSpeedTime;
    }

    public final void setDownloadStartUpTime(@Nullable Long downloadStartUpTime) {
        this.downloadStartUpTime = downloadStartUpTime;
    }

    public final void setFirstTimeDownload(@Nullable Boolean isFirstTimeDownload) {
        this.isFirstTimeDownload = isFirstTimeDownload;
    }
}
