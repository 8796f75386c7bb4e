package com.fenvifen.download;

import android.content.Context;

/**
 * The download engine's connection helper; the download manager hands it the application context
 * when it starts.
 */
public final class ConnectionUtils {
    private static Context appContext;

    private ConnectionUtils() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
