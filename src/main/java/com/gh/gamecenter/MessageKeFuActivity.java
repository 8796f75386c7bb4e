/*
 * Hosts KeFuFragment in the toolbar activity and passes the caller's entrance as an argument. It
 * keeps a fixed status bar color across creation and theme refreshes.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.message.view.KeFuFragment;

public class MessageKeFuActivity extends ToolBarActivity {

    public static Intent newIntent(Context context, String entrance) {
        Bundle arguments = new Bundle();
        arguments.putString("entrance", entrance);
        return getTargetIntent(context, MessageKeFuActivity.class, KeFuFragment.class, arguments);
    }

    @Override
    public Intent getFallbackIntent() {
        // Unlike newIntent, this intent carries no arguments, so a fragment started from it gets
        // no entrance value.
        return getTargetIntent(this, MessageKeFuActivity.class, KeFuFragment.class);
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Applied after the base theme refresh, so it is the last color set.
        ExtensionsKt.setStatusBarColor(this, 2131099700, 2131099700);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExtensionsKt.setStatusBarColor(this, 2131099700, 2131099700);
    }
}
