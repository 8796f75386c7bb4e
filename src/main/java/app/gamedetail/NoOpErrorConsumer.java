package app.gamedetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A shared function that receives a Throwable and ignores it, returning Unit; INSTANCE is the
 * reusable copy.
 */
public final class NoOpErrorConsumer extends Lambda implements Function1 {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    public NoOpErrorConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object error) {
        invoke((Throwable) error);
        return Unit.INSTANCE;
    }

    /**
     * The error is dropped: nothing is logged, shown or rethrown.
     */
    public final void invoke(Throwable error) {
    }
}
