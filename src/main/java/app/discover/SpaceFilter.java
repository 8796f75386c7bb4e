package app.discover;

import com.gh.gamecenter.entity.GameDataWrapper;

import functions.Function1;

import annotations3.NotNull;

import zb0.Intrinsics;
import zb0.Lambda;

/**
 * Matches the space slots that pad a block to a full row. fillPlaceholders removes them before
 * re-padding.
 */
public final class SpaceFilter extends Lambda<Boolean> implements Function1<GameDataWrapper, Boolean> {
    public static final SpaceFilter INSTANCE = new SpaceFilter();

    public SpaceFilter() {
        super(1);
    }

    @Override
    @NotNull
    public final Boolean invoke(@NotNull GameDataWrapper gameData) {
        Intrinsics.p(gameData, "it");
        return gameData.isSpace();
    }
}
