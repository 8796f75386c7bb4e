/*
 * Function1 that ignores the error it receives and reports failure by calling onSecond(true) on
 * the wrapped PairListener.
 */
package com.gh.gamecenter.common.utils;

import android.graphics.Bitmap;

import ui.events.PairListener;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class BitmapErrorHandler extends Lambda implements Function1 {
    public final PairListener<Bitmap, Boolean> $callback;

    public BitmapErrorHandler(PairListener<Bitmap, Boolean> pairListener) {
        super(1);
        this.$callback = pairListener;
    }

    @Override
    public Object invoke(Object th) {
        // The cast means any non-Throwable argument fails with ClassCastException before the
        // listener is called.
        invoke((Throwable) th);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        this.$callback.onSecond(true);
    }
}
