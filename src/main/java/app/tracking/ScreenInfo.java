package app.tracking;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen as the reports describe it.
 */
public final class ScreenInfo {
    private ScreenInfo() {
    }

    /** The screen size in pixels as "width x height", e.g. "1080x2340". */
    public static String getResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }
}
