package com.gh.gamecenter.gamedetail.accelerator.chain;

import android.content.Context;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * 网络加速拦截器
 * <p>
 * 通过 ifLogin 执行入口动作，回调中继续推进链。
 * </p>
 *
 */
public final class NetworkAccelInterceptor implements AcceleratorValidator.Interceptor {
    @Override
    public void intercept(@NotNull Context context, @NotNull AcceleratorValidator.Chain chain, @Nullable AcceleratorValidator.Callback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(chain, "chain");
        // The chain continues only if ifLogin runs this block. If the block never
        // runs, the chain stops and the callback is not called.
        ExtensionsKt.ifLogin(context, "[网络加速]", () -> {
            AcceleratorValidator.Request request = chain.getRequest();
            chain.proceed(context, request, callback);
            return Unit.INSTANCE;
        });
    }
}
