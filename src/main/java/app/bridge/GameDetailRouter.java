/*
 * Opens the game detail screen through four GameDetailActivity.startGameDetailActivity overloads,
 * starting either from a game id or from a GameEntity. The context, the id and any non-null
 * strings are checked first; every other argument goes through unchanged, so the null rules of the
 * Activity's methods apply.
 */
package app.bridge;

import android.content.Context;

import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import app.navigation.GameDetailNavigator;

import com.therouter.inject.ServiceProvider;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ServiceProvider
public final class GameDetailRouter implements GameDetailNavigator {
    @Override
    public void openDetailPage(@NotNull Context context, @NotNull String gameId, @Nullable String entrance, @Nullable ExposureEvent exposureEvent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        // Only context and gameId are checked; a null entrance and a null exposure event are
        // allowed through.
        GameDetailActivity.startGameDetailActivity(context, gameId, entrance, exposureEvent);
    }

    @Override
    public void openGameDetail(@NotNull Context context, @Nullable GameEntity gameEntity, @NotNull String entrance, @Nullable ExposureEvent exposureEvent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        // The entity itself may be null and is forwarded unchecked, unlike entrance.
        GameDetailActivity.startGameDetailActivity(context, gameEntity, entrance, exposureEvent);
    }

    @Override
    public void openGameDetailFull(@NotNull Context context, @Nullable GameEntity gameEntity, @NotNull String entrance, @NotNull String defaultTab, boolean firstFlag, boolean secondFlag, boolean thirdFlag, @Nullable ExposureEvent exposureEvent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        Intrinsics.checkNotNullParameter(defaultTab, "defaultTab");
        // The default tab and the three flags go in the order they arrive, so swapping flags at a
        // call site changes which option they set.
        GameDetailActivity.startGameDetailActivity(context, gameEntity, entrance, defaultTab, firstFlag, secondFlag, thirdFlag, exposureEvent);
    }

    @Override
    public void openGameDetailById(@NotNull Context context, @NotNull String gameId, @Nullable String entrance, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, @Nullable ExposureEvent exposureEvent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        // The interface exposes four flags; the three nulls before exposureEvent fill the
        // overload's remaining parameters with no value.
        GameDetailActivity.startGameDetailActivity(context, gameId, entrance, firstFlag, secondFlag, thirdFlag, fourthFlag, null, null, null, exposureEvent);
    }
}
