/*
 * Hosts WechatConfigFragment in a toolbar activity and applies the background color after creation
 * and after each theme refresh. It has no launcher or newIntent; the only intent built here is the
 * fallback one.
 */
package com.gh.gamecenter.setting.view;

public final class WechatConfigActivity extends com.gh.gamecenter.common.base.activity.ToolBarActivity {
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public android.content.Intent getFallbackIntent() {
        // Built without a bundle, so the fragment gets no extras when opened through this intent.
        return com.gh.gamecenter.common.base.activity.ToolBarActivity.getTargetIntent(this, WechatConfigActivity.class,
                app.about.WechatConfigFragment.class);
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
    
    public WechatConfigActivity() {
        super();
    }
}
