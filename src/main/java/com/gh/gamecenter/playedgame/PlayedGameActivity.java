/*
 * Hosts the played-games fragment in a toolbar activity and paints the surface color on create and
 * on each theme refresh. Companion.getIntent and getFallbackIntent build the same intent from this
 * activity class and the fragment class, so outside callers and the fallback path open identical
 * screens.
 */
package com.gh.gamecenter.playedgame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tracking.ExtensionsKt;

import com.gh.gamecenter.mygame.PlayedGameFragment;

public final class PlayedGameActivity extends ToolBarActivity {
    @NotNull
    public static final Companion Companion = new Companion();

    @Override
    @NotNull
    public Intent getFallbackIntent() {
        Intent targetIntent = getTargetIntent(this, PlayedGameActivity.class, PlayedGameFragment.class);
        return targetIntent;
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Runs after the superclass refresh, so these colors are the last ones applied when the
        // theme mode changes.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final Intent getIntent(@NotNull Context context) {
            Intent intent = PlayedGameActivity.getTargetIntent(context, PlayedGameActivity.class, PlayedGameFragment.class);
            return intent;
        }
    }
}
