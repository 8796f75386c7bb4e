/*
 * Toolbar screen whose intent comes from the companion's getIntent, which passes an empty Bundle
 * to ToolBarActivity.getTargetIntent. The same surface colour is applied in two places: once when
 * the activity is created and again on every theme-mode refresh.
 */
package com.gh.gamecenter.qa.questions.draft;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.calbetor.CalbeTorFragment;

import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Toolbar screen that hosts CalbeTorFragment on the ui_surface colour for both slots.
 */
public final class CalbeTorActivity extends ToolBarActivity {
    @NotNull
    public static final Companion Companion = new Companion(null);

    // Lets the companion reach the inherited static intent builder.
    public static final Intent createIntent(Context context, Class<? extends ToolBarActivity> activityClass, Class<? extends androidx.fragment.app.Fragment> fragmentClass, Bundle bundle) {
        return ToolBarActivity.getTargetIntent(context, activityClass, fragmentClass, bundle);
    }

    /**
     * Returning true opts this screen into the base class's theming.
     */
    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override // com.gh.gamecenter.common.base.activity.ToolBarActivity
    public void refreshThemeMode() {
        // The base refresh runs first, and the surface colour is applied after it on each refresh.
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Applies the same colours at creation, matching refreshThemeMode.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor and ignores its argument, which is why the
         * Companion field can pass null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final Intent getIntent(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The Bundle is empty, so the hosted fragment receives no arguments.
            Intent intent = CalbeTorActivity.createIntent(context, CalbeTorActivity.class, CalbeTorFragment.class, new Bundle());
            // Throws if the intent is null, so getIntent never returns null to callers.
            Intrinsics.checkNotNullExpressionValue(intent, "access$getTargetIntent$s-1353410710(...)");
            return intent;
        }
    }
}
