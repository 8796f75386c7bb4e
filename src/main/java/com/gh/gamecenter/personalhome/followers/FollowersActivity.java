/*
 * Builds the launch intent for a toolbar page that hosts FollowersFragment for one user, in the
 * followers variant. Its Companion fills the bundle with the user id, the entrance combined with
 * the path, and this class's name as page source; the fragment class and bundle then go through
 * ToolBarActivity.getTargetIntent. The ui_surface colour is set at creation and reapplied whenever
 * the theme mode is refreshed.
 */
package com.gh.gamecenter.personalhome.followers;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.community.answer.FollowersFragment;

import com.gh.gamecenter.common.utils.ExtensionsKt;

public final class FollowersActivity extends ToolBarActivity {
    @NonNull
    public static final Companion Companion = new Companion();

    /** Static form of Companion.createIntent for Kotlin callers. */
    @NonNull
    public static Intent createIntent(@NonNull android.content.Context context, @NonNull String userId, @NonNull String entrance, @NonNull String path) {
        return Companion.createIntent(context, userId, entrance, path);
    }

    public static final class Companion {
        public Companion() {
        }

        @NonNull
        public final Intent createIntent(@NonNull android.content.Context context, @NonNull String userId, @NonNull String entrance, @NonNull String path) {
            Bundle bundle = new Bundle();
            bundle.putString("user_id", userId);
            // combineTitles joins the caller's entrance with the path into the single stored
            // "entrance" value.
            bundle.putString("entrance", BaseActivity.combineTitles(entrance, path));
            // Naming this class as page source is what sets this intent apart from the fans
            // variant, which uses the same fragment and keys.
            bundle.putString("PAGE_SOURCE", FollowersActivity.class.getName());
            // The fragment class and bundle travel inside the intent that getTargetIntent returns.
            Intent intent = ToolBarActivity.getTargetIntent(context, FollowersActivity.class, FollowersFragment.class, bundle);
            return intent;
        }
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // ui_surface is used for both colour arguments on every theme refresh.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Sets the colours at creation as well, so they are in place before any theme refresh.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }
}
