package home.testv2;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import functions.p_2;

import za0.m2_2;

import kotlin.jvm.internal.Intrinsics;
import zb0.n0_2;

/**
 * Default listCallback, so the field is never null before a callback is bound. It ignores the
 * position and the games.
 */
public final class EmptyGameListCallback extends n0_2 implements p_2 {

    public static final EmptyGameListCallback INSTANCE = new EmptyGameListCallback();

    public EmptyGameListCallback() {
        super(2);
    }

    @Override
    public Object invoke(Object position, Object games) {
        invoke(((Number) position).intValue(), (List) games);
        return m2_2.a;
    }

    public final void invoke(int position, @sj0.l_2 List<GameEntity> games) {
        Intrinsics.checkNotNullParameter(games, "<anonymous parameter 1>");
    }
}
