/*
 * Predicate that matches wrappers marked as spaces. fillPlaceholders passes its single INSTANCE to
 * removeAll, so a time-type block loses its padding before the padding is worked out again.
 */
package app.discover;

import com.gh.gamecenter.entity.GameDataWrapper;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpaceFilter extends Lambda<Boolean> implements Function1<GameDataWrapper, Boolean> {
    public static final SpaceFilter INSTANCE = new SpaceFilter();

    public SpaceFilter() {
        super(1);
    }

    @Override
    @NotNull
    public final Boolean invoke(@NotNull GameDataWrapper gameData) {
        Intrinsics.checkNotNullParameter(gameData, "it");
        return gameData.isSpace();
    }
}
