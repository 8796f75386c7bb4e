package app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.gh.common.util.DisplayUtils;

/**
 * Density conversions and status-bar handling. The conversions and screen sizes are those of
 * DisplayUtils, which this extends; the status-bar members act on the activity's window.
 */
public class DensityUtils extends DisplayUtils {

    public static int dpToPxWithContext(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** The screen width in dp, as the splash screen computes it for the ad request. */
    public static float getScreenWidthInDp(Activity activity) {
        return px2dp(activity, getScreenWidth(activity));
    }

    public static int getStatusBarHeight(Activity activity) {
        return getStatusBarHeight(activity.getResources());
    }

    /**
     * True when a navigation bar takes part of the screen, so a popup placed at the bottom is
     * moved up by the status bar height.
     */
    public static boolean needsStatusBarOffset(Activity activity) {
        return isNavigationBarShown(activity);
    }

    /**
     * Lays the content out under a transparent status bar.
     */
    public static void transparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setupWindow(Activity activity) {
        transparentStatusBar(activity);
    }

    /** The width, in dp, that the screens are laid out for. */
    private static final float DESIGN_WIDTH_DP = 360f;

    /**
     * Scales the activity's density so that the screen is DESIGN_WIDTH_DP wide; text keeps the
     * system's font scale. resetDensity undoes it.
     */
    public static void adaptScreen(Activity activity) {
        android.util.DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float density = system.widthPixels / DESIGN_WIDTH_DP;
        android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        metrics.density = density;
        metrics.scaledDensity = density * (system.scaledDensity / system.density);
        metrics.densityDpi = (int) (density * 160);
    }

    public static void adaptDensity(Activity activity) {
        adaptScreen(activity);
    }

    /**
     * Puts the activity's density back to the system's, undoing a custom density.
     */
    public static void resetDensity(Activity activity) {
        android.util.DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        metrics.density = system.density;
        metrics.scaledDensity = system.scaledDensity;
        metrics.densityDpi = system.densityDpi;
    }

    /**
     * A light status bar shows dark icons.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public static void setStatusBarLight(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setStatusBarColor(Activity activity, int colorRes, boolean light) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        setLightStatusBar(activity, light);
    }
}
