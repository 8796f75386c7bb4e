/*
 * A shared one-argument function that takes an Object array and does nothing with it except check
 * that it is non-null; invoke returns Unit.
 */
package app.gamedetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class EmptyArrayConsumer extends Lambda implements Function1 {
    public static final EmptyArrayConsumer INSTANCE = new EmptyArrayConsumer();

    public EmptyArrayConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object array) {
        invoke((Object[]) array);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull Object[] it) {
        // A null array makes checkNotNullParameter throw; any other array is ignored.
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
