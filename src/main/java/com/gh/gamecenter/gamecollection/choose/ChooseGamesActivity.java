/*
 * Hosts ChooseGamesFragment inside the shared toolbar activity under the subtitle set in onCreate.
 * Companion.createIntent and getFallbackIntent both pair this activity with that fragment class,
 * and the surface color is applied at creation and again on each theme refresh.
 */
package com.gh.gamecenter.gamecollection.choose;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.tracking.ExtensionsKt;

public final class ChooseGamesActivity extends ToolBarActivity {
    public static final Companion Companion = new Companion();
    public static final Intent buildIntent(Context context, Class activityClass, Class fragmentClass) {
        return ToolBarActivity.getTargetIntent(context, activityClass, fragmentClass);
    }
    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subtitle is fixed here and not read from the intent.
        setSubtitle("选择游戏");
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public Intent getFallbackIntent() {
        Intent intent = ToolBarActivity.getTargetIntent(this, ChooseGamesActivity.class, ChooseGamesFragment.class);
        return intent;
    }

    public static final class Companion {
        public Companion() {
        }

        public final Intent createIntent(Context context) {
            // Same pairing as getFallbackIntent, so both entry paths open the same fragment.
            Intent intent = ChooseGamesActivity.buildIntent(context, ChooseGamesActivity.class, ChooseGamesFragment.class);
            return intent;
        }
    }
}
