/*
 * Builds intents for the game collection detail screen; both methods call the same
 * GameCollectionDetailActivity.getIntent overload and differ only in which arguments they fill
 * with defaults.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;

import com.gh.gamecenter.gamecollection.detail.GameCollectionDetailActivity;

import app.navigation.GameIntentFactory;

@com.therouter.inject.ServiceProvider
public final class GameCollectionRouter implements GameIntentFactory {
    @Override
    @org.jetbrains.annotations.NotNull
    public Intent createDetailIntent(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String gameCollectionId, @org.jetbrains.annotations.NotNull String topCommentId, @org.jetbrains.annotations.NotNull String entrance) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameCollectionId, "gameCollectionId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topCommentId, "topCommentId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entrance, "entrance");
        // Fixes the boolean arguments to false, the fourth argument to "" and the seventh to null,
        // and passes topCommentId so a specific comment can be targeted.
        return GameCollectionDetailActivity.getIntent(context, gameCollectionId, false, "", false, false, null, topCommentId, entrance);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public Intent createGameIntent(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String gameCollectionId, boolean flag, @org.jetbrains.annotations.NotNull String entrance) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameCollectionId, "gameCollectionId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entrance, "entrance");
        // The caller's flag takes the third position, and "" replaces topCommentId, so no comment
        // is targeted.
        return GameCollectionDetailActivity.getIntent(context, gameCollectionId, flag, "", false, false, null, "", entrance);
    }
}
