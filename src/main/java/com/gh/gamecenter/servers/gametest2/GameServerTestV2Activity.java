/*
 * Builds launch intents for a toolbar page that hosts GameServerTestV2Fragment, and tints that
 * page's surface colours. Callers use either the static createIntent or the shared companion
 * factory. The factory packs the link id, the entrance and an optional exposure source list into a
 * Bundle, then hands it to ToolBarActivity.getTargetIntent through buildIntent. getFallbackIntent
 * yields the same activity and fragment pair with no arguments.
 */
package com.gh.gamecenter.servers.gametest2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.dalvolix.GameServerTestV2Fragment;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameServerTestV2Activity extends ToolBarActivity {
    @NonNull
    public static final GameServerTestIntentFactory companion = new GameServerTestIntentFactory(null);

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Same tint that onCreate applies, repeated so a theme refresh reapplies it.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    @NonNull
    public Intent getFallbackIntent() {
        // No bundle is attached here, so the fragment gets no id or entrance.
        Intent target = ToolBarActivity.getTargetIntent(this, GameServerTestV2Activity.class, GameServerTestV2Fragment.class);
        Intrinsics.checkNotNullExpressionValue(target, "getTargetIntent(...)");
        return target;
    }

    /** The page of the new-game tests for linkId, with no exposure source (companion.createIntent's static form). */
    @NonNull
    public static Intent createIntent(@NonNull Context context, @NonNull String linkId, @NonNull String entrance) {
        return companion.createIntent(context, linkId, entrance, null);
    }

    /**
     * Static bridge that lets the nested factory reach ToolBarActivity.getTargetIntent with a
     * bundle.
     */
    public static final Intent buildIntent(Context context, Class activityClass, Class fragmentClass, Bundle bundle) {
        return ToolBarActivity.getTargetIntent(context, activityClass, fragmentClass, bundle);
    }

    public static final class GameServerTestIntentFactory {
        public GameServerTestIntentFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public GameServerTestIntentFactory() {
        }

        /**
         * Only bit 8 of mask is read. When it is set, exposureEvent is replaced by null before
         * delegating, so mask 8 with a non-null event still yields an intent without
         * "exposure_source_list".
         */
        public static Intent createIntentWithDefaults(GameServerTestIntentFactory factory, Context context, String linkId, String entrance, ExposureEvent exposureEvent, int mask, Object marker) {
            if ((mask & 8) != 0) {
                exposureEvent = null;
            }
            return factory.createIntent(context, linkId, entrance, exposureEvent);
        }

        @NonNull
        public final Intent createIntent(@NonNull Context context, @NonNull String linkId, @NonNull String entrance, @Nullable ExposureEvent exposureEvent) {
            // A null required argument throws here, before any Bundle is built.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(linkId, "linkId");
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Bundle bundle = new Bundle();
            bundle.putString("id", linkId);
            bundle.putString("entrance", entrance);
            // With no event the key is left out entirely rather than stored as an empty list.
            if (exposureEvent != null) {
                bundle.putParcelableArrayList("exposure_source_list", new ArrayList<>(exposureEvent.getSource()));
            }
            Intent intent = GameServerTestV2Activity.buildIntent(context, GameServerTestV2Activity.class, GameServerTestV2Fragment.class, bundle);
            Intrinsics.checkNotNullExpressionValue(intent, "access$getTargetIntent$s-1353410710(...)");
            return intent;
        }
    }
}
