/*
 * Hosts LoginFragment in the toolbar activity shell. It builds launch intents that carry an
 * entrance label and a quick-login flag, and it gives the window a transparent status bar whose
 * light mode follows the night-mode setting.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import login.LoginFragment;

import app.utils.DensityUtils;

import app.tracking.ExtensionsKt;

@Route(path = "/login/LoginActivity")
public class LoginActivity extends ToolBarActivity {
    public static Intent createIntent(Context context, String entrance) {
        // Plain login entry, which sets the quick-login flag to 0.
        return createIntentWithQuickLogin(context, entrance, 0);
    }

    /**
     * showQuickLogin is stored in the bundle exactly as passed, next to the entrance label.
     */
    public static Intent createIntentWithQuickLogin(Context context, String entrance, int showQuickLogin) {
        Bundle bundle = new Bundle();
        bundle.putString("entrance", entrance);
        bundle.putInt("show_quick_login", showQuickLogin);
        return ToolBarActivity.getTargetIntent(context, LoginActivity.class, LoginFragment.class, bundle);
    }

    @Override
    public Intent getFallbackIntent() {
        // Built without a bundle, unlike the intents from createIntentWithQuickLogin.
        return ToolBarActivity.getTargetIntent(this, LoginActivity.class, LoginFragment.class);
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DensityUtils.transparentStatusBar(this);
        // Light status-bar mode is turned on only when night mode is off.
        DensityUtils.setLightStatusBar(this, !this.nightModeEnabled);
        ExtensionsKt.applyThemeColor(this, R.color.transparent, R.color.transparent);
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Reapplied after the base refresh, so the transparent colors set in onCreate still hold
        // after a theme change.
        ExtensionsKt.applyThemeColor(this, R.color.transparent, R.color.transparent);
    }
}
