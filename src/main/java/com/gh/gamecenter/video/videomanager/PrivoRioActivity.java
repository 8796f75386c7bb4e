/*
 * Toolbar screen for PrivoRioFragment with a fixed navigation title and swipe-back allowed. It
 * paints both theme colors with ui_surface when created and again whenever the theme mode is
 * refreshed.
 */
package com.gh.gamecenter.video.videomanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import privorio.PrivoRioFragment;

/**
 * Toolbar shell hosting PrivoRioFragment, with back navigation enabled.
 */
public final class PrivoRioActivity extends ToolBarActivity {
    @NotNull
    public static final Companion COMPANION = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final Intent newIntent(@NotNull Context context) {
            Intent intent = ToolBarActivity.createIntent(context, PrivoRioActivity.class, PrivoRioFragment.class);
            return intent;
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setNavigationTitle("视频草稿");
        // Applied here and again in refreshThemeMode, so a theme switch repaints both colors with
        // the new mode's ui_surface.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }
}
