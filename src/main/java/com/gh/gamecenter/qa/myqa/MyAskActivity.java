/*
 * Swipe-back-enabled ToolBarActivity that sets the status bar to the surface color on create and
 * again each time the theme mode refreshes.
 */
package com.gh.gamecenter.qa.myqa;

import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import com.gh.gamecenter.common.utils.ExtensionsKt;

public class MyAskActivity extends ToolBarActivity {


    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both color arguments use ui_surface.
        ExtensionsKt.setStatusBarColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Set again after the base refresh, so the surface color stays after a theme change.
        ExtensionsKt.setStatusBarColor(this, R.color.ui_surface, R.color.ui_surface);
    }
}
