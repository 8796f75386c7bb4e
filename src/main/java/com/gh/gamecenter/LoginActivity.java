package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gh.gamecenter.common.base.activity.BaseActivity;

import login.LoginFragment;

import statusbar.StatusBarHelper;

import theme.ThemeHelper;

@Route(path = "/login/LoginActivity")
public class LoginActivity extends BaseActivity {
    /**
     * A plain login screen passes 0 for show_quick_login.
     */
    public static Intent createIntent(Context context, String entrance) {
        return createIntentWithQuickLogin(context, entrance, 0);
    }

    public static Intent createIntentWithQuickLogin(Context context, String entrance, int showQuickLogin) {
        Bundle bundle = new Bundle();
        // These keys are the contract with whatever reads the bundle. Renaming one silently drops
        // its value.
        bundle.putString("entrance", entrance);
        bundle.putInt("show_quick_login", showQuickLogin);
        return BaseActivity.getTargetIntentWithArguments(context, LoginActivity.class, LoginFragment.class, bundle);
    }

    @Override
    public Intent provideNormalIntent() {
        return BaseActivity.getTargetIntent(this, LoginActivity.class, LoginFragment.class);
    }

    @Override
    public boolean isAutoResetViewBackgroundEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Dark status-bar text in day mode and light text in night mode, over a transparent
        // navigation bar.
        setStatusBarTranslucent(true);
        StatusBarHelper.setStatusBarTextDark(this, !this.mNightMode);
        StatusBarHelper.setNavigationBarColor(this, R.color.transparent, !this.mNightMode);
    }

    @Override
    public void onNightModeChange() {
        super.onNightModeChange();
        // This runs after super so these bar colors replace whatever the base class set for the
        // new theme.
        ThemeHelper.setSystemBarColors(this, R.color.background_white, R.color.background_white);
    }
}
