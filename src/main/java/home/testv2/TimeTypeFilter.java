package home.testv2;

import com.gh.gamecenter.entity.GameDataWrapper;

import kotlin.jvm.internal.Intrinsics;
import zb0.n0_2;

/**
 * Matches every row of one time type, so fillTimeTypeSlots can remove a whole segment before
 * reinserting it.
 */
public final class TimeTypeFilter extends n0_2<Boolean> implements yb0.l_2<GameDataWrapper, Boolean> {
    public final String $timeType;

    public TimeTypeFilter(String timeType) {
        super(1);
        this.$timeType = timeType;
    }

    @Override
    @sj0.l_2
    public final Boolean invoke(@sj0.l_2 GameDataWrapper it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it.getTimeType(), this.$timeType);
    }
}
