/*
 * Shows a themed toolbar screen and builds the Intent that opens it. onCreate and refreshThemeMode
 * both pass ui_surface twice to applyThemeColor, so the colors are set at start and again after
 * any theme switch. The Companion packs the entrance string and an optional exposure source list
 * into a Bundle. It then hands that Bundle, with this activity and DiscoveryFragment as classes,
 * to the inherited static getTargetIntent.
 */
package com.gh.gamecenter.discovery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;


public final class DiscoveryActivity extends ToolBarActivity {
    @NotNull
    public static final Companion companion = new Companion(null);

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Runs after super so these colors replace whatever the base refresh applied.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        // Bit 4 of the mask marks exposureEvent as left out by the caller.
        public static Intent getTargetIntent$default(DiscoveryActivity.Companion companion, Context context, String entrance, ExposureEvent exposureEvent, int mask, Object handler) {
            if ((mask & 4) != 0) {
                exposureEvent = null;
            }

            // When the mask bit is clear, the caller's exposureEvent is passed through unchanged.
            return companion.getTargetIntent(context, entrance, exposureEvent);
        }

        @NotNull
        public final Intent getTargetIntent(@NotNull Context context, @NotNull String entrance, @Nullable ExposureEvent exposureEvent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Bundle bundle = new Bundle();
            bundle.putString("entrance", entrance);
            if (exposureEvent != null) {
                // Copied into an ArrayList because putParcelableArrayList only accepts that type.
                // With no event, the key is simply absent from the Bundle.
                bundle.putParcelableArrayList("exposure_source_list", new ArrayList<>(exposureEvent.getSource()));
            }

            Intent intent = DiscoveryActivity.getTargetIntent(context, DiscoveryActivity.class, DiscoveryFragment.class, bundle);
            Intrinsics.checkNotNullExpressionValue(intent, "access$getTargetIntent$s-1353410710(...)");
            return intent;
        }
    }
}
