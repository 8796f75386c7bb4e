/*
 * Opens the video setting screen as a VideoSettingFragment in a toolbar activity, titled from a
 * string resource. newIntent forwards to the static Launcher, which stores the entrance string in
 * the bundle. The activity applies the background color in onCreate and refreshThemeMode. It also
 * overrides applyThemeTo to paint its root view with a separate video setting color.
 */
package com.gh.gamecenter.setting.view;

public final class VideoSettingActivity extends com.gh.gamecenter.common.base.activity.ToolBarActivity {
    @org.jetbrains.annotations.NotNull
    public static final com.gh.gamecenter.setting.view.VideoSettingActivity.Launcher launcher = new com.gh.gamecenter.setting.view.VideoSettingActivity.Launcher();
    
    @kotlin.jvm.JvmStatic
    @org.jetbrains.annotations.NotNull
    public static final android.content.Intent newIntent(@org.jetbrains.annotations.NotNull
    android.content.Context context, @org.jetbrains.annotations.NotNull
    java.lang.String entrance) {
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
        setNavigationTitle(com.gh.gamecenter.R.string.title_video_setting);
        int color = com.gh.gamecenter.R.color.background;
        app.tracking.ExtensionsKt.applyThemeColor(this, color, color);
    }
    
    @java.lang.Override
    public void applyThemeTo(@org.jetbrains.annotations.Nullable
    android.view.View root) {
        // Replaces the inherited applyThemeTo without calling super, so the root gets only this
        // color. The video_setting_background resource is converted to a color value against this
        // activity, then passed to applyBackgroundColor.
        com.gh.gamecenter.common.base.activity.BaseActivity.applyBackgroundColor(root,
                app.tracking.ExtensionsKt.toColor(com.gh.gamecenter.R.color.video_setting_background, this));
    }
    
    @java.lang.Override
    public boolean shouldApplyTheme() {
        return true;
    }
    
    public VideoSettingActivity() {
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
            // Stored under the key entrance, the same key the other setting launchers use.
            bundle.putString("entrance", entrance);
            return com.gh.gamecenter.common.base.activity.ToolBarActivity.getTargetIntent(context, VideoSettingActivity.class,
                    app.about.VideoSettingFragment.class, bundle);
        }
    }
}
