package com.gh.common.util;

import java.util.Locale;

/**
 * Download and upload speed texts: the speed in K/s or M/s and the time left at that speed.
 */
public final class SpeedUtils {

    private SpeedUtils() {
    }

    /** A speed in KB per second, e.g. 512 gives "512K/s" and 1536 gives "1.50M/s". */
    public static String getSpeed(long kbPerSecond) {
        if (kbPerSecond < 1024) {
            return kbPerSecond + "K/s";
        }
        return String.format(Locale.CHINA, "%.2fM/s", kbPerSecond / 1024f);
    }

    /**
     * The time left for the bytes not yet done at bytesPerSecond, as mm:ss, or HH:mm:ss from one
     * hour up; "--:--" while the speed is zero.
     */
    public static String getRemainTime(long totalBytes, long doneBytes, long bytesPerSecond) {
        if (bytesPerSecond <= 0) {
            return "--:--";
        }
        long seconds = Math.max(0, totalBytes - doneBytes) / bytesPerSecond;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long rest = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, rest);
    }

    public static String getRemainingTime(long totalBytes, long doneBytes, long bytesPerSecond) {
        return getRemainTime(totalBytes, doneBytes, bytesPerSecond);
    }
}
