/*
 * Holds an ordered array of validation interceptors and starts a RealChain over them at index 0,
 * so each interceptor runs only when the one before it calls proceed. The static companion builds
 * the default order of six interceptors. The listener given to proceed reaches onDone only if
 * every interceptor passes the chain on.
 */
package com.gh.gamecenter.gamedetail.accelerator.chain;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 加速校验链 - 默认链容器
 * <p>
 * 按固定顺序组合 6 个校验拦截器，作为调用入口提供给外部使用。
 * 校验顺序：InstalledCheck → NetworkAccel → ConfirmDialog → RealName → PermissionGuide → BoostStatus
 * </p>
 *
 */
public final class AcceleratorChain {
    /**
     * The order of this array is the order of the checks. An empty array makes proceed go straight
     * to the listener, provided the context is an alive AppCompatActivity.
     */
    @NotNull
    public final AcceleratorValidator.Interceptor[] interceptors;

    public AcceleratorChain(@NotNull AcceleratorValidator.Interceptor... interceptors) {
        Intrinsics.checkNotNullParameter(interceptors, "interceptors");
        this.interceptors = interceptors;
    }

    /**
     * 执行校验链
     *
     * @param context  当前上下文
     * @param request  请求数据封装对象
     * @param listener 链完成后回调
     */
    public final void proceed(@NotNull Context context, @NotNull AcceleratorValidator.Request request, @NotNull AcceleratorValidator.Callback listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Each run turns the array into a list and starts a fresh RealChain at index 0, so one
        // AcceleratorChain can be started again for another request.
        RealChain realChain = new RealChain(ArraysKt.toList(this.interceptors), 0, request);
        realChain.proceed(context, request, listener);
    }

    /**
     * 伴生对象 - 提供默认校验链
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * 创建默认校验链实例
         */
        @NotNull
        public final AcceleratorChain createDefault() {
            // Swapping two arguments here changes which check, and which dialog, the user meets
            // first.
            return new AcceleratorChain(
                    new InstalledCheckInterceptor(),
                    new NetworkAccelInterceptor(),
                    new ConfirmDialogInterceptor(),
                    new RealNameInterceptor(),
                    new PermissionGuideInterceptor(),
                    new BoostStatusInterceptor()
            );
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @NotNull
    public static final Companion companion = new Companion(null);
}
