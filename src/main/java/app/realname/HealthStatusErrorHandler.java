/*
 * Error branch of the periodic health-status request. When the server call fails, it falls back to
 * checkHealthTime, which decides from the locally cached schedule instead.
 */
package app.realname;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class HealthStatusErrorHandler extends Lambda implements Function1 {
    public static final HealthStatusErrorHandler INSTANCE = new HealthStatusErrorHandler();

    public HealthStatusErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        RealNameHelper.reloadHealthState(RealNameHelper.INSTANCE);
    }
}
