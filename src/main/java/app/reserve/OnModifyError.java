/*
 * A shared, stateless one-argument callback that casts its argument to Throwable and ignores it,
 * returning Unit; the repository uses it as the error handler for auto-download appointment
 * updates.
 */
package app.reserve;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class OnModifyError extends Lambda implements Function1 {
    /**
     * A single instance is enough because the callback holds no state.
     */
    public static final OnModifyError INSTANCE = new OnModifyError();

    @Override
    public Object invoke(Object o) {
        // Any non-Throwable argument fails here with ClassCastException before the empty handler
        // runs.
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public OnModifyError() {
        super(1);
    }

    public final void invoke(Throwable err) {
    }
}
