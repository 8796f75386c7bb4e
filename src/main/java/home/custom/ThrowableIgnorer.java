/*
 * Error callback that takes any Throwable and does nothing. loadAcctRecords uses it, so a failed
 * record load leaves acctRecords without a value.
 */
package home.custom;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThrowableIgnorer extends Lambda implements Function1 {
    public static final ThrowableIgnorer INSTANCE = new ThrowableIgnorer();

    @Override
    public Object invoke(Object error) {
        invoke((Throwable) error);
        return Unit.INSTANCE;
    }

    public ThrowableIgnorer() {
        super(1);
    }

    public final void invoke(Throwable it) {
    }
}
