/*
 * Zero-argument action that reports a completed save: it shows a fixed toast message, then invokes
 * the optional Boolean callback with true.
 */
package com.gh.gamecenter.common.utils;

import app.utils.ToastUtils2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class SaveSuccessAction extends Lambda implements Function0 {
    public final Function1<Boolean, Unit> $callback;

    public SaveSuccessAction(Function1<? super Boolean, Unit> function1) {
        super(0);
        this.$callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public Object invoke() {
        notifySaved();
        return Unit.INSTANCE;
    }

    public final void notifySaved() {
        // The toast is shown before, and independently of, the callback, which is skipped when
        // null.
        ToastUtils2.show("\u56fe\u7247\u5df2\u4fdd\u5b58\u5230/Pictures/sampleapp/");
        Function1<Boolean, Unit> function1 = this.$callback;
        if (function1 != null) {
            function1.invoke(true);
        }
    }
}
