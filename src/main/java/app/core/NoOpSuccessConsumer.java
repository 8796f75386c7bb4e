/*
 * A shared Function1 that takes a ResponseBody and does nothing with it; uploadRegistrationId uses
 * it as its success handler. invoke always returns Unit.
 */
package app.core;

import okhttp3.ResponseBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpSuccessConsumer extends Lambda<Unit> implements Function1<ResponseBody, Unit> {

    public static final NoOpSuccessConsumer INSTANCE = new NoOpSuccessConsumer();

    public NoOpSuccessConsumer() {
        super(1);
    }

    public final void handle(ResponseBody responseBody) {
    }

    @Override
    public Unit invoke(ResponseBody responseBody) {
        handle(responseBody);
        return Unit.INSTANCE;
    }
}
