/*
 * Opens the personal background screen as a toolbar activity whose content is
 * PersonalityBackgroundFragment; the intent is built through ToolBarActivity.getTargetIntent.
 * onCreate sets the navigation title and the surface colour. refreshThemeMode applies the same
 * colour again after a theme change, so both places must stay in step.
 */
package com.gh.gamecenter.personalhome.background;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.tracking.ExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PersonalityBackgroundActivity extends ToolBarActivity {
    @NotNull
    public static final Launcher launcher = new Launcher(null);

    // Bridge to ToolBarActivity.getTargetIntent for Launcher.
    public static final Intent accessTargetIntent(Context context, Class cls, Class cls2) {
        return ToolBarActivity.getTargetIntent(context, cls, cls2);
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final Intent newIntent(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Passes both the host activity class and the fragment class. The result is checked
            // for null before it is returned.
            Intent intent = PersonalityBackgroundActivity.accessTargetIntent(context, PersonalityBackgroundActivity.class, PersonalityBackgroundFragment.class);
            Intrinsics.checkNotNullExpressionValue(intent, "access$getTargetIntent$s-1353410710(...)");
            return intent;
        }
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // The same two colour resources are used in onCreate; changing one place without the other
        // would make a theme switch change the colours.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle("个性背景");
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }
}
