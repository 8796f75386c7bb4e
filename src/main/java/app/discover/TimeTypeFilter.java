package app.discover;

import com.gh.gamecenter.entity.GameDataWrapper;

import functions.Function1;

import annotations3.NotNull;

import zb0.Intrinsics;
import zb0.Lambda;

/**
 * Matches every slot of one time type. fillPlaceholders uses it to take out the old block before
 * reinserting the rebuilt one.
 */
public final class TimeTypeFilter extends Lambda<Boolean> implements Function1<GameDataWrapper, Boolean> {
    public final String timeType;

    public TimeTypeFilter(String str) {
        super(1);
        this.timeType = str;
    }

    @Override
    @NotNull
    public final Boolean invoke(@NotNull GameDataWrapper gameData) {
        Intrinsics.p(gameData, "it");
        return Intrinsics.g(gameData.getTimeType(), this.timeType);
    }
}
