package home.testv2;

import com.gh.gamecenter.entity.GameDataWrapper;

import kotlin.jvm.internal.Intrinsics;
import zb0.n0_2;

/**
 * Matches padding space rows; fillTimeTypeSlots drops them before repadding a segment.
 */
public final class IsSpaceFilter extends n0_2<Boolean> implements yb0.l_2<GameDataWrapper, Boolean> {

    public static final IsSpaceFilter INSTANCE = new IsSpaceFilter();

    public IsSpaceFilter() {
        super(1);
    }

    @Override
    @sj0.l_2
    public final Boolean invoke(@sj0.l_2 GameDataWrapper it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.isSpace();
    }
}
