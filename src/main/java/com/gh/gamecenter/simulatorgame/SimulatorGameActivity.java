/*
 * Hosts SimulatorGameFragment inside a custom toolbar with a fixed subtitle and surface theme
 * color. Callers get a launch intent from the static createIntent, which forwards to the
 * Companion, which builds it through createTargetIntent from ToolBarActivity.getTargetIntent.
 * getFallbackIntent builds the same activity and fragment pair. The theme color is set in onCreate
 * and set again whenever refreshThemeMode runs.
 */
package com.gh.gamecenter.simulatorgame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.common.utils.ExtensionsKt;

public final class SimulatorGameActivity extends ToolBarActivity {

    @NotNull
    public static final SimulatorGameActivity.Companion COMPANION = new SimulatorGameActivity.Companion((DefaultConstructorMarker) null);

    // 供 Companion 调用父类的 getTargetIntent
    public static final Intent createTargetIntent(
            Context context,
            Class activity,
            Class fragment) {
        return ToolBarActivity.getTargetIntent(context, activity, fragment);
    }

    @Override
    @NotNull
    public Intent getFallbackIntent() {
        // Uses the same activity and fragment pair as createIntent, so the fallback reopens this
        // screen.
        Intent targetIntent = getTargetIntent(this, SimulatorGameActivity.class, SimulatorGameFragment.class);
        return targetIntent;
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Applied after super so these colors are the last ones set on each theme refresh.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSubtitle("模拟器游戏");
        // Same colors as refreshThemeMode, so the first render matches later refreshes.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @JvmStatic
    @NotNull
    public static final Intent createIntent(@NotNull Context context) {
        // Static entry point that just delegates to the Companion instance.
        return COMPANION.createIntent(context);
    }

    @Override
    public boolean useCustomToolbar() {
        // Returning true makes this activity use the custom toolbar that setSubtitle writes to.
        return true;
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Companion {
        public Companion() {
        }

        @JvmStatic
        @NotNull
        public final Intent createIntent(@NotNull Context context) {
            Intent intent = SimulatorGameActivity.createTargetIntent(context, SimulatorGameActivity.class, SimulatorGameFragment.class);
            return intent;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
