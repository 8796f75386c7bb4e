package app.gamedetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A shared function that accepts a Throwable and discards it, returning Unit; INSTANCE is the
 * reusable copy.
 */
public final class NoOpErrorReceiver extends Lambda implements Function1 {
    public static final NoOpErrorReceiver INSTANCE = new NoOpErrorReceiver();

    public NoOpErrorReceiver() {
        super(1);
    }

    @Override
    public Object invoke(Object error) {
        invoke((Throwable) error);
        return Unit.INSTANCE;
    }

    /**
     * Nothing happens here; the error is neither logged nor rethrown.
     */
    public final void invoke(Throwable error) {
    }
}
