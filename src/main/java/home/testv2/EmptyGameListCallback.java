/*
 * A shared do-nothing callback for a position and a game list: it rejects a null list, then
 * returns Unit.
 */
package home.testv2;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyGameListCallback extends Lambda implements Function2 {

    public static final EmptyGameListCallback INSTANCE = new EmptyGameListCallback();

    public EmptyGameListCallback() {
        super(2);
    }

    @Override
    public Object invoke(Object position, Object games) {
        // Unboxes the position and casts the list, so any other argument types throw
        // ClassCastException.
        invoke(((Number) position).intValue(), (List) games);
        return Unit.INSTANCE;
    }

    public final void invoke(int position, @org.jetbrains.annotations.NotNull List<GameEntity> games) {
        Intrinsics.checkNotNullParameter(games, "<anonymous parameter 1>");
    }
}
