/*
 * Toolbar screen for the list of subscribed games, backed by SubscribedGameListFragment.
 * createIntent returns a bare Intent with no extras. getFallbackIntent returns an Intent built by
 * ToolBarActivity.getTargetIntent that names this activity together with that fragment class. Both
 * onCreate overloads and refreshThemeMode apply the surface color after calling super.
 */
package com.gh.gamecenter.gamedetail.fuli.kaifu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.tracking.ExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import servers.calendar.SubscribedGameListFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServersSubscribedGameListActivity extends ToolBarActivity {
    @NotNull
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final Intent createIntent(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, ServersSubscribedGameListActivity.class);
        }
    }

    @Override
    @NotNull
    public Intent getFallbackIntent() {
        // Pairs this activity class with SubscribedGameListFragment. The null check below throws
        // rather than returning a null Intent.
        Intent createIntent = ToolBarActivity.getTargetIntent(this, ServersSubscribedGameListActivity.class, SubscribedGameListFragment.class);
        Intrinsics.checkNotNullExpressionValue(createIntent, "getTargetIntent(...)");
        return createIntent;
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Reapplied after the base refresh, so the surface color is what remains after a theme
        // change.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle, @Nullable PersistableBundle persistableBundle) {
        // The two-argument onCreate applies the same color as the single-argument one, so either
        // creation path ends with the surface color.
        super.onCreate(bundle, persistableBundle);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }
}
