/*
 * Opens the language setting screen as a LanguageSettingFragment in a toolbar activity, titled
 * from a string resource. Unlike the other setting screens, it sends no bundle: newIntent passes
 * only the context through the static Launcher. It does not override shouldApplyTheme, so that
 * choice comes from the base class. It still applies the background color in onCreate and in
 * refreshThemeMode.
 */
package com.gh.gamecenter.setting.view;

public final class LanguageSettingActivity extends com.gh.gamecenter.common.base.activity.ToolBarActivity {
    @org.jetbrains.annotations.NotNull
    public static final com.gh.gamecenter.setting.view.LanguageSettingActivity.Launcher launcher = new com.gh.gamecenter.setting.view.LanguageSettingActivity.Launcher();
    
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
        setNavigationTitle(com.gh.gamecenter.R.string.title_language_setting);
        int color = com.gh.gamecenter.R.color.background;
        app.tracking.ExtensionsKt.applyThemeColor(this, color, color);
    }
    
    @kotlin.jvm.JvmStatic
    @org.jetbrains.annotations.NotNull
    public static final android.content.Intent newIntent(@org.jetbrains.annotations.NotNull
    android.content.Context context) {
        return launcher.createIntent(context);
    }
    
    public LanguageSettingActivity() {
        super();
    }
    
    public static final class Launcher {
        
        public Launcher() {
            super();
        }
        
        @kotlin.jvm.JvmStatic
        @org.jetbrains.annotations.NotNull
        public final android.content.Intent createIntent(@org.jetbrains.annotations.NotNull
        android.content.Context context) {
            // Uses the getTargetIntent overload without a bundle, so the fragment receives no
            // entrance or other extras.
            return com.gh.gamecenter.common.base.activity.ToolBarActivity.getTargetIntent(context, LanguageSettingActivity.class,
                    app.about.LanguageSettingFragment.class);
        }
    }
}
