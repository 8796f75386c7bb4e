/*
 * Toolbar screen that hosts UserAuthFragment. Callers obtain the launch intent through
 * Companion.createIntent, which delegates to ToolBarActivity.createIntent with this activity and
 * fragment class. On create and on each theme refresh, it sets the title and applies the
 * ui_surface color to both color arguments.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.tracking.ExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.userauth.UserAuthFragment;

public final class UserAuthActivity extends ToolBarActivity {

    public static final class IntentFactory {

        public IntentFactory() {}

        public final @Nullable Intent createIntent(@Nullable Context context) {
            return buildAuthIntent(
                    context,
                    UserAuthActivity.class,
                    UserAuthFragment.class
            );
        }

    }

    /**
     * Passes the context and both classes straight through to ToolBarActivity.createIntent.
     * Companion always supplies UserAuthActivity and UserAuthFragment.
     */
    public static final Intent buildAuthIntent(Context context, Class activityClazz, Class fragClazz) {
        return ToolBarActivity.createIntent(context, activityClazz, fragClazz);
    }

    @NotNull
    public static final IntentFactory Companion = new IntentFactory();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle("已获得认证");
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Runs after super.refreshThemeMode, matching the order in onCreate, so the same
        // ui_surface colors are in place after every theme refresh.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public boolean shouldApplyTheme() {
        return false;
    }
}
