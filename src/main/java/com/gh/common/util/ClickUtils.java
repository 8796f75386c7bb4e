package com.gh.common.util;

import android.os.SystemClock;

/**
 * Tells a click that follows the previous one on the same id within the interval, so that
 * callers can ignore repeated taps.
 */
public class ClickUtils {
    private static final long DEFAULT_INTERVAL = 300L;
    private static final int NO_ID = -1;

    private static int lastClickId = NO_ID;
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(NO_ID, DEFAULT_INTERVAL);
    }

    public static boolean isFastDoubleClick(int id) {
        return isFastDoubleClick(id, DEFAULT_INTERVAL);
    }

    /**
     * True when the last click was on the same id less than interval ms ago. Only a click that
     * is let through starts a new interval.
     */
    public static synchronized boolean isFastDoubleClick(int id, long interval) {
        long now = SystemClock.elapsedRealtime();
        if (id == lastClickId && lastClickTime > 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickId = id;
        lastClickTime = now;
        return false;
    }

    public static boolean isFastClick() {
        return isFastDoubleClick();
    }
}
