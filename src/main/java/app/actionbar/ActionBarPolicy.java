package app.actionbar;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.ViewConfiguration;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ActionBarPolicy {
    public Context mContext;

    public ActionBarPolicy(Context context) {
        this.mContext = context;
    }

    public static ActionBarPolicy from(Context context) {
        return new ActionBarPolicy(context);
    }

    public boolean isLegacyTargetSdk() {
        // True only when the app targets an SDK below 14.
        return mContext.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public int getHalfScreenWidth() {
        // Integer division truncates: 1081 px gives 540.
        return mContext.getResources().getDisplayMetrics().widthPixels / 2;
    }

    /**
     * @return a size class from 2 to 5 derived from the screen size in dp; larger screens give larger values.
     */
    public int getScreenWidthClass() {
        Configuration configuration = mContext.getResources().getConfiguration();
        int width = configuration.screenWidthDp;
        int height = configuration.screenHeightDp;
        // A portrait phone at 411x731 dp passes both tests and, being at least 360 wide, gives 3.
        // A width of 320 gives 2 and 540 gives 4. Landscape at 731 wide exceeds 600 and gives 5.
        if (configuration.smallestScreenWidthDp <= 600 && width <= 600
                && (width <= 960 || height <= 720)
                && (width <= 720 || height <= 960)) {
            if (width < 500
                    && (width <= 640 || height <= 480)
                    && (width <= 480 || height <= 640)) {
                return width >= 360 ? 3 : 2;
            }
            return 4;
        }
        return 5;
    }

    /**
     * Returns the stacked tab dimension in pixels.
     */
    public int getStackedTabHeight() {
        return mContext.getResources().getDimensionPixelSize(com.gh.gamecenter.R.dimen.m3_sys_elevation_level0);
    }

    /**
     * Returns the height of the action bar from the current theme.
     * @return the preferred height of the action bar
     */
    public int getActionBarHeight() {
        TypedArray array = mContext.obtainStyledAttributes(null,
                com.gh.gamecenter.R.styleable.ActionBar,
                com.gh.gamecenter.R.attr.esv_controlVideoBtn,
                0);
        // Falls back to 0 when the theme sets no height.
        int height = array.getLayoutDimension(com.gh.gamecenter.R.styleable.ActionBar_height, 0);
        Resources r = mContext.getResources();
        if (!isEmbeddedTabs()) {
            // Action bars made of tabs are not limited in height
            height = Math.min(height,
                    r.getDimensionPixelSize(com.gh.gamecenter.R.dimen.m3_sys_shape_corner_small_size));
        }
        // Recycle only after every read; the array must not be touched afterwards.
        array.recycle();
        return height;
    }

    /**
     * Returns true if action buttons should be embedded in tabs.
     */
    public boolean isEmbeddedTabs() {
        return mContext.getResources().getBoolean(com.gh.gamecenter.R.bool.action_bar_embed_tabs);
    }

    /**
     * Returns true if a overflow menu button should be displayed in this environment.
     */
    public boolean showOverflowMenuButton() {
        // Always true from KitKat on. Earlier, true only when the device lacks a hardware menu
        // key.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                || !ViewConfiguration.get(mContext).hasPermanentMenuKey();
    }
}
