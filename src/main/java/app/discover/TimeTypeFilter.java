/*
 * Predicate matching wrappers whose time type equals the one given at construction, with null
 * equal to null. fillPlaceholders uses it with removeAll to take a whole time-type block out
 * before reinserting the rebuilt block.
 */
package app.discover;

import com.gh.gamecenter.entity.GameDataWrapper;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimeTypeFilter extends Lambda<Boolean> implements Function1<GameDataWrapper, Boolean> {
    public final String timeType;

    public TimeTypeFilter(String timeType) {
        super(1);
        this.timeType = timeType;
    }

    @Override
    @NotNull
    public final Boolean invoke(@NotNull GameDataWrapper gameData) {
        Intrinsics.checkNotNullParameter(gameData, "it");
        return Intrinsics.areEqual(gameData.getTimeType(), this.timeType);
    }
}
