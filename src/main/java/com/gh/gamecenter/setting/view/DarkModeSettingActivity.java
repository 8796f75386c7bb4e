/*
 * Opens the dark mode setting screen, a DarkModeSettingFragment hosted in a toolbar activity.
 * Callers build the intent through newIntent, which only delegates to the shared static launcher.
 * The launcher stores the entrance string in the bundle. onCreate sets the title; then both
 * onCreate and refreshThemeMode apply the background color after the superclass call.
 */
package com.gh.gamecenter.setting.view;

public final class DarkModeSettingActivity extends com.gh.gamecenter.common.base.activity.ToolBarActivity {
    @org.jetbrains.annotations.NotNull
    public static final com.gh.gamecenter.setting.view.DarkModeSettingActivity.Launcher launcher = new com.gh.gamecenter.setting.view.DarkModeSettingActivity.Launcher();
    
    @kotlin.jvm.JvmStatic
    @org.jetbrains.annotations.NotNull
    public static final android.content.Intent newIntent(@org.jetbrains.annotations.NotNull
    android.content.Context context, @org.jetbrains.annotations.NotNull
    java.lang.String entrance) {
        // Delegates to the single static Launcher, so both entry points give the same intent for
        // the same inputs.
        return launcher.createIntent(context, entrance);
    }
    
    @java.lang.Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        int color = com.gh.gamecenter.R.color.background;
        app.tracking.ExtensionsKt.applyThemeColor(this, color, color);
    }
    
    @java.lang.Override
    public void onCreate(@org.jetbrains.annotations.Nullable
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title comes from a string resource and is set only after super.onCreate returns.
        setNavigationTitle(com.gh.gamecenter.R.string.title_dark_mode_setting);
        int color = com.gh.gamecenter.R.color.background;
        app.tracking.ExtensionsKt.applyThemeColor(this, color, color);
    }
    
    @java.lang.Override
    public boolean shouldApplyTheme() {
        return true;
    }
    
    public DarkModeSettingActivity() {
        super();
    }
    
    public static final class Launcher {
        
        public Launcher() {
            super();
        }
        
        @kotlin.jvm.JvmStatic
        @org.jetbrains.annotations.NotNull
        public final android.content.Intent createIntent(@org.jetbrains.annotations.NotNull
        android.content.Context context, @org.jetbrains.annotations.NotNull
        java.lang.String entrance) {
            android.os.Bundle bundle = new android.os.Bundle();
            // The entrance string is stored under the key entrance. It is the only extra this
            // screen receives.
            bundle.putString("entrance", entrance);
            return com.gh.gamecenter.common.base.activity.ToolBarActivity.getTargetIntent(context, DarkModeSettingActivity.class,
                    app.about.DarkModeSettingFragment.class, bundle);
        }
    }
}
