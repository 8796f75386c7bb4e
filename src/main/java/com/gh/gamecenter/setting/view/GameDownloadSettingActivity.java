/*
 * Opens the game download settings screen as a GameDownloadSettingFragment in a toolbar activity;
 * no title is set here. Intents come from newIntent, which hands off to the static Launcher. The
 * launcher packs the entrance string into a bundle. The background color is applied after the
 * superclass call in both onCreate and refreshThemeMode, so a theme change repaints it.
 */
package com.gh.gamecenter.setting.view;

public final class GameDownloadSettingActivity extends com.gh.gamecenter.common.base.activity.ToolBarActivity {
    @org.jetbrains.annotations.NotNull
    public static final com.gh.gamecenter.setting.view.GameDownloadSettingActivity.Launcher launcher = new com.gh.gamecenter.setting.view.GameDownloadSettingActivity.Launcher();
    
    @kotlin.jvm.JvmStatic
    @org.jetbrains.annotations.NotNull
    public static final android.content.Intent newIntent(@org.jetbrains.annotations.NotNull
    android.content.Context context, @org.jetbrains.annotations.NotNull
    java.lang.String entrance) {
        // This static method and launcher.createIntent produce the same intent, so callers may use
        // either.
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
        int color = com.gh.gamecenter.R.color.background;
        app.tracking.ExtensionsKt.applyThemeColor(this, color, color);
    }
    
    @java.lang.Override
    public boolean shouldApplyTheme() {
        return true;
    }
    
    public GameDownloadSettingActivity() {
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
            // Stored under the key entrance. The value is put as given, with no check for an empty
            // string.
            bundle.putString("entrance", entrance);
            return com.gh.gamecenter.common.base.activity.ToolBarActivity.getTargetIntent(context, GameDownloadSettingActivity.class,
                    app.about.GameDownloadSettingFragment.class, bundle);
        }
    }
}
