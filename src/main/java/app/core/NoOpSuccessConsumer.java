package app.core;

import ih0.g0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless consumer that ignores the response body, so the single INSTANCE can serve every
 * request.
 */
public final class NoOpSuccessConsumer extends Lambda implements Function1<g0_2, Unit> {

    public static final NoOpSuccessConsumer INSTANCE = new NoOpSuccessConsumer();

    public NoOpSuccessConsumer() {
        super(1);
    }

    public final void handle(g0_2 responseBody) {
    }

    @Override
    public Unit invoke(g0_2 responseBody) {
        handle(responseBody);
        return Unit.a;
    }
}
