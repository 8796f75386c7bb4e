/*
 * Toolbar screen hosting CollectionTabFragment, launched with an entrance string in its bundle. It
 * sets the surface colour at creation and after each theme refresh, and opts into theming by
 * returning true from shouldApplyTheme.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import androidx.annotation.NonNull;

import collection.CollectionTabFragment;

import app.tracking.ExtensionsKt;

import java.util.ArrayList;

public class CollectionActivity extends ToolBarActivity {

    @NonNull
    public static Intent createIntent(Context context, String entrance) {
        Bundle bundle = new Bundle();
        bundle.putString("entrance", entrance);
        return getTargetIntent(context, CollectionActivity.class, CollectionTabFragment.class, bundle);
    }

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

    @Override
    public void applyThemeTo(View root) {
        // Builds a list holding only R.id.tab_title and passes it with root to
        // BaseActivity.applyThemeTags. No other ids are passed.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(R.id.tab_title);
        BaseActivity.applyThemeTags(root, ids);
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }
}
