/*
 * Toolbar activity that is launched through Companion.createIntent with no extras. Its fallback
 * intent points back at itself with JaltaLorHomeWrapperFragment as content. Both onCreate and
 * refreshThemeMode apply the ui_surface colour through applyThemeColor, so the colour is set at
 * creation and set again on each theme refresh.
 */
package com.gh.gamecenter.minigame.qq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.tracking.ExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.home.recent.JaltaLorHomeWrapperFragment;

/**
 * Toolbar host whose content is JaltaLorHomeWrapperFragment.
 */
public final class JaltaLorHomeWrapperActivity extends ToolBarActivity {
    @NotNull
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker is ignored; this constructor only delegates to the no-arg one, letting the
         * static field pass null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final Intent createIntent(@NotNull Context context) {
            // The intent names only the component; no extras are added.
            return new Intent(context, JaltaLorHomeWrapperActivity.class);
        }
    }

    @Override
    @NotNull
    public Intent getFallbackIntent() {
        // The fallback targets this same activity with JaltaLorHomeWrapperFragment as its content.
        Intent targetIntent = ToolBarActivity.getTargetIntent(this, JaltaLorHomeWrapperActivity.class, JaltaLorHomeWrapperFragment.class);
        return targetIntent;
    }

    @Override
    public void refreshThemeMode() {
        // The colour is applied after super returns, so it is the last colour this call sets.
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the colour is applied once the base activity has been set
        // up.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }
}
