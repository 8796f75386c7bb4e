package app.ui;

import android.content.Context;

/**
 * The app configuration's context: AppGlobals.initBase hands it the base context before the
 * application itself is set.
 */
public final class ConfigHelper {

    private static Context context;

    private ConfigHelper() {
    }

    public static void init(Context base) {
        context = base.getApplicationContext() != null ? base.getApplicationContext() : base;
    }
}
