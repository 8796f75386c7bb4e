/*
 * Acts as a shared one-argument function that takes a Boolean and does nothing.
 */
package com.gh.gamecenter.search;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanAction extends Lambda implements Function1 {
    public static final NoOpBooleanAction INSTANCE = new NoOpBooleanAction();

    public NoOpBooleanAction() {
        super(1);
    }

    public final void invoke(boolean value) {
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxing a null argument throws NullPointerException.
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
