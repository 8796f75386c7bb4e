/*
 * Adapts a no-argument failure callback to the one-argument error handler used by getAccessToken.
 * The Throwable is ignored, so the caller learns only that the request failed.
 */
package com.gh.gamecenter.authorization;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class TokenFailureCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final Function0<Unit> onFail;

    public TokenFailureCallback(Function0<Unit> $onFail) {
        super(1);
        this.onFail = $onFail;
    }

    @Override // a50.Function1
    public Unit invoke(Throwable th2) {
        this.onFail.invoke();
        return Unit.INSTANCE;
    }
}
