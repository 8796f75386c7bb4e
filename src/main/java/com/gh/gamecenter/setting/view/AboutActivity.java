/*
 * Opens the about screen as an AboutFragment hosted in a toolbar activity. It paints the
 * background color on creation and again on each theme refresh.
 */
package com.gh.gamecenter.setting.view;

public class AboutActivity extends com.gh.gamecenter.common.base.activity.ToolBarActivity {
    
    @androidx.annotation.NonNull
    public static android.content.Intent newIntent(android.content.Context context, boolean update) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putBoolean("versionUpdate", update);
        return com.gh.gamecenter.common.base.activity.ToolBarActivity.getTargetIntent(context, AboutActivity.class,
                app.about.AboutFragment.class, bundle);
    }
    
    @java.lang.Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        int color = com.gh.gamecenter.R.color.background;
        // This runs after super.refreshThemeMode, so this background color is the last one applied
        // after a theme switch.
        app.tracking.ExtensionsKt.applyThemeColor(this, color, color);
    }
    
    @java.lang.Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int color = com.gh.gamecenter.R.color.background;
        app.tracking.ExtensionsKt.applyThemeColor(this, color, color);
    }
    
    @java.lang.Override
    public boolean shouldApplyTheme() {
        return true;
    }
    
    public AboutActivity() {
        super();
    }
}
