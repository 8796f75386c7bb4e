/*
 * Builds the launch intent for a toolbar screen showing DorsaniaWrapperFragment, and applies the
 * ui_surface colour to that screen both when it is created and whenever its theme mode is
 * refreshed.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import dorsania.DorsaniaWrapperFragment;

import app.tracking.ExtensionsKt;

import java.util.ArrayList;

/**
 * Toolbar activity that hosts DorsaniaWrapperFragment.
 */
@Deprecated
public class DorsaniaActivity extends ToolBarActivity {
    /**
     * Only the entrance value goes into the bundle, under the key "entrance", so the fragment
     * receives that one argument.
     */
    @NonNull
    public static Intent newIntent(Context context, String entrance) {
        Bundle bundle = new Bundle();
        bundle.putString("entrance", entrance);
        return ToolBarActivity.createIntentWithBundle(context, DorsaniaActivity.class, DorsaniaWrapperFragment.class, bundle);
    }

    /**
     * Passes tab_title as the only highlighted view id to the shared theme-tag routine.
     */
    @Override
    public void applyThemeTo(View view) {
        ArrayList<Integer> highlightIds = new ArrayList<>();
        highlightIds.add(R.id.tab_title);
        BaseActivity.applyThemeTags(view, highlightIds);
    }

    /**
     * Repeats the colour call from onCreate after the base refresh, so the surface colour is set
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
