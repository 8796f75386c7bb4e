package support;

import android.app.Activity;

import com.gh.common.util.DisplayUtils;

/**
 * Keeps the status bar height once the first activity has measured it.
 */
public class StatusBarCompat {

    private static int statusBarHeight = 0;

    public static int getStatusBarHeight() {
        return statusBarHeight;
    }

    public static void initStatusBarHeight(Activity activity) {
        statusBarHeight = DisplayUtils.getStatusBarHeight(activity.getResources());
    }
}
