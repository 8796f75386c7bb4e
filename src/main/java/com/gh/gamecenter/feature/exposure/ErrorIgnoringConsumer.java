/*
 * Kotlin one-argument function singleton that RecyclerViewExposureHelper uses as the onError
 * handler of its debounced refresh stream; it accepts a Throwable, does nothing and returns Unit.
 */
package com.gh.gamecenter.feature.exposure;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ErrorIgnoringConsumer extends Lambda implements Function1 {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    public ErrorIgnoringConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    // 忽略曝光检查中出现的错误
    public final void invoke(Throwable it) {

    }
}
