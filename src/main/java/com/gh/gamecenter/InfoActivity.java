/*
 * Opens InfoWrapperFragment inside a toolbar screen, highlights tab_title when theming, and
 * applies the ui_surface colour on creation and on each theme refresh.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.news.InfoWrapperFragment;

import app.tracking.ExtensionsKt;

import java.util.ArrayList;

public class InfoActivity extends ToolBarActivity {
    /**
     * Uses createIntent without a bundle, so this class passes the fragment no arguments.
     */
    public static Intent newIntent(Context context) {
        return ToolBarActivity.createIntent(context, InfoActivity.class, InfoWrapperFragment.class);
    }

    @Override
    public void applyThemeTo(View view) {
        ArrayList<Integer> highlightIds = new ArrayList<>();
        highlightIds.add(R.id.tab_title);
        BaseActivity.applyThemeTags(view, highlightIds);
    }

    /**
     * Re-applies the surface colour from onCreate after the base refresh, so the colour is set
     * again after a theme switch.
     */
    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }
}
