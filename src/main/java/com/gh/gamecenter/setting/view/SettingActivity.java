/*
 * Opens the main settings screen as a SettingsFragment in a toolbar activity. It applies the
 * background color after creation and after each theme refresh. There is no static newIntent here,
 * so callers build intents through the static launcher.
 */
package com.gh.gamecenter.setting.view;

public final class SettingActivity extends com.gh.gamecenter.common.base.activity.ToolBarActivity {
    @org.jetbrains.annotations.NotNull
    public static final com.gh.gamecenter.setting.view.SettingActivity.Launcher launcher = new com.gh.gamecenter.setting.view.SettingActivity.Launcher();
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public android.content.Intent getFallbackIntent() {
        // The fallback intent is built without a bundle. It therefore lacks the entrance and
        // versionUpdate extras that Launcher.createIntent adds.
        return com.gh.gamecenter.common.base.activity.ToolBarActivity.getTargetIntent(this, SettingActivity.class,
                com.gh.gamecenter.setting.view.SettingsFragment.class);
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
        int color = com.gh.gamecenter.R.color.background;
        app.tracking.ExtensionsKt.applyThemeColor(this, color, color);
    }
    
    @java.lang.Override
    public boolean shouldApplyTheme() {
        return true;
    }
    
    public SettingActivity() {
        super();
    }
    
    public static final class Launcher {
        
        public Launcher() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull
        public final android.content.Intent createIntent(@org.jetbrains.annotations.NotNull
        android.content.Context context, boolean versionUpdate, @org.jetbrains.annotations.NotNull
        java.lang.String entrance) {
            // Two extras go in: entrance as a string and versionUpdate as a boolean. versionUpdate
            // is the same key AboutActivity.newIntent uses for its flag.
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("entrance", entrance);
            bundle.putBoolean("versionUpdate", versionUpdate);
            return com.gh.gamecenter.common.base.activity.ToolBarActivity.getTargetIntent(context, SettingActivity.class,
                    com.gh.gamecenter.setting.view.SettingsFragment.class, bundle);
        }
    }
}
