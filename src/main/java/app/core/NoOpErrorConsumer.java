/*
 * A shared Function1 that takes a Throwable and discards it; uploadRegistrationId uses it as its
 * error handler, so failed uploads are swallowed.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpErrorConsumer extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    public NoOpErrorConsumer() {
        super(1);
    }

    public final void handle(Throwable throwable) {
    }

    @Override
    public Unit invoke(Throwable throwable) {
        handle(throwable);
        return Unit.INSTANCE;
    }
}
