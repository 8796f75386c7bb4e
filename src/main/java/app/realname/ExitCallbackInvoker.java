/*
 * Stateless callback given to the reminder dialog. It forwards to the host's exit closure stored
 * by initialize and does nothing if none was stored.
 */
package app.realname;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ExitCallbackInvoker extends Lambda implements Function0 {
    public static final ExitCallbackInvoker INSTANCE = new ExitCallbackInvoker();

    public ExitCallbackInvoker() {
        super(0);
    }

    @Override
    public Object invoke() {
        invokeExitCallback();
        return Unit.INSTANCE;
    }

    public final void invokeExitCallback() {
        // Read on every call, so it picks up a closure stored after this singleton was created.
        Function0 exitCallback = RealNameHelper.getExitCallback();
        if (exitCallback != null) {
            exitCallback.invoke();
        }
    }
}
