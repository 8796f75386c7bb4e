package util;

import android.util.Log;

/**
 * Debug log of the virtual-space side (services and archive helpers), written to logcat.
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
