/*
 * Zero-argument action that reports a failed save by invoking the optional Boolean callback with
 * false; with a null callback it does nothing.
 */
package com.gh.gamecenter.common.utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class SaveFailureAction extends Lambda implements Function0 {
    public final Function1<Boolean, Unit> $callback;

    public SaveFailureAction(Function1<? super Boolean, Unit> function1) {
        super(0);
        // Unchecked cast from the wildcard type so the callback can be invoked with a Boolean.
        this.$callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public Object invoke() {
        notifyFailed();
        return Unit.INSTANCE;
    }

    public final void notifyFailed() {
        Function1<Boolean, Unit> function1 = this.$callback;
        if (function1 != null) {
            function1.invoke(false);
        }
    }
}
