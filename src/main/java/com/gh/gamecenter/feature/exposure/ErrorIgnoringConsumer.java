package com.gh.gamecenter.feature.exposure;

import functions.l_2;

import za0.m2_2;

import zb0.n0_2;

/**
 * Single shared instance, used as the error handler of the exposure check subscription.
 */
public final class ErrorIgnoringConsumer extends n0_2 implements l_2 {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    public ErrorIgnoringConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return m2_2.a;
    }

    // 忽略曝光检查中出现的错误
    public final void invoke(Throwable it) {

    }
}
