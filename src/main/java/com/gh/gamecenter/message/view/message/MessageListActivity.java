/*
 * Hosts MessageListFragment in a toolbar activity and paints the window with the same fixed
 * non-night white on creation and on every theme refresh. Callers obtain a launch intent through
 * the static companion's newIntent. newIntent checks that all seven arguments are non-null and
 * packs six strings into a bundle. It then routes through the accessTargetIntent bridge to
 * ToolBarActivity.getTargetIntent. When the activity needs a fallback intent, it builds one for
 * the same fragment with no bundle, so none of those extras are present in that case.
 */
package com.gh.gamecenter.message.view.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.message.sorted.MessageListFragment;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageListActivity extends ToolBarActivity {

    /**
     * Static instance of IntentFactory; the DefaultConstructorMarker constructor only delegates to
     * the no-argument one.
     */
    @NonNull
    public static final IntentFactory companion = new IntentFactory(null);

    /**
     * Forwards all four arguments unchanged to ToolBarActivity.getTargetIntent so the nested
     * factory can reach it through this class.
     */
    public static final Intent accessTargetIntent(Context context, Class cls, Class cls2, Bundle bundle) {
        return ToolBarActivity.getTargetIntent(context, cls, cls2, bundle);
    }

    @Override
    @Nullable
    public Intent getFallbackIntent() {
        // Unlike newIntent, this passes no argument bundle, so the fragment receives no type,
        // name, game or entrance values from this intent.
        return ToolBarActivity.createIntent(this, MessageListActivity.class, MessageListFragment.class);
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, R.color.background_white_no_night, R.color.background_white_no_night);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ExtensionsKt.applyThemeColor(this, R.color.background_white_no_night, R.color.background_white_no_night);
    }

    public static final class IntentFactory {
        public IntentFactory() {
        }

        public IntentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
        @NonNull
        public final Intent newIntent(@NonNull Context context, @NonNull String type, @NonNull String name, @NonNull String gameId, @NonNull String gameName, @NonNull String gameType, @NonNull String entrance) {
            // Every argument is checked before any bundle is built; a null throws here and no
            // intent is created.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(gameName, "gameName");
            Intrinsics.checkNotNullParameter(gameType, "gameType");
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            // The key spellings are mixed: game_id and game_type use underscores while gameName is
            // camel case, so whatever reads these arguments must use exactly these strings.
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("name", name);
            bundle.putString("game_id", gameId);
            bundle.putString("gameName", gameName);
            bundle.putString("game_type", gameType);
            bundle.putString("entrance", entrance);
            // The activity and fragment classes are fixed here; only the bundle varies between
            // calls.
            Intent intent = MessageListActivity.accessTargetIntent(context, MessageListActivity.class, MessageListFragment.class, bundle);
            // Guards the bridge's result, so a null intent throws here instead of being returned
            // to the caller.
            Intrinsics.checkNotNullExpressionValue(intent, "access$getTargetIntent$s-1353410710(...)");
            return intent;
        }
    }
}
