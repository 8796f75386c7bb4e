/*
 * Function1 that hands a received Bitmap to onFirst of the wrapped PairListener and returns Unit.
 */
package com.gh.gamecenter.common.utils;

import android.graphics.Bitmap;

import ui.events.PairListener;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BitmapSuccessHandler extends Lambda implements Function1 {
    public final PairListener<Bitmap, Boolean> $callback;

    public BitmapSuccessHandler(PairListener<Bitmap, Boolean> pairListener) {
        super(1);
        this.$callback = pairListener;
    }

    @Override
    public Object invoke(Object bitmap) {
        invoke((Bitmap) bitmap);
        return Unit.INSTANCE;
    }

    public final void invoke(Bitmap it) {
        PairListener<Bitmap, Boolean> pairListener = this.$callback;
        // A null bitmap throws NullPointerException here, so onFirst is only reached with a
        // non-null bitmap and the listener's onSecond branch is never called from this class.
        Intrinsics.checkNotNull(it);
        pairListener.onFirst(it);
    }
}
