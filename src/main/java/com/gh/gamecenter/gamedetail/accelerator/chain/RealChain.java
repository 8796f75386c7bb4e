/*
 * Carries the interceptor list, the index of the next interceptor to run and the request for one
 * validation run. Each proceed builds a new RealChain one index further and hands it to the
 * current interceptor. An instance is therefore never mutated, and an interceptor can proceed
 * later from a dialog listener.
 */
package com.gh.gamecenter.gamedetail.accelerator.chain;

import android.content.Context;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 校验链内部实现 — 管理 interceptor 列表和当前索引
 * <p>
 * 每个 proceed 调用创建新的 RealChain 实例传递给下一个拦截器。
 * </p>
 *
 */
public final class RealChain implements AcceleratorValidator.Chain {
    @NotNull
    public final List<AcceleratorValidator.Interceptor> interceptors;
    public final int index;
    @NotNull
    public final AcceleratorValidator.Request request;

    public RealChain(@NotNull List<? extends AcceleratorValidator.Interceptor> interceptors, int index, @NotNull AcceleratorValidator.Request _request) {
        Intrinsics.checkNotNullParameter(interceptors, "interceptors");
        Intrinsics.checkNotNullParameter(_request, "_request");
        this.interceptors = (List<AcceleratorValidator.Interceptor>) interceptors;
        this.index = index;
        this.request = _request;
    }

    @Override
    @NotNull
    public AcceleratorValidator.Request getRequest() {
        return this.request;
    }

    @Override
    public void proceed(@NotNull Context context, @NotNull AcceleratorValidator.Request request, @Nullable AcceleratorValidator.Callback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(request, "request");
        // The liveness check comes before the end check, so a destroyed activity gets no onDone
        // even when all checks have passed.
        if (!isContextValid(context)) {
            return;
        }
        // With six interceptors, index 6 is the end. An index at or past the size fires the
        // callback, or does nothing if the callback is null.
        if (this.index >= this.interceptors.size()) {
            if (callback != null) {
                callback.onDone(context);
            }
            return;
        }
        // The next chain carries this chain's stored request; the request argument is only
        // null-checked.
        RealChain nextChain = new RealChain(this.interceptors, this.index + 1, this.request);
        this.interceptors.get(this.index).intercept(context, nextChain, callback);
    }

    @Override
    public boolean isContextValid(@NotNull Context context) {
        return AliveCheck.isAlive(this, context);
    }
}
