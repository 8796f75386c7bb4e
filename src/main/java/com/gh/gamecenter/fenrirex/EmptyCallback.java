/*
 * A shared no-argument Kotlin function that does nothing and returns Unit, for places that require
 * a Function0 callback but need no action.
 */
package com.gh.gamecenter.fenrirex;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class EmptyCallback extends Lambda implements Function0 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public Object invoke() {
        onInvoke();
        return Unit.INSTANCE;
    }

    public EmptyCallback() {
        super(0);
    }

    public final void onInvoke() {}
}
