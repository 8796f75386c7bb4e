/*
 * Opens a game collection list in detail mode inside ToolBarActivity and keeps the screen's
 * surface colours set. Companion.buildIntent packs the list entity, an is_detail flag, the
 * caller's entrance and a fixed path label into a bundle. It then targets this activity with
 * GameCollectionHotListFragment as its content. onCreate and refreshThemeMode make the same
 * ExtensionsKt.applyThemeColor call, with ui_surface for both colours.
 */
package com.gh.gamecenter.gamecollection.hotlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.entity.GameCollectionListEntity;

import app.tracking.ExtensionsKt;

import gamecollection.hotlist.GameCollectionHotListFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameCollectionListDetailActivity extends ToolBarActivity {
    @NotNull
    public static final Companion Companion = new Companion(null);

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Reapplied on every theme switch, matching onCreate; both colours are the defaults
        // (ui_surface).
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the colours are set once the base activity has finished
        // its own setup.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored and the call goes to the no-argument constructor, which
         * is how the static Companion field is created.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final Intent buildIntent(@NotNull Context context, @NotNull GameCollectionListEntity gameCollectionListEntity, @NotNull String entrance) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(gameCollectionListEntity, "entity");
            // Each of the three checks throws on a null argument before anything is put in the
            // bundle.
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Bundle bundle = new Bundle();
            // The key is the entity class's simple name, so renaming the class changes the key,
            // and any reader must derive it the same way.
            bundle.putParcelable(GameCollectionListEntity.class.getSimpleName(), gameCollectionListEntity);
            // This builder always sets is_detail to true; no caller can turn it off through this
            // path.
            bundle.putBoolean("is_detail", true);
            bundle.putString("entrance", entrance);
            // The path label is fixed here, unlike entrance, which comes from the caller.
            bundle.putString("path", "游戏单合集详情");
            Intent targetIntent = ToolBarActivity.createIntentWithBundle(context, GameCollectionListDetailActivity.class, GameCollectionHotListFragment.class, bundle);
            // Throws if the helper returned null, so this method never returns null.
            Intrinsics.checkNotNullExpressionValue(targetIntent, "access$getTargetIntent$s-1353410710(...)");
            return targetIntent;
        }
    }
}
