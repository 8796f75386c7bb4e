/*
 * Toolbar screen hosting ConcernFragment, launched by createIntent with an entrance string in its
 * bundle. It applies the surface colour in onCreate and again after every refreshThemeMode, and
 * returns true from shouldApplyTheme.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import androidx.annotation.NonNull;

import app.tracking.ExtensionsKt;

import concern.ConcernFragment;

/**
 * 关注
 */
public class ConcernActivity extends ToolBarActivity {

    @NonNull
    public static Intent createIntent(Context context, String entrance) {
        Bundle bundle = new Bundle();
        bundle.putString("entrance", entrance);
        return getTargetIntent(context, ConcernActivity.class, ConcernFragment.class, bundle);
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
    public boolean shouldApplyTheme() {
        return true;
    }
}
