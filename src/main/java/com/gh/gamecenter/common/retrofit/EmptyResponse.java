/*
 * Accepts and drops both the result and the error, for subscribing when neither outcome needs
 * handling.
 */
package com.gh.gamecenter.common.retrofit;

import org.jetbrains.annotations.Nullable;

import io.reactivex.functions.BiConsumer;

public final class EmptyResponse<T> implements BiConsumer<T, Throwable> {

    @Override
    public void accept(@Nullable T t1, @Nullable Throwable throwable) {

    }
}
