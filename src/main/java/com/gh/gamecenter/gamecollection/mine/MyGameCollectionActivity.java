/*
 * Builds intents for a screen that hosts MyGameCollectionFragment inside ToolBarActivity, with no
 * extras, and keeps its surface colours set. The static getIntent forwards to
 * Companion.buildIntent, which pairs this activity with that fragment through
 * ToolBarActivity.createIntent. getFallbackIntent builds the same pair, using the activity itself
 * as the context. onCreate and refreshThemeMode both apply ui_surface for both colours, so a theme
 * switch restores the colours set at start.
 */
package com.gh.gamecenter.gamecollection.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.tracking.ExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import gamecollection.mine.MyGameCollectionFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyGameCollectionActivity extends ToolBarActivity {
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public static Intent getIntent(@NotNull Context context) {
        return Companion.buildIntent(context);
    }

    @Override
    @NotNull
    public Intent getFallbackIntent() {
        // Same activity and fragment pair as Companion.buildIntent, so the fallback reopens this
        // screen with no extras.
        Intent targetIntent2 = ToolBarActivity.createIntent(this, MyGameCollectionActivity.class, MyGameCollectionFragment.class);
        // Throws if createIntent returned null, which keeps the non-null return of this override.
        Intrinsics.checkNotNullExpressionValue(targetIntent2, "getTargetIntent(...)");
        return targetIntent2;
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Reapplied after the base refresh so the colours follow the new theme, just as onCreate
        // sets them at start.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored and the call goes to the no-argument constructor used for
         * the static Companion field.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final Intent buildIntent(@NotNull Context context) {
            // Throws on a null context before any intent is built.
            Intrinsics.checkNotNullParameter(context, "context");
            Intent targetIntent2 = ToolBarActivity.createIntent(context, MyGameCollectionActivity.class, MyGameCollectionFragment.class);
            Intrinsics.checkNotNullExpressionValue(targetIntent2, "access$getTargetIntent$s-1353410710(...)");
            return targetIntent2;
        }
    }
}
