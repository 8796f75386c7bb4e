/*
 * Kotlin-style one-argument function that takes a Throwable, does nothing with it and returns
 * Unit; the shared INSTANCE lets callers pass one no-op error handler.
 */
package com.gh.gamecenter.gamedetail;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class IgnoreErrorAction extends Lambda implements Function1 {
    public static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

    public IgnoreErrorAction() {
        super(1);
    }

    public final void invoke(Throwable it) {
    }

    public Object invoke(Object param) {
        this.invoke((Throwable)param);
        return Unit.INSTANCE;
    }
}
