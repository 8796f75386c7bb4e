/*
 * A shared do-nothing callback for a position and a game list. It only checks that the list is
 * non-null, then returns Unit. HomeGameTestViewModel starts pageCallback with it, so getCallback
 * returns a function even before setCallback runs.
 */
package app.discover;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyPageCallback extends Lambda implements Function2 {
    public static final EmptyPageCallback INSTANCE = new EmptyPageCallback();

    public EmptyPageCallback() {
        super(2);
    }

    public final void invoke(int position, @NotNull List<GameEntity> list) {
        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
    }

    @Override
    public Object invoke(Object position, Object games) {
        invoke(((Number) position).intValue(), (List) games);
        return Unit.INSTANCE;
    }
}
