/*
 * Error callback that accepts any Throwable and does nothing. loadDiscoveryCard passes it to
 * subscribe, so a failed load leaves the card unchanged.
 */
package home.custom;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorIgnorer extends Lambda implements Function1 {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    @Override
    public Object invoke(Object error) {
        invoke((Throwable) error);
        return Unit.INSTANCE;
    }

    public ErrorIgnorer() {
        super(1);
    }

    public final void invoke(Throwable it) {
    }
}
