/*
 * Hosts the add-games screen inside the shared toolbar activity, pairing this activity with
 * AddGamesPagerAdapter as its content class in each intent it builds. Callers get an intent from
 * Companion.createIntent, and getFallbackIntent rebuilds the same pairing from the activity
 * itself.
 */
package com.gh.gamecenter.gamecollection.choose;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import app.gamecollection.choose.AddGamesPagerAdapter;

public final class AddGamesActivity extends ToolBarActivity {
    public static final Companion Companion = new Companion();
    public static final Intent buildIntent(Context context, Class activityClass, Class fragmentClass) {
        return ToolBarActivity.getTargetIntent(context, activityClass, fragmentClass);
    }
    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Applied here as well as in onCreate so the surface color follows a theme switch and not
        // just the first launch.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public Intent getFallbackIntent() {
        Intent intent = ToolBarActivity.getTargetIntent(this, AddGamesActivity.class, AddGamesPagerAdapter.class);
        return intent;
    }

    public static final class Companion {
        public Companion() {
        }

        public final Intent createIntent(Context context) {
            // Goes through buildIntent, which only forwards to getTargetIntent with the given
            // classes.
            Intent intent = AddGamesActivity.buildIntent(context, AddGamesActivity.class, AddGamesPagerAdapter.class);
            return intent;
        }
    }
}
