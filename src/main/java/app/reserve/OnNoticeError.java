/*
 * A shared, stateless one-argument callback that casts its argument to Throwable and ignores it;
 * the repository uses it when the request that turns on calendar notices fails.
 */
package app.reserve;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class OnNoticeError extends Lambda implements Function1 {
    public static final OnNoticeError INSTANCE = new OnNoticeError();

    @Override
    public Object invoke(Object o) {
        // An argument that is not a Throwable throws ClassCastException here.
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public OnNoticeError() {
        super(1);
    }

    public final void invoke(Throwable err) {
    }
}
