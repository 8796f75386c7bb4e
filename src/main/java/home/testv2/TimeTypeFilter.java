/*
 * A predicate matching entries whose time type equals the one given at construction;
 * fillTimeTypeSlots uses it to remove a whole time type before reinserting its rebuilt run.
 */
package home.testv2;

import com.gh.gamecenter.entity.GameDataWrapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimeTypeFilter extends Lambda<Boolean> implements kotlin.jvm.functions.Function1<GameDataWrapper, Boolean> {
    public final String $timeType;

    public TimeTypeFilter(String timeType) {
        super(1);
        this.$timeType = timeType;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public final Boolean invoke(@org.jetbrains.annotations.NotNull GameDataWrapper it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // areEqual treats two null time types as equal.
        return Intrinsics.areEqual(it.getTimeType(), this.$timeType);
    }
}
