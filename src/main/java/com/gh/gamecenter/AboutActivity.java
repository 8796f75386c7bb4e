/*
 * Hosts the about screen: newIntent stores a "versionUpdate" flag in a bundle and hands it to the
 * base activity's getTargetIntent, which builds an intent that shows AboutFragment inside this
 * activity. On creation and again after each dark mode change, updateSystemBarColors is called
 * with the white background color for both arguments.
 */
package com.gh.gamecenter;

import utils.ExtensionsKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import setting.AboutFragment;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

@Route(path = "/setting/AboutActivity")
public class AboutActivity extends ToolBarActivity {

    public static Intent newIntent(Context context, boolean hasNewVersion) {
        Bundle bundle = new Bundle();
        // The key "versionUpdate" is how hasNewVersion reaches AboutFragment, so the key must
        // match the one the fragment reads.
        bundle.putBoolean("versionUpdate", hasNewVersion);
        return getTargetIntent(context, AboutActivity.class, AboutFragment.class, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExtensionsKt.updateSystemBarColors(this, R.color.background_white, R.color.background_white);
    }

    @Override
    public boolean isAutoResetViewBackgroundEnabled() {
        return true;
    }

    @Override
    public void onDarkModeChanged() {
        super.onDarkModeChanged();
        ExtensionsKt.updateSystemBarColors(this, R.color.background_white, R.color.background_white);
    }
}
