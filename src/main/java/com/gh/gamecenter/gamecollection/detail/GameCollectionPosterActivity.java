/*
 * Builds the launch intent for a full-screen poster screen for one game collection and sets up
 * that screen's window. Callers use newIntent, which forwards to Companion.buildIntent. That
 * method stores the entity as a Parcelable under the key "data" and asks
 * ToolBarActivity.createIntentWithBundle for an intent that opens this activity with
 * GameCollectionPosterFragment as its content. onCreate lets the base class set up first, then
 * switches to full screen and a transparent status bar.
 */
package com.gh.gamecenter.gamecollection.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.entity.GamesCollectionDetailEntity;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import gamecollection.detail.GameCollectionPosterFragment;

import app.utils.DensityUtils;

public final class GameCollectionPosterActivity extends ToolBarActivity {
    @NotNull
    public static final Companion Companion = new Companion(null);

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate so the base activity's setup is already in place before the
        // window is changed.
        setFullScreen(true);
        DensityUtils.setStatusBarColor(this, R.color.transparent, false);
    }

    @JvmStatic
    @NotNull
    public static final Intent newIntent(@NotNull Context context, @NotNull GamesCollectionDetailEntity gamesCollectionDetailEntity) {
        return Companion.buildIntent(context, gamesCollectionDetailEntity);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored and the call goes to the no-argument constructor; the
         * static Companion field is built through this one with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final Intent buildIntent(@NotNull Context context, @NotNull GamesCollectionDetailEntity gamesCollectionDetailEntity) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(gamesCollectionDetailEntity, "entity");
            Bundle bundle = new Bundle();
            // Whatever reads this bundle must use the same "data" key to get the entity back.
            bundle.putParcelable("data", gamesCollectionDetailEntity);
            Intent targetIntent = ToolBarActivity.createIntentWithBundle(context, GameCollectionPosterActivity.class, GameCollectionPosterFragment.class, bundle);
            // Throws if the helper returned null, so callers never receive a null intent.
            Intrinsics.checkNotNullExpressionValue(targetIntent, "access$getTargetIntent$s-1353410710(...)");
            return targetIntent;
        }
    }
}
